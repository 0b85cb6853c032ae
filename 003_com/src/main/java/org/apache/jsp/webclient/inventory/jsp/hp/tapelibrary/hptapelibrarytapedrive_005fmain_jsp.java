/*
 * Renders a device detail page for a library tape drive as HTML, with the request's "name"
 * parameter identifying the drive. _jspInit creates one tag-handler pool for each kind of tag
 * used, and _jspDestroy releases them. For each request, _jspService writes the static markup and
 * calls the private handle methods in page order: a refresh META tag, a heading from
 * resource-bundle messages, an info panel laid out by Tiles inserts, then an alarms section. Each
 * handle method takes a handler from its pool, runs its start/body/end cycle and returns it to the
 * pool. Each handle method returns true when a tag ends the page, and every caller then stops at
 * once.
 */
package org.apache.jsp.webclient.inventory.jsp.hp.tapelibrary;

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

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

/**
 * Servlet for one page, run by the Jasper runtime; HttpJspBase routes requests to _jspService, and
 * getDependants reports the files the page relies on.
 */
public final class hptapelibrarytapedrive_005fmain_jsp extends HttpJspBase
  implements JspSourceDependent
{

  /**
   * List returned by getDependants; the container can use it to see which files this page relies
   * on.
   */
  private static Vector dependants;

  /**
   * Each pool hands out and takes back handlers of one tag kind with one attribute set, so
   * handlers are reused across requests rather than built for each tag use; for example, both
   * c:choose tags share chooseTagPool.
   */
  private TagHandlerPool chooseTagPool;
  /**
   * Serves both c:when handlers, handleWhen0 and handleWhen1.
   */
  private TagHandlerPool whenTestTagPool;
  /**
   * Serves all four c:out handlers, handleOut0 to handleOut3.
   */
  private TagHandlerPool outValueTagPool;
  private TagHandlerPool otherwiseTagPool;
  /**
   * Serves the single fmt:bundle handler in handleBundle0.
   */
  private TagHandlerPool bundleBasenameTagPool;
  /**
   * Serves all four fmt:message handlers, handleMessage0 to handleMessage3.
   */
  private TagHandlerPool messageKeyTagPool;
  /**
   * Serves all five tiles:insert handlers, handleInsert0 to handleInsert4.
   */
  private TagHandlerPool insertAttributeTagPool;

  public List getDependants() {
    return dependants;
  }

  /**
   * Must run before any request reaches _jspService, because every handle method calls get on
   * these pools; each pool is built from this servlet's config.
   */
  public void _jspInit() {
    chooseTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    whenTestTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    outValueTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    otherwiseTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    bundleBasenameTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    messageKeyTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    insertAttributeTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the handlers held by each pool when the servlet is taken out of service; no request
   * may use the pools after this.
   */
  public void _jspDestroy() {
    chooseTagPool.release();
    whenTestTagPool.release();
    outValueTagPool.release();
    otherwiseTagPool.release();
    bundleBasenameTagPool.release();
    messageKeyTagPool.release();
    insertAttributeTagPool.release();
  }

  /**
   * Writes the page top to bottom; the order of the write calls and handler calls is the order of
   * the HTML, so moving a call moves its output. A handle method that returns true means a tag
   * asked to skip the rest of the page, so this method returns without writing anything more.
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
      _jspxFactory = JspFactory.getDefaultFactory();
      // The content type is set before the page context is created, so it is in place before the
      // writer is obtained.
      response.setContentType("text/html");
      // Arguments: no error page URL, the page takes part in a session, an 8192-character output
      // buffer, and the buffer flushes itself when full.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // The first c:choose emits exactly one META refresh tag, chosen by whether a refresh
      // interval is set.
      out.write("<!--$Id$-->\n\n\n\n");
      if (handleChoose0(_jspx_page_context)) {
	return;
      }

      // After the script include, the bundle handler writes the heading cell of the first row.
      out.write("\n\n<script language=\"javascript\" type=\"text/javascript\" src=\"/webclient/inventory/js/showurl.js\"></script>\n<table width=\"100%\" border=\"0\">\n<tr>\n\t");
      if (handleBundle0(_jspx_page_context)) {
	return;
      }

      // The second c:choose fills the bordered panel with one of two two-column layouts.
      out.write("\n</tr>\n<tr>\n<td valign=\"top\">\n    <table  class=\"steel_border\" width=\"100%\" cellpadding=\"0\" cellspacing=\"0\">\n      <tr><td>\n");
      if (handleChoose1(_jspx_page_context)) {
	return;
      }

      // Title for the alarms section, looked up with no enclosing bundle.
      out.write("\n</td>\n</tr>\n</table></td>\n\n\n   </tr>\n   <tr>\n      <td colspan=\"2\" valign=\"top\">\n      <table width=\"100%\" border=\"0\">\n      <tr>\n      <td class=\"bottomborder\">");
      if (handleMessage3(_jspx_page_context)) {
	return;
      }

      // The alarms content comes from the "device_alarms" Tiles attribute.
      out.write(" </td>\n      </tr>\n      <tr>\n      <td>\n      \t");
      if (handleInsert4(_jspx_page_context)) {
	return;
      }

      out.write("\n      </td>\n   </tr>\n   </table>\n   </td>\n   </tr>\n</table>\n");
    } catch (Throwable t) {
      if (!(t instanceof SkipPageException)){
        // Output still in the buffer is discarded so partial HTML is not sent ahead of the error
        // handling; a writer with buffer size 0 has nothing to clear.
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        // Hands the throwable to the page context; with no error page URL given above, the page
        // context handles it without forwarding to a dedicated error page.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including the early returns after a handle method returns true, so the
      // page context is always given back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Top-level c:choose, so it has no parent; its body calls the c:when and c:otherwise handlers,
   * which find this tag through setParent so that only the first branch whose condition holds
   * writes its body.
   */
  private boolean handleChoose0(PageContext pageContext)
	throws Throwable {
    JspWriter out = pageContext.getOut();
    //  c:choose
    org.apache.taglibs.standard.tag.common.core.ChooseTag _ptjsp_iter_chooseelement_0 = (org.apache.taglibs.standard.tag.common.core.ChooseTag) chooseTagPool.get(org.apache.taglibs.standard.tag.common.core.ChooseTag.class);
    _ptjsp_iter_chooseelement_0.setPageContext(pageContext);
    _ptjsp_iter_chooseelement_0.setParent(null);
    int evalDoAfterBody;
    int _jspx_eval_c_choose_0 = _ptjsp_iter_chooseelement_0.doStartTag();
    // The body runs unless doStartTag returns SKIP_BODY, and the do-while repeats it for as long
    // as doAfterBody returns EVAL_BODY_AGAIN.
    if (_jspx_eval_c_choose_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write("\n   ");
        if (handleWhen0(_ptjsp_iter_chooseelement_0, pageContext)) return true;
        out.write("\n   ");
        if (handleOtherwise0(_ptjsp_iter_chooseelement_0, pageContext)) return true;
        out.write('\n');
        evalDoAfterBody = _ptjsp_iter_chooseelement_0.doAfterBody();
      } while (evalDoAfterBody == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
    }
    // SKIP_PAGE is passed upward as true; the handler is then not put back into the pool, so reuse
    // happens only after a normal end.
    if (_ptjsp_iter_chooseelement_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    chooseTagPool.reuse(_ptjsp_iter_chooseelement_0);
    return false;
  }

  /**
   * Writes a META refresh whose interval is the "refreshinterval" scoped variable and whose target
   * URL reloads the device-info page for the same drive name. With refreshinterval=300 and
   * name=drive1, the CONTENT value becomes "300;URL=...deviceInfoPage&name=drive1".
   */
  private boolean handleWhen0(JspTag _parent, PageContext pageContext)
	throws Throwable {
    JspWriter out = pageContext.getOut();
    //  c:when
    org.apache.taglibs.standard.tag.el.core.WhenTag _ptjsp_iter_whenelement_1 = (org.apache.taglibs.standard.tag.el.core.WhenTag) whenTestTagPool.get(org.apache.taglibs.standard.tag.el.core.WhenTag.class);
    _ptjsp_iter_whenelement_1.setPageContext(pageContext);
    _ptjsp_iter_whenelement_1.setParent( (javax.servlet.jsp.tagext.Tag) _parent);
    // The test holds only when refreshinterval is found in some scope and is neither null nor an
    // empty string; otherwise handleOtherwise0 supplies the tag.
    _ptjsp_iter_whenelement_1.setTest("${!empty refreshinterval && refreshinterval !=\"\"}");
    int evalDoAfterBody;
    int _jspx_eval_c_when_1 = _ptjsp_iter_whenelement_1.doStartTag();
    if (_jspx_eval_c_when_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write("\n       <META HTTP-EQUIV=\"refresh\" CONTENT=\"");
        if (handleOut0(_ptjsp_iter_whenelement_1, pageContext)) return true;
        out.write(";URL=/hptapelibrarydrive.do?method=deviceInfoPage&name=");
        if (handleOut1(_ptjsp_iter_whenelement_1, pageContext)) return true;
        out.write("\" >\n   ");
        evalDoAfterBody = _ptjsp_iter_whenelement_1.doAfterBody();
      } while (evalDoAfterBody == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
    }
    if (_ptjsp_iter_whenelement_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    whenTestTagPool.reuse(_ptjsp_iter_whenelement_1);
    return false;
  }

  /**
   * Prints the value of refreshinterval as the interval part of the META CONTENT value; the getOut
   * result is not needed because the tag writes through the page context.
   */
  private boolean handleOut0(JspTag _parent, PageContext pageContext)
	throws Throwable {
    pageContext.getOut();
    //  c:out
    org.apache.taglibs.standard.tag.el.core.OutTag _ptjsp_iter_outelement_2 = (org.apache.taglibs.standard.tag.el.core.OutTag) outValueTagPool.get(org.apache.taglibs.standard.tag.el.core.OutTag.class);
    _ptjsp_iter_outelement_2.setPageContext(pageContext);
    _ptjsp_iter_outelement_2.setParent( (javax.servlet.jsp.tagext.Tag) _parent);
    _ptjsp_iter_outelement_2.setValue("${refreshinterval}");
    _ptjsp_iter_outelement_2.doStartTag();
    if (_ptjsp_iter_outelement_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    outValueTagPool.reuse(_ptjsp_iter_outelement_2);
    return false;
  }

  /**
   * Prints the request parameter "name" after the name= in the refresh URL; if the parameter is
   * missing, the URL ends with an empty value.
   */
  private boolean handleOut1(JspTag _parent, PageContext pageContext)
	throws Throwable {
    pageContext.getOut();
    //  c:out
    org.apache.taglibs.standard.tag.el.core.OutTag _ptjsp_iter_outelement_3 = (org.apache.taglibs.standard.tag.el.core.OutTag) outValueTagPool.get(org.apache.taglibs.standard.tag.el.core.OutTag.class);
    _ptjsp_iter_outelement_3.setPageContext(pageContext);
    _ptjsp_iter_outelement_3.setParent( (javax.servlet.jsp.tagext.Tag) _parent);
    _ptjsp_iter_outelement_3.setValue("${param.name}");
    _ptjsp_iter_outelement_3.doStartTag();
    if (_ptjsp_iter_outelement_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    outValueTagPool.reuse(_ptjsp_iter_outelement_3);
    return false;
  }

  /**
   * Runs only when handleWhen0's test fails; writes the same refresh URL with a fixed interval of
   * -1 instead of a configured value.
   */
  private boolean handleOtherwise0(JspTag _parent, PageContext pageContext)
	throws Throwable {
    JspWriter out = pageContext.getOut();
    //  c:otherwise
    org.apache.taglibs.standard.tag.common.core.OtherwiseTag _ptjsp_iter_otherwiseelement_2 = (org.apache.taglibs.standard.tag.common.core.OtherwiseTag) otherwiseTagPool.get(org.apache.taglibs.standard.tag.common.core.OtherwiseTag.class);
    _ptjsp_iter_otherwiseelement_2.setPageContext(pageContext);
    _ptjsp_iter_otherwiseelement_2.setParent( (javax.servlet.jsp.tagext.Tag) _parent);
    int evalDoAfterBody;
    int _jspx_eval_c_otherwise_2 = _ptjsp_iter_otherwiseelement_2.doStartTag();
    if (_jspx_eval_c_otherwise_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write("\n       <META HTTP-EQUIV=\"refresh\" CONTENT=\"-1;URL=/hptapelibrarydrive.do?method=deviceInfoPage&name=");
        if (handleOut2(_ptjsp_iter_otherwiseelement_2, pageContext)) return true;
        out.write("\">\n   ");
        evalDoAfterBody = _ptjsp_iter_otherwiseelement_2.doAfterBody();
      } while (evalDoAfterBody == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
    }
    if (_ptjsp_iter_otherwiseelement_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    otherwiseTagPool.reuse(_ptjsp_iter_otherwiseelement_2);
    return false;
  }

  /**
   * Prints the request parameter "name" for the refresh URL in the otherwise branch.
   */
  private boolean handleOut2(JspTag _parent, PageContext pageContext)
	throws Throwable {
    pageContext.getOut();
    //  c:out
    org.apache.taglibs.standard.tag.el.core.OutTag _ptjsp_iter_outelement_4 = (org.apache.taglibs.standard.tag.el.core.OutTag) outValueTagPool.get(org.apache.taglibs.standard.tag.el.core.OutTag.class);
    _ptjsp_iter_outelement_4.setPageContext(pageContext);
    _ptjsp_iter_outelement_4.setParent( (javax.servlet.jsp.tagext.Tag) _parent);
    _ptjsp_iter_outelement_4.setValue("${param.name}");
    _ptjsp_iter_outelement_4.doStartTag();
    if (_ptjsp_iter_outelement_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    outValueTagPool.reuse(_ptjsp_iter_outelement_4);
    return false;
  }

  /**
   * Wraps the heading cell in a bundle with basename "Common", so the nested fmt:message tags,
   * which get this handler as parent, look up their keys there. The cell reads vendor, device type
   * and details text, then " - " and the drive name, e.g. "... - drive1".
   */
  private boolean handleBundle0(PageContext pageContext)
	throws Throwable {
    JspWriter out = pageContext.getOut();
    //  fmt:bundle
    org.apache.taglibs.standard.tag.el.fmt.BundleTag _ptjsp_iter_bundleelement_5 = (org.apache.taglibs.standard.tag.el.fmt.BundleTag) bundleBasenameTagPool.get(org.apache.taglibs.standard.tag.el.fmt.BundleTag.class);
    _ptjsp_iter_bundleelement_5.setPageContext(pageContext);
    _ptjsp_iter_bundleelement_5.setParent(null);
    _ptjsp_iter_bundleelement_5.setBasename("Common");
    int evalDoAfterBody;
    int _jspx_eval_fmt_bundle_1 = _ptjsp_iter_bundleelement_5.doStartTag();
    if (_jspx_eval_fmt_bundle_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      // the body is buffered unless the tag asks for it to be included directly
      if (_jspx_eval_fmt_bundle_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        // pushBody swaps the page's writer for a BodyContent, and the local out is reassigned to
        // it; nested handlers call pageContext.getOut too, so their output goes into the same
        // body.
        out = pageContext.pushBody();
        _ptjsp_iter_bundleelement_5.setBodyContent((BodyContent) out);
        _ptjsp_iter_bundleelement_5.doInitBody();
      }
      do {
        out.write("\n<td colspan=\"3\" class=\"bottomborder\">");
        if (handleMessage0(_ptjsp_iter_bundleelement_5, pageContext)) return true;
        out.write(' ');
        if (handleMessage1(_ptjsp_iter_bundleelement_5, pageContext)) return true;
        out.write(' ');
        if (handleMessage2(_ptjsp_iter_bundleelement_5, pageContext)) return true;
        out.write(' ');
        out.write('-');
        out.write(' ');
        if (handleOut3(_ptjsp_iter_bundleelement_5, pageContext)) return true;
        out.write("</td>\n\t");
        evalDoAfterBody = _ptjsp_iter_bundleelement_5.doAfterBody();
      } while (evalDoAfterBody == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
      // Same condition as the push, so popBody runs exactly once for each pushBody and the page's
      // writer is put back before doEndTag.
      if (_jspx_eval_fmt_bundle_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        pageContext.popBody();
      }
    }
    if (_ptjsp_iter_bundleelement_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    bundleBasenameTagPool.reuse(_ptjsp_iter_bundleelement_5);
    return false;
  }

  /**
   * Writes the vendor text; the key is looked up in the enclosing "Common" bundle through the
   * parent link.
   */
  private boolean handleMessage0(JspTag _parent, PageContext pageContext)
	throws Throwable {
    pageContext.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _ptjsp_iter_messageelement_2 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyTagPool.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _ptjsp_iter_messageelement_2.setPageContext(pageContext);
    _ptjsp_iter_messageelement_2.setParent( (javax.servlet.jsp.tagext.Tag) _parent);
    _ptjsp_iter_messageelement_2.setKey("opstor.common.vendor.hp");
    _ptjsp_iter_messageelement_2.doStartTag();
    if (_ptjsp_iter_messageelement_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    messageKeyTagPool.reuse(_ptjsp_iter_messageelement_2);
    return false;
  }

  /**
   * Writes the device-type text for a library tape drive, from the enclosing bundle.
   */
  private boolean handleMessage1(JspTag _parent, PageContext pageContext)
	throws Throwable {
    pageContext.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _ptjsp_iter_messageelement_3 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyTagPool.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _ptjsp_iter_messageelement_3.setPageContext(pageContext);
    _ptjsp_iter_messageelement_3.setParent( (javax.servlet.jsp.tagext.Tag) _parent);
    _ptjsp_iter_messageelement_3.setKey("opstor.common.devicetype.librarytapedrive");
    _ptjsp_iter_messageelement_3.doStartTag();
    if (_ptjsp_iter_messageelement_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    messageKeyTagPool.reuse(_ptjsp_iter_messageelement_3);
    return false;
  }

  /**
   * Writes the "details" text, from the enclosing bundle.
   */
  private boolean handleMessage2(JspTag _parent, PageContext pageContext)
	throws Throwable {
    pageContext.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _ptjsp_iter_messageelement_4 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyTagPool.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _ptjsp_iter_messageelement_4.setPageContext(pageContext);
    _ptjsp_iter_messageelement_4.setParent( (javax.servlet.jsp.tagext.Tag) _parent);
    _ptjsp_iter_messageelement_4.setKey("opstor.common.details");
    _ptjsp_iter_messageelement_4.doStartTag();
    if (_ptjsp_iter_messageelement_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    messageKeyTagPool.reuse(_ptjsp_iter_messageelement_4);
    return false;
  }

  /**
   * Prints the request parameter "name" after the dash in the heading.
   */
  private boolean handleOut3(JspTag _parent, PageContext pageContext)
	throws Throwable {
    pageContext.getOut();
    //  c:out
    org.apache.taglibs.standard.tag.el.core.OutTag _ptjsp_iter_outelement_4 = (org.apache.taglibs.standard.tag.el.core.OutTag) outValueTagPool.get(org.apache.taglibs.standard.tag.el.core.OutTag.class);
    _ptjsp_iter_outelement_4.setPageContext(pageContext);
    _ptjsp_iter_outelement_4.setParent( (javax.servlet.jsp.tagext.Tag) _parent);
    _ptjsp_iter_outelement_4.setValue("${param.name}");
    _ptjsp_iter_outelement_4.doStartTag();
    if (_ptjsp_iter_outelement_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    outValueTagPool.reuse(_ptjsp_iter_outelement_4);
    return false;
  }

  /**
   * Second top-level c:choose; both branches lay out a 60%/40% two-cell table and differ only in
   * which Tiles attribute fills the left cell.
   */
  private boolean handleChoose1(PageContext pageContext)
	throws Throwable {
    JspWriter out = pageContext.getOut();
    //  c:choose
    org.apache.taglibs.standard.tag.common.core.ChooseTag _ptjsp_iter_chooseelement_6 = (org.apache.taglibs.standard.tag.common.core.ChooseTag) chooseTagPool.get(org.apache.taglibs.standard.tag.common.core.ChooseTag.class);
    _ptjsp_iter_chooseelement_6.setPageContext(pageContext);
    _ptjsp_iter_chooseelement_6.setParent(null);
    int evalDoAfterBody;
    int _jspx_eval_c_choose_6 = _ptjsp_iter_chooseelement_6.doStartTag();
    if (_jspx_eval_c_choose_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write("\n      ");
        if (handleWhen1(_ptjsp_iter_chooseelement_6, pageContext)) return true;
        out.write("\n      ");
        if (handleOtherwise1(_ptjsp_iter_chooseelement_6, pageContext)) return true;
        out.write('\n');
        evalDoAfterBody = _ptjsp_iter_chooseelement_6.doAfterBody();
      } while (evalDoAfterBody == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
    }
    if (_ptjsp_iter_chooseelement_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    chooseTagPool.reuse(_ptjsp_iter_chooseelement_6);
    return false;
  }

  /**
   * Taken when the "product_info" scoped variable equals true; the left cell gets the
   * "product_info" tile and the right cell gets "today_availability".
   */
  private boolean handleWhen1(JspTag _parent, PageContext pageContext)
	throws Throwable {
    JspWriter out = pageContext.getOut();
    //  c:when
    org.apache.taglibs.standard.tag.el.core.WhenTag _ptjsp_iter_whenelement_5 = (org.apache.taglibs.standard.tag.el.core.WhenTag) whenTestTagPool.get(org.apache.taglibs.standard.tag.el.core.WhenTag.class);
    _ptjsp_iter_whenelement_5.setPageContext(pageContext);
    _ptjsp_iter_whenelement_5.setParent( (javax.servlet.jsp.tagext.Tag) _parent);
    // When product_info is absent or anything but true, the test fails and handleOtherwise1 draws
    // the panel instead.
    _ptjsp_iter_whenelement_5.setTest("${product_info == true}");
    int evalDoAfterBody;
    int _jspx_eval_c_when_5 = _ptjsp_iter_whenelement_5.doStartTag();
    if (_jspx_eval_c_when_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write("\n\t\t<td><table width=\"100%\" cellpadding=\"0\" cellspacing=\"0\"><tr>\n\t\t\t<td width=\"60%\" valign=\"top\">\n         ");
        if (handleInsert0(_ptjsp_iter_whenelement_5, pageContext)) return true;
        out.write("\n\t\t   </td>\n\t\t    <td valign=\"top\">\n        \t\t ");
        if (handleInsert1(_ptjsp_iter_whenelement_5, pageContext)) return true;
        out.write("\t\t\t\n\t\t    </td>\t\n\t  </tr></table></td>\n      ");
        evalDoAfterBody = _ptjsp_iter_whenelement_5.doAfterBody();
      } while (evalDoAfterBody == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
    }
    if (_ptjsp_iter_whenelement_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    whenTestTagPool.reuse(_ptjsp_iter_whenelement_5);
    return false;
  }

  /**
   * Inserts the content named by the "product_info" attribute of the current Tiles context into
   * the left cell.
   */
  private boolean handleInsert0(JspTag _parent, PageContext pageContext)
	throws Throwable {
    pageContext.getOut();
    //  tiles:insert
    org.apache.struts.taglib.tiles.InsertTag _ptjsp_iter_insertelement_6 = (org.apache.struts.taglib.tiles.InsertTag) insertAttributeTagPool.get(org.apache.struts.taglib.tiles.InsertTag.class);
    _ptjsp_iter_insertelement_6.setPageContext(pageContext);
    _ptjsp_iter_insertelement_6.setParent( (javax.servlet.jsp.tagext.Tag) _parent);
    _ptjsp_iter_insertelement_6.setAttribute("product_info");
    _ptjsp_iter_insertelement_6.doStartTag();
    if (_ptjsp_iter_insertelement_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    insertAttributeTagPool.reuse(_ptjsp_iter_insertelement_6);
    return false;
  }

  /**
   * Inserts the "today_availability" attribute into the right cell of the product-info layout.
   */
  private boolean handleInsert1(JspTag _parent, PageContext pageContext)
	throws Throwable {
    pageContext.getOut();
    //  tiles:insert
    org.apache.struts.taglib.tiles.InsertTag _ptjsp_iter_insertelement_7 = (org.apache.struts.taglib.tiles.InsertTag) insertAttributeTagPool.get(org.apache.struts.taglib.tiles.InsertTag.class);
    _ptjsp_iter_insertelement_7.setPageContext(pageContext);
    _ptjsp_iter_insertelement_7.setParent( (javax.servlet.jsp.tagext.Tag) _parent);
    _ptjsp_iter_insertelement_7.setAttribute("today_availability");
    _ptjsp_iter_insertelement_7.doStartTag();
    if (_ptjsp_iter_insertelement_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    insertAttributeTagPool.reuse(_ptjsp_iter_insertelement_7);
    return false;
  }

  /**
   * Fallback layout: the left cell shows the "device_info" tile and the right cell shows the same
   * "today_availability" tile as the other branch.
   */
  private boolean handleOtherwise1(JspTag _parent, PageContext pageContext)
	throws Throwable {
    JspWriter out = pageContext.getOut();
    //  c:otherwise
    org.apache.taglibs.standard.tag.common.core.OtherwiseTag _ptjsp_iter_otherwiseelement_6 = (org.apache.taglibs.standard.tag.common.core.OtherwiseTag) otherwiseTagPool.get(org.apache.taglibs.standard.tag.common.core.OtherwiseTag.class);
    _ptjsp_iter_otherwiseelement_6.setPageContext(pageContext);
    _ptjsp_iter_otherwiseelement_6.setParent( (javax.servlet.jsp.tagext.Tag) _parent);
    int evalDoAfterBody;
    int _jspx_eval_c_otherwise_6 = _ptjsp_iter_otherwiseelement_6.doStartTag();
    if (_jspx_eval_c_otherwise_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write("\n\t\t<td><table width=\"100%\" cellpadding=\"0\" cellspacing=\"0\"><tr>\n\t\t\t<td width=\"60%\" valign=\"top\">\n         ");
        if (handleInsert2(_ptjsp_iter_otherwiseelement_6, pageContext)) return true;
        out.write("\n\t\t   </td>\n\t\t    <td valign=\"top\">\n        \t\t ");
        if (handleInsert3(_ptjsp_iter_otherwiseelement_6, pageContext)) return true;
        out.write("\t\t\t\n\t\t    </td>\t\n\t  </tr></table></td>\n      ");
        evalDoAfterBody = _ptjsp_iter_otherwiseelement_6.doAfterBody();
      } while (evalDoAfterBody == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
    }
    if (_ptjsp_iter_otherwiseelement_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    otherwiseTagPool.reuse(_ptjsp_iter_otherwiseelement_6);
    return false;
  }

  /**
   * Inserts the "device_info" attribute into the left cell of the fallback layout.
   */
  private boolean handleInsert2(JspTag _parent, PageContext pageContext)
	throws Throwable {
    pageContext.getOut();
    //  tiles:insert
    org.apache.struts.taglib.tiles.InsertTag _ptjsp_iter_insertelement_8 = (org.apache.struts.taglib.tiles.InsertTag) insertAttributeTagPool.get(org.apache.struts.taglib.tiles.InsertTag.class);
    _ptjsp_iter_insertelement_8.setPageContext(pageContext);
    _ptjsp_iter_insertelement_8.setParent( (javax.servlet.jsp.tagext.Tag) _parent);
    _ptjsp_iter_insertelement_8.setAttribute("device_info");
    _ptjsp_iter_insertelement_8.doStartTag();
    if (_ptjsp_iter_insertelement_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    insertAttributeTagPool.reuse(_ptjsp_iter_insertelement_8);
    return false;
  }

  /**
   * Inserts the "today_availability" attribute into the right cell of the fallback layout.
   */
  private boolean handleInsert3(JspTag _parent, PageContext pageContext)
	throws Throwable {
    pageContext.getOut();
    //  tiles:insert
    org.apache.struts.taglib.tiles.InsertTag _ptjsp_iter_insertelement_9 = (org.apache.struts.taglib.tiles.InsertTag) insertAttributeTagPool.get(org.apache.struts.taglib.tiles.InsertTag.class);
    _ptjsp_iter_insertelement_9.setPageContext(pageContext);
    _ptjsp_iter_insertelement_9.setParent( (javax.servlet.jsp.tagext.Tag) _parent);
    _ptjsp_iter_insertelement_9.setAttribute("today_availability");
    _ptjsp_iter_insertelement_9.doStartTag();
    if (_ptjsp_iter_insertelement_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    insertAttributeTagPool.reuse(_ptjsp_iter_insertelement_9);
    return false;
  }

  /**
   * Unlike the heading messages, this tag has a null parent and sits outside any fmt:bundle, so
   * its key is resolved through the default localization context rather than the "Common" bundle.
   */
  private boolean handleMessage3(PageContext pageContext)
	throws Throwable {
    pageContext.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _ptjsp_iter_messageelement_5 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyTagPool.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _ptjsp_iter_messageelement_5.setPageContext(pageContext);
    _ptjsp_iter_messageelement_5.setParent(null);
    _ptjsp_iter_messageelement_5.setKey("opstor.inventory.devicealarms.title");
    _ptjsp_iter_messageelement_5.doStartTag();
    if (_ptjsp_iter_messageelement_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    messageKeyTagPool.reuse(_ptjsp_iter_messageelement_5);
    return false;
  }

  /**
   * Top-level insert with a null parent; it writes the "device_alarms" Tiles attribute under the
   * alarms title.
   */
  private boolean handleInsert4(PageContext pageContext)
	throws Throwable {
    pageContext.getOut();
    //  tiles:insert
    org.apache.struts.taglib.tiles.InsertTag _ptjsp_iter_insertelement_10 = (org.apache.struts.taglib.tiles.InsertTag) insertAttributeTagPool.get(org.apache.struts.taglib.tiles.InsertTag.class);
    _ptjsp_iter_insertelement_10.setPageContext(pageContext);
    _ptjsp_iter_insertelement_10.setParent(null);
    _ptjsp_iter_insertelement_10.setAttribute("device_alarms");
    _ptjsp_iter_insertelement_10.doStartTag();
    if (_ptjsp_iter_insertelement_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    insertAttributeTagPool.reuse(_ptjsp_iter_insertelement_10);
    return false;
  }
}
