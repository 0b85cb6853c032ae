/*
 * Renders the reports main page as HTML: a head that loads five script files, then a body filled
 * by an fmt:bundle tag over the "Reports" resource bundle. Inside that bundle, six div elements
 * with class "i18n" each get one localized message, and each div's id is the same string as the
 * message key it holds. Tag handlers come from two pools that _jspInit creates and _jspDestroy
 * releases, and a handler goes back to its pool only when its tag ends normally. Every rendering
 * method returns true when a tag asks to skip the rest of the page, and _jspService stops writing
 * when that signal reaches it.
 */
package org.apache.jsp.webclient.reports.jsp;

import java.io.IOException;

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

public final class reports_005fmain_jsp extends HttpJspBase
    implements JspSourceDependent {

    private static java.util.Vector _jspx_dependants;

    /**
     * Pool that supplies BundleTag handlers for the single fmt:bundle use with a basename
     * attribute.
     */
    private TagHandlerPool _005fjspx_005ftagPool_005ffmt_005fbundle_0026_005fbasename;
    /**
     * Pool that supplies MessageTag handlers; all six message methods borrow from and return to
     * this one pool.
     */
    private TagHandlerPool _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey;

    public java.util.List getDependants() {
        return _jspx_dependants;
    }

    /**
     * Both pools must exist before any request reaches _jspService, because the rendering methods
     * call get and reuse on them.
     */
    public void _jspInit() {
        _005fjspx_005ftagPool_005ffmt_005fbundle_0026_005fbasename = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey = TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    /**
     * Releases whatever handlers the pools still hold; the pools are not used again after this.
     */
    public void _jspDestroy() {
        _005fjspx_005ftagPool_005ffmt_005fbundle_0026_005fbasename.release();
        _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.release();
    }

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
          throws IOException, ServletException {

        JspFactory _jspxFactory = null;
        javax.servlet.jsp.PageContext pageContext = null;
        HttpSession session = null;
        ServletContext application = null;
        ServletConfig config = null;
        JspWriter out = null;
        Object page = this;
        JspWriter _jspx_out = null;
        PageContext _jspx_page_context = null;


        try {
            _jspxFactory = JspFactory.getDefaultFactory();
            // The content type is set before the page context and its writer are obtained.
            response.setContentType("text/html");
            // Arguments mean no error page URL, a session is required, an 8192-byte output buffer,
            // and auto-flush on.
            pageContext = _jspxFactory.getPageContext(this, request, response,
        			null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

      out.write("\n\n\n<html>\n<head>\n<script type=\"text/javascript\" src=\"/webclient/common/js/ajaxutil.js\"></script>\n<script type=\"text/javascript\" src=\"/webclient/reports/js/reports.js\"></script>\n<script type=\"text/javascript\" src=\"/webclient/common/js/popupdialog.js\"></script>\n<script type=\"text/javascript\" src=\"/webclient/common/js/commonutils.js\"></script>\n<script type=\"text/javascript\" src=\"/webclient/common/js/listrowselection.js\"></script>\n</head>\n\n<body id=\"maindiv\" >\n\n");
      // A true result means a tag returned SKIP_PAGE, so the closing body tag is not written; the
      // finally block still releases the page context.
      if (_jspx_meth_fmt_005fbundle_005f0(_jspx_page_context))
        return;
      out.write("\n</body>\n");
    } catch (Throwable t) {
      // SkipPageException is a normal request to abandon the page, so it is swallowed without
      // error handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // Discards output still in the buffer so an error page does not follow half-written HTML;
        // output already flushed past the 8192-byte buffer cannot be taken back.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        // Any other throwable goes to the page context, which forwards or reports it.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early return and exceptions, so the page context is
      // always released if a factory was obtained.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Drives the fmt:bundle tag through the standard tag lifecycle and renders its body of six
   * localized divs; returns true only when the page must stop.
   */
  private boolean _jspx_meth_fmt_005fbundle_005f0(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:bundle
    org.apache.taglibs.standard.tag.el.fmt.BundleTag _jspx_th_fmt_005fbundle_005f0 = (org.apache.taglibs.standard.tag.el.fmt.BundleTag) _005fjspx_005ftagPool_005ffmt_005fbundle_0026_005fbasename.get(org.apache.taglibs.standard.tag.el.fmt.BundleTag.class);
    _jspx_th_fmt_005fbundle_005f0.setPageContext(_jspx_page_context);
    // A null parent marks this as a top-level tag with no enclosing handler.
    _jspx_th_fmt_005fbundle_005f0.setParent(null);
    _jspx_th_fmt_005fbundle_005f0.setBasename("Reports");
    // doStartTag chooses the body mode: SKIP_BODY skips the body, EVAL_BODY_INCLUDE writes it
    // straight to the page writer, and any other value buffers it in a BodyContent.
    int _jspx_eval_fmt_005fbundle_005f0 = _jspx_th_fmt_005fbundle_005f0.doStartTag();
    if (_jspx_eval_fmt_005fbundle_005f0 != Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_005fbundle_005f0 != BodyTag.EVAL_BODY_INCLUDE) {
        // pushBody swaps the page context's writer, so every write in the loop below, including
        // output from nested message tags, lands in the BodyContent until popBody restores it.
        out = _jspx_page_context.pushBody();
        _jspx_th_fmt_005fbundle_005f0.setBodyContent((BodyContent) out);
        _jspx_th_fmt_005fbundle_005f0.doInitBody();
      }
      // The body is written once, and again each time doAfterBody returns EVAL_BODY_AGAIN.
      do {
        out.write("\n\n<div id=\"opstor.reports.js.scheduler.schedulername.alert\" class=\"i18n\">");
        // The bundle handler is passed as parent so the message tag can find the enclosing
        // bundle's localization context.
        if (_jspx_meth_fmt_005fmessage_005f0(_jspx_th_fmt_005fbundle_005f0, _jspx_page_context))
          return true;
        out.write("</div>\n<div id=\"opstor.reports.js.scheduler.schedulerpopup.alert\" class=\"i18n\">");
        if (_jspx_meth_fmt_005fmessage_005f1(_jspx_th_fmt_005fbundle_005f0, _jspx_page_context))
          return true;
        out.write("</div>\n<div id=\"opstor.reports.js.scheduler.loading\" class=\"i18n\">");
        if (_jspx_meth_fmt_005fmessage_005f2(_jspx_th_fmt_005fbundle_005f0, _jspx_page_context))
          return true;
        out.write("</div>\n<div id=\"opstor.reports.timespandialogui.from.empty\" class=\"i18n\">\n\t");
        if (_jspx_meth_fmt_005fmessage_005f3(_jspx_th_fmt_005fbundle_005f0, _jspx_page_context))
          return true;
        out.write("\n</div>\n<div id=\"opstor.reports.timespandialogui.to.empty\" class=\"i18n\">\n\t");
        if (_jspx_meth_fmt_005fmessage_005f4(_jspx_th_fmt_005fbundle_005f0, _jspx_page_context))
          return true;
        out.write("\n</div>\n<div id=\"webclient.reports.aag.performance.invalidtimeperiod\" class=\"i18n\">\n\t");
        if (_jspx_meth_fmt_005fmessage_005f5(_jspx_th_fmt_005fbundle_005f0, _jspx_page_context))
          return true;
        out.write("\n</div>\n\n");
        int evalDoAfterBody = _jspx_th_fmt_005fbundle_005f0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      // Undoes the pushBody from above only in the buffered case, because EVAL_BODY_INCLUDE never
      // pushed a writer.
      if (_jspx_eval_fmt_005fbundle_005f0 != BodyTag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    // On SKIP_PAGE the handler is not returned to the pool and the caller stops rendering.
    if (_jspx_th_fmt_005fbundle_005f0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    // Returns the handler to the pool only after a normal end.
    _005fjspx_005ftagPool_005ffmt_005fbundle_0026_005fbasename.reuse(_jspx_th_fmt_005fbundle_005f0);
    return false;
  }

  /**
   * Writes the message for one key inside the bundle; the parent arrives as JspTag and is cast to
   * Tag because setParent takes a Tag.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f0(JspTag _jspx_th_fmt_005fbundle_005f0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_005fmessage_005f0 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_005fmessage_005f0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f0.setParent( (Tag) _jspx_th_fmt_005fbundle_005f0);
    // The key matches the id of the div this message is written into.
    _jspx_th_fmt_005fmessage_005f0.setKey("opstor.reports.js.scheduler.schedulername.alert");
    // The tag has no body, so the doStartTag result is not needed; the lookup and output happen in
    // doEndTag.
    _jspx_th_fmt_005fmessage_005f0.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    // Handler goes back to the shared message pool for the next message method or request.
    _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f0);
    return false;
  }

  /**
   * Fills the second div; it follows the same lifecycle as the first message method and differs
   * only in its key.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f1(JspTag _jspx_th_fmt_005fbundle_005f0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_005fmessage_005f1 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_005fmessage_005f1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f1.setParent( (Tag) _jspx_th_fmt_005fbundle_005f0);
    // Key for the scheduler popup alert text, matching the second div's id.
    _jspx_th_fmt_005fmessage_005f1.setKey("opstor.reports.js.scheduler.schedulerpopup.alert");
    _jspx_th_fmt_005fmessage_005f1.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f1);
    return false;
  }

  /**
   * Fills the third div with the same lifecycle, using the loading key.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f2(JspTag _jspx_th_fmt_005fbundle_005f0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_005fmessage_005f2 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_005fmessage_005f2.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f2.setParent( (Tag) _jspx_th_fmt_005fbundle_005f0);
    _jspx_th_fmt_005fmessage_005f2.setKey("opstor.reports.js.scheduler.loading");
    _jspx_th_fmt_005fmessage_005f2.doStartTag();
    // A SKIP_PAGE from this tag makes the bundle method return true and abandon the remaining
    // divs.
    if (_jspx_th_fmt_005fmessage_005f2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f2);
    return false;
  }

  /**
   * Fills the fourth div, which is written with a newline and tab around the message.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f3(JspTag _jspx_th_fmt_005fbundle_005f0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_005fmessage_005f3 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_005fmessage_005f3.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f3.setParent( (Tag) _jspx_th_fmt_005fbundle_005f0);
    // Key for the "from" field empty message of the time span dialog, matching the div id.
    _jspx_th_fmt_005fmessage_005f3.setKey("opstor.reports.timespandialogui.from.empty");
    _jspx_th_fmt_005fmessage_005f3.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f3.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f3);
    return false;
  }

  /**
   * Fills the fifth div, paired with the fourth for the "to" field.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f4(JspTag _jspx_th_fmt_005fbundle_005f0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_005fmessage_005f4 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_005fmessage_005f4.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f4.setParent( (Tag) _jspx_th_fmt_005fbundle_005f0);
    _jspx_th_fmt_005fmessage_005f4.setKey("opstor.reports.timespandialogui.to.empty");
    _jspx_th_fmt_005fmessage_005f4.doStartTag();
    // As in the other message methods, the handler is not returned to the pool when the page is
    // skipped.
    if (_jspx_th_fmt_005fmessage_005f4.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f4);
    return false;
  }

  /**
   * Fills the sixth and last div, whose key uses a different prefix from the other five.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f5(JspTag _jspx_th_fmt_005fbundle_005f0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_005fmessage_005f5 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_005fmessage_005f5.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f5.setParent( (Tag) _jspx_th_fmt_005fbundle_005f0);
    _jspx_th_fmt_005fmessage_005f5.setKey("webclient.reports.aag.performance.invalidtimeperiod");
    _jspx_th_fmt_005fmessage_005f5.doStartTag();
    // This is the last message in the bundle body; after it returns false the bundle method calls
    // doAfterBody.
    if (_jspx_th_fmt_005fmessage_005f5.doEndTag() == Tag.SKIP_PAGE)
      return true;
    // Returning the handler here lets later requests reuse it instead of creating a new
    // MessageTag.
    _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f5);
    return false;
  }
}
