/*
 * Renders an HTML panel of SCSI controller details for a tape library. It writes a heading built
 * from localized strings and the request parameter "name", then a table that pairs seven localized
 * labels with seven properties of one controller-info bean. _jspService writes the static markup
 * in order and calls one private helper per tag. Each helper borrows a handler from one of four
 * tag pools, configures and runs it, and hands it back. The pools are created in _jspInit and
 * released in _jspDestroy, so every request relies on init having run first.
 */
package org.apache.jsp.webclient.inventory.jsp.ibm.tapelibrary;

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
import org.apache.struts.taglib.bean.WriteTag;
import org.apache.taglibs.standard.tag.el.core.OutTag;
import org.apache.taglibs.standard.tag.el.fmt.BundleTag;
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;

/**
 * Page servlet whose only shared state is the four tag handler pools. Handlers are borrowed and
 * returned within a single helper call, so no handler carries state from one request to the next
 * through these fields.
 */
public final class ibm3584tapelibrary_005fscsicontrollerdetails_jsp extends HttpJspBase implements JspSourceDependent {

    /**
     * Static list reported to the container through getDependants. No code in this class ever
     * assigns it.
     */
    private static Vector dependants;

    /**
     * Holds handlers for the fmt:bundle tag. Only _jspx_meth_bundle_005fbasename_005f0 borrows
     * from it.
     */
    private TagHandlerPool bundleBasenamePool;
    /**
     * Holds handlers for fmt:message. It is shared by the two messages inside the bundle body and
     * by the eight top-level label messages.
     */
    private TagHandlerPool messageKeyPool;
    /**
     * Holds handlers for c:out. It is used once, for the ${param.name} value in the heading.
     */
    private TagHandlerPool outValuePool;
    /**
     * Holds handlers for the Struts bean:write tag. It is used for the seven controller property
     * cells.
     */
    private TagHandlerPool beanWritePropertyNamePool;

    /**
     * Returns the static dependants field as it stands. Nothing is copied or filled in here.
     */
    public List getDependants() {
        return dependants;
    }

