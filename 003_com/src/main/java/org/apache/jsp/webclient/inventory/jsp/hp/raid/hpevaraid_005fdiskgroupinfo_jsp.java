/*
 * Renders an HTML page that lists the disk groups of the device named by the "name" request
 * parameter. The page has a form that posts back to refresh the data, an optional status message
 * box, a heading, and a display-tag table built from the "diskGroupList" attribute. The table has
 * a linked name column plus sortable state, capacity and occupancy columns. _jspInit creates one
 * tag handler pool per tag and attribute combination; _jspService borrows handlers from those
 * pools on each request and hands them back with reuse; _jspDestroy releases the pools. The
 * _jspx_meth_ helpers each drive one tag and return true when that tag, or one inside it, ends
 * with SKIP_PAGE, and _jspService then returns at once.
 */
package org.apache.jsp.webclient.inventory.jsp.hp.raid;

import java.util.List;
import java.util.Properties;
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
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;
import org.displaytag.tags.ColumnTag;
import org.displaytag.tags.SetPropertyTag;
import org.displaytag.tags.TableTag;

public final class hpevaraid_005fdiskgroupinfo_jsp extends HttpJspBase
        implements
        JspSourceDependent {

    /**
     * Private and never assigned in this class, so it stays null and getDependants returns null.
     */
    private static Vector _jspx_dependants;

    public List getDependants() {
        return _jspx_dependants;
    }

    /**
     * Handlers are pooled by tag and by the set of attributes they receive, so a reused handler
     * never carries a leftover attribute. For example, setProperty with name and value uses one
     * pool, and setProperty with name and body uses another.
     */
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_message_key;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_dt_table_name;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_basic_setProperty_value_name;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_basic_setProperty_name;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_dt_column_titleKey;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_dt_column_sortable_property;

    /**
     * Runs once before any request, so every pool field is non-null by the time _jspService or a
     * helper calls get or reuse on it.
     */
    public void _jspInit() {
        _jspx_tagPool_fmt_message_key = org.apache.jasper.runtime.TagHandlerPool
                .getTagHandlerPool(getServletConfig());
        _jspx_tagPool_dt_table_name = org.apache.jasper.runtime.TagHandlerPool
                .getTagHandlerPool(getServletConfig());
        _jspx_tagPool_basic_setProperty_value_name = org.apache.jasper.runtime.TagHandlerPool
                .getTagHandlerPool(getServletConfig());
        _jspx_tagPool_basic_setProperty_name = org.apache.jasper.runtime.TagHandlerPool
                .getTagHandlerPool(getServletConfig());
        _jspx_tagPool_dt_column_titleKey = org.apache.jasper.runtime.TagHandlerPool
                .getTagHandlerPool(getServletConfig());
        _jspx_tagPool_dt_column_sortable_property = org.apache.jasper.runtime.TagHandlerPool
                .getTagHandlerPool(getServletConfig());
    }

    /**
     * Frees every pooled handler when the page is unloaded; no request may use the pools after
     * this.
     */
    public void _jspDestroy() {
        _jspx_tagPool_fmt_message_key.release();
        _jspx_tagPool_dt_table_name.release();
        _jspx_tagPool_basic_setProperty_value_name.release();
        _jspx_tagPool_basic_setProperty_name.release();
        _jspx_tagPool_dt_column_titleKey.release();
        _jspx_tagPool_dt_column_sortable_property.release();
    }

    // Escapes text for safe output inside HTML markup and attribute values
    private static String escapeHtml(String text) {
        if (text == null)
            return null;
        // The ampersand is replaced first so the entities added by later replacements are not
        // escaped again; "<" becomes "&lt;", not "&amp;lt;".
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&#39;");
    }

    /**
     * Writes the page in document order: form header, optional message row, Update button,
     * heading, then the table. Every early return happens when a tag returns SKIP_PAGE.
     */
    public void _jspService(HttpServletRequest request,
                            HttpServletResponse response) throws java.io.IOException,
            ServletException {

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
            response.setContentType("text/html");
            // Arguments are no error page URL, a session required, an 8192-character buffer and
            // autoflush. The page context must exist before out and the other implicit objects can
            // be read from it.
            pageContext = _jspxFactory.getPageContext(this, request, response,
                    null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

            out.write("<!--$Id$-->\n\n\n\n\n");
            String url = null;
            // The request attribute "url" becomes the table's requestURI below, which display tag
            // uses as the base for its sort links.
            url = (String) request.getAttribute("url");

            out.write('\n');
            String name = null;
            // The same parameter is read again inside the name column to build each row's details
            // link.
            name = request.getParameter("name");

            out.write("\n\n<form action=\"/hpraid_diskgroups.do?method=diskGroupPage&name=");
            // Only HTML-escaped, so the value enters the form action without URL encoding.
            out.print(escapeHtml(name));
            out
                    .write("&update=disk_group\" method=\"post\">\n<table width=\"100%\" class=\"table\" cellpadding=\"0\" cellspacing=\"0\">\n<tr>\n    ");
            // When no "message" attribute is set, the first table row stays empty: only its tr
            // tags are written.
            String devicemsg = (String) request.getAttribute("message");
            if (devicemsg != null) {

                out
                        .write("\n\n       <td align=\"right\" colspan=\"1\" class=\"messageBox\">\n\t<table width=\"100%\" class=\"table\"><tr>\n\t");

                // Case-insensitive substring test. "Update Unsuccessful" gets the error icon,
                // while any other text, such as "Update Successful", gets the success icon.
                if (devicemsg.toLowerCase().indexOf("unsuccessful") != -1) {

                    out
                            .write("\n<td width=\"10\"><img src=\"/webclient/common/images/error.gif\"></td>   \n");

                } else {

                    out
                            .write("\n<td width=\"10\"><img src=\"/webclient/common/images/success.gif\"></td>   \n\t");

                }

                out.write("\n         <td colspan=\"10\">");
                out.print(escapeHtml(devicemsg));
                out.write("</td>\n\t  </tr></table>\n\t </td>\t\t\t   \n      ");
            }

            out
                    .write("\n</tr>\n<tr> \n   <td align=\"right\">\n\t<input name=\"update\" type=\"submit\" class=\"button\" value=\"Update\" title=\"Fetch Latest Information from Device\" />\n   </td>\n</tr>\n\n<tr>\n\t<td class=\"bottomborder\">");
            // Writes the localized heading; the helper returns true only if the message tag asks
            // to skip the page.
            if (_jspx_meth_fmt_message_0(_jspx_page_context))
                return;
            out.write(" </td>\n</tr>\n<tr>\n<td>\n       \t");
            //  display:table
            TableTag _jspx_th_dt_table_0 = (TableTag) _jspx_tagPool_dt_table_name
                    .get(TableTag.class);
            _jspx_th_dt_table_0.setPageContext(_jspx_page_context);
            _jspx_th_dt_table_0.setParent(null);
            // The table finds its list under "diskGroupList". The uid exposes each row as the page
            // attribute "diskGroupProps" and its index as "diskGroupProps_rowNum". Display tag
            // counts defaultsort from 1, so 3 selects the third column in the body,
            // TOTAL_CAPACITY.
            _jspx_th_dt_table_0.setName(new String("diskGroupList"));
            _jspx_th_dt_table_0.setRequestURI(url);
            _jspx_th_dt_table_0.setUid("diskGroupProps");
            _jspx_th_dt_table_0.setDefaultsort(3);
            int _jspx_eval_dt_table_0 = _jspx_th_dt_table_0.doStartTag();
            // SKIP_BODY skips the body entirely. A result of 1 (EVAL_BODY_INCLUDE) writes the body
            // straight to out. Any other result buffers the body in a pushed BodyContent that the
            // table tag reads.
            if (_jspx_eval_dt_table_0 != Tag.SKIP_BODY) {
                Object diskGroupProps = null;
                java.lang.Integer diskGroupProps_rowNum = null;
                if (_jspx_eval_dt_table_0 != 1) {
                    out = _jspx_page_context.pushBody();
                    _jspx_th_dt_table_0.setBodyContent((BodyContent) out);
                    _jspx_th_dt_table_0.doInitBody();
                }
                // The row attributes are read once before the first pass and again after each
                // doAfterBody, because the table tag rebinds them for every row.
                diskGroupProps = (Object) _jspx_page_context
                        .findAttribute("diskGroupProps");
                diskGroupProps_rowNum = (java.lang.Integer) _jspx_page_context
                        .findAttribute("diskGroupProps_rowNum");
                // One pass per row. The setProperty and column tags run on every pass, and the
                // table gathers their settings and cells.
                do {
                    out.write('\n');
                    out.write('	');
                    if (_jspx_meth_basic_setProperty_0(_jspx_th_dt_table_0,
                            _jspx_page_context))
                        return;
                    out.write('\n');
                    out.write('	');
                    if (_jspx_meth_basic_setProperty_1(_jspx_th_dt_table_0,
                            _jspx_page_context))
                        return;
                    out
                            .write("\n       \t");
                    if (_jspx_meth_basic_setProperty_2(_jspx_th_dt_table_0,
                            _jspx_page_context))
                        return;
                    out
                            .write("\n       \t");
                    //  display:column
                    ColumnTag _jspx_th_dt_column_0 = (ColumnTag) _jspx_tagPool_dt_column_titleKey
                            .get(ColumnTag.class);
                    _jspx_th_dt_column_0.setPageContext(_jspx_page_context);
                    _jspx_th_dt_column_0.setParent(_jspx_th_dt_table_0);
                    _jspx_th_dt_column_0.setTitleKey("opstor.inventory.hp.raid.diskgroup.name");
                    int _jspx_eval_dt_column_0 = _jspx_th_dt_column_0.doStartTag();
                    if (_jspx_eval_dt_column_0 != Tag.SKIP_BODY) {
                        if (_jspx_eval_dt_column_0 != 1) {
                            out = _jspx_page_context.pushBody();
                            _jspx_th_dt_column_0.setBodyContent((BodyContent) out);
                            _jspx_th_dt_column_0.doInitBody();
                        }
                        do {
                            out.write('\n');
                            out.write('	');

                            // Each list element must be a Properties object. DISKGROUP_NAME goes
                            // into the link query, DISPLAYDISKGROUP_NAME is the link text, and
                            // OPER_STATE picks the icon.
                            Properties diskgroupProps = (Properties) diskGroupProps;
                            String diskgroupname = (String) diskgroupProps
                                    .getProperty("DISKGROUP_NAME");
                            String operstate = (String) diskgroupProps
                                    .getProperty("OPER_STATE");
                            // Same value as name above, read again from the request.
                            String moName = request.getParameter("name");
                            String diskgroupnameDisplay = (String) diskgroupProps
                                    .getProperty("DISPLAYDISKGROUP_NAME");

                            out.write('\n');
                            out.write('	');

                            // Exact text match ignoring case. "INITIALIZED - GOOD" gets the green
                            // icon, while "Initialized-Good" (no spaces) or any other state gets
                            // the red one. Both branches write the same link; only the image
                            // differs.
                            if (operstate
                                    .equalsIgnoreCase("Initialized - Good")) {

                                out
                                        .write("\n\t\t<img src=\"/webclient/inventory/images/volgrp_green.gif\" border=\"0\"><a href=\"/hpraid_diskgroupdetails.do?method=diskGroupDetailsPage&name=");
                                // Each value is escaped separately as it is placed inside the href
                                // attribute or the link text.
                                out.print(escapeHtml(moName));
                                out
                                        .write("&diskGroupName=");
                                out.print(escapeHtml(diskgroupname));
                                out.write('"');
                                out.write('>');
                                out.print(escapeHtml(diskgroupnameDisplay));
                                out.write("</a>\n\t");

                            } else {

                                out
                                        .write("\n\t\t<img src=\"/webclient/inventory/images/volgrp_red.gif\" border=\"0\"><a href=\"/hpraid_diskgroupdetails.do?method=diskGroupDetailsPage&name=");
                                out.print(escapeHtml(moName));
                                out
                                        .write("&diskGroupName=");
                                out.print(escapeHtml(diskgroupname));
                                out.write('"');
                                out.write('>');
                                out.print(escapeHtml(diskgroupnameDisplay));
                                out.write("</a>\n\t");

                            }

                            out.write('	');
                            out.write('\n');
                            out.write('	');
                            // EVAL_BODY_AGAIN would render the cell body again; any other result
                            // ends the column body after one pass.
                            int evalDoAfterBody = _jspx_th_dt_column_0
                                    .doAfterBody();
                            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                                break;
                        } while (true);
                        // Must mirror the pushBody above so out points back at the table's writer
                        // before the next column writes.
                        if (_jspx_eval_dt_column_0 != 1)
                            out = _jspx_page_context.popBody();
                    }
                    // Handing the handler to reuse only after doEndTag keeps a pooled ColumnTag
                    // from being reset while it is still in use.
                    if (_jspx_th_dt_column_0.doEndTag() == Tag.SKIP_PAGE)
                        return;
                    _jspx_tagPool_dt_column_titleKey.reuse(_jspx_th_dt_column_0);
                    out
                            .write("\n       \t");
                    // The remaining three columns have no body; each shows its row property
                    // directly and is sortable.
                    if (_jspx_meth_dt_column_0(_jspx_th_dt_table_0,
                            _jspx_page_context))
                        return;
                    out
                            .write("\n       \t");
                    if (_jspx_meth_dt_column_1(_jspx_th_dt_table_0,
                            _jspx_page_context))
                        return;
                    out
                            .write("\n       \t");
                    if (_jspx_meth_dt_column_2(_jspx_th_dt_table_0,
                            _jspx_page_context))
                        return;
                    out
                            .write("\n       \t");
                    // Advances the table to its next row. EVAL_BODY_AGAIN repeats the loop; any
                    // other result ends it.
                    int evalDoAfterBody = _jspx_th_dt_table_0.doAfterBody();
                    diskGroupProps = (Object) _jspx_page_context
                            .findAttribute("diskGroupProps");
                    diskGroupProps_rowNum = (java.lang.Integer) _jspx_page_context
                            .findAttribute("diskGroupProps_rowNum");
                    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                // Restores the page writer so the closing markup below goes to the response, not
                // into the table's buffer.
                if (_jspx_eval_dt_table_0 != 1) {
                    out = _jspx_page_context.popBody();
                }
            }
            if (_jspx_th_dt_table_0.doEndTag() == Tag.SKIP_PAGE)
                return;
            _jspx_tagPool_dt_table_name.reuse(_jspx_th_dt_table_0);
            out
                    .write("\n</td>\n</tr>\n</table>\n</form>\n");

        } catch (Throwable t) {
            // SkipPageException means a tag stopped the page on purpose, so it is silently
            // dropped. For anything else, unflushed output is discarded and the throwable is
            // passed to handlePageException. Output already flushed by autoflush past 8192
            // characters has already been sent.
            if (!(t instanceof SkipPageException)) {
                out = _jspx_out;
                if (out != null && out.getBufferSize() != 0)
                    out.clearBuffer();
                if (_jspx_page_context != null)
                    _jspx_page_context.handlePageException(t);
            }
        } finally {
            // Runs on every exit path, including the early SKIP_PAGE returns, so the page context
            // is always released.
            if (_jspxFactory != null)
                _jspxFactory.releasePageContext(_jspx_page_context);
        }
    }

    /**
     * The message tag has no body, so only doStartTag and doEndTag run, with no body push.
     */
    private boolean _jspx_meth_fmt_message_0(PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_0 = (MessageTag) _jspx_tagPool_fmt_message_key
                .get(MessageTag.class);
        _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_0.setParent(null);
        _jspx_th_fmt_message_0.setKey("opstor.inventory.rhs.diskgroupinfo");
        int _jspx_eval_fmt_message_0 = _jspx_th_fmt_message_0.doStartTag();
        if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_0);
        return false;
    }

    /**
     * Sets display tag's basic.empty.showtable to "true", so the table and its headers are still
     * drawn when the list is empty.
     */
    private boolean _jspx_meth_basic_setProperty_0(JspTag _jspx_th_dt_table_0,
                                                   PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  display:setProperty
        SetPropertyTag _jspx_th_basic_setProperty_0 = (SetPropertyTag) _jspx_tagPool_basic_setProperty_value_name
                .get(SetPropertyTag.class);
        _jspx_th_basic_setProperty_0.setPageContext(_jspx_page_context);
        _jspx_th_basic_setProperty_0
                .setParent((Tag) _jspx_th_dt_table_0);
        _jspx_th_basic_setProperty_0.setName("basic.empty.showtable");
        _jspx_th_basic_setProperty_0.setValue("true");
        int _jspx_eval_basic_setProperty_0 = _jspx_th_basic_setProperty_0
                .doStartTag();
        if (_jspx_th_basic_setProperty_0.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_basic_setProperty_value_name
                .reuse(_jspx_th_basic_setProperty_0);
        return false;
    }

    /**
     * The tag's body becomes the value of basic.msg.empty_list_row, the row display tag shows for
     * an empty list. This handler comes from the name-only pool because the value comes from the
     * body, not from an attribute.
     */
    private boolean _jspx_meth_basic_setProperty_1(JspTag _jspx_th_dt_table_0,
                                                   PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  display:setProperty
        SetPropertyTag _jspx_th_basic_setProperty_1 = (SetPropertyTag) _jspx_tagPool_basic_setProperty_name
                .get(SetPropertyTag.class);
        _jspx_th_basic_setProperty_1.setPageContext(_jspx_page_context);
        _jspx_th_basic_setProperty_1
                .setParent((Tag) _jspx_th_dt_table_0);
        _jspx_th_basic_setProperty_1.setName("basic.msg.empty_list_row");
        int _jspx_eval_basic_setProperty_1 = _jspx_th_basic_setProperty_1
                .doStartTag();
        if (_jspx_eval_basic_setProperty_1 != Tag.SKIP_BODY) {
            // Buffering captures the markup as the property value instead of writing it to the
            // page.
            if (_jspx_eval_basic_setProperty_1 != 1) {
                out = _jspx_page_context.pushBody();
                _jspx_th_basic_setProperty_1.setBodyContent((BodyContent) out);
                _jspx_th_basic_setProperty_1.doInitBody();
            }
            do {
                // Display tag replaces the {0} placeholder with the column count, so the error
                // cell spans the whole table.
                out.write("\n                 <tr class=\"empty\"><td colspan=\"{0}\">\n\t\t\t<table width=\"100%\" class=\"messagebox\">\n\t\t\t\t<tr>\n\t\t\t\t\t<td width=\"5%\"><img src=\"/webclient/common/images/error.gif\"></td>\n\t\t\t\t\t<td>");
                // A true result here propagates up as true, so _jspService also stops.
                if (_jspx_meth_fmt_message_1(_jspx_th_basic_setProperty_1,
                        _jspx_page_context))
                    return true;
                out.write("</td>\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n\t</tr>\n\t");
                int evalDoAfterBody = _jspx_th_basic_setProperty_1.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_basic_setProperty_1 != 1)
                out = _jspx_page_context.popBody();
        }
        if (_jspx_th_basic_setProperty_1.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_basic_setProperty_name
                .reuse(_jspx_th_basic_setProperty_1);
        return false;
    }

    /**
     * Its parent is the setProperty tag, so the message text lands inside that tag's buffered
     * body, between the td tags written around the call.
     */
    private boolean _jspx_meth_fmt_message_1(JspTag _jspx_th_basic_setProperty_1,
                                             PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_1 = (MessageTag) _jspx_tagPool_fmt_message_key
                .get(MessageTag.class);
        _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_1.setParent((Tag) _jspx_th_basic_setProperty_1);
        _jspx_th_fmt_message_1
                .setKey("opstor.inventory.raid.diskgroups.emptymessage");
        int _jspx_eval_fmt_message_1 = _jspx_th_fmt_message_1.doStartTag();
        if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_1);
        return false;
    }

    /**
     * Shares the name-and-value pool with _jspx_meth_basic_setProperty_0. Each handler is returned
     * by reuse before the next one is taken.
     */
    private boolean _jspx_meth_basic_setProperty_2(JspTag _jspx_th_dt_table_0,
                                                   PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  display:setProperty
        SetPropertyTag _jspx_th_basic_setProperty_2 = (SetPropertyTag) _jspx_tagPool_basic_setProperty_value_name
                .get(SetPropertyTag.class);
        _jspx_th_basic_setProperty_2.setPageContext(_jspx_page_context);
        _jspx_th_basic_setProperty_2
                .setParent((Tag) _jspx_th_dt_table_0);
        // Sets display tag's css.table property to the class name "displaytable_th".
        _jspx_th_basic_setProperty_2.setName("css.table");
        _jspx_th_basic_setProperty_2.setValue("displaytable_th");
        int _jspx_eval_basic_setProperty_2 = _jspx_th_basic_setProperty_2
                .doStartTag();
        if (_jspx_th_basic_setProperty_2.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_basic_setProperty_value_name
                .reuse(_jspx_th_basic_setProperty_2);
        return false;
    }

    /**
     * Shows OPER_STATE as plain text and makes it sortable, while the name column uses the same
     * value only to choose its icon.
     */
    private boolean _jspx_meth_dt_column_0(JspTag _jspx_th_dt_table_0,
                                           PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  display:column
        ColumnTag _jspx_th_dt_column_1 = (ColumnTag) _jspx_tagPool_dt_column_sortable_property
                .get(ColumnTag.class);
        _jspx_th_dt_column_1.setPageContext(_jspx_page_context);
        _jspx_th_dt_column_1.setParent((Tag) _jspx_th_dt_table_0);
        _jspx_th_dt_column_1.setTitleKey("opstor.inventory.hp.raid.diskgroup.operationalstate");
        _jspx_th_dt_column_1.setProperty("OPER_STATE");
        _jspx_th_dt_column_1.setSortable(true);
        int _jspx_eval_dt_column_1 = _jspx_th_dt_column_1.doStartTag();
        if (_jspx_th_dt_column_1.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_dt_column_sortable_property
                .reuse(_jspx_th_dt_column_1);
        return false;
    }

    /**
     * Same pattern as the state column, with TOTAL_CAPACITY as the property. This column is the
     * default sort because it is third in the table body.
     */
    private boolean _jspx_meth_dt_column_1(JspTag _jspx_th_dt_table_0,
                                           PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  display:column
        ColumnTag _jspx_th_dt_column_2 = (ColumnTag) _jspx_tagPool_dt_column_sortable_property
                .get(ColumnTag.class);
        _jspx_th_dt_column_2.setPageContext(_jspx_page_context);
        _jspx_th_dt_column_2.setParent((Tag) _jspx_th_dt_table_0);
        _jspx_th_dt_column_2.setTitleKey("opstor.inventory.hp.raid.diskgroup.totalcapacity");
        _jspx_th_dt_column_2.setProperty("TOTAL_CAPACITY");
        _jspx_th_dt_column_2.setSortable(true);
        int _jspx_eval_dt_column_2 = _jspx_th_dt_column_2.doStartTag();
        if (_jspx_th_dt_column_2.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_dt_column_sortable_property
                .reuse(_jspx_th_dt_column_2);
        return false;
    }

    /**
     * Same pattern again for OCCUPANCY, the last column. Its handler also comes from the
     * sortable-property pool, which all three plain columns share.
     */
    private boolean _jspx_meth_dt_column_2(JspTag _jspx_th_dt_table_0,
                                           PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  display:column
        ColumnTag _jspx_th_dt_column_3 = (ColumnTag) _jspx_tagPool_dt_column_sortable_property
                .get(ColumnTag.class);
        _jspx_th_dt_column_3.setPageContext(_jspx_page_context);
        _jspx_th_dt_column_3.setParent((Tag) _jspx_th_dt_table_0);
        _jspx_th_dt_column_3.setTitleKey("opstor.inventory.hp.raid.diskgroup.occupancy");
        _jspx_th_dt_column_3.setProperty("OCCUPANCY");
        _jspx_th_dt_column_3.setSortable(true);
        int _jspx_eval_dt_column_3 = _jspx_th_dt_column_3.doStartTag();
        if (_jspx_th_dt_column_3.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_dt_column_sortable_property
                .reuse(_jspx_th_dt_column_3);
        return false;
    }
}
