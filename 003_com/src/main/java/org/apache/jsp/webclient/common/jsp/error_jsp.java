/*
 * Renders an HTML error page. _jspService writes the page head with a skin stylesheet, picks a
 * session-scoped message bundle from selTab, and may add console styling. It then emits the head
 * and body inside a Common bundle. Within the body, one choose block stores problemType,
 * appException and causeException in page scope from whichever exception source it finds first. A
 * second choose block reads those variables and shows either a short red notice or a full problem
 * panel with stack traces. Each tag runs in a private helper that returns true only when the tag
 * asks to skip the rest of the page.
 */
package org.apache.jsp.webclient.common.jsp;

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
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.taglibs.standard.tag.common.core.ChooseTag;
import org.apache.taglibs.standard.tag.common.core.OtherwiseTag;
import org.apache.taglibs.standard.tag.el.core.ForEachTag;
import org.apache.taglibs.standard.tag.el.core.IfTag;
import org.apache.taglibs.standard.tag.el.core.OutTag;
import org.apache.taglibs.standard.tag.el.core.SetTag;
import org.apache.taglibs.standard.tag.el.core.WhenTag;
import org.apache.taglibs.standard.tag.el.fmt.BundleTag;
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;
import org.apache.taglibs.standard.tag.el.fmt.ParamTag;
import org.apache.taglibs.standard.tag.el.fmt.SetBundleTag;

/**
 * HttpJspBase routes servlet init, service and destroy to _jspInit, _jspService and _jspDestroy.
 * Request handling therefore starts in _jspService, and the pools that every helper draws from
 * must be filled by _jspInit before that.
 */
