/*
 * Renders an HTML fragment with a titled table of temperature sensors, built with the displaytag
 * table tag over a list found under the name "tempSensorList". The table has four sortable columns
 * (ID, NAME, CURRENT_TEMP and HIGH_TEMP) and a custom row for an empty list. _jspService writes
 * the static markup and drives the table tag through its start, body and end cycle. On each body
 * pass it calls helper methods, and each helper takes a handler from one of five pools, sets its
 * parent and attributes, runs it and returns it to the pool. A helper returns true when its tag's
 * doEndTag asks to skip the rest of the page, and every caller then returns at once. The pools are
 * built in _jspInit and released in _jspDestroy, so handlers are shared across requests.
 */
package org.apache.jsp.webclient.inventory.jsp.storagetek.tapelibrary.stksl8500;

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
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.displaytag.tags.ColumnTag;
import org.displaytag.tags.SetPropertyTag;
import org.displaytag.tags.TableTag;

/**
 * This class is responsible for rendering the Temperature sensor details table
 * for the StorageTek SL8500 tape library.
 */
public final class stksl8500tapelibrary_005ftempsensordetails_jsp extends HttpJspBase implements
    JspSourceDependent {

    /**
     * No code shown here assigns this list, so it stays null and getDependants returns null.
     */
    private static Vector	_jspx_dependants;

    /**
     * Lets the JSP container ask which other files this page depends on; it hands back the static
     * field as is.
     */
    public List getDependants() {
                                return _jspx_dependants;
                                        }

    /**
     * Pool of message-tag handlers. Two helpers share it: the table title and the empty-list
     * message. A handler goes back to the pool only after its doEndTag has not asked to skip the
     * page.
     */
    private TagHandlerPool _jspx_th_fmt_message_key_nobody;
    private TagHandlerPool _jspx_th_display_table_name_requestURI_uid_nobody;
    /**
     * Pool for bodiless setProperty tags that take a fixed value. The "basic.empty.showtable"
     * helper and the "css.table" helper both draw from it.
     */
    private TagHandlerPool _jspx_th_m_setProperty_value_name_nobody;
    /**
     * Pool for the setProperty tag whose value comes from its own body, used only for the
     * empty-list row markup.
     */
    private TagHandlerPool _jspx_th_m_setProperty_name_body_name;
    /**
     * Pool for column tags. The four column helpers each take one handler from it per body pass
     * and give it back at the end.
     */
    private TagHandlerPool _jspx_th_display_column_titleKey_property_sortable_nobody;

    /**
     * Runs once before any request is served. Every pool must exist by then, because the helpers
     * call get on these fields without checking for null.
     */
    public void _jspInit() {
                                _jspx_th_fmt_message_key_nobody = TagHandlerPool
                                        .getTagHandlerPool(getServletConfig());
                                _jspx_th_display_table_name_requestURI_uid_nobody = TagHandlerPool
                                        .getTagHandlerPool(getServletConfig());
                                _jspx_th_m_setProperty_value_name_nobody = TagHandlerPool
                                        .getTagHandlerPool(getServletConfig());
                                _jspx_th_m_setProperty_name_body_name = TagHandlerPool
                                        .getTagHandlerPool(getServletConfig());
                                _jspx_th_display_column_titleKey_property_sortable_nobody = TagHandlerPool
                                        .getTagHandlerPool(getServletConfig());
                                        }

    /**
     * Releases the handlers held by all five pools when the page is taken out of service. No
     * helper may run after this, since the pools no longer hold usable handlers.
     */
    public void _jspDestroy() {
                                _jspx_th_fmt_message_key_nobody.release();
                                _jspx_th_display_table_name_requestURI_uid_nobody.release();
                                _jspx_th_m_setProperty_value_name_nobody.release();
                                _jspx_th_m_setProperty_name_body_name.release();
                                _jspx_th_display_column_titleKey_property_sortable_nobody.release();
                                }

    /**
     * Handles one request. It sets up the page context, writes the title row, then runs the table
     * tag's body loop, in which the helpers configure the table and its columns. Last it writes
     * the closing markup. A true result from any helper ends the method at once, and the finally
     * block still releases the page context.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
            throws java.io.IOException, ServletException {

        // These locals start as null so that the catch and finally blocks can tell how far setup
        // got before a failure.
        JspFactory _jspxFactory = null;
        javax.servlet.jsp.PageContext pageContext = null;
        HttpSession session = null;
        ServletContext application = null;
        ServletConfig config = null;
        JspWriter out = null;
        Object page = this;
        JspWriter _jspx_out = null;

        try {
                                // If this call fails, _jspxFactory stays null and the finally
                                // block skips releasePageContext.
                                _jspxFactory = JspFactory.getDefaultFactory();
                                response.setContentType("text/html");
                                // The arguments give no error page URL, a session for the page, an
                                // 8192-byte output buffer and automatic flushing when that buffer
                                // fills.
                                pageContext = _jspxFactory.getPageContext(this,
                                                                        request,
                                                                        response,
                                                                        null,
                                                                        true,
                                                                        8192,
                                                                        true);
                                application = pageContext.getServletContext();
                                config = pageContext.getServletConfig();
                                session = pageContext.getSession();
                                out = pageContext.getOut();
                                // Keeps the page's original writer. out is swapped for a
                                // BodyContent while the table body runs, and the catch block needs
                                // the real writer to clear the buffer.
                                _jspx_out = out;

                                out.write("<!--$Id$-->\n\n\n\n\n\n\n\n\n\n\n\n");
                                // The "url" request attribute becomes the table's request URI
                                // below, so whoever forwards to this page must set it for the
                                // table's links to point somewhere meaningful.
                                String url = (String) request.getAttribute("url");
                                out.write("\n<table width=\"100%\">\n\t<tr>\n\t\t<td class=\"bottomborder\">");
                                // Writes the localized title into the first cell. A true result
                                // means the message tag asked to skip the page, so nothing more is
                                // written.
                                if (_jspx_meth_fmt_message_key_nobody_0(pageContext))
                                                return;
                                out.write("</td>\n\t</tr>\n\t<tr>\n        \t<td>\n            \t");
                                //  display:table
                                TableTag _jspx_th_display_table_name_requestURI_uid_nobody_0 = (TableTag) _jspx_th_display_table_name_requestURI_uid_nobody
                                        .get(TableTag.class);
                                // The table tag is top level: it gets the page context and a null
                                // parent, and the nested setProperty and column tags point back to
                                // it.
                                _jspx_th_display_table_name_requestURI_uid_nobody_0
                                        .setPageContext(pageContext);
                                _jspx_th_display_table_name_requestURI_uid_nobody_0
                                        .setParent(null);
                                // displaytag looks up "tempSensorList" in the page scopes as the
                                // data to list. The uid "tempSensorProps" is the name under which
                                // the current row, and "tempSensorProps_rowNum" its row number,
                                // become visible to the body.
                                _jspx_th_display_table_name_requestURI_uid_nobody_0
                                        .setName(new String("tempSensorList"));
                                _jspx_th_display_table_name_requestURI_uid_nobody_0
                                        .setRequestURI(url);
                                _jspx_th_display_table_name_requestURI_uid_nobody_0
                                        .setUid("tempSensorProps");
                                // The result decides whether the body runs at all (SKIP_BODY),
                                // runs straight into the page writer (EVAL_BODY_INCLUDE), or runs
                                // into a buffered BodyContent (any other value).
                                int _jspx_eval_display_table_name_requestURI_uid_nobody_0 = _jspx_th_display_table_name_requestURI_uid_nobody_0
                                        .doStartTag();
                                if (_jspx_eval_display_table_name_requestURI_uid_nobody_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                                Object tempSensorProps = null;
                                                Integer tempSensorProps_rowNum = null;
                                                // For buffered evaluation the body output goes into
                                                // a BodyContent handed to the tag. The popBody below
                                                // uses the same test, so each push is paired with
                                                // one pop on the normal path.
                                                if (_jspx_eval_display_table_name_requestURI_uid_nobody_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                                                                out = pageContext.pushBody();
                                                                _jspx_th_display_table_name_requestURI_uid_nobody_0
                                                                        .setBodyContent((BodyContent) out);
                                                                _jspx_th_display_table_name_requestURI_uid_nobody_0
                                                                        .doInitBody();
                                                                }
                                                // Reads the row variables after doInitBody, so the
                                                // first pass sees whatever the tag exposed at start.
                                                tempSensorProps = (java.lang.Object) pageContext
                                                                        .findAttribute("tempSensorProps");
                                                tempSensorProps_rowNum = (java.lang.Integer) pageContext
                                                                        .findAttribute("tempSensorProps_rowNum");
                                                // Runs at least once. Each pass calls the helpers in
                                                // a fixed order: two table settings, the empty-row
                                                // markup, then the four columns. The column helpers
                                                // run in the order their columns appear.
                                                do {
                                                                out.write("\n              \t\t");
                                                                // From here on, each helper's true result returns
                                                                // straight away. Such a return skips popBody, the
                                                                // table tag's doEndTag and its reuse, and leaves all
                                                                // of that to the finally block's releasePageContext.
                                                                if (_jspx_meth_m_setProperty_value_name_nobody_0(_jspx_th_display_table_name_requestURI_uid_nobody_0,
                                                                        pageContext))
                                                                                return;
                                                                out.write("\n\t\t\t");
                                                                if (_jspx_meth_m_setProperty_name_body_name_0(_jspx_th_display_table_name_requestURI_uid_nobody_0,
                                                                        pageContext))
                                                                                return;
                                                                out.write("\n               \t\t");
                                                                // Sets the CSS class that the table tag uses for the
                                                                // table element.
                                                                if (_jspx_meth_m_setProperty_value_name_nobody_1(_jspx_th_display_table_name_requestURI_uid_nobody_0,
                                                                        pageContext))
                                                                                return;
                                                                out.write("\n               \t\t\t");
                                                                // The four column helpers follow in column order:
                                                                // ID, NAME, CURRENT_TEMP, HIGH_TEMP. Moving a call
                                                                // moves that column.
                                                                if (_jspx_meth_display_column_titleKey_property_sortable_nobody_0(_jspx_th_display_table_name_requestURI_uid_nobody_0,
                                                                        pageContext))
                                                                                return;
                                                                out.write("\n               \t\t\t");
                                                                if (_jspx_meth_display_column_titleKey_property_sortable_nobody_1(_jspx_th_display_table_name_requestURI_uid_nobody_0,
                                                                        pageContext))
                                                                                return;
                                                                out.write("\n\t\t\t\t");
                                                                if (_jspx_meth_display_column_titleKey_property_sortable_nobody_2(_jspx_th_display_table_name_requestURI_uid_nobody_0,
                                                                        pageContext))
                                                                                return;
                                                                out.write("\n\t\t\t\t");
                                                                if (_jspx_meth_display_column_titleKey_property_sortable_nobody_3(_jspx_th_display_table_name_requestURI_uid_nobody_0,
                                                                        pageContext))
                                                                                return;
                                                                // Writes the newline and two tabs that follow the
                                                                // last column tag in the body text.
                                                                out.write('\n');
                                                                out.write('\t');
                                                                out.write('\t');
                                                                // The tag's answer decides whether the body runs
                                                                // again. For example, if it returns EVAL_BODY_AGAIN
                                                                // twice and then SKIP_BODY, the body, with all its
                                                                // helper calls, is written three times.
                                                                int evalDoAfterBody = _jspx_th_display_table_name_requestURI_uid_nobody_0
                                                                        .doAfterBody();
                                                                // The row variables are read again because
                                                                // doAfterBody may have moved the tag on to another
                                                                // row, and the next pass must see the new values.
                                                                tempSensorProps = (java.lang.Object) pageContext
                                                                        .findAttribute("tempSensorProps");
                                                                tempSensorProps_rowNum = (java.lang.Integer) pageContext
                                                                        .findAttribute("tempSensorProps_rowNum");
                                                                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                                                                break;
                                                                }
                                                while (true);
                                                // Restores the enclosing writer before doEndTag, so
                                                // what the table tag writes at its end goes to the
                                                // page and not into the body buffer.
                                                if (_jspx_eval_display_table_name_requestURI_uid_nobody_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                                                                out = pageContext.popBody();
                                                }
                                // A SKIP_PAGE result returns without reusing the handler and
                                // without the closing markup.
                                if (_jspx_th_display_table_name_requestURI_uid_nobody_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                                return;
                                // Gives the handler back to its pool only after a normal end, so a
                                // later request can take it.
                                _jspx_th_display_table_name_requestURI_uid_nobody
                                        .reuse(_jspx_th_display_table_name_requestURI_uid_nobody_0);
                                // Closes the cell, row and outer table that were opened before the
                                // table tag.
                                out.write("\n\t\t</td>\n\t</tr>\n</table>\n");
        } catch (Throwable t) {
                                // SkipPageException is how a tag ends the page on purpose, so it
                                // is passed over quietly. Every other throwable goes to the page
                                // context's error handling.
                                if (!(t instanceof SkipPageException)) {
                                                // Goes back to the original writer, because out may
                                                // still point at a pushed BodyContent when the
                                                // failure happened inside the table body.
                                                out = _jspx_out;
                                                // Drops any buffered, not yet sent output, so the
                                                // error handling does not start after half a table.
                                                // A buffer size of 0 means output is unbuffered and
                                                // there is nothing to clear.
                                                if (out != null && out.getBufferSize() != 0)
                                                                out.clearBuffer();
                                                // pageContext is still null if the failure came
                                                // before getPageContext returned, and then nothing
                                                // can be handled here.
                                                if (pageContext != null)
                                                                pageContext.handlePageException(t);
                                                }
        } finally {
                                // Runs on every path, including the early returns, so the page
                                // context goes back to the factory once per request.
                                if (_jspxFactory != null)
                                                _jspxFactory.releasePageContext(pageContext);
                                        }
                                }



    /**
     * Writes the table title by running a message tag with the key
     * "opstor.inventory.rhs.tempsensorinfo". It returns true only when that tag's doEndTag asks to
     * skip the page.
     */
    private boolean _jspx_meth_fmt_message_key_nobody_0(javax.servlet.jsp.PageContext pageContext)
            throws Throwable {
        // The writer is fetched but not kept, since this tag has no body to write.
        pageContext.getOut();
        //  fmt:message
        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_key_nobody_0 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_th_fmt_message_key_nobody
                .get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
                                // A null parent marks this message tag as standing outside any
                                // other tag.
                                _jspx_th_fmt_message_key_nobody_0.setPageContext(pageContext);
                                _jspx_th_fmt_message_key_nobody_0.setParent(null);
                                // The key is resolved through the page's localization context into
                                // the text written in place of the tag.
                                _jspx_th_fmt_message_key_nobody_0
                                        .setKey("opstor.inventory.rhs.tempsensorinfo");
        _jspx_th_fmt_message_key_nobody_0.doStartTag();
        // The doStartTag result is ignored because the tag has no body, so only the doEndTag
        // result matters.
        if (_jspx_th_fmt_message_key_nobody_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                return true;
                                _jspx_th_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_key_nobody_0);
                                return false;
                                        }

    /**
     * Sets the displaytag property "basic.empty.showtable" to "true" on the enclosing table, so
     * the table is still drawn when the sensor list is empty. It returns true only on SKIP_PAGE.
     */
    private boolean _jspx_meth_m_setProperty_value_name_nobody_0(
            javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_name_requestURI_uid_nobody_0,
            javax.servlet.jsp.PageContext pageContext) throws Throwable {
        pageContext.getOut();
        //  display:setProperty
        SetPropertyTag _jspx_th_m_setProperty_value_name_nobody_0 = (SetPropertyTag) _jspx_th_m_setProperty_value_name_nobody
                .get(SetPropertyTag.class);
                                _jspx_th_m_setProperty_value_name_nobody_0.setPageContext(pageContext);
                                // The setProperty tag reaches its table through this parent link,
                                // so the parent must be the table handler passed in.
                                _jspx_th_m_setProperty_value_name_nobody_0
                                        .setParent((Tag) _jspx_th_display_table_name_requestURI_uid_nobody_0);
                                _jspx_th_m_setProperty_value_name_nobody_0
                                        .setName("basic.empty.showtable");
                                _jspx_th_m_setProperty_value_name_nobody_0
                                        .setValue("true");
        _jspx_th_m_setProperty_value_name_nobody_0.doStartTag();
        if (_jspx_th_m_setProperty_value_name_nobody_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                return true;
                                _jspx_th_m_setProperty_value_name_nobody
                                        .reuse(_jspx_th_m_setProperty_value_name_nobody_0);
                                return false;
                                        }

    /**
     * Defines the markup for the empty-list row as the body of a setProperty tag named
     * "basic.msg.empty_list_row". The body's buffered output, not a value attribute, supplies the
     * property's value. The "{0}" in colspan is left for displaytag to fill with the number of
     * columns.
     */
    private boolean _jspx_meth_m_setProperty_name_body_name_0(
            javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_name_requestURI_uid_nobody_0,
            javax.servlet.jsp.PageContext pageContext) throws Throwable {
        // Unlike the other helpers, this one keeps the writer, because it writes its own body
        // text.
        JspWriter out = pageContext.getOut();
        //  display:setProperty
        SetPropertyTag _jspx_th_m_setProperty_name_body_name_0 = (SetPropertyTag) _jspx_th_m_setProperty_name_body_name
                .get(SetPropertyTag.class);
                                _jspx_th_m_setProperty_name_body_name_0.setPageContext(pageContext);
                                _jspx_th_m_setProperty_name_body_name_0
                                        .setParent((Tag) _jspx_th_display_table_name_requestURI_uid_nobody_0);
                                _jspx_th_m_setProperty_name_body_name_0
                                        .setName("basic.msg.empty_list_row");
        // Body handling follows the same pattern as the table tag: push a BodyContent unless the
        // start result is SKIP_BODY or EVAL_BODY_INCLUDE, then loop while doAfterBody returns
        // EVAL_BODY_AGAIN.
        int _jspx_eval_m_setProperty_name_body_name_0 = _jspx_th_m_setProperty_name_body_name_0
                .doStartTag();
        if (_jspx_eval_m_setProperty_name_body_name_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                if (_jspx_eval_m_setProperty_name_body_name_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                                                out = pageContext.pushBody();
                                                _jspx_th_m_setProperty_name_body_name_0
                                                                        .setBodyContent((BodyContent) out);
                                                _jspx_th_m_setProperty_name_body_name_0
                                                                        .doInitBody();
                                                }
                                do {
                                                // Opens the empty row: one cell spanning all columns
                                                // that holds a message box with an error icon and a
                                                // cell for the text.
                                                out.write("\n\t\t      \t<tr class=\"empty\">\n\t\t\t\t<td colspan=\"{0}\">\n\t\t\t\t\t<table width=\"100%\" class=\"messagebox\">\n\t\t\t\t\t    <tr>\n\t\t\t\t\t\t<td width=\"5%\"><img src=\"/webclient/common/images/error.gif\"></td>\n\t\t\t\t\t\t<td>");
                                                // The nested message is written into this tag's body
                                                // buffer. A true result returns without popping the
                                                // buffer or reusing the handler.
                                                if (_jspx_meth_fmt_message_key_nobody_1(_jspx_th_m_setProperty_name_body_name_0,
                                                                        pageContext))
                                                                return true;
                                                // Closes the message box and the empty row. This is
                                                // the end of each body pass.
                                                out.write("</td>\n\t\t\t\t\t    </tr>\n\t\t\t\t\t</table>\n\t\t\t\t</td>\n\t\t\t</tr>\n\t\t\t");
                                                int evalDoAfterBody = _jspx_th_m_setProperty_name_body_name_0
                                                                        .doAfterBody();
                                                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                                                break;
                                                }
                                while (true);
                                // Pops only if a body was pushed above, which returns out to the
                                // table's body writer.
                                if (_jspx_eval_m_setProperty_name_body_name_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                                                out = pageContext.popBody();
                                        }
        // After the end tag the property has its value, so the handler can go back to the pool
        // unless the page is to be skipped.
        if (_jspx_th_m_setProperty_name_body_name_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                return true;
                                _jspx_th_m_setProperty_name_body_name
                                        .reuse(_jspx_th_m_setProperty_name_body_name_0);
                                return false;
                                        }

    /**
     * Writes the localized empty-list text for the key "opstor.inventory.sensorlist.emptymessage".
     * Its parent is the empty-row setProperty tag, so the text lands in that tag's body and
     * becomes part of the row markup.
     */
    private boolean _jspx_meth_fmt_message_key_nobody_1(
            javax.servlet.jsp.tagext.JspTag _jspx_th_m_setProperty_name_body_name_0,
            javax.servlet.jsp.PageContext pageContext) throws Throwable {
        pageContext.getOut();
        //  fmt:message
        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_key_nobody_1 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_th_fmt_message_key_nobody
                .get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
                                _jspx_th_fmt_message_key_nobody_1.setPageContext(pageContext);
                                _jspx_th_fmt_message_key_nobody_1
                                        .setParent((Tag) _jspx_th_m_setProperty_name_body_name_0);
                                _jspx_th_fmt_message_key_nobody_1
                                        .setKey("opstor.inventory.sensorlist.emptymessage");
        _jspx_th_fmt_message_key_nobody_1.doStartTag();
        if (_jspx_th_fmt_message_key_nobody_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                return true;
                                // Uses the same pool as the title message; both handlers go back
                                // to it after use.
                                _jspx_th_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_key_nobody_1);
                                return false;
                                        }

    /**
     * Sets the displaytag property "css.table" to "displaytable_th" on the enclosing table. It
     * returns true only when the tag's doEndTag asks to skip the page.
     */
    private boolean _jspx_meth_m_setProperty_value_name_nobody_1(
            javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_name_requestURI_uid_nobody_0,
            javax.servlet.jsp.PageContext pageContext) throws Throwable {
        pageContext.getOut();
        //  display:setProperty
        SetPropertyTag _jspx_th_m_setProperty_value_name_nobody_1 = (SetPropertyTag) _jspx_th_m_setProperty_value_name_nobody
                .get(SetPropertyTag.class);
                                _jspx_th_m_setProperty_value_name_nobody_1.setPageContext(pageContext);
                                _jspx_th_m_setProperty_value_name_nobody_1
                                        .setParent((Tag) _jspx_th_display_table_name_requestURI_uid_nobody_0);
                                _jspx_th_m_setProperty_value_name_nobody_1.setName("css.table");
                                _jspx_th_m_setProperty_value_name_nobody_1
                                        .setValue("displaytable_th");
        _jspx_th_m_setProperty_value_name_nobody_1.doStartTag();
        if (_jspx_th_m_setProperty_value_name_nobody_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                return true;
                                _jspx_th_m_setProperty_value_name_nobody
                                        .reuse(_jspx_th_m_setProperty_value_name_nobody_1);
                                return false;
                                        }

    /**
     * Adds the first column. Its header text comes from the key "opstor.inventory.id", and each
     * row's value is read from the property "ID". Sortable lets the header be used to sort on this
     * column.
     */
    private boolean _jspx_meth_display_column_titleKey_property_sortable_nobody_0(
            javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_name_requestURI_uid_nobody_0,
            javax.servlet.jsp.PageContext pageContext) throws Throwable {
        pageContext.getOut();
        //  display:column
        ColumnTag _jspx_th_display_column_titleKey_property_sortable_nobody_0 = (ColumnTag) _jspx_th_display_column_titleKey_property_sortable_nobody
                .get(ColumnTag.class);
                                _jspx_th_display_column_titleKey_property_sortable_nobody_0
                                        .setPageContext(pageContext);
                                // The column registers with the table through this parent, so it
                                // must be the table handler passed in by the caller.
                                _jspx_th_display_column_titleKey_property_sortable_nobody_0
                                        .setParent((Tag) _jspx_th_display_table_name_requestURI_uid_nobody_0);
                                _jspx_th_display_column_titleKey_property_sortable_nobody_0
                                        .setTitleKey("opstor.inventory.id");
                                _jspx_th_display_column_titleKey_property_sortable_nobody_0
                                        .setProperty("ID");
                                _jspx_th_display_column_titleKey_property_sortable_nobody_0
                                        .setSortable(true);
        _jspx_th_display_column_titleKey_property_sortable_nobody_0.doStartTag();
        // A SKIP_PAGE result returns true before reuse; the caller then returns at once.
        if (_jspx_th_display_column_titleKey_property_sortable_nobody_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                return true;
                                _jspx_th_display_column_titleKey_property_sortable_nobody
                                        .reuse(_jspx_th_display_column_titleKey_property_sortable_nobody_0);
                                return false;
                                        }

    /**
     * Adds the second column: header key "opstor.inventory.name", value from each row's "NAME"
     * property, sortable.
     */
    private boolean _jspx_meth_display_column_titleKey_property_sortable_nobody_1(
            javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_name_requestURI_uid_nobody_0,
            javax.servlet.jsp.PageContext pageContext) throws Throwable {
        pageContext.getOut();
        //  display:column
        ColumnTag _jspx_th_display_column_titleKey_property_sortable_nobody_1 = (ColumnTag) _jspx_th_display_column_titleKey_property_sortable_nobody
                .get(ColumnTag.class);
                                _jspx_th_display_column_titleKey_property_sortable_nobody_1
                                        .setPageContext(pageContext);
                                _jspx_th_display_column_titleKey_property_sortable_nobody_1
                                        .setParent((Tag) _jspx_th_display_table_name_requestURI_uid_nobody_0);
                                _jspx_th_display_column_titleKey_property_sortable_nobody_1
                                        .setTitleKey("opstor.inventory.name");
                                _jspx_th_display_column_titleKey_property_sortable_nobody_1
                                        .setProperty("NAME");
                                _jspx_th_display_column_titleKey_property_sortable_nobody_1
                                        .setSortable(true);
        _jspx_th_display_column_titleKey_property_sortable_nobody_1.doStartTag();
        if (_jspx_th_display_column_titleKey_property_sortable_nobody_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                return true;
                                _jspx_th_display_column_titleKey_property_sortable_nobody
                                        .reuse(_jspx_th_display_column_titleKey_property_sortable_nobody_1);
                                return false;
                                        }

    /**
     * Adds the third column: header key "opstor.inventory.stksl8500.sensor.currenttemp", value
     * from each row's "CURRENT_TEMP" property, sortable.
     */
    private boolean _jspx_meth_display_column_titleKey_property_sortable_nobody_2(
            javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_name_requestURI_uid_nobody_0,
            javax.servlet.jsp.PageContext pageContext) throws Throwable {
        pageContext.getOut();
        //  display:column
        ColumnTag _jspx_th_display_column_titleKey_property_sortable_nobody_2 = (ColumnTag) _jspx_th_display_column_titleKey_property_sortable_nobody
                .get(ColumnTag.class);
                                _jspx_th_display_column_titleKey_property_sortable_nobody_2
                                        .setPageContext(pageContext);
                                _jspx_th_display_column_titleKey_property_sortable_nobody_2
                                        .setParent((Tag) _jspx_th_display_table_name_requestURI_uid_nobody_0);
                                _jspx_th_display_column_titleKey_property_sortable_nobody_2
                                        .setTitleKey("opstor.inventory.stksl8500.sensor.currenttemp");
                                _jspx_th_display_column_titleKey_property_sortable_nobody_2
                                        .setProperty("CURRENT_TEMP");
                                _jspx_th_display_column_titleKey_property_sortable_nobody_2
                                        .setSortable(true);
        _jspx_th_display_column_titleKey_property_sortable_nobody_2.doStartTag();
        if (_jspx_th_display_column_titleKey_property_sortable_nobody_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                return true;
                                _jspx_th_display_column_titleKey_property_sortable_nobody
                                        .reuse(_jspx_th_display_column_titleKey_property_sortable_nobody_2);
                                return false;
                                        }

    /**
     * Adds the fourth and last column: header key "opstor.inventory.stksl8500.sensor.hightemp",
     * value from each row's "HIGH_TEMP" property, sortable.
     */
    private boolean _jspx_meth_display_column_titleKey_property_sortable_nobody_3(
            javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_name_requestURI_uid_nobody_0,
            javax.servlet.jsp.PageContext pageContext) throws Throwable {
        pageContext.getOut();
        //  display:column
        ColumnTag _jspx_th_display_column_titleKey_property_sortable_nobody_3 = (ColumnTag) _jspx_th_display_column_titleKey_property_sortable_nobody
                .get(ColumnTag.class);
                                _jspx_th_display_column_titleKey_property_sortable_nobody_3
                                        .setPageContext(pageContext);
                                _jspx_th_display_column_titleKey_property_sortable_nobody_3
                                        .setParent((Tag) _jspx_th_display_table_name_requestURI_uid_nobody_0);
                                _jspx_th_display_column_titleKey_property_sortable_nobody_3
                                        .setTitleKey("opstor.inventory.stksl8500.sensor.hightemp");
                                _jspx_th_display_column_titleKey_property_sortable_nobody_3
                                        .setProperty("HIGH_TEMP");
                                _jspx_th_display_column_titleKey_property_sortable_nobody_3
                                        .setSortable(true);
        _jspx_th_display_column_titleKey_property_sortable_nobody_3.doStartTag();
        if (_jspx_th_display_column_titleKey_property_sortable_nobody_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                return true;
                                // Returns the handler to the shared column pool, where the other
                                // column helpers take their handlers on the next body pass.
                                _jspx_th_display_column_titleKey_property_sortable_nobody
                                        .reuse(_jspx_th_display_column_titleKey_property_sortable_nobody_3);
                                return false;
                                        }
}
