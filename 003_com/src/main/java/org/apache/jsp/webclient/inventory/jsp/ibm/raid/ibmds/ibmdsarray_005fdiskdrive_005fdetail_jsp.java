/*
 * Renders an HTML detail panel for one disk drive of a RAID array: a header line, then a title row
 * and an eighteen-row label/value table. _jspService writes the static markup in order and, at
 * each dynamic spot, calls a private helper that takes a JSTL or Struts tag handler from one of
 * four pools, sets it up, runs it and gives it back. The pools are created in _jspInit and
 * released in _jspDestroy, so handlers are shared across requests but each is held by one helper
 * call at a time. Each helper returns true only when its tag asks to skip the rest of the page,
 * and _jspService then returns at once. Labels come from resource-bundle keys, and values are
 * properties of a bean named IBMDS8000DiskDriveInfoBean found through the page context.
 */
package org.apache.jsp.webclient.inventory.jsp.ibm.raid.ibmds;

import javax.servlet.jsp.SkipPageException;

/**
 * Extends the Jasper HttpJspBase, whose service method forwards each request to _jspService and
 * whose init and destroy hooks call _jspInit and _jspDestroy.
 */
public final class ibmdsarray_005fdiskdrive_005fdetail_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

    /**
     * Static list the container can read through getDependants to learn which other source files
     * this page relies on; nothing in this class assigns it, so the getter returns null.
     */
    private static java.util.Vector _jspx_dependants;

    /**
     * Satisfies JspSourceDependent by handing back the shared static field itself.
     */
    public java.util.List getDependants() {
        return _jspx_dependants;
    }

    /**
     * Pool of fmt:bundle handlers; only _jspx_meth_bundle_005f0 takes from it.
     */
    private org.apache.jasper.runtime.TagHandlerPool _005fbundle_005fbasename;
    /**
     * Pool of fmt:message handlers shared by every label helper; each helper takes one, sets its
     * key, and returns it with reuse.
     */
    private org.apache.jasper.runtime.TagHandlerPool _005fmessage_005fkey;
    /**
     * Pool of c:out handlers, used once for the drive name in the header cell.
     */
    private org.apache.jasper.runtime.TagHandlerPool _005fc_005fout_0026_005fvalue;
    /**
     * Pool of Struts bean:write handlers configured by name and property, shared by the eighteen
     * value helpers.
     */
    private org.apache.jasper.runtime.TagHandlerPool _005fbean_005fwrite_0026_005fproperty_005fname;

    /**
     * Builds the four pools from this servlet's config when the page is loaded; they must exist
     * before the first request, because every helper calls get on them with no null check.
     */
    public void _jspInit() {
        _005fbundle_005fbasename = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _005fmessage_005fkey = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _005fc_005fout_0026_005fvalue = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _005fbean_005fwrite_0026_005fproperty_005fname = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    /**
     * Releases each pool when the page is taken out of service, which releases the handlers held
     * in it; no helper may run after this.
     */
    public void _jspDestroy() {
        _005fbundle_005fbasename.release();
        _005fmessage_005fkey.release();
        _005fc_005fout_0026_005fvalue.release();
        _005fbean_005fwrite_0026_005fproperty_005fname.release();
    }

    /**
     * Writes the whole page for one request. The order of calls is the order of the HTML: header
     * table, title cell, then eighteen rows that each pair a label helper with a value helper. A
     * helper returning true ends the method early and leaves the rest of the markup unwritten.
     * Exceptions are caught below, and the finally block releases the page context on every path,
     * including those early returns.
     */
    public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
          throws java.io.IOException, javax.servlet.ServletException {

        // Declared before the try so the catch and finally blocks can use them; if getting the
        // page context fails, _jspx_out and _jspx_page_context stay null, which the catch block
        // checks for.
        javax.servlet.jsp.JspFactory _jspxFactory = null;
        javax.servlet.jsp.PageContext pageContext = null;
        javax.servlet.http.HttpSession session = null;
        javax.servlet.ServletContext application = null;
        javax.servlet.ServletConfig config = null;
        javax.servlet.jsp.JspWriter out = null;
        java.lang.Object page = this;
        javax.servlet.jsp.JspWriter _jspx_out = null;
        javax.servlet.jsp.PageContext _jspx_page_context = null;


        try {
            // The factory that hands out the page context must also take it back, which the
            // finally block does with this same reference.
            _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
            // Set before any output is written so the content type applies to the whole body.
            response.setContentType("text/html");
            // Arguments: no error page URL, a session is needed, an 8192-character buffer, and
            // auto-flush on. With auto-flush the buffer goes to the client each time it fills, so
            // on a large page the catch block can discard only what has not yet been sent.
            pageContext = _jspxFactory.getPageContext(this, request, response,null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            // Keeps the page's own writer; helpers may push body writers onto the page context,
            // and the catch block restores out from this copy so it clears the page buffer rather
            // than a nested one.
            _jspx_out = out;

      // Leading markup written into the 8192-character buffer before any tag runs.
      out.write("<!--$Id$-->\n\n\n\n\n");
 	((Boolean)request.getAttribute("userAuth")).booleanValue();
      // Loads three client scripts and opens the header table, ending inside an open tr so the
      // bundle helper's cell lands in that row.
      out.write("\n\n<script language=\"javascript\" src=\"/webclient/common/js/swipe.js\" type=\"text/javascript\"></script>\n<script language=\"javascript\" src=\"/webclient/common/js/dynamicInput.js\" type=\"text/javascript\"></script>\n\n<script language=\"javascript\" src=\"/webclient/inventory/js/showurl.js\" type='text/javascript'></script>\n<table border=\"0\" cellspacing=\"0\" width=\"100%\" >\n\t<tr>\n\t\t");
      // Writes the header cell with vendor, device type and the name request parameter; a true
      // result means SKIP_PAGE and the response ends here.
      if (_jspx_meth_bundle_005f0(_jspx_page_context))
        return;
      // Closes the header table, opens the bordered detail table with its icon cell, and stops
      // inside the title cell so the next helper's text fills it.
      out.write("\n\t</tr>\n</table>\n<table border=\"0\" cellspacing=\"0\" width=\"100%\" class=\"steel_border\">\n\t<tr class=\"tableheader1\">\n\t\t<td width=\"2%\"><img src=\"/webclient/common/images/RAID_icon.png\"></td>\n\t\t<td width=\"98%\">");
      // Panel title; this and every later message lookup runs with no enclosing bundle tag.
      if (_jspx_meth_message_005f5(_jspx_page_context))
        return;
      // Opens the nested data table; the first row fixes column widths at 36%, 4% and 60%, and
      // later rows set none, so their cells follow these columns.
      out.write("</td>\n\t</tr>\n\t<tr>\n\t\t<td colspan=\"4\">\n\t\t\t<table border=\"0\" class=\"table\" width=\"100%\" cellpadding=\"3\" cellspacing=\"0\">\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td width=\"36%\">");
      // From here each label call and value call sits between static strings that carry the cell
      // and row boundaries, so moving a call without its surrounding writes breaks the table
      // structure.
      if (_jspx_meth_message_005f6(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"60%\">");
      if (_jspx_meth_bean_005fwrite_005f0(_jspx_page_context))
        return;
      // Every row repeats this shape: close the previous value cell and row, open a tr whose class
      // alternates between even and odd for striping, then a label cell, a colon cell and a value
      // cell.
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"odd\">\n\t\t\t\t\t<td>");
      if (_jspx_meth_message_005f7(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td>:</td>\n\t\t\t\t\t<td>");
      if (_jspx_meth_bean_005fwrite_005f1(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td>");
      if (_jspx_meth_message_005f8(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td>:</td>\n\t\t\t\t\t<td>");
      if (_jspx_meth_bean_005fwrite_005f2(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"odd\">\n\t\t\t\t\t<td>");
      if (_jspx_meth_message_005f9(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td>:</td>\n\t\t\t\t\t<td>");
      if (_jspx_meth_bean_005fwrite_005f3(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td>");
      if (_jspx_meth_message_005f10(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td>:</td>\n\t\t\t\t\t<td>");
      if (_jspx_meth_bean_005fwrite_005f4(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"odd\">\n\t\t\t\t\t<td>");
      if (_jspx_meth_message_005f11(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td>:</td>\n\t\t\t\t\t<td>");
      if (_jspx_meth_bean_005fwrite_005f5(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td>");
      if (_jspx_meth_message_005f12(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td>:</td>\n\t\t\t\t\t<td>");
      if (_jspx_meth_bean_005fwrite_005f6(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"odd\">\n\t\t\t\t\t<td>");
      if (_jspx_meth_message_005f13(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td>:</td>\n\t\t\t\t\t<td>");
      if (_jspx_meth_bean_005fwrite_005f7(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td>");
      if (_jspx_meth_message_005f14(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td>:</td>\n\t\t\t\t\t<td>");
      if (_jspx_meth_bean_005fwrite_005f8(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"odd\">\n\t\t\t\t\t<td>");
      if (_jspx_meth_message_005f15(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td>:</td>\n\t\t\t\t\t<td>");
      if (_jspx_meth_bean_005fwrite_005f9(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td>");
      if (_jspx_meth_message_005f16(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td>:</td>\n\t\t\t\t\t<td>");
      if (_jspx_meth_bean_005fwrite_005f10(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"odd\">\n\t\t\t\t\t<td>");
      if (_jspx_meth_message_005f17(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td>:</td>\n\t\t\t\t\t<td>");
      if (_jspx_meth_bean_005fwrite_005f11(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td>");
      if (_jspx_meth_message_005f18(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td>:</td>\n\t\t\t\t\t<td>");
      if (_jspx_meth_bean_005fwrite_005f12(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"odd\">\n\t\t\t\t\t<td>");
      if (_jspx_meth_message_005f19(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td>:</td>\n\t\t\t\t\t<td>");
      if (_jspx_meth_bean_005fwrite_005f13(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td>");
      if (_jspx_meth_message_005f20(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td>:</td>\n\t\t\t\t\t<td>");
      if (_jspx_meth_bean_005fwrite_005f14(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"odd\">\n\t\t\t\t\t<td>");
      if (_jspx_meth_message_005f21(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td>:</td>\n\t\t\t\t\t<td>");
      if (_jspx_meth_bean_005fwrite_005f15(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td>");
      if (_jspx_meth_message_005f22(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td>:</td>\n\t\t\t\t\t<td>");
      if (_jspx_meth_bean_005fwrite_005f16(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"odd\">\n\t\t\t\t\t<td>");
      if (_jspx_meth_message_005f23(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td>:</td>\n\t\t\t\t\t<td>");
      if (_jspx_meth_bean_005fwrite_005f17(_jspx_page_context))
        return;
      // Closes the nested table, its cell and row, and the outer table; reached only when no
      // helper returned true and no exception was thrown.
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n\t</tr>\n</table>\n");
} catch (Throwable t) {
// SkipPageException signals that rendering should stop quietly, so it is swallowed; every other
// Throwable goes to the page context.
if (!(t instanceof SkipPageException)){
// Points out back at the page's own writer before clearing.
out = _jspx_out;
// Drops buffered output that has not been sent, so half a table does not precede the error output;
// the size check skips unbuffered writers.
if (out != null && out.getBufferSize() != 0)
out.clearBuffer();
// No error page URL was given to getPageContext, so handlePageException passes the problem on to
// the container; the null check covers a failure before the page context existed.
if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
}
} finally {
// Runs on every path so the page context and its writer go back to the factory; the null check
// covers a failure to get the factory itself.
if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
}
}

 /**
  * Runs fmt:bundle with basename Common around the header cell. The start tag decides how the body
  * is handled: SKIP_BODY writes nothing, EVAL_BODY_INCLUDE writes straight to the page writer, and
  * any other value sends the body into a pushed BodyContent that the tag deals with at its end
  * tag. The three nested helpers receive this handler as their parent, which is what makes the two
  * message lookups use the Common bundle.
  */
 private boolean _jspx_meth_bundle_005f0(javax.servlet.jsp.PageContext _jspx_page_context)
 throws Throwable
 {
 // Starts as the page writer and is replaced by the pushed BodyContent in the buffered case, so
 // the body text goes wherever the tag chose.
 javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
 //  bundle
 org.apache.taglibs.standard.tag.el.fmt.BundleTag _jspx_th_bundle_005f0 = (org.apache.taglibs.standard.tag.el.fmt.BundleTag) _005fbundle_005fbasename.get(org.apache.taglibs.standard.tag.el.fmt.BundleTag.class);
 _jspx_th_bundle_005f0.setPageContext(_jspx_page_context);
 // No parent, since this tag sits directly in the page.
 _jspx_th_bundle_005f0.setParent(null);
 // Basename Common is resolved for the request's locale when doStartTag runs.
 _jspx_th_bundle_005f0.setBasename("Common");
 int _jspx_eval_bundle_005f0 = _jspx_th_bundle_005f0.doStartTag();
 // The body is written unless the tag returned SKIP_BODY.
 if (_jspx_eval_bundle_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
 // Buffered case: pushBody supplies a new writer, which must be given to the tag and initialised
 // before the body runs and popped afterwards, or later page output would keep going into the body
 // buffer.
 if (_jspx_eval_bundle_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
 out = _jspx_page_context.pushBody();
 _jspx_th_bundle_005f0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
 _jspx_th_bundle_005f0.doInitBody();
 }
 // Repeats only while doAfterBody returns EVAL_BODY_AGAIN; a tag that returns SKIP_BODY gets its
 // body once.
 do {
 // The cell spans three columns of the header table.
 out.write("\n\t\t<td colspan=\"3\" class=\"bottomborder\">");
 // A true result from a nested helper is returned at once, so _jspService stops too.
 if (_jspx_meth_message_005f0(_jspx_th_bundle_005f0, _jspx_page_context))
 return true;
 // Character 32 is a space, separating the vendor text from the device type.
 out.write(32);
 if (_jspx_meth_message_005f1(_jspx_th_bundle_005f0, _jspx_page_context))
 return true;
 // Characters 32, 45 and 32 write " - ", so the cell reads vendor, space, device type, " - ", then
 // the name parameter.
 out.write(32);
 out.write(45);
 out.write(32);
 if (_jspx_meth_c_005fout_005f0(_jspx_th_bundle_005f0, _jspx_page_context))
 return true;
 out.write("</td>\n\t\t");
 // The tag's answer here decides whether the loop writes the body again.
 int evalDoAfterBody = _jspx_th_bundle_005f0.doAfterBody();
 if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
 break;
 } while (true);
 // Pops only in the buffered case, matching the pushBody above; the include case never pushed a
 // writer.
 if (_jspx_eval_bundle_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
 _jspx_page_context.popBody();
 }
 }
 // The end tag runs after the body has been collected; on SKIP_PAGE the method returns true before
 // the reuse below.
 if (_jspx_th_bundle_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
 return true;
 // On the normal path the handler goes back to its pool, ready for the next request.
 _005fbundle_005fbasename.reuse(_jspx_th_bundle_005f0);
 return false;
 }

 /**
  * Writes the vendor text for key opstor.common.vendor.ibm. Because its parent is the bundle
  * handler, fmt:message takes its localization context from that enclosing Common bundle rather
  * than the application default. A key missing from the bundle prints as the key wrapped in ???
  * marks instead of raising an error.
  */
 private boolean _jspx_meth_message_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_bundle_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
 throws Throwable
 {
 _jspx_page_context.getOut();
 // message
 org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_005f0 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fmessage_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
 _jspx_th_message_005f0.setPageContext(_jspx_page_context);
 // setParent takes a Tag while the parameter is typed as JspTag, hence the cast.
 _jspx_th_message_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_bundle_005f0);
 _jspx_th_message_005f0.setKey("opstor.common.vendor.ibm");
 // The value returned by doStartTag is ignored, so no body is evaluated; the lookup and the write
 // happen in doEndTag.
 _jspx_th_message_005f0.doStartTag();
 // A true return tells the caller to stop; only the false path returns the handler with reuse.
 if (_jspx_th_message_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
 return true;
 // The next helper may receive this same handler object, which is why every helper sets page
 // context, parent and key afresh before use.
 _005fmessage_005fkey.reuse(_jspx_th_message_005f0);
 return false;
 }

 /**
  * Writes the device-type text for key opstor.common.devicetype.raid, also through the enclosing
  * Common bundle, between the space and the " - " separator.
  */
 private boolean _jspx_meth_message_005f1(javax.servlet.jsp.tagext.JspTag _jspx_th_bundle_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
 throws Throwable
 {
 _jspx_page_context.getOut();
 // message
 org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_005f1 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fmessage_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
 _jspx_th_message_005f1.setPageContext(_jspx_page_context);
 _jspx_th_message_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_bundle_005f0);
 _jspx_th_message_005f1.setKey("opstor.common.devicetype.raid");
 _jspx_th_message_005f1.doStartTag();
 if (_jspx_th_message_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
 return true;
 _005fmessage_005fkey.reuse(_jspx_th_message_005f1);
 return false;
 }

 /**
  * Writes the name request parameter after " - ". The value is an EL expression string that the
  * tag evaluates at run time, giving the first value of parameter name. c:out escapes XML
  * characters by default, so a<b is written as a&lt;b; a missing parameter evaluates to null and,
  * with no default set, nothing is written.
  */
 private boolean _jspx_meth_c_005fout_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_bundle_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
 throws Throwable
 {
 _jspx_page_context.getOut();
 // c:out
 org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_c_005fout_005f0 = (org.apache.taglibs.standard.tag.el.core.OutTag) _005fc_005fout_0026_005fvalue.get(org.apache.taglibs.standard.tag.el.core.OutTag.class);
 _jspx_th_c_005fout_005f0.setPageContext(_jspx_page_context);
 _jspx_th_c_005fout_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_bundle_005f0);
 _jspx_th_c_005fout_005f0.setValue("${param.name}");
 _jspx_th_c_005fout_005f0.doStartTag();
 if (_jspx_th_c_005fout_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
 return true;
 _005fc_005fout_0026_005fvalue.reuse(_jspx_th_c_005fout_005f0);
 return false;
 }

 /**
  * Writes the panel title for key opstor.inventory.rhs.diskdriveinfo. With no parent bundle,
  * fmt:message uses the application's default localization context (the
  * javax.servlet.jsp.jstl.fmt.localizationContext setting), not the Common basename used in the
  * header.
  */
 private boolean _jspx_meth_message_005f5(javax.servlet.jsp.PageContext _jspx_page_context)
 throws Throwable
 {
 _jspx_page_context.getOut();
 // message
 org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_005f5 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fmessage_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
 _jspx_th_message_005f5.setPageContext(_jspx_page_context);
 // A null parent is what keeps this lookup, and every later label lookup, away from the Common
 // bundle.
 _jspx_th_message_005f5.setParent(null);
 _jspx_th_message_005f5.setKey("opstor.inventory.rhs.diskdriveinfo");
 _jspx_th_message_005f5.doStartTag();
 if (_jspx_th_message_005f5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
 return true;
 _005fmessage_005fkey.reuse(_jspx_th_message_005f5);
 return false;
 }

 /**
  * Row 1 label for key opstor.inventory.diskid, looked up in the default localization context like
  * all label helpers below.
  */
 private boolean _jspx_meth_message_005f6(javax.servlet.jsp.PageContext _jspx_page_context)
 throws Throwable
 {
 _jspx_page_context.getOut();
 // message
 org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_005f6 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fmessage_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
 _jspx_th_message_005f6.setPageContext(_jspx_page_context);
 _jspx_th_message_005f6.setParent(null);
 _jspx_th_message_005f6.setKey("opstor.inventory.diskid");
 _jspx_th_message_005f6.doStartTag();
 if (_jspx_th_message_005f6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
 return true;
 _005fmessage_005fkey.reuse(_jspx_th_message_005f6);
 return false;
 }

 /**
  * Row 1 value. Since no scope is set, Struts bean:write searches page, request, session and
  * application scope in that order for IBMDS8000DiskDriveInfoBean, reads its DISK_IDENTIFIER
  * property, and writes it with HTML filtering so markup characters are escaped. A null property
  * value writes nothing. With ignore left false, a missing bean raises a JspException, which
  * reaches the catch block in _jspService and discards the buffered table.
  */
 private boolean _jspx_meth_bean_005fwrite_005f0(javax.servlet.jsp.PageContext _jspx_page_context)
 throws Throwable
 {
 _jspx_page_context.getOut();
 // bean:write
 org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_005fwrite_005f0 = (org.apache.struts.taglib.bean.WriteTag) _005fbean_005fwrite_0026_005fproperty_005fname.get(org.apache.struts.taglib.bean.WriteTag.class);
 _jspx_th_bean_005fwrite_005f0.setPageContext(_jspx_page_context);
 _jspx_th_bean_005fwrite_005f0.setParent(null);
 // The name must match the attribute under which the drive data was stored; all eighteen value
 // helpers use this one name.
 _jspx_th_bean_005fwrite_005f0.setName("IBMDS8000DiskDriveInfoBean");
 // Passed exactly as written, upper case with underscores; the bean must expose a property with
 // this exact name or the tag fails.
 _jspx_th_bean_005fwrite_005f0.setProperty("DISK_IDENTIFIER");
 // bean:write reads and writes the value during doStartTag; its return value would matter only for
 // a body, which this tag has none of.
 _jspx_th_bean_005fwrite_005f0.doStartTag();
 if (_jspx_th_bean_005fwrite_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
 return true;
 _005fbean_005fwrite_0026_005fproperty_005fname.reuse(_jspx_th_bean_005fwrite_005f0);
 return false;
 }

 /**
  * Row 2 label for key opstor.inventory.model.
  */
 private boolean _jspx_meth_message_005f7(javax.servlet.jsp.PageContext _jspx_page_context)
 throws Throwable
 {
 _jspx_page_context.getOut();
 // message
 org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_005f7 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fmessage_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
 _jspx_th_message_005f7.setPageContext(_jspx_page_context);
 _jspx_th_message_005f7.setParent(null);
 _jspx_th_message_005f7.setKey("opstor.inventory.model");
 _jspx_th_message_005f7.doStartTag();
 if (_jspx_th_message_005f7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
 return true;
 _005fmessage_005fkey.reuse(_jspx_th_message_005f7);
 return false;
 }

 /**
  * Row 2 value, property DISK_MODEL; bean lookup, filtering and null handling match the row 1
  * helper.
  */
 private boolean _jspx_meth_bean_005fwrite_005f1(javax.servlet.jsp.PageContext _jspx_page_context)
 throws Throwable
 {
 _jspx_page_context.getOut();
 // bean:write
 org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_005fwrite_005f1 = (org.apache.struts.taglib.bean.WriteTag) _005fbean_005fwrite_0026_005fproperty_005fname.get(org.apache.struts.taglib.bean.WriteTag.class);
 _jspx_th_bean_005fwrite_005f1.setPageContext(_jspx_page_context);
 _jspx_th_bean_005fwrite_005f1.setParent(null);
 _jspx_th_bean_005fwrite_005f1.setName("IBMDS8000DiskDriveInfoBean");
 _jspx_th_bean_005fwrite_005f1.setProperty("DISK_MODEL");
 _jspx_th_bean_005fwrite_005f1.doStartTag();
 if (_jspx_th_bean_005fwrite_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
 return true;
 _005fbean_005fwrite_0026_005fproperty_005fname.reuse(_jspx_th_bean_005fwrite_005f1);
 return false;
 }

 /**
  * Row 3 label for key opstor.inventory.state.
  */
 private boolean _jspx_meth_message_005f8(javax.servlet.jsp.PageContext _jspx_page_context)
 throws Throwable
 {
 _jspx_page_context.getOut();
 // message
 org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_005f8 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fmessage_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
 _jspx_th_message_005f8.setPageContext(_jspx_page_context);
 _jspx_th_message_005f8.setParent(null);
 _jspx_th_message_005f8.setKey("opstor.inventory.state");
 _jspx_th_message_005f8.doStartTag();
 if (_jspx_th_message_005f8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
 return true;
 _005fmessage_005fkey.reuse(_jspx_th_message_005f8);
 return false;
 }

 /**
  * Row 3 value, property DISK_STATE, written as the bean returns it; the page maps no codes to
  * text.
  */
 private boolean _jspx_meth_bean_005fwrite_005f2(javax.servlet.jsp.PageContext _jspx_page_context)
 throws Throwable
 {
 _jspx_page_context.getOut();
 // bean:write
 org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_005fwrite_005f2 = (org.apache.struts.taglib.bean.WriteTag) _005fbean_005fwrite_0026_005fproperty_005fname.get(org.apache.struts.taglib.bean.WriteTag.class);
 _jspx_th_bean_005fwrite_005f2.setPageContext(_jspx_page_context);
 _jspx_th_bean_005fwrite_005f2.setParent(null);
 _jspx_th_bean_005fwrite_005f2.setName("IBMDS8000DiskDriveInfoBean");
 _jspx_th_bean_005fwrite_005f2.setProperty("DISK_STATE");
 _jspx_th_bean_005fwrite_005f2.doStartTag();
 if (_jspx_th_bean_005fwrite_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
 return true;
 _005fbean_005fwrite_0026_005fproperty_005fname.reuse(_jspx_th_bean_005fwrite_005f2);
 return false;
 }

 /**
  * Row 4 label for key opstor.inventory.capacity.
  */
 private boolean _jspx_meth_message_005f9(javax.servlet.jsp.PageContext _jspx_page_context)
 throws Throwable
 {
 _jspx_page_context.getOut();
 // message
 org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_005f9 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fmessage_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
 _jspx_th_message_005f9.setPageContext(_jspx_page_context);
 _jspx_th_message_005f9.setParent(null);
 _jspx_th_message_005f9.setKey("opstor.inventory.capacity");
 _jspx_th_message_005f9.doStartTag();
 if (_jspx_th_message_005f9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
 return true;
 _005fmessage_005fkey.reuse(_jspx_th_message_005f9);
 return false;
 }

 /**
  * Row 4 value, property DISK_CAPACITY; no format or formatKey attribute is set, so whatever
  * default formatting Struts applies to the value's type is used.
  */
 private boolean _jspx_meth_bean_005fwrite_005f3(javax.servlet.jsp.PageContext _jspx_page_context)
 throws Throwable
 {
 _jspx_page_context.getOut();
 // bean:write
 org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_005fwrite_005f3 = (org.apache.struts.taglib.bean.WriteTag) _005fbean_005fwrite_0026_005fproperty_005fname.get(org.apache.struts.taglib.bean.WriteTag.class);
 _jspx_th_bean_005fwrite_005f3.setPageContext(_jspx_page_context);
 _jspx_th_bean_005fwrite_005f3.setParent(null);
 _jspx_th_bean_005fwrite_005f3.setName("IBMDS8000DiskDriveInfoBean");
 _jspx_th_bean_005fwrite_005f3.setProperty("DISK_CAPACITY");
 _jspx_th_bean_005fwrite_005f3.doStartTag();
 if (_jspx_th_bean_005fwrite_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
 return true;
 _005fbean_005fwrite_0026_005fproperty_005fname.reuse(_jspx_th_bean_005fwrite_005f3);
 return false;
 }

 /**
  * Row 5 label for key opstor.inventory.ibmds8000.drivename.
  */
 private boolean _jspx_meth_message_005f10(javax.servlet.jsp.PageContext _jspx_page_context)
 throws Throwable
 {
 _jspx_page_context.getOut();
 // message
 org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_005f10 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fmessage_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
 _jspx_th_message_005f10.setPageContext(_jspx_page_context);
 _jspx_th_message_005f10.setParent(null);
 _jspx_th_message_005f10.setKey("opstor.inventory.ibmds8000.drivename");
 _jspx_th_message_005f10.doStartTag();
 if (_jspx_th_message_005f10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
 return true;
 _005fmessage_005fkey.reuse(_jspx_th_message_005f10);
 return false;
 }

 /**
  * Row 5 value, property DRIVE_NAME; it comes from the bean, while the header name comes from the
  * name request parameter, so the two are read independently.
  */
 private boolean _jspx_meth_bean_005fwrite_005f4(javax.servlet.jsp.PageContext _jspx_page_context)
 throws Throwable
 {
 _jspx_page_context.getOut();
 // bean:write
 org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_005fwrite_005f4 = (org.apache.struts.taglib.bean.WriteTag) _005fbean_005fwrite_0026_005fproperty_005fname.get(org.apache.struts.taglib.bean.WriteTag.class);
 _jspx_th_bean_005fwrite_005f4.setPageContext(_jspx_page_context);
 _jspx_th_bean_005fwrite_005f4.setParent(null);
 _jspx_th_bean_005fwrite_005f4.setName("IBMDS8000DiskDriveInfoBean");
 _jspx_th_bean_005fwrite_005f4.setProperty("DRIVE_NAME");
 _jspx_th_bean_005fwrite_005f4.doStartTag();
 if (_jspx_th_bean_005fwrite_005f4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
 return true;
 _005fbean_005fwrite_0026_005fproperty_005fname.reuse(_jspx_th_bean_005fwrite_005f4);
 return false;
 }

 /**
  * Row 6 label for key opstor.inventory.ibmds8000.healthstate.
  */
 private boolean _jspx_meth_message_005f11(javax.servlet.jsp.PageContext _jspx_page_context)
 throws Throwable
 {
 _jspx_page_context.getOut();
 // message
 org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_005f11 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fmessage_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
 _jspx_th_message_005f11.setPageContext(_jspx_page_context);
 _jspx_th_message_005f11.setParent(null);
 _jspx_th_message_005f11.setKey("opstor.inventory.ibmds8000.healthstate");
 _jspx_th_message_005f11.doStartTag();
 if (_jspx_th_message_005f11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
 return true;
 _005fmessage_005fkey.reuse(_jspx_th_message_005f11);
 return false;
 }

 /**
  * Row 6 value, property HEALTH_STATE, shown as a field separate from the DISK_STATE of row 3.
  */
 private boolean _jspx_meth_bean_005fwrite_005f5(javax.servlet.jsp.PageContext _jspx_page_context)
 throws Throwable
 {
 _jspx_page_context.getOut();
 // bean:write
 org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_005fwrite_005f5 = (org.apache.struts.taglib.bean.WriteTag) _005fbean_005fwrite_0026_005fproperty_005fname.get(org.apache.struts.taglib.bean.WriteTag.class);
 _jspx_th_bean_005fwrite_005f5.setPageContext(_jspx_page_context);
 _jspx_th_bean_005fwrite_005f5.setParent(null);
 _jspx_th_bean_005fwrite_005f5.setName("IBMDS8000DiskDriveInfoBean");
 _jspx_th_bean_005fwrite_005f5.setProperty("HEALTH_STATE");
 _jspx_th_bean_005fwrite_005f5.doStartTag();
 if (_jspx_th_bean_005fwrite_005f5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
 return true;
 _005fbean_005fwrite_0026_005fproperty_005fname.reuse(_jspx_th_bean_005fwrite_005f5);
 return false;
 }

 /**
  * Row 7 label for key opstor.inventory.ibmds8000.ddmspeed.
  */
 private boolean _jspx_meth_message_005f12(javax.servlet.jsp.PageContext _jspx_page_context)
 throws Throwable
 {
 _jspx_page_context.getOut();
 // message
 org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_005f12 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fmessage_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
 _jspx_th_message_005f12.setPageContext(_jspx_page_context);
 _jspx_th_message_005f12.setParent(null);
 _jspx_th_message_005f12.setKey("opstor.inventory.ibmds8000.ddmspeed");
 _jspx_th_message_005f12.doStartTag();
 if (_jspx_th_message_005f12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
 return true;
 _005fmessage_005fkey.reuse(_jspx_th_message_005f12);
 return false;
 }

 /**
  * Row 7 value, property DDM_SPEED.
  */
 private boolean _jspx_meth_bean_005fwrite_005f6(javax.servlet.jsp.PageContext _jspx_page_context)
 throws Throwable
 {
 _jspx_page_context.getOut();
 // bean:write
 org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_005fwrite_005f6 = (org.apache.struts.taglib.bean.WriteTag) _005fbean_005fwrite_0026_005fproperty_005fname.get(org.apache.struts.taglib.bean.WriteTag.class);
 _jspx_th_bean_005fwrite_005f6.setPageContext(_jspx_page_context);
 _jspx_th_bean_005fwrite_005f6.setParent(null);
 _jspx_th_bean_005fwrite_005f6.setName("IBMDS8000DiskDriveInfoBean");
 _jspx_th_bean_005fwrite_005f6.setProperty("DDM_SPEED");
 _jspx_th_bean_005fwrite_005f6.doStartTag();
 if (_jspx_th_bean_005fwrite_005f6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
 return true;
 _005fbean_005fwrite_0026_005fproperty_005fname.reuse(_jspx_th_bean_005fwrite_005f6);
 return false;
 }

 /**
  * Row 8 label for key opstor.inventory.ibmds8000.dapairid.
  */
 private boolean _jspx_meth_message_005f13(javax.servlet.jsp.PageContext _jspx_page_context)
 throws Throwable
 {
 _jspx_page_context.getOut();
 // message
 org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_005f13 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fmessage_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
 _jspx_th_message_005f13.setPageContext(_jspx_page_context);
 _jspx_th_message_005f13.setParent(null);
 _jspx_th_message_005f13.setKey("opstor.inventory.ibmds8000.dapairid");
 _jspx_th_message_005f13.doStartTag();
 if (_jspx_th_message_005f13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
 return true;
 _005fmessage_005fkey.reuse(_jspx_th_message_005f13);
 return false;
 }

 /**
  * Row 8 value, property DAPAIR_ID.
  */
 private boolean _jspx_meth_bean_005fwrite_005f7(javax.servlet.jsp.PageContext _jspx_page_context)
 throws Throwable
 {
 _jspx_page_context.getOut();
 // bean:write
 org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_005fwrite_005f7 = (org.apache.struts.taglib.bean.WriteTag) _005fbean_005fwrite_0026_005fproperty_005fname.get(org.apache.struts.taglib.bean.WriteTag.class);
 _jspx_th_bean_005fwrite_005f7.setPageContext(_jspx_page_context);
 _jspx_th_bean_005fwrite_005f7.setParent(null);
 _jspx_th_bean_005fwrite_005f7.setName("IBMDS8000DiskDriveInfoBean");
 _jspx_th_bean_005fwrite_005f7.setProperty("DAPAIR_ID");
 _jspx_th_bean_005fwrite_005f7.doStartTag();
 if (_jspx_th_bean_005fwrite_005f7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
 return true;
 _005fbean_005fwrite_0026_005fproperty_005fname.reuse(_jspx_th_bean_005fwrite_005f7);
 return false;
 }

 /**
  * Row 9 label for key opstor.inventory.ibmds8000.deviceadapter.
  */
 private boolean _jspx_meth_message_005f14(javax.servlet.jsp.PageContext _jspx_page_context)
 throws Throwable
 {
 _jspx_page_context.getOut();
 // message
 org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_005f14 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fmessage_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
 _jspx_th_message_005f14.setPageContext(_jspx_page_context);
 _jspx_th_message_005f14.setParent(null);
 _jspx_th_message_005f14.setKey("opstor.inventory.ibmds8000.deviceadapter");
 _jspx_th_message_005f14.doStartTag();
 if (_jspx_th_message_005f14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
 return true;
 _005fmessage_005fkey.reuse(_jspx_th_message_005f14);
 return false;
 }

 /**
  * Row 9 value, property DEVICE_ADAPTER.
  */
 private boolean _jspx_meth_bean_005fwrite_005f8(javax.servlet.jsp.PageContext _jspx_page_context)
 throws Throwable
 {
 _jspx_page_context.getOut();
 // bean:write
 org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_005fwrite_005f8 = (org.apache.struts.taglib.bean.WriteTag) _005fbean_005fwrite_0026_005fproperty_005fname.get(org.apache.struts.taglib.bean.WriteTag.class);
 _jspx_th_bean_005fwrite_005f8.setPageContext(_jspx_page_context);
 _jspx_th_bean_005fwrite_005f8.setParent(null);
 _jspx_th_bean_005fwrite_005f8.setName("IBMDS8000DiskDriveInfoBean");
 _jspx_th_bean_005fwrite_005f8.setProperty("DEVICE_ADAPTER");
 _jspx_th_bean_005fwrite_005f8.doStartTag();
 if (_jspx_th_bean_005fwrite_005f8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
 return true;
 _005fbean_005fwrite_0026_005fproperty_005fname.reuse(_jspx_th_bean_005fwrite_005f8);
 return false;
 }

 /**
  * Row 10 label for key opstor.inventory.location.
  */
 private boolean _jspx_meth_message_005f15(javax.servlet.jsp.PageContext _jspx_page_context)
 throws Throwable
 {
 _jspx_page_context.getOut();
 // message
 org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_005f15 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fmessage_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
 _jspx_th_message_005f15.setPageContext(_jspx_page_context);
 _jspx_th_message_005f15.setParent(null);
 _jspx_th_message_005f15.setKey("opstor.inventory.location");
 _jspx_th_message_005f15.doStartTag();
 if (_jspx_th_message_005f15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
 return true;
 _005fmessage_005fkey.reuse(_jspx_th_message_005f15);
 return false;
 }

 /**
  * Row 10 value, property LOCATION.
  */
 private boolean _jspx_meth_bean_005fwrite_005f9(javax.servlet.jsp.PageContext _jspx_page_context)
 throws Throwable
 {
 _jspx_page_context.getOut();
 // bean:write
 org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_005fwrite_005f9 = (org.apache.struts.taglib.bean.WriteTag) _005fbean_005fwrite_0026_005fproperty_005fname.get(org.apache.struts.taglib.bean.WriteTag.class);
 _jspx_th_bean_005fwrite_005f9.setPageContext(_jspx_page_context);
 _jspx_th_bean_005fwrite_005f9.setParent(null);
 _jspx_th_bean_005fwrite_005f9.setName("IBMDS8000DiskDriveInfoBean");
 _jspx_th_bean_005fwrite_005f9.setProperty("LOCATION");
 _jspx_th_bean_005fwrite_005f9.doStartTag();
 if (_jspx_th_bean_005fwrite_005f9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
 return true;
 _005fbean_005fwrite_0026_005fproperty_005fname.reuse(_jspx_th_bean_005fwrite_005f9);
 return false;
 }

 /**
  * Row 11 label for key opstor.inventory.ibmds8000.blocksize.
  */
 private boolean _jspx_meth_message_005f16(javax.servlet.jsp.PageContext _jspx_page_context)
 throws Throwable
 {
 _jspx_page_context.getOut();
 // message
 org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_005f16 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fmessage_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
 _jspx_th_message_005f16.setPageContext(_jspx_page_context);
 _jspx_th_message_005f16.setParent(null);
 _jspx_th_message_005f16.setKey("opstor.inventory.ibmds8000.blocksize");
 _jspx_th_message_005f16.doStartTag();
 if (_jspx_th_message_005f16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
 return true;
 _005fmessage_005fkey.reuse(_jspx_th_message_005f16);
 return false;
 }

 /**
  * Row 11 value, property BLOCK_SIZE; this row and the next two show the values as read, and the
  * page computes nothing from them.
  */
 private boolean _jspx_meth_bean_005fwrite_005f10(javax.servlet.jsp.PageContext _jspx_page_context)
 throws Throwable
 {
 _jspx_page_context.getOut();
 // bean:write
 org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_005fwrite_005f10 = (org.apache.struts.taglib.bean.WriteTag) _005fbean_005fwrite_0026_005fproperty_005fname.get(org.apache.struts.taglib.bean.WriteTag.class);
 _jspx_th_bean_005fwrite_005f10.setPageContext(_jspx_page_context);
 _jspx_th_bean_005fwrite_005f10.setParent(null);
 _jspx_th_bean_005fwrite_005f10.setName("IBMDS8000DiskDriveInfoBean");
 _jspx_th_bean_005fwrite_005f10.setProperty("BLOCK_SIZE");
 _jspx_th_bean_005fwrite_005f10.doStartTag();
 if (_jspx_th_bean_005fwrite_005f10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
 return true;
 _005fbean_005fwrite_0026_005fproperty_005fname.reuse(_jspx_th_bean_005fwrite_005f10);
 return false;
 }

 /**
  * Row 12 label for key opstor.inventory.ibmds8000.noofblocks.
  */
 private boolean _jspx_meth_message_005f17(javax.servlet.jsp.PageContext _jspx_page_context)
 throws Throwable
 {
 _jspx_page_context.getOut();
 // message
 org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_005f17 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fmessage_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
 _jspx_th_message_005f17.setPageContext(_jspx_page_context);
 _jspx_th_message_005f17.setParent(null);
 _jspx_th_message_005f17.setKey("opstor.inventory.ibmds8000.noofblocks");
 _jspx_th_message_005f17.doStartTag();
 if (_jspx_th_message_005f17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
 return true;
 _005fmessage_005fkey.reuse(_jspx_th_message_005f17);
 return false;
 }

 /**
  * Row 12 value, property NO_OF_BLOCKS.
  */
 private boolean _jspx_meth_bean_005fwrite_005f11(javax.servlet.jsp.PageContext _jspx_page_context)
 throws Throwable
 {
 _jspx_page_context.getOut();
 // bean:write
 org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_005fwrite_005f11 = (org.apache.struts.taglib.bean.WriteTag) _005fbean_005fwrite_0026_005fproperty_005fname.get(org.apache.struts.taglib.bean.WriteTag.class);
 _jspx_th_bean_005fwrite_005f11.setPageContext(_jspx_page_context);
 _jspx_th_bean_005fwrite_005f11.setParent(null);
 _jspx_th_bean_005fwrite_005f11.setName("IBMDS8000DiskDriveInfoBean");
 _jspx_th_bean_005fwrite_005f11.setProperty("NO_OF_BLOCKS");
 _jspx_th_bean_005fwrite_005f11.doStartTag();
 if (_jspx_th_bean_005fwrite_005f11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
 return true;
 _005fbean_005fwrite_0026_005fproperty_005fname.reuse(_jspx_th_bean_005fwrite_005f11);
 return false;
 }

 /**
  * Row 13 label for key opstor.inventory.ibmds8000.consumableblocks.
  */
 private boolean _jspx_meth_message_005f18(javax.servlet.jsp.PageContext _jspx_page_context)
 throws Throwable
 {
 _jspx_page_context.getOut();
 // message
 org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_005f18 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fmessage_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
 _jspx_th_message_005f18.setPageContext(_jspx_page_context);
 _jspx_th_message_005f18.setParent(null);
 _jspx_th_message_005f18.setKey("opstor.inventory.ibmds8000.consumableblocks");
 _jspx_th_message_005f18.doStartTag();
 if (_jspx_th_message_005f18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
 return true;
 _005fmessage_005fkey.reuse(_jspx_th_message_005f18);
 return false;
 }

 /**
  * Row 13 value, property CONSUMABLE_BLOCKS.
  */
 private boolean _jspx_meth_bean_005fwrite_005f12(javax.servlet.jsp.PageContext _jspx_page_context)
 throws Throwable
 {
 _jspx_page_context.getOut();
 // bean:write
 org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_005fwrite_005f12 = (org.apache.struts.taglib.bean.WriteTag) _005fbean_005fwrite_0026_005fproperty_005fname.get(org.apache.struts.taglib.bean.WriteTag.class);
 _jspx_th_bean_005fwrite_005f12.setPageContext(_jspx_page_context);
 _jspx_th_bean_005fwrite_005f12.setParent(null);
 _jspx_th_bean_005fwrite_005f12.setName("IBMDS8000DiskDriveInfoBean");
 _jspx_th_bean_005fwrite_005f12.setProperty("CONSUMABLE_BLOCKS");
 _jspx_th_bean_005fwrite_005f12.doStartTag();
 if (_jspx_th_bean_005fwrite_005f12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
 return true;
 _005fbean_005fwrite_0026_005fproperty_005fname.reuse(_jspx_th_bean_005fwrite_005f12);
 return false;
 }

 /**
  * Row 14 label for key opstor.inventory.primordial.
  */
 private boolean _jspx_meth_message_005f19(javax.servlet.jsp.PageContext _jspx_page_context)
 throws Throwable
 {
 _jspx_page_context.getOut();
 // message
 org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_005f19 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fmessage_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
 _jspx_th_message_005f19.setPageContext(_jspx_page_context);
 _jspx_th_message_005f19.setParent(null);
 _jspx_th_message_005f19.setKey("opstor.inventory.primordial");
 _jspx_th_message_005f19.doStartTag();
 if (_jspx_th_message_005f19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
 return true;
 _005fmessage_005fkey.reuse(_jspx_th_message_005f19);
 return false;
 }

 /**
  * Row 14 value, property PRIMORDIAL, written as text in whatever form the bean returns it.
  */
 private boolean _jspx_meth_bean_005fwrite_005f13(javax.servlet.jsp.PageContext _jspx_page_context)
 throws Throwable
 {
 _jspx_page_context.getOut();
 // bean:write
 org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_005fwrite_005f13 = (org.apache.struts.taglib.bean.WriteTag) _005fbean_005fwrite_0026_005fproperty_005fname.get(org.apache.struts.taglib.bean.WriteTag.class);
 _jspx_th_bean_005fwrite_005f13.setPageContext(_jspx_page_context);
 _jspx_th_bean_005fwrite_005f13.setParent(null);
 _jspx_th_bean_005fwrite_005f13.setName("IBMDS8000DiskDriveInfoBean");
 _jspx_th_bean_005fwrite_005f13.setProperty("PRIMORDIAL");
 _jspx_th_bean_005fwrite_005f13.doStartTag();
 if (_jspx_th_bean_005fwrite_005f13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
 return true;
 _005fbean_005fwrite_0026_005fproperty_005fname.reuse(_jspx_th_bean_005fwrite_005f13);
 return false;
 }

 /**
  * Row 15 label for key opstor.inventory.ibmds8000.access.
  */
 private boolean _jspx_meth_message_005f20(javax.servlet.jsp.PageContext _jspx_page_context)
 throws Throwable
 {
 _jspx_page_context.getOut();
 // message
 org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_005f20 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fmessage_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
 _jspx_th_message_005f20.setPageContext(_jspx_page_context);
 _jspx_th_message_005f20.setParent(null);
 _jspx_th_message_005f20.setKey("opstor.inventory.ibmds8000.access");
 _jspx_th_message_005f20.doStartTag();
 if (_jspx_th_message_005f20.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
 return true;
 _005fmessage_005fkey.reuse(_jspx_th_message_005f20);
 return false;
 }

 /**
  * Row 15 value, property ACCESS.
  */
 private boolean _jspx_meth_bean_005fwrite_005f14(javax.servlet.jsp.PageContext _jspx_page_context)
 throws Throwable
 {
 _jspx_page_context.getOut();
 // bean:write
 org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_005fwrite_005f14 = (org.apache.struts.taglib.bean.WriteTag) _005fbean_005fwrite_0026_005fproperty_005fname.get(org.apache.struts.taglib.bean.WriteTag.class);
 _jspx_th_bean_005fwrite_005f14.setPageContext(_jspx_page_context);
 _jspx_th_bean_005fwrite_005f14.setParent(null);
 _jspx_th_bean_005fwrite_005f14.setName("IBMDS8000DiskDriveInfoBean");
 _jspx_th_bean_005fwrite_005f14.setProperty("ACCESS");
 _jspx_th_bean_005fwrite_005f14.doStartTag();
 if (_jspx_th_bean_005fwrite_005f14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
 return true;
 _005fbean_005fwrite_0026_005fproperty_005fname.reuse(_jspx_th_bean_005fwrite_005f14);
 return false;
 }

 /**
  * Row 16 label for key opstor.inventory.manufacturer.
  */
 private boolean _jspx_meth_message_005f21(javax.servlet.jsp.PageContext _jspx_page_context)
 throws Throwable
 {
 _jspx_page_context.getOut();
 // message
 org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_005f21 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fmessage_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
 _jspx_th_message_005f21.setPageContext(_jspx_page_context);
 _jspx_th_message_005f21.setParent(null);
 _jspx_th_message_005f21.setKey("opstor.inventory.manufacturer");
 _jspx_th_message_005f21.doStartTag();
 if (_jspx_th_message_005f21.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
 return true;
 _005fmessage_005fkey.reuse(_jspx_th_message_005f21);
 return false;
 }

 /**
  * Row 16 value, property MANUFACTURER.
  */
 private boolean _jspx_meth_bean_005fwrite_005f15(javax.servlet.jsp.PageContext _jspx_page_context)
 throws Throwable
 {
 _jspx_page_context.getOut();
 // bean:write
 org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_005fwrite_005f15 = (org.apache.struts.taglib.bean.WriteTag) _005fbean_005fwrite_0026_005fproperty_005fname.get(org.apache.struts.taglib.bean.WriteTag.class);
 _jspx_th_bean_005fwrite_005f15.setPageContext(_jspx_page_context);
 _jspx_th_bean_005fwrite_005f15.setParent(null);
 _jspx_th_bean_005fwrite_005f15.setName("IBMDS8000DiskDriveInfoBean");
 _jspx_th_bean_005fwrite_005f15.setProperty("MANUFACTURER");
 _jspx_th_bean_005fwrite_005f15.doStartTag();
 if (_jspx_th_bean_005fwrite_005f15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
 return true;
 _005fbean_005fwrite_0026_005fproperty_005fname.reuse(_jspx_th_bean_005fwrite_005f15);
 return false;
 }

 /**
  * Row 17 label for key opstor.inventory.ibmds8000.version.
  */
 private boolean _jspx_meth_message_005f22(javax.servlet.jsp.PageContext _jspx_page_context)
 throws Throwable
 {
 _jspx_page_context.getOut();
 // message
 org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_005f22 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fmessage_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
 _jspx_th_message_005f22.setPageContext(_jspx_page_context);
 _jspx_th_message_005f22.setParent(null);
 _jspx_th_message_005f22.setKey("opstor.inventory.ibmds8000.version");
 _jspx_th_message_005f22.doStartTag();
 if (_jspx_th_message_005f22.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
 return true;
 _005fmessage_005fkey.reuse(_jspx_th_message_005f22);
 return false;
 }

 /**
  * Row 17 value, property VERSION.
  */
 private boolean _jspx_meth_bean_005fwrite_005f16(javax.servlet.jsp.PageContext _jspx_page_context)
 throws Throwable
 {
 _jspx_page_context.getOut();
 // bean:write
 org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_005fwrite_005f16 = (org.apache.struts.taglib.bean.WriteTag) _005fbean_005fwrite_0026_005fproperty_005fname.get(org.apache.struts.taglib.bean.WriteTag.class);
 _jspx_th_bean_005fwrite_005f16.setPageContext(_jspx_page_context);
 _jspx_th_bean_005fwrite_005f16.setParent(null);
 _jspx_th_bean_005fwrite_005f16.setName("IBMDS8000DiskDriveInfoBean");
 _jspx_th_bean_005fwrite_005f16.setProperty("VERSION");
 _jspx_th_bean_005fwrite_005f16.doStartTag();
 if (_jspx_th_bean_005fwrite_005f16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
 return true;
 _005fbean_005fwrite_0026_005fproperty_005fname.reuse(_jspx_th_bean_005fwrite_005f16);
 return false;
 }

 /**
  * Row 18 label for key opstor.inventory.removalcondition, the last label in the table.
  */
 private boolean _jspx_meth_message_005f23(javax.servlet.jsp.PageContext _jspx_page_context)
 throws Throwable
 {
 _jspx_page_context.getOut();
 // message
 org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_005f23 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fmessage_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
 _jspx_th_message_005f23.setPageContext(_jspx_page_context);
 _jspx_th_message_005f23.setParent(null);
 _jspx_th_message_005f23.setKey("opstor.inventory.removalcondition");
 _jspx_th_message_005f23.doStartTag();
 if (_jspx_th_message_005f23.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
 return true;
 _005fmessage_005fkey.reuse(_jspx_th_message_005f23);
 return false;
 }

 /**
  * Row 18 value, property REMOVAL_CONDITIONS (plural, unlike its label key); once this returns
  * false, _jspService writes the closing tags for both tables.
  */
 private boolean _jspx_meth_bean_005fwrite_005f17(javax.servlet.jsp.PageContext _jspx_page_context)
 throws Throwable
 {
 _jspx_page_context.getOut();
 // bean:write
 org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_005fwrite_005f17 = (org.apache.struts.taglib.bean.WriteTag) _005fbean_005fwrite_0026_005fproperty_005fname.get(org.apache.struts.taglib.bean.WriteTag.class);
 _jspx_th_bean_005fwrite_005f17.setPageContext(_jspx_page_context);
 _jspx_th_bean_005fwrite_005f17.setParent(null);
 _jspx_th_bean_005fwrite_005f17.setName("IBMDS8000DiskDriveInfoBean");
 _jspx_th_bean_005fwrite_005f17.setProperty("REMOVAL_CONDITIONS");
 _jspx_th_bean_005fwrite_005f17.doStartTag();
 if (_jspx_th_bean_005fwrite_005f17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
 return true;
 _005fbean_005fwrite_0026_005fproperty_005fname.reuse(_jspx_th_bean_005fwrite_005f17);
 return false;
 }
}
