/*
 * Renders a side menu panel as a set of nested HTML tables with three parts: a status block
 * inserted from a Tiles attribute, a view section of links that each carry the request's name
 * parameter to a different action path, and an actions section whose links depend on the demo
 * context parameter and the MANAGED request attribute. _jspService writes the static markup in a
 * fixed order and, between chunks, calls one private helper per tag. Each helper borrows a handler
 * from one of the pools built in _jspInit and gives it back after use. A helper returns true when
 * its tag asks to skip the rest of the page, and every caller then returns at once, so nothing
 * after that point is written. The choose helpers call their when and otherwise helpers and pass
 * themselves in as the parent tag.
 */
package org.apache.jsp.webclient.inventory.jsp.storedge6920.raid;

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
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.TagHandlerPool;

/**
 * Extends HttpJspBase, which sends each request to _jspService and calls _jspInit and _jspDestroy
 * at the start and end of the servlet's life. Per-request state lives only in locals, and the tag
 * handler pools are the only instance state shared between requests.
 */
public final class storedgedsp_005frightmenu_jsp
    extends HttpJspBase implements org.apache.jasper.runtime.JspSourceDependent {
    //
    //  static
    //
    private static java.util.Vector _jspx_dependants;

    //
    //  instance variables
    //
    private TagHandlerPool _jspx_tagPool_tiles_insert_attribute;
    /**
     * Shared by all sixteen fmt:message helpers, which set only the key attribute. Like the Tiles
     * pool above it, a handler taken from this pool must be returned to this same pool, because
     * pooled handlers are grouped by tag and attribute set.
     */
    private TagHandlerPool _jspx_tagPool_fmt_message_key;
    /**
     * Shared by all thirteen c:out helpers, which set only value and have no body; eleven of them
     * print the name request parameter and one prints app_url.
     */
    private TagHandlerPool _jspx_tagPool_c_out_value_nobody;
    /**
     * Used by the three choose helpers; each one borrows its own handler, so nested or later uses
     * never share a live ChooseTag.
     */
    private TagHandlerPool _jspx_tagPool_c_choose;
    /**
     * Used by the three when helpers; their handlers hold a test expression that is set again on
     * every use, so leftover state from an earlier request is overwritten.
     */
    private TagHandlerPool _jspx_tagPool_c_when_test;
    /**
     * Used by the three otherwise helpers, which set no attributes beyond page context and parent.
     */
    private TagHandlerPool _jspx_tagPool_c_otherwise;

    /**
     * Hands the container the static dependants field as this page's list of source dependencies,
     * as JspSourceDependent requires.
     */
    public java.util.List getDependants() {
        return _jspx_dependants;
    }

    /**
     * Builds every pool from this servlet's config. This must happen before any request reaches
     * _jspService, since every helper calls get on one of these fields.
     */
    public void _jspInit() {
        this._jspx_tagPool_tiles_insert_attribute = TagHandlerPool.getTagHandlerPool(getServletConfig());
        this._jspx_tagPool_fmt_message_key = TagHandlerPool.getTagHandlerPool(getServletConfig());
        this._jspx_tagPool_c_out_value_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
        this._jspx_tagPool_c_choose = TagHandlerPool.getTagHandlerPool(getServletConfig());
        this._jspx_tagPool_c_when_test = TagHandlerPool.getTagHandlerPool(getServletConfig());
        this._jspx_tagPool_c_otherwise = TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    /**
     * Calls release on each pool so the handlers held in it can free their resources; the pools
     * are not usable for rendering after this.
     */
    public void _jspDestroy() {
        this._jspx_tagPool_tiles_insert_attribute.release();
        this._jspx_tagPool_fmt_message_key.release();
        this._jspx_tagPool_c_out_value_nobody.release();
        this._jspx_tagPool_c_choose.release();
        this._jspx_tagPool_c_when_test.release();
        this._jspx_tagPool_c_otherwise.release();
    }

    /**
     * Writes the full menu for one request: set up the page context and writer, alternate static
     * chunks with tag helpers, stop early if a helper reports SKIP_PAGE, and in finally give the
     * page context back. Failures other than SkipPageException discard buffered output and go to
     * handlePageException.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
                     throws java.io.IOException, ServletException {
        // Every implicit object starts as null so the catch and finally blocks can tell how far
        // setup got before a failure.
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
            // All page context objects for this request come from the container's default factory.
            _jspxFactory = JspFactory.getDefaultFactory();
            // Set before the page context and its writer are obtained, so the type is already in
            // place when the first output is buffered.
            response.setContentType("text/html");
            // No error page URL, a session is required, an 8192-character buffer, and autoflush
            // on. The buffer is what lets the catch block discard a half-written menu, as long as
            // fewer than 8192 characters have been flushed.
            pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
            // This copy is what the catch and finally blocks use; the same pageContext is also
            // passed to every tag helper so the tags write to the same writer.
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            // Kept so the catch block clears the page's own top-level writer rather than whatever
            // out refers to when the failure happens.
            _jspx_out = out;
            out.write("<!--$Id$-->\n\n\n\n\n");

			// Read once per request and tested further down. Only the exact string "true" selects
			// the unmanage label. A non-String attribute would make this cast throw
			// ClassCastException, which the catch block passes to handlePageException.
			String manage = (String)request.getAttribute("MANAGED");
			String demo = application.getInitParameter("demo");
			String url = (String)request.getAttribute("url");

            // Loads a page script, then opens the outer table whose first cell receives the Tiles
            // insertion.
            out.write("\n<script language=\"javascript\" type=\"text/javascript\" src=\"/webclient/inventory/js/showurl.js\"></script>\n<table width=\"100%\" height=\"309\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">\n        <tr><td height=\"10\"></td></tr>\n \t<tr>\n\t\t<td valign=\"top\">");
            // Every helper call uses this shape: true means the tag returned SKIP_PAGE, and the
            // service method returns without writing the remaining markup or closing the tables
            // already opened.
            if (this._jspx_meth_tiles_insert_0(pageContext)) {
                return;
            }

            // Closes the status cell and opens the bordered table for the view section, leaving
            // its header cell open for the localized heading.
            out.write("</td>\n\t</tr>\n       <tr> \n          <td valign=\"top\"> <table width=\"100%\" border=\"0\" class=\"steel_border\" cellspacing=\"0\">\n              <tr> \n                <td class=\"tableheader1\">");
            // The view section heading, looked up by key in the active resource bundle.
            if (this._jspx_meth_fmt_message_0(pageContext)) {
                return;
            }

            // Each link row writes the href up to name=, then c:out appends the name parameter
            // XML-escaped, then the closing quote and bracket, then a localized label. For a
            // request with name=array1, this row's href ends in method=deviceInfoPage&name=array1.
            out.write("</td>\n              </tr>\n              <tr class=\"rowcontent\">\n                <td class=\"leftlinkstd\"><img border=\"0\" hspace=\"0\" vspace=\"0\" src=\"/webclient/common/images/menuarrow.gif\">\n\t\t<a href=\"/storedge6920.do?method=deviceInfoPage&name=");
            if (this._jspx_meth_c_out_0(pageContext)) {
                return;
            }

            // Written as single characters; they end the href attribute and the opening anchor tag
            // that the chunk before c:out started.
            out.write('"');
            out.write('>');
            if (this._jspx_meth_fmt_message_1(pageContext)) {
                return;
            }

            // Next row: the same name parameter goes to the tech support action, and the label
            // comes from the tech support key.
            out.write("</a></td>\n              </tr>\n              <tr class=\"rowcontent\"> \n                <td class=\"leftlinkstd\"><img border=\"0\" hspace=\"0\" vspace=\"0\" src=\"/webclient/common/images/menuarrow.gif\">\n\t\t<a href=\"/techsupportinfo.do?method=techSupportInfoPage&name=");
            if (this._jspx_meth_c_out_1(pageContext)) {
                return;
            }

            out.write('"');
            out.write('>');
            if (this._jspx_meth_fmt_message_2(pageContext)) {
                return;
            }

            // Product information row, built the same way as the rows above with its own action
            // path and label key.
            out.write("</a></td>\n              </tr>\n              <tr class=\"rowcontent\"> \n                <td class=\"leftlinkstd\"><img border=\"0\" hspace=\"0\" vspace=\"0\" src=\"/webclient/common/images/menuarrow.gif\">\n\t\t<a href=\"/productinfo.do?method=productInfoPage&name=");
            if (this._jspx_meth_c_out_2(pageContext)) {
                return;
            }

            out.write('"');
            out.write('>');
            if (this._jspx_meth_fmt_message_3(pageContext)) {
                return;
            }

            // Disk drive row; its label key reads as a virtual disk entry while the action path
            // names drives.
            out.write("</a></td>\n              </tr>\n\t      <tr class=\"rowcontent\"> \n                <td class=\"leftlinkstd\"><img border=\"0\" hspace=\"0\" vspace=\"0\" src=\"/webclient/common/images/menuarrow.gif\">\n\t\t<a href=\"/storedge6920_dspdrives.do?method=dspDiskDriveInfoPage&name=");
            if (this._jspx_meth_c_out_3(pageContext)) {
                return;
            }

            out.write('"');
            out.write('>');
            if (this._jspx_meth_fmt_message_4(pageContext)) {
                return;
            }

            // Domain row, again carrying the name parameter and a localized label.
            out.write("</a></td>\n              </tr>\n\t      <tr class=\"rowcontent\"> \n                <td class=\"leftlinkstd\"><img border=\"0\" hspace=\"0\" vspace=\"0\" src=\"/webclient/common/images/menuarrow.gif\">\n\t\t<a href=\"/storedge6920_dspdomains.do?method=dspDomainInfoPage&name=");
            if (this._jspx_meth_c_out_4(pageContext)) {
                return;
            }

            out.write('"');
            out.write('>');
            if (this._jspx_meth_fmt_message_5(pageContext)) {
                return;
            }

            // This row sits inside an HTML comment that the next chunk closes, so the browser
            // never shows it. Its two tag helpers still run on the server, and their output ends
            // up inside the comment.
            out.write("</a></td>\n              </tr>\n<!--\n\t      <tr class=\"rowcontent\"> \n                <td class=\"leftlinkstd\"><img border=\"0\" hspace=\"0\" vspace=\"0\" src=\"/webclient/common/images/menuarrow.gif\">\n\t\t<a href=\"/storedge6920_dspprocessorinfo.do?method=dspProcessorInfoPage&name=");
            if (this._jspx_meth_c_out_5(pageContext)) {
                return;
            }

            out.write('"');
            out.write('>');
            if (this._jspx_meth_fmt_message_6(pageContext)) {
                return;
            }

            // Ends the HTML comment, then starts the volume row.
            out.write("</a></td>\n              </tr>\n-->\n\t\t      <tr class=\"rowcontent\"> \n                <td class=\"leftlinkstd\"><img border=\"0\" hspace=\"0\" vspace=\"0\" src=\"/webclient/common/images/menuarrow.gif\">\n\t\t<a href=\"/storedge6920_dspvolumes.do?method=dspVolumeInfoPage&name=");
            if (this._jspx_meth_c_out_6(pageContext)) {
                return;
            }

            out.write('"');
            out.write('>');
            if (this._jspx_meth_fmt_message_7(pageContext)) {
                return;
            }

            // Pool row; unlike its neighbours, its action path uses the storedgedsp prefix.
            out.write("</a></td>\n              </tr>\n              <tr class=\"rowcontent\">\n                <td class=\"leftlinkstd\"><img border=\"0\" hspace=\"0\" vspace=\"0\" src=\"/webclient/common/images/menuarrow.gif\">\n                <a href=\"/storedgedsp_poolinfo.do?method=dspPoolInfoPage&name=");
            if (this._jspx_meth_c_out_7(pageContext)) {
                return;
            }

            out.write('"');
            out.write('>');
            if (this._jspx_meth_fmt_message_8(pageContext)) {
                return;
            }

            // SCSI row, following the same href, name and label pattern.
            out.write("</a></td>\n              </tr>\n\t      <tr class=\"rowcontent\"> \n                <td class=\"leftlinkstd\"><img border=\"0\" hspace=\"0\" vspace=\"0\" src=\"/webclient/common/images/menuarrow.gif\">\n\t\t<a href=\"/storedge6920_dspscsiinfo.do?method=dspSCSIInfoPage&name=");
            if (this._jspx_meth_c_out_8(pageContext)) {
                return;
            }

            out.write('"');
            out.write('>');
            if (this._jspx_meth_fmt_message_9(pageContext)) {
                return;
            }

            // Port row, the last link in the view section.
            out.write("</a></td>\n              </tr>\n\t      <tr class=\"rowcontent\"> \n                <td class=\"leftlinkstd\"><img border=\"0\" hspace=\"0\" vspace=\"0\" src=\"/webclient/common/images/menuarrow.gif\">\n\t\t<a href=\"/storedge6920_dspportinfo.do?method=dspPortInfoPage&name=");
            if (this._jspx_meth_c_out_9(pageContext)) {
                return;
            }

            out.write('"');
            out.write('>');
            if (this._jspx_meth_fmt_message_10(pageContext)) {
                return;
            }

            // Closes the view table, adds a spacer row, and opens the actions table with its
            // header cell left open.
            out.write("</a></td>\n              </tr>\n            </table></td>\n        </tr>\n\t\t<tr><td height=\"10\"></td></tr>\t\t\n        <tr> \n          <td valign=\"top\"> <table width=\"100%\" border=\"0\" class=\"steel_border\" cellspacing=\"0\">\n              <tr> \n                <td class=\"tableheader1\">");
            // The actions section heading, taken from the bundle by key.
            if (this._jspx_meth_fmt_message_11(pageContext)) {
                return;
            }

            // First action row: the arrow image is written here, and the whole anchor comes from
            // choose_0.
            out.write("</td>\n              </tr>\n\t      <tr class=\"rowcontent\">\n                <td class=\"leftlinkstd\"><img border=\"0\" hspace=\"0\" vspace=\"0\" src=\"/webclient/common/images/menuarrow.gif\">\n\t\t");
            // Writes either a demo popup link or a link to app_url, depending on the demo init
            // parameter.
            if (this._jspx_meth_c_choose_0(pageContext)) {
                return;
            }

            // Second action row; its anchor is opened by the branch below and its href comes from
            // a choose helper.
            out.write("\n\t\t</td>\n              </tr>\n              <tr class=\"rowcontent\">\n\t\t <td class=\"leftlinkstd\"><img border=\"0\" hspace=\"0\" vspace=\"0\" src=\"/webclient/common/images/menuarrow.gif\"> \n\t      \t");
            // The test is case-sensitive and null-safe. A missing attribute, or a value such as
            // TRUE, goes to the else branch and shows the manage label.
            if (manage!=null && manage.equals("true")) {

                            out.write("\n\t\t\t\t<a \n\t\t\t\t");
                            // choose_1 writes only an href attribute inside the anchor left open
                            // just above.
                            if (_jspx_meth_c_choose_1(pageContext)) {
                                return;
                            }

                            out.write("\n\t\t\t\t>");
                            // Label for a device whose MANAGED attribute is "true".
                            if (this._jspx_meth_fmt_message_14(pageContext)) {
                                return;
                            }

                            out.write("</a>\n\t\t\t");

			} else {

                            // Same anchor shape as the managed branch. choose_2 writes the same
                            // href forms as choose_1, so the MANAGED attribute changes only the
                            // label text.
                            out.write("\n\t\t\t\t<a \n\t\t\t\t");
                            if (_jspx_meth_c_choose_2(pageContext)) {
                                return;
                            }

                            out.write("\t\t\t\t\n\t\t\t\t>");
                            // Label for every case other than MANAGED equal to "true".
                            if (this._jspx_meth_fmt_message_15(pageContext)) {
                                return;
                            }

                            out.write("</a>\n\t\t\t");

			}

            // Closes the action cell, the actions table, and the outer table.
            out.write("\n\t\t\t</td>\n              </tr>\n            </table></td>\n        </tr>\n      </table>\n");
        } catch (Throwable t) {
            // SkipPageException means a tag deliberately stopped the page, so it is swallowed
            // without error handling. Any other throwable clears what is still buffered and is
            // handed to handlePageException.
            if (!(t instanceof SkipPageException)){
                out = _jspx_out;
                // A buffer size of 0 would mean unbuffered output with nothing to clear. With
                // autoflush on, anything already flushed past the 8192-character buffer has
                // reached the client, and clearBuffer cannot take it back.
                if (out != null && out.getBufferSize() != 0)
                    out.clearBuffer();
                // This is null only when the failure happened before getPageContext returned.
                if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
            }
        } finally {
            // Runs on every exit, including the early returns after SKIP_PAGE, so each page
            // context obtained from the factory is released.
            if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
        }
    }

    /**
     * Inserts whatever the current Tiles context maps to the status_monitor attribute into the
     * first cell. It returns true only when doEndTag reports SKIP_PAGE, and in that case the
     * handler is not returned to its pool.
     */
    private boolean _jspx_meth_tiles_insert_0(PageContext pageContext) throws Throwable {
        JspWriter out = pageContext.getOut();
        //  tiles:insert
        org.apache.struts.taglib.tiles.InsertTag _jspx_th_tiles_insert_0 = (org.apache.struts.taglib.tiles.InsertTag) this._jspx_tagPool_tiles_insert_attribute.get(
                org.apache.struts.taglib.tiles.InsertTag.class);
        // The page context and parent must be set before any attribute or doStartTag call; a null
        // parent marks a top-level tag with no enclosing handler.
        _jspx_th_tiles_insert_0.setPageContext(pageContext);
        _jspx_th_tiles_insert_0.setParent(null);
        _jspx_th_tiles_insert_0.setAttribute("status_monitor");

        // The start result is ignored because this tag has no body to evaluate; only doEndTag
        // decides whether the page continues.
        _jspx_th_tiles_insert_0.doStartTag();
        int _jspx_eval_tiles_insert_0 = _jspx_th_tiles_insert_0.doEndTag();

        if (_jspx_eval_tiles_insert_0 == Tag.SKIP_PAGE) {
            return true;
        }

        // Returning the handler lets the next get on this pool reuse it. This step is skipped on
        // the SKIP_PAGE path and when the tag throws.
        this._jspx_tagPool_tiles_insert_attribute.reuse(_jspx_th_tiles_insert_0);

        return false;
    }

    /**
     * Prints the view section heading. A key missing from the bundle prints as the key wrapped in
     * question marks instead of failing.
     */
    private boolean _jspx_meth_fmt_message_0(PageContext pageContext)
                                      throws Throwable {
        JspWriter out = pageContext.getOut();
        //  fmt:message
        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_0 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) this._jspx_tagPool_fmt_message_key.get(
                org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_fmt_message_0.setPageContext(pageContext);
        _jspx_th_fmt_message_0.setParent(null);
        // The key is fixed, so the text can change only through the resource bundle and the locale
        // chosen for the request.
        _jspx_th_fmt_message_0.setKey("opstor.inventory.rhs.view");

        _jspx_th_fmt_message_0.doStartTag();
        int _jspx_eval_fmt_message_0 = _jspx_th_fmt_message_0.doEndTag();

        if (_jspx_eval_fmt_message_0 == Tag.SKIP_PAGE) {
            return true;
        }

        this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_0);

        return false;
    }

    /**
     * Prints the name request parameter into the first link's href. c:out escapes XML characters
     * by default, so quotes or angle brackets in the parameter cannot end the attribute; a missing
     * parameter prints as an empty string.
     */
    private boolean _jspx_meth_c_out_0(PageContext pageContext)
                                throws Throwable {
        JspWriter out = pageContext.getOut();
        //  c:out
        org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_c_out_0 = (org.apache.taglibs.standard.tag.el.core.OutTag) this._jspx_tagPool_c_out_value_nobody.get(
                org.apache.taglibs.standard.tag.el.core.OutTag.class);
        _jspx_th_c_out_0.setPageContext(pageContext);
        _jspx_th_c_out_0.setParent(null);
        // The expression is stored as text and evaluated when the tag runs, against the current
        // request's parameters.
        _jspx_th_c_out_0.setValue("${param.name}");

        _jspx_th_c_out_0.doStartTag();
        int _jspx_eval_c_out_0 = _jspx_th_c_out_0.doEndTag();

        if (_jspx_eval_c_out_0 == Tag.SKIP_PAGE) {
            return true;
        }

        this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_0);

        return false;
    }

    /**
     * Label for the device information link; it finishes the anchor whose href the previous helper
     * completed.
     */
    private boolean _jspx_meth_fmt_message_1(PageContext pageContext)
                                      throws Throwable {
        JspWriter out = pageContext.getOut();
        //  fmt:message
        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_1 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) this._jspx_tagPool_fmt_message_key.get(
                org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_fmt_message_1.setPageContext(pageContext);
        _jspx_th_fmt_message_1.setParent(null);
        _jspx_th_fmt_message_1.setKey("opstor.inventory.rhs.deviceinfo");

        _jspx_th_fmt_message_1.doStartTag();
        int _jspx_eval_fmt_message_1 = _jspx_th_fmt_message_1.doEndTag();

        if (_jspx_eval_fmt_message_1 == Tag.SKIP_PAGE) {
            return true;
        }

        this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_1);

        return false;
    }

    /**
     * Name parameter for the tech support link, escaped the same way as the first link's.
     */
    private boolean _jspx_meth_c_out_1(PageContext pageContext)
                                throws Throwable {
        JspWriter out = pageContext.getOut();
        //  c:out
        org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_c_out_1 = (org.apache.taglibs.standard.tag.el.core.OutTag) this._jspx_tagPool_c_out_value_nobody.get(
                org.apache.taglibs.standard.tag.el.core.OutTag.class);
        _jspx_th_c_out_1.setPageContext(pageContext);
        _jspx_th_c_out_1.setParent(null);
        _jspx_th_c_out_1.setValue("${param.name}");

        _jspx_th_c_out_1.doStartTag();
        int _jspx_eval_c_out_1 = _jspx_th_c_out_1.doEndTag();

        if (_jspx_eval_c_out_1 == Tag.SKIP_PAGE) {
            return true;
        }

        this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_1);

        return false;
    }

    /**
     * Label for the tech support link, taken from the bundle.
     */
    private boolean _jspx_meth_fmt_message_2(PageContext pageContext)
                                      throws Throwable {
        JspWriter out = pageContext.getOut();
        //  fmt:message
        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_2 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) this._jspx_tagPool_fmt_message_key.get(
                org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_fmt_message_2.setPageContext(pageContext);
        _jspx_th_fmt_message_2.setParent(null);
        _jspx_th_fmt_message_2.setKey("opstor.inventory.techsupportinfo");

        _jspx_th_fmt_message_2.doStartTag();
        int _jspx_eval_fmt_message_2 = _jspx_th_fmt_message_2.doEndTag();

        if (_jspx_eval_fmt_message_2 == Tag.SKIP_PAGE) {
            return true;
        }

        this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_2);

        return false;
    }

    /**
     * Name parameter for the product information link.
     */
    private boolean _jspx_meth_c_out_2(PageContext pageContext)
                                throws Throwable {
        JspWriter out = pageContext.getOut();
        //  c:out
        org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_c_out_2 = (org.apache.taglibs.standard.tag.el.core.OutTag) this._jspx_tagPool_c_out_value_nobody.get(
                org.apache.taglibs.standard.tag.el.core.OutTag.class);
        _jspx_th_c_out_2.setPageContext(pageContext);
        _jspx_th_c_out_2.setParent(null);
        _jspx_th_c_out_2.setValue("${param.name}");

        _jspx_th_c_out_2.doStartTag();
        int _jspx_eval_c_out_2 = _jspx_th_c_out_2.doEndTag();

        if (_jspx_eval_c_out_2 == Tag.SKIP_PAGE) {
            return true;
        }

        this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_2);

        return false;
    }

    /**
     * Label for the product information link.
     */
    private boolean _jspx_meth_fmt_message_3(PageContext pageContext)
                                      throws Throwable {
        JspWriter out = pageContext.getOut();
        //  fmt:message
        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_3 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) this._jspx_tagPool_fmt_message_key.get(
                org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_fmt_message_3.setPageContext(pageContext);
        _jspx_th_fmt_message_3.setParent(null);
        _jspx_th_fmt_message_3.setKey("opstor.inventory.productinfo");

        _jspx_th_fmt_message_3.doStartTag();
        int _jspx_eval_fmt_message_3 = _jspx_th_fmt_message_3.doEndTag();

        if (_jspx_eval_fmt_message_3 == Tag.SKIP_PAGE) {
            return true;
        }

        this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_3);

        return false;
    }

    /**
     * Name parameter for the disk drive link.
     */
    private boolean _jspx_meth_c_out_3(PageContext pageContext)
                                throws Throwable {
        JspWriter out = pageContext.getOut();
        //  c:out
        org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_c_out_3 = (org.apache.taglibs.standard.tag.el.core.OutTag) this._jspx_tagPool_c_out_value_nobody.get(
                org.apache.taglibs.standard.tag.el.core.OutTag.class);
        _jspx_th_c_out_3.setPageContext(pageContext);
        _jspx_th_c_out_3.setParent(null);
        _jspx_th_c_out_3.setValue("${param.name}");

        _jspx_th_c_out_3.doStartTag();
        int _jspx_eval_c_out_3 = _jspx_th_c_out_3.doEndTag();

        if (_jspx_eval_c_out_3 == Tag.SKIP_PAGE) {
            return true;
        }

        this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_3);

        return false;
    }

    /**
     * Label for the disk drive link, using the virtual disk key.
     */
    private boolean _jspx_meth_fmt_message_4(PageContext pageContext)
                                      throws Throwable {
        JspWriter out = pageContext.getOut();
        //  fmt:message
        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_4 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) this._jspx_tagPool_fmt_message_key.get(
                org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_fmt_message_4.setPageContext(pageContext);
        _jspx_th_fmt_message_4.setParent(null);
        _jspx_th_fmt_message_4.setKey("opstor.inventory.rhs.virtualdiskinfo");

        _jspx_th_fmt_message_4.doStartTag();
        int _jspx_eval_fmt_message_4 = _jspx_th_fmt_message_4.doEndTag();

        if (_jspx_eval_fmt_message_4 == Tag.SKIP_PAGE) {
            return true;
        }

        this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_4);

        return false;
    }

    /**
     * Name parameter for the domain link.
     */
    private boolean _jspx_meth_c_out_4(PageContext pageContext)
                                throws Throwable {
        JspWriter out = pageContext.getOut();
        //  c:out
        org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_c_out_4 = (org.apache.taglibs.standard.tag.el.core.OutTag) this._jspx_tagPool_c_out_value_nobody.get(
                org.apache.taglibs.standard.tag.el.core.OutTag.class);
        _jspx_th_c_out_4.setPageContext(pageContext);
        _jspx_th_c_out_4.setParent(null);
        _jspx_th_c_out_4.setValue("${param.name}");

        _jspx_th_c_out_4.doStartTag();
        int _jspx_eval_c_out_4 = _jspx_th_c_out_4.doEndTag();

        if (_jspx_eval_c_out_4 == Tag.SKIP_PAGE) {
            return true;
        }

        this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_4);

        return false;
    }

    /**
     * Label for the domain link.
     */
    private boolean _jspx_meth_fmt_message_5(PageContext pageContext)
                                      throws Throwable {
        JspWriter out = pageContext.getOut();
        //  fmt:message
        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_5 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) this._jspx_tagPool_fmt_message_key.get(
                org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_fmt_message_5.setPageContext(pageContext);
        _jspx_th_fmt_message_5.setParent(null);
        _jspx_th_fmt_message_5.setKey("opstor.inventory.rhs.dsp.domain");

        _jspx_th_fmt_message_5.doStartTag();
        int _jspx_eval_fmt_message_5 = _jspx_th_fmt_message_5.doEndTag();

        if (_jspx_eval_fmt_message_5 == Tag.SKIP_PAGE) {
            return true;
        }

        this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_5);

        return false;
    }

    /**
     * Name parameter for the processor link, which lands inside the HTML comment in the output.
     */
    private boolean _jspx_meth_c_out_5(PageContext pageContext)
                                throws Throwable {
        JspWriter out = pageContext.getOut();
        //  c:out
        org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_c_out_5 = (org.apache.taglibs.standard.tag.el.core.OutTag) this._jspx_tagPool_c_out_value_nobody.get(
                org.apache.taglibs.standard.tag.el.core.OutTag.class);
        _jspx_th_c_out_5.setPageContext(pageContext);
        _jspx_th_c_out_5.setParent(null);
        _jspx_th_c_out_5.setValue("${param.name}");

        _jspx_th_c_out_5.doStartTag();
        int _jspx_eval_c_out_5 = _jspx_th_c_out_5.doEndTag();

        if (_jspx_eval_c_out_5 == Tag.SKIP_PAGE) {
            return true;
        }

        this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_5);

        return false;
    }

    /**
     * Label for the processor link; it is rendered inside the HTML comment, so the browser shows
     * nothing.
     */
    private boolean _jspx_meth_fmt_message_6(PageContext pageContext)
                                      throws Throwable {
        JspWriter out = pageContext.getOut();
        //  fmt:message
        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_6 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) this._jspx_tagPool_fmt_message_key.get(
                org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_fmt_message_6.setPageContext(pageContext);
        _jspx_th_fmt_message_6.setParent(null);
        _jspx_th_fmt_message_6.setKey("opstor.inventory.rhs.dsp.processor");

        _jspx_th_fmt_message_6.doStartTag();
        int _jspx_eval_fmt_message_6 = _jspx_th_fmt_message_6.doEndTag();

        if (_jspx_eval_fmt_message_6 == Tag.SKIP_PAGE) {
            return true;
        }

        this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_6);

        return false;
    }

    /**
     * Name parameter for the volume link.
     */
    private boolean _jspx_meth_c_out_6(PageContext pageContext)
                                throws Throwable {
        JspWriter out = pageContext.getOut();
        //  c:out
        org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_c_out_6 = (org.apache.taglibs.standard.tag.el.core.OutTag) this._jspx_tagPool_c_out_value_nobody.get(
                org.apache.taglibs.standard.tag.el.core.OutTag.class);
        _jspx_th_c_out_6.setPageContext(pageContext);
        _jspx_th_c_out_6.setParent(null);
        _jspx_th_c_out_6.setValue("${param.name}");

        _jspx_th_c_out_6.doStartTag();
        int _jspx_eval_c_out_6 = _jspx_th_c_out_6.doEndTag();

        if (_jspx_eval_c_out_6 == Tag.SKIP_PAGE) {
            return true;
        }

        this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_6);

        return false;
    }

    /**
     * Label for the volume link.
     */
    private boolean _jspx_meth_fmt_message_7(PageContext pageContext)
                                      throws Throwable {
        JspWriter out = pageContext.getOut();
        //  fmt:message
        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_7 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) this._jspx_tagPool_fmt_message_key.get(
                org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_fmt_message_7.setPageContext(pageContext);
        _jspx_th_fmt_message_7.setParent(null);
        _jspx_th_fmt_message_7.setKey("opstor.inventory.rhs.dsp.volume");

        _jspx_th_fmt_message_7.doStartTag();
        int _jspx_eval_fmt_message_7 = _jspx_th_fmt_message_7.doEndTag();

        if (_jspx_eval_fmt_message_7 == Tag.SKIP_PAGE) {
            return true;
        }

        this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_7);

        return false;
    }

    /**
     * Name parameter for the pool link.
     */
    private boolean _jspx_meth_c_out_7(PageContext pageContext)
                                throws Throwable {
        JspWriter out = pageContext.getOut();
        //  c:out
        org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_c_out_7 = (org.apache.taglibs.standard.tag.el.core.OutTag) this._jspx_tagPool_c_out_value_nobody.get(
                org.apache.taglibs.standard.tag.el.core.OutTag.class);
        _jspx_th_c_out_7.setPageContext(pageContext);
        _jspx_th_c_out_7.setParent(null);
        _jspx_th_c_out_7.setValue("${param.name}");

        _jspx_th_c_out_7.doStartTag();
        int _jspx_eval_c_out_7 = _jspx_th_c_out_7.doEndTag();

        if (_jspx_eval_c_out_7 == Tag.SKIP_PAGE) {
            return true;
        }

        this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_7);

        return false;
    }

    /**
     * Label for the pool link, using the storage pool key.
     */
    private boolean _jspx_meth_fmt_message_8(PageContext pageContext)
                                      throws Throwable {
        JspWriter out = pageContext.getOut();
        //  fmt:message
        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_8 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) this._jspx_tagPool_fmt_message_key.get(
                org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_fmt_message_8.setPageContext(pageContext);
        _jspx_th_fmt_message_8.setParent(null);
        _jspx_th_fmt_message_8.setKey("opstor.inventory.rhs.storagepoolinfo");

        _jspx_th_fmt_message_8.doStartTag();
        int _jspx_eval_fmt_message_8 = _jspx_th_fmt_message_8.doEndTag();

        if (_jspx_eval_fmt_message_8 == Tag.SKIP_PAGE) {
            return true;
        }

        this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_8);

        return false;
    }

    /**
     * Name parameter for the SCSI link.
     */
    private boolean _jspx_meth_c_out_8(PageContext pageContext)
                                throws Throwable {
        JspWriter out = pageContext.getOut();
        //  c:out
        org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_c_out_8 = (org.apache.taglibs.standard.tag.el.core.OutTag) this._jspx_tagPool_c_out_value_nobody.get(
                org.apache.taglibs.standard.tag.el.core.OutTag.class);
        _jspx_th_c_out_8.setPageContext(pageContext);
        _jspx_th_c_out_8.setParent(null);
        _jspx_th_c_out_8.setValue("${param.name}");

        _jspx_th_c_out_8.doStartTag();
        int _jspx_eval_c_out_8 = _jspx_th_c_out_8.doEndTag();

        if (_jspx_eval_c_out_8 == Tag.SKIP_PAGE) {
            return true;
        }

        this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_8);

        return false;
    }

    /**
     * Label for the SCSI link.
     */
    private boolean _jspx_meth_fmt_message_9(PageContext pageContext)
                                      throws Throwable {
        JspWriter out = pageContext.getOut();
        //  fmt:message
        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_9 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) this._jspx_tagPool_fmt_message_key.get(
                org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_fmt_message_9.setPageContext(pageContext);
        _jspx_th_fmt_message_9.setParent(null);
        _jspx_th_fmt_message_9.setKey("opstor.inventory.rhs.dsp.scsi");

        _jspx_th_fmt_message_9.doStartTag();
        int _jspx_eval_fmt_message_9 = _jspx_th_fmt_message_9.doEndTag();

        if (_jspx_eval_fmt_message_9 == Tag.SKIP_PAGE) {
            return true;
        }

        this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_9);

        return false;
    }

    /**
     * Name parameter for the port link.
     */
    private boolean _jspx_meth_c_out_9(PageContext pageContext)
                                throws Throwable {
        JspWriter out = pageContext.getOut();
        //  c:out
        org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_c_out_9 = (org.apache.taglibs.standard.tag.el.core.OutTag) this._jspx_tagPool_c_out_value_nobody.get(
                org.apache.taglibs.standard.tag.el.core.OutTag.class);
        _jspx_th_c_out_9.setPageContext(pageContext);
        _jspx_th_c_out_9.setParent(null);
        _jspx_th_c_out_9.setValue("${param.name}");

        _jspx_th_c_out_9.doStartTag();
        int _jspx_eval_c_out_9 = _jspx_th_c_out_9.doEndTag();

        if (_jspx_eval_c_out_9 == Tag.SKIP_PAGE) {
            return true;
        }

        this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_9);

        return false;
    }

    /**
     * Label for the port link.
     */
    private boolean _jspx_meth_fmt_message_10(PageContext pageContext)
                                       throws Throwable {
        JspWriter out = pageContext.getOut();
        //  fmt:message
        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_10 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) this._jspx_tagPool_fmt_message_key.get(
                org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_fmt_message_10.setPageContext(pageContext);
        _jspx_th_fmt_message_10.setParent(null);
        _jspx_th_fmt_message_10.setKey("opstor.inventory.rhs.dsp.port");

        _jspx_th_fmt_message_10.doStartTag();
        int _jspx_eval_fmt_message_10 = _jspx_th_fmt_message_10.doEndTag();

        if (_jspx_eval_fmt_message_10 == Tag.SKIP_PAGE) {
            return true;
        }

        this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_10);

        return false;
    }

    /**
     * Heading of the actions section.
     */
    private boolean _jspx_meth_fmt_message_11(PageContext pageContext)
                                       throws Throwable {
        JspWriter out = pageContext.getOut();
        //  fmt:message
        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_11 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) this._jspx_tagPool_fmt_message_key.get(
                org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_fmt_message_11.setPageContext(pageContext);
        _jspx_th_fmt_message_11.setParent(null);
        _jspx_th_fmt_message_11.setKey("opstor.inventory.rhs.actions");

        _jspx_th_fmt_message_11.doStartTag();
        int _jspx_eval_fmt_message_11 = _jspx_th_fmt_message_11.doEndTag();

        if (_jspx_eval_fmt_message_11 == Tag.SKIP_PAGE) {
            return true;
        }

        this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_11);

        return false;
    }

    /**
     * Runs its when and otherwise children in order; the ChooseTag records whether a child has
     * already matched, so only one of them writes its body. The do-while normally runs once,
     * because it repeats only when doAfterBody returns EVAL_BODY_AGAIN.
     */
    private boolean _jspx_meth_c_choose_0(PageContext pageContext)
                                   throws Throwable {
        JspWriter out = pageContext.getOut();
        //  c:choose
        org.apache.taglibs.standard.tag.common.core.ChooseTag _jspx_th_c_choose_0 = (org.apache.taglibs.standard.tag.common.core.ChooseTag) this._jspx_tagPool_c_choose.get(
                org.apache.taglibs.standard.tag.common.core.ChooseTag.class);
        _jspx_th_c_choose_0.setPageContext(pageContext);
        _jspx_th_c_choose_0.setParent(null);

        // A start result other than SKIP_BODY means the body runs, writing straight to the page
        // writer.
        int _jspx_eval_c_choose_0 = _jspx_th_c_choose_0.doStartTag();

        if (_jspx_eval_c_choose_0 != Tag.SKIP_BODY) {
            do {
                out.write("\n\t\t");
                // The when must come before the otherwise: otherwise writes only when no earlier
                // sibling matched, so swapping them would make the otherwise branch always claim
                // the choice.
                if (this._jspx_meth_c_when_0(_jspx_th_c_choose_0, pageContext)) {
                    return true;
                }

                out.write("\n\t\t");
                if (this._jspx_meth_c_otherwise_0(_jspx_th_c_choose_0, pageContext)) {
                    return true;
                }

                out.write("\n\t\t");

                int evalDoAfterBody = _jspx_th_c_choose_0.doAfterBody();

                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN) {
                    break;
                }
            } while (true);
        }

        // The choose handler is returned to its pool only after its end tag allows the page to
        // continue.
        if (_jspx_th_c_choose_0.doEndTag() == Tag.SKIP_PAGE) {
            return true;
        }

        this._jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_0);

        return false;
    }

    /**
     * Demo branch of the first action. The parent must be the ChooseTag passed in, because a when
     * tag checks its parent and fails when that parent is not a choose.
     */
    private boolean _jspx_meth_c_when_0(JspTag _jspx_th_c_choose_0,
                                        PageContext pageContext)
                                 throws Throwable {
        JspWriter out = pageContext.getOut();
        //  c:when
        org.apache.taglibs.standard.tag.el.core.WhenTag _jspx_th_c_when_0 = (org.apache.taglibs.standard.tag.el.core.WhenTag) this._jspx_tagPool_c_when_test.get(
                org.apache.taglibs.standard.tag.el.core.WhenTag.class);
        _jspx_th_c_when_0.setPageContext(pageContext);
        _jspx_th_c_when_0.setParent((Tag) _jspx_th_c_choose_0);
        // True only when the demo context parameter exists and compares equal to true. For
        // example, demo=true gives the popup link, while demo=false or no parameter leaves the row
        // to the otherwise branch.
        _jspx_th_c_when_0.setTest("${initParam.demo != null && initParam.demo == true}");

        // SKIP_BODY when the test is false or a sibling already matched; the end tag still runs,
        // so the handler still goes back to its pool.
        int _jspx_eval_c_when_0 = _jspx_th_c_when_0.doStartTag();

        if (_jspx_eval_c_when_0 != Tag.SKIP_BODY) {
            do {
                // The href does nothing by itself; the click handler calls the script function
                // openWindow with a fixed sample image path.
                out.write("\n\t\t\t<a href=\"javascript:;\" onClick=\"javascript:openWindow('/webclient/common/images/demo/webapp_sample.jpg','LaunchWebApp_Sample_Page',800,600,'resizable=1,scrollbars=1');\" title=\"Launch device management web application\">");
                if (this._jspx_meth_fmt_message_12(_jspx_th_c_when_0, pageContext)) {
                    return true;
                }

                out.write("</a>\n\t\t");

                int evalDoAfterBody = _jspx_th_c_when_0.doAfterBody();

                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN) {
                    break;
                }
            } while (true);
        }

        if (_jspx_th_c_when_0.doEndTag() == Tag.SKIP_PAGE) {
            return true;
        }

        this._jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_0);

        return false;
    }

    /**
     * Label of the demo popup link. Its parent is the when handler, which keeps the tag hierarchy
     * intact for anything that walks it.
     */
    private boolean _jspx_meth_fmt_message_12(JspTag _jspx_th_c_when_0,
                                              PageContext pageContext)
                                       throws Throwable {
        JspWriter out = pageContext.getOut();
        //  fmt:message
        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_12 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) this._jspx_tagPool_fmt_message_key.get(
                org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_fmt_message_12.setPageContext(pageContext);
        _jspx_th_fmt_message_12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_when_0);
        _jspx_th_fmt_message_12.setKey("opstor.inventory.rhs.launchwebapp");

        _jspx_th_fmt_message_12.doStartTag();
        int _jspx_eval_fmt_message_12 = _jspx_th_fmt_message_12.doEndTag();

        if (_jspx_eval_fmt_message_12 == Tag.SKIP_PAGE) {
            return true;
        }

        this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_12);

        return false;
    }

    /**
     * Runs its body only when the demo test did not match, writing a link to the app_url variable
     * that opens in a new window.
     */
    private boolean _jspx_meth_c_otherwise_0(JspTag _jspx_th_c_choose_0,
                                             PageContext pageContext)
                                      throws Throwable {
        JspWriter out = pageContext.getOut();
        //  c:otherwise
        org.apache.taglibs.standard.tag.common.core.OtherwiseTag _jspx_th_c_otherwise_0 = (org.apache.taglibs.standard.tag.common.core.OtherwiseTag) this._jspx_tagPool_c_otherwise.get(
                org.apache.taglibs.standard.tag.common.core.OtherwiseTag.class);
        _jspx_th_c_otherwise_0.setPageContext(pageContext);
        _jspx_th_c_otherwise_0.setParent((Tag) _jspx_th_c_choose_0);

        int _jspx_eval_c_otherwise_0 = _jspx_th_c_otherwise_0.doStartTag();

        // SKIP_BODY here means an earlier when already produced the link.
        if (_jspx_eval_c_otherwise_0 != Tag.SKIP_BODY) {
            do {
                out.write("\n\t\t        <a href=\"");
                if (this._jspx_meth_c_out_10(_jspx_th_c_otherwise_0, pageContext)) {
                    return true;
                }

                out.write("\" target=\"_blank\" title=\"Launch device management web application\">");
                if (this._jspx_meth_fmt_message_13(_jspx_th_c_otherwise_0, pageContext)) {
                    return true;
                }

                out.write("</a>\n\t\t");

                int evalDoAfterBody = _jspx_th_c_otherwise_0.doAfterBody();

                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN) {
                    break;
                }
            } while (true);
        }

        if (_jspx_th_c_otherwise_0.doEndTag() == Tag.SKIP_PAGE) {
            return true;
        }

        this._jspx_tagPool_c_otherwise.reuse(_jspx_th_c_otherwise_0);

        return false;
    }

    /**
     * ${app_url} is looked up in page, request, session and application scope in that order. If no
     * scope holds it, the href is empty, and the value is XML-escaped like every other c:out
     * output here.
     */
    private boolean _jspx_meth_c_out_10(JspTag _jspx_th_c_otherwise_0,
                                        PageContext pageContext)
                                 throws Throwable {
        JspWriter out = pageContext.getOut();
        //  c:out
        org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_c_out_10 = (org.apache.taglibs.standard.tag.el.core.OutTag) this._jspx_tagPool_c_out_value_nobody.get(
                org.apache.taglibs.standard.tag.el.core.OutTag.class);
        _jspx_th_c_out_10.setPageContext(pageContext);
        _jspx_th_c_out_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_otherwise_0);
        _jspx_th_c_out_10.setValue("${app_url}");

        _jspx_th_c_out_10.doStartTag();
        int _jspx_eval_c_out_10 = _jspx_th_c_out_10.doEndTag();

        if (_jspx_eval_c_out_10 == Tag.SKIP_PAGE) {
            return true;
        }

        this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_10);

        return false;
    }

    /**
     * Uses the same launch key as the demo branch, so both variants of the first action show the
     * same label.
     */
    private boolean _jspx_meth_fmt_message_13(JspTag _jspx_th_c_otherwise_0,
                                              PageContext pageContext)
                                       throws Throwable {
        JspWriter out = pageContext.getOut();
        //  fmt:message
        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_13 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) this._jspx_tagPool_fmt_message_key.get(
                org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_fmt_message_13.setPageContext(pageContext);
        _jspx_th_fmt_message_13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_otherwise_0);
        _jspx_th_fmt_message_13.setKey("opstor.inventory.rhs.launchwebapp");

        _jspx_th_fmt_message_13.doStartTag();
        int _jspx_eval_fmt_message_13 = _jspx_th_fmt_message_13.doEndTag();

        if (_jspx_eval_fmt_message_13 == Tag.SKIP_PAGE) {
            return true;
        }

        this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_13);

        return false;
    }

    /**
     * Writes only the href attribute of the second action's anchor when MANAGED is "true". It
     * follows the same single-pass loop and when-then-otherwise order as choose_0.
     */
    private boolean _jspx_meth_c_choose_1(PageContext pageContext)
                                   throws Throwable {
        JspWriter out = pageContext.getOut();
        //  c:choose
        org.apache.taglibs.standard.tag.common.core.ChooseTag _jspx_th_c_choose_1 = (org.apache.taglibs.standard.tag.common.core.ChooseTag) this._jspx_tagPool_c_choose.get(
                org.apache.taglibs.standard.tag.common.core.ChooseTag.class);
        _jspx_th_c_choose_1.setPageContext(pageContext);
        _jspx_th_c_choose_1.setParent(null);

        int _jspx_eval_c_choose_1 = _jspx_th_c_choose_1.doStartTag();

        if (_jspx_eval_c_choose_1 != Tag.SKIP_BODY) {
            do {
                out.write("\n\t\t\t\t");
                if (this._jspx_meth_c_when_1(_jspx_th_c_choose_1, pageContext)) {
                    return true;
                }

                out.write("\n\t\t\t\t");
                if (this._jspx_meth_c_otherwise_1(_jspx_th_c_choose_1, pageContext)) {
                    return true;
                }

                out.write("\n\t\t\t\t");

                int evalDoAfterBody = _jspx_th_c_choose_1.doAfterBody();

                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN) {
                    break;
                }
            } while (true);
        }

        if (_jspx_th_c_choose_1.doEndTag() == Tag.SKIP_PAGE) {
            return true;
        }

        this._jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_1);

        return false;
    }

    /**
     * Demo test without a null guard. When demo is absent, EL equality with a null operand is
     * false, so the result matches the guarded test in the first action.
     */
    private boolean _jspx_meth_c_when_1(JspTag _jspx_th_c_choose_1,
                                        PageContext pageContext)
                                 throws Throwable {
        JspWriter out = pageContext.getOut();
        //  c:when
        org.apache.taglibs.standard.tag.el.core.WhenTag _jspx_th_c_when_1 = (org.apache.taglibs.standard.tag.el.core.WhenTag) this._jspx_tagPool_c_when_test.get(
                org.apache.taglibs.standard.tag.el.core.WhenTag.class);
        _jspx_th_c_when_1.setPageContext(pageContext);
        _jspx_th_c_when_1.setParent((Tag) _jspx_th_c_choose_1);
        _jspx_th_c_when_1.setTest("${initParam.demo == true}");

        int _jspx_eval_c_when_1 = _jspx_th_c_when_1.doStartTag();

        if (_jspx_eval_c_when_1 != Tag.SKIP_BODY) {
            do {
                // Only an attribute is written here, inside the anchor the service method left
                // open.
                out.write("\n\t\t\t\thref=\"javascript:alertForDemo();\"\t\t\t\t\n\t\t\t\t");

                int evalDoAfterBody = _jspx_th_c_when_1.doAfterBody();

                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN) {
                    break;
                }
            } while (true);
        }

        if (_jspx_th_c_when_1.doEndTag() == Tag.SKIP_PAGE) {
            return true;
        }

        this._jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_1);

        return false;
    }

    /**
     * Non-demo href for the managed case. With name=array1, it produces
     * href="/storedge6920.do?name=array1&method=manageDevice".
     */
    private boolean _jspx_meth_c_otherwise_1(JspTag _jspx_th_c_choose_1,
                                             PageContext pageContext)
                                      throws Throwable {
        JspWriter out = pageContext.getOut();
        //  c:otherwise
        org.apache.taglibs.standard.tag.common.core.OtherwiseTag _jspx_th_c_otherwise_1 = (org.apache.taglibs.standard.tag.common.core.OtherwiseTag) this._jspx_tagPool_c_otherwise.get(
                org.apache.taglibs.standard.tag.common.core.OtherwiseTag.class);
        _jspx_th_c_otherwise_1.setPageContext(pageContext);
        _jspx_th_c_otherwise_1.setParent((Tag) _jspx_th_c_choose_1);

        int _jspx_eval_c_otherwise_1 = _jspx_th_c_otherwise_1.doStartTag();

        if (_jspx_eval_c_otherwise_1 != Tag.SKIP_BODY) {
            do {
                out.write("\n\t\t\t\thref=\"/storedge6920.do?name=");
                if (this._jspx_meth_c_out_11(_jspx_th_c_otherwise_1, pageContext)) {
                    return true;
                }

                out.write("&method=manageDevice\"\n\t\t\t\t");

                int evalDoAfterBody = _jspx_th_c_otherwise_1.doAfterBody();

                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN) {
                    break;
                }
            } while (true);
        }

        if (_jspx_th_c_otherwise_1.doEndTag() == Tag.SKIP_PAGE) {
            return true;
        }

        this._jspx_tagPool_c_otherwise.reuse(_jspx_th_c_otherwise_1);

        return false;
    }

    /**
     * Name parameter inside the managed case's manageDevice href; its parent is the otherwise
     * handler.
     */
    private boolean _jspx_meth_c_out_11(JspTag _jspx_th_c_otherwise_1,
                                        PageContext pageContext)
                                 throws Throwable {
        JspWriter out = pageContext.getOut();
        //  c:out
        org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_c_out_11 = (org.apache.taglibs.standard.tag.el.core.OutTag) this._jspx_tagPool_c_out_value_nobody.get(
                org.apache.taglibs.standard.tag.el.core.OutTag.class);
        _jspx_th_c_out_11.setPageContext(pageContext);
        _jspx_th_c_out_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_otherwise_1);
        _jspx_th_c_out_11.setValue("${param.name}");

        _jspx_th_c_out_11.doStartTag();
        int _jspx_eval_c_out_11 = _jspx_th_c_out_11.doEndTag();

        if (_jspx_eval_c_out_11 == Tag.SKIP_PAGE) {
            return true;
        }

        this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_11);

        return false;
    }

    /**
     * The unmanage label, shown only when MANAGED is the string "true".
     */
    private boolean _jspx_meth_fmt_message_14(PageContext pageContext)
                                       throws Throwable {
        JspWriter out = pageContext.getOut();
        //  fmt:message
        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_14 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) this._jspx_tagPool_fmt_message_key.get(
                org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_fmt_message_14.setPageContext(pageContext);
        _jspx_th_fmt_message_14.setParent(null);
        _jspx_th_fmt_message_14.setKey("opstor.inventory.rhs.unmanage");

        _jspx_th_fmt_message_14.doStartTag();
        int _jspx_eval_fmt_message_14 = _jspx_th_fmt_message_14.doEndTag();

        if (_jspx_eval_fmt_message_14 == Tag.SKIP_PAGE) {
            return true;
        }

        this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_14);

        return false;
    }

    /**
     * Writes the href for the unmanaged case; its structure and branch order match choose_1.
     */
    private boolean _jspx_meth_c_choose_2(PageContext pageContext)
                                   throws Throwable {
        JspWriter out = pageContext.getOut();
        //  c:choose
        org.apache.taglibs.standard.tag.common.core.ChooseTag _jspx_th_c_choose_2 = (org.apache.taglibs.standard.tag.common.core.ChooseTag) this._jspx_tagPool_c_choose.get(
                org.apache.taglibs.standard.tag.common.core.ChooseTag.class);
        _jspx_th_c_choose_2.setPageContext(pageContext);
        _jspx_th_c_choose_2.setParent(null);

        int _jspx_eval_c_choose_2 = _jspx_th_c_choose_2.doStartTag();

        if (_jspx_eval_c_choose_2 != Tag.SKIP_BODY) {
            do {
                out.write("\t\t\t\t\n\t\t\t\t");
                if (this._jspx_meth_c_when_2(_jspx_th_c_choose_2, pageContext)) {
                    return true;
                }

                out.write("\n\t\t\t\t");
                if (this._jspx_meth_c_otherwise_2(_jspx_th_c_choose_2, pageContext)) {
                    return true;
                }

                out.write("\n\t\t\t\t");

                int evalDoAfterBody = _jspx_th_c_choose_2.doAfterBody();

                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN) {
                    break;
                }
            } while (true);
        }

        if (_jspx_th_c_choose_2.doEndTag() == Tag.SKIP_PAGE) {
            return true;
        }

        this._jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_2);

        return false;
    }

    /**
     * Same demo test as when_2's counterpart in choose_1, so demo mode replaces the real link with
     * a script call in both cases.
     */
    private boolean _jspx_meth_c_when_2(JspTag _jspx_th_c_choose_2,
                                        PageContext pageContext)
                                 throws Throwable {
        JspWriter out = pageContext.getOut();
        //  c:when
        org.apache.taglibs.standard.tag.el.core.WhenTag _jspx_th_c_when_2 = (org.apache.taglibs.standard.tag.el.core.WhenTag) this._jspx_tagPool_c_when_test.get(
                org.apache.taglibs.standard.tag.el.core.WhenTag.class);
        _jspx_th_c_when_2.setPageContext(pageContext);
        _jspx_th_c_when_2.setParent((Tag) _jspx_th_c_choose_2);
        _jspx_th_c_when_2.setTest("${initParam.demo == true}");

        int _jspx_eval_c_when_2 = _jspx_th_c_when_2.doStartTag();

        if (_jspx_eval_c_when_2 != Tag.SKIP_BODY) {
            do {
                out.write("\n\t\t\t\thref=\"javascript:alertForDemo();\"\t\t\t\t\n\t\t\t\t");

                int evalDoAfterBody = _jspx_th_c_when_2.doAfterBody();

                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN) {
                    break;
                }
            } while (true);
        }

        if (_jspx_th_c_when_2.doEndTag() == Tag.SKIP_PAGE) {
            return true;
        }

        this._jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_2);

        return false;
    }

    /**
     * Non-demo href for the unmanaged case, built the same way as in the managed branch.
     */
    private boolean _jspx_meth_c_otherwise_2(JspTag _jspx_th_c_choose_2,
                                             PageContext pageContext)
                                      throws Throwable {
        JspWriter out = pageContext.getOut();
        //  c:otherwise
        org.apache.taglibs.standard.tag.common.core.OtherwiseTag _jspx_th_c_otherwise_2 = (org.apache.taglibs.standard.tag.common.core.OtherwiseTag) this._jspx_tagPool_c_otherwise.get(
                org.apache.taglibs.standard.tag.common.core.OtherwiseTag.class);
        _jspx_th_c_otherwise_2.setPageContext(pageContext);
        _jspx_th_c_otherwise_2.setParent((Tag) _jspx_th_c_choose_2);

        int _jspx_eval_c_otherwise_2 = _jspx_th_c_otherwise_2.doStartTag();

        if (_jspx_eval_c_otherwise_2 != Tag.SKIP_BODY) {
            do {
                out.write("\t\t\t\t\n\t\t\t\thref=\"/storedge6920.do?name=");
                if (this._jspx_meth_c_out_12(_jspx_th_c_otherwise_2, pageContext)) {
                    return true;
                }

                out.write("&method=manageDevice\"\n\t\t\t\t");

                int evalDoAfterBody = _jspx_th_c_otherwise_2.doAfterBody();

                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN) {
                    break;
                }
            } while (true);
        }

        if (_jspx_th_c_otherwise_2.doEndTag() == Tag.SKIP_PAGE) {
            return true;
        }

        this._jspx_tagPool_c_otherwise.reuse(_jspx_th_c_otherwise_2);

        return false;
    }

    /**
     * Name parameter inside the unmanaged case's manageDevice href.
     */
    private boolean _jspx_meth_c_out_12(JspTag _jspx_th_c_otherwise_2,
                                        PageContext pageContext)
                                 throws Throwable {
        JspWriter out = pageContext.getOut();
        //  c:out
        org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_c_out_12 = (org.apache.taglibs.standard.tag.el.core.OutTag) this._jspx_tagPool_c_out_value_nobody.get(
                org.apache.taglibs.standard.tag.el.core.OutTag.class);
        _jspx_th_c_out_12.setPageContext(pageContext);
        _jspx_th_c_out_12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_otherwise_2);
        _jspx_th_c_out_12.setValue("${param.name}");

        _jspx_th_c_out_12.doStartTag();
        int _jspx_eval_c_out_12 = _jspx_th_c_out_12.doEndTag();

        if (_jspx_eval_c_out_12 == Tag.SKIP_PAGE) {
            return true;
        }

        this._jspx_tagPool_c_out_value_nobody.reuse(_jspx_th_c_out_12);

        return false;
    }

    /**
     * The manage label, shown whenever MANAGED is missing or is any string other than "true".
     */
    private boolean _jspx_meth_fmt_message_15(PageContext pageContext)
                                       throws Throwable {
        JspWriter out = pageContext.getOut();
        //  fmt:message
        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_15 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) this._jspx_tagPool_fmt_message_key.get(
                org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_fmt_message_15.setPageContext(pageContext);
        _jspx_th_fmt_message_15.setParent(null);
        _jspx_th_fmt_message_15.setKey("opstor.inventory.rhs.manage");

        _jspx_th_fmt_message_15.doStartTag();
        int _jspx_eval_fmt_message_15 = _jspx_th_fmt_message_15.doEndTag();

        if (_jspx_eval_fmt_message_15 == Tag.SKIP_PAGE) {
            return true;
        }

        this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_15);

        return false;
    }
}
