/*
 * Renders the HTML page shown after a support file upload, with either an error message and a file
 * link or a success message. _jspService writes the fixed markup in order and hands each custom
 * tag to a private helper. Each helper takes a handler from one of the shared pools, sets its page
 * context, parent and attributes, runs the start, body and end cycle, and returns the handler to
 * the pool. A helper returns true when a tag's end asks to skip the page, and each caller then
 * returns at once, so writing stops. The pools are created in _jspInit and released in
 * _jspDestroy, so requests depend on init having run first.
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
 * The JSP runtime drives this class through HttpJspBase: _jspInit runs once, then _jspService runs
 * per request, then _jspDestroy runs. Implementing JspSourceDependent exposes the list of included
 * fragments the page depends on.
 */
public final class supportfileresult_jsp
        extends HttpJspBase
        implements JspSourceDependent {
                /**
                 * Paths of the included fragments, added once by the static block below. The
                 * initial capacity of 2 matches the two entries added, and getDependants returns
                 * this same shared list to every caller.
                 */
                private static Vector dependants = new Vector(2);

    /**
     * Holds fmt:bundle handlers for the five bundle helpers. An outer bundle handler is not
     * returned to the pool until its end tag, so nested bundle tags in a request each get a
     * distinct instance.
     */
    private TagHandlerPool _jspx_tagPool_bundle_basename;
    /**
     * Shared by all ten message helpers, from the page title to the close-button label.
     */
    private TagHandlerPool _jspx_tagPool_message_key;
    /**
     * Used only for the skin stylesheet name, where a fallback value is set alongside the main
     * value.
     */
    private TagHandlerPool _jspx_tagPool_c_out_value_default;
    /**
     * Serves both choose helpers: the tab-based bundle choice in the head and the success or error
     * choice in the body.
     */
    private TagHandlerPool _jspx_tagPool_c_choose;
    /**
     * Shared by the nine when helpers; eight test the selected tab and one tests the upload
     * result.
     */
    private TagHandlerPool _jspx_tagPool_c_when_test;
    /**
     * Serves the nine setBundle helpers, each of which stores a different bundle basename in
     * session scope.
     */
    private TagHandlerPool _jspx_tagPool_fmt_setBundle_scope_basename;
    /**
     * Used by the two otherwise branches: the fallback bundle when no tab matches, and the success
     * message.
     */
    private TagHandlerPool _jspx_tagPool_c_otherwise;
    /**
     * Serves the console-mode check in the head and the file-size check inside the error message.
     */
    private TagHandlerPool _jspx_tagPool_c_if_test;
    /**
     * Shared by the four param helpers that supply message arguments; pooled separately from the
     * bundle and message handlers.
     */
    private TagHandlerPool _jspx_tagPool_fmt_param;
    /**
     * Used only for the error link target, where no fallback value is set.
     */
    private TagHandlerPool _jspx_tagPool_c_out_value;





static {
    // Runs once when the class loads. The order and contents of these paths are exactly what
    // getDependants later reports.
    dependants.add("/webclient/common/jspf/commonIncludes.jspf");
dependants.add("/webclient/it360/jspf/it360CommonIncludes.jspf");
}


    /**
     * Returns the static Vector itself rather than a copy, so every instance and caller sees the
     * same two paths.
     */
    public List getDependants() {
        return dependants;
    }

    /**
     * Creates all ten pools from this servlet's config. This must happen before the first request,
     * because every helper dereferences its pool field without a null check.
     */
    public void _jspInit() {
        _jspx_tagPool_bundle_basename = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_message_key = TagHandlerPool.getTagHandlerPool(getServletConfig());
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
     * Lets each of the ten pools release the handlers it holds. After this, no helper can run,
     * since they all draw from these pools.
     */
    public void _jspDestroy() {
        _jspx_tagPool_bundle_basename.release();
        _jspx_tagPool_message_key.release();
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
     * Writes the page in a fixed order: title, scripts and stylesheets, the skin stylesheet, the
     * tab-based session bundle, the optional console styles, then the body table. Any helper
     * returning true ends the method without writing the rest.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
                throws IOException, ServletException {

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
            // The factory supplies and later reclaims the PageContext. It stays null if this call
            // fails, and the finally block checks for that.
            _jspxFactory = JspFactory.getDefaultFactory();
            response.setContentType("text/html");
            // Arguments: no error page URL, a session is required, an 8192-character buffer, and
            // auto-flush on. Output is buffered, so the catch block can still discard a partly
            // written page.
            pageContext = _jspxFactory.getPageContext(this, request, response,
            			null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

            // The title element is left open here; its text comes from the bundle helper on the
            // next line.
            out.write("\n\n\n\n<html>\n<head>\n<title>\n");
            // A true result means a nested end tag returned SKIP_PAGE, so nothing more is written
            // for this request.
            if (_jspx_meth_bundle_basename_0(_jspx_page_context))
                return;
            out.write("\n</title>\n");
            // Writes the script and stylesheet links, leaving the last href open so the skin name
            // can be written into it before the ".css" suffix.
            out.write("\n\n\n\n<script type=\"text/javascript\" src=\"/webclient/common/js/ajaxutil.js\"></script>\n<script type=\"text/javascript\" src=\"/webclient/common/js/listrowselection.js\" type=\"text/javascript\"></script>\n<script type=\"text/javascript\" src=\"/webclient/fault/js/fault.js\" type=\"text/javascript\"></script>\n<LINK REL=\"SHORTCUT ICON\" HREF=\"/favicon.ico\">\n<link href=\"/webclient/common/css/global.css\" rel=\"stylesheet\" type=\"text/css\">\n<link href=\"/webclient/common/css/global_modern.css\" rel=\"stylesheet\" type=\"text/css\">\n<link href=\"/webclient/common/css/");
            // Completes the skin stylesheet path. For example, if selectedskin is unset and the
            // defaultSkin init parameter is "blue", the link becomes
            // /webclient/common/css/blue.css.
            if (_jspx_meth_c_out_value_default_0(_jspx_page_context))
                return;
            out.write(".css\" rel=\"stylesheet\" type=\"text/css\">\n");
            // Runs before any body output, so the session-scoped bundle for the current tab is set
            // before the page body renders.
            if (_jspx_meth_c_choose_0(_jspx_page_context))
                return;
            out.write('\n');
            // Adds the console stylesheet and a loading-text block only when the session marks
            // console mode.
            if (_jspx_meth_c_if_0(_jspx_page_context))
                return;
            out.write("\n");
            out.write("\n");
            out.write("\n</head>\n<body>\n");
            // All visible content, including the upload result and the close button, is written
            // inside this one bundle tag.
            if (_jspx_meth_bundle_basename_2(_jspx_page_context))
                return;
            out.write("\n</body>\n</html>\t\t\t   \n");
        } catch (Throwable t) {
            // SkipPageException only signals that output should stop, so it is swallowed without
            // clearing the buffer or reporting an error.
            if (!(t instanceof SkipPageException)){
                out = _jspx_out;
                // Clears any buffered partial page so error handling does not append to
                // half-written HTML. An unbuffered writer reports a size of 0 and is left alone.
                if (out != null && out.getBufferSize() != 0)
                    out.clearBuffer();
                // The page context is null if getPageContext itself threw. In that case the
                // throwable is not passed on to page error handling.
                if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
            }
        } finally {
            // Runs on success, on an early return and on an exception, so the page context always
            // goes back to the factory once it was obtained.
            if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
        }
    }

    /**
     * Writes the title text by opening the Rebranding bundle and evaluating one message inside it.
     * The body is written straight to the page writer or buffered, depending on what doStartTag
     * returns.
     */
    private boolean _jspx_meth_bundle_basename_0(PageContext _jspx_page_context)
                throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  fmt:bundle
        BundleTag _jspx_th_bundle_basename_0 = (BundleTag) _jspx_tagPool_bundle_basename.get(BundleTag.class);
        _jspx_th_bundle_basename_0.setPageContext(_jspx_page_context);
        _jspx_th_bundle_basename_0.setParent(null);
        _jspx_th_bundle_basename_0.setBasename("Rebranding");
        int _jspx_eval_bundle_basename_0 = _jspx_th_bundle_basename_0.doStartTag();
        // SKIP_BODY means the body is not run at all, and control goes straight to the end tag.
        if (_jspx_eval_bundle_basename_0 != Tag.SKIP_BODY) {
            // Any result other than EVAL_BODY_INCLUDE asks for buffering. pushBody swaps in a
            // BodyContent, the local writer is pointed at it, and the tag receives it before
            // doInitBody.
            if (_jspx_eval_bundle_basename_0 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_bundle_basename_0.setBodyContent((BodyContent) out);
                _jspx_th_bundle_basename_0.doInitBody();
            }
            // The body runs at least once and repeats only while doAfterBody returns
            // EVAL_BODY_AGAIN.
            do {
                out.write('\n');
                if (_jspx_meth_message_key_0(_jspx_th_bundle_basename_0, _jspx_page_context))
                    return true;
                out.write('\n');
                int evalDoAfterBody = _jspx_th_bundle_basename_0.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            // Pops only when a body was pushed above, so the page context's writer stack stays
            // balanced for the tags that follow.
            if (_jspx_eval_bundle_basename_0 != Tag.EVAL_BODY_INCLUDE)
                _jspx_page_context.popBody();
        }
        // SKIP_PAGE from the end tag returns true without giving the handler back, and each caller
        // up to _jspService stops.
        if (_jspx_th_bundle_basename_0.doEndTag() == Tag.SKIP_PAGE)
            return true;
        // The handler goes back to the pool only after a normal end, ready for the next request.
        _jspx_tagPool_bundle_basename.reuse(_jspx_th_bundle_basename_0);
        return false;
    }

    /**
     * Looks up the product-title key in the enclosing Rebranding bundle. With no body, the start
     * tag only prepares the lookup, and the text is written by the end tag.
     */
    private boolean _jspx_meth_message_key_0(JspTag _jspx_th_bundle_basename_0, PageContext _jspx_page_context)
                throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_message_key_0 = (MessageTag) _jspx_tagPool_message_key.get(MessageTag.class);
        _jspx_th_message_key_0.setPageContext(_jspx_page_context);
        // The bundle handler is set as parent so the message can find the enclosing bundle by
        // walking up its ancestors.
        _jspx_th_message_key_0.setParent((Tag) _jspx_th_bundle_basename_0);
        _jspx_th_message_key_0.setKey("opstor.rebrand.product.title");
        _jspx_th_message_key_0.doStartTag();
        if (_jspx_th_message_key_0.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_message_key.reuse(_jspx_th_message_key_0);
        return false;
    }

    /**
     * Writes the value of selectedskin; when that is null, it writes the defaultSkin init
     * parameter instead. The standard c:out escapes XML characters by default.
     */
    private boolean _jspx_meth_c_out_value_default_0(PageContext _jspx_page_context)
                throws Throwable {
        _jspx_page_context.getOut();
        //  c:out
        OutTag _jspx_th_c_out_value_default_0 = (OutTag) _jspx_tagPool_c_out_value_default.get(OutTag.class);
        _jspx_th_c_out_value_default_0.setPageContext(_jspx_page_context);
        _jspx_th_c_out_value_default_0.setParent(null);
        _jspx_th_c_out_value_default_0.setValue("${selectedskin}");
        _jspx_th_c_out_value_default_0.setDefault("${initParam.defaultSkin}");
        _jspx_th_c_out_value_default_0.doStartTag();
        if (_jspx_th_c_out_value_default_0.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_c_out_value_default.reuse(_jspx_th_c_out_value_default_0);
        return false;
    }

    /**
     * Calls all nine branch helpers in order, but the choose tag lets only the first branch whose
     * test holds run its body. Later branches and the otherwise branch then skip. For example,
     * with selTab equal to "Fault", the first two tests fail, the third sets the Fault bundle, and
     * the rest write only whitespace.
     */
    private boolean _jspx_meth_c_choose_0(PageContext _jspx_page_context)
                throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  c:choose
        ChooseTag _jspx_th_c_choose_0 = (ChooseTag) _jspx_tagPool_c_choose.get(ChooseTag.class);
        _jspx_th_c_choose_0.setPageContext(_jspx_page_context);
        _jspx_th_c_choose_0.setParent(null);
        int _jspx_eval_c_choose_0 = _jspx_th_c_choose_0.doStartTag();
        if (_jspx_eval_c_choose_0 != Tag.SKIP_BODY) {
            do {
                out.write('\n');
                out.write('\t');
                // Each branch helper is called whether or not an earlier one matched. The skipping
                // happens inside the tags, so the tab and newline literals between them are always
                // written.
                if (_jspx_meth_c_when_0(_jspx_th_c_choose_0, _jspx_page_context))
                    return true;
                out.write('\n');
                out.write('\t');
                if (_jspx_meth_c_when_1(_jspx_th_c_choose_0, _jspx_page_context))
                    return true;
                out.write('\n');
                out.write('\t');
                if (_jspx_meth_c_when_2(_jspx_th_c_choose_0, _jspx_page_context))
                    return true;
                out.write('\n');
                out.write('\t');
                if (_jspx_meth_c_when_3(_jspx_th_c_choose_0, _jspx_page_context))
                    return true;
                out.write('\n');
                out.write('\t');
                if (_jspx_meth_c_when_4(_jspx_th_c_choose_0, _jspx_page_context))
                    return true;
                out.write('\n');
                out.write('\t');
                if (_jspx_meth_c_when_5(_jspx_th_c_choose_0, _jspx_page_context))
                    return true;
                out.write('\n');
                out.write('\t');
                if (_jspx_meth_c_when_6(_jspx_th_c_choose_0, _jspx_page_context))
                    return true;
                out.write('\n');
                out.write('\t');
                if (_jspx_meth_c_when_7(_jspx_th_c_choose_0, _jspx_page_context))
                    return true;
                out.write('\n');
                out.write('\t');
                if (_jspx_meth_c_otherwise_0(_jspx_th_c_choose_0, _jspx_page_context))
                    return true;
                out.write('\n');
                int evalDoAfterBody = _jspx_th_c_choose_0.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
        }
        if (_jspx_th_c_choose_0.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_0);
        return false;
    }

    /**
     * The branch for selTab equal to "Overview". A null or differently spelled selTab fails the
     * string comparison and leaves the decision to later branches.
     */
    private boolean _jspx_meth_c_when_0(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
                throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  c:when
        WhenTag _jspx_th_c_when_0 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
        _jspx_th_c_when_0.setPageContext(_jspx_page_context);
        _jspx_th_c_when_0.setParent((Tag) _jspx_th_c_choose_0);
        _jspx_th_c_when_0.setTest("${selTab == \"Overview\"}");
        int _jspx_eval_c_when_0 = _jspx_th_c_when_0.doStartTag();
        if (_jspx_eval_c_when_0 != Tag.SKIP_BODY) {
            do {
                out.write('\n');
                out.write('\t');
                out.write('\t');
                if (_jspx_meth_fmt_setBundle_0(_jspx_th_c_when_0, _jspx_page_context))
                    return true;
                out.write('\n');
                out.write('\t');
                int evalDoAfterBody = _jspx_th_c_when_0.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
        }
        if (_jspx_th_c_when_0.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_0);
        return false;
    }

    /**
     * Stores the Home bundle as the session-scoped default localization context. Message tags with
     * no enclosing bundle, on later requests in the same session, resolve against it.
     */
    private boolean _jspx_meth_fmt_setBundle_0(JspTag _jspx_th_c_when_0, PageContext _jspx_page_context)
                throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:setBundle
        SetBundleTag _jspx_th_fmt_setBundle_0 = (SetBundleTag) _jspx_tagPool_fmt_setBundle_scope_basename.get(SetBundleTag.class);
        _jspx_th_fmt_setBundle_0.setPageContext(_jspx_page_context);
        _jspx_th_fmt_setBundle_0.setParent((Tag) _jspx_th_c_when_0);
        _jspx_th_fmt_setBundle_0.setBasename("Home");
        _jspx_th_fmt_setBundle_0.setScope("session");
        _jspx_th_fmt_setBundle_0.doStartTag();
        if (_jspx_th_fmt_setBundle_0.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_fmt_setBundle_scope_basename.reuse(_jspx_th_fmt_setBundle_0);
        return false;
    }

    /**
     * The branch for "Inventory". Its body differs from the others only in its leading whitespace.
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
                out.write("  \n\t\t");
                if (_jspx_meth_fmt_setBundle_1(_jspx_th_c_when_1, _jspx_page_context))
                    return true;
                out.write('\n');
                out.write('\t');
                int evalDoAfterBody = _jspx_th_c_when_1.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
        }
        if (_jspx_th_c_when_1.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_1);
        return false;
    }

    /**
     * Makes Inventory the session default bundle, replacing whatever an earlier request stored in
     * that scope.
     */
    private boolean _jspx_meth_fmt_setBundle_1(JspTag _jspx_th_c_when_1, PageContext _jspx_page_context)
                throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:setBundle
        SetBundleTag _jspx_th_fmt_setBundle_1 = (SetBundleTag) _jspx_tagPool_fmt_setBundle_scope_basename.get(SetBundleTag.class);
        _jspx_th_fmt_setBundle_1.setPageContext(_jspx_page_context);
        _jspx_th_fmt_setBundle_1.setParent((Tag) _jspx_th_c_when_1);
        _jspx_th_fmt_setBundle_1.setBasename("Inventory");
        _jspx_th_fmt_setBundle_1.setScope("session");
        _jspx_th_fmt_setBundle_1.doStartTag();
        if (_jspx_th_fmt_setBundle_1.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_fmt_setBundle_scope_basename.reuse(_jspx_th_fmt_setBundle_1);
        return false;
    }

    /**
     * The branch for "Fault". The comparison is case-sensitive, so "fault" would fall through to
     * the otherwise branch.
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
                out.write('\n');
                out.write('\t');
                out.write('\t');
                if (_jspx_meth_fmt_setBundle_2(_jspx_th_c_when_2, _jspx_page_context))
                    return true;
                out.write('\n');
                out.write('\t');
                int evalDoAfterBody = _jspx_th_c_when_2.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
        }
        if (_jspx_th_c_when_2.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_2);
        return false;
    }

    /**
     * Makes Fault the session default bundle.
     */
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
        if (_jspx_th_fmt_setBundle_2.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_fmt_setBundle_scope_basename.reuse(_jspx_th_fmt_setBundle_2);
        return false;
    }

    /**
     * Unlike most other tabs, this test expects the lowercase value "maps", so "Maps" would not
     * match here.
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
                out.write('\n');
                out.write('\t');
                out.write('\t');
                if (_jspx_meth_fmt_setBundle_3(_jspx_th_c_when_3, _jspx_page_context))
                    return true;
                out.write('\n');
                out.write('\t');
                int evalDoAfterBody = _jspx_th_c_when_3.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
        }
        if (_jspx_th_c_when_3.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_3);
        return false;
    }

    /**
     * Makes Maps the session default bundle when the lowercase maps tab is selected.
     */
    private boolean _jspx_meth_fmt_setBundle_3(JspTag _jspx_th_c_when_3, PageContext _jspx_page_context)
                throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:setBundle
        SetBundleTag _jspx_th_fmt_setBundle_3 = (SetBundleTag) _jspx_tagPool_fmt_setBundle_scope_basename.get(SetBundleTag.class);
        _jspx_th_fmt_setBundle_3.setPageContext(_jspx_page_context);
        _jspx_th_fmt_setBundle_3.setParent((Tag) _jspx_th_c_when_3);
        _jspx_th_fmt_setBundle_3.setBasename("Maps");
        _jspx_th_fmt_setBundle_3.setScope("session");
        _jspx_th_fmt_setBundle_3.doStartTag();
        if (_jspx_th_fmt_setBundle_3.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_fmt_setBundle_scope_basename.reuse(_jspx_th_fmt_setBundle_3);
        return false;
    }

    /**
     * The branch for "Reports". It is separate from the Reports bundle used for the console
     * loading text, which is opened only locally.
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
                out.write('\n');
                out.write('\t');
                out.write('\t');
                if (_jspx_meth_fmt_setBundle_4(_jspx_th_c_when_4, _jspx_page_context))
                    return true;
                out.write('\n');
                out.write('\t');
                int evalDoAfterBody = _jspx_th_c_when_4.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
        }
        if (_jspx_th_c_when_4.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_4);
        return false;
    }

    /**
     * Makes Reports the session default bundle.
     */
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
        if (_jspx_th_fmt_setBundle_4.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_fmt_setBundle_scope_basename.reuse(_jspx_th_fmt_setBundle_4);
        return false;
    }

    /**
     * The branch for the lowercase value "rtgraphs".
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
                out.write('\n');
                out.write('\t');
                out.write('\t');
                if (_jspx_meth_fmt_setBundle_5(_jspx_th_c_when_5, _jspx_page_context))
                    return true;
                out.write('\n');
                out.write('\t');
                int evalDoAfterBody = _jspx_th_c_when_5.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
        }
        if (_jspx_th_c_when_5.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_5);
        return false;
    }

    /**
     * Makes RTGraphs the session default bundle.
     */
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
        if (_jspx_th_fmt_setBundle_5.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_fmt_setBundle_scope_basename.reuse(_jspx_th_fmt_setBundle_5);
        return false;
    }

    /**
     * The branch for "Admin".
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
                out.write('\n');
                out.write('\t');
                out.write('\t');
                if (_jspx_meth_fmt_setBundle_6(_jspx_th_c_when_6, _jspx_page_context))
                    return true;
                out.write('\n');
                out.write('\t');
                int evalDoAfterBody = _jspx_th_c_when_6.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
        }
        if (_jspx_th_c_when_6.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_6);
        return false;
    }

    /**
     * Makes Admin the session default bundle.
     */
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
        if (_jspx_th_fmt_setBundle_6.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_fmt_setBundle_scope_basename.reuse(_jspx_th_fmt_setBundle_6);
        return false;
    }

    /**
     * The branch for "Support". The body below always opens the Support bundle locally anyway,
     * whatever this branch stores.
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
                out.write('\n');
                out.write('\t');
                out.write('\t');
                if (_jspx_meth_fmt_setBundle_7(_jspx_th_c_when_7, _jspx_page_context))
                    return true;
                out.write('\n');
                out.write('\t');
                int evalDoAfterBody = _jspx_th_c_when_7.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
        }
        if (_jspx_th_c_when_7.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_7);
        return false;
    }

    /**
     * Makes Support the session default bundle.
     */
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
        if (_jspx_th_fmt_setBundle_7.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_fmt_setBundle_scope_basename.reuse(_jspx_th_fmt_setBundle_7);
        return false;
    }

    /**
     * Runs only when none of the eight tab tests held, including when selTab is absent, since
     * comparing null with a string in EL yields false.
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
                out.write('\n');
                out.write('\t');
                out.write('\t');
                if (_jspx_meth_fmt_setBundle_8(_jspx_th_c_otherwise_0, _jspx_page_context))
                    return true;
                out.write('\n');
                out.write('\t');
                int evalDoAfterBody = _jspx_th_c_otherwise_0.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
        }
        if (_jspx_th_c_otherwise_0.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_c_otherwise.reuse(_jspx_th_c_otherwise_0);
        return false;
    }

    /**
     * Falls back to EnglishToNative as the session default bundle for any unrecognised or missing
     * tab.
     */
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
        if (_jspx_th_fmt_setBundle_8.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_fmt_setBundle_scope_basename.reuse(_jspx_th_fmt_setBundle_8);
        return false;
    }

    /**
     * The test passes whether isConsole holds the string "true" or a Boolean true, because EL
     * coerces both sides to Boolean when one of them is Boolean. The empty check makes an absent
     * attribute fail the test.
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
                out.write("\n        ");
                // Writes the console stylesheet link before the loading-text block, so both appear
                // only in console mode.
                out.write("\n\n\n\n\n<link href=\"/webclient/it360/css/style_it360.css\" rel=\"stylesheet\" type=\"text/css\">\n");
                if (_jspx_meth_bundle_basename_1(_jspx_th_c_if_0, _jspx_page_context))
                    return true;
                out.write("\n\n\n");
                int evalDoAfterBody = _jspx_th_c_if_0.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
        }
        if (_jspx_th_c_if_0.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_c_if_test.reuse(_jspx_th_c_if_0);
        return false;
    }

    /**
     * Opens the Reports bundle just for this block, so its single message is looked up there and
     * not in the session default.
     */
    private boolean _jspx_meth_bundle_basename_1(JspTag _jspx_th_c_if_0, PageContext _jspx_page_context)
                throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  fmt:bundle
        BundleTag _jspx_th_bundle_basename_1 = (BundleTag) _jspx_tagPool_bundle_basename.get(BundleTag.class);
        _jspx_th_bundle_basename_1.setPageContext(_jspx_page_context);
        _jspx_th_bundle_basename_1.setParent((Tag) _jspx_th_c_if_0);
        _jspx_th_bundle_basename_1.setBasename("Reports");
        int _jspx_eval_bundle_basename_1 = _jspx_th_bundle_basename_1.doStartTag();
        if (_jspx_eval_bundle_basename_1 != Tag.SKIP_BODY) {
            if (_jspx_eval_bundle_basename_1 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_bundle_basename_1.setBodyContent((BodyContent) out);
                _jspx_th_bundle_basename_1.doInitBody();
            }
            do {
                // The div's id repeats the message key, and its i18n class marks it for the page
                // scripts; its content is the loading text written below.
                out.write("\n\t<div id=\"opstor.reports.js.scheduler.loading\" class=\"i18n\">\n\t\t");
                if (_jspx_meth_message_key_1(_jspx_th_bundle_basename_1, _jspx_page_context))
                    return true;
                out.write("\n\t</div>\n");
                int evalDoAfterBody = _jspx_th_bundle_basename_1.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_bundle_basename_1 != Tag.EVAL_BODY_INCLUDE)
                _jspx_page_context.popBody();
        }
        if (_jspx_th_bundle_basename_1.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_bundle_basename.reuse(_jspx_th_bundle_basename_1);
        return false;
    }

    /**
     * Reads the scheduler loading text from the enclosing Reports bundle.
     */
    private boolean _jspx_meth_message_key_1(JspTag _jspx_th_bundle_basename_1, PageContext _jspx_page_context)
                throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_message_key_1 = (MessageTag) _jspx_tagPool_message_key.get(MessageTag.class);
        _jspx_th_message_key_1.setPageContext(_jspx_page_context);
        _jspx_th_message_key_1.setParent((Tag) _jspx_th_bundle_basename_1);
        _jspx_th_message_key_1.setKey("opstor.reports.js.scheduler.loading");
        _jspx_th_message_key_1.doStartTag();
        if (_jspx_th_message_key_1.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_message_key.reuse(_jspx_th_message_key_1);
        return false;
    }

    /**
     * Opens the Support bundle around the whole body table. Every message nested below resolves
     * against it unless an inner bundle tag overrides it.
     */
    private boolean _jspx_meth_bundle_basename_2(PageContext _jspx_page_context)
                throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  fmt:bundle
        BundleTag _jspx_th_bundle_basename_2 = (BundleTag) _jspx_tagPool_bundle_basename.get(BundleTag.class);
        _jspx_th_bundle_basename_2.setPageContext(_jspx_page_context);
        _jspx_th_bundle_basename_2.setParent(null);
        _jspx_th_bundle_basename_2.setBasename("Support");
        int _jspx_eval_bundle_basename_2 = _jspx_th_bundle_basename_2.doStartTag();
        if (_jspx_eval_bundle_basename_2 != Tag.SKIP_BODY) {
            if (_jspx_eval_bundle_basename_2 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_bundle_basename_2.setBodyContent((BodyContent) out);
                _jspx_th_bundle_basename_2.doInitBody();
            }
            do {
                // The first table row holds the upload outcome, chosen by the nested choose
                // helper.
                out.write("\n<table>\n<tr><td class=\"rowcontent\">\n  ");
                if (_jspx_meth_c_choose_1(_jspx_th_bundle_basename_2, _jspx_page_context))
                    return true;
                // The close button's value attribute is left open so the localized label can be
                // written inside the quotes.
                out.write("\n\n</td></tr>\n<tr>\n\t  <td colspan=\"2\"  style=\"padding:4px\" align=\"right\" class=\"rowcontent\">\n\t  <INPUT class=\"button\" id=assign2222 title=Assign \n\t  type=button value=\"");
                if (_jspx_meth_message_key_9(_jspx_th_bundle_basename_2, _jspx_page_context))
                    return true;
                out.write("\" \n\t  name=assign222 onClick=\"javascript:window.close()\"></td>\n</tr>\t\t\t   \n</table>\n");
                int evalDoAfterBody = _jspx_th_bundle_basename_2.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_bundle_basename_2 != Tag.EVAL_BODY_INCLUDE)
                _jspx_page_context.popBody();
        }
        if (_jspx_th_bundle_basename_2.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_bundle_basename.reuse(_jspx_th_bundle_basename_2);
        return false;
    }

    /**
     * Picks between the error text and the success text. The two helpers are always called, but
     * only one branch body runs.
     */
    private boolean _jspx_meth_c_choose_1(JspTag _jspx_th_bundle_basename_2, PageContext _jspx_page_context)
                throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  c:choose
        ChooseTag _jspx_th_c_choose_1 = (ChooseTag) _jspx_tagPool_c_choose.get(ChooseTag.class);
        _jspx_th_c_choose_1.setPageContext(_jspx_page_context);
        _jspx_th_c_choose_1.setParent((Tag) _jspx_th_bundle_basename_2);
        int _jspx_eval_c_choose_1 = _jspx_th_c_choose_1.doStartTag();
        if (_jspx_eval_c_choose_1 != Tag.SKIP_BODY) {
            do {
                out.write("\n  ");
                if (_jspx_meth_c_when_8(_jspx_th_c_choose_1, _jspx_page_context))
                    return true;
                out.write("\n  ");
                if (_jspx_meth_c_otherwise_1(_jspx_th_c_choose_1, _jspx_page_context))
                    return true;
                out.write("\n  ");
                int evalDoAfterBody = _jspx_th_c_choose_1.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
        }
        if (_jspx_th_c_choose_1.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_1);
        return false;
    }

    /**
     * The error branch. It matches only when result compares equal to the string "false", so a
     * null or missing result shows the success message.
     */
    private boolean _jspx_meth_c_when_8(JspTag _jspx_th_c_choose_1, PageContext _jspx_page_context)
                throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  c:when
        WhenTag _jspx_th_c_when_8 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
        _jspx_th_c_when_8.setPageContext(_jspx_page_context);
        _jspx_th_c_when_8.setParent((Tag) _jspx_th_c_choose_1);
        _jspx_th_c_when_8.setTest("${result == 'false'}");
        int _jspx_eval_c_when_8 = _jspx_th_c_when_8.doStartTag();
        if (_jspx_eval_c_when_8 != Tag.SKIP_BODY) {
            do {
                out.write("\n\t");
                // The error text is built from three consecutive messages, and the middle one
                // appears only for an oversized file.
                if (_jspx_meth_message_key_2(_jspx_th_c_when_8, _jspx_page_context))
                    return true;
                out.write(' ');
                out.write('\n');
                out.write('\t');
                if (_jspx_meth_c_if_1(_jspx_th_c_when_8, _jspx_page_context))
                    return true;
                out.write(' ');
                out.write('\n');
                out.write('\t');
                if (_jspx_meth_message_key_4(_jspx_th_c_when_8, _jspx_page_context))
                    return true;
                out.write("\n  ");
                int evalDoAfterBody = _jspx_th_c_when_8.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
        }
        if (_jspx_th_c_when_8.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_8);
        return false;
    }

    /**
     * The first part of the upload error text, looked up in the Support bundle from the outer
     * bundle tag.
     */
    private boolean _jspx_meth_message_key_2(JspTag _jspx_th_c_when_8, PageContext _jspx_page_context)
                throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_message_key_2 = (MessageTag) _jspx_tagPool_message_key.get(MessageTag.class);
        _jspx_th_message_key_2.setPageContext(_jspx_page_context);
        _jspx_th_message_key_2.setParent((Tag) _jspx_th_c_when_8);
        _jspx_th_message_key_2.setKey("opstor.support.supportfile.uploaderrmsg1part1");
        _jspx_th_message_key_2.doStartTag();
        if (_jspx_th_message_key_2.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_message_key.reuse(_jspx_th_message_key_2);
        return false;
    }

    /**
     * Adds the second error part only when tooBig is true. A null tooBig makes the comparison
     * false, and a string "true" is coerced to Boolean and passes.
     */
    private boolean _jspx_meth_c_if_1(JspTag _jspx_th_c_when_8, PageContext _jspx_page_context)
                throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  c:if
        IfTag _jspx_th_c_if_1 = (IfTag) _jspx_tagPool_c_if_test.get(IfTag.class);
        _jspx_th_c_if_1.setPageContext(_jspx_page_context);
        _jspx_th_c_if_1.setParent((Tag) _jspx_th_c_when_8);
        _jspx_th_c_if_1.setTest("${tooBig == true}");
        int _jspx_eval_c_if_1 = _jspx_th_c_if_1.doStartTag();
        if (_jspx_eval_c_if_1 != Tag.SKIP_BODY) {
            do {
                out.write(' ');
                out.write('\n');
                out.write('\t');
                out.write('\t');
                if (_jspx_meth_message_key_3(_jspx_th_c_if_1, _jspx_page_context))
                    return true;
                out.write(' ');
                out.write('\n');
                out.write('\t');
                int evalDoAfterBody = _jspx_th_c_if_1.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
        }
        if (_jspx_th_c_if_1.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_c_if_test.reuse(_jspx_th_c_if_1);
        return false;
    }

    /**
     * The second error part, shown only for an oversized upload.
     */
    private boolean _jspx_meth_message_key_3(JspTag _jspx_th_c_if_1, PageContext _jspx_page_context)
                throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_message_key_3 = (MessageTag) _jspx_tagPool_message_key.get(MessageTag.class);
        _jspx_th_message_key_3.setPageContext(_jspx_page_context);
        _jspx_th_message_key_3.setParent((Tag) _jspx_th_c_if_1);
        _jspx_th_message_key_3.setKey("opstor.support.supportfile.uploaderrmsg1part2");
        _jspx_th_message_key_3.doStartTag();
        if (_jspx_th_message_key_3.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_message_key.reuse(_jspx_th_message_key_3);
        return false;
    }

    /**
     * The third error part takes two arguments, supplied by the param tags in its body. Output for
     * the nested param and bundle goes to the buffered body, and the final formatted text is
     * written by the end tag.
     */
    private boolean _jspx_meth_message_key_4(JspTag _jspx_th_c_when_8, PageContext _jspx_page_context)
                throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_message_key_4 = (MessageTag) _jspx_tagPool_message_key.get(MessageTag.class);
        _jspx_th_message_key_4.setPageContext(_jspx_page_context);
        _jspx_th_message_key_4.setParent((Tag) _jspx_th_c_when_8);
        _jspx_th_message_key_4.setKey("opstor.support.supportfile.uploaderrmsg1part3");
        int _jspx_eval_message_key_4 = _jspx_th_message_key_4.doStartTag();
        if (_jspx_eval_message_key_4 != Tag.SKIP_BODY) {
            if (_jspx_eval_message_key_4 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_message_key_4.setBodyContent((BodyContent) out);
                _jspx_th_message_key_4.doInitBody();
            }
            do {
                out.write(" \n\t  ");
                // The first argument, a link to the uploaded file.
                if (_jspx_meth_fmt_param_0(_jspx_th_message_key_4, _jspx_page_context))
                    return true;
                out.write('\n');
                out.write('\t');
                // The second argument comes from inside a nested Rebranding bundle, so it resolves
                // there while this message itself still uses Support.
                if (_jspx_meth_bundle_basename_3(_jspx_th_message_key_4, _jspx_page_context))
                    return true;
                out.write('\n');
                out.write('\t');
                int evalDoAfterBody = _jspx_th_message_key_4.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_message_key_4 != Tag.EVAL_BODY_INCLUDE)
                _jspx_page_context.popBody();
        }
        if (_jspx_th_message_key_4.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_message_key.reuse(_jspx_th_message_key_4);
        return false;
    }

    /**
     * The param's body is buffered, so the anchor markup becomes the argument value rather than
     * page output. For example, with filelink "/dl/a.zip" the argument is the anchor with that
     * href and the text "here".
     */
    private boolean _jspx_meth_fmt_param_0(JspTag _jspx_th_message_key_4, PageContext _jspx_page_context)
                throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  fmt:param
        ParamTag _jspx_th_fmt_param_0 = (ParamTag) _jspx_tagPool_fmt_param.get(ParamTag.class);
        _jspx_th_fmt_param_0.setPageContext(_jspx_page_context);
        _jspx_th_fmt_param_0.setParent((Tag) _jspx_th_message_key_4);
        int _jspx_eval_fmt_param_0 = _jspx_th_fmt_param_0.doStartTag();
        if (_jspx_eval_fmt_param_0 != Tag.SKIP_BODY) {
            if (_jspx_eval_fmt_param_0 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_fmt_param_0.setBodyContent((BodyContent) out);
                _jspx_th_fmt_param_0.doInitBody();
            }
            do {
                out.write("\n\t <a  href=\"");
                if (_jspx_meth_c_out_value_0(_jspx_th_fmt_param_0, _jspx_page_context))
                    return true;
                out.write("\" id=\"filelink\">here</a> \n\t  ");
                int evalDoAfterBody = _jspx_th_fmt_param_0.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_fmt_param_0 != Tag.EVAL_BODY_INCLUDE)
                _jspx_page_context.popBody();
        }
        if (_jspx_th_fmt_param_0.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_fmt_param.reuse(_jspx_th_fmt_param_0);
        return false;
    }

    /**
     * Writes filelink escaped, so a character such as & in the link becomes &amp; inside the href
     * attribute.
     */
    private boolean _jspx_meth_c_out_value_0(JspTag _jspx_th_fmt_param_0, PageContext _jspx_page_context)
                throws Throwable {
        _jspx_page_context.getOut();
        //  c:out
        OutTag _jspx_th_c_out_value_0 = (OutTag) _jspx_tagPool_c_out_value.get(OutTag.class);
        _jspx_th_c_out_value_0.setPageContext(_jspx_page_context);
        _jspx_th_c_out_value_0.setParent((Tag) _jspx_th_fmt_param_0);
        _jspx_th_c_out_value_0.setValue("${filelink}");
        _jspx_th_c_out_value_0.doStartTag();
        if (_jspx_th_c_out_value_0.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_value_0);
        return false;
    }

    /**
     * Switches lookups to the Rebranding bundle for the second argument of the error message. Its
     * own body contains only tags, so nothing visible is written.
     */
    private boolean _jspx_meth_bundle_basename_3(JspTag _jspx_th_message_key_4, PageContext _jspx_page_context)
                throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:bundle
        BundleTag _jspx_th_bundle_basename_3 = (BundleTag) _jspx_tagPool_bundle_basename.get(BundleTag.class);
        _jspx_th_bundle_basename_3.setPageContext(_jspx_page_context);
        _jspx_th_bundle_basename_3.setParent((Tag) _jspx_th_message_key_4);
        _jspx_th_bundle_basename_3.setBasename("Rebranding");
        int _jspx_eval_bundle_basename_3 = _jspx_th_bundle_basename_3.doStartTag();
        if (_jspx_eval_bundle_basename_3 != Tag.SKIP_BODY) {
            if (_jspx_eval_bundle_basename_3 != Tag.EVAL_BODY_INCLUDE) {
                // The pushed BodyContent is handed straight to the tag, because this body writes
                // no literal text that would need a local writer.
                _jspx_th_bundle_basename_3.setBodyContent((BodyContent) _jspx_page_context.pushBody());
                _jspx_th_bundle_basename_3.doInitBody();
            }
            do {
                if (_jspx_meth_param_1(_jspx_th_bundle_basename_3, _jspx_page_context))
                    return true;
                int evalDoAfterBody = _jspx_th_bundle_basename_3.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_bundle_basename_3 != Tag.EVAL_BODY_INCLUDE)
                _jspx_page_context.popBody();
        }
        if (_jspx_th_bundle_basename_3.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_bundle_basename.reuse(_jspx_th_bundle_basename_3);
        return false;
    }

    /**
     * Its direct parent is a bundle tag, but the param attaches its value to the nearest enclosing
     * message tag found by walking up the parent chain, making it the error message's second
     * argument.
     */
    private boolean _jspx_meth_param_1(JspTag _jspx_th_bundle_basename_3, PageContext _jspx_page_context)
                throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:param
        ParamTag _jspx_th_param_1 = (ParamTag) _jspx_tagPool_fmt_param.get(ParamTag.class);
        _jspx_th_param_1.setPageContext(_jspx_page_context);
        _jspx_th_param_1.setParent((Tag) _jspx_th_bundle_basename_3);
        int _jspx_eval_param_1 = _jspx_th_param_1.doStartTag();
        if (_jspx_eval_param_1 != Tag.SKIP_BODY) {
            if (_jspx_eval_param_1 != Tag.EVAL_BODY_INCLUDE) {
                _jspx_th_param_1.setBodyContent((BodyContent) _jspx_page_context.pushBody());
                _jspx_th_param_1.doInitBody();
            }
            do {
                if (_jspx_meth_message_key_5(_jspx_th_param_1, _jspx_page_context))
                    return true;
                int evalDoAfterBody = _jspx_th_param_1.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_param_1 != Tag.EVAL_BODY_INCLUDE)
                _jspx_page_context.popBody();
        }
        if (_jspx_th_param_1.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_fmt_param.reuse(_jspx_th_param_1);
        return false;
    }

    /**
     * Its text becomes the body of the surrounding param, and so the second error argument. It is
     * looked up in Rebranding, the nearest enclosing bundle.
     */
    private boolean _jspx_meth_message_key_5(JspTag _jspx_th_param_1, PageContext _jspx_page_context)
                throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_message_key_5 = (MessageTag) _jspx_tagPool_message_key.get(MessageTag.class);
        _jspx_th_message_key_5.setPageContext(_jspx_page_context);
        _jspx_th_message_key_5.setParent((Tag) _jspx_th_param_1);
        _jspx_th_message_key_5.setKey("opstor.rebrand.supportfile.waitmsg4");
        _jspx_th_message_key_5.doStartTag();
        if (_jspx_th_message_key_5.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_message_key.reuse(_jspx_th_message_key_5);
        return false;
    }

    /**
     * The success branch, taken whenever the error test did not pass.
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
                out.write("\n    ");
                if (_jspx_meth_message_key_6(_jspx_th_c_otherwise_1, _jspx_page_context))
                    return true;
                out.write("\n  ");
                int evalDoAfterBody = _jspx_th_c_otherwise_1.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
        }
        if (_jspx_th_c_otherwise_1.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_c_otherwise.reuse(_jspx_th_c_otherwise_1);
        return false;
    }

    /**
     * The success message with two arguments, both looked up in a nested Rebranding bundle. The
     * body is buffered, so only the formatted message reaches the page.
     */
    private boolean _jspx_meth_message_key_6(JspTag _jspx_th_c_otherwise_1, PageContext _jspx_page_context)
                throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_message_key_6 = (MessageTag) _jspx_tagPool_message_key.get(MessageTag.class);
        _jspx_th_message_key_6.setPageContext(_jspx_page_context);
        _jspx_th_message_key_6.setParent((Tag) _jspx_th_c_otherwise_1);
        _jspx_th_message_key_6.setKey("opstor.support.supportfile.uploadsuccess");
        int _jspx_eval_message_key_6 = _jspx_th_message_key_6.doStartTag();
        if (_jspx_eval_message_key_6 != Tag.SKIP_BODY) {
            if (_jspx_eval_message_key_6 != Tag.EVAL_BODY_INCLUDE) {
                _jspx_th_message_key_6.setBodyContent((BodyContent) _jspx_page_context.pushBody());
                _jspx_th_message_key_6.doInitBody();
            }
            do {
                // The nested bundle supplies both arguments, so they resolve against Rebranding
                // while the key itself resolves against the outer Support bundle.
                if (_jspx_meth_bundle_basename_4(_jspx_th_message_key_6, _jspx_page_context))
                    return true;
                int evalDoAfterBody = _jspx_th_message_key_6.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_message_key_6 != Tag.EVAL_BODY_INCLUDE)
                _jspx_page_context.popBody();
        }
        if (_jspx_th_message_key_6.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_message_key.reuse(_jspx_th_message_key_6);
        return false;
    }

    /**
     * Holds the two param tags for the success message. The whitespace it writes goes into
     * buffered body content, not into the visible page.
     */
    private boolean _jspx_meth_bundle_basename_4(JspTag _jspx_th_message_key_6, PageContext _jspx_page_context)
                throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  fmt:bundle
        BundleTag _jspx_th_bundle_basename_4 = (BundleTag) _jspx_tagPool_bundle_basename.get(BundleTag.class);
        _jspx_th_bundle_basename_4.setPageContext(_jspx_page_context);
        _jspx_th_bundle_basename_4.setParent((Tag) _jspx_th_message_key_6);
        _jspx_th_bundle_basename_4.setBasename("Rebranding");
        int _jspx_eval_bundle_basename_4 = _jspx_th_bundle_basename_4.doStartTag();
        if (_jspx_eval_bundle_basename_4 != Tag.SKIP_BODY) {
            if (_jspx_eval_bundle_basename_4 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_bundle_basename_4.setBodyContent((BodyContent) out);
                _jspx_th_bundle_basename_4.doInitBody();
            }
            do {
                out.write('\n');
                out.write('\t');
                // The order matters: the first param fills placeholder 0 and the second fills
                // placeholder 1 of the success message.
                if (_jspx_meth_param_2(_jspx_th_bundle_basename_4, _jspx_page_context))
                    return true;
                out.write('\n');
                out.write('\t');
                if (_jspx_meth_param_3(_jspx_th_bundle_basename_4, _jspx_page_context))
                    return true;
                int evalDoAfterBody = _jspx_th_bundle_basename_4.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_bundle_basename_4 != Tag.EVAL_BODY_INCLUDE)
                _jspx_page_context.popBody();
        }
        if (_jspx_th_bundle_basename_4.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_bundle_basename.reuse(_jspx_th_bundle_basename_4);
        return false;
    }

    /**
     * Becomes argument 0 of the success message by walking up from this bundle to the enclosing
     * message tag.
     */
    private boolean _jspx_meth_param_2(JspTag _jspx_th_bundle_basename_4, PageContext _jspx_page_context)
                throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:param
        ParamTag _jspx_th_param_2 = (ParamTag) _jspx_tagPool_fmt_param.get(ParamTag.class);
        _jspx_th_param_2.setPageContext(_jspx_page_context);
        _jspx_th_param_2.setParent((Tag) _jspx_th_bundle_basename_4);
        int _jspx_eval_param_2 = _jspx_th_param_2.doStartTag();
        if (_jspx_eval_param_2 != Tag.SKIP_BODY) {
            if (_jspx_eval_param_2 != Tag.EVAL_BODY_INCLUDE) {
                _jspx_th_param_2.setBodyContent((BodyContent) _jspx_page_context.pushBody());
                _jspx_th_param_2.doInitBody();
            }
            do {
                if (_jspx_meth_message_key_7(_jspx_th_param_2, _jspx_page_context))
                    return true;
                int evalDoAfterBody = _jspx_th_param_2.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_param_2 != Tag.EVAL_BODY_INCLUDE)
                _jspx_page_context.popBody();
        }
        if (_jspx_th_param_2.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_fmt_param.reuse(_jspx_th_param_2);
        return false;
    }

    /**
     * The same key as the second error argument, reused here as the first success argument.
     */
    private boolean _jspx_meth_message_key_7(JspTag _jspx_th_param_2, PageContext _jspx_page_context)
                throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_message_key_7 = (MessageTag) _jspx_tagPool_message_key.get(MessageTag.class);
        _jspx_th_message_key_7.setPageContext(_jspx_page_context);
        _jspx_th_message_key_7.setParent((Tag) _jspx_th_param_2);
        _jspx_th_message_key_7.setKey("opstor.rebrand.supportfile.waitmsg4");
        _jspx_th_message_key_7.doStartTag();
        if (_jspx_th_message_key_7.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_message_key.reuse(_jspx_th_message_key_7);
        return false;
    }

    /**
     * Becomes argument 1 of the success message.
     */
    private boolean _jspx_meth_param_3(JspTag _jspx_th_bundle_basename_4, PageContext _jspx_page_context)
                throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:param
        ParamTag _jspx_th_param_3 = (ParamTag) _jspx_tagPool_fmt_param.get(ParamTag.class);
        _jspx_th_param_3.setPageContext(_jspx_page_context);
        _jspx_th_param_3.setParent((Tag) _jspx_th_bundle_basename_4);
        int _jspx_eval_param_3 = _jspx_th_param_3.doStartTag();
        if (_jspx_eval_param_3 != Tag.SKIP_BODY) {
            if (_jspx_eval_param_3 != Tag.EVAL_BODY_INCLUDE) {
                _jspx_th_param_3.setBodyContent((BodyContent) _jspx_page_context.pushBody());
                _jspx_th_param_3.doInitBody();
            }
            do {
                if (_jspx_meth_message_key_8(_jspx_th_param_3, _jspx_page_context))
                    return true;
                int evalDoAfterBody = _jspx_th_param_3.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_param_3 != Tag.EVAL_BODY_INCLUDE)
                _jspx_page_context.popBody();
        }
        if (_jspx_th_param_3.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_fmt_param.reuse(_jspx_th_param_3);
        return false;
    }

    /**
     * The product name, looked up in Rebranding and used as the second success argument.
     */
    private boolean _jspx_meth_message_key_8(JspTag _jspx_th_param_3, PageContext _jspx_page_context)
                throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_message_key_8 = (MessageTag) _jspx_tagPool_message_key.get(MessageTag.class);
        _jspx_th_message_key_8.setPageContext(_jspx_page_context);
        _jspx_th_message_key_8.setParent((Tag) _jspx_th_param_3);
        _jspx_th_message_key_8.setKey("opstor.rebrand.productname");
        _jspx_th_message_key_8.doStartTag();
        if (_jspx_th_message_key_8.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_message_key.reuse(_jspx_th_message_key_8);
        return false;
    }

    /**
     * The label for the close button, looked up in the Support bundle and written into the quoted
     * value attribute.
     */
    private boolean _jspx_meth_message_key_9(JspTag _jspx_th_bundle_basename_2, PageContext _jspx_page_context)
                throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_message_key_9 = (MessageTag) _jspx_tagPool_message_key.get(MessageTag.class);
        _jspx_th_message_key_9.setPageContext(_jspx_page_context);
        _jspx_th_message_key_9.setParent((Tag) _jspx_th_bundle_basename_2);
        _jspx_th_message_key_9.setKey("opstor.support.supportfile.closewindow");
        _jspx_th_message_key_9.doStartTag();
        if (_jspx_th_message_key_9.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_message_key.reuse(_jspx_th_message_key_9);
        return false;
    }
}
