/*
 * Renders an HTML fragment that shows one switch port's device details as a two-column label/value
 * table inside a Struts form posting to the emcswitchports action. _jspService writes the static
 * markup and drives a form tag whose body holds a hidden "name" field plus eleven label/value
 * rows. Each row's label comes from a fmt message helper and its value from a bean-write helper
 * reading one property of the "EmcSwitchPortDeviceInfoBean" attribute. Every helper returns true
 * when its tag ends with SKIP_PAGE (5), and the service method then returns at once. Tag handlers
 * come from four pools created in _jspInit and released in _jspDestroy.
 */
package org.apache.jsp.webclient.inventory.jsp.emc.fcswitch;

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
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.struts.taglib.bean.WriteTag;
import org.apache.struts.taglib.html.FormTag;
import org.apache.struts.taglib.html.HiddenTag;
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;

public final class emcswitchportdevice_005finfo_jsp extends HttpJspBase implements JspSourceDependent {
    /**
     * Static list handed back by getDependants; nothing in this class assigns it.
     */
    private static Vector _jspx_dependants;
    /**
     * One pool per tag type and attribute combination: fmt:message with key, html:form with method
     * and action, html:hidden with value and property, bean:write with name and property. Handlers
     * are taken with get, configured, run, and handed back with reuse only after doEndTag did not
     * ask to skip the page.
     */
    private TagHandlerPool _jspx_tagPool_fmt_message_key;
    private TagHandlerPool _jspx_tagPool_html_form_method_action;
    private TagHandlerPool _jspx_tagPool_html_hidden_value_property;
    private TagHandlerPool _jspx_tagPool_bean_write_name_property;

    /**
     * Returns the shared static dependants field as-is, so every instance reports the same value.
     */
    @Override
    public List getDependants() {
        return _jspx_dependants;
    }