    /**
     * Creates each pool from this servlet's config. This must happen before _jspService, because
     * every helper dereferences its pool without a null check.
     */
    public void _jspInit() {
	bundleBasenamePool =
          TagHandlerPool.getTagHandlerPool(getServletConfig());
	messageKeyPool =
          TagHandlerPool.getTagHandlerPool(getServletConfig());
	outValuePool =
          TagHandlerPool.getTagHandlerPool(getServletConfig());
	beanWritePropertyNamePool =
          TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    /**
     * Releases all four pools when the servlet is taken out of service. After this call no helper
     * may run, since the pools no longer hold usable handlers.
     */
    public void _jspDestroy() {
	bundleBasenamePool.release();
	messageKeyPool.release();
	outValuePool.release();
	beanWritePropertyNamePool.release();
    }

    /**
     * Writes the page as fixed markup between tag calls. The checks after each helper call make a
     * SKIP_PAGE from any tag end the response at that point. Any other Throwable goes to the catch
     * block, which discards buffered output and delegates to the page context's exception
     * handling.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

        JspFactory _jspxFactory = null;
        javax.servlet.jsp.PageContext pageContext = null;
        HttpSession session = null;
        ServletContext application = null;
        ServletConfig config = null;
        JspWriter out = null;
        Object page = this;
        JspWriter _jspx_out = null;
        javax.servlet.jsp.PageContext _jspx_page_context = null;


        try {
            _jspxFactory = JspFactory.getDefaultFactory();
            response.setContentType("text/html");
            // The arguments give no error page URL, ask for a session, use an 8192-character
            // buffer and turn on auto-flush. The same pageContext is passed to every helper so
            // they all write to the same out.
            pageContext = _jspxFactory.getPageContext(this, request, response,
			null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

      out.write("<!--$Id$-->\n\n\n\n\n");

	((Boolean) request.getAttribute("userAuth")).booleanValue();

      out.write("\n\n");
      out.write("<script language=\"javascript\" src=\"/webclient/common/js/swipe.js\" type=\"text/javascript\"></script>\n");
      out.write("<script language=\"javascript\" src=\"/webclient/common/js/dynamicInput.js\" type=\"text/javascript\"></script>\n");
      out.write("\n");
      out.write("<script language=\"javascript\" src=\"/webclient/inventory/js/showurl.js\" type='text/javascript'></script>\n");
      out.write("<table border=\"0\" cellspacing=\"0\" width=\"100%\" >\n  <tr>\n  ");
      // The bundle tag emits the first table cell, the vendor and device-type text plus the
      // requested name. A true result means a tag asked to skip the page, so the method returns
      // without closing the open row and table.
      if (_jspx_meth_bundle_005fbasename_005f0(_jspx_page_context))
        return;
      out.write("\n  </tr>\n  </table>\n  <table border=\"0\" cellspacing=\"0\" width=\"100%\" class=\"steel_border\">\n        <tr class=\"tableheader1\">\n          <td width=\"6%\"><img src=\"/webclient/common/images/TapeLibrary_icon.png\"></td>\n          <td width=\"82%\">");
      // The panel title comes from a message outside the bundle body. Because its parent is null,
      // its key is resolved against the default localization context, not the "Common" basename.
      if (_jspx_meth_message_005fmessage_005f4(_jspx_page_context))
        return;
      out.write("</td>\n        </tr>\n        <tr>\n          <td colspan=\"4\">\n\t\t<table border=\"0\" class=\"table\" width=\"100%\" cellpadding=\"3\" cellspacing=\"0\">\n              <tr class=\"even\">\n                <td width=\"36%\">");
      if (_jspx_meth_message_005fmessage_005f5(_jspx_page_context))
        return;
      out.write("</td>\n                <td width=\"4%\">:</td>\n                <td width=\"60%\">");
      // Each value cell follows its label cell in the same row. The even and odd row classes
      // alternate by hand in the markup, so inserting a row means swapping the classes of the rows
      // below it.
      if (_jspx_meth_write_005fwrite_005f0(_jspx_page_context))
        return;
      out.write("</td>\n              </tr>\n    \t      <tr class=\"odd\">\n                <td>");
      if (_jspx_meth_message_005fmessage_005f6(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n                <td>");
      if (_jspx_meth_write_005fwrite_005f1(_jspx_page_context))
        return;
      out.write("</td>\n          </tr>\n\t      <tr class=\"even\">\n                <td>");
      if (_jspx_meth_message_005fmessage_005f7(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n                <td>");
      if (_jspx_meth_write_005fwrite_005f2(_jspx_page_context))
        return;
      out.write("</td>\n              </tr>\n\t\t\t  <tr class=\"odd\">\n                <td>");
      if (_jspx_meth_message_005fmessage_005f8(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n                <td>");
      if (_jspx_meth_write_005fwrite_005f3(_jspx_page_context))
        return;
      out.write("</td>\n          </tr>\n\t\t  <tr class=\"even\">\n                <td>");
      if (_jspx_meth_message_005fmessage_005f9(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n                <td>");
      if (_jspx_meth_write_005fwrite_005f4(_jspx_page_context))
        return;
      out.write("</td>\n          </tr>\n\t\t  <tr class=\"odd\">\n                <td>");
      if (_jspx_meth_message_005fmessage_005f10(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n                <td>");
      if (_jspx_meth_write_005fwrite_005f5(_jspx_page_context))
        return;
      out.write("</td>\n          </tr>\n\t\t\t  <tr class=\"even\">\n                <td>");
      if (_jspx_meth_message_005fmessage_005f11(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n                <td>");
      if (_jspx_meth_write_005fwrite_005f6(_jspx_page_context))
        return;
      // This is reached only if no helper returned true. It closes the inner table, the outer cell
      // and row, and the steel_border table.
      out.write("</td>\n          </tr>\n\t  </table>\n\t</td>\n        </tr>\n      </table>\n");
    } catch (Throwable t) {
        // SkipPageException is passed over on purpose: it signals a deliberate stop, so neither
        // the buffer is cleared nor the error handling invoked.
        if (!(t instanceof SkipPageException)){
            out = _jspx_out;
            // A buffer size of zero means output was written straight through and cannot be
            // cleared. Otherwise partial HTML is dropped so the error output is not mixed with
            // half a table.
            if (out != null && out.getBufferSize() != 0)
                out.clearBuffer();
            // The page context is null if getPageContext itself failed. In that case the Throwable
            // is not rethrown and is swallowed here.
            if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        }
    } finally {
        // Runs on every path, including the early returns after SKIP_PAGE, so the page context is
        // always handed back to the factory once it was obtained.
        if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Runs an fmt:bundle tag with basename "Common" around three child tags. It returns true when
   * the bundle or any child asks to skip the page. The children receive this tag as parent, which
   * is how their message keys find the "Common" bundle.
   */
  private boolean _jspx_meth_bundle_005fbasename_005f0(PageContext _jspx_page_context)
    throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:bundle
    BundleTag _jspx_th_bundle_005fbasename_005f0 = (BundleTag) bundleBasenamePool.get(BundleTag.class);
    _jspx_th_bundle_005fbasename_005f0.setPageContext(_jspx_page_context);
    _jspx_th_bundle_005fbasename_005f0.setParent(null);
    _jspx_th_bundle_005fbasename_005f0.setBasename("Common");
    int _jspx_eval_bundle_005fbasename_005f0 = _jspx_th_bundle_005fbasename_005f0.doStartTag();
    // With SKIP_BODY the body is never written and control goes straight to doEndTag.
    if (_jspx_eval_bundle_005fbasename_005f0 != Tag.SKIP_BODY) {
      // Any result other than EVAL_BODY_INCLUDE (EVAL_BODY_BUFFERED) redirects out into a fresh
      // BodyContent. The body is then captured for the tag instead of going to the page, so the
      // pushBody here must be matched by popBody below.
      if (_jspx_eval_bundle_005fbasename_005f0 != BodyTag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_bundle_005fbasename_005f0.setBodyContent((BodyContent) out);
        _jspx_th_bundle_005fbasename_005f0.doInitBody();
      }
      // The body is written at least once and repeated only while doAfterBody returns
      // EVAL_BODY_AGAIN. The cell therefore reads "vendor device-type - name", separated by the
      // literal spaces and dash.
      do {
        out.write("\n  \t<td colspan=\"3\" class=\"bottomborder\">");
        // A child returning true exits without popBody or doEndTag. That is acceptable only
        // because SKIP_PAGE ends the whole response.
        if (_jspx_meth_message_005fmessage_005f0((JspTag) _jspx_th_bundle_005fbasename_005f0, _jspx_page_context))
          return true;
        out.write(' ');
        if (_jspx_meth_message_005fmessage_005f1((JspTag) _jspx_th_bundle_005fbasename_005f0, _jspx_page_context))
          return true;
        out.write(' ');
        out.write('-');
        out.write(' ');
        if (_jspx_meth_c_005fout_005f0((JspTag) _jspx_th_bundle_005fbasename_005f0, _jspx_page_context))
          return true;
        out.write("</td>\n  ");
        int evalDoAfterBody = _jspx_th_bundle_005fbasename_005f0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      // Restores the page writer after buffered evaluation, mirroring the pushBody above; the two
      // conditions must stay identical.
      if (_jspx_eval_bundle_005fbasename_005f0 != BodyTag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    // The handler is returned to the pool only on the normal path. On SKIP_PAGE the method returns
    // first and the borrowed instance is not reused.
    if (_jspx_th_bundle_005fbasename_005f0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    bundleBasenamePool.reuse(_jspx_th_bundle_005fbasename_005f0);
    return false;
  }

  /**
   * Writes the localized text for key opstor.common.vendor.ibm, looked up in the enclosing bundle
   * passed as the parent. The getOut result is unused, since the tag writes through its own page
   * context.
   */
  private boolean _jspx_meth_message_005fmessage_005f0(JspTag _jspx_th_bundle_005fbasename_005f0, PageContext _jspx_page_context)
    throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_message_005fmessage_005f0 = (MessageTag) messageKeyPool.get(MessageTag.class);
    _jspx_th_message_005fmessage_005f0.setPageContext(_jspx_page_context);
    _jspx_th_message_005fmessage_005f0.setParent((Tag) _jspx_th_bundle_005fbasename_005f0);
    _jspx_th_message_005fmessage_005f0.setKey("opstor.common.vendor.ibm");
    _jspx_th_message_005fmessage_005f0.doStartTag();
    if (_jspx_th_message_005fmessage_005f0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    messageKeyPool.reuse(_jspx_th_message_005fmessage_005f0);
    return false;
  }

  /**
   * Same pattern as the vendor message, for the device-type key. It also resolves against the
   * enclosing "Common" bundle through the parent set below.
   */
  private boolean _jspx_meth_message_005fmessage_005f1(JspTag _jspx_th_bundle_005fbasename_005f0, PageContext _jspx_page_context)
    throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_message_005fmessage_005f1 = (MessageTag) messageKeyPool.get(MessageTag.class);
    _jspx_th_message_005fmessage_005f1.setPageContext(_jspx_page_context);
    _jspx_th_message_005fmessage_005f1.setParent((Tag) _jspx_th_bundle_005fbasename_005f0);
    _jspx_th_message_005fmessage_005f1.setKey("opstor.common.devicetype.tapelibrary");
    _jspx_th_message_005fmessage_005f1.doStartTag();
    if (_jspx_th_message_005fmessage_005f1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    messageKeyPool.reuse(_jspx_th_message_005fmessage_005f1);
    return false;
  }

  /**
   * Evaluates ${param.name}, the "name" request parameter, and writes it into the heading. JSTL
   * c:out escapes XML characters by default and writes nothing for a missing parameter unless a
   * default is set, and none is here.
   */
  private boolean _jspx_meth_c_005fout_005f0(JspTag _jspx_th_bundle_005fbasename_005f0, PageContext _jspx_page_context)
    throws Throwable {
    _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_005fout_005f0 = (OutTag) outValuePool.get(OutTag.class);
    _jspx_th_c_005fout_005f0.setPageContext(_jspx_page_context);
    _jspx_th_c_005fout_005f0.setParent((Tag) _jspx_th_bundle_005fbasename_005f0);
    _jspx_th_c_005fout_005f0.setValue("${param.name}");
    _jspx_th_c_005fout_005f0.doStartTag();
    if (_jspx_th_c_005fout_005f0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    outValuePool.reuse(_jspx_th_c_005fout_005f0);
    return false;
  }

  /**
   * Writes the title text in the table header row next to the icon. It is the first of eight
   * top-level messages, each run with a null parent.
   */
  private boolean _jspx_meth_message_005fmessage_005f4(PageContext _jspx_page_context)
    throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_message_005fmessage_005f4 = (MessageTag) messageKeyPool.get(MessageTag.class);
    _jspx_th_message_005fmessage_005f4.setPageContext(_jspx_page_context);
    _jspx_th_message_005fmessage_005f4.setParent(null);
    _jspx_th_message_005fmessage_005f4.setKey("opstor.inventory.rhs.scsicontrollerinfo");
    _jspx_th_message_005fmessage_005f4.doStartTag();
    if (_jspx_th_message_005fmessage_005f4.doEndTag() == Tag.SKIP_PAGE)
      return true;
    messageKeyPool.reuse(_jspx_th_message_005fmessage_005f4);
    return false;
  }

  /**
   * Writes the label for the controller id row. The next helper supplies the matching value from
   * the bean.
   */
  private boolean _jspx_meth_message_005fmessage_005f5(PageContext _jspx_page_context)
    throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_message_005fmessage_005f5 = (MessageTag) messageKeyPool.get(MessageTag.class);
    _jspx_th_message_005fmessage_005f5.setPageContext(_jspx_page_context);
    _jspx_th_message_005fmessage_005f5.setParent(null);
    _jspx_th_message_005fmessage_005f5.setKey("opstor.inventory.ibm3584.tapelibrary.scsicontroller.id");
    _jspx_th_message_005fmessage_005f5.doStartTag();
    if (_jspx_th_message_005fmessage_005f5.doEndTag() == Tag.SKIP_PAGE)
      return true;
    messageKeyPool.reuse(_jspx_th_message_005fmessage_005f5);
    return false;
  }

  /**
   * Writes the bean property CONTROLLER_DEVICEID. bean:write looks up the named bean across the
   * page scopes at tag time, so the request must have stored it under this exact name before this
   * page runs.
   */
  private boolean _jspx_meth_write_005fwrite_005f0(PageContext _jspx_page_context)
    throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_write_005fwrite_005f0 = (WriteTag) beanWritePropertyNamePool.get(WriteTag.class);
    _jspx_th_write_005fwrite_005f0.setPageContext(_jspx_page_context);
    _jspx_th_write_005fwrite_005f0.setParent(null);
    // Every write helper uses the same bean name. Only the property string differs, and it must
    // match a readable property of that bean.
    _jspx_th_write_005fwrite_005f0.setName("IBM3584TapeLibrarySCSIControllerInfoBean");
    _jspx_th_write_005fwrite_005f0.setProperty("CONTROLLER_DEVICEID");
    _jspx_th_write_005fwrite_005f0.doStartTag();
    if (_jspx_th_write_005fwrite_005f0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    beanWritePropertyNamePool.reuse(_jspx_th_write_005fwrite_005f0);
    return false;
  }

  /**
   * Label for the controller name row, whose value is CONTROLLER_ELMT_NAME.
   */
  private boolean _jspx_meth_message_005fmessage_005f6(PageContext _jspx_page_context)
    throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_message_005fmessage_005f6 = (MessageTag) messageKeyPool.get(MessageTag.class);
    _jspx_th_message_005fmessage_005f6.setPageContext(_jspx_page_context);
    _jspx_th_message_005fmessage_005f6.setParent(null);
    _jspx_th_message_005fmessage_005f6.setKey("opstor.inventory.ibm3584.tapelibrary.scsicontroller.name");
    _jspx_th_message_005fmessage_005f6.doStartTag();
    if (_jspx_th_message_005fmessage_005f6.doEndTag() == Tag.SKIP_PAGE)
      return true;
    messageKeyPool.reuse(_jspx_th_message_005fmessage_005f6);
    return false;
  }

  /**
   * Writes CONTROLLER_ELMT_NAME from the same bean into the odd row's value cell.
   */
  private boolean _jspx_meth_write_005fwrite_005f1(PageContext _jspx_page_context)
    throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_write_005fwrite_005f1 = (WriteTag) beanWritePropertyNamePool.get(WriteTag.class);
    _jspx_th_write_005fwrite_005f1.setPageContext(_jspx_page_context);
    _jspx_th_write_005fwrite_005f1.setParent(null);
    _jspx_th_write_005fwrite_005f1.setName("IBM3584TapeLibrarySCSIControllerInfoBean");
    _jspx_th_write_005fwrite_005f1.setProperty("CONTROLLER_ELMT_NAME");
    _jspx_th_write_005fwrite_005f1.doStartTag();
    if (_jspx_th_write_005fwrite_005f1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    beanWritePropertyNamePool.reuse(_jspx_th_write_005fwrite_005f1);
    return false;
  }

  /**
   * Label for the operational status row.
   */
  private boolean _jspx_meth_message_005fmessage_005f7(PageContext _jspx_page_context)
    throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_message_005fmessage_005f7 = (MessageTag) messageKeyPool.get(MessageTag.class);
    _jspx_th_message_005fmessage_005f7.setPageContext(_jspx_page_context);
    _jspx_th_message_005fmessage_005f7.setParent(null);
    _jspx_th_message_005fmessage_005f7.setKey("opstor.inventory.ibm3584.tapelibrary.scsicontroller.operstatus");
    _jspx_th_message_005fmessage_005f7.doStartTag();
    if (_jspx_th_message_005fmessage_005f7.doEndTag() == Tag.SKIP_PAGE)
      return true;
    messageKeyPool.reuse(_jspx_th_message_005fmessage_005f7);
    return false;
  }

  /**
   * Writes CONTROLLER_OPER_STATUS. The text shown is whatever the bean property yields, with
   * bean:write's default formatting and filtering.
   */
  private boolean _jspx_meth_write_005fwrite_005f2(PageContext _jspx_page_context)
    throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_write_005fwrite_005f2 = (WriteTag) beanWritePropertyNamePool.get(WriteTag.class);
    _jspx_th_write_005fwrite_005f2.setPageContext(_jspx_page_context);
    _jspx_th_write_005fwrite_005f2.setParent(null);
    _jspx_th_write_005fwrite_005f2.setName("IBM3584TapeLibrarySCSIControllerInfoBean");
    _jspx_th_write_005fwrite_005f2.setProperty("CONTROLLER_OPER_STATUS");
    _jspx_th_write_005fwrite_005f2.doStartTag();
    if (_jspx_th_write_005fwrite_005f2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    beanWritePropertyNamePool.reuse(_jspx_th_write_005fwrite_005f2);
    return false;
  }

  /**
   * Label for the description row.
   */
  private boolean _jspx_meth_message_005fmessage_005f8(PageContext _jspx_page_context)
    throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_message_005fmessage_005f8 = (MessageTag) messageKeyPool.get(MessageTag.class);
    _jspx_th_message_005fmessage_005f8.setPageContext(_jspx_page_context);
    _jspx_th_message_005fmessage_005f8.setParent(null);
    _jspx_th_message_005fmessage_005f8.setKey("opstor.inventory.ibm3584.tapelibrary.scsicontroller.description");
    _jspx_th_message_005fmessage_005f8.doStartTag();
    if (_jspx_th_message_005fmessage_005f8.doEndTag() == Tag.SKIP_PAGE)
      return true;
    messageKeyPool.reuse(_jspx_th_message_005fmessage_005f8);
    return false;
  }

