/*
 * Renders a product information panel as an HTML form that posts to
 * /productinfo.do?method=editProductInfo. The panel shows vendor, model, manufacturer, serial
 * number, firmware version and product description, read from a bean stored under the name
 * ProductInfoBean. _jspService sets up the page context and calls the form method. That method
 * writes literal markup and calls one private method per nested tag, and each of those calls its
 * own children, so control follows the tag nesting depth-first in markup order. The request
 * parameter edit picks the mode: when it evaluates to true each value becomes a text input and
 * submit and cancel buttons appear; otherwise the values are printed as plain text. Tag handlers
 * come from per-tag pools held in instance fields, which are filled in _jspInit and released in
 * _jspDestroy, and a tag method returns true only when some tag ends with SKIP_PAGE.
 */
package org.apache.jsp.webclient.inventory.jsp.common;

import java.io.IOException;
import java.net.URLEncoder;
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
import org.apache.struts.taglib.html.FormTag;
import org.apache.struts.taglib.html.TextTag;
import org.apache.taglibs.standard.tag.common.core.ChooseTag;
import org.apache.taglibs.standard.tag.common.core.OtherwiseTag;
import org.apache.taglibs.standard.tag.el.core.IfTag;
import org.apache.taglibs.standard.tag.el.core.OutTag;
import org.apache.taglibs.standard.tag.el.core.WhenTag;
import org.apache.taglibs.standard.tag.el.fmt.BundleTag;
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;

/**
 * Servlet for the page. HttpJspBase routes servlet initialisation to _jspInit, destruction to
 * _jspDestroy and each request to _jspService. JspSourceDependent lets the container call
 * getDependants to learn which files this page depends on.
 */
