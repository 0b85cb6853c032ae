/*
 * Renders an HTML fragment that lists one RAID device's details as label/value rows and, when the
 * request carries edit=true, turns the location row into a text input and adds save and cancel
 * buttons inside a POST form. _jspService writes the fixed markup and calls helper methods that
 * each handle one tag: take a handler from a pool set up in _jspInit, configure it, run it, and
 * hand it back. Every helper returns true when its tag or a nested one ends with SKIP_PAGE, and
 * every caller then returns at once, so a skip stops the rest of the page. Values come from a bean
 * named ThreePARRaidDeviceInfoBean, labels from message keys, and the device name from the name
 * request parameter.
 */
package org.apache.jsp.webclient.inventory.jsp.hp.raid._3PAR;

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
import org.apache.struts.taglib.html.TextTag;
import org.apache.taglibs.standard.tag.common.core.ChooseTag;
import org.apache.taglibs.standard.tag.common.core.OtherwiseTag;
import org.apache.taglibs.standard.tag.el.core.IfTag;
import org.apache.taglibs.standard.tag.el.core.WhenTag;
import org.apache.taglibs.standard.tag.el.fmt.BundleTag;
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;

/**
 * The container calls _jspInit once before requests, _jspService for each request (possibly on
 * several threads at once) and _jspDestroy at shutdown; all per-request state lives in locals, and
 * the only shared instance state is the tag pools below.
 */
public final class threeparraid_005fdeviceinfo_jsp extends HttpJspBase implements JspSourceDependent {
    // getDependants
    private static java.util.Vector _jspx_dependants;

    /**
     * Pool of fmt:message handlers, shared by the eighteen message helpers. A handler is taken
     * with get and handed back with reuse only after its doEndTag has run.
     */
    private TagHandlerPool messageKeyPool;
    /**
     * Pool of Struts bean:write handlers, used by the thirteen value cells: twelve fixed rows plus
     * the read-only location cell.
     */
    private TagHandlerPool beanWritePropertyNamePool;
    /**
     * Pool of c:choose handlers, drawn on by the location cell's choose and by the save-button
     * choose inside the button row.
     */
    private TagHandlerPool chooseTagPool;
    /**
     * Pool of c:when handlers: one tests param.edit for the location cell, the other tests
     * initParam.demo for the save button.
     */
    private TagHandlerPool whenTestPool;
    /**
     * Pool of Struts html:text handlers, used only for the editable location input.
     */
    private TagHandlerPool htmlTextStyleClassPool;
    /**
     * Pool of c:otherwise handlers, the fallback branch of both choose blocks.
     */
    private TagHandlerPool otherwisePool;
    /**
     * Pool of c:if handlers, used for the conditional button row at the end of the form.
     */
    private TagHandlerPool ifTestPool;
    /**
     * Pool of fmt:bundle handlers, used for the button row so its labels come from the Common
     * bundle.
     */
    private TagHandlerPool bundleBasenamePool;

    public java.util.List getDependants() {
        return _jspx_dependants;
    }