  /**
   * Writes CONTROLLER_DESC into the description value cell.
   */
  private boolean _jspx_meth_write_005fwrite_005f3(PageContext _jspx_page_context)
    throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_write_005fwrite_005f3 = (WriteTag) beanWritePropertyNamePool.get(WriteTag.class);
    _jspx_th_write_005fwrite_005f3.setPageContext(_jspx_page_context);
    _jspx_th_write_005fwrite_005f3.setParent(null);
    _jspx_th_write_005fwrite_005f3.setName("IBM3584TapeLibrarySCSIControllerInfoBean");
    _jspx_th_write_005fwrite_005f3.setProperty("CONTROLLER_DESC");
    _jspx_th_write_005fwrite_005f3.doStartTag();
    if (_jspx_th_write_005fwrite_005f3.doEndTag() == Tag.SKIP_PAGE)
      return true;
    beanWritePropertyNamePool.reuse(_jspx_th_write_005fwrite_005f3);
    return false;
  }

  /**
   * Label for the availability row.
   */
  private boolean _jspx_meth_message_005fmessage_005f9(PageContext _jspx_page_context)
    throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_message_005fmessage_005f9 = (MessageTag) messageKeyPool.get(MessageTag.class);
    _jspx_th_message_005fmessage_005f9.setPageContext(_jspx_page_context);
    _jspx_th_message_005fmessage_005f9.setParent(null);
    _jspx_th_message_005fmessage_005f9.setKey("opstor.inventory.ibm3584.tapelibrary.scsicontroller.availability");
    _jspx_th_message_005fmessage_005f9.doStartTag();
    if (_jspx_th_message_005fmessage_005f9.doEndTag() == Tag.SKIP_PAGE)
      return true;
    messageKeyPool.reuse(_jspx_th_message_005fmessage_005f9);
    return false;
  }

  /**
   * Writes CONTROLLER_AVAILABILITY into the availability value cell.
   */
  private boolean _jspx_meth_write_005fwrite_005f4(PageContext _jspx_page_context)
    throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_write_005fwrite_005f4 = (WriteTag) beanWritePropertyNamePool.get(WriteTag.class);
    _jspx_th_write_005fwrite_005f4.setPageContext(_jspx_page_context);
    _jspx_th_write_005fwrite_005f4.setParent(null);
    _jspx_th_write_005fwrite_005f4.setName("IBM3584TapeLibrarySCSIControllerInfoBean");
    _jspx_th_write_005fwrite_005f4.setProperty("CONTROLLER_AVAILABILITY");
    _jspx_th_write_005fwrite_005f4.doStartTag();
    if (_jspx_th_write_005fwrite_005f4.doEndTag() == Tag.SKIP_PAGE)
      return true;
    beanWritePropertyNamePool.reuse(_jspx_th_write_005fwrite_005f4);
    return false;
  }

  /**
   * Label for the changer device index row.
   */
  private boolean _jspx_meth_message_005fmessage_005f10(PageContext _jspx_page_context)
    throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_message_005fmessage_005f10 = (MessageTag) messageKeyPool.get(MessageTag.class);
    _jspx_th_message_005fmessage_005f10.setPageContext(_jspx_page_context);
    _jspx_th_message_005fmessage_005f10.setParent(null);
    _jspx_th_message_005fmessage_005f10.setKey("opstor.inventory.ibm3584.tapelibrary.scsicontroller.changerdeviceindex");
    _jspx_th_message_005fmessage_005f10.doStartTag();
    if (_jspx_th_message_005fmessage_005f10.doEndTag() == Tag.SKIP_PAGE)
      return true;
    messageKeyPool.reuse(_jspx_th_message_005fmessage_005f10);
    return false;
  }

  /**
   * Writes CONTROLLER_CHANGERDEV_INDEX into the changer device index value cell.
   */
  private boolean _jspx_meth_write_005fwrite_005f5(PageContext _jspx_page_context)
    throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_write_005fwrite_005f5 = (WriteTag) beanWritePropertyNamePool.get(WriteTag.class);
    _jspx_th_write_005fwrite_005f5.setPageContext(_jspx_page_context);
    _jspx_th_write_005fwrite_005f5.setParent(null);
    _jspx_th_write_005fwrite_005f5.setName("IBM3584TapeLibrarySCSIControllerInfoBean");
    _jspx_th_write_005fwrite_005f5.setProperty("CONTROLLER_CHANGERDEV_INDEX");
    _jspx_th_write_005fwrite_005f5.doStartTag();
    if (_jspx_th_write_005fwrite_005f5.doEndTag() == Tag.SKIP_PAGE)
      return true;
    beanWritePropertyNamePool.reuse(_jspx_th_write_005fwrite_005f5);
    return false;
  }

  /**
   * Label for the last row, the media access device index.
   */
  private boolean _jspx_meth_message_005fmessage_005f11(PageContext _jspx_page_context)
    throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_message_005fmessage_005f11 = (MessageTag) messageKeyPool.get(MessageTag.class);
    _jspx_th_message_005fmessage_005f11.setPageContext(_jspx_page_context);
    _jspx_th_message_005fmessage_005f11.setParent(null);
    _jspx_th_message_005fmessage_005f11.setKey("opstor.inventory.ibm3584.tapelibrary.scsicontroller.mediaaccessdeviceindex");
    _jspx_th_message_005fmessage_005f11.doStartTag();
    if (_jspx_th_message_005fmessage_005f11.doEndTag() == Tag.SKIP_PAGE)
      return true;
    messageKeyPool.reuse(_jspx_th_message_005fmessage_005f11);
    return false;
  }

  /**
   * Writes CONTROLLER_MEDIAACCESS_INDEX, the last value before _jspService closes the tables.
   */
  private boolean _jspx_meth_write_005fwrite_005f6(PageContext _jspx_page_context)
    throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_write_005fwrite_005f6 = (WriteTag) beanWritePropertyNamePool.get(WriteTag.class);
    _jspx_th_write_005fwrite_005f6.setPageContext(_jspx_page_context);
    _jspx_th_write_005fwrite_005f6.setParent(null);
    _jspx_th_write_005fwrite_005f6.setName("IBM3584TapeLibrarySCSIControllerInfoBean");
    _jspx_th_write_005fwrite_005f6.setProperty("CONTROLLER_MEDIAACCESS_INDEX");
    _jspx_th_write_005fwrite_005f6.doStartTag();
    if (_jspx_th_write_005fwrite_005f6.doEndTag() == Tag.SKIP_PAGE)
      return true;
    // Returning the handler lets the next page or request reuse it. This is the final pool
    // interaction before the page's closing markup is written.
    beanWritePropertyNamePool.reuse(_jspx_th_write_005fwrite_005f6);
    return false;
  }
}