public final class error_jsp
    extends HttpJspBase implements JspSourceDependent {

  /**
   * Holds the paths of the two fragments this page includes, as context-relative paths. It is
   * static, so every instance and every request shares the same list. The static block fills it
   * once, when the class is loaded.
   */
  private static Vector dependants;
  static {
    // The capacity of 2 matches the two paths added next, so the vector never has to grow.
    dependants = new Vector(2);
    dependants.add("/webclient/common/jspf/commonIncludes.jspf");
    dependants.add("/webclient/it360/jspf/it360CommonIncludes.jspf");
  }

  /**
   * Hands back the shared static vector itself, not a new list. Any caller that changed it would
   * change the dependency list for every instance of this page. The JSP container reads this list
   * to notice when an included fragment changes.
   */
  public List getDependants() {
    return dependants;
  }
  /**
   * Each pool field serves one tag with one fixed set of attributes. For example, c:out with value
   * and default is kept apart from c:out with value only. A helper borrows a handler with get and
   * hands it back with reuse. These fields stay null until _jspInit runs, so no helper may be
   * called before it.
   */
  private TagHandlerPool _jspx_tagPool_c_out_value_default;
  private TagHandlerPool _jspx_tagPool_c_choose;
  private TagHandlerPool _jspx_tagPool_c_when_test;
  /**
   * This pool serves all nine fmt:setBundle helpers, which set a basename and a session scope.
   */
  private TagHandlerPool _jspx_tagPool_fmt_setBundle_scope_basename;
  private TagHandlerPool _jspx_tagPool_c_otherwise;
  private TagHandlerPool _jspx_tagPool_c_if_test;
  private TagHandlerPool _jspx_tagPool_fmt_bundle_basename;
  private TagHandlerPool _jspx_tagPool_fmt_message_key;
  /**
   * The c:set handlers that take their value from the tag body come from this pool. The next field
   * holds the c:set handlers that set a value attribute. A handler is therefore reused only by
   * tags that set the same attributes.
   */
  private TagHandlerPool _jspx_tagPool_c_set_var;
  private TagHandlerPool _jspx_tagPool_c_set_var_value;
  private TagHandlerPool _jspx_tagPool_fmt_param;
  private TagHandlerPool _jspx_tagPool_c_out_value;
  /**
   * The forEach pool differs from the others in one way: its handlers go back to the pool in a
   * finally block, so they are returned even when the loop throws or asks to skip the page.
   */
  private TagHandlerPool _jspx_tagPool_c_forEach_var_items;

  /**
   * Creates each of the thirteen pools from this servlet's config, so any pool settings in that
   * config apply. The order of these calls does not matter, but all of them must finish before the
   * first request, because every helper dereferences its pool field without a null check.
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
    _jspx_tagPool_c_set_var = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_set_var_value = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_param = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_out_value = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_forEach_var_items = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the thirteen pools in the same order in which they were created. After this runs, no
   * request may reach _jspService, because the helpers would then borrow handlers from released
   * pools.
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
    _jspx_tagPool_c_set_var.release();
    _jspx_tagPool_c_set_var_value.release();
    _jspx_tagPool_fmt_param.release();
    _jspx_tagPool_c_out_value.release();
    _jspx_tagPool_c_forEach_var_items.release();
  }

  /**
   * Produces the whole response in a fixed order: doctype, script and stylesheet tags, the skin
   * stylesheet, the session bundle choice, optional console markup, and the html element with its
   * head and body. If any helper returns true, the method stops writing at once. The finally block
   * still releases the page context.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    HttpSession session = null;
    // Asks the runtime for the throwable recorded on this request. The page later reads exceptions
    // again through EL expressions, from pageContext.exception and from request attributes.
    JspRuntimeLibrary.getThrowable(request);
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      // The default factory supplies and later recycles the PageContext. The finally block uses
      // the same factory reference to release that context.
      _jspxFactory = JspFactory.getDefaultFactory();
      // The content type is set before the page context creates the JspWriter, so it is in place
      // before any byte of output.
      response.setContentType("text/html");
      // The arguments are: no error page of its own (null), a session is needed (true), an
      // 8192-character buffer, and auto-flush (true). Output therefore collects in that buffer
      // until it fills, which is what lets the catch block clear partial output.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      // Because the session flag was true, the page context gets a session, and may create one.
      // The choose block below depends on it, because setBundle stores the bundle it picks in
      // session scope.
      session = pageContext.getSession();
      out = pageContext.getOut();
      // A second reference to the writer is kept here. The catch block can then clear the writer
      // that the page started with, even if out has been pointed elsewhere.
      _jspx_out = out;

      out.write("\n");
      out.write("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\n");
      out.write("\n\n\n");
      // This literal ends partway through the href of a stylesheet link. c_out_0 writes the skin
      // name, and the following write adds the .css suffix. For example, with selectedskin set to
      // "blue", the link becomes /webclient/common/css/blue.css.
      out.write("\n\n\n\n<script type=\"text/javascript\" src=\"/webclient/common/js/ajaxutil.js\"></script>\n<script type=\"text/javascript\" src=\"/webclient/common/js/listrowselection.js\" type=\"text/javascript\"></script>\n<script type=\"text/javascript\" src=\"/webclient/fault/js/fault.js\" type=\"text/javascript\"></script>\n<LINK REL=\"SHORTCUT ICON\" HREF=\"/favicon.ico\">\n<link href=\"/webclient/common/css/global.css\" rel=\"stylesheet\" type=\"text/css\">\n<link href=\"/webclient/common/css/global_modern.css\" rel=\"stylesheet\" type=\"text/css\">\n<link href=\"/webclient/common/css/");
      // A true result means a tag returned SKIP_PAGE. The method returns without writing the rest
      // of the page, and the finally block still releases the page context.
      if (_jspx_meth_c_out_0(_jspx_page_context))
        return;
      out.write(".css\" rel=\"stylesheet\" type=\"text/css\">\n");
      // The bundle is chosen and stored in the session before any message tag runs. A later
      // request that uses this session can then see that default bundle.
      if (_jspx_meth_c_choose_0(_jspx_page_context))
        return;
      out.write('\n');
      // This block writes extra markup only when the session marks the user as being on the
      // console; otherwise it writes nothing.
      if (_jspx_meth_c_if_0(_jspx_page_context))
        return;
      out.write('\n');
      out.write('\n');
      out.write("\n");
      out.write("<!-- TODO - Need to design this page-->\n");
      out.write("<html>");
      // The whole head and body are written inside the Common bundle helper. Any message tag in
      // there that has no bundle of its own resolves its key against Common.
      if (_jspx_meth_fmt_bundle_1(_jspx_page_context))
        return;
      out.write("\n");
      out.write("</html>\n\n");
    } catch (Throwable t) {
      // A SkipPageException only means that a tag ended the page early. It is ignored, and
      // whatever has already been written stays in the response.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // The buffer is cleared only when a writer exists and has a buffer. Partial HTML from this
        // page is then dropped before the page context handles the exception.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        // The null check covers a failure before getPageContext returned, when there is no context
        // to pass the exception to.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Releasing the context through the factory gives back its writer and page state. The check
      // skips this when getDefaultFactory was never reached.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

    /**
     * Writes the name of the skin stylesheet. It returns true only when c:out ends with SKIP_PAGE.
     * The handler has no parent, because the tag sits at the top level of the page.
     */
    private boolean _jspx_meth_c_out_0(PageContext _jspx_page_context)
    				throws Throwable {
        _jspx_page_context.getOut();
        OutTag _jspx_th_c_out_0 = (OutTag) _jspx_tagPool_c_out_value_default.get(OutTag.class);
        _jspx_th_c_out_0.setPageContext(_jspx_page_context);
        _jspx_th_c_out_0.setParent(null);
        // Both expressions are stored as strings, and the handler evaluates them when the tag
        // runs. If selectedskin is null, the value of the defaultSkin context init parameter is
        // written instead.
        _jspx_th_c_out_0.setValue("${selectedskin}");
        _jspx_th_c_out_0.setDefault("${initParam.defaultSkin}");
        // doStartTag evaluates the value and writes it, with XML characters escaped because
        // escapeXml is not set and defaults to true. doEndTag then tells the caller whether to go
        // on with the page.
        _jspx_th_c_out_0.doStartTag();
        if (_jspx_th_c_out_0.doEndTag() == Tag.SKIP_PAGE) {
          return true;
        }
        // The handler goes back to the pool only on the normal path. The early return above, on
        // SKIP_PAGE, skips this call.
        _jspx_tagPool_c_out_value_default.reuse(_jspx_th_c_out_0);
        return false;
      }

    /**
     * Picks which resource bundle becomes the session default, based on selTab. Like every choose
     * helper, it renders each when helper in turn. The handlers share state through their parent
     * ChooseTag, so once one when matches, the later whens and the otherwise skip their bodies.
     */
    private boolean _jspx_meth_c_choose_0(PageContext _jspx_page_context)
        throws Throwable {
      JspWriter out = _jspx_page_context.getOut();
      ChooseTag _jspx_th_c_choose_0 = (ChooseTag) _jspx_tagPool_c_choose.get(ChooseTag.class);
      _jspx_th_c_choose_0.setPageContext(_jspx_page_context);
      _jspx_th_c_choose_0.setParent(null);
      // If the choose tag skips its body, none of the when helpers run, and control goes straight
      // to doEndTag.
      int _jspx_eval_c_choose_0 = _jspx_th_c_choose_0.doStartTag();
      if (_jspx_eval_c_choose_0 != Tag.SKIP_BODY) {
        do {
          out.write("\n\t");
          // The order here matters, because the first matching when wins. selTab is compared
          // against Overview, Inventory, Fault, maps, Reports, rtgraphs, Admin and Support, in
          // that order, and otherwise catches every other value, null included.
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
          // The otherwise helper must come last. It runs its body only when none of the when tests
          // above has matched.
          if (_jspx_meth_c_otherwise_0(_jspx_th_c_choose_0, _jspx_page_context))
            return true;
          out.write("\n");
          // The loop runs the body again only while doAfterBody returns EVAL_BODY_AGAIN. The
          // choose handler does not ask for that, so the body is written once.
          int evalDoAfterBody = _jspx_th_c_choose_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      // The handler is returned to the pool only after doEndTag, and only when the page goes on.
      if (_jspx_th_c_choose_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_0);
      return false;
    }

    /**
     * Runs when selTab equals Overview. The parent is set to the enclosing choose so that the when
     * tag can check whether an earlier sibling has already matched.
     */
    private boolean _jspx_meth_c_when_0(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
        throws Throwable {
      JspWriter out = _jspx_page_context.getOut();
      WhenTag _jspx_th_c_when_0 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
      _jspx_th_c_when_0.setPageContext(_jspx_page_context);
      _jspx_th_c_when_0.setParent((Tag) _jspx_th_c_choose_0);
      // EL == on two strings compares them exactly, including case. "overview" in lower case would
      // not match here and would fall through to the otherwise branch.
      _jspx_th_c_when_0.setTest("${selTab == \"Overview\"}");
      int _jspx_eval_c_when_0 = _jspx_th_c_when_0.doStartTag();
      if (_jspx_eval_c_when_0 != Tag.SKIP_BODY) {
        do {
          out.write("\n\t\t");
          if (_jspx_meth_fmt_setBundle_0(_jspx_th_c_when_0, _jspx_page_context))
            return true;
          out.write("\n\t");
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
     * Makes Home the session-wide default bundle. Message tags that run later without an enclosing
     * fmt:bundle, on this request or later ones in the same session, will look up their keys in
     * Home.
     */
    private boolean _jspx_meth_fmt_setBundle_0(JspTag _jspx_th_c_when_0, PageContext _jspx_page_context)
        throws Throwable {
      _jspx_page_context.getOut();
      SetBundleTag _jspx_th_fmt_setBundle_0 = (SetBundleTag) _jspx_tagPool_fmt_setBundle_scope_basename.get(SetBundleTag.class);
      _jspx_th_fmt_setBundle_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_setBundle_0.setParent((Tag) _jspx_th_c_when_0);
      // setBundle has no var attribute here, so it replaces the default localization context in
      // the given scope rather than storing it under a named variable.
      _jspx_th_fmt_setBundle_0.setBasename("Home");
      // The session scope makes the choice outlive this request. Each later visit to this page
      // overwrites it again with the bundle for the current selTab.
      _jspx_th_fmt_setBundle_0.setScope("session");
      _jspx_th_fmt_setBundle_0.doStartTag();
      if (_jspx_th_fmt_setBundle_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_setBundle_scope_basename.reuse(_jspx_th_fmt_setBundle_0);
      return false;
    }

    /**
     * Runs when selTab equals Inventory. The extra spaces in the literal written below only add
     * whitespace to the page.
     */
    private boolean _jspx_meth_c_when_1(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
        throws Throwable {
      JspWriter out = _jspx_page_context.getOut();
      WhenTag _jspx_th_c_when_1 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
      _jspx_th_c_when_1.setPageContext(_jspx_page_context);
      _jspx_th_c_when_1.setParent((Tag) _jspx_th_c_choose_0);
      _jspx_th_c_when_1.setTest("${selTab == \"Inventory\"}");
      int _jspx_eval_c_when_1 = _jspx_th_c_when_1.doStartTag();
      if (_jspx_eval_c_when_1 != Tag.SKIP_BODY) {
        do {
          out.write("  \n\t\t");
          if (_jspx_meth_fmt_setBundle_1(_jspx_th_c_when_1, _jspx_page_context))
            return true;
          out.write("\n\t");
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

    /**
     * Makes Inventory the default bundle in the session. The pattern is the same as for the Home
     * case, with only the basename changed.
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
     * Runs when selTab equals Fault, case-sensitively. It is the third test in the chain, so it is
     * reached only when neither Overview nor Inventory matched.
     */
    private boolean _jspx_meth_c_when_2(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
        throws Throwable {
      JspWriter out = _jspx_page_context.getOut();
      WhenTag _jspx_th_c_when_2 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
      _jspx_th_c_when_2.setPageContext(_jspx_page_context);
      _jspx_th_c_when_2.setParent((Tag) _jspx_th_c_choose_0);
      _jspx_th_c_when_2.setTest("${selTab == \"Fault\"}");
      int _jspx_eval_c_when_2 = _jspx_th_c_when_2.doStartTag();
      if (_jspx_eval_c_when_2 != Tag.SKIP_BODY) {
        do {
          out.write("\n\t\t");
          if (_jspx_meth_fmt_setBundle_2(_jspx_th_c_when_2, _jspx_page_context))
            return true;
          out.write("\n\t");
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

    /**
     * Makes Fault the session's default bundle, in the same way as the other setBundle helpers.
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
     * Runs when selTab equals maps, in lower case. A value of "Maps" would fail this test and all
     * the later ones, and end up in the otherwise branch with EnglishToNative.
     */
    private boolean _jspx_meth_c_when_3(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
        throws Throwable {
      JspWriter out = _jspx_page_context.getOut();
      WhenTag _jspx_th_c_when_3 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
      _jspx_th_c_when_3.setPageContext(_jspx_page_context);
      _jspx_th_c_when_3.setParent((Tag) _jspx_th_c_choose_0);
      _jspx_th_c_when_3.setTest("${selTab == \"maps\"}");
      int _jspx_eval_c_when_3 = _jspx_th_c_when_3.doStartTag();
      if (_jspx_eval_c_when_3 != Tag.SKIP_BODY) {
        do {
          out.write("\n\t\t");
          if (_jspx_meth_fmt_setBundle_3(_jspx_th_c_when_3, _jspx_page_context))
            return true;
          out.write("\n\t");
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

    /**
     * The basename Maps is capitalised, although the selTab value tested for this branch is lower
     * case.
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
     * Runs when selTab equals Reports.
     */
    private boolean _jspx_meth_c_when_4(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
        throws Throwable {
      JspWriter out = _jspx_page_context.getOut();
      WhenTag _jspx_th_c_when_4 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
      _jspx_th_c_when_4.setPageContext(_jspx_page_context);
      _jspx_th_c_when_4.setParent((Tag) _jspx_th_c_choose_0);
      _jspx_th_c_when_4.setTest("${selTab == \"Reports\"}");
      int _jspx_eval_c_when_4 = _jspx_th_c_when_4.doStartTag();
      if (_jspx_eval_c_when_4 != Tag.SKIP_BODY) {
        do {
          out.write("\n\t\t");
          if (_jspx_meth_fmt_setBundle_4(_jspx_th_c_when_4, _jspx_page_context))
            return true;
          out.write("\n\t");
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

    /**
     * Makes Reports the session's default bundle. This is separate from the Reports fmt:bundle in
     * the console block, which applies only to the message nested inside it.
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
     * Runs when selTab equals rtgraphs, in lower case.
     */
    private boolean _jspx_meth_c_when_5(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
        throws Throwable {
      JspWriter out = _jspx_page_context.getOut();
      WhenTag _jspx_th_c_when_5 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
      _jspx_th_c_when_5.setPageContext(_jspx_page_context);
      _jspx_th_c_when_5.setParent((Tag) _jspx_th_c_choose_0);
      _jspx_th_c_when_5.setTest("${selTab == \"rtgraphs\"}");
      int _jspx_eval_c_when_5 = _jspx_th_c_when_5.doStartTag();
      if (_jspx_eval_c_when_5 != Tag.SKIP_BODY) {
        do {
          out.write("\n\t\t");
          if (_jspx_meth_fmt_setBundle_5(_jspx_th_c_when_5, _jspx_page_context))
            return true;
          out.write("\n\t");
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

    /**
     * The lower-case selTab value rtgraphs maps to the mixed-case basename RTGraphs.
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
     * Runs when selTab equals Admin. It is separate from the Admin fmt:bundle used by the
     * not-authorized notice further down the page.
     */
    private boolean _jspx_meth_c_when_6(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
        throws Throwable {
      JspWriter out = _jspx_page_context.getOut();
      WhenTag _jspx_th_c_when_6 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
      _jspx_th_c_when_6.setPageContext(_jspx_page_context);
      _jspx_th_c_when_6.setParent((Tag) _jspx_th_c_choose_0);
      _jspx_th_c_when_6.setTest("${selTab == \"Admin\"}");
      int _jspx_eval_c_when_6 = _jspx_th_c_when_6.doStartTag();
      if (_jspx_eval_c_when_6 != Tag.SKIP_BODY) {
        do {
          out.write("\n\t\t");
          if (_jspx_meth_fmt_setBundle_6(_jspx_th_c_when_6, _jspx_page_context))
            return true;
          out.write("\n\t");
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

    /**
     * Makes Admin the session default bundle.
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
     * Runs when selTab equals Support. It is the last when in the chain, so it matches only when
     * none of the seven tests before it did.
     */
    private boolean _jspx_meth_c_when_7(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
        throws Throwable {
      JspWriter out = _jspx_page_context.getOut();
      WhenTag _jspx_th_c_when_7 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
      _jspx_th_c_when_7.setPageContext(_jspx_page_context);
      _jspx_th_c_when_7.setParent((Tag) _jspx_th_c_choose_0);
      _jspx_th_c_when_7.setTest("${selTab == \"Support\"}");
      int _jspx_eval_c_when_7 = _jspx_th_c_when_7.doStartTag();
      if (_jspx_eval_c_when_7 != Tag.SKIP_BODY) {
        do {
          out.write("\n\t\t");
          if (_jspx_meth_fmt_setBundle_7(_jspx_th_c_when_7, _jspx_page_context))
            return true;
          out.write("\n\t");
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

    /**
     * Makes Support the session default bundle.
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
     * Runs when no when test has matched, for example when selTab is null or has a value not
     * listed. Its setBundle child then installs the fallback bundle.
     */
    private boolean _jspx_meth_c_otherwise_0(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
        throws Throwable {
      JspWriter out = _jspx_page_context.getOut();
      OtherwiseTag _jspx_th_c_otherwise_0 = (OtherwiseTag) _jspx_tagPool_c_otherwise.get(OtherwiseTag.class);
      _jspx_th_c_otherwise_0.setPageContext(_jspx_page_context);
      _jspx_th_c_otherwise_0.setParent((Tag) _jspx_th_c_choose_0);
      int _jspx_eval_c_otherwise_0 = _jspx_th_c_otherwise_0.doStartTag();
      if (_jspx_eval_c_otherwise_0 != Tag.SKIP_BODY) {
        do {
          out.write("\n\t\t");
          if (_jspx_meth_fmt_setBundle_8(_jspx_th_c_otherwise_0, _jspx_page_context))
            return true;
          out.write("\n\t");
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
      SetBundleTag _jspx_th_fmt_setBundle_8 = (SetBundleTag) _jspx_tagPool_fmt_setBundle_scope_basename.get(SetBundleTag.class);
      _jspx_th_fmt_setBundle_8.setPageContext(_jspx_page_context);
      _jspx_th_fmt_setBundle_8.setParent((Tag) _jspx_th_c_otherwise_0);
      // The fallback bundle is EnglishToNative. Any selTab value not listed above, including one
      // that differs only in case, leads here.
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
     * Adds console styling and a localized text block when the session flag is set. Its parent is
     * null because it sits at the top level of the page.
     */
    private boolean _jspx_meth_c_if_0(PageContext _jspx_page_context)
        throws Throwable {
      JspWriter out = _jspx_page_context.getOut();
      IfTag _jspx_th_c_if_0 = (IfTag) _jspx_tagPool_c_if_test.get(IfTag.class);
      _jspx_th_c_if_0.setPageContext(_jspx_page_context);
      _jspx_th_c_if_0.setParent(null);
      // The test needs sessionScope.isConsole to be present and equal to 'true'. A missing
      // attribute, an empty string or "false" all make the test false, and the body is skipped.
      _jspx_th_c_if_0.setTest("${!empty sessionScope.isConsole && sessionScope.isConsole == 'true'}");
      int _jspx_eval_c_if_0 = _jspx_th_c_if_0.doStartTag();
      if (_jspx_eval_c_if_0 != Tag.SKIP_BODY) {
        do {
          out.write("\n");
          out.write("        ");
          // The console stylesheet link is written before the Reports bundle block that follows
          // it.
          out.write("\n\n\n\n\n<link href=\"/webclient/it360/css/style_it360.css\" rel=\"stylesheet\" type=\"text/css\">\n");
          if (_jspx_meth_fmt_bundle_0(_jspx_th_c_if_0, _jspx_page_context))
            return true;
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
      _jspx_tagPool_c_if_test.reuse(_jspx_th_c_if_0);
      return false;
    }

    /**
     * Wraps the loading message in the Reports bundle. The nested fmt:message therefore resolves
     * its key against Reports, not against the session default set earlier.
     */
    private boolean _jspx_meth_fmt_bundle_0(JspTag _jspx_th_c_if_0, PageContext _jspx_page_context)
        throws Throwable {
      JspWriter out = _jspx_page_context.getOut();
      BundleTag _jspx_th_fmt_bundle_0 = (BundleTag) _jspx_tagPool_fmt_bundle_basename.get(BundleTag.class);
      _jspx_th_fmt_bundle_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_bundle_0.setParent((Tag) _jspx_th_c_if_0);
      _jspx_th_fmt_bundle_0.setBasename("Reports");
      // If the handler asks for a buffered body, the page context pushes a BodyContent. out is
      // pointed at it, so the literal markup in the loop is captured as the tag body rather than
      // written straight to the response.
      int _jspx_eval_fmt_bundle_0 = _jspx_th_fmt_bundle_0.doStartTag();
      if (_jspx_eval_fmt_bundle_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_fmt_bundle_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_fmt_bundle_0.setBodyContent((BodyContent) out);
          _jspx_th_fmt_bundle_0.doInitBody();
        }
        do {
          // The div's id repeats the message key, and its content is the translated text, so page
          // scripts can find the text by that id.
          out.write("\n\t<div id=\"opstor.reports.js.scheduler.loading\" class=\"i18n\">\n\t\t");
          if (_jspx_meth_fmt_message_0(_jspx_th_fmt_bundle_0, _jspx_page_context))
            return true;
          out.write("\n\t</div>\n");
          int evalDoAfterBody = _jspx_th_fmt_bundle_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Popping restores the enclosing writer, so that output after this tag is not caught in
        // the body buffer. It runs only when a body was pushed above.
        if (_jspx_eval_fmt_bundle_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_fmt_bundle_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_bundle_basename.reuse(_jspx_th_fmt_bundle_0);
      return false;
    }

    /**
     * Writes the translated text for the scheduler loading key. The writer comes from the page
     * context at call time, so the text goes into whatever body buffer the parent bundle has
     * pushed.
     */
    private boolean _jspx_meth_fmt_message_0(JspTag _jspx_th_fmt_bundle_0, PageContext _jspx_page_context)
        throws Throwable {
      _jspx_page_context.getOut();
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
     * Produces the head and body of the page inside the Common bundle. Message tags nested here
     * without a bundle of their own resolve against Common. The helper returns true as soon as any
     * nested helper reports SKIP_PAGE.
     */
    private boolean _jspx_meth_fmt_bundle_1(PageContext _jspx_page_context)
        throws Throwable {
      JspWriter out = _jspx_page_context.getOut();
      BundleTag _jspx_th_fmt_bundle_1 = (BundleTag) _jspx_tagPool_fmt_bundle_basename.get(BundleTag.class);
      _jspx_th_fmt_bundle_1.setPageContext(_jspx_page_context);
      _jspx_th_fmt_bundle_1.setParent(null);
      // The Common basename covers every message in the head and body, except where a nested
      // fmt:bundle, such as Rebranding or Admin, overrides it for its own body.
      _jspx_th_fmt_bundle_1.setBasename("Common");
      int _jspx_eval_fmt_bundle_1 = _jspx_th_fmt_bundle_1.doStartTag();
      if (_jspx_eval_fmt_bundle_1 != Tag.SKIP_BODY) {
        // Because everything in the body is captured while a body is pushed, the whole page body
        // is held in the BodyContent. The bundle handler writes it out when the tag ends.
        if (_jspx_eval_fmt_bundle_1 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_fmt_bundle_1.setBodyContent((BodyContent) out);
          _jspx_th_fmt_bundle_1.doInitBody();
        }
        do {
          // The title text comes from the Rebranding bundle, through the nested bundle helper
          // called next.
          out.write("\n<head>\n\t<title>");
          if (_jspx_meth_fmt_bundle_2(_jspx_th_fmt_bundle_1, _jspx_page_context))
            return true;
          out.write("</title>\n");
          out.write("<script language=\"javascript\" src=\"/webclient/common/js/commonutils.js\" type=\"text/javascript\"></script>\n");
          // The .status rule defines the red, absolutely positioned box that the not-authorized
          // table uses when ERROR_CODE equals '1'.
          out.write("<style>\n.status\n{\n");
          out.write("background-color: red;\n");
          out.write("color: #FFFFFF;\n");
          out.write("padding: 10px;\n");
          out.write("position: absolute;\n");
          out.write("text-align:center;\n");
          out.write("-webkit-border-radius: 5px;\n");
          out.write("-moz-border-radius: 5px;\n");
          out.write("border-radius: 5px;\n");
          out.write("border-bottom-left-radius: 5px;\n");
          out.write("-moz-box-shadow: 5px 5px 5px #6a6a6a;\n");
          out.write("-webkit-box-shadow: 5px 5px 5px #6a6a6a;\n");
          out.write("-o-box-shadow: 5px 5px 5px #6a6a6a;\n");
          out.write("box-shadow: 5px 5px 5px #6a6a6a;\n");
          out.write("width:700px;\n");
          out.write("top: 200px;\n");
          out.write("margin-left: 25%;\n");
          out.write("z-index:1003;\n");
          out.write("height:15px;\n");
          out.write("font-size:14px;\n");
          out.write("}\n");
          out.write("</style>\n");
          out.write("</head>\n");
          out.write("<body>\n");
          out.write("<div>\n\t");
          // choose_1 must run before choose_2. It stores problemType, appException and
          // causeException in page scope, and choose_2's panel reads them back through EL.
          if (_jspx_meth_c_choose_1(_jspx_th_fmt_bundle_1, _jspx_page_context))
            return true;
          out.write('\n');
          out.write('\n');
          out.write('\t');
          // choose_2 decides between the short notice and the full error panel, using values in
          // scope that choose_1 has just set.
          if (_jspx_meth_c_choose_2(_jspx_th_fmt_bundle_1, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("</div>\n");
          out.write("</body>");
          int evalDoAfterBody = _jspx_th_fmt_bundle_1.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_fmt_bundle_1 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_fmt_bundle_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_bundle_basename.reuse(_jspx_th_fmt_bundle_1);
      return false;
    }

    /**
     * Nests the Rebranding bundle so that the title key resolves there and not in Common. Only
     * fmt:message is inside, so the title is just the translated text.
     */
    private boolean _jspx_meth_fmt_bundle_2(JspTag _jspx_th_fmt_bundle_1, PageContext _jspx_page_context)
        throws Throwable {
      JspWriter out = _jspx_page_context.getOut();
      BundleTag _jspx_th_fmt_bundle_2 = (BundleTag) _jspx_tagPool_fmt_bundle_basename.get(BundleTag.class);
      _jspx_th_fmt_bundle_2.setPageContext(_jspx_page_context);
      _jspx_th_fmt_bundle_2.setParent((Tag) _jspx_th_fmt_bundle_1);
      _jspx_th_fmt_bundle_2.setBasename("Rebranding");
      int _jspx_eval_fmt_bundle_2 = _jspx_th_fmt_bundle_2.doStartTag();
      if (_jspx_eval_fmt_bundle_2 != Tag.SKIP_BODY) {
        if (_jspx_eval_fmt_bundle_2 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_fmt_bundle_2.setBodyContent((BodyContent) out);
          _jspx_th_fmt_bundle_2.doInitBody();
        }
        do {
          if (_jspx_meth_fmt_message_1(_jspx_th_fmt_bundle_2, _jspx_page_context))
            return true;
          int evalDoAfterBody = _jspx_th_fmt_bundle_2.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_fmt_bundle_2 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_fmt_bundle_2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_bundle_basename.reuse(_jspx_th_fmt_bundle_2);
      return false;
    }

    /**
     * Writes the translated product title from the enclosing Rebranding bundle.
     */
    private boolean _jspx_meth_fmt_message_1(JspTag _jspx_th_fmt_bundle_2, PageContext _jspx_page_context)
        throws Throwable {
      _jspx_page_context.getOut();
      MessageTag _jspx_th_fmt_message_1 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
      _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_1.setParent((Tag) _jspx_th_fmt_bundle_2);
      _jspx_th_fmt_message_1.setKey("opstor.rebrand.product.title");
      _jspx_th_fmt_message_1.doStartTag();
      if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_1);
      return false;
    }

    /**
     * Works out which exception describes this error and records it in page-scoped variables for
     * the second choose block. Each branch sets problemType. The three when branches also set
     * appException and causeException.
     */
    private boolean _jspx_meth_c_choose_1(JspTag _jspx_th_fmt_bundle_1, PageContext _jspx_page_context)
        throws Throwable {
      JspWriter out = _jspx_page_context.getOut();
      ChooseTag _jspx_th_c_choose_1 = (ChooseTag) _jspx_tagPool_c_choose.get(ChooseTag.class);
      _jspx_th_c_choose_1.setPageContext(_jspx_page_context);
      _jspx_th_c_choose_1.setParent((Tag) _jspx_th_fmt_bundle_1);
      int _jspx_eval_c_choose_1 = _jspx_th_c_choose_1.doStartTag();
      if (_jspx_eval_c_choose_1 != Tag.SKIP_BODY) {
        do {
          out.write("\n\t");
          // The sources are checked in order: pageContext.exception, then the servlet error
          // attribute, then the Struts exception attribute. For example, if both
          // pageContext.exception and the Struts attribute are set, when_8 wins. causeException
          // then comes from the cause of the JSP exception.
          if (_jspx_meth_c_when_8(_jspx_th_c_choose_1, _jspx_page_context))
            return true;
          out.write("\n\t");
          if (_jspx_meth_c_when_9(_jspx_th_c_choose_1, _jspx_page_context))
            return true;
          out.write("\n\t");
          if (_jspx_meth_c_when_10(_jspx_th_c_choose_1, _jspx_page_context))
            return true;
          out.write("\n\t");
          // When none of the three sources is present, only problemType is set. appException and
          // causeException stay unset, so the later c:if tests that check them are false, and no
          // stack trace or cause is shown.
          if (_jspx_meth_c_otherwise_1(_jspx_th_c_choose_1, _jspx_page_context))
            return true;
          out.write("\n\t");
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

    /**
     * Handles an exception exposed through the page context. Its body runs set_0, set_1 and set_2
     * in that order.
     */
    private boolean _jspx_meth_c_when_8(JspTag _jspx_th_c_choose_1, PageContext _jspx_page_context)
        throws Throwable {
      JspWriter out = _jspx_page_context.getOut();
      WhenTag _jspx_th_c_when_8 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
      _jspx_th_c_when_8.setPageContext(_jspx_page_context);
      _jspx_th_c_when_8.setParent((Tag) _jspx_th_c_choose_1);
      // The not empty operator is false for null, so this branch runs only when the page context
      // yields an exception object.
      _jspx_th_c_when_8.setTest("${not empty pageContext.exception}");
      int _jspx_eval_c_when_8 = _jspx_th_c_when_8.doStartTag();
      if (_jspx_eval_c_when_8 != Tag.SKIP_BODY) {
        do {
          out.write("\n\t\t");
          // set_2 reads appException, which set_1 assigns. Swapping these two calls would leave
          // causeException null.
          if (_jspx_meth_c_set_0(_jspx_th_c_when_8, _jspx_page_context))
            return true;
          out.write("\n\t\t");
          if (_jspx_meth_c_set_1(_jspx_th_c_when_8, _jspx_page_context))
            return true;
          out.write(" \n\t\t");
          if (_jspx_meth_c_set_2(_jspx_th_c_when_8, _jspx_page_context))
            return true;
          out.write("\n\t");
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
     * Sets problemType from the tag body rather than from a value attribute. The handler comes
     * from the body-only c:set pool, and the nested message's text becomes the variable's value.
     */
    private boolean _jspx_meth_c_set_0(JspTag _jspx_th_c_when_8, PageContext _jspx_page_context)
        throws Throwable {
      JspWriter out = _jspx_page_context.getOut();
      SetTag _jspx_th_c_set_0 = (SetTag) _jspx_tagPool_c_set_var.get(SetTag.class);
      _jspx_th_c_set_0.setPageContext(_jspx_page_context);
      _jspx_th_c_set_0.setParent((Tag) _jspx_th_c_when_8);
      _jspx_th_c_set_0.setVar("problemType");
      int _jspx_eval_c_set_0 = _jspx_th_c_set_0.doStartTag();
      if (_jspx_eval_c_set_0 != Tag.SKIP_BODY) {
        // The body is pushed so that the message text is captured into BodyContent rather than
        // written to the page. SetTag then reads that text as the value to store. Since no scope
        // is given, it goes into page scope.
        if (_jspx_eval_c_set_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_c_set_0.setBodyContent((BodyContent) out);
          _jspx_th_c_set_0.doInitBody();
        }
        do {
          // The message helper fetches the current writer from the page context, so its output
          // lands in the pushed body, not in the response.
          if (_jspx_meth_fmt_message_2(_jspx_th_c_set_0, _jspx_page_context))
            return true;
          int evalDoAfterBody = _jspx_th_c_set_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_c_set_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_c_set_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_set_var.reuse(_jspx_th_c_set_0);
      return false;
    }

    /**
     * Supplies the translated name used as problemType for a JSP exception, looked up in the
     * Common bundle that encloses this part of the page.
     */
    private boolean _jspx_meth_fmt_message_2(JspTag _jspx_th_c_set_0, PageContext _jspx_page_context)
        throws Throwable {
      _jspx_page_context.getOut();
      MessageTag _jspx_th_fmt_message_2 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
      _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_2.setParent((Tag) _jspx_th_c_set_0);
      _jspx_th_fmt_message_2.setKey("opstor.common.errorpage.problemtype.jspexception");
      _jspx_th_fmt_message_2.doStartTag();
      if (_jspx_th_fmt_message_2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_2);
      return false;
    }

    /**
     * Stores the exception from the page context as appException in page scope. The later c:if and
     * forEach tags in the panel read it from there.
     */
    private boolean _jspx_meth_c_set_1(JspTag _jspx_th_c_when_8, PageContext _jspx_page_context)
        throws Throwable {
      _jspx_page_context.getOut();
      SetTag _jspx_th_c_set_1 = (SetTag) _jspx_tagPool_c_set_var_value.get(SetTag.class);
      _jspx_th_c_set_1.setPageContext(_jspx_page_context);
      _jspx_th_c_set_1.setParent((Tag) _jspx_th_c_when_8);
      _jspx_th_c_set_1.setVar("appException");
      // The value is an EL expression, evaluated when the tag runs, so appException holds the
      // Throwable object itself, not its text.
      _jspx_th_c_set_1.setValue("${pageContext.exception}");
      _jspx_th_c_set_1.doStartTag();
      if (_jspx_th_c_set_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_set_var_value.reuse(_jspx_th_c_set_1);
      return false;
    }

    /**
     * Derives causeException from appException. If the exception has no cause, this is null, and
     * the cause rows and cause stack trace are left out.
     */
    private boolean _jspx_meth_c_set_2(JspTag _jspx_th_c_when_8, PageContext _jspx_page_context)
        throws Throwable {
      _jspx_page_context.getOut();
      SetTag _jspx_th_c_set_2 = (SetTag) _jspx_tagPool_c_set_var_value.get(SetTag.class);
      _jspx_th_c_set_2.setPageContext(_jspx_page_context);
      _jspx_th_c_set_2.setParent((Tag) _jspx_th_c_when_8);
      _jspx_th_c_set_2.setVar("causeException");
      // This reads the cause property, that is getCause(). The servlet branch reads rootCause
      // instead.
      _jspx_th_c_set_2.setValue("${appException.cause}");
      _jspx_th_c_set_2.doStartTag();
      if (_jspx_th_c_set_2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_set_var_value.reuse(_jspx_th_c_set_2);
      return false;
    }

    /**
     * Handles an exception recorded under the servlet error attribute. This branch is reached only
     * when the page context has none.
     */
    private boolean _jspx_meth_c_when_9(JspTag _jspx_th_c_choose_1, PageContext _jspx_page_context)
        throws Throwable {
      JspWriter out = _jspx_page_context.getOut();
      WhenTag _jspx_th_c_when_9 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
      _jspx_th_c_when_9.setPageContext(_jspx_page_context);
      _jspx_th_c_when_9.setParent((Tag) _jspx_th_c_choose_1);
      // The attribute is read by its full name from request scope. A null or missing value makes
      // the test false, and control moves on to the Struts check.
      _jspx_th_c_when_9.setTest("${not empty requestScope['javax.servlet.error.exception']}");
      int _jspx_eval_c_when_9 = _jspx_th_c_when_9.doStartTag();
      if (_jspx_eval_c_when_9 != Tag.SKIP_BODY) {
        do {
          out.write("\n\t\t");
          if (_jspx_meth_c_set_3(_jspx_th_c_when_9, _jspx_page_context))
            return true;
          out.write("\n\t\t");
          if (_jspx_meth_c_set_4(_jspx_th_c_when_9, _jspx_page_context))
            return true;
          out.write(" \n\t\t");
          if (_jspx_meth_c_set_5(_jspx_th_c_when_9, _jspx_page_context))
            return true;
          out.write("\n\t");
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
     * Sets problemType from the servlet-exception message. Like set_0, it takes its value from the
     * body, using the body-only pool.
     */
    private boolean _jspx_meth_c_set_3(JspTag _jspx_th_c_when_9, PageContext _jspx_page_context)
        throws Throwable {
      JspWriter out = _jspx_page_context.getOut();
      SetTag _jspx_th_c_set_3 = (SetTag) _jspx_tagPool_c_set_var.get(SetTag.class);
      _jspx_th_c_set_3.setPageContext(_jspx_page_context);
      _jspx_th_c_set_3.setParent((Tag) _jspx_th_c_when_9);
      _jspx_th_c_set_3.setVar("problemType");
      int _jspx_eval_c_set_3 = _jspx_th_c_set_3.doStartTag();
      if (_jspx_eval_c_set_3 != Tag.SKIP_BODY) {
        if (_jspx_eval_c_set_3 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_c_set_3.setBodyContent((BodyContent) out);
          _jspx_th_c_set_3.doInitBody();
        }
        do {
          if (_jspx_meth_fmt_message_3(_jspx_th_c_set_3, _jspx_page_context))
            return true;
          int evalDoAfterBody = _jspx_th_c_set_3.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_c_set_3 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_c_set_3.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_set_var.reuse(_jspx_th_c_set_3);
      return false;
    }

    /**
     * Supplies the translated label for the servlet-exception case from the enclosing Common
     * bundle.
     */
    private boolean _jspx_meth_fmt_message_3(JspTag _jspx_th_c_set_3, PageContext _jspx_page_context)
        throws Throwable {
      _jspx_page_context.getOut();
      MessageTag _jspx_th_fmt_message_3 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
      _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_3.setParent((Tag) _jspx_th_c_set_3);
      _jspx_th_fmt_message_3.setKey("opstor.common.errorpage.problemtype.servletexception");
      _jspx_th_fmt_message_3.doStartTag();
      if (_jspx_th_fmt_message_3.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_3);
      return false;
    }

    /**
     * Stores the servlet error attribute as appException. The same variable name is used in every
     * branch, so the panel further down needs no branch-specific code.
     */
    private boolean _jspx_meth_c_set_4(JspTag _jspx_th_c_when_9, PageContext _jspx_page_context)
        throws Throwable {
      _jspx_page_context.getOut();
      SetTag _jspx_th_c_set_4 = (SetTag) _jspx_tagPool_c_set_var_value.get(SetTag.class);
      _jspx_th_c_set_4.setPageContext(_jspx_page_context);
      _jspx_th_c_set_4.setParent((Tag) _jspx_th_c_when_9);
      _jspx_th_c_set_4.setVar("appException");
      _jspx_th_c_set_4.setValue("${requestScope['javax.servlet.error.exception']}");
      _jspx_th_c_set_4.doStartTag();
      if (_jspx_th_c_set_4.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_set_var_value.reuse(_jspx_th_c_set_4);
      return false;
    }

    /**
     * Uses the rootCause property of appException, which ServletException provides, rather than
     * cause. For example, when a ServletException wraps an IOException as its root cause,
     * causeException is that IOException.
     */
    private boolean _jspx_meth_c_set_5(JspTag _jspx_th_c_when_9, PageContext _jspx_page_context)
        throws Throwable {
      _jspx_page_context.getOut();
      SetTag _jspx_th_c_set_5 = (SetTag) _jspx_tagPool_c_set_var_value.get(SetTag.class);
      _jspx_th_c_set_5.setPageContext(_jspx_page_context);
      _jspx_th_c_set_5.setParent((Tag) _jspx_th_c_when_9);
      _jspx_th_c_set_5.setVar("causeException");
      _jspx_th_c_set_5.setValue("${appException.rootCause}");
      _jspx_th_c_set_5.doStartTag();
      if (_jspx_th_c_set_5.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_set_var_value.reuse(_jspx_th_c_set_5);
      return false;
    }

    /**
     * Handles an exception stored under the request attribute that Struts exception handling uses.
     * It is the last source tried before the otherwise branch.
     */
    private boolean _jspx_meth_c_when_10(JspTag _jspx_th_c_choose_1, PageContext _jspx_page_context)
        throws Throwable {
      JspWriter out = _jspx_page_context.getOut();
      WhenTag _jspx_th_c_when_10 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
      _jspx_th_c_when_10.setPageContext(_jspx_page_context);
      _jspx_th_c_when_10.setParent((Tag) _jspx_th_c_choose_1);
      // The attribute name is quoted inside brackets because it contains dots, which the dot
      // operator of EL would otherwise read as property access.
      _jspx_th_c_when_10.setTest("${not empty requestScope['org.apache.struts.action.EXCEPTION']}");
      int _jspx_eval_c_when_10 = _jspx_th_c_when_10.doStartTag();
      if (_jspx_eval_c_when_10 != Tag.SKIP_BODY) {
        do {
          out.write("\n\t\t");
          if (_jspx_meth_c_set_6(_jspx_th_c_when_10, _jspx_page_context))
            return true;
          out.write("\n\t\t");
          if (_jspx_meth_c_set_7(_jspx_th_c_when_10, _jspx_page_context))
            return true;
          out.write("\n\t\t");
          if (_jspx_meth_c_set_8(_jspx_th_c_when_10, _jspx_page_context))
            return true;
          out.write("\n\t");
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
     * Sets problemType from the Struts-exception message, through a body-content c:set like the
     * other two branches.
     */
    private boolean _jspx_meth_c_set_6(JspTag _jspx_th_c_when_10, PageContext _jspx_page_context)
        throws Throwable {
      JspWriter out = _jspx_page_context.getOut();
      SetTag _jspx_th_c_set_6 = (SetTag) _jspx_tagPool_c_set_var.get(SetTag.class);
      _jspx_th_c_set_6.setPageContext(_jspx_page_context);
      _jspx_th_c_set_6.setParent((Tag) _jspx_th_c_when_10);
      _jspx_th_c_set_6.setVar("problemType");
      int _jspx_eval_c_set_6 = _jspx_th_c_set_6.doStartTag();
      if (_jspx_eval_c_set_6 != Tag.SKIP_BODY) {
        if (_jspx_eval_c_set_6 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_c_set_6.setBodyContent((BodyContent) out);
          _jspx_th_c_set_6.doInitBody();
        }
        do {
          if (_jspx_meth_fmt_message_4(_jspx_th_c_set_6, _jspx_page_context))
            return true;
          int evalDoAfterBody = _jspx_th_c_set_6.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_c_set_6 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_c_set_6.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_set_var.reuse(_jspx_th_c_set_6);
      return false;
    }

    /**
     * Supplies the label for the Struts-exception case. The key string is used exactly as it is
     * stored in the bundle.
     */
    private boolean _jspx_meth_fmt_message_4(JspTag _jspx_th_c_set_6, PageContext _jspx_page_context)
        throws Throwable {
      _jspx_page_context.getOut();
      MessageTag _jspx_th_fmt_message_4 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
      _jspx_th_fmt_message_4.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_4.setParent((Tag) _jspx_th_c_set_6);
      _jspx_th_fmt_message_4.setKey("opstor.common.errorpage.problemtype.strutsexceprion");
      _jspx_th_fmt_message_4.doStartTag();
      if (_jspx_th_fmt_message_4.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_4);
      return false;
    }

    /**
     * Stores the Struts exception attribute as appException.
     */
    private boolean _jspx_meth_c_set_7(JspTag _jspx_th_c_when_10, PageContext _jspx_page_context)
        throws Throwable {
      _jspx_page_context.getOut();
      SetTag _jspx_th_c_set_7 = (SetTag) _jspx_tagPool_c_set_var_value.get(SetTag.class);
      _jspx_th_c_set_7.setPageContext(_jspx_page_context);
      _jspx_th_c_set_7.setParent((Tag) _jspx_th_c_when_10);
      _jspx_th_c_set_7.setVar("appException");
      _jspx_th_c_set_7.setValue("${requestScope['org.apache.struts.action.EXCEPTION']}");
      _jspx_th_c_set_7.doStartTag();
      if (_jspx_th_c_set_7.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_set_var_value.reuse(_jspx_th_c_set_7);
      return false;
    }

    /**
     * Like the JSP branch, and unlike the servlet branch, this derives causeException from the
     * cause property.
     */
    private boolean _jspx_meth_c_set_8(JspTag _jspx_th_c_when_10, PageContext _jspx_page_context)
        throws Throwable {
      _jspx_page_context.getOut();
      SetTag _jspx_th_c_set_8 = (SetTag) _jspx_tagPool_c_set_var_value.get(SetTag.class);
      _jspx_th_c_set_8.setPageContext(_jspx_page_context);
      _jspx_th_c_set_8.setParent((Tag) _jspx_th_c_when_10);
      _jspx_th_c_set_8.setVar("causeException");
      _jspx_th_c_set_8.setValue("${appException.cause}");
      _jspx_th_c_set_8.doStartTag();
      if (_jspx_th_c_set_8.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_set_var_value.reuse(_jspx_th_c_set_8);
      return false;
    }

    /**
     * Runs when none of the three exception sources is present. It sets only problemType, to the
     * unidentified label.
     */
    private boolean _jspx_meth_c_otherwise_1(JspTag _jspx_th_c_choose_1, PageContext _jspx_page_context)
        throws Throwable {
      JspWriter out = _jspx_page_context.getOut();
      OtherwiseTag _jspx_th_c_otherwise_1 = (OtherwiseTag) _jspx_tagPool_c_otherwise.get(OtherwiseTag.class);
      _jspx_th_c_otherwise_1.setPageContext(_jspx_page_context);
      _jspx_th_c_otherwise_1.setParent((Tag) _jspx_th_c_choose_1);
      int _jspx_eval_c_otherwise_1 = _jspx_th_c_otherwise_1.doStartTag();
      if (_jspx_eval_c_otherwise_1 != Tag.SKIP_BODY) {
        do {
          out.write("\n\t\t");
          if (_jspx_meth_c_set_9(_jspx_th_c_otherwise_1, _jspx_page_context))
            return true;
          out.write("\n\t");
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
     * Sets problemType from the unidentified-problem message. appException and causeException are
     * not touched here, so they stay null unless set elsewhere on the request.
     */
    private boolean _jspx_meth_c_set_9(JspTag _jspx_th_c_otherwise_1, PageContext _jspx_page_context)
        throws Throwable {
      JspWriter out = _jspx_page_context.getOut();
      SetTag _jspx_th_c_set_9 = (SetTag) _jspx_tagPool_c_set_var.get(SetTag.class);
      _jspx_th_c_set_9.setPageContext(_jspx_page_context);
      _jspx_th_c_set_9.setParent((Tag) _jspx_th_c_otherwise_1);
      _jspx_th_c_set_9.setVar("problemType");
      int _jspx_eval_c_set_9 = _jspx_th_c_set_9.doStartTag();
      if (_jspx_eval_c_set_9 != Tag.SKIP_BODY) {
        if (_jspx_eval_c_set_9 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_c_set_9.setBodyContent((BodyContent) out);
          _jspx_th_c_set_9.doInitBody();
        }
        do {
          if (_jspx_meth_fmt_message_5(_jspx_th_c_set_9, _jspx_page_context))
            return true;
          int evalDoAfterBody = _jspx_th_c_set_9.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_c_set_9 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_c_set_9.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_set_var.reuse(_jspx_th_c_set_9);
      return false;
    }

    /**
     * Supplies the unidentified-problem label from the Common bundle.
     */
    private boolean _jspx_meth_fmt_message_5(JspTag _jspx_th_c_set_9, PageContext _jspx_page_context)
        throws Throwable {
      _jspx_page_context.getOut();
      MessageTag _jspx_th_fmt_message_5 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
      _jspx_th_fmt_message_5.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_5.setParent((Tag) _jspx_th_c_set_9);
      _jspx_th_fmt_message_5.setKey("opstor.common.errorpage.problemtype.unidentified");
      _jspx_th_fmt_message_5.doStartTag();
      if (_jspx_th_fmt_message_5.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_5);
      return false;
    }

    /**
     * Chooses between a short not-authorized notice and the full problem panel. It has one when
     * branch and one otherwise branch, so exactly one of the two is rendered.
     */
    private boolean _jspx_meth_c_choose_2(JspTag _jspx_th_fmt_bundle_1, PageContext _jspx_page_context)
        throws Throwable {
      JspWriter out = _jspx_page_context.getOut();
      ChooseTag _jspx_th_c_choose_2 = (ChooseTag) _jspx_tagPool_c_choose.get(ChooseTag.class);
      _jspx_th_c_choose_2.setPageContext(_jspx_page_context);
      _jspx_th_c_choose_2.setParent((Tag) _jspx_th_fmt_bundle_1);
      int _jspx_eval_c_choose_2 = _jspx_th_c_choose_2.doStartTag();
      if (_jspx_eval_c_choose_2 != Tag.SKIP_BODY) {
        do {
          out.write("\n\t");
          if (_jspx_meth_c_when_11(_jspx_th_c_choose_2, _jspx_page_context))
            return true;
          out.write("\n\t");
          if (_jspx_meth_c_otherwise_2(_jspx_th_c_choose_2, _jspx_page_context))
            return true;
          out.write("\n\t");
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
     * Shows the Admin not-authorized message when ERROR_CODE equals '1'. ERROR_CODE is searched in
     * page, request, session and application scope, in that order.
     */
    private boolean _jspx_meth_c_when_11(JspTag _jspx_th_c_choose_2, PageContext _jspx_page_context)
        throws Throwable {
      JspWriter out = _jspx_page_context.getOut();
      WhenTag _jspx_th_c_when_11 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
      _jspx_th_c_when_11.setPageContext(_jspx_page_context);
      _jspx_th_c_when_11.setParent((Tag) _jspx_th_c_choose_2);
      // eq coerces its operands. For example, an Integer 1 and the string "1" both compare equal
      // to '1'. A missing ERROR_CODE evaluates to null, which is not equal, so the otherwise panel
      // is shown.
      _jspx_th_c_when_11.setTest("${ERROR_CODE eq '1'}");
      int _jspx_eval_c_when_11 = _jspx_th_c_when_11.doStartTag();
      if (_jspx_eval_c_when_11 != Tag.SKIP_BODY) {
        do {
          // The status class refers to the red box styled in the head, so the notice appears as a
          // positioned box and not in the normal flow.
          out.write("\n\t\t\t<table class=\"status\" cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"80%\">\n\t\t\t");
          out.write("\n\t\t\t<tr>\n\t\t\t\t<td>\n\t\t\t\t\t");
          if (_jspx_meth_fmt_bundle_3(_jspx_th_c_when_11, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t</td>\n\t\t\t</tr>\n\t\t\t</table>\n\t");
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
     * Wraps the not-authorized message in the Admin bundle. The nested message helper gets its
     * writer from the page context, so it writes into the pushed body without this method keeping
     * the pushed writer.
     */
    private boolean _jspx_meth_fmt_bundle_3(JspTag _jspx_th_c_when_11, PageContext _jspx_page_context)
        throws Throwable {
      JspWriter out = _jspx_page_context.getOut();
      BundleTag _jspx_th_fmt_bundle_3 = (BundleTag) _jspx_tagPool_fmt_bundle_basename.get(BundleTag.class);
      _jspx_th_fmt_bundle_3.setPageContext(_jspx_page_context);
      _jspx_th_fmt_bundle_3.setParent((Tag) _jspx_th_c_when_11);
      _jspx_th_fmt_bundle_3.setBasename("Admin");
      int _jspx_eval_fmt_bundle_3 = _jspx_th_fmt_bundle_3.doStartTag();
      if (_jspx_eval_fmt_bundle_3 != Tag.SKIP_BODY) {
        if (_jspx_eval_fmt_bundle_3 != Tag.EVAL_BODY_INCLUDE) {
          // The pushed BodyContent is handed straight to the handler. The nested helper finds it
          // as the current writer of the page context.
          _jspx_th_fmt_bundle_3.setBodyContent((BodyContent) _jspx_page_context.pushBody());
          _jspx_th_fmt_bundle_3.doInitBody();
        }
        do {
          if (_jspx_meth_fmt_message_6(_jspx_th_fmt_bundle_3, _jspx_page_context))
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
     * Writes the not-authorized text, resolved against the Admin bundle around it.
     */
    private boolean _jspx_meth_fmt_message_6(JspTag _jspx_th_fmt_bundle_3, PageContext _jspx_page_context)
        throws Throwable {
      _jspx_page_context.getOut();
      MessageTag _jspx_th_fmt_message_6 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
      _jspx_th_fmt_message_6.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_6.setParent((Tag) _jspx_th_fmt_bundle_3);
      _jspx_th_fmt_message_6.setKey("opstor.admin.usernotauthorized");
      _jspx_th_fmt_message_6.doStartTag();
      if (_jspx_th_fmt_message_6.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_6);
      return false;
    }

    /**
     * Builds the full error panel. It shows a header, a not-found notice, problem type and
     * details, an optional cause row and the stack traces. All of these read the page-scoped
     * variables set by choose_1.
     */
    private boolean _jspx_meth_c_otherwise_2(JspTag _jspx_th_c_choose_2, PageContext _jspx_page_context)
        throws Throwable {
      JspWriter out = _jspx_page_context.getOut();
      OtherwiseTag _jspx_th_c_otherwise_2 = (OtherwiseTag) _jspx_tagPool_c_otherwise.get(OtherwiseTag.class);
      _jspx_th_c_otherwise_2.setPageContext(_jspx_page_context);
      _jspx_th_c_otherwise_2.setParent((Tag) _jspx_th_c_choose_2);
      int _jspx_eval_c_otherwise_2 = _jspx_th_c_otherwise_2.doStartTag();
      if (_jspx_eval_c_otherwise_2 != Tag.SKIP_BODY) {
        do {
          out.write("\n");
          out.write("\n");
          out.write("<table cellpadding=\"0\"  cellspacing=\"0\" border=\"0\" width=\"100%\" height=\"100%\">\n");
          out.write("<tr>\n");
          out.write("<td valign=\"top\" height=\"95%\">\n");
          out.write("\t<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" align=\"center\" width=\"90%\">\n");
          out.write("\t<tr>\n");
          out.write("\t<td valign=\"top\" colspan=\"2\">   \n");
          out.write("\t\t<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"100%\">\n");
          out.write("\t\t<tr valign=\"top\">\n");
          out.write("\t\t<td>\n");
          out.write("\t\t\t<br/>\n");
          out.write("\t\t\t<table class=\"tableheader1\" cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"80%\">\n");
          out.write("\t\t\t<tr>\n");
          out.write("\t\t\t\t");
          out.write("<td>&nbsp;");
          // The header cell holds the page-not-found label, resolved in the Common bundle.
          if (_jspx_meth_fmt_message_7(_jspx_th_c_otherwise_2, _jspx_page_context))
            return true;
          out.write("</td>\n");
          out.write("\t\t\t</tr>\n");
          out.write("\t\t\t</table>\n");
          out.write("\t\t\t<table class=\"messagebox table steel_border\" cellpadding=\"0\" cellspacing=\"5\" border=\"0\" width=\"80%\">\n");
          out.write("\t\t\t<tr>\n");
          out.write("\t\t\t\t<td colspan=\"2\">\n");
          out.write("\t\t\t\t\t");
          // The not-found notice comes from the Rebranding bundle and includes a support address
          // taken from the same bundle.
          if (_jspx_meth_fmt_bundle_4(_jspx_th_c_otherwise_2, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t</td>\n");
          out.write("\t\t\t</tr>\n");
          out.write("\t\t\t<tr>\t\n");
          out.write("\t\t\t\t<td colspan=\"2\">\n");
          out.write("\t\t\t\t\t<html:errors/>");
          out.write("\n");
          out.write("\t\t\t\t</td>\n");
          out.write("\t\t\t</tr>\n");
          out.write("\t\t\t<tr valign=\"top\">\n");
          out.write("\t\t\t\t<td><b>");
          // The first cell shows the problemType label, followed by the value stored by whichever
          // choose_1 branch ran.
          if (_jspx_meth_fmt_message_10(_jspx_th_c_otherwise_2, _jspx_page_context))
            return true;
          out.write("</b><br/>");
          if (_jspx_meth_c_out_1(_jspx_th_c_otherwise_2, _jspx_page_context))
            return true;
          out.write("</td>\n");
          out.write("\t\t\t\t<td><b>");
          if (_jspx_meth_fmt_message_11(_jspx_th_c_otherwise_2, _jspx_page_context))
            return true;
          out.write("</b>\n");
          out.write("\t\t\t\t");
          // The details cell can show two lines. if_1 adds the servlet error message attribute,
          // and if_2 adds appException's message. Either, both or neither may appear.
          if (_jspx_meth_c_if_1(_jspx_th_c_otherwise_2, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t");
          if (_jspx_meth_c_if_2(_jspx_th_c_otherwise_2, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t</td>\n");
          out.write("\t\t\t</tr>\n");
          out.write("\t\t\t");
          // The cause row is added only when causeException is not empty. On the otherwise_1 path,
          // and when an exception has no cause, no row is added.
          if (_jspx_meth_c_if_3(_jspx_th_c_otherwise_2, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t</table>\n");
          out.write("\t\t\t<br/>\n");
          out.write("\t\t\t\n");
          out.write("\t\t\t<br/>\n");
          out.write("\t\t\t<table width=\"100%\"><tr><td>\n");
          // stackTraceDiv holds the two stack-trace tables. Each of them is written only when its
          // exception variable is set.
          out.write("\t\t\t<div id=\"stackTraceDiv\">\n");
          out.write("\t\t\t\t");
          // if_4 must come before if_5, so that the trace of the main exception is shown above the
          // trace of its cause.
          if (_jspx_meth_c_if_4(_jspx_th_c_otherwise_2, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t");
          if (_jspx_meth_c_if_5(_jspx_th_c_otherwise_2, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t</div>\n");
          out.write("</td></tr></table>\n");
          out.write("\t\t</td>\n");
          out.write("\t\t</tr>\n");
          out.write("\t\t</table>\n");
          out.write("\t</td>\n");
          out.write("\t</tr>\n");
          out.write("\t</table>\n");
          out.write("\t</td>\n");
          out.write("\t</tr>\n");
          out.write("\t</table>\n");
          out.write("\t");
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

    /**
     * Supplies the header text for the panel.
     */
    private boolean _jspx_meth_fmt_message_7(JspTag _jspx_th_c_otherwise_2, PageContext _jspx_page_context)
        throws Throwable {
      _jspx_page_context.getOut();
      MessageTag _jspx_th_fmt_message_7 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
      _jspx_th_fmt_message_7.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_7.setParent((Tag) _jspx_th_c_otherwise_2);
      _jspx_th_fmt_message_7.setKey("opstor.common.errorpage.problemtype.pnf");
      _jspx_th_fmt_message_7.doStartTag();
      if (_jspx_th_fmt_message_7.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_7);
      return false;
    }

    /**
     * Uses the Rebranding bundle for the not-found message and its support-address parameter.
     * Messages nested in message_8 resolve against this bundle, not Common.
     */
    private boolean _jspx_meth_fmt_bundle_4(JspTag _jspx_th_c_otherwise_2, PageContext _jspx_page_context)
        throws Throwable {
      JspWriter out = _jspx_page_context.getOut();
      BundleTag _jspx_th_fmt_bundle_4 = (BundleTag) _jspx_tagPool_fmt_bundle_basename.get(BundleTag.class);
      _jspx_th_fmt_bundle_4.setPageContext(_jspx_page_context);
      _jspx_th_fmt_bundle_4.setParent((Tag) _jspx_th_c_otherwise_2);
      _jspx_th_fmt_bundle_4.setBasename("Rebranding");
      int _jspx_eval_fmt_bundle_4 = _jspx_th_fmt_bundle_4.doStartTag();
      if (_jspx_eval_fmt_bundle_4 != Tag.SKIP_BODY) {
        if (_jspx_eval_fmt_bundle_4 != Tag.EVAL_BODY_INCLUDE) {
          // As in bundle_3, the pushed body is not kept in a local variable. The nested helpers
          // write into it through the page context.
          _jspx_th_fmt_bundle_4.setBodyContent((BodyContent) _jspx_page_context.pushBody());
          _jspx_th_fmt_bundle_4.doInitBody();
        }
        do {
          if (_jspx_meth_fmt_message_8(_jspx_th_fmt_bundle_4, _jspx_page_context))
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
     * Formats the not-found message with one parameter. The nested fmt:param supplies the value
     * that is put into the message pattern.
     */
    private boolean _jspx_meth_fmt_message_8(JspTag _jspx_th_fmt_bundle_4, PageContext _jspx_page_context)
        throws Throwable {
      JspWriter out = _jspx_page_context.getOut();
      MessageTag _jspx_th_fmt_message_8 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
      _jspx_th_fmt_message_8.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_8.setParent((Tag) _jspx_th_fmt_bundle_4);
      _jspx_th_fmt_message_8.setKey("opstor.rebrand.pagenotfound.message");
      int _jspx_eval_fmt_message_8 = _jspx_th_fmt_message_8.doStartTag();
      if (_jspx_eval_fmt_message_8 != Tag.SKIP_BODY) {
        // Because this message has a body, the body is pushed, and the nested param tag can attach
        // its value to this message handler.
        if (_jspx_eval_fmt_message_8 != Tag.EVAL_BODY_INCLUDE) {
          _jspx_th_fmt_message_8.setBodyContent((BodyContent) _jspx_page_context.pushBody());
          _jspx_th_fmt_message_8.doInitBody();
        }
        do {
          if (_jspx_meth_fmt_param_0(_jspx_th_fmt_message_8, _jspx_page_context))
            return true;
          int evalDoAfterBody = _jspx_th_fmt_message_8.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_fmt_message_8 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_fmt_message_8.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_8);
      return false;
    }

    /**
     * Supplies one parameter to the enclosing message. The parameter's value is the body content,
     * which is the support-address text written by message_9.
     */
    private boolean _jspx_meth_fmt_param_0(JspTag _jspx_th_fmt_message_8, PageContext _jspx_page_context)
        throws Throwable {
      JspWriter out = _jspx_page_context.getOut();
      ParamTag _jspx_th_fmt_param_0 = (ParamTag) _jspx_tagPool_fmt_param.get(ParamTag.class);
      _jspx_th_fmt_param_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_param_0.setParent((Tag) _jspx_th_fmt_message_8);
      int _jspx_eval_fmt_param_0 = _jspx_th_fmt_param_0.doStartTag();
      if (_jspx_eval_fmt_param_0 != Tag.SKIP_BODY) {
        // The body is pushed so that message_9's output becomes the value of the parameter and
        // does not appear directly on the page.
        if (_jspx_eval_fmt_param_0 != Tag.EVAL_BODY_INCLUDE) {
          _jspx_th_fmt_param_0.setBodyContent((BodyContent) _jspx_page_context.pushBody());
          _jspx_th_fmt_param_0.doInitBody();
        }
        do {
          if (_jspx_meth_fmt_message_9(_jspx_th_fmt_param_0, _jspx_page_context))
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
     * Writes the support-address text from the Rebranding bundle into the parameter body around
     * it.
     */
    private boolean _jspx_meth_fmt_message_9(JspTag _jspx_th_fmt_param_0, PageContext _jspx_page_context)
        throws Throwable {
      _jspx_page_context.getOut();
      MessageTag _jspx_th_fmt_message_9 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
      _jspx_th_fmt_message_9.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_9.setParent((Tag) _jspx_th_fmt_param_0);
      _jspx_th_fmt_message_9.setKey("opstor.rebrand.support.email");
      _jspx_th_fmt_message_9.doStartTag();
      if (_jspx_th_fmt_message_9.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_9);
      return false;
    }

    /**
     * Supplies the bold label for the problem-type cell.
     */
    private boolean _jspx_meth_fmt_message_10(JspTag _jspx_th_c_otherwise_2, PageContext _jspx_page_context)
        throws Throwable {
      _jspx_page_context.getOut();
      MessageTag _jspx_th_fmt_message_10 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
      _jspx_th_fmt_message_10.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_10.setParent((Tag) _jspx_th_c_otherwise_2);
      _jspx_th_fmt_message_10.setKey("opstor.common.errorpage.problemtype");
      _jspx_th_fmt_message_10.doStartTag();
      if (_jspx_th_fmt_message_10.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_10);
      return false;
    }

    /**
     * Writes problemType with markup characters escaped. When problemType is unset, c:out writes
     * an empty string, since no default is given.
     */
    private boolean _jspx_meth_c_out_1(JspTag _jspx_th_c_otherwise_2, PageContext _jspx_page_context)
        throws Throwable {
      _jspx_page_context.getOut();
      OutTag _jspx_th_c_out_1 = (OutTag) _jspx_tagPool_c_out_value.get(OutTag.class);
      _jspx_th_c_out_1.setPageContext(_jspx_page_context);
      _jspx_th_c_out_1.setParent((Tag) _jspx_th_c_otherwise_2);
      _jspx_th_c_out_1.setValue("${problemType}");
      _jspx_th_c_out_1.doStartTag();
      if (_jspx_th_c_out_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_1);
      return false;
    }

    /**
     * Supplies the bold label for the problem-details cell.
     */
    private boolean _jspx_meth_fmt_message_11(JspTag _jspx_th_c_otherwise_2, PageContext _jspx_page_context)
        throws Throwable {
      _jspx_page_context.getOut();
      MessageTag _jspx_th_fmt_message_11 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
      _jspx_th_fmt_message_11.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_11.setParent((Tag) _jspx_th_c_otherwise_2);
      _jspx_th_fmt_message_11.setKey("opstor.common.errorpage.problemdetails");
      _jspx_th_fmt_message_11.doStartTag();
      if (_jspx_th_fmt_message_11.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_11);
      return false;
    }

    /**
     * Adds the servlet error message attribute under the details label, only when that attribute
     * is present and not an empty string.
     */
    private boolean _jspx_meth_c_if_1(JspTag _jspx_th_c_otherwise_2, PageContext _jspx_page_context)
        throws Throwable {
      JspWriter out = _jspx_page_context.getOut();
      IfTag _jspx_th_c_if_1 = (IfTag) _jspx_tagPool_c_if_test.get(IfTag.class);
      _jspx_th_c_if_1.setPageContext(_jspx_page_context);
      _jspx_th_c_if_1.setParent((Tag) _jspx_th_c_otherwise_2);
      // Like the branch tests in choose_1, this reads the request attribute by its full name. It
      // is independent of which branch ran there.
      _jspx_th_c_if_1.setTest("${not empty requestScope['javax.servlet.error.message']}");
      int _jspx_eval_c_if_1 = _jspx_th_c_if_1.doStartTag();
      if (_jspx_eval_c_if_1 != Tag.SKIP_BODY) {
        do {
          out.write("\n");
          out.write("\t\t\t\t\t<br/>\n");
          out.write("\t\t\t\t\t");
          if (_jspx_meth_c_out_2(_jspx_th_c_if_1, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t");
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
     * Writes the servlet error message with markup escaped, so text with angle brackets shows as
     * characters.
     */
    private boolean _jspx_meth_c_out_2(JspTag _jspx_th_c_if_1, PageContext _jspx_page_context)
        throws Throwable {
      _jspx_page_context.getOut();
      OutTag _jspx_th_c_out_2 = (OutTag) _jspx_tagPool_c_out_value.get(OutTag.class);
      _jspx_th_c_out_2.setPageContext(_jspx_page_context);
      _jspx_th_c_out_2.setParent((Tag) _jspx_th_c_if_1);
      _jspx_th_c_out_2.setValue("${requestScope['javax.servlet.error.message']}");
      _jspx_th_c_out_2.doStartTag();
      if (_jspx_th_c_out_2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_2);
      return false;
    }

    /**
     * Adds appException's message to the details cell when appException is set. On the otherwise_1
     * path appException is unset, so nothing is written.
     */
    private boolean _jspx_meth_c_if_2(JspTag _jspx_th_c_otherwise_2, PageContext _jspx_page_context)
        throws Throwable {
      JspWriter out = _jspx_page_context.getOut();
      IfTag _jspx_th_c_if_2 = (IfTag) _jspx_tagPool_c_if_test.get(IfTag.class);
      _jspx_th_c_if_2.setPageContext(_jspx_page_context);
      _jspx_th_c_if_2.setParent((Tag) _jspx_th_c_otherwise_2);
      _jspx_th_c_if_2.setTest("${not empty appException}");
      int _jspx_eval_c_if_2 = _jspx_th_c_if_2.doStartTag();
      if (_jspx_eval_c_if_2 != Tag.SKIP_BODY) {
        do {
          out.write("\n");
          out.write("\t\t\t\t\t<br/>\n");
          out.write("\t\t\t\t\t");
          if (_jspx_meth_c_out_3(_jspx_th_c_if_2, _jspx_page_context))
            return true;
          out.write("&nbsp;\n");
          out.write("\t\t\t\t");
          int evalDoAfterBody = _jspx_th_c_if_2.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      if (_jspx_th_c_if_2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_if_test.reuse(_jspx_th_c_if_2);
      return false;
    }

    /**
     * Writes the message of the stored exception, escaped. If the exception has a null message, an
     * empty string is written.
     */
    private boolean _jspx_meth_c_out_3(JspTag _jspx_th_c_if_2, PageContext _jspx_page_context)
        throws Throwable {
      _jspx_page_context.getOut();
      OutTag _jspx_th_c_out_3 = (OutTag) _jspx_tagPool_c_out_value.get(OutTag.class);
      _jspx_th_c_out_3.setPageContext(_jspx_page_context);
      _jspx_th_c_out_3.setParent((Tag) _jspx_th_c_if_2);
      _jspx_th_c_out_3.setValue("${appException.message}");
      _jspx_th_c_out_3.doStartTag();
      if (_jspx_th_c_out_3.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_3);
      return false;
    }

    /**
     * Adds a table row for the cause. One cell shows the cause as a whole and the other its
     * message.
     */
    private boolean _jspx_meth_c_if_3(JspTag _jspx_th_c_otherwise_2, PageContext _jspx_page_context)
        throws Throwable {
      JspWriter out = _jspx_page_context.getOut();
      IfTag _jspx_th_c_if_3 = (IfTag) _jspx_tagPool_c_if_test.get(IfTag.class);
      _jspx_th_c_if_3.setPageContext(_jspx_page_context);
      _jspx_th_c_if_3.setParent((Tag) _jspx_th_c_otherwise_2);
      _jspx_th_c_if_3.setTest("${not empty causeException}");
      int _jspx_eval_c_if_3 = _jspx_th_c_if_3.doStartTag();
      if (_jspx_eval_c_if_3 != Tag.SKIP_BODY) {
        do {
          out.write("\n");
          out.write("\t\t\t<tr>\n");
          out.write("\t\t\t\t<td><b>");
          if (_jspx_meth_fmt_message_12(_jspx_th_c_if_3, _jspx_page_context))
            return true;
          out.write("</b><br/>");
          if (_jspx_meth_c_out_4(_jspx_th_c_if_3, _jspx_page_context))
            return true;
          out.write("</td>\n");
          out.write("\t\t\t\t<td><b>");
          if (_jspx_meth_fmt_message_13(_jspx_th_c_if_3, _jspx_page_context))
            return true;
          out.write("</b><br/>");
          if (_jspx_meth_c_out_5(_jspx_th_c_if_3, _jspx_page_context))
            return true;
          out.write("&nbsp;</td>\n");
          out.write("\t\t\t</tr>\n");
          out.write("\t\t\t");
          int evalDoAfterBody = _jspx_th_c_if_3.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      if (_jspx_th_c_if_3.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_if_test.reuse(_jspx_th_c_if_3);
      return false;
    }

    /**
     * Supplies the caused-by label.
     */
    private boolean _jspx_meth_fmt_message_12(JspTag _jspx_th_c_if_3, PageContext _jspx_page_context)
        throws Throwable {
      _jspx_page_context.getOut();
      MessageTag _jspx_th_fmt_message_12 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
      _jspx_th_fmt_message_12.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_12.setParent((Tag) _jspx_th_c_if_3);
      _jspx_th_fmt_message_12.setKey("opstor.common.errorpage.causedby");
      _jspx_th_fmt_message_12.doStartTag();
      if (_jspx_th_fmt_message_12.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_12);
      return false;
    }

    /**
     * Writes causeException converted to a string. For a Throwable this is usually the class name
     * followed by the message, for example java.io.IOException: disk full.
     */
    private boolean _jspx_meth_c_out_4(JspTag _jspx_th_c_if_3, PageContext _jspx_page_context)
        throws Throwable {
      _jspx_page_context.getOut();
      OutTag _jspx_th_c_out_4 = (OutTag) _jspx_tagPool_c_out_value.get(OutTag.class);
      _jspx_th_c_out_4.setPageContext(_jspx_page_context);
      _jspx_th_c_out_4.setParent((Tag) _jspx_th_c_if_3);
      _jspx_th_c_out_4.setValue("${causeException}");
      _jspx_th_c_out_4.doStartTag();
      if (_jspx_th_c_out_4.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_4);
      return false;
    }

    /**
     * Supplies the label for the cause-details cell.
     */
    private boolean _jspx_meth_fmt_message_13(JspTag _jspx_th_c_if_3, PageContext _jspx_page_context)
        throws Throwable {
      _jspx_page_context.getOut();
      MessageTag _jspx_th_fmt_message_13 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
      _jspx_th_fmt_message_13.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_13.setParent((Tag) _jspx_th_c_if_3);
      _jspx_th_fmt_message_13.setKey("opstor.common.errorpage.causedetails");
      _jspx_th_fmt_message_13.doStartTag();
      if (_jspx_th_fmt_message_13.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_13);
      return false;
    }

    /**
     * Writes only the message of the cause, escaped. A null message gives an empty cell before the
     * trailing non-breaking space.
     */
    private boolean _jspx_meth_c_out_5(JspTag _jspx_th_c_if_3, PageContext _jspx_page_context)
        throws Throwable {
      _jspx_page_context.getOut();
      OutTag _jspx_th_c_out_5 = (OutTag) _jspx_tagPool_c_out_value.get(OutTag.class);
      _jspx_th_c_out_5.setPageContext(_jspx_page_context);
      _jspx_th_c_out_5.setParent((Tag) _jspx_th_c_if_3);
      _jspx_th_c_out_5.setValue("${causeException.message}");
      _jspx_th_c_out_5.doStartTag();
      if (_jspx_th_c_out_5.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_5);
      return false;
    }

    /**
     * Builds the stack-trace table for appException. There is a header row, a bold row with the
     * exception as text, and one row for each stack frame.
     */
    private boolean _jspx_meth_c_if_4(JspTag _jspx_th_c_otherwise_2, PageContext _jspx_page_context)
        throws Throwable {
      JspWriter out = _jspx_page_context.getOut();
      IfTag _jspx_th_c_if_4 = (IfTag) _jspx_tagPool_c_if_test.get(IfTag.class);
      _jspx_th_c_if_4.setPageContext(_jspx_page_context);
      _jspx_th_c_if_4.setParent((Tag) _jspx_th_c_otherwise_2);
      _jspx_th_c_if_4.setTest("${not empty appException}");
      int _jspx_eval_c_if_4 = _jspx_th_c_if_4.doStartTag();
      if (_jspx_eval_c_if_4 != Tag.SKIP_BODY) {
        do {
          out.write("\n");
          out.write("\t\t\t\t<table cellpadding=\"5\" cellspacing=\"0\" border=\"0\" width=\"80%\" class=\"pagecontent table steel_border\">\n");
          out.write("\t\t\t\t\t<tr><td class=\"tableheader1\">");
          if (_jspx_meth_fmt_message_14(_jspx_th_c_if_4, _jspx_page_context))
            return true;
          out.write("</td></tr>\n");
          out.write("\t\t\t\t<tr>\n");
          out.write("\t\t\t\t\t<td><b>");
          if (_jspx_meth_c_out_6(_jspx_th_c_if_4, _jspx_page_context))
            return true;
          out.write("</b></td>\n");
          out.write("\t\t\t\t</tr>\n");
          out.write("\t\t\t\t");
          if (_jspx_meth_c_forEach_0(_jspx_th_c_if_4, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t</table>\n");
          out.write("\t\t\t\t");
          int evalDoAfterBody = _jspx_th_c_if_4.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      if (_jspx_th_c_if_4.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_if_test.reuse(_jspx_th_c_if_4);
      return false;
    }

    private boolean _jspx_meth_fmt_message_14(JspTag _jspx_th_c_if_4, PageContext _jspx_page_context)
        throws Throwable {
      _jspx_page_context.getOut();
      MessageTag _jspx_th_fmt_message_14 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
      _jspx_th_fmt_message_14.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_14.setParent((Tag) _jspx_th_c_if_4);
      _jspx_th_fmt_message_14.setKey("opstor.common.errorpage.errordescriprion");
      _jspx_th_fmt_message_14.doStartTag();
      if (_jspx_th_fmt_message_14.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_14);
      return false;
    }

    /**
     * Writes appException as text, which is the same string form as shown for the cause.
     */
    private boolean _jspx_meth_c_out_6(JspTag _jspx_th_c_if_4, PageContext _jspx_page_context)
        throws Throwable {
      _jspx_page_context.getOut();
      OutTag _jspx_th_c_out_6 = (OutTag) _jspx_tagPool_c_out_value.get(OutTag.class);
      _jspx_th_c_out_6.setPageContext(_jspx_page_context);
      _jspx_th_c_out_6.setParent((Tag) _jspx_th_c_if_4);
      _jspx_th_c_out_6.setValue("${appException}");
      _jspx_th_c_out_6.doStartTag();
      if (_jspx_th_c_out_6.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_6);
      return false;
    }

    /**
     * Writes one table row for each element of appException's stack trace. Unlike the other
     * helpers, it returns the handler to the pool in a finally block, so even a loop that throws
     * releases it.
     */
    private boolean _jspx_meth_c_forEach_0(JspTag _jspx_th_c_if_4, PageContext _jspx_page_context)
        throws Throwable {
      JspWriter out = _jspx_page_context.getOut();
      ForEachTag _jspx_th_c_forEach_0 = (ForEachTag) _jspx_tagPool_c_forEach_var_items.get(ForEachTag.class);
      _jspx_th_c_forEach_0.setPageContext(_jspx_page_context);
      _jspx_th_c_forEach_0.setParent((Tag) _jspx_th_c_if_4);
      _jspx_th_c_forEach_0.setVar("stackItem");
      // stackTrace resolves to getStackTrace(). The result is an array, which forEach walks in
      // order, so the frame where the exception was thrown comes first. An empty array gives no
      // rows.
      _jspx_th_c_forEach_0.setItems("${appException.stackTrace}");
      // This one-element array counts how many bodies have been pushed inside the loop. It is
      // passed to nested helpers by reference, so that the catch block can pop exactly that many
      // bodies.
      int[] _jspx_push_body_count_c_forEach_0 = new int[] { 0 };
      try {
        int _jspx_eval_c_forEach_0 = _jspx_th_c_forEach_0.doStartTag();
        if (_jspx_eval_c_forEach_0 != Tag.SKIP_BODY) {
          do {
            out.write("\n");
            out.write("\t\t\t\t\t<tr><td>");
            if (_jspx_meth_c_out_7(_jspx_th_c_forEach_0, _jspx_page_context, _jspx_push_body_count_c_forEach_0))
              return true;
            out.write("</td></tr>          \n");
            out.write("\t\t\t\t");
            int evalDoAfterBody = _jspx_th_c_forEach_0.doAfterBody();
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
        }
        // On the normal path this returns the doEndTag outcome. The finally block below still
        // calls doFinally and returns the handler to the pool.
        if (_jspx_th_c_forEach_0.doEndTag() == Tag.SKIP_PAGE) {
          return true;
        }
        return false;
      } catch (Throwable _jspx_exception) {
        // Pops each body pushed inside the loop, so the page context's writer stack is back at its
        // state before the loop. Then the handler's doCatch receives the exception.
        while (_jspx_push_body_count_c_forEach_0[0]-- > 0)
          out = _jspx_page_context.popBody();
        // ForEachTag handles the failure in doCatch. If doCatch returns without throwing, the
        // helper returns false, and the page goes on after the loop.
        _jspx_th_c_forEach_0.doCatch(_jspx_exception);
        return false;
      } finally {
        // doFinally runs before reuse, so the loop's iteration state is cleared before another
        // forEach tag gets the same handler from the pool.
        _jspx_th_c_forEach_0.doFinally();
        _jspx_tagPool_c_forEach_var_items.reuse(_jspx_th_c_forEach_0);
      }
    }

    /**
     * Writes the current stack frame, read from the stackItem loop variable, with markup escaped.
     * The push-count array is accepted for the loop's bookkeeping.
     */
    private boolean _jspx_meth_c_out_7(JspTag _jspx_th_c_forEach_0, PageContext _jspx_page_context, int[] _jspx_push_body_count_c_forEach_0)
        throws Throwable {
      _jspx_page_context.getOut();
      OutTag _jspx_th_c_out_7 = (OutTag) _jspx_tagPool_c_out_value.get(OutTag.class);
      _jspx_th_c_out_7.setPageContext(_jspx_page_context);
      _jspx_th_c_out_7.setParent((Tag) _jspx_th_c_forEach_0);
      _jspx_th_c_out_7.setValue("${stackItem}");
      _jspx_th_c_out_7.doStartTag();
      if (_jspx_th_c_out_7.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_7);
      return false;
    }

    /**
     * Builds the section for the cause's stack trace. It has a heading, the cause as bold text and
     * one row for each frame. It appears only when causeException is set.
     */
    private boolean _jspx_meth_c_if_5(JspTag _jspx_th_c_otherwise_2, PageContext _jspx_page_context)
        throws Throwable {
      JspWriter out = _jspx_page_context.getOut();
      IfTag _jspx_th_c_if_5 = (IfTag) _jspx_tagPool_c_if_test.get(IfTag.class);
      _jspx_th_c_if_5.setPageContext(_jspx_page_context);
      _jspx_th_c_if_5.setParent((Tag) _jspx_th_c_otherwise_2);
      _jspx_th_c_if_5.setTest("${not empty causeException}");
      int _jspx_eval_c_if_5 = _jspx_th_c_if_5.doStartTag();
      if (_jspx_eval_c_if_5 != Tag.SKIP_BODY) {
        do {
          out.write("\n");
          out.write("\t\t\t\t<p></p>\n");
          out.write("\t\t\t\t<table cellpadding=\"5\" cellspacing=\"0\" border=\"0\" width=\"80%\">\n");
          out.write("\t\t\t\t<tr>\n");
          out.write("\t\t\t\t\t<td><h3>");
          if (_jspx_meth_fmt_message_15(_jspx_th_c_if_5, _jspx_page_context))
            return true;
          out.write("</h3></td>\n");
          out.write("\t\t\t\t</tr>\n");
          out.write("\t\t\t\t</table>\n");
          out.write("\t\t\t\t<b>");
          if (_jspx_meth_c_out_8(_jspx_th_c_if_5, _jspx_page_context))
            return true;
          out.write("</b>\n");
          out.write("\t\t\t\t<br/>\n");
          out.write("\t\t\t\t<table align=\"center\" cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"80%\" class=\"pod\">\n");
          out.write("\t\t\t\t");
          if (_jspx_meth_c_forEach_1(_jspx_th_c_if_5, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t</table>\n");
          out.write("\t\t\t\t");
          int evalDoAfterBody = _jspx_th_c_if_5.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      if (_jspx_th_c_if_5.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_if_test.reuse(_jspx_th_c_if_5);
      return false;
    }

    /**
     * Supplies the heading text for the cause stack trace.
     */
    private boolean _jspx_meth_fmt_message_15(JspTag _jspx_th_c_if_5, PageContext _jspx_page_context)
        throws Throwable {
      _jspx_page_context.getOut();
      MessageTag _jspx_th_fmt_message_15 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
      _jspx_th_fmt_message_15.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_15.setParent((Tag) _jspx_th_c_if_5);
      _jspx_th_fmt_message_15.setKey("opstor.common.errorpage.causestacktrace");
      _jspx_th_fmt_message_15.doStartTag();
      if (_jspx_th_fmt_message_15.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_15);
      return false;
    }

    /**
     * Writes causeException as text above its frame table, in the same way as the cause cell in
     * the problem table.
     */
    private boolean _jspx_meth_c_out_8(JspTag _jspx_th_c_if_5, PageContext _jspx_page_context)
        throws Throwable {
      _jspx_page_context.getOut();
      OutTag _jspx_th_c_out_8 = (OutTag) _jspx_tagPool_c_out_value.get(OutTag.class);
      _jspx_th_c_out_8.setPageContext(_jspx_page_context);
      _jspx_th_c_out_8.setParent((Tag) _jspx_th_c_if_5);
      _jspx_th_c_out_8.setValue("${causeException}");
      _jspx_th_c_out_8.doStartTag();
      if (_jspx_th_c_out_8.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_8);
      return false;
    }

    /**
     * Walks the cause's stack trace in the same way as forEach_0. It uses its own push-body
     * counter and returns its handler to the same forEach pool.
     */
    private boolean _jspx_meth_c_forEach_1(JspTag _jspx_th_c_if_5, PageContext _jspx_page_context)
        throws Throwable {
      JspWriter out = _jspx_page_context.getOut();
      ForEachTag _jspx_th_c_forEach_1 = (ForEachTag) _jspx_tagPool_c_forEach_var_items.get(ForEachTag.class);
      _jspx_th_c_forEach_1.setPageContext(_jspx_page_context);
      _jspx_th_c_forEach_1.setParent((Tag) _jspx_th_c_if_5);
      _jspx_th_c_forEach_1.setVar("stackItem");
      // The items expression reads the stack trace of causeException. Since the enclosing c:if has
      // already checked that causeException is not empty, the expression is evaluated on an object
      // that is present.
      _jspx_th_c_forEach_1.setItems("${causeException.stackTrace}");
      int[] _jspx_push_body_count_c_forEach_1 = new int[] { 0 };
      try {
        int _jspx_eval_c_forEach_1 = _jspx_th_c_forEach_1.doStartTag();
        if (_jspx_eval_c_forEach_1 != Tag.SKIP_BODY) {
          do {
            out.write("\n");
            out.write("\t\t\t\t<tr><td>");
            if (_jspx_meth_c_out_9(_jspx_th_c_forEach_1, _jspx_page_context, _jspx_push_body_count_c_forEach_1))
              return true;
            out.write("</td></tr>          \n");
            out.write("\t\t\t\t");
            int evalDoAfterBody = _jspx_th_c_forEach_1.doAfterBody();
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
        }
        if (_jspx_th_c_forEach_1.doEndTag() == Tag.SKIP_PAGE) {
          return true;
        }
        return false;
      } catch (Throwable _jspx_exception) {
        // As in forEach_0, bodies pushed inside the loop are popped before doCatch, so the writer
        // in the page context matches the one this helper began with.
        while (_jspx_push_body_count_c_forEach_1[0]-- > 0)
          out = _jspx_page_context.popBody();
        _jspx_th_c_forEach_1.doCatch(_jspx_exception);
        return false;
      } finally {
        _jspx_th_c_forEach_1.doFinally();
        _jspx_tagPool_c_forEach_var_items.reuse(_jspx_th_c_forEach_1);
      }
    }

    /**
     * Writes one frame of the cause's stack trace, escaped, inside a table cell that the forEach
     * body opens and closes.
     */
    private boolean _jspx_meth_c_out_9(JspTag _jspx_th_c_forEach_1, PageContext _jspx_page_context, int[] _jspx_push_body_count_c_forEach_1)
        throws Throwable {
      _jspx_page_context.getOut();
      OutTag _jspx_th_c_out_9 = (OutTag) _jspx_tagPool_c_out_value.get(OutTag.class);
      _jspx_th_c_out_9.setPageContext(_jspx_page_context);
      _jspx_th_c_out_9.setParent((Tag) _jspx_th_c_forEach_1);
      _jspx_th_c_out_9.setValue("${stackItem}");
      _jspx_th_c_out_9.doStartTag();
      if (_jspx_th_c_out_9.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_9);
      return false;
    }
}