    /**
     * Creates the pools from the servlet config before any request arrives; _jspService and the
     * helpers use these fields without null checks, so this must have run first.
     */
    public void _jspInit() {
        messageKeyPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        beanWritePropertyNamePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        chooseTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        whenTestPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        htmlTextStyleClassPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        otherwisePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        ifTestPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        bundleBasenamePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    /**
     * Releases the pools at shutdown. The fields are not reset or recreated, so no request may be
     * served after this call.
     */
    public void _jspDestroy() {
        messageKeyPool.release();
        beanWritePropertyNamePool.release();
        chooseTagPool.release();
        whenTestPool.release();
        htmlTextStyleClassPool.release();
        otherwisePool.release();
        ifTestPool.release();
        bundleBasenamePool.release();
    }

    /**
     * Builds the page top to bottom: header row with an optional edit link, then a form holding
     * thirteen label/value rows, then, only in edit mode, a row with save and cancel buttons.
     * Output goes through the page context's writer, which is swapped for a buffer while the
     * fmt:bundle body runs.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
              throws java.io.IOException, ServletException {

        // These locals start as null before the try so the catch and finally blocks can tell how
        // far setup got: a null factory or page context means there is nothing to release or
        // report to.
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
            // The content type is set before the page context is created, so it is in place before
            // any writer is obtained or any output is written.
            response.setContentType("text/html");
            // Arguments: this servlet, the request and response, no error page URL, a session is
            // needed (one is created if absent), an 8192-character buffer, and autoflush on, so
            // output beyond the buffer is sent as it is written.
            pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            // Keeps the top-level writer. out is reassigned to a BodyContent inside the fmt:bundle
            // block, and the catch block restores this writer before clearing it.
            _jspx_out = out;

            out.write("<!--$Id$-->\n\n\n\n\n\n\n");

        // Precondition: something earlier in the request must have set the userAuth attribute to a
        // Boolean; otherwise the cast or unboxing throws, and the catch block hands the exception
        // to the page's error handling.
        boolean userAuth = ((Boolean) request.getAttribute("userAuth")).booleanValue();
        // The name parameter is expected to be present, because it is passed straight to
        // URLEncoder.encode on the next line.
        String name = request.getParameter("name");
        // Encodes with the platform default charset, so a name such as "Array 1/A" becomes
        // "Array+1%2FA". The encoded value is printed into the edit link, the form action and the
        // cancel URL, which keeps spaces and slashes from breaking those query strings.
        name = java.net.URLEncoder.encode(name);

            // Loads the page's scripts and opens the outer table with the header row. Its title
            // cell is filled by the first message helper.
            out.write("\n\n<script language=\"javascript\" src=\"/webclient/common/js/swipe.js\" type=\"text/javascript\"></script>\n<script language=\"javascript\" src=\"/webclient/common/js/dynamicInput.js\" type=\"text/javascript\"></script>\n<script language=\"javascript\" src=\"/webclient/inventory/js/showurl.js\" type='text/javascript'></script>\n<table border=\"0\" cellspacing=\"0\" width=\"100%\">\n\t<tr class=\"tableheader1\">\n\t\t<td width=\"2%\"><img src=\"/webclient/common/images/RAID_icon.png\"></td>\n\t\t<td width=\"86%\">");
            // Like every helper call below, a true result means a tag ended with SKIP_PAGE. The
            // page then returns without writing more; the finally block still releases the page
            // context.
            if (_jspx_meth_fmt_message_0(_jspx_page_context)) return;
            out.write("</td>\n\t\t");

            // The edit link is written only for authorized users. It reloads deviceInfoPage with
            // edit=true, and that parameter is what the c:if and c:when tests further down read as
            // param.edit.
            if (userAuth) {

            out.write("\n\t\t<td width=\"5%\" id=\"editswipe1\"><a href=\"/threeparraid.do?method=deviceInfoPage&name=");
            out.print(name);
            out.write("&edit=true\" class=\"whitelink\" onclick=\"toggleSwipe('1')\">");
            if (_jspx_meth_fmt_message_1(_jspx_page_context)) return;
            out.write("</a></td>\n            <td width=\"7%\"><img src=\"/webclient/inventory/images/edit.gif\"></td>\n\t\t");

            }

            // The form action takes the same URL-encoded name that is printed in the links.
            out.write("\n\t</tr>\n\t<tr>\n\t\t<td colspan=\"4\">\n\t\t\t<form action=\"/threeparraid.do?method=editDeviceInfo&name=");
            out.print(name);
            // Rows alternate the odd and even classes, starting with the device name. Each row is
            // a label cell, a colon cell and a value cell filled by a bean:write helper.
            out.write("\" method=\"POST\">\n\t\t\t<table border=\"0\" class=\"table\" width=\"100%\" cellpadding=\"3\" cellspacing=\"0\">\n\t\t\t\t<tr class=\"odd\">\n\t\t\t\t\t<td width=\"36%\">");
            if (_jspx_meth_fmt_message_2(_jspx_page_context)) return;
            out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"60%\">");
            if (_jspx_meth_bean_write_0(_jspx_page_context)) return;
            out.write("</td>\n\t\t\t\t</tr>\n\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td width=\"36%\">");
            if (_jspx_meth_fmt_message_3(_jspx_page_context)) return;
            out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"60%\">");
            if (_jspx_meth_bean_write_1(_jspx_page_context)) return;
            // From this row on, the cells carry no width attributes; the widths set on the first
            // two rows apply to the columns.
            out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"odd\">\n\t\t\t\t\t<td>");
            if (_jspx_meth_fmt_message_4(_jspx_page_context)) return;
            out.write("</td>\n\t\t\t\t\t<td>:</td>\n\t\t\t\t\t<td>");
            if (_jspx_meth_bean_write_2(_jspx_page_context)) return;
            out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td>");
            if (_jspx_meth_fmt_message_5(_jspx_page_context)) return;
            out.write("</td>\n\t\t\t\t\t<td>:</td>\n\t\t\t\t\t<td>");
            if (_jspx_meth_bean_write_3(_jspx_page_context)) return;
            out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"odd\">\n\t\t\t\t\t<td>");
            if (_jspx_meth_fmt_message_6(_jspx_page_context)) return;
            out.write("</td>\n\t\t\t\t\t<td>:</td>\n\t\t\t\t\t<td>");
            if (_jspx_meth_bean_write_4(_jspx_page_context)) return;
            out.write("</td>\n                        </tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td>");
            if (_jspx_meth_fmt_message_7(_jspx_page_context)) return;
            out.write("</td>\n\t\t\t\t\t<td>:</td>\n\t\t\t\t\t<td>");
            if (_jspx_meth_bean_write_5(_jspx_page_context)) return;
            out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"odd\">\n\t\t\t\t\t<td>");
            if (_jspx_meth_fmt_message_8(_jspx_page_context)) return;
            out.write("</td>\n\t\t\t\t\t<td>:</td>\n\t\t\t\t\t<td>");
            if (_jspx_meth_bean_write_6(_jspx_page_context)) return;
            out.write("</td>\n                        </tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td>");
            if (_jspx_meth_fmt_message_9(_jspx_page_context)) return;
            out.write("</td>\n\t\t\t\t\t<td>:</td>\n\t\t\t\t\t<td>");
            if (_jspx_meth_bean_write_7(_jspx_page_context)) return;
            out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"odd\">\n\t\t\t\t\t<td>");
            if (_jspx_meth_fmt_message_10(_jspx_page_context)) return;
            out.write("</td>\n\t\t\t\t\t<td>:</td>\n\t\t\t\t\t<td>");
            if (_jspx_meth_bean_write_8(_jspx_page_context)) return;
            out.write("</td>\n                        </tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td>");
            if (_jspx_meth_fmt_message_11(_jspx_page_context)) return;
            out.write("</td>\n\t\t\t\t\t<td>:</td>\n\t\t\t\t\t<td>");
            if (_jspx_meth_bean_write_9(_jspx_page_context)) return;
            out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"odd\">\n\t\t\t\t\t<td>");
            if (_jspx_meth_fmt_message_12(_jspx_page_context)) return;
            out.write("</td>\n\t\t\t\t\t<td>:</td>\n                              <td>");
            if (_jspx_meth_bean_write_10(_jspx_page_context)) return;
            out.write("</td>\n                        </tr>\n                        <tr class=\"even\">\n                              <td>");
            if (_jspx_meth_fmt_message_13(_jspx_page_context)) return;
            out.write("</td>\n                              <td>:</td>\n                              <td>");
            if (_jspx_meth_bean_write_11(_jspx_page_context)) return;
            out.write("</td>\n                        </tr>\n                        <tr class=\"odd\">\n                              <td>");
            if (_jspx_meth_fmt_message_14(_jspx_page_context)) return;
            out.write("</td>\n                              <td>:</td>\n                              <td>");
            // The location row is the only row whose value cell depends on edit mode. The choose
            // helper writes either an input or plain text.
            if (_jspx_meth_c_choose_0(_jspx_page_context)) return;
            out.write("\n                              </td>\n                        </tr>\n                  \t\t");
            //  c:if
            IfTag _jspx_th_c_if_0 = (IfTag) ifTestPool.get(IfTag.class);
            _jspx_th_c_if_0.setPageContext(_jspx_page_context);
            // A null parent marks this as a top-level tag; the nested bundle and messages find it
            // through the parent chain.
            _jspx_th_c_if_0.setParent(null);
            //  c:if
            _jspx_th_c_if_0.setTest("${param.edit == true}");
            int _jspx_eval_c_if_0 = _jspx_th_c_if_0.doStartTag();
            if (_jspx_eval_c_if_0 != Tag.SKIP_BODY) {
                do {
                    out.write("\n\t\t\t\t<tr>\n\t\t\t\t\t<td colspan=\"4\" height=\"20\" align=\"center\">\n\t\t\t\t\t\t");
                    //  fmt:bundle
                    BundleTag _jspx_th_fmt_bundle_0 = (BundleTag) bundleBasenamePool.get(BundleTag.class);
                    _jspx_th_fmt_bundle_0.setPageContext(_jspx_page_context);
                    // The bundle's parent is the c:if. The nested choose and message tags point at
                    // the bundle as parent, which is how their messages find the Common bundle
                    // through ancestor lookup.
                    _jspx_th_fmt_bundle_0.setParent(_jspx_th_c_if_0);
                    //  fmt:bundle
                    _jspx_th_fmt_bundle_0.setBasename("Common");
                    int _jspx_eval_fmt_bundle_0 = _jspx_th_fmt_bundle_0.doStartTag();
                    if (_jspx_eval_fmt_bundle_0 != Tag.SKIP_BODY) {
                        // a buffered body is written into a pushed BodyContent
                        if (_jspx_eval_fmt_bundle_0 != Tag.EVAL_BODY_INCLUDE) {
                            out = _jspx_page_context.pushBody();
                            _jspx_th_fmt_bundle_0.setBodyContent((BodyContent) out);
                            _jspx_th_fmt_bundle_0.doInitBody();
                        }
                        do {
                            out.write("\n\t\t\t\t\t\t\t");
                            // The nested helpers fetch their writer from the page context rather
                            // than taking out as an argument. This is what makes their markup go
                            // into the pushed body while buffering is active.
                            if (_jspx_meth_c_choose_1(_jspx_th_fmt_bundle_0, _jspx_page_context)) return;
                            out.write("\n\t\t\t\t\t\t\t<input class=\"button\" type=\"button\" name=\"Submit2\" value=\"");
                            if (_jspx_meth_fmt_message_17(_jspx_th_fmt_bundle_0, _jspx_page_context)) return;
                            // The cancel button reloads deviceInfoPage without the edit flag,
                            // which shows the read-only view again. The name is the same
                            // URL-encoded value used in the form action.
                            out.write("\" onClick=\"javascript:showurl('/threeparraid.do?method=deviceInfoPage&name=");
                            out.print(name);
                            out.write("');\">\n\t\t\t\t\t\t\t");
                            // The bundle decides whether its body runs again. Any result other
                            // than EVAL_BODY_AGAIN ends the loop after one pass.
                            int bundleEvalDoAfterBody = _jspx_th_fmt_bundle_0.doAfterBody();
                            if (bundleEvalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                                break;
                        } while (true);
                        // The pop mirrors the push at the same condition, restoring the writer
                        // that the rest of the page writes to. Without it, the closing markup
                        // would go into the bundle's buffer.
                        if (_jspx_eval_fmt_bundle_0 != Tag.EVAL_BODY_INCLUDE)
                            out = _jspx_page_context.popBody();
                    }
                    // doEndTag runs after the pop. SKIP_PAGE here ends the page with the handler
                    // not handed back to the pool.
                    if (_jspx_th_fmt_bundle_0.doEndTag() == Tag.SKIP_PAGE)
                        return;
                    // The handler goes back to the pool only after doEndTag, so another tag cannot
                    // be given it while it is still in use.
                    bundleBasenamePool.reuse(_jspx_th_fmt_bundle_0);
                    out.write("\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t\t");
                    // Closes the button row. The c:if's own doAfterBody decides whether its body
                    // repeats.
                    int evalDoAfterBody = _jspx_th_c_if_0.doAfterBody();
                    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
            }
            if (_jspx_th_c_if_0.doEndTag() == Tag.SKIP_PAGE)
                return;
            // Like the bundle, the c:if handler is returned to its pool only on the normal path.
            ifTestPool.reuse(_jspx_th_c_if_0);
            // Closes the inner table, the form, and the outer table opened at the top.
            out.write("\n\n                  </table>\n            </form>\n\t\t</td>\n\t</tr>\n</table>\n");
        } catch (Throwable t) {
            // SkipPageException is a deliberate stop by a tag, so it is swallowed without clearing
            // output. Any other Throwable, including JspExceptions from helpers, is reported.
            if (!(t instanceof SkipPageException)) {
                out = _jspx_out;
                // Clearing the buffer discards markup not yet sent. With autoflush and an
                // 8192-character buffer, output already flushed to the client cannot be withdrawn.
                if (out != null && out.getBufferSize() != 0)
                    out.clearBuffer();
                // The exception goes to the page context's error handling. If setup failed before
                // the page context existed, nothing is reported here.
                if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
            }
        } finally {
            // Runs on every exit path, including the early returns after SKIP_PAGE, so the page
            // context is handed back to the factory.
            if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
        }
    }

    /**
     * Writes the header title from key opstor.inventory.rhs.deviceinfo. With a null parent and no
     * bundle ancestor, the key is resolved in the page's default localization context.
     */
    private boolean _jspx_meth_fmt_message_0(PageContext _jspx_page_context)
                throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_0 = (MessageTag) messageKeyPool.get(MessageTag.class);
        _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_0.setParent(null);
        //  fmt:message
        _jspx_th_fmt_message_0.setKey("opstor.inventory.rhs.deviceinfo");
        // The tag has no body here. Its text is produced when doEndTag runs, so doStartTag's
        // return value is not checked.
        _jspx_th_fmt_message_0.doStartTag();
        // Returning true tells _jspService to stop writing the page.
        if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE)
            return true;
        messageKeyPool.reuse(_jspx_th_fmt_message_0);
        return false;
    }

    /**
     * Label of the edit link, key opstor.inventory.edit. It is called only when userAuth is true.
     */
    private boolean _jspx_meth_fmt_message_1(PageContext _jspx_page_context)
                throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_1 = (MessageTag) messageKeyPool.get(MessageTag.class);
        _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_1.setParent(null);
        //  fmt:message
        _jspx_th_fmt_message_1.setKey("opstor.inventory.edit");
        _jspx_th_fmt_message_1.doStartTag();
        if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE)
            return true;
        messageKeyPool.reuse(_jspx_th_fmt_message_1);
        return false;
    }

    /**
     * Label for the first row, key opstor.inventory.name. It pairs with the NAME value written by
     * the next helper.
     */
    private boolean _jspx_meth_fmt_message_2(PageContext _jspx_page_context)
                throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_2 = (MessageTag) messageKeyPool.get(MessageTag.class);
        _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_2.setParent(null);
        //  fmt:message
        _jspx_th_fmt_message_2.setKey("opstor.inventory.name");
        _jspx_th_fmt_message_2.doStartTag();
        if (_jspx_th_fmt_message_2.doEndTag() == Tag.SKIP_PAGE)
            return true;
        messageKeyPool.reuse(_jspx_th_fmt_message_2);
        return false;
    }

    /**
     * Value cell of the first row. Struts bean:write looks up ThreePARRaidDeviceInfoBean in the
     * page, request, session and application scopes and HTML-escapes the property text by default.
     * A missing bean raises a JspException that travels through throws Throwable to the catch in
     * _jspService.
     */
    private boolean _jspx_meth_bean_write_0(PageContext _jspx_page_context)
                throws Throwable {
        _jspx_page_context.getOut();
        //  bean:write
        WriteTag _jspx_th_bean_write_0 = (WriteTag) beanWritePropertyNamePool.get(WriteTag.class);
        _jspx_th_bean_write_0.setPageContext(_jspx_page_context);
        _jspx_th_bean_write_0.setParent(null);
        //  bean:write
        _jspx_th_bean_write_0.setName("ThreePARRaidDeviceInfoBean");
        //  bean:write
        _jspx_th_bean_write_0.setProperty("NAME");
        _jspx_th_bean_write_0.doStartTag();
        if (_jspx_th_bean_write_0.doEndTag() == Tag.SKIP_PAGE)
            return true;
        // As with every helper, the handler is handed back only after doEndTag returns normally.
        beanWritePropertyNamePool.reuse(_jspx_th_bean_write_0);
        return false;
    }

    /**
     * Label for the second row, key opstor.inventory.systeminterface.
     */
    private boolean _jspx_meth_fmt_message_3(PageContext _jspx_page_context)
                throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_3 = (MessageTag) messageKeyPool.get(MessageTag.class);
        _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_3.setParent(null);
        //  fmt:message
        _jspx_th_fmt_message_3.setKey("opstor.inventory.systeminterface");
        _jspx_th_fmt_message_3.doStartTag();
        if (_jspx_th_fmt_message_3.doEndTag() == Tag.SKIP_PAGE)
            return true;
        messageKeyPool.reuse(_jspx_th_fmt_message_3);
        return false;
    }

    /**
     * Value for the second row, the bean's SYSTEM_INTERFACE property.
     */
    private boolean _jspx_meth_bean_write_1(PageContext _jspx_page_context)
                throws Throwable {
        _jspx_page_context.getOut();
        //  bean:write
        WriteTag _jspx_th_bean_write_1 = (WriteTag) beanWritePropertyNamePool.get(WriteTag.class);
        _jspx_th_bean_write_1.setPageContext(_jspx_page_context);
        _jspx_th_bean_write_1.setParent(null);
        //  bean:write
        _jspx_th_bean_write_1.setName("ThreePARRaidDeviceInfoBean");
        //  bean:write
        _jspx_th_bean_write_1.setProperty("SYSTEM_INTERFACE");
        _jspx_th_bean_write_1.doStartTag();
        if (_jspx_th_bean_write_1.doEndTag() == Tag.SKIP_PAGE)
            return true;
        beanWritePropertyNamePool.reuse(_jspx_th_bean_write_1);
        return false;
    }

    /**
     * Label for the third row, key opstor.inventory.raidlevel.
     */
    private boolean _jspx_meth_fmt_message_4(PageContext _jspx_page_context)
                throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_4 = (MessageTag) messageKeyPool.get(MessageTag.class);
        _jspx_th_fmt_message_4.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_4.setParent(null);
        //  fmt:message
        _jspx_th_fmt_message_4.setKey("opstor.inventory.raidlevel");
        _jspx_th_fmt_message_4.doStartTag();
        if (_jspx_th_fmt_message_4.doEndTag() == Tag.SKIP_PAGE)
            return true;
        messageKeyPool.reuse(_jspx_th_fmt_message_4);
        return false;
    }

    /**
     * Value for the third row, RAID_LEVEL, escaped like the other bean:write cells.
     */
    private boolean _jspx_meth_bean_write_2(PageContext _jspx_page_context)
                throws Throwable {
        _jspx_page_context.getOut();
        //  bean:write
        WriteTag _jspx_th_bean_write_2 = (WriteTag) beanWritePropertyNamePool.get(WriteTag.class);
        _jspx_th_bean_write_2.setPageContext(_jspx_page_context);
        _jspx_th_bean_write_2.setParent(null);
        //  bean:write
        _jspx_th_bean_write_2.setName("ThreePARRaidDeviceInfoBean");
        //  bean:write
        _jspx_th_bean_write_2.setProperty("RAID_LEVEL");
        _jspx_th_bean_write_2.doStartTag();
        if (_jspx_th_bean_write_2.doEndTag() == Tag.SKIP_PAGE)
            return true;
        beanWritePropertyNamePool.reuse(_jspx_th_bean_write_2);
        return false;
    }

    /**
     * Label for the fourth row, key opstor.inventory.drivecount.
     */
    private boolean _jspx_meth_fmt_message_5(PageContext _jspx_page_context)
                throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_5 = (MessageTag) messageKeyPool.get(MessageTag.class);
        _jspx_th_fmt_message_5.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_5.setParent(null);
        //  fmt:message
        _jspx_th_fmt_message_5.setKey("opstor.inventory.drivecount");
        _jspx_th_fmt_message_5.doStartTag();
        if (_jspx_th_fmt_message_5.doEndTag() == Tag.SKIP_PAGE)
            return true;
        messageKeyPool.reuse(_jspx_th_fmt_message_5);
        return false;
    }

    /**
     * Value for the fourth row, the bean's NO_OF_DRIVES property.
     */
    private boolean _jspx_meth_bean_write_3(PageContext _jspx_page_context)
                throws Throwable {
        _jspx_page_context.getOut();
        //  bean:write
        WriteTag _jspx_th_bean_write_3 = (WriteTag) beanWritePropertyNamePool.get(WriteTag.class);
        _jspx_th_bean_write_3.setPageContext(_jspx_page_context);
        _jspx_th_bean_write_3.setParent(null);
        //  bean:write
        _jspx_th_bean_write_3.setName("ThreePARRaidDeviceInfoBean");
        //  bean:write
        _jspx_th_bean_write_3.setProperty("NO_OF_DRIVES");
        _jspx_th_bean_write_3.doStartTag();
        if (_jspx_th_bean_write_3.doEndTag() == Tag.SKIP_PAGE)
            return true;
        beanWritePropertyNamePool.reuse(_jspx_th_bean_write_3);
        return false;
    }

    /**
     * Label for the fifth row, key opstor.inventory.systemcapacity.
     */
    private boolean _jspx_meth_fmt_message_6(PageContext _jspx_page_context)
                throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_6 = (MessageTag) messageKeyPool.get(MessageTag.class);
        _jspx_th_fmt_message_6.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_6.setParent(null);
        //  fmt:message
        _jspx_th_fmt_message_6.setKey("opstor.inventory.systemcapacity");
        _jspx_th_fmt_message_6.doStartTag();
        if (_jspx_th_fmt_message_6.doEndTag() == Tag.SKIP_PAGE)
            return true;
        messageKeyPool.reuse(_jspx_th_fmt_message_6);
        return false;
    }

    /**
     * Value for the fifth row, SYSTEM_CAPACITY. It is written as the bean returns it; this page
     * adds no unit or formatting.
     */
    private boolean _jspx_meth_bean_write_4(PageContext _jspx_page_context)
                throws Throwable {
        _jspx_page_context.getOut();
        //  bean:write
        WriteTag _jspx_th_bean_write_4 = (WriteTag) beanWritePropertyNamePool.get(WriteTag.class);
        _jspx_th_bean_write_4.setPageContext(_jspx_page_context);
        _jspx_th_bean_write_4.setParent(null);
        //  bean:write
        _jspx_th_bean_write_4.setName("ThreePARRaidDeviceInfoBean");
        //  bean:write
        _jspx_th_bean_write_4.setProperty("SYSTEM_CAPACITY");
        _jspx_th_bean_write_4.doStartTag();
        if (_jspx_th_bean_write_4.doEndTag() == Tag.SKIP_PAGE)
            return true;
        beanWritePropertyNamePool.reuse(_jspx_th_bean_write_4);
        return false;
    }

    /**
     * Label for the sixth row, key opstor.inventory.configuredcapacity.
     */
    private boolean _jspx_meth_fmt_message_7(PageContext _jspx_page_context)
                throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_7 = (MessageTag) messageKeyPool.get(MessageTag.class);
        _jspx_th_fmt_message_7.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_7.setParent(null);
        //  fmt:message
        _jspx_th_fmt_message_7.setKey("opstor.inventory.configuredcapacity");
        _jspx_th_fmt_message_7.doStartTag();
        if (_jspx_th_fmt_message_7.doEndTag() == Tag.SKIP_PAGE)
            return true;
        messageKeyPool.reuse(_jspx_th_fmt_message_7);
        return false;
    }

    /**
     * Value for the sixth row, the bean's CONFIG_CAPACITY property.
     */
    private boolean _jspx_meth_bean_write_5(PageContext _jspx_page_context)
                throws Throwable {
        _jspx_page_context.getOut();
        //  bean:write
        WriteTag _jspx_th_bean_write_5 = (WriteTag) beanWritePropertyNamePool.get(WriteTag.class);
        _jspx_th_bean_write_5.setPageContext(_jspx_page_context);
        _jspx_th_bean_write_5.setParent(null);
        //  bean:write
        _jspx_th_bean_write_5.setName("ThreePARRaidDeviceInfoBean");
        //  bean:write
        _jspx_th_bean_write_5.setProperty("CONFIG_CAPACITY");
        _jspx_th_bean_write_5.doStartTag();
        if (_jspx_th_bean_write_5.doEndTag() == Tag.SKIP_PAGE)
            return true;
        beanWritePropertyNamePool.reuse(_jspx_th_bean_write_5);
        return false;
    }

    /**
     * Label for the seventh row, key opstor.inventory.usedcapacity.
     */
    private boolean _jspx_meth_fmt_message_8(PageContext _jspx_page_context)
                throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_8 = (MessageTag) messageKeyPool.get(MessageTag.class);
        _jspx_th_fmt_message_8.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_8.setParent(null);
        //  fmt:message
        _jspx_th_fmt_message_8.setKey("opstor.inventory.usedcapacity");
        _jspx_th_fmt_message_8.doStartTag();
        if (_jspx_th_fmt_message_8.doEndTag() == Tag.SKIP_PAGE)
            return true;
        messageKeyPool.reuse(_jspx_th_fmt_message_8);
        return false;
    }

    /**
     * Value for the seventh row, USED_CAPACITY.
     */
    private boolean _jspx_meth_bean_write_6(PageContext _jspx_page_context)
                throws Throwable {
        _jspx_page_context.getOut();
        //  bean:write
        WriteTag _jspx_th_bean_write_6 = (WriteTag) beanWritePropertyNamePool.get(WriteTag.class);
        _jspx_th_bean_write_6.setPageContext(_jspx_page_context);
        _jspx_th_bean_write_6.setParent(null);
        //  bean:write
        _jspx_th_bean_write_6.setName("ThreePARRaidDeviceInfoBean");
        //  bean:write
        _jspx_th_bean_write_6.setProperty("USED_CAPACITY");
        _jspx_th_bean_write_6.doStartTag();
        if (_jspx_th_bean_write_6.doEndTag() == Tag.SKIP_PAGE)
            return true;
        beanWritePropertyNamePool.reuse(_jspx_th_bean_write_6);
        return false;
    }

    /**
     * Label for the eighth row, key opstor.inventory.freecapacity.
     */
    private boolean _jspx_meth_fmt_message_9(PageContext _jspx_page_context)
                throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_9 = (MessageTag) messageKeyPool.get(MessageTag.class);
        _jspx_th_fmt_message_9.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_9.setParent(null);
        //  fmt:message
        _jspx_th_fmt_message_9.setKey("opstor.inventory.freecapacity");
        _jspx_th_fmt_message_9.doStartTag();
        if (_jspx_th_fmt_message_9.doEndTag() == Tag.SKIP_PAGE)
            return true;
        messageKeyPool.reuse(_jspx_th_fmt_message_9);
        return false;
    }

    /**
     * Value for the eighth row, FREE_CAPACITY.
     */
    private boolean _jspx_meth_bean_write_7(PageContext _jspx_page_context)
                throws Throwable {
        _jspx_page_context.getOut();
        //  bean:write
        WriteTag _jspx_th_bean_write_7 = (WriteTag) beanWritePropertyNamePool.get(WriteTag.class);
        _jspx_th_bean_write_7.setPageContext(_jspx_page_context);
        _jspx_th_bean_write_7.setParent(null);
        //  bean:write
        _jspx_th_bean_write_7.setName("ThreePARRaidDeviceInfoBean");
        //  bean:write
        _jspx_th_bean_write_7.setProperty("FREE_CAPACITY");
        _jspx_th_bean_write_7.doStartTag();
        if (_jspx_th_bean_write_7.doEndTag() == Tag.SKIP_PAGE)
            return true;
        beanWritePropertyNamePool.reuse(_jspx_th_bean_write_7);
        return false;
    }

    /**
     * Label for the ninth row, key opstor.inventory.status.
     */
    private boolean _jspx_meth_fmt_message_10(PageContext _jspx_page_context)
                throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_10 = (MessageTag) messageKeyPool.get(MessageTag.class);
        _jspx_th_fmt_message_10.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_10.setParent(null);
        //  fmt:message
        _jspx_th_fmt_message_10.setKey("opstor.inventory.status");
        _jspx_th_fmt_message_10.doStartTag();
        if (_jspx_th_fmt_message_10.doEndTag() == Tag.SKIP_PAGE)
            return true;
        messageKeyPool.reuse(_jspx_th_fmt_message_10);
        return false;
    }

    /**
     * Value for the ninth row, the bean's STATUS property.
     */
    private boolean _jspx_meth_bean_write_8(PageContext _jspx_page_context)
                throws Throwable {
        _jspx_page_context.getOut();
        //  bean:write
        WriteTag _jspx_th_bean_write_8 = (WriteTag) beanWritePropertyNamePool.get(WriteTag.class);
        _jspx_th_bean_write_8.setPageContext(_jspx_page_context);
        _jspx_th_bean_write_8.setParent(null);
        //  bean:write
        _jspx_th_bean_write_8.setName("ThreePARRaidDeviceInfoBean");
        //  bean:write
        _jspx_th_bean_write_8.setProperty("STATUS");
        _jspx_th_bean_write_8.doStartTag();
        if (_jspx_th_bean_write_8.doEndTag() == Tag.SKIP_PAGE)
            return true;
        beanWritePropertyNamePool.reuse(_jspx_th_bean_write_8);
        return false;
    }

    /**
     * Label for the tenth row, key opstor.inventory.wwn.
     */
    private boolean _jspx_meth_fmt_message_11(PageContext _jspx_page_context)
                throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_11 = (MessageTag) messageKeyPool.get(MessageTag.class);
        _jspx_th_fmt_message_11.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_11.setParent(null);
        //  fmt:message
        _jspx_th_fmt_message_11.setKey("opstor.inventory.wwn");
        _jspx_th_fmt_message_11.doStartTag();
        if (_jspx_th_fmt_message_11.doEndTag() == Tag.SKIP_PAGE)
            return true;
        messageKeyPool.reuse(_jspx_th_fmt_message_11);
        return false;
    }

    /**
     * Value for the tenth row, the bean's WWN property.
     */
    private boolean _jspx_meth_bean_write_9(PageContext _jspx_page_context)
                throws Throwable {
        _jspx_page_context.getOut();
        //  bean:write
        WriteTag _jspx_th_bean_write_9 = (WriteTag) beanWritePropertyNamePool.get(WriteTag.class);
        _jspx_th_bean_write_9.setPageContext(_jspx_page_context);
        _jspx_th_bean_write_9.setParent(null);
        //  bean:write
        _jspx_th_bean_write_9.setName("ThreePARRaidDeviceInfoBean");
        //  bean:write
        _jspx_th_bean_write_9.setProperty("WWN");
        _jspx_th_bean_write_9.doStartTag();
        if (_jspx_th_bean_write_9.doEndTag() == Tag.SKIP_PAGE)
            return true;
        beanWritePropertyNamePool.reuse(_jspx_th_bean_write_9);
        return false;
    }

    /**
     * Label for the eleventh row, key opstor.inventory.3par.raid.ipv4add.
     */
    private boolean _jspx_meth_fmt_message_12(PageContext _jspx_page_context)
                throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_12 = (MessageTag) messageKeyPool.get(MessageTag.class);
        _jspx_th_fmt_message_12.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_12.setParent(null);
        //  fmt:message
        _jspx_th_fmt_message_12.setKey("opstor.inventory.3par.raid.ipv4add");
        _jspx_th_fmt_message_12.doStartTag();
        if (_jspx_th_fmt_message_12.doEndTag() == Tag.SKIP_PAGE)
            return true;
        messageKeyPool.reuse(_jspx_th_fmt_message_12);
        return false;
    }

    /**
     * Value for the eleventh row, IPV4_ADDRESS.
     */
    private boolean _jspx_meth_bean_write_10(PageContext _jspx_page_context)
                throws Throwable {
        _jspx_page_context.getOut();
        //  bean:write
        WriteTag _jspx_th_bean_write_10 = (WriteTag) beanWritePropertyNamePool.get(WriteTag.class);
        _jspx_th_bean_write_10.setPageContext(_jspx_page_context);
        _jspx_th_bean_write_10.setParent(null);
        //  bean:write
        _jspx_th_bean_write_10.setName("ThreePARRaidDeviceInfoBean");
        //  bean:write
        _jspx_th_bean_write_10.setProperty("IPV4_ADDRESS");
        _jspx_th_bean_write_10.doStartTag();
        if (_jspx_th_bean_write_10.doEndTag() == Tag.SKIP_PAGE)
            return true;
        beanWritePropertyNamePool.reuse(_jspx_th_bean_write_10);
        return false;
    }

    /**
     * Label for the twelfth row, key opstor.inventory.3par.raid.ipv6add.
     */
    private boolean _jspx_meth_fmt_message_13(PageContext _jspx_page_context)
                throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_13 = (MessageTag) messageKeyPool.get(MessageTag.class);
        _jspx_th_fmt_message_13.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_13.setParent(null);
        //  fmt:message
        _jspx_th_fmt_message_13.setKey("opstor.inventory.3par.raid.ipv6add");
        _jspx_th_fmt_message_13.doStartTag();
        if (_jspx_th_fmt_message_13.doEndTag() == Tag.SKIP_PAGE)
            return true;
        messageKeyPool.reuse(_jspx_th_fmt_message_13);
        return false;
    }

    /**
     * Value for the twelfth row, IPV6_ADDRESS.
     */
    private boolean _jspx_meth_bean_write_11(PageContext _jspx_page_context)
                throws Throwable {
        _jspx_page_context.getOut();
        //  bean:write
        WriteTag _jspx_th_bean_write_11 = (WriteTag) beanWritePropertyNamePool.get(WriteTag.class);
        _jspx_th_bean_write_11.setPageContext(_jspx_page_context);
        _jspx_th_bean_write_11.setParent(null);
        //  bean:write
        _jspx_th_bean_write_11.setName("ThreePARRaidDeviceInfoBean");
        //  bean:write
        _jspx_th_bean_write_11.setProperty("IPV6_ADDRESS");
        _jspx_th_bean_write_11.doStartTag();
        if (_jspx_th_bean_write_11.doEndTag() == Tag.SKIP_PAGE)
            return true;
        beanWritePropertyNamePool.reuse(_jspx_th_bean_write_11);
        return false;
    }

    /**
     * Label for the location row, key opstor.inventory.location. Its value cell is produced by the
     * choose helper rather than a single bean:write.
     */
    private boolean _jspx_meth_fmt_message_14(PageContext _jspx_page_context)
                throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_14 = (MessageTag) messageKeyPool.get(MessageTag.class);
        _jspx_th_fmt_message_14.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_14.setParent(null);
        //  fmt:message
        _jspx_th_fmt_message_14.setKey("opstor.inventory.location");
        _jspx_th_fmt_message_14.doStartTag();
        if (_jspx_th_fmt_message_14.doEndTag() == Tag.SKIP_PAGE)
            return true;
        messageKeyPool.reuse(_jspx_th_fmt_message_14);
        return false;
    }

    /**
     * Location cell. The c:choose lets at most one branch render: the text input when param.edit
     * is true, otherwise the stored location as plain text. Its writer comes from the page
     * context, because the cell sits outside any pushed body.
     */
    private boolean _jspx_meth_c_choose_0(PageContext _jspx_page_context)
                throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  c:choose
        ChooseTag _jspx_th_c_choose_0 = (ChooseTag) chooseTagPool.get(ChooseTag.class);
        _jspx_th_c_choose_0.setPageContext(_jspx_page_context);
        _jspx_th_c_choose_0.setParent(null);
        int _jspx_eval_c_choose_0 = _jspx_th_c_choose_0.doStartTag();
        if (_jspx_eval_c_choose_0 != Tag.SKIP_BODY) {
            do {
                // The when must run before the otherwise, because the otherwise renders only when
                // no earlier when in the same choose has matched.
                if (_jspx_meth_c_when_0(_jspx_th_c_choose_0, _jspx_page_context)) return true;
                out.write("\n                                          ");
                if (_jspx_meth_c_otherwise_0(_jspx_th_c_choose_0, _jspx_page_context)) return true;
                int evalDoAfterBody = _jspx_th_c_choose_0.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
        }
        if (_jspx_th_c_choose_0.doEndTag() == Tag.SKIP_PAGE)
            return true;
        chooseTagPool.reuse(_jspx_th_c_choose_0);
        return false;
    }

    /**
     * Edit branch of the location cell. It uses the same test as the c:if that adds the button
     * row, so the input and the save button appear together.
     */
    private boolean _jspx_meth_c_when_0(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
                throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  c:when
        WhenTag _jspx_th_c_when_0 = (WhenTag) whenTestPool.get(WhenTag.class);
        _jspx_th_c_when_0.setPageContext(_jspx_page_context);
        // The enclosing choose is passed as parent so the when can report a match to it and
        // suppress the otherwise.
        _jspx_th_c_when_0.setParent((Tag) _jspx_th_c_choose_0);
        //  c:when
        _jspx_th_c_when_0.setTest("${param.edit == true}");
        int _jspx_eval_c_when_0 = _jspx_th_c_when_0.doStartTag();
        if (_jspx_eval_c_when_0 != Tag.SKIP_BODY) {
            do {
                out.write("\n                                    ");
                if (_jspx_meth_html_text_0(_jspx_th_c_when_0, _jspx_page_context)) return true;
                out.write("\n                                          ");
                int evalDoAfterBody = _jspx_th_c_when_0.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
        }
        if (_jspx_th_c_when_0.doEndTag() == Tag.SKIP_PAGE)
            return true;
        whenTestPool.reuse(_jspx_th_c_when_0);
        return false;
    }

    /**
     * Renders a text input named DEVICE_LOCATION, prefilled from the bean's DEVICE_LOCATION
     * property and styled with class "text". Because it sits inside the form, its value is posted
     * to the editDeviceInfo action when the form is submitted.
     */
    private boolean _jspx_meth_html_text_0(JspTag _jspx_th_c_when_0, PageContext _jspx_page_context)
                throws Throwable {
        _jspx_page_context.getOut();
        //  html:text
        TextTag _jspx_th_html_text_0 = (TextTag) htmlTextStyleClassPool.get(TextTag.class);
        _jspx_th_html_text_0.setPageContext(_jspx_page_context);
        _jspx_th_html_text_0.setParent((Tag) _jspx_th_c_when_0);
        //  html:text
        _jspx_th_html_text_0.setProperty("DEVICE_LOCATION");
        //  html:text
        _jspx_th_html_text_0.setName("ThreePARRaidDeviceInfoBean");
        //  html:text
        _jspx_th_html_text_0.setStyleClass("text");
        _jspx_th_html_text_0.doStartTag();
        if (_jspx_th_html_text_0.doEndTag() == Tag.SKIP_PAGE)
            return true;
        htmlTextStyleClassPool.reuse(_jspx_th_html_text_0);
        return false;
    }

    /**
     * Fallback branch of the location cell. It writes the location read-only when the edit test
     * did not match.
     */
    private boolean _jspx_meth_c_otherwise_0(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
                throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  c:otherwise
        OtherwiseTag _jspx_th_c_otherwise_0 = (OtherwiseTag) otherwisePool.get(OtherwiseTag.class);
        _jspx_th_c_otherwise_0.setPageContext(_jspx_page_context);
        _jspx_th_c_otherwise_0.setParent((Tag) _jspx_th_c_choose_0);
        int _jspx_eval_c_otherwise_0 = _jspx_th_c_otherwise_0.doStartTag();
        if (_jspx_eval_c_otherwise_0 != Tag.SKIP_BODY) {
            do {
                out.write("\n                                          ");
                if (_jspx_meth_bean_write_12(_jspx_th_c_otherwise_0, _jspx_page_context)) return true;
                out.write("\n                                          ");
                int evalDoAfterBody = _jspx_th_c_otherwise_0.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
        }
        if (_jspx_th_c_otherwise_0.doEndTag() == Tag.SKIP_PAGE)
            return true;
        otherwisePool.reuse(_jspx_th_c_otherwise_0);
        return false;
    }

    /**
     * Read-only location value. It uses the same bean and property as the input, so both modes
     * show the same stored text.
     */
    private boolean _jspx_meth_bean_write_12(JspTag _jspx_th_c_otherwise_0, PageContext _jspx_page_context)
                throws Throwable {
        _jspx_page_context.getOut();
        //  bean:write
        WriteTag _jspx_th_bean_write_12 = (WriteTag) beanWritePropertyNamePool.get(WriteTag.class);
        _jspx_th_bean_write_12.setPageContext(_jspx_page_context);
        _jspx_th_bean_write_12.setParent((Tag) _jspx_th_c_otherwise_0);
        //  bean:write
        _jspx_th_bean_write_12.setName("ThreePARRaidDeviceInfoBean");
        //  bean:write
        _jspx_th_bean_write_12.setProperty("DEVICE_LOCATION");
        _jspx_th_bean_write_12.doStartTag();
        if (_jspx_th_bean_write_12.doEndTag() == Tag.SKIP_PAGE)
            return true;
        beanWritePropertyNamePool.reuse(_jspx_th_bean_write_12);
        return false;
    }

    /**
     * Save-button choice inside the Common bundle. The bundle is set as parent so that the nested
     * message tags can find it when they walk up the parent chain.
     */
    private boolean _jspx_meth_c_choose_1(JspTag _jspx_th_fmt_bundle_0, PageContext _jspx_page_context)
                throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  c:choose
        ChooseTag _jspx_th_c_choose_1 = (ChooseTag) chooseTagPool.get(ChooseTag.class);
        _jspx_th_c_choose_1.setPageContext(_jspx_page_context);
        _jspx_th_c_choose_1.setParent((Tag) _jspx_th_fmt_bundle_0);
        int _jspx_eval_c_choose_1 = _jspx_th_c_choose_1.doStartTag();
        if (_jspx_eval_c_choose_1 != Tag.SKIP_BODY) {
            do {
                out.write("\n\t\t\t\t\t\t\t");
                if (_jspx_meth_c_when_1(_jspx_th_c_choose_1, _jspx_page_context)) return true;
                out.write("\n\t\t\t\t\t\t\t");
                if (_jspx_meth_c_otherwise_1(_jspx_th_c_choose_1, _jspx_page_context)) return true;
                out.write("\n\t\t\t\t\t\t\t");
                int evalDoAfterBody = _jspx_th_c_choose_1.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
        }
        if (_jspx_th_c_choose_1.doEndTag() == Tag.SKIP_PAGE)
            return true;
        chooseTagPool.reuse(_jspx_th_c_choose_1);
        return false;
    }

    /**
     * Demo branch of the save button, chosen when the context init parameter demo evaluates to
     * true.
     */
    private boolean _jspx_meth_c_when_1(JspTag _jspx_th_c_choose_1, PageContext _jspx_page_context)
                throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  c:when
        WhenTag _jspx_th_c_when_1 = (WhenTag) whenTestPool.get(WhenTag.class);
        _jspx_th_c_when_1.setPageContext(_jspx_page_context);
        _jspx_th_c_when_1.setParent((Tag) _jspx_th_c_choose_1);
        //  c:when
        _jspx_th_c_when_1.setTest("${initParam.demo == true}");
        int _jspx_eval_c_when_1 = _jspx_th_c_when_1.doStartTag();
        if (_jspx_eval_c_when_1 != Tag.SKIP_BODY) {
            do {
                out.write("\n\t\t\t\t\t\t\t<input class=\"button\" type=\"button\" name=\"save\" value=\"");
                if (_jspx_meth_fmt_message_15(_jspx_th_c_when_1, _jspx_page_context)) return true;
                out.write("\" onClick=\"javascript:alertForDemo();\">\n\t\t\t\t\t\t\t");
                int evalDoAfterBody = _jspx_th_c_when_1.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
        }
        if (_jspx_th_c_when_1.doEndTag() == Tag.SKIP_PAGE)
            return true;
        whenTestPool.reuse(_jspx_th_c_when_1);
        return false;
    }

    /**
     * Label of the demo-mode button, key opstor.common.button.submit. It is resolved in the Common
     * bundle, found through the parent chain when → choose → bundle.
     */
    private boolean _jspx_meth_fmt_message_15(JspTag _jspx_th_c_when_1, PageContext _jspx_page_context)
                throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_15 = (MessageTag) messageKeyPool.get(MessageTag.class);
        _jspx_th_fmt_message_15.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_15.setParent((Tag) _jspx_th_c_when_1);
        //  fmt:message
        _jspx_th_fmt_message_15.setKey("opstor.common.button.submit");
        _jspx_th_fmt_message_15.doStartTag();
        if (_jspx_th_fmt_message_15.doEndTag() == Tag.SKIP_PAGE)
            return true;
        messageKeyPool.reuse(_jspx_th_fmt_message_15);
        return false;
    }

    /**
     * Normal branch: a real submit button named save, which posts the form, including the
     * DEVICE_LOCATION input, to the editDeviceInfo action.
     */
    private boolean _jspx_meth_c_otherwise_1(JspTag _jspx_th_c_choose_1, PageContext _jspx_page_context)
                throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  c:otherwise
        OtherwiseTag _jspx_th_c_otherwise_1 = (OtherwiseTag) otherwisePool.get(OtherwiseTag.class);
        _jspx_th_c_otherwise_1.setPageContext(_jspx_page_context);
        _jspx_th_c_otherwise_1.setParent((Tag) _jspx_th_c_choose_1);
        int _jspx_eval_c_otherwise_1 = _jspx_th_c_otherwise_1.doStartTag();
        if (_jspx_eval_c_otherwise_1 != Tag.SKIP_BODY) {
            do {
                out.write("\n\t\t\t\t\t\t\t<input class=\"button\" type=\"submit\" name=\"save\" value=\"");
                if (_jspx_meth_fmt_message_16(_jspx_th_c_otherwise_1, _jspx_page_context)) return true;
                out.write("\">\n\t\t\t\t\t\t\t");
                int evalDoAfterBody = _jspx_th_c_otherwise_1.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
        }
        if (_jspx_th_c_otherwise_1.doEndTag() == Tag.SKIP_PAGE)
            return true;
        otherwisePool.reuse(_jspx_th_c_otherwise_1);
        return false;
    }

    /**
     * Label of the real submit button. It uses the same key as the demo button, so both modes show
     * the same caption.
     */
    private boolean _jspx_meth_fmt_message_16(JspTag _jspx_th_c_otherwise_1, PageContext _jspx_page_context)
                throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_16 = (MessageTag) messageKeyPool.get(MessageTag.class);
        _jspx_th_fmt_message_16.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_16.setParent((Tag) _jspx_th_c_otherwise_1);
        //  fmt:message
        _jspx_th_fmt_message_16.setKey("opstor.common.button.submit");
        _jspx_th_fmt_message_16.doStartTag();
        if (_jspx_th_fmt_message_16.doEndTag() == Tag.SKIP_PAGE)
            return true;
        messageKeyPool.reuse(_jspx_th_fmt_message_16);
        return false;
    }

    /**
     * Cancel button label, key opstor.common.button.cancel. Its parent is the bundle itself, so
     * the lookup goes straight to Common.
     */
    private boolean _jspx_meth_fmt_message_17(JspTag _jspx_th_fmt_bundle_0, PageContext _jspx_page_context)
                throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_17 = (MessageTag) messageKeyPool.get(MessageTag.class);
        _jspx_th_fmt_message_17.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_17.setParent((Tag) _jspx_th_fmt_bundle_0);
        //  fmt:message
        _jspx_th_fmt_message_17.setKey("opstor.common.button.cancel");
        _jspx_th_fmt_message_17.doStartTag();
        if (_jspx_th_fmt_message_17.doEndTag() == Tag.SKIP_PAGE)
            return true;
        messageKeyPool.reuse(_jspx_th_fmt_message_17);
        return false;
    }
}