public final class product_005finfo_jsp extends HttpJspBase
    implements JspSourceDependent {

    /**
     * Static list handed back by getDependants; one value shared by every instance of this class.
     */
    private static Vector _jspx_dependants;

    /**
     * Each pool serves one tag with one fixed set of attributes. get hands out a handler and reuse
     * returns it, so one servlet instance recycles handlers across requests. This pool serves the
     * single html:form that carries action and method.
     */
    private TagHandlerPool _005fjspx_005ftagPool_005fhtml_005fform_0026_005faction_005fmethod;
    /**
     * Used by the four c:out methods that go through OutTag. Each sets its own value expression
     * before running, so a recycled handler does not carry the previous expression into the next
     * use.
     */
    private TagHandlerPool _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue;
    /**
     * Shared by all eleven fmt:message methods. Each call sets its own key first, so the key left
     * on a recycled handler from an earlier use is overwritten before doStartTag.
     */
    private TagHandlerPool _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey;
    /**
     * Serves both c:if tags: the userAuth test around the header edit icon and the edit test
     * around the buttons.
     */
    private TagHandlerPool _005fjspx_005ftagPool_005fc_005fif_0026_005ftest;
    /**
     * Serves all seven c:choose tags: six pick between an input and plain text for a value row,
     * and one picks the header edit link.
     */
    private TagHandlerPool _005fjspx_005ftagPool_005fc_005fchoose;
    /**
     * Serves the seven c:when tags. Six test param.edit and one tests the demo context parameter.
     */
    private TagHandlerPool _005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest;
    /**
     * Serves the seven c:otherwise tags, which run only when the sibling c:when before them did
     * not match.
     */
    private TagHandlerPool _005fjspx_005ftagPool_005fc_005fotherwise;
    /**
     * Serves the six html:text inputs, one per editable product property, all sized 30 with style
     * class text.
     */
    private TagHandlerPool _005fjspx_005ftagPool_005fhtml_005ftext_0026_005fstyleClass_005fsize_005fproperty_005fname;
    /**
     * Serves the six bean:write outputs used in read-only mode, one per product property.
     */
    private TagHandlerPool _005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname;
    /**
     * Serves the single fmt:bundle that wraps the submit and cancel buttons.
     */
    private TagHandlerPool _005fjspx_005ftagPool_005ffmt_005fbundle_0026_005fbasename;

    /**
     * Comes from JspSourceDependent; the container may call it to decide whether included
     * resources changed.
     */
    public List getDependants() {
        return _jspx_dependants;
    }

    /**
     * Runs once when the servlet starts, before any request is served, so every tag method can
     * assume its pool field is already set. Each pool is built from the same servlet config, which
     * is where a pool reads its settings.
     */
    public void _jspInit() {
        _005fjspx_005ftagPool_005fhtml_005fform_0026_005faction_005fmethod = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _005fjspx_005ftagPool_005fc_005fif_0026_005ftest = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _005fjspx_005ftagPool_005fc_005fchoose = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _005fjspx_005ftagPool_005fc_005fotherwise = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _005fjspx_005ftagPool_005fhtml_005ftext_0026_005fstyleClass_005fsize_005fproperty_005fname = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _005fjspx_005ftagPool_005ffmt_005fbundle_0026_005fbasename = TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    /**
     * Runs when the servlet is taken out of service. It releases every pool so the handlers held
     * in them can free their state. No tag method may run after this, because each one calls get
     * on a released pool field.
     */
    public void _jspDestroy() {
        _005fjspx_005ftagPool_005fhtml_005fform_0026_005faction_005fmethod.release();
        _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.release();
        _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.release();
        _005fjspx_005ftagPool_005fc_005fif_0026_005ftest.release();
        _005fjspx_005ftagPool_005fc_005fchoose.release();
        _005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest.release();
        _005fjspx_005ftagPool_005fc_005fotherwise.release();
        _005fjspx_005ftagPool_005fhtml_005ftext_0026_005fstyleClass_005fsize_005fproperty_005fname.release();
        _005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname.release();
        _005fjspx_005ftagPool_005ffmt_005fbundle_0026_005fbasename.release();
    }

    /**
     * Handles one request. It builds the page context, writes the opening marker comment,
     * delegates the form to its own method, and writes the closing marker only if no tag asked to
     * skip the page. Any failure other than SkipPageException clears buffered output and goes to
     * the page context's error handling. The page context is released in every case.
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
            // The factory both creates and later releases the page context, so the same factory
            // must be used in the finally block.
            _jspxFactory = JspFactory.getDefaultFactory();
            // The content type is set before the page context fetches the response writer, since a
            // content type given after the writer is obtained would not apply to it.
            response.setContentType("text/html");
            // Arguments: no error page URL, a session is required, an 8192-character buffer and
            // auto flush on. The page context supplies the writer and the scoped attributes that
            // every tag method uses.
            pageContext = _jspxFactory.getPageContext(this, request, response,
            			null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            // With the session flag set to true above, the page context obtains the request's
            // session, creating one if none exists.
            session = pageContext.getSession();
            out = pageContext.getOut();
            // The top-level writer is kept apart from out so the catch block can reach the page
            // writer and clear it.
            _jspx_out = out;

      // Everything after this point is buffered first. An exception before the buffer fills can
      // therefore still be cleared in the catch block.
      out.write("<!-- $Id$ -->\n<!-- start of product info -->\n\n\n\n\n");
      // A true result means a nested tag ended with SKIP_PAGE. The method returns at once, the
      // closing marker is not written, and the page context is still released by finally.
      if (_jspx_meth_html_005fform_005f0(_jspx_page_context))
        return;
      out.write("\t\t\n<!-- end of product info -->\n");
    } catch (Throwable t) {
      // SkipPageException stops page output on purpose, so it is swallowed rather than treated as
      // an error.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // Partial HTML in the buffer is discarded so the error response does not begin in the
        // middle of the table. An unbuffered writer has a buffer size of 0 and nothing to clear.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        // Hands the throwable to the page context, which applies the container's error handling
        // for this page.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on success, on early return and on error alike, giving the page context back to the
      // factory so it can be reused for another request.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders the html:form and its whole body: two hidden inputs, the title row with an optional
   * edit icon, six label and value rows, and the button cell. Each child method writes straight to
   * the shared writer. The calls must stay in markup order, since moving a call moves its HTML. A
   * true result from any child is passed up unchanged, and the rest of the form is skipped.
   */
  private boolean _jspx_meth_html_005fform_005f0(PageContext _jspx_page_context)
        throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  html:form
    FormTag _jspx_th_html_005fform_005f0 = (FormTag) _005fjspx_005ftagPool_005fhtml_005fform_0026_005faction_005fmethod.get(FormTag.class);
    _jspx_th_html_005fform_005f0.setPageContext(_jspx_page_context);
    // The form is the outermost tag on the page, so it has no parent. Every other tag method takes
    // the enclosing handler as a parameter and sets it as its own parent instead.
    _jspx_th_html_005fform_005f0.setParent(null);
    // The query string fixes which action method handles the POST. The hidden fields and inputs
    // written below are what that request receives.
    _jspx_th_html_005fform_005f0.setAction("/productinfo.do?method=editProductInfo");
    _jspx_th_html_005fform_005f0.setMethod("POST");
    // Starting the tag writes the opening form element; its return value decides whether the body
    // below is rendered.
    int _jspx_eval_html_005fform_005f0 = _jspx_th_html_005fform_005f0.doStartTag();
    if (_jspx_eval_html_005fform_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        // The hidden name field carries the incoming name request parameter into the POST, so the
        // edit request can tell which product it refers to.
        out.write("\n<input type=\"hidden\" name=\"name\" value=\"");
        if (_jspx_meth_c_005fout_005f0(_jspx_th_html_005fform_005f0, _jspx_page_context))
          return true;
        // modelId is carried along in the same way as name, through a second hidden field.
        out.write("\"/>\n<input type=\"hidden\" name=\"modelId\" value=\"");
        if (_jspx_meth_c_005fout_005f1(_jspx_th_html_005fform_005f0, _jspx_page_context))
          return true;
        // The title row's first cell shows the product info icon, and the wide middle cell holds
        // the localized heading.
        out.write("\"/>\n<table border=\"0\" cellspacing=\"0\" width=\"100%\">\n\t<tr class=\"tableheader1\">\n\t\t<td width=\"3%\"><img src=\"/webclient/common/images/product_info.gif\"/></td>\n\t\t<td width=\"94%\">");
        if (_jspx_meth_fmt_005fmessage_005f0(_jspx_th_html_005fform_005f0, _jspx_page_context))
          return true;
        // The narrow third cell, with id editswipe1, holds the edit icon; it stays empty when the
        // user check below fails.
        out.write("</td>\n\t\t<td width=\"3%\" id=\"editswipe1\">\n\t\t\t");
        if (_jspx_meth_c_005fif_005f0(_jspx_th_html_005fform_005f0, _jspx_page_context))
          return true;
        // Opens the inner table of label and value rows. Each row is a label from fmt:message, a
        // colon cell, and a value cell filled by a c:choose.
        out.write("\n\t\t</td>\n\t</tr>\t\n<tr> \n<td colspan=\"4\">\n        <table border=\"0\" class=\"table\" width=\"100%\" cellspacing=\"0\" cellpadding=\"3\">\n          <tr> \n            <td width=\"36%\">");
        if (_jspx_meth_fmt_005fmessage_005f1(_jspx_th_html_005fform_005f0, _jspx_page_context))
          return true;
        out.write("</td>\n            <td width=\"4%\">:</td>\n            <td width=\"60%\"> ");
        // Vendor value: an input in edit mode, plain text otherwise.
        if (_jspx_meth_c_005fchoose_005f0(_jspx_th_html_005fform_005f0, _jspx_page_context))
          return true;
        // Rows alternate between no class and class odd, so the second, fourth and sixth rows get
        // the alternate style.
        out.write("</td>\n          </tr>\n          <tr class=\"odd\"> \n            <td>");
        if (_jspx_meth_fmt_005fmessage_005f2(_jspx_th_html_005fform_005f0, _jspx_page_context))
          return true;
        out.write(" </td>\n            <td>:</td>\n            <td> ");
        // Model value, chosen the same way as the vendor value.
        if (_jspx_meth_c_005fchoose_005f1(_jspx_th_html_005fform_005f0, _jspx_page_context))
          return true;
        out.write(" </td>\n          </tr>\n          <tr> \n            <td>");
        if (_jspx_meth_fmt_005fmessage_005f3(_jspx_th_html_005fform_005f0, _jspx_page_context))
          return true;
        out.write("</td>\n            <td>:</td>\n            <td> ");
        // Manufacturer value.
        if (_jspx_meth_c_005fchoose_005f2(_jspx_th_html_005fform_005f0, _jspx_page_context))
          return true;
        out.write(" </td>\n          </tr>\n          <tr class=\"odd\"> \n            <td>");
        if (_jspx_meth_fmt_005fmessage_005f4(_jspx_th_html_005fform_005f0, _jspx_page_context))
          return true;
        out.write("</td>\n            <td>:</td>\n            <td> ");
        // Serial number value.
        if (_jspx_meth_c_005fchoose_005f3(_jspx_th_html_005fform_005f0, _jspx_page_context))
          return true;
        out.write(" </td>\n          </tr>\n          <tr> \n            <td>");
        if (_jspx_meth_fmt_005fmessage_005f5(_jspx_th_html_005fform_005f0, _jspx_page_context))
          return true;
        out.write("</td>\n            <td>:</td>\n            <td> ");
        // Firmware version value.
        if (_jspx_meth_c_005fchoose_005f4(_jspx_th_html_005fform_005f0, _jspx_page_context))
          return true;
        out.write(" </td>\n          </tr>\n          <tr class=\"odd\"> \n            <td>");
        if (_jspx_meth_fmt_005fmessage_005f6(_jspx_th_html_005fform_005f0, _jspx_page_context))
          return true;
        out.write("</td>\n            <td>:</td>\n            <td> ");
        // Product description value, the last of the six rows.
        if (_jspx_meth_c_005fchoose_005f5(_jspx_th_html_005fform_005f0, _jspx_page_context))
          return true;
        out.write(" </td>\n          </tr>\n        </table>\n</td>\n</tr>\n<tr align=\"center\"> \n<td colspan=\"4\" class=\"rowcontent\"> \n");
        // The centered button cell is always written, but it gets its submit and cancel buttons
        // only when edit is true; in read-only mode it stays empty.
        if (_jspx_meth_c_005fif_005f3(_jspx_th_html_005fform_005f0, _jspx_page_context))
          return true;
        out.write("\n</td>\n</tr>  \n</table>\n");
        // The body is rendered again only if the form tag asks for EVAL_BODY_AGAIN; any other
        // answer ends the loop after one pass.
        int evalDoAfterBody = _jspx_th_html_005fform_005f0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    // On SKIP_PAGE the handler is not handed back to the pool, and true tells _jspService to stop
    // writing.
    if (_jspx_th_html_005fform_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    // Returning the handler lets a later request reuse it. This happens only after doEndTag has
    // finished with it.
    _005fjspx_005ftagPool_005fhtml_005fform_0026_005faction_005fmethod.reuse(_jspx_th_html_005fform_005f0);
    return false;
  }

  /**
   * Writes the name request parameter as the value of the first hidden input. With no name
   * parameter, c:out evaluates to null and writes an empty string, giving value="".
   */
  private boolean _jspx_meth_c_005fout_005f0(JspTag _jspx_th_html_005fform_005f0, PageContext _jspx_page_context)
        throws Throwable {
    _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_005fout_005f0 = (OutTag) _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.get(OutTag.class);
    _jspx_th_c_005fout_005f0.setPageContext(_jspx_page_context);
    // The enclosing tag arrives as a JspTag and is cast to Tag because classic handlers take a Tag
    // parent.
    _jspx_th_c_005fout_005f0.setParent((Tag) _jspx_th_html_005fform_005f0);
    // The expression string is evaluated by the tag itself when it starts, not here; param.name
    // reads the request parameter called name.
    _jspx_th_c_005fout_005f0.setValue("${param.name}");
    _jspx_th_c_005fout_005f0.doStartTag();
    if (_jspx_th_c_005fout_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.reuse(_jspx_th_c_005fout_005f0);
    return false;
  }

  /**
   * Writes the modelId request parameter into the second hidden input. For modelId=42 the input
   * becomes value="42"; with the parameter missing it becomes value="".
   */
  private boolean _jspx_meth_c_005fout_005f1(JspTag _jspx_th_html_005fform_005f0, PageContext _jspx_page_context)
        throws Throwable {
    _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_005fout_005f1 = (OutTag) _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.get(OutTag.class);
    _jspx_th_c_005fout_005f1.setPageContext(_jspx_page_context);
    _jspx_th_c_005fout_005f1.setParent((Tag) _jspx_th_html_005fform_005f0);
    _jspx_th_c_005fout_005f1.setValue("${param.modelId}");
    _jspx_th_c_005fout_005f1.doStartTag();
    if (_jspx_th_c_005fout_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.reuse(_jspx_th_c_005fout_005f1);
    return false;
  }

  /**
   * Writes the heading text for key opstor.inventory.productinfo. No fmt:bundle encloses it, so
   * the key resolves against the default localization context. A key missing from the bundle shows
   * up in the page as ???opstor.inventory.productinfo???.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f0(JspTag _jspx_th_html_005fform_005f0, PageContext _jspx_page_context)
        throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_005fmessage_005f0 = (MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f0.setParent((Tag) _jspx_th_html_005fform_005f0);
    _jspx_th_fmt_005fmessage_005f0.setKey("opstor.inventory.productinfo");
    _jspx_th_fmt_005fmessage_005f0.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f0);
    return false;
  }

  /**
   * Shows the edit icon only when the attribute userAuth equals true. The expression looks up
   * userAuth in page, request, session and application scope in that order. An absent attribute is
   * null, which compares as false, so the header cell stays empty.
   */
  private boolean _jspx_meth_c_005fif_005f0(JspTag _jspx_th_html_005fform_005f0, PageContext _jspx_page_context)
        throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:if
    IfTag _jspx_th_c_005fif_005f0 = (IfTag) _005fjspx_005ftagPool_005fc_005fif_0026_005ftest.get(IfTag.class);
    _jspx_th_c_005fif_005f0.setPageContext(_jspx_page_context);
    _jspx_th_c_005fif_005f0.setParent((Tag) _jspx_th_html_005fform_005f0);
    _jspx_th_c_005fif_005f0.setTest("${userAuth == true}");
    int _jspx_eval_c_005fif_005f0 = _jspx_th_c_005fif_005f0.doStartTag();
    if (_jspx_eval_c_005fif_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write("\n\t\t\t");
        // The link choice is nested in the c:if, so its parent is the c:if handler rather than the
        // form.
        if (_jspx_meth_c_005fchoose_005f6(_jspx_th_c_005fif_005f0, _jspx_page_context))
          return true;
        out.write("\n\t\t\t");
        int evalDoAfterBody = _jspx_th_c_005fif_005f0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_005fif_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fc_005fif_0026_005ftest.reuse(_jspx_th_c_005fif_005f0);
    return false;
  }

  /**
   * Chooses between the demo edit link and the normal edit link. The c:when method must run before
   * the c:otherwise method: a matching c:when records that on the choose handler, and that record
   * is what makes the c:otherwise skip its body.
   */
  private boolean _jspx_meth_c_005fchoose_005f6(JspTag _jspx_th_c_005fif_005f0, PageContext _jspx_page_context)
        throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:choose
    ChooseTag _jspx_th_c_005fchoose_005f6 = (ChooseTag) _005fjspx_005ftagPool_005fc_005fchoose.get(ChooseTag.class);
    _jspx_th_c_005fchoose_005f6.setPageContext(_jspx_page_context);
    _jspx_th_c_005fchoose_005f6.setParent((Tag) _jspx_th_c_005fif_005f0);
    int _jspx_eval_c_005fchoose_005f6 = _jspx_th_c_005fchoose_005f6.doStartTag();
    // A c:choose body holds only its branches and the whitespace between them, so the writes here
    // produce only newlines and tabs.
    if (_jspx_eval_c_005fchoose_005f6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write("\n\t\t\t");
        if (_jspx_meth_c_005fwhen_005f0(_jspx_th_c_005fchoose_005f6, _jspx_page_context))
          return true;
        out.write("\n\t\t\t");
        if (_jspx_meth_c_005fotherwise_005f0(_jspx_th_c_005fchoose_005f6, _jspx_page_context))
          return true;
        out.write("\n\t\t\t");
        int evalDoAfterBody = _jspx_th_c_005fchoose_005f6.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_005fchoose_005f6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fc_005fchoose.reuse(_jspx_th_c_005fchoose_005f6);
    return false;
  }

  /**
   * Writes a demo-mode edit link when the demo context parameter is true. Clicking it runs the
   * alertForDemo script instead of opening the edit view. The image tooltip comes from fmt:message
   * with key opstor.inventory.edit.
   */
  private boolean _jspx_meth_c_005fwhen_005f0(JspTag _jspx_th_c_005fchoose_005f6, PageContext _jspx_page_context)
        throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    WhenTag _jspx_th_c_005fwhen_005f0 = (WhenTag) _005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest.get(WhenTag.class);
    _jspx_th_c_005fwhen_005f0.setPageContext(_jspx_page_context);
    _jspx_th_c_005fwhen_005f0.setParent((Tag) _jspx_th_c_005fchoose_005f6);
    // initParam reads context init parameters. If demo is absent, the null check is false and the
    // && stops there. A value of true makes both parts true, and any other value selects the
    // c:otherwise link.
    _jspx_th_c_005fwhen_005f0.setTest("${initParam.demo != null && initParam.demo == true}");
    int _jspx_eval_c_005fwhen_005f0 = _jspx_th_c_005fwhen_005f0.doStartTag();
    if (_jspx_eval_c_005fwhen_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write("\n\t\t\t<a href='javascript:;' onclick='alertForDemo()' class=\"whitelink\" onclick=\"toggleSwipe('1')\"><img title=\"");
        // The tooltip text goes inside the title attribute of the edit image, so it is written
        // between the opening and closing quotes.
        if (_jspx_meth_fmt_005fmessage_005f17(_jspx_th_c_005fwhen_005f0, _jspx_page_context))
          return true;
        out.write("\" src=\"/webclient/inventory/images/edit.gif\" width=\"14\" height=\"15\" border=\"0\"/></a>\n\t\t\t");
        int evalDoAfterBody = _jspx_th_c_005fwhen_005f0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_005fwhen_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest.reuse(_jspx_th_c_005fwhen_005f0);
    return false;
  }

  /**
   * Supplies the localized edit tooltip in demo mode. Its parent is a c:when, not a fmt:bundle, so
   * key opstor.inventory.edit resolves against the default localization context.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f17(JspTag _jspx_th_c_005fwhen_005f0, PageContext _jspx_page_context)
        throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_005fmessage_005f17 = (MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f17.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f17.setParent((Tag) _jspx_th_c_005fwhen_005f0);
    _jspx_th_fmt_005fmessage_005f17.setKey("opstor.inventory.edit");
    _jspx_th_fmt_005fmessage_005f17.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f17);
    return false;
  }

  /**
   * Writes the normal edit link. It requests productInfoPage again with the current name and
   * modelId plus edit=true, which is the parameter every edit-mode test on the page checks. For
   * name=disk1 and modelId=7 the href becomes
   * /productinfo.do?method=productInfoPage&name=disk1&modelId=7&edit=true.
   */
  private boolean _jspx_meth_c_005fotherwise_005f0(JspTag _jspx_th_c_005fchoose_005f6, PageContext _jspx_page_context)
        throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:otherwise
    OtherwiseTag _jspx_th_c_005fotherwise_005f0 = (OtherwiseTag) _005fjspx_005ftagPool_005fc_005fotherwise.get(OtherwiseTag.class);
    _jspx_th_c_005fotherwise_005f0.setPageContext(_jspx_page_context);
    _jspx_th_c_005fotherwise_005f0.setParent((Tag) _jspx_th_c_005fchoose_005f6);
    int _jspx_eval_c_005fotherwise_005f0 = _jspx_th_c_005fotherwise_005f0.doStartTag();
    if (_jspx_eval_c_005fotherwise_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        // The href is assembled in pieces, with each parameter value written by its own c:out
        // between the literal segments.
        out.write("\n\t\t\t<a href=\"/productinfo.do?method=productInfoPage&name=");
        if (_jspx_meth_c_005fout_005f2(_jspx_th_c_005fotherwise_005f0, _jspx_page_context))
          return true;
        out.write("&modelId=");
        if (_jspx_meth_c_005fout_005f3(_jspx_th_c_005fotherwise_005f0, _jspx_page_context))
          return true;
        // edit=true is added literally, so following this link turns on the editable branches
        // wherever the request reaches this page.
        out.write("&edit=true\" class=\"whitelink\" onclick=\"toggleSwipe('1')\"><img title=\"");
        if (_jspx_meth_fmt_005fmessage_005f18(_jspx_th_c_005fotherwise_005f0, _jspx_page_context))
          return true;
        out.write("\" src=\"/webclient/inventory/images/edit.gif\" width=\"14\" height=\"15\" border=\"0\"/></a>\n\t\t\t");
        int evalDoAfterBody = _jspx_th_c_005fotherwise_005f0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_005fotherwise_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fc_005fotherwise.reuse(_jspx_th_c_005fotherwise_005f0);
    return false;
  }

  /**
   * Supplies the name segment of the edit link from the name request parameter; a missing
   * parameter leaves name= empty in the href.
   */
  private boolean _jspx_meth_c_005fout_005f2(JspTag _jspx_th_c_005fotherwise_005f0, PageContext _jspx_page_context)
        throws Throwable {
    _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_005fout_005f2 = (OutTag) _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.get(OutTag.class);
    _jspx_th_c_005fout_005f2.setPageContext(_jspx_page_context);
    _jspx_th_c_005fout_005f2.setParent((Tag) _jspx_th_c_005fotherwise_005f0);
    _jspx_th_c_005fout_005f2.setValue("${param.name}");
    _jspx_th_c_005fout_005f2.doStartTag();
    if (_jspx_th_c_005fout_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.reuse(_jspx_th_c_005fout_005f2);
    return false;
  }

  /**
   * Supplies the modelId segment of the edit link. It reads the same parameter as the second
   * hidden field, so both always show the same value within one request.
   */
  private boolean _jspx_meth_c_005fout_005f3(JspTag _jspx_th_c_005fotherwise_005f0, PageContext _jspx_page_context)
        throws Throwable {
    _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_005fout_005f3 = (OutTag) _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.get(OutTag.class);
    _jspx_th_c_005fout_005f3.setPageContext(_jspx_page_context);
    _jspx_th_c_005fout_005f3.setParent((Tag) _jspx_th_c_005fotherwise_005f0);
    _jspx_th_c_005fout_005f3.setValue("${param.modelId}");
    _jspx_th_c_005fout_005f3.doStartTag();
    if (_jspx_th_c_005fout_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.reuse(_jspx_th_c_005fout_005f3);
    return false;
  }

  /**
   * Tooltip for the normal edit image. It uses the same key as the demo link,
   * opstor.inventory.edit, so both icons show the same text.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f18(JspTag _jspx_th_c_005fotherwise_005f0, PageContext _jspx_page_context)
        throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_005fmessage_005f18 = (MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f18.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f18.setParent((Tag) _jspx_th_c_005fotherwise_005f0);
    _jspx_th_fmt_005fmessage_005f18.setKey("opstor.inventory.edit");
    _jspx_th_fmt_005fmessage_005f18.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f18);
    return false;
  }

  /**
   * Vendor row label for key opstor.inventory.vendor, looked up in the default localization
   * context because no bundle encloses it.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f1(JspTag _jspx_th_html_005fform_005f0, PageContext _jspx_page_context)
        throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_005fmessage_005f1 = (MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f1.setParent((Tag) _jspx_th_html_005fform_005f0);
    _jspx_th_fmt_005fmessage_005f1.setKey("opstor.inventory.vendor");
    _jspx_th_fmt_005fmessage_005f1.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f1);
    return false;
  }

  /**
   * Vendor value cell. Both branches run in order, but the choose lets only one of them write its
   * body. The single spaces around the branch calls are the whitespace from between the tags.
   */
  private boolean _jspx_meth_c_005fchoose_005f0(JspTag _jspx_th_html_005fform_005f0, PageContext _jspx_page_context)
        throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:choose
    ChooseTag _jspx_th_c_005fchoose_005f0 = (ChooseTag) _005fjspx_005ftagPool_005fc_005fchoose.get(ChooseTag.class);
    _jspx_th_c_005fchoose_005f0.setPageContext(_jspx_page_context);
    _jspx_th_c_005fchoose_005f0.setParent((Tag) _jspx_th_html_005fform_005f0);
    int _jspx_eval_c_005fchoose_005f0 = _jspx_th_c_005fchoose_005f0.doStartTag();
    if (_jspx_eval_c_005fchoose_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write(' ');
        if (_jspx_meth_c_005fwhen_005f1(_jspx_th_c_005fchoose_005f0, _jspx_page_context))
          return true;
        out.write(' ');
        if (_jspx_meth_c_005fotherwise_005f1(_jspx_th_c_005fchoose_005f0, _jspx_page_context))
          return true;
        out.write(' ');
        int evalDoAfterBody = _jspx_th_c_005fchoose_005f0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_005fchoose_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fc_005fchoose.reuse(_jspx_th_c_005fchoose_005f0);
    return false;
  }

  /**
   * Edit branch for the vendor row. The test coerces the edit parameter to a Boolean before
   * comparing. For ?edit=true the body runs and an input is written; for a missing edit parameter
   * or edit=false the test is false and the c:otherwise shows plain text.
   */
  private boolean _jspx_meth_c_005fwhen_005f1(JspTag _jspx_th_c_005fchoose_005f0, PageContext _jspx_page_context)
        throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    WhenTag _jspx_th_c_005fwhen_005f1 = (WhenTag) _005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest.get(WhenTag.class);
    _jspx_th_c_005fwhen_005f1.setPageContext(_jspx_page_context);
    _jspx_th_c_005fwhen_005f1.setParent((Tag) _jspx_th_c_005fchoose_005f0);
    _jspx_th_c_005fwhen_005f1.setTest("${param.edit == true}");
    int _jspx_eval_c_005fwhen_005f1 = _jspx_th_c_005fwhen_005f1.doStartTag();
    if (_jspx_eval_c_005fwhen_005f1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write(' ');
        if (_jspx_meth_html_005ftext_005f0(_jspx_th_c_005fwhen_005f1, _jspx_page_context))
          return true;
        out.write(" \n              ");
        int evalDoAfterBody = _jspx_th_c_005fwhen_005f1.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_005fwhen_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest.reuse(_jspx_th_c_005fwhen_005f1);
    return false;
  }

  /**
   * Renders a text input for the VENDOR property of the bean stored as ProductInfoBean, pre-filled
   * with that property's current value. The input's name is the property name, so the POST sends
   * it back as VENDOR.
   */
  private boolean _jspx_meth_html_005ftext_005f0(JspTag _jspx_th_c_005fwhen_005f1, PageContext _jspx_page_context)
        throws Throwable {
    _jspx_page_context.getOut();
    //  html:text
    TextTag _jspx_th_html_005ftext_005f0 = (TextTag) _005fjspx_005ftagPool_005fhtml_005ftext_0026_005fstyleClass_005fsize_005fproperty_005fname.get(TextTag.class);
    _jspx_th_html_005ftext_005f0.setPageContext(_jspx_page_context);
    _jspx_th_html_005ftext_005f0.setParent((Tag) _jspx_th_c_005fwhen_005f1);
    _jspx_th_html_005ftext_005f0.setName("ProductInfoBean");
    _jspx_th_html_005ftext_005f0.setProperty("VENDOR");
    _jspx_th_html_005ftext_005f0.setStyleClass("text");
    // Size and style class are fixed here and are the same for all six inputs: size 30, class
    // text.
    _jspx_th_html_005ftext_005f0.setSize("30");
    _jspx_th_html_005ftext_005f0.doStartTag();
    if (_jspx_th_html_005ftext_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fhtml_005ftext_0026_005fstyleClass_005fsize_005fproperty_005fname.reuse(_jspx_th_html_005ftext_005f0);
    return false;
  }

  /**
   * Read-only branch for the vendor row. It runs only when the edit test above was false, and
   * prints the stored value instead of an input.
   */
  private boolean _jspx_meth_c_005fotherwise_005f1(JspTag _jspx_th_c_005fchoose_005f0, PageContext _jspx_page_context)
        throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:otherwise
    OtherwiseTag _jspx_th_c_005fotherwise_005f1 = (OtherwiseTag) _005fjspx_005ftagPool_005fc_005fotherwise.get(OtherwiseTag.class);
    _jspx_th_c_005fotherwise_005f1.setPageContext(_jspx_page_context);
    _jspx_th_c_005fotherwise_005f1.setParent((Tag) _jspx_th_c_005fchoose_005f0);
    int _jspx_eval_c_005fotherwise_005f1 = _jspx_th_c_005fotherwise_005f1.doStartTag();
    if (_jspx_eval_c_005fotherwise_005f1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write(' ');
        if (_jspx_meth_bean_005fwrite_005f0(_jspx_th_c_005fotherwise_005f1, _jspx_page_context))
          return true;
        out.write("\t\n              ");
        int evalDoAfterBody = _jspx_th_c_005fotherwise_005f1.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_005fotherwise_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fc_005fotherwise.reuse(_jspx_th_c_005fotherwise_005f1);
    return false;
  }

  /**
   * Prints the VENDOR property of the bean stored as ProductInfoBean. It reads the same bean and
   * property as the vendor input, so edit mode and read-only mode show the same data.
   */
  private boolean _jspx_meth_bean_005fwrite_005f0(JspTag _jspx_th_c_005fotherwise_005f1, PageContext _jspx_page_context)
        throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_005fwrite_005f0 = (WriteTag) _005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname.get(WriteTag.class);
    _jspx_th_bean_005fwrite_005f0.setPageContext(_jspx_page_context);
    _jspx_th_bean_005fwrite_005f0.setParent((Tag) _jspx_th_c_005fotherwise_005f1);
    _jspx_th_bean_005fwrite_005f0.setName("ProductInfoBean");
    _jspx_th_bean_005fwrite_005f0.setProperty("VENDOR");
    _jspx_th_bean_005fwrite_005f0.doStartTag();
    if (_jspx_th_bean_005fwrite_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname.reuse(_jspx_th_bean_005fwrite_005f0);
    return false;
  }

  /**
   * Model row label, key opstor.inventory.model.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f2(JspTag _jspx_th_html_005fform_005f0, PageContext _jspx_page_context)
        throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_005fmessage_005f2 = (MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f2.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f2.setParent((Tag) _jspx_th_html_005fform_005f0);
    _jspx_th_fmt_005fmessage_005f2.setKey("opstor.inventory.model");
    _jspx_th_fmt_005fmessage_005f2.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f2);
    return false;
  }

  /**
   * Model value cell. Like every value cell, it runs the c:when first and the c:otherwise second
   * so the fallback can see whether edit matched.
   */
  private boolean _jspx_meth_c_005fchoose_005f1(JspTag _jspx_th_html_005fform_005f0, PageContext _jspx_page_context)
        throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:choose
    ChooseTag _jspx_th_c_005fchoose_005f1 = (ChooseTag) _005fjspx_005ftagPool_005fc_005fchoose.get(ChooseTag.class);
    _jspx_th_c_005fchoose_005f1.setPageContext(_jspx_page_context);
    _jspx_th_c_005fchoose_005f1.setParent((Tag) _jspx_th_html_005fform_005f0);
    int _jspx_eval_c_005fchoose_005f1 = _jspx_th_c_005fchoose_005f1.doStartTag();
    if (_jspx_eval_c_005fchoose_005f1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write(' ');
        if (_jspx_meth_c_005fwhen_005f2(_jspx_th_c_005fchoose_005f1, _jspx_page_context))
          return true;
        out.write(' ');
        if (_jspx_meth_c_005fotherwise_005f2(_jspx_th_c_005fchoose_005f1, _jspx_page_context))
          return true;
        out.write(' ');
        int evalDoAfterBody = _jspx_th_c_005fchoose_005f1.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_005fchoose_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fc_005fchoose.reuse(_jspx_th_c_005fchoose_005f1);
    return false;
  }

  /**
   * Edit branch for the model row. It uses the same param.edit test as the other rows, so all six
   * rows switch mode together on one request.
   */
  private boolean _jspx_meth_c_005fwhen_005f2(JspTag _jspx_th_c_005fchoose_005f1, PageContext _jspx_page_context)
        throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    WhenTag _jspx_th_c_005fwhen_005f2 = (WhenTag) _005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest.get(WhenTag.class);
    _jspx_th_c_005fwhen_005f2.setPageContext(_jspx_page_context);
    _jspx_th_c_005fwhen_005f2.setParent((Tag) _jspx_th_c_005fchoose_005f1);
    _jspx_th_c_005fwhen_005f2.setTest("${param.edit == true}");
    int _jspx_eval_c_005fwhen_005f2 = _jspx_th_c_005fwhen_005f2.doStartTag();
    if (_jspx_eval_c_005fwhen_005f2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write(' ');
        if (_jspx_meth_html_005ftext_005f1(_jspx_th_c_005fwhen_005f2, _jspx_page_context))
          return true;
        out.write(" \n              ");
        int evalDoAfterBody = _jspx_th_c_005fwhen_005f2.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_005fwhen_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest.reuse(_jspx_th_c_005fwhen_005f2);
    return false;
  }

  /**
   * Text input bound to the MODEL property of ProductInfoBean, posted back under the name MODEL.
   */
  private boolean _jspx_meth_html_005ftext_005f1(JspTag _jspx_th_c_005fwhen_005f2, PageContext _jspx_page_context)
        throws Throwable {
    _jspx_page_context.getOut();
    //  html:text
    TextTag _jspx_th_html_005ftext_005f1 = (TextTag) _005fjspx_005ftagPool_005fhtml_005ftext_0026_005fstyleClass_005fsize_005fproperty_005fname.get(TextTag.class);
    _jspx_th_html_005ftext_005f1.setPageContext(_jspx_page_context);
    _jspx_th_html_005ftext_005f1.setParent((Tag) _jspx_th_c_005fwhen_005f2);
    _jspx_th_html_005ftext_005f1.setName("ProductInfoBean");
    _jspx_th_html_005ftext_005f1.setProperty("MODEL");
    _jspx_th_html_005ftext_005f1.setStyleClass("text");
    _jspx_th_html_005ftext_005f1.setSize("30");
    _jspx_th_html_005ftext_005f1.doStartTag();
    if (_jspx_th_html_005ftext_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fhtml_005ftext_0026_005fstyleClass_005fsize_005fproperty_005fname.reuse(_jspx_th_html_005ftext_005f1);
    return false;
  }

  /**
   * Read-only branch for the model row; its body runs only if the edit test failed.
   */
  private boolean _jspx_meth_c_005fotherwise_005f2(JspTag _jspx_th_c_005fchoose_005f1, PageContext _jspx_page_context)
        throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:otherwise
    OtherwiseTag _jspx_th_c_005fotherwise_005f2 = (OtherwiseTag) _005fjspx_005ftagPool_005fc_005fotherwise.get(OtherwiseTag.class);
    _jspx_th_c_005fotherwise_005f2.setPageContext(_jspx_page_context);
    _jspx_th_c_005fotherwise_005f2.setParent((Tag) _jspx_th_c_005fchoose_005f1);
    int _jspx_eval_c_005fotherwise_005f2 = _jspx_th_c_005fotherwise_005f2.doStartTag();
    if (_jspx_eval_c_005fotherwise_005f2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write(' ');
        if (_jspx_meth_bean_005fwrite_005f1(_jspx_th_c_005fotherwise_005f2, _jspx_page_context))
          return true;
        out.write("\t\n              ");
        int evalDoAfterBody = _jspx_th_c_005fotherwise_005f2.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_005fotherwise_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fc_005fotherwise.reuse(_jspx_th_c_005fotherwise_005f2);
    return false;
  }

  /**
   * Prints ProductInfoBean's MODEL property, the same value the MODEL input would start with in
   * edit mode.
   */
  private boolean _jspx_meth_bean_005fwrite_005f1(JspTag _jspx_th_c_005fotherwise_005f2, PageContext _jspx_page_context)
        throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_005fwrite_005f1 = (WriteTag) _005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname.get(WriteTag.class);
    _jspx_th_bean_005fwrite_005f1.setPageContext(_jspx_page_context);
    _jspx_th_bean_005fwrite_005f1.setParent((Tag) _jspx_th_c_005fotherwise_005f2);
    _jspx_th_bean_005fwrite_005f1.setName("ProductInfoBean");
    _jspx_th_bean_005fwrite_005f1.setProperty("MODEL");
    _jspx_th_bean_005fwrite_005f1.doStartTag();
    if (_jspx_th_bean_005fwrite_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname.reuse(_jspx_th_bean_005fwrite_005f1);
    return false;
  }

  /**
   * Manufacturer row label, key opstor.inventory.manufacturer.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f3(JspTag _jspx_th_html_005fform_005f0, PageContext _jspx_page_context)
        throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_005fmessage_005f3 = (MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f3.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f3.setParent((Tag) _jspx_th_html_005fform_005f0);
    _jspx_th_fmt_005fmessage_005f3.setKey("opstor.inventory.manufacturer");
    _jspx_th_fmt_005fmessage_005f3.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f3);
    return false;
  }

  /**
   * Manufacturer value cell; it picks an input or plain text from param.edit.
   */
  private boolean _jspx_meth_c_005fchoose_005f2(JspTag _jspx_th_html_005fform_005f0, PageContext _jspx_page_context)
        throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:choose
    ChooseTag _jspx_th_c_005fchoose_005f2 = (ChooseTag) _005fjspx_005ftagPool_005fc_005fchoose.get(ChooseTag.class);
    _jspx_th_c_005fchoose_005f2.setPageContext(_jspx_page_context);
    _jspx_th_c_005fchoose_005f2.setParent((Tag) _jspx_th_html_005fform_005f0);
    int _jspx_eval_c_005fchoose_005f2 = _jspx_th_c_005fchoose_005f2.doStartTag();
    if (_jspx_eval_c_005fchoose_005f2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write(' ');
        if (_jspx_meth_c_005fwhen_005f3(_jspx_th_c_005fchoose_005f2, _jspx_page_context))
          return true;
        out.write(' ');
        if (_jspx_meth_c_005fotherwise_005f3(_jspx_th_c_005fchoose_005f2, _jspx_page_context))
          return true;
        out.write(' ');
        int evalDoAfterBody = _jspx_th_c_005fchoose_005f2.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_005fchoose_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fc_005fchoose.reuse(_jspx_th_c_005fchoose_005f2);
    return false;
  }

  /**
   * Edit branch for the manufacturer row.
   */
  private boolean _jspx_meth_c_005fwhen_005f3(JspTag _jspx_th_c_005fchoose_005f2, PageContext _jspx_page_context)
        throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    WhenTag _jspx_th_c_005fwhen_005f3 = (WhenTag) _005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest.get(WhenTag.class);
    _jspx_th_c_005fwhen_005f3.setPageContext(_jspx_page_context);
    _jspx_th_c_005fwhen_005f3.setParent((Tag) _jspx_th_c_005fchoose_005f2);
    _jspx_th_c_005fwhen_005f3.setTest("${param.edit == true}");
    int _jspx_eval_c_005fwhen_005f3 = _jspx_th_c_005fwhen_005f3.doStartTag();
    if (_jspx_eval_c_005fwhen_005f3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write(' ');
        if (_jspx_meth_html_005ftext_005f2(_jspx_th_c_005fwhen_005f3, _jspx_page_context))
          return true;
        out.write(" \n              ");
        int evalDoAfterBody = _jspx_th_c_005fwhen_005f3.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_005fwhen_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest.reuse(_jspx_th_c_005fwhen_005f3);
    return false;
  }

  /**
   * Text input bound to the MANUFACTURER property, submitted under that same name.
   */
  private boolean _jspx_meth_html_005ftext_005f2(JspTag _jspx_th_c_005fwhen_005f3, PageContext _jspx_page_context)
        throws Throwable {
    _jspx_page_context.getOut();
    //  html:text
    TextTag _jspx_th_html_005ftext_005f2 = (TextTag) _005fjspx_005ftagPool_005fhtml_005ftext_0026_005fstyleClass_005fsize_005fproperty_005fname.get(TextTag.class);
    _jspx_th_html_005ftext_005f2.setPageContext(_jspx_page_context);
    _jspx_th_html_005ftext_005f2.setParent((Tag) _jspx_th_c_005fwhen_005f3);
    _jspx_th_html_005ftext_005f2.setName("ProductInfoBean");
    _jspx_th_html_005ftext_005f2.setProperty("MANUFACTURER");
    _jspx_th_html_005ftext_005f2.setStyleClass("text");
    _jspx_th_html_005ftext_005f2.setSize("30");
    _jspx_th_html_005ftext_005f2.doStartTag();
    if (_jspx_th_html_005ftext_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fhtml_005ftext_0026_005fstyleClass_005fsize_005fproperty_005fname.reuse(_jspx_th_html_005ftext_005f2);
    return false;
  }

  /**
   * Read-only branch for the manufacturer row. Unlike the vendor and model branches, it writes a
   * space before its trailing newline rather than a tab, which affects only whitespace in the
   * cell.
   */
  private boolean _jspx_meth_c_005fotherwise_005f3(JspTag _jspx_th_c_005fchoose_005f2, PageContext _jspx_page_context)
        throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:otherwise
    OtherwiseTag _jspx_th_c_005fotherwise_005f3 = (OtherwiseTag) _005fjspx_005ftagPool_005fc_005fotherwise.get(OtherwiseTag.class);
    _jspx_th_c_005fotherwise_005f3.setPageContext(_jspx_page_context);
    _jspx_th_c_005fotherwise_005f3.setParent((Tag) _jspx_th_c_005fchoose_005f2);
    int _jspx_eval_c_005fotherwise_005f3 = _jspx_th_c_005fotherwise_005f3.doStartTag();
    if (_jspx_eval_c_005fotherwise_005f3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write(' ');
        if (_jspx_meth_bean_005fwrite_005f2(_jspx_th_c_005fotherwise_005f3, _jspx_page_context))
          return true;
        out.write(" \n              ");
        int evalDoAfterBody = _jspx_th_c_005fotherwise_005f3.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_005fotherwise_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fc_005fotherwise.reuse(_jspx_th_c_005fotherwise_005f3);
    return false;
  }

  /**
   * Prints ProductInfoBean's MANUFACTURER property as plain text.
   */
  private boolean _jspx_meth_bean_005fwrite_005f2(JspTag _jspx_th_c_005fotherwise_005f3, PageContext _jspx_page_context)
        throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_005fwrite_005f2 = (WriteTag) _005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname.get(WriteTag.class);
    _jspx_th_bean_005fwrite_005f2.setPageContext(_jspx_page_context);
    _jspx_th_bean_005fwrite_005f2.setParent((Tag) _jspx_th_c_005fotherwise_005f3);
    _jspx_th_bean_005fwrite_005f2.setName("ProductInfoBean");
    _jspx_th_bean_005fwrite_005f2.setProperty("MANUFACTURER");
    _jspx_th_bean_005fwrite_005f2.doStartTag();
    if (_jspx_th_bean_005fwrite_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname.reuse(_jspx_th_bean_005fwrite_005f2);
    return false;
  }

  /**
   * Serial number row label, key opstor.inventory.serialnumber.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f4(JspTag _jspx_th_html_005fform_005f0, PageContext _jspx_page_context)
        throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_005fmessage_005f4 = (MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f4.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f4.setParent((Tag) _jspx_th_html_005fform_005f0);
    _jspx_th_fmt_005fmessage_005f4.setKey("opstor.inventory.serialnumber");
    _jspx_th_fmt_005fmessage_005f4.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f4);
    return false;
  }

  /**
   * Serial number value cell, switched by param.edit like the rows above.
   */
  private boolean _jspx_meth_c_005fchoose_005f3(JspTag _jspx_th_html_005fform_005f0, PageContext _jspx_page_context)
        throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:choose
    ChooseTag _jspx_th_c_005fchoose_005f3 = (ChooseTag) _005fjspx_005ftagPool_005fc_005fchoose.get(ChooseTag.class);
    _jspx_th_c_005fchoose_005f3.setPageContext(_jspx_page_context);
    _jspx_th_c_005fchoose_005f3.setParent((Tag) _jspx_th_html_005fform_005f0);
    int _jspx_eval_c_005fchoose_005f3 = _jspx_th_c_005fchoose_005f3.doStartTag();
    if (_jspx_eval_c_005fchoose_005f3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write(' ');
        if (_jspx_meth_c_005fwhen_005f4(_jspx_th_c_005fchoose_005f3, _jspx_page_context))
          return true;
        out.write(' ');
        if (_jspx_meth_c_005fotherwise_005f4(_jspx_th_c_005fchoose_005f3, _jspx_page_context))
          return true;
        out.write(' ');
        int evalDoAfterBody = _jspx_th_c_005fchoose_005f3.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_005fchoose_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fc_005fchoose.reuse(_jspx_th_c_005fchoose_005f3);
    return false;
  }

  /**
   * Edit branch for the serial number row.
   */
  private boolean _jspx_meth_c_005fwhen_005f4(JspTag _jspx_th_c_005fchoose_005f3, PageContext _jspx_page_context)
        throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    WhenTag _jspx_th_c_005fwhen_005f4 = (WhenTag) _005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest.get(WhenTag.class);
    _jspx_th_c_005fwhen_005f4.setPageContext(_jspx_page_context);
    _jspx_th_c_005fwhen_005f4.setParent((Tag) _jspx_th_c_005fchoose_005f3);
    _jspx_th_c_005fwhen_005f4.setTest("${param.edit == true}");
    int _jspx_eval_c_005fwhen_005f4 = _jspx_th_c_005fwhen_005f4.doStartTag();
    if (_jspx_eval_c_005fwhen_005f4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write(' ');
        if (_jspx_meth_html_005ftext_005f3(_jspx_th_c_005fwhen_005f4, _jspx_page_context))
          return true;
        out.write(" \n              ");
        int evalDoAfterBody = _jspx_th_c_005fwhen_005f4.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_005fwhen_005f4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest.reuse(_jspx_th_c_005fwhen_005f4);
    return false;
  }

  /**
   * Text input bound to the SERIAL_NO property and posted back as SERIAL_NO; the field name
   * differs from the label key, which only affects the text shown.
   */
  private boolean _jspx_meth_html_005ftext_005f3(JspTag _jspx_th_c_005fwhen_005f4, PageContext _jspx_page_context)
        throws Throwable {
    _jspx_page_context.getOut();
    //  html:text
    TextTag _jspx_th_html_005ftext_005f3 = (TextTag) _005fjspx_005ftagPool_005fhtml_005ftext_0026_005fstyleClass_005fsize_005fproperty_005fname.get(TextTag.class);
    _jspx_th_html_005ftext_005f3.setPageContext(_jspx_page_context);
    _jspx_th_html_005ftext_005f3.setParent((Tag) _jspx_th_c_005fwhen_005f4);
    _jspx_th_html_005ftext_005f3.setName("ProductInfoBean");
    _jspx_th_html_005ftext_005f3.setProperty("SERIAL_NO");
    _jspx_th_html_005ftext_005f3.setStyleClass("text");
    _jspx_th_html_005ftext_005f3.setSize("30");
    _jspx_th_html_005ftext_005f3.doStartTag();
    if (_jspx_th_html_005ftext_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fhtml_005ftext_0026_005fstyleClass_005fsize_005fproperty_005fname.reuse(_jspx_th_html_005ftext_005f3);
    return false;
  }

  /**
   * Read-only branch for the serial number row.
   */
  private boolean _jspx_meth_c_005fotherwise_005f4(JspTag _jspx_th_c_005fchoose_005f3, PageContext _jspx_page_context)
        throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:otherwise
    OtherwiseTag _jspx_th_c_005fotherwise_005f4 = (OtherwiseTag) _005fjspx_005ftagPool_005fc_005fotherwise.get(OtherwiseTag.class);
    _jspx_th_c_005fotherwise_005f4.setPageContext(_jspx_page_context);
    _jspx_th_c_005fotherwise_005f4.setParent((Tag) _jspx_th_c_005fchoose_005f3);
    int _jspx_eval_c_005fotherwise_005f4 = _jspx_th_c_005fotherwise_005f4.doStartTag();
    if (_jspx_eval_c_005fotherwise_005f4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write(' ');
        if (_jspx_meth_bean_005fwrite_005f3(_jspx_th_c_005fotherwise_005f4, _jspx_page_context))
          return true;
        out.write(" \n              ");
        int evalDoAfterBody = _jspx_th_c_005fotherwise_005f4.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_005fotherwise_005f4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fc_005fotherwise.reuse(_jspx_th_c_005fotherwise_005f4);
    return false;
  }

  /**
   * Prints ProductInfoBean's SERIAL_NO property.
   */
  private boolean _jspx_meth_bean_005fwrite_005f3(JspTag _jspx_th_c_005fotherwise_005f4, PageContext _jspx_page_context)
        throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_005fwrite_005f3 = (WriteTag) _005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname.get(WriteTag.class);
    _jspx_th_bean_005fwrite_005f3.setPageContext(_jspx_page_context);
    _jspx_th_bean_005fwrite_005f3.setParent((Tag) _jspx_th_c_005fotherwise_005f4);
    _jspx_th_bean_005fwrite_005f3.setName("ProductInfoBean");
    _jspx_th_bean_005fwrite_005f3.setProperty("SERIAL_NO");
    _jspx_th_bean_005fwrite_005f3.doStartTag();
    if (_jspx_th_bean_005fwrite_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname.reuse(_jspx_th_bean_005fwrite_005f3);
    return false;
  }

  /**
   * Firmware version row label, key opstor.inventory.firmwareversion.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f5(JspTag _jspx_th_html_005fform_005f0, PageContext _jspx_page_context)
        throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_005fmessage_005f5 = (MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f5.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f5.setParent((Tag) _jspx_th_html_005fform_005f0);
    _jspx_th_fmt_005fmessage_005f5.setKey("opstor.inventory.firmwareversion");
    _jspx_th_fmt_005fmessage_005f5.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f5);
    return false;
  }

  /**
   * Firmware version value cell.
   */
  private boolean _jspx_meth_c_005fchoose_005f4(JspTag _jspx_th_html_005fform_005f0, PageContext _jspx_page_context)
        throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:choose
    ChooseTag _jspx_th_c_005fchoose_005f4 = (ChooseTag) _005fjspx_005ftagPool_005fc_005fchoose.get(ChooseTag.class);
    _jspx_th_c_005fchoose_005f4.setPageContext(_jspx_page_context);
    _jspx_th_c_005fchoose_005f4.setParent((Tag) _jspx_th_html_005fform_005f0);
    int _jspx_eval_c_005fchoose_005f4 = _jspx_th_c_005fchoose_005f4.doStartTag();
    if (_jspx_eval_c_005fchoose_005f4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write(' ');
        if (_jspx_meth_c_005fwhen_005f5(_jspx_th_c_005fchoose_005f4, _jspx_page_context))
          return true;
        out.write(' ');
        if (_jspx_meth_c_005fotherwise_005f5(_jspx_th_c_005fchoose_005f4, _jspx_page_context))
          return true;
        out.write(' ');
        int evalDoAfterBody = _jspx_th_c_005fchoose_005f4.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_005fchoose_005f4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fc_005fchoose.reuse(_jspx_th_c_005fchoose_005f4);
    return false;
  }

  /**
   * Edit branch for the firmware version row.
   */
  private boolean _jspx_meth_c_005fwhen_005f5(JspTag _jspx_th_c_005fchoose_005f4, PageContext _jspx_page_context)
        throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    WhenTag _jspx_th_c_005fwhen_005f5 = (WhenTag) _005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest.get(WhenTag.class);
    _jspx_th_c_005fwhen_005f5.setPageContext(_jspx_page_context);
    _jspx_th_c_005fwhen_005f5.setParent((Tag) _jspx_th_c_005fchoose_005f4);
    _jspx_th_c_005fwhen_005f5.setTest("${param.edit == true}");
    int _jspx_eval_c_005fwhen_005f5 = _jspx_th_c_005fwhen_005f5.doStartTag();
    if (_jspx_eval_c_005fwhen_005f5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write(' ');
        if (_jspx_meth_html_005ftext_005f4(_jspx_th_c_005fwhen_005f5, _jspx_page_context))
          return true;
        out.write(" \n              ");
        int evalDoAfterBody = _jspx_th_c_005fwhen_005f5.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_005fwhen_005f5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest.reuse(_jspx_th_c_005fwhen_005f5);
    return false;
  }

  /**
   * Text input bound to the FW_VER property, submitted under the name FW_VER.
   */
  private boolean _jspx_meth_html_005ftext_005f4(JspTag _jspx_th_c_005fwhen_005f5, PageContext _jspx_page_context)
        throws Throwable {
    _jspx_page_context.getOut();
    //  html:text
    TextTag _jspx_th_html_005ftext_005f4 = (TextTag) _005fjspx_005ftagPool_005fhtml_005ftext_0026_005fstyleClass_005fsize_005fproperty_005fname.get(TextTag.class);
    _jspx_th_html_005ftext_005f4.setPageContext(_jspx_page_context);
    _jspx_th_html_005ftext_005f4.setParent((Tag) _jspx_th_c_005fwhen_005f5);
    _jspx_th_html_005ftext_005f4.setName("ProductInfoBean");
    _jspx_th_html_005ftext_005f4.setProperty("FW_VER");
    _jspx_th_html_005ftext_005f4.setStyleClass("text");
    _jspx_th_html_005ftext_005f4.setSize("30");
    _jspx_th_html_005ftext_005f4.doStartTag();
    if (_jspx_th_html_005ftext_005f4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fhtml_005ftext_0026_005fstyleClass_005fsize_005fproperty_005fname.reuse(_jspx_th_html_005ftext_005f4);
    return false;
  }

  /**
   * Read-only branch for the firmware version row.
   */
  private boolean _jspx_meth_c_005fotherwise_005f5(JspTag _jspx_th_c_005fchoose_005f4, PageContext _jspx_page_context)
        throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:otherwise
    OtherwiseTag _jspx_th_c_005fotherwise_005f5 = (OtherwiseTag) _005fjspx_005ftagPool_005fc_005fotherwise.get(OtherwiseTag.class);
    _jspx_th_c_005fotherwise_005f5.setPageContext(_jspx_page_context);
    _jspx_th_c_005fotherwise_005f5.setParent((Tag) _jspx_th_c_005fchoose_005f4);
    int _jspx_eval_c_005fotherwise_005f5 = _jspx_th_c_005fotherwise_005f5.doStartTag();
    if (_jspx_eval_c_005fotherwise_005f5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write(' ');
        if (_jspx_meth_bean_005fwrite_005f4(_jspx_th_c_005fotherwise_005f5, _jspx_page_context))
          return true;
        out.write(" \n              ");
        int evalDoAfterBody = _jspx_th_c_005fotherwise_005f5.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_005fotherwise_005f5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fc_005fotherwise.reuse(_jspx_th_c_005fotherwise_005f5);
    return false;
  }

  /**
   * Prints ProductInfoBean's FW_VER property.
   */
  private boolean _jspx_meth_bean_005fwrite_005f4(JspTag _jspx_th_c_005fotherwise_005f5, PageContext _jspx_page_context)
        throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_005fwrite_005f4 = (WriteTag) _005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname.get(WriteTag.class);
    _jspx_th_bean_005fwrite_005f4.setPageContext(_jspx_page_context);
    _jspx_th_bean_005fwrite_005f4.setParent((Tag) _jspx_th_c_005fotherwise_005f5);
    _jspx_th_bean_005fwrite_005f4.setName("ProductInfoBean");
    _jspx_th_bean_005fwrite_005f4.setProperty("FW_VER");
    _jspx_th_bean_005fwrite_005f4.doStartTag();
    if (_jspx_th_bean_005fwrite_005f4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname.reuse(_jspx_th_bean_005fwrite_005f4);
    return false;
  }

  /**
   * Product description row label, key opstor.inventory.productdesc; this is the sixth and last
   * row, with class odd.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f6(JspTag _jspx_th_html_005fform_005f0, PageContext _jspx_page_context)
        throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_005fmessage_005f6 = (MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f6.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f6.setParent((Tag) _jspx_th_html_005fform_005f0);
    _jspx_th_fmt_005fmessage_005f6.setKey("opstor.inventory.productdesc");
    _jspx_th_fmt_005fmessage_005f6.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f6);
    return false;
  }

  /**
   * Product description value cell.
   */
  private boolean _jspx_meth_c_005fchoose_005f5(JspTag _jspx_th_html_005fform_005f0, PageContext _jspx_page_context)
        throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:choose
    ChooseTag _jspx_th_c_005fchoose_005f5 = (ChooseTag) _005fjspx_005ftagPool_005fc_005fchoose.get(ChooseTag.class);
    _jspx_th_c_005fchoose_005f5.setPageContext(_jspx_page_context);
    _jspx_th_c_005fchoose_005f5.setParent((Tag) _jspx_th_html_005fform_005f0);
    int _jspx_eval_c_005fchoose_005f5 = _jspx_th_c_005fchoose_005f5.doStartTag();
    if (_jspx_eval_c_005fchoose_005f5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write(' ');
        if (_jspx_meth_c_005fwhen_005f6(_jspx_th_c_005fchoose_005f5, _jspx_page_context))
          return true;
        out.write(' ');
        if (_jspx_meth_c_005fotherwise_005f6(_jspx_th_c_005fchoose_005f5, _jspx_page_context))
          return true;
        out.write(' ');
        int evalDoAfterBody = _jspx_th_c_005fchoose_005f5.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_005fchoose_005f5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fc_005fchoose.reuse(_jspx_th_c_005fchoose_005f5);
    return false;
  }

  /**
   * Edit branch for the product description row.
   */
  private boolean _jspx_meth_c_005fwhen_005f6(JspTag _jspx_th_c_005fchoose_005f5, PageContext _jspx_page_context)
        throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    WhenTag _jspx_th_c_005fwhen_005f6 = (WhenTag) _005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest.get(WhenTag.class);
    _jspx_th_c_005fwhen_005f6.setPageContext(_jspx_page_context);
    _jspx_th_c_005fwhen_005f6.setParent((Tag) _jspx_th_c_005fchoose_005f5);
    _jspx_th_c_005fwhen_005f6.setTest("${param.edit == true}");
    int _jspx_eval_c_005fwhen_005f6 = _jspx_th_c_005fwhen_005f6.doStartTag();
    if (_jspx_eval_c_005fwhen_005f6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write(' ');
        if (_jspx_meth_html_005ftext_005f5(_jspx_th_c_005fwhen_005f6, _jspx_page_context))
          return true;
        out.write(" \n              ");
        int evalDoAfterBody = _jspx_th_c_005fwhen_005f6.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_005fwhen_005f6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest.reuse(_jspx_th_c_005fwhen_005f6);
    return false;
  }

  /**
   * Text input bound to the PRODUCT_DESC property, posted back as PRODUCT_DESC. Like the others it
   * is a single-line input of size 30, even for a description.
   */
  private boolean _jspx_meth_html_005ftext_005f5(JspTag _jspx_th_c_005fwhen_005f6, PageContext _jspx_page_context)
        throws Throwable {
    _jspx_page_context.getOut();
    //  html:text
    TextTag _jspx_th_html_005ftext_005f5 = (TextTag) _005fjspx_005ftagPool_005fhtml_005ftext_0026_005fstyleClass_005fsize_005fproperty_005fname.get(TextTag.class);
    _jspx_th_html_005ftext_005f5.setPageContext(_jspx_page_context);
    _jspx_th_html_005ftext_005f5.setParent((Tag) _jspx_th_c_005fwhen_005f6);
    _jspx_th_html_005ftext_005f5.setName("ProductInfoBean");
    _jspx_th_html_005ftext_005f5.setProperty("PRODUCT_DESC");
    _jspx_th_html_005ftext_005f5.setStyleClass("text");
    _jspx_th_html_005ftext_005f5.setSize("30");
    _jspx_th_html_005ftext_005f5.doStartTag();
    if (_jspx_th_html_005ftext_005f5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fhtml_005ftext_0026_005fstyleClass_005fsize_005fproperty_005fname.reuse(_jspx_th_html_005ftext_005f5);
    return false;
  }

  /**
   * Read-only branch for the product description row.
   */
  private boolean _jspx_meth_c_005fotherwise_005f6(JspTag _jspx_th_c_005fchoose_005f5, PageContext _jspx_page_context)
        throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:otherwise
    OtherwiseTag _jspx_th_c_005fotherwise_005f6 = (OtherwiseTag) _005fjspx_005ftagPool_005fc_005fotherwise.get(OtherwiseTag.class);
    _jspx_th_c_005fotherwise_005f6.setPageContext(_jspx_page_context);
    _jspx_th_c_005fotherwise_005f6.setParent((Tag) _jspx_th_c_005fchoose_005f5);
    int _jspx_eval_c_005fotherwise_005f6 = _jspx_th_c_005fotherwise_005f6.doStartTag();
    if (_jspx_eval_c_005fotherwise_005f6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write(' ');
        if (_jspx_meth_bean_005fwrite_005f5(_jspx_th_c_005fotherwise_005f6, _jspx_page_context))
          return true;
        out.write(" \n              ");
        int evalDoAfterBody = _jspx_th_c_005fotherwise_005f6.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_005fotherwise_005f6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fc_005fotherwise.reuse(_jspx_th_c_005fotherwise_005f6);
    return false;
  }

  /**
   * Prints ProductInfoBean's PRODUCT_DESC property.
   */
  private boolean _jspx_meth_bean_005fwrite_005f5(JspTag _jspx_th_c_005fotherwise_005f6, PageContext _jspx_page_context)
        throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_005fwrite_005f5 = (WriteTag) _005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname.get(WriteTag.class);
    _jspx_th_bean_005fwrite_005f5.setPageContext(_jspx_page_context);
    _jspx_th_bean_005fwrite_005f5.setParent((Tag) _jspx_th_c_005fotherwise_005f6);
    _jspx_th_bean_005fwrite_005f5.setName("ProductInfoBean");
    _jspx_th_bean_005fwrite_005f5.setProperty("PRODUCT_DESC");
    _jspx_th_bean_005fwrite_005f5.doStartTag();
    if (_jspx_th_bean_005fwrite_005f5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname.reuse(_jspx_th_bean_005fwrite_005f5);
    return false;
  }

  /**
   * Writes the submit and cancel buttons only in edit mode, using the same param.edit test as the
   * value rows. So the page has buttons exactly when it has inputs, and in read-only mode the
   * button cell stays empty.
   */
  private boolean _jspx_meth_c_005fif_005f3(JspTag _jspx_th_html_005fform_005f0, PageContext _jspx_page_context)
        throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:if
    IfTag _jspx_th_c_005fif_005f3 = (IfTag) _005fjspx_005ftagPool_005fc_005fif_0026_005ftest.get(IfTag.class);
    _jspx_th_c_005fif_005f3.setPageContext(_jspx_page_context);
    _jspx_th_c_005fif_005f3.setParent((Tag) _jspx_th_html_005fform_005f0);
    _jspx_th_c_005fif_005f3.setTest("${param.edit == true}");
    int _jspx_eval_c_005fif_005f3 = _jspx_th_c_005fif_005f3.doStartTag();
    if (_jspx_eval_c_005fif_005f3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write('\n');
        if (_jspx_meth_fmt_005fbundle_005f0(_jspx_th_c_005fif_005f3, _jspx_page_context))
          return true;
        out.write('\n');
        int evalDoAfterBody = _jspx_th_c_005fif_005f3.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_005fif_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fc_005fif_0026_005ftest.reuse(_jspx_th_c_005fif_005f3);
    return false;
  }

  /**
   * Wraps the two buttons in a fmt:bundle with basename Common. The nested fmt:message tags find
   * this bundle as their ancestor and resolve their keys against it, unlike the labels above,
   * which use the default context. The body may be buffered, depending on what doStartTag returns.
   */
  private boolean _jspx_meth_fmt_005fbundle_005f0(JspTag _jspx_th_c_005fif_005f3, PageContext _jspx_page_context)
        throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:bundle
    BundleTag _jspx_th_fmt_005fbundle_005f0 = (BundleTag) _005fjspx_005ftagPool_005ffmt_005fbundle_0026_005fbasename.get(BundleTag.class);
    _jspx_th_fmt_005fbundle_005f0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fbundle_005f0.setParent((Tag) _jspx_th_c_005fif_005f3);
    // The button labels are looked up in the Common bundle, not in the default context used by the
    // row labels.
    _jspx_th_fmt_005fbundle_005f0.setBasename("Common");
    int _jspx_eval_fmt_005fbundle_005f0 = _jspx_th_fmt_005fbundle_005f0.doStartTag();
    if (_jspx_eval_fmt_005fbundle_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      // Any start result other than EVAL_BODY_INCLUDE means the tag wants its body buffered. A
      // fresh body buffer is pushed, and out now refers to that buffer rather than the page
      // writer.
      if (_jspx_eval_fmt_005fbundle_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        // After pushBody, getOut on the page context also returns the buffer. The nested message
        // methods, which call getOut themselves, therefore write into the same buffer as the
        // literal markup here.
        out = _jspx_page_context.pushBody();
        _jspx_th_fmt_005fbundle_005f0.setBodyContent((BodyContent) out);
        // doInitBody is called only on the buffered path, after the body content is attached and
        // before the first pass through the body.
        _jspx_th_fmt_005fbundle_005f0.doInitBody();
      }
      do {
        // The submit button posts the enclosing form to the editProductInfo action with all six
        // inputs and both hidden fields.
        out.write("\n<input type=\"submit\" name=\"Submit\" value=\"");
        if (_jspx_meth_fmt_005fmessage_005f7(_jspx_th_fmt_005fbundle_005f0, _jspx_page_context))
          return true;
        out.write("\" class=\"button\">\n<input type=\"button\" name=\"Submit2\" value=\"");
        if (_jspx_meth_fmt_005fmessage_005f8(_jspx_th_fmt_005fbundle_005f0, _jspx_page_context))
          return true;
        // The cancel button is a plain button that calls showurl with productInfoPage and the name
        // parameter. It carries neither modelId nor edit=true.
        out.write("\" class=\"button\" \nonClick=\"javascript:showurl('/productinfo.do?method=productInfoPage&name=");
        if (_jspx_meth_c_005fout_005f4(_jspx_th_fmt_005fbundle_005f0, _jspx_page_context))
          return true;
        out.write("');\">\n");
        int evalDoAfterBody = _jspx_th_fmt_005fbundle_005f0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      // popBody must pair with the earlier pushBody. Without it, everything written after the
      // bundle would keep going into the bundle's buffer instead of the page writer.
      if (_jspx_eval_fmt_005fbundle_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        _jspx_page_context.popBody();
    }
    // doEndTag runs after the body buffer has been popped, so the page writer is the current
    // writer again when the tag finishes.
    if (_jspx_th_fmt_005fbundle_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005ffmt_005fbundle_0026_005fbasename.reuse(_jspx_th_fmt_005fbundle_005f0);
    return false;
  }

  /**
   * Submit button label, key opstor.common.button.submit, taken from the Common bundle of the
   * enclosing fmt:bundle.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f7(JspTag _jspx_th_fmt_005fbundle_005f0, PageContext _jspx_page_context)
        throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_005fmessage_005f7 = (MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f7.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f7.setParent((Tag) _jspx_th_fmt_005fbundle_005f0);
    _jspx_th_fmt_005fmessage_005f7.setKey("opstor.common.button.submit");
    _jspx_th_fmt_005fmessage_005f7.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f7);
    return false;
  }

  /**
   * Cancel button label, key opstor.common.button.cancel, also taken from the Common bundle.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f8(JspTag _jspx_th_fmt_005fbundle_005f0, PageContext _jspx_page_context)
        throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_005fmessage_005f8 = (MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f8.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f8.setParent((Tag) _jspx_th_fmt_005fbundle_005f0);
    _jspx_th_fmt_005fmessage_005f8.setKey("opstor.common.button.cancel");
    _jspx_th_fmt_005fmessage_005f8.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f8);
    return false;
  }

  /**
   * Writes the name request parameter into the cancel button's showurl call without a tag handler
   * or pool. The value is URL-encoded as UTF-8 before writing, and a missing parameter writes
   * nothing, leaving name= empty. The method always returns false, so it never stops the page.
   */
  private boolean _jspx_meth_c_005fout_005f4(JspTag _jspx_th_fmt_005fbundle_005f0, PageContext _jspx_page_context)
        throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  name parameter, URL-encoded for the query string inside the onClick script
    String _jspx_name = _jspx_page_context.getRequest().getParameter("name");
    if (_jspx_name != null)
      out.write(URLEncoder.encode(_jspx_name, "UTF-8"));
    return false;
  }
}