    /**
     * Builds the four handler pools from this servlet's config; they must exist before the first
     * _jspService call, since every helper reads them without a null check.
     */
    @Override
    public void _jspInit() {
        this._jspx_tagPool_fmt_message_key = TagHandlerPool.getTagHandlerPool(getServletConfig());
        this._jspx_tagPool_html_form_method_action = TagHandlerPool.getTagHandlerPool(getServletConfig());
        this._jspx_tagPool_html_hidden_value_property = TagHandlerPool.getTagHandlerPool(getServletConfig());
        this._jspx_tagPool_bean_write_name_property = TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    /**
     * Releases the pooled handlers of all four pools; called once when the page is taken out of
     * service, after which the pools are not used again by this class.
     */
    @Override
    public void _jspDestroy() {
        this._jspx_tagPool_fmt_message_key.release();
        this._jspx_tagPool_html_form_method_action.release();
        this._jspx_tagPool_html_hidden_value_property.release();
        this._jspx_tagPool_bean_write_name_property.release();
    }

    /**
     * Writes the whole fragment in document order: heading row, then the form with its hidden
     * field and eleven rows, then the closing markup. Any helper or tag reporting SKIP_PAGE stops
     * the output right there; the finally block still releases the page context.
     */
    @Override
    public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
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
            try {
                _jspxFactory = JspFactory.getDefaultFactory();
                response.setContentType("text/html");
                // Arguments are this servlet, the request and response, no error page URL, a
                // session is required, an 8192-character buffer, and auto-flush on, so output past
                // 8192 characters is sent to the client before the page finishes.
                pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
                _jspx_page_context = pageContext;
                application = pageContext.getServletContext();
                config = pageContext.getServletConfig();
                session = pageContext.getSession();
                out = pageContext.getOut();
                _jspx_out = out;
                out.write("<!--$Id$-->\n<!-- start of emc fcswitch ports device info page -->\n\n\n\n\n\n\n\n\n\n\n");
                // The request attribute "name" is read once here and later becomes the hidden
                // field's value, so a caller that sets no such attribute passes null to the hidden
                // tag.
                String name = (String) request.getAttribute("name");
                out.write("\n\n<table border=\"0\" cellspacing=\"0\" width=\"100%\">\n        <tr class=\"tableheader1\"> \n          <td width=\"6%\"><img src=\"/webclient/common/images/FCSwitchPort_icon.png\"></td>\n          <td width=\"82%\">");
                // Heading label; this message tag is outside the form and therefore gets no parent
                // tag.
                if (_jspx_meth_fmt_message_0(_jspx_page_context)) {
                    return;
                }
                out.write("</td>\n          </tr>\n        <tr> \n          <td colspan=\"4\">\n\t  ");
                // The form tag is the parent of every tag inside its body, which lets the nested
                // hidden and label/value tags find the enclosing form.
                FormTag _jspx_th_html_form_0 = (FormTag) this._jspx_tagPool_html_form_method_action.get(FormTag.class);
                _jspx_th_html_form_0.setPageContext(_jspx_page_context);
                _jspx_th_html_form_0.setParent(null);
                _jspx_th_html_form_0.setMethod("post");
                _jspx_th_html_form_0.setAction("/emcswitchports.do?method=deviceInfoPage&update=true");
                // A start result of 0 is SKIP_BODY, in which case none of the hidden field or rows
                // are written and control goes straight to doEndTag.
                int _jspx_eval_html_form_0 = _jspx_th_html_form_0.doStartTag();
                if (_jspx_eval_html_form_0 != 0) {
                    int evalDoAfterBody;
                    // repeat the form body while the tag asks for EVAL_BODY_AGAIN (2)
                    do {
                        out.write("\n\t  ");
                        // The hidden input is written before the table so the port name is
                        // submitted with the form; it carries the value read from the request
                        // attribute, not a bean property.
                        HiddenTag _jspx_th_html_hidden_0 = (HiddenTag) this._jspx_tagPool_html_hidden_value_property.get(HiddenTag.class);
                        _jspx_th_html_hidden_0.setPageContext(_jspx_page_context);
                        _jspx_th_html_hidden_0.setParent(_jspx_th_html_form_0);
                        _jspx_th_html_hidden_0.setProperty("name");
                        _jspx_th_html_hidden_0.setValue(name);
                        _jspx_th_html_hidden_0.doStartTag();
                        // 5 is SKIP_PAGE; returning here also leaves the hidden tag out of its
                        // pool because reuse is never reached.
                        if (_jspx_th_html_hidden_0.doEndTag() == 5) {
                            return;
                        }
                        this._jspx_tagPool_html_hidden_value_property.reuse(_jspx_th_html_hidden_0);
                        out.write("\n            <!-- start of the emc switch ports device info fields -->\n            <table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" height=\"100%\" width=\"100%\" class=\"table\">\n\t\t<tr><td width=\"50%\">\n\t\t<table border=\"0\" class=\"table\" cellpadding=\"3\" cellspacing=\"0\" width=\"100%\">\n\t\t<tr class=\"even\"> \n\t\t<td width=\"50%\">");
                        // The eleven rows follow one pattern: a label helper, a colon cell, then
                        // the value helper for the same field, with row classes alternating even
                        // and odd starting at even. Order on screen is name, speed, operational
                        // status, port index, port type, FC ID, WWN, admin status, hardware state,
                        // transmitter type, module type.
                        if (_jspx_meth_fmt_message_1(_jspx_th_html_form_0, _jspx_page_context)) {
                            return;
                        }
                        out.write("</td>\n\t\t<td width=\"4%\">:</td>\n\t\t<td width=\"46%\">");
                        if (_jspx_meth_bean_write_0(_jspx_th_html_form_0, _jspx_page_context)) {
                            return;
                        }
                        out.write("</td>\n\t\t</tr>\n\t\t<tr class=\"odd\"> \n\t\t<td>");
                        if (_jspx_meth_fmt_message_2(_jspx_th_html_form_0, _jspx_page_context)) {
                            return;
                        }
                        out.write("</td>\n\t\t<td>:</td>\n\t\t<td>");
                        if (_jspx_meth_bean_write_1(_jspx_th_html_form_0, _jspx_page_context)) {
                            return;
                        }
                        out.write("</td>\n\t\t</tr>\n\t\t<tr class=\"even\"> \n\t\t<td>");
                        if (_jspx_meth_fmt_message_3(_jspx_th_html_form_0, _jspx_page_context)) {
                            return;
                        }
                        out.write("</td>\n\t\t<td>:</td>\n\t\t<td>");
                        if (_jspx_meth_bean_write_2(_jspx_th_html_form_0, _jspx_page_context)) {
                            return;
                        }
                        out.write("</td>\n\t\t</tr>\n\t\t<tr class=\"odd\"> \n\t\t<td>");
                        if (_jspx_meth_fmt_message_4(_jspx_th_html_form_0, _jspx_page_context)) {
                            return;
                        }
                        out.write("</td>\n\t\t<td>:</td>\n\t\t<td>");
                        if (_jspx_meth_bean_write_3(_jspx_th_html_form_0, _jspx_page_context)) {
                            return;
                        }
                        out.write("</td>\n\t\t</tr>\n\t\t<tr class=\"even\"> \n\t\t<td>");
                        if (_jspx_meth_fmt_message_5(_jspx_th_html_form_0, _jspx_page_context)) {
                            return;
                        }
                        out.write("</td>\n\t\t<td>:</td>\n\t\t<td>");
                        if (_jspx_meth_bean_write_4(_jspx_th_html_form_0, _jspx_page_context)) {
                            return;
                        }
                        out.write("</td>\n\t\t</tr>\n\t\t<tr class=\"odd\"> \n\t\t<td>");
                        if (_jspx_meth_fmt_message_6(_jspx_th_html_form_0, _jspx_page_context)) {
                            return;
                        }
                        out.write("</td>\n\t\t<td>:</td>\n\t\t<td>");
                        if (_jspx_meth_bean_write_5(_jspx_th_html_form_0, _jspx_page_context)) {
                            return;
                        }
                        out.write("</td>\n\t\t</tr>\n\t\t<tr class=\"even\"> \n\t\t<td>");
                        if (_jspx_meth_fmt_message_7(_jspx_th_html_form_0, _jspx_page_context)) {
                            return;
                        }
                        out.write("</td>\n\t\t<td>:</td>\n\t\t<td>");
                        if (_jspx_meth_bean_write_6(_jspx_th_html_form_0, _jspx_page_context)) {
                            return;
                        }
                        out.write("</td>\n\t\t</tr>\n\t\t<tr class=\"odd\"> \n\t\t<td>");
                        if (_jspx_meth_fmt_message_8(_jspx_th_html_form_0, _jspx_page_context)) {
                            return;
                        }
                        out.write("</td>\n\t\t<td>:</td>\n\t\t<td>");
                        if (_jspx_meth_bean_write_7(_jspx_th_html_form_0, _jspx_page_context)) {
                            return;
                        }
                        // The last three rows give their label cell a fixed height of 21, unlike
                        // the first eight rows.
                        out.write("</td>\n\t\t</tr>\n\t\t<tr class=\"even\">\n\t\t<td height=\"21\">");
                        if (_jspx_meth_fmt_message_9(_jspx_th_html_form_0, _jspx_page_context)) {
                            return;
                        }
                        out.write("</td>\n\t\t<td>:</td>\n\t\t<td>");
                        if (_jspx_meth_bean_write_8(_jspx_th_html_form_0, _jspx_page_context)) {
                            return;
                        }
                        out.write("</td>\n\t\t</tr>\n\t\t<tr class=\"odd\">\n\t\t<td height=\"21\">");
                        if (_jspx_meth_fmt_message_10(_jspx_th_html_form_0, _jspx_page_context)) {
                            return;
                        }
                        out.write("</td>\n\t\t<td>:</td>\n\t\t<td>");
                        if (_jspx_meth_bean_write_9(_jspx_th_html_form_0, _jspx_page_context)) {
                            return;
                        }
                        out.write("</td>\n\t\t</tr>\n\t\t<tr class=\"even\">\n\t\t<td height=\"21\">");
                        if (_jspx_meth_fmt_message_11(_jspx_th_html_form_0, _jspx_page_context)) {
                            return;
                        }
                        out.write("</td>\n\t\t<td>:</td>\n\t\t<td>");
                        if (_jspx_meth_bean_write_10(_jspx_th_html_form_0, _jspx_page_context)) {
                            return;
                        }
                        out.write("</td>\n\t\t</tr> \t\n            </table>\n\t    </td></tr>\n\t    </table>\n\t    ");
                        // The whole body, hidden field included, is written again each time
                        // doAfterBody returns 2, so the rows would appear once per pass.
                        evalDoAfterBody = _jspx_th_html_form_0.doAfterBody();
                    } while (evalDoAfterBody == 2);
                }
                // The form's end tag is checked even when the body was skipped; SKIP_PAGE ends the
                // request without writing the closing table markup.
                if (_jspx_th_html_form_0.doEndTag() == 5) {
                    return;
                }
                // The form handler goes back to its pool only after a normal end, so the next
                // request may get this same instance.
                this._jspx_tagPool_html_form_method_action.reuse(_jspx_th_html_form_0);
                out.write("\n\t</td>\n        </tr>\n      </table>\n<!-- end of emc switch ports device info page -->\t \n");
            } catch (Throwable t) {
                // SkipPageException is the normal signal to stop a page and is ignored; anything
                // else clears whatever the buffer still holds and goes to the page context's error
                // handling. Output already flushed past the 8192-character buffer cannot be
                // cleared.
                if (!(t instanceof SkipPageException)) {
                    out = _jspx_out;
                    if (out != null && out.getBufferSize() != 0) {
                        out.clearBuffer();
                    }
                    if (_jspx_page_context != null) {
                        _jspx_page_context.handlePageException(t);
                    }
                }
            }
        } finally {
            // Runs on normal completion, early return and exception alike, so the page context
            // taken at the start is always given back once the factory was obtained.
            if (_jspxFactory != null) {
                _jspxFactory.releasePageContext(_jspx_page_context);
            }
        }
    }

    /**
     * Writes the localized heading text for the key "opstor.inventory.rhs.deviceinfo"; returns
     * true only when the tag asks to skip the rest of the page, and the caller then returns.
     */
    private boolean _jspx_meth_fmt_message_0(PageContext pageContext) throws Throwable {
        PageContext _jspx_page_context = pageContext;
        pageContext.getOut();
        MessageTag _jspx_th_fmt_message_0 = (MessageTag) this._jspx_tagPool_fmt_message_key.get(MessageTag.class);
        _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_0.setParent(null);
        _jspx_th_fmt_message_0.setKey("opstor.inventory.rhs.deviceinfo");
        _jspx_th_fmt_message_0.doStartTag();
        if (_jspx_th_fmt_message_0.doEndTag() == 5) {
            return true;
        }
        this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_0);
        return false;
    }

    /**
     * Label of the first row, name; the form is passed in as JspTag and cast to Tag so it can be
     * the message tag's parent.
     */
    private boolean _jspx_meth_fmt_message_1(JspTag _jspx_th_html_form_0, PageContext pageContext) throws Throwable {
        PageContext _jspx_page_context = pageContext;
        pageContext.getOut();
        MessageTag _jspx_th_fmt_message_1 = (MessageTag) this._jspx_tagPool_fmt_message_key.get(MessageTag.class);
        _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_1.setParent((Tag) _jspx_th_html_form_0);
        _jspx_th_fmt_message_1.setKey("opstor.inventory.emc.switchport.name");
        _jspx_th_fmt_message_1.doStartTag();
        if (_jspx_th_fmt_message_1.doEndTag() == 5) {
            return true;
        }
        this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_1);
        return false;
    }

    /**
     * Value of the first row: the NAME property of the bean stored as
     * "EmcSwitchPortDeviceInfoBean", looked up through the page context. The same bean name is
     * used by all eleven value helpers, so it must be reachable in some scope before this page
     * runs.
     */
    private boolean _jspx_meth_bean_write_0(JspTag _jspx_th_html_form_0, PageContext pageContext) throws Throwable {
        PageContext _jspx_page_context = pageContext;
        pageContext.getOut();
        WriteTag _jspx_th_bean_write_0 = (WriteTag) this._jspx_tagPool_bean_write_name_property.get(WriteTag.class);
        _jspx_th_bean_write_0.setPageContext(_jspx_page_context);
        _jspx_th_bean_write_0.setParent((Tag) _jspx_th_html_form_0);
        _jspx_th_bean_write_0.setName("EmcSwitchPortDeviceInfoBean");
        _jspx_th_bean_write_0.setProperty("NAME");
        _jspx_th_bean_write_0.doStartTag();
        if (_jspx_th_bean_write_0.doEndTag() == 5) {
            return true;
        }
        this._jspx_tagPool_bean_write_name_property.reuse(_jspx_th_bean_write_0);
        return false;
    }

    /**
     * Label of the second row, speed.
     */
    private boolean _jspx_meth_fmt_message_2(JspTag _jspx_th_html_form_0, PageContext pageContext) throws Throwable {
        PageContext _jspx_page_context = pageContext;
        pageContext.getOut();
        MessageTag _jspx_th_fmt_message_2 = (MessageTag) this._jspx_tagPool_fmt_message_key.get(MessageTag.class);
        _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_2.setParent((Tag) _jspx_th_html_form_0);
        _jspx_th_fmt_message_2.setKey("opstor.inventory.emc.switchport.speed");
        _jspx_th_fmt_message_2.doStartTag();
        if (_jspx_th_fmt_message_2.doEndTag() == 5) {
            return true;
        }
        this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_2);
        return false;
    }

    /**
     * Value of the second row, the bean's SPEED property, written into the cell after the colon.
     */
    private boolean _jspx_meth_bean_write_1(JspTag _jspx_th_html_form_0, PageContext pageContext) throws Throwable {
        PageContext _jspx_page_context = pageContext;
        pageContext.getOut();
        WriteTag _jspx_th_bean_write_1 = (WriteTag) this._jspx_tagPool_bean_write_name_property.get(WriteTag.class);
        _jspx_th_bean_write_1.setPageContext(_jspx_page_context);
        _jspx_th_bean_write_1.setParent((Tag) _jspx_th_html_form_0);
        _jspx_th_bean_write_1.setName("EmcSwitchPortDeviceInfoBean");
        _jspx_th_bean_write_1.setProperty("SPEED");
        _jspx_th_bean_write_1.doStartTag();
        if (_jspx_th_bean_write_1.doEndTag() == 5) {
            return true;
        }
        this._jspx_tagPool_bean_write_name_property.reuse(_jspx_th_bean_write_1);
        return false;
    }

    /**
     * Label of the third row, operational status.
     */
    private boolean _jspx_meth_fmt_message_3(JspTag _jspx_th_html_form_0, PageContext pageContext) throws Throwable {
        PageContext _jspx_page_context = pageContext;
        pageContext.getOut();
        MessageTag _jspx_th_fmt_message_3 = (MessageTag) this._jspx_tagPool_fmt_message_key.get(MessageTag.class);
        _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_3.setParent((Tag) _jspx_th_html_form_0);
        _jspx_th_fmt_message_3.setKey("opstor.inventory.emc.switchport.operstatus");
        _jspx_th_fmt_message_3.doStartTag();
        if (_jspx_th_fmt_message_3.doEndTag() == 5) {
            return true;
        }
        this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_3);
        return false;
    }

    /**
     * Value of the third row, the bean's OPER_STATUS property.
     */
    private boolean _jspx_meth_bean_write_2(JspTag _jspx_th_html_form_0, PageContext pageContext) throws Throwable {
        PageContext _jspx_page_context = pageContext;
        pageContext.getOut();
        WriteTag _jspx_th_bean_write_2 = (WriteTag) this._jspx_tagPool_bean_write_name_property.get(WriteTag.class);
        _jspx_th_bean_write_2.setPageContext(_jspx_page_context);
        _jspx_th_bean_write_2.setParent((Tag) _jspx_th_html_form_0);
        _jspx_th_bean_write_2.setName("EmcSwitchPortDeviceInfoBean");
        _jspx_th_bean_write_2.setProperty("OPER_STATUS");
        _jspx_th_bean_write_2.doStartTag();
        if (_jspx_th_bean_write_2.doEndTag() == 5) {
            return true;
        }
        this._jspx_tagPool_bean_write_name_property.reuse(_jspx_th_bean_write_2);
        return false;
    }

    /**
     * Label of the fourth row, port index.
     */
    private boolean _jspx_meth_fmt_message_4(JspTag _jspx_th_html_form_0, PageContext pageContext) throws Throwable {
        PageContext _jspx_page_context = pageContext;
        pageContext.getOut();
        MessageTag _jspx_th_fmt_message_4 = (MessageTag) this._jspx_tagPool_fmt_message_key.get(MessageTag.class);
        _jspx_th_fmt_message_4.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_4.setParent((Tag) _jspx_th_html_form_0);
        _jspx_th_fmt_message_4.setKey("opstor.inventory.emc.switchport.portindex");
        _jspx_th_fmt_message_4.doStartTag();
        if (_jspx_th_fmt_message_4.doEndTag() == 5) {
            return true;
        }
        this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_4);
        return false;
    }

    /**
     * Value of the fourth row, the bean's PORT_INDEX property.
     */
    private boolean _jspx_meth_bean_write_3(JspTag _jspx_th_html_form_0, PageContext pageContext) throws Throwable {
        PageContext _jspx_page_context = pageContext;
        pageContext.getOut();
        WriteTag _jspx_th_bean_write_3 = (WriteTag) this._jspx_tagPool_bean_write_name_property.get(WriteTag.class);
        _jspx_th_bean_write_3.setPageContext(_jspx_page_context);
        _jspx_th_bean_write_3.setParent((Tag) _jspx_th_html_form_0);
        _jspx_th_bean_write_3.setName("EmcSwitchPortDeviceInfoBean");
        _jspx_th_bean_write_3.setProperty("PORT_INDEX");
        _jspx_th_bean_write_3.doStartTag();
        if (_jspx_th_bean_write_3.doEndTag() == 5) {
            return true;
        }
        this._jspx_tagPool_bean_write_name_property.reuse(_jspx_th_bean_write_3);
        return false;
    }

    /**
     * Label of the fifth row, port type.
     */
    private boolean _jspx_meth_fmt_message_5(JspTag _jspx_th_html_form_0, PageContext pageContext) throws Throwable {
        PageContext _jspx_page_context = pageContext;
        pageContext.getOut();
        MessageTag _jspx_th_fmt_message_5 = (MessageTag) this._jspx_tagPool_fmt_message_key.get(MessageTag.class);
        _jspx_th_fmt_message_5.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_5.setParent((Tag) _jspx_th_html_form_0);
        _jspx_th_fmt_message_5.setKey("opstor.inventory.emc.switchport.porttype");
        _jspx_th_fmt_message_5.doStartTag();
        if (_jspx_th_fmt_message_5.doEndTag() == 5) {
            return true;
        }
        this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_5);
        return false;
    }

    /**
     * Value of the fifth row; the bean property read is TYPE, which pairs with the port type label
     * above.
     */
    private boolean _jspx_meth_bean_write_4(JspTag _jspx_th_html_form_0, PageContext pageContext) throws Throwable {
        PageContext _jspx_page_context = pageContext;
        pageContext.getOut();
        WriteTag _jspx_th_bean_write_4 = (WriteTag) this._jspx_tagPool_bean_write_name_property.get(WriteTag.class);
        _jspx_th_bean_write_4.setPageContext(_jspx_page_context);
        _jspx_th_bean_write_4.setParent((Tag) _jspx_th_html_form_0);
        _jspx_th_bean_write_4.setName("EmcSwitchPortDeviceInfoBean");
        _jspx_th_bean_write_4.setProperty("TYPE");
        _jspx_th_bean_write_4.doStartTag();
        if (_jspx_th_bean_write_4.doEndTag() == 5) {
            return true;
        }
        this._jspx_tagPool_bean_write_name_property.reuse(_jspx_th_bean_write_4);
        return false;
    }

    /**
     * Label of the sixth row, FC ID.
     */
    private boolean _jspx_meth_fmt_message_6(JspTag _jspx_th_html_form_0, PageContext pageContext) throws Throwable {
        PageContext _jspx_page_context = pageContext;
        pageContext.getOut();
        MessageTag _jspx_th_fmt_message_6 = (MessageTag) this._jspx_tagPool_fmt_message_key.get(MessageTag.class);
        _jspx_th_fmt_message_6.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_6.setParent((Tag) _jspx_th_html_form_0);
        _jspx_th_fmt_message_6.setKey("opstor.inventory.emc.switchport.fcid");
        _jspx_th_fmt_message_6.doStartTag();
        if (_jspx_th_fmt_message_6.doEndTag() == 5) {
            return true;
        }
        this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_6);
        return false;
    }

    /**
     * Value of the sixth row, the bean's FC_ID property.
     */
    private boolean _jspx_meth_bean_write_5(JspTag _jspx_th_html_form_0, PageContext pageContext) throws Throwable {
        PageContext _jspx_page_context = pageContext;
        pageContext.getOut();
        WriteTag _jspx_th_bean_write_5 = (WriteTag) this._jspx_tagPool_bean_write_name_property.get(WriteTag.class);
        _jspx_th_bean_write_5.setPageContext(_jspx_page_context);
        _jspx_th_bean_write_5.setParent((Tag) _jspx_th_html_form_0);
        _jspx_th_bean_write_5.setName("EmcSwitchPortDeviceInfoBean");
        _jspx_th_bean_write_5.setProperty("FC_ID");
        _jspx_th_bean_write_5.doStartTag();
        if (_jspx_th_bean_write_5.doEndTag() == 5) {
            return true;
        }
        this._jspx_tagPool_bean_write_name_property.reuse(_jspx_th_bean_write_5);
        return false;
    }

    /**
     * Label of the seventh row, WWN.
     */
    private boolean _jspx_meth_fmt_message_7(JspTag _jspx_th_html_form_0, PageContext pageContext) throws Throwable {
        PageContext _jspx_page_context = pageContext;
        pageContext.getOut();
        MessageTag _jspx_th_fmt_message_7 = (MessageTag) this._jspx_tagPool_fmt_message_key.get(MessageTag.class);
        _jspx_th_fmt_message_7.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_7.setParent((Tag) _jspx_th_html_form_0);
        _jspx_th_fmt_message_7.setKey("opstor.inventory.emc.switchport.wwn");
        _jspx_th_fmt_message_7.doStartTag();
        if (_jspx_th_fmt_message_7.doEndTag() == 5) {
            return true;
        }
        this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_7);
        return false;
    }

    /**
     * Value of the seventh row, the bean's WWN property.
     */
    private boolean _jspx_meth_bean_write_6(JspTag _jspx_th_html_form_0, PageContext pageContext) throws Throwable {
        PageContext _jspx_page_context = pageContext;
        pageContext.getOut();
        WriteTag _jspx_th_bean_write_6 = (WriteTag) this._jspx_tagPool_bean_write_name_property.get(WriteTag.class);
        _jspx_th_bean_write_6.setPageContext(_jspx_page_context);
        _jspx_th_bean_write_6.setParent((Tag) _jspx_th_html_form_0);
        _jspx_th_bean_write_6.setName("EmcSwitchPortDeviceInfoBean");
        _jspx_th_bean_write_6.setProperty("WWN");
        _jspx_th_bean_write_6.doStartTag();
        if (_jspx_th_bean_write_6.doEndTag() == 5) {
            return true;
        }
        this._jspx_tagPool_bean_write_name_property.reuse(_jspx_th_bean_write_6);
        return false;
    }

    /**
     * Label of the eighth row, admin status.
     */
    private boolean _jspx_meth_fmt_message_8(JspTag _jspx_th_html_form_0, PageContext pageContext) throws Throwable {
        PageContext _jspx_page_context = pageContext;
        pageContext.getOut();
        MessageTag _jspx_th_fmt_message_8 = (MessageTag) this._jspx_tagPool_fmt_message_key.get(MessageTag.class);
        _jspx_th_fmt_message_8.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_8.setParent((Tag) _jspx_th_html_form_0);
        _jspx_th_fmt_message_8.setKey("opstor.inventory.emc.switchport.adminstatus");
        _jspx_th_fmt_message_8.doStartTag();
        if (_jspx_th_fmt_message_8.doEndTag() == 5) {
            return true;
        }
        this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_8);
        return false;
    }

    /**
     * Value of the eighth row, the bean's ADMIN_STATUS property.
     */
    private boolean _jspx_meth_bean_write_7(JspTag _jspx_th_html_form_0, PageContext pageContext) throws Throwable {
        PageContext _jspx_page_context = pageContext;
        pageContext.getOut();
        WriteTag _jspx_th_bean_write_7 = (WriteTag) this._jspx_tagPool_bean_write_name_property.get(WriteTag.class);
        _jspx_th_bean_write_7.setPageContext(_jspx_page_context);
        _jspx_th_bean_write_7.setParent((Tag) _jspx_th_html_form_0);
        _jspx_th_bean_write_7.setName("EmcSwitchPortDeviceInfoBean");
        _jspx_th_bean_write_7.setProperty("ADMIN_STATUS");
        _jspx_th_bean_write_7.doStartTag();
        if (_jspx_th_bean_write_7.doEndTag() == 5) {
            return true;
        }
        this._jspx_tagPool_bean_write_name_property.reuse(_jspx_th_bean_write_7);
        return false;
    }

    /**
     * Label of the ninth row, hardware state; its cell is the first with the fixed height of 21.
     */
    private boolean _jspx_meth_fmt_message_9(JspTag _jspx_th_html_form_0, PageContext pageContext) throws Throwable {
        PageContext _jspx_page_context = pageContext;
        pageContext.getOut();
        MessageTag _jspx_th_fmt_message_9 = (MessageTag) this._jspx_tagPool_fmt_message_key.get(MessageTag.class);
        _jspx_th_fmt_message_9.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_9.setParent((Tag) _jspx_th_html_form_0);
        _jspx_th_fmt_message_9.setKey("opstor.inventory.emc.switchport.hardwarestate");
        _jspx_th_fmt_message_9.doStartTag();
        if (_jspx_th_fmt_message_9.doEndTag() == 5) {
            return true;
        }
        this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_9);
        return false;
    }

    /**
     * Value of the ninth row; the property read is PORT_HARDWARE_STATE, which pairs with the
     * hardware state label.
     */
    private boolean _jspx_meth_bean_write_8(JspTag _jspx_th_html_form_0, PageContext pageContext) throws Throwable {
        PageContext _jspx_page_context = pageContext;
        pageContext.getOut();
        WriteTag _jspx_th_bean_write_8 = (WriteTag) this._jspx_tagPool_bean_write_name_property.get(WriteTag.class);
        _jspx_th_bean_write_8.setPageContext(_jspx_page_context);
        _jspx_th_bean_write_8.setParent((Tag) _jspx_th_html_form_0);
        _jspx_th_bean_write_8.setName("EmcSwitchPortDeviceInfoBean");
        _jspx_th_bean_write_8.setProperty("PORT_HARDWARE_STATE");
        _jspx_th_bean_write_8.doStartTag();
        if (_jspx_th_bean_write_8.doEndTag() == 5) {
            return true;
        }
        this._jspx_tagPool_bean_write_name_property.reuse(_jspx_th_bean_write_8);
        return false;
    }

    /**
     * Label of the tenth row, transmitter type.
     */
    private boolean _jspx_meth_fmt_message_10(JspTag _jspx_th_html_form_0, PageContext pageContext) throws Throwable {
        PageContext _jspx_page_context = pageContext;
        pageContext.getOut();
        MessageTag _jspx_th_fmt_message_10 = (MessageTag) this._jspx_tagPool_fmt_message_key.get(MessageTag.class);
        _jspx_th_fmt_message_10.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_10.setParent((Tag) _jspx_th_html_form_0);
        _jspx_th_fmt_message_10.setKey("opstor.inventory.emc.switchport.transmittertype");
        _jspx_th_fmt_message_10.doStartTag();
        if (_jspx_th_fmt_message_10.doEndTag() == 5) {
            return true;
        }
        this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_10);
        return false;
    }

    /**
     * Value of the tenth row, the bean's TRANSMITTER_TYPE property.
     */
    private boolean _jspx_meth_bean_write_9(JspTag _jspx_th_html_form_0, PageContext pageContext) throws Throwable {
        PageContext _jspx_page_context = pageContext;
        pageContext.getOut();
        WriteTag _jspx_th_bean_write_9 = (WriteTag) this._jspx_tagPool_bean_write_name_property.get(WriteTag.class);
        _jspx_th_bean_write_9.setPageContext(_jspx_page_context);
        _jspx_th_bean_write_9.setParent((Tag) _jspx_th_html_form_0);
        _jspx_th_bean_write_9.setName("EmcSwitchPortDeviceInfoBean");
        _jspx_th_bean_write_9.setProperty("TRANSMITTER_TYPE");
        _jspx_th_bean_write_9.doStartTag();
        if (_jspx_th_bean_write_9.doEndTag() == 5) {
            return true;
        }
        this._jspx_tagPool_bean_write_name_property.reuse(_jspx_th_bean_write_9);
        return false;
    }

    /**
     * Label of the eleventh and last row, module type.
     */
    private boolean _jspx_meth_fmt_message_11(JspTag _jspx_th_html_form_0, PageContext pageContext) throws Throwable {
        PageContext _jspx_page_context = pageContext;
        pageContext.getOut();
        MessageTag _jspx_th_fmt_message_11 = (MessageTag) this._jspx_tagPool_fmt_message_key.get(MessageTag.class);
        _jspx_th_fmt_message_11.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_11.setParent((Tag) _jspx_th_html_form_0);
        _jspx_th_fmt_message_11.setKey("opstor.inventory.emc.switchport.moduletype");
        _jspx_th_fmt_message_11.doStartTag();
        if (_jspx_th_fmt_message_11.doEndTag() == 5) {
            return true;
        }
        this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_11);
        return false;
    }

    /**
     * Value of the last row, the bean's MODULE_TYPE property; after it returns false the caller
     * closes the inner tables and asks the form tag whether to repeat its body.
     */
    private boolean _jspx_meth_bean_write_10(JspTag _jspx_th_html_form_0, PageContext pageContext) throws Throwable {
        PageContext _jspx_page_context = pageContext;
        pageContext.getOut();
        WriteTag _jspx_th_bean_write_10 = (WriteTag) this._jspx_tagPool_bean_write_name_property.get(WriteTag.class);
        _jspx_th_bean_write_10.setPageContext(_jspx_page_context);
        _jspx_th_bean_write_10.setParent((Tag) _jspx_th_html_form_0);
        _jspx_th_bean_write_10.setName("EmcSwitchPortDeviceInfoBean");
        _jspx_th_bean_write_10.setProperty("MODULE_TYPE");
        _jspx_th_bean_write_10.doStartTag();
        if (_jspx_th_bean_write_10.doEndTag() == 5) {
            return true;
        }
        this._jspx_tagPool_bean_write_name_property.reuse(_jspx_th_bean_write_10);
        return false;
    }
}
