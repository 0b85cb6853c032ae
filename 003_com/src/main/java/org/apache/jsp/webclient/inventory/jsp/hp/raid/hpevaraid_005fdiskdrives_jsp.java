/*
 * Renders an HTML page that lists the disk drives of one managed object, with a form that posts
 * back to refresh the data, an optional status message box and a sortable display-tag table with
 * one row per drive. _jspInit fills six tag handler pools. _jspService and the private helper
 * methods take tag handlers from those pools and hand them back with reuse, and _jspDestroy
 * releases the pools. Input arrives through the "url" and "message" request attributes, the "name"
 * request parameter, and the list named "diskDrivesList" that the table tag looks up. Each helper
 * runs one tag and returns true when that tag asks to skip the rest of the page, and the caller
 * then returns at once.
 */
package org.apache.jsp.webclient.inventory.jsp.hp.raid;

import java.util.Properties;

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

/**
 * As an HttpJspBase subclass, the container calls _jspInit once, then _jspService for each
 * request, then _jspDestroy, so the pools below exist for the whole life of request handling.
 */
public final class hpevaraid_005fdiskdrives_jsp
        extends org.apache.jasper.runtime.HttpJspBase
        implements org.apache.jasper.runtime.JspSourceDependent {

    /*
        This is the page listing the disk drives of an HP EVA RAID
    */


    private static java.util.Vector _jspx_dependants;

    /**
     * Nothing in this class assigns _jspx_dependants, so the list returned here stays null.
     */
    public java.util.List getDependants() {
        return _jspx_dependants;
    }

    /**
     * Each pool holds handlers for one tag used with one fixed set of attributes, so pools are not
     * interchangeable: a handler must go back to the same pool it came from.
     */
    private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody;
    /**
     * Serves the single table tag of the page, which is taken once per request.
     */
    private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fdisplaytag_005ftable_0026_005fuid_005fstyleId_005fstyleClass_005fsummary_005fsort_005fpagesize_005fpartialList_005fname_005frequestURI_005fexport_005fdefaultsort_005fclass;
    /**
     * Shared by the two setProperty tags that give both a name and a value attribute (properties 0
     * and 2).
     */
    private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fdisplaytag_005fsetProperty_0026_005fvalue_005fname_005fnobody;
    /**
     * Serves only setProperty 1, whose value comes from its tag body rather than from an
     * attribute.
     */
    private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fdisplaytag_005fsetProperty_0026_005fname_005fnobody;
    /**
     * Serves only the first column, which builds its cell from custom body markup instead of a
     * property.
     */
    private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fdisplaytag_005fcolumn_0026_005ftitleKey_005fsortable_005fnobody;
    /**
     * Serves columns 1 to 4, each of which shows one named property of the row object.
     */
    private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fdisplaytag_005fcolumn_0026_005ftitleKey_005fproperty_005fsortable_005fnobody;

    /**
     * Runs once before any request, so every pool field is non-null by the time _jspService uses
     * it.
     */
    public void _jspInit() {
        _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _005fjspx_005ftagPool_005fdisplaytag_005ftable_0026_005fuid_005fstyleId_005fstyleClass_005fsummary_005fsort_005fpagesize_005fpartialList_005fname_005frequestURI_005fexport_005fdefaultsort_005fclass = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _005fjspx_005ftagPool_005fdisplaytag_005fsetProperty_0026_005fvalue_005fname_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _005fjspx_005ftagPool_005fdisplaytag_005fsetProperty_0026_005fname_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _005fjspx_005ftagPool_005fdisplaytag_005fcolumn_0026_005ftitleKey_005fsortable_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _005fjspx_005ftagPool_005fdisplaytag_005fcolumn_0026_005ftitleKey_005fproperty_005fsortable_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    /**
     * Frees the pooled handlers; after this the pools must not be used, so no request may still be
     * in flight.
     */
    public void _jspDestroy() {
        _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.release();
        _005fjspx_005ftagPool_005fdisplaytag_005ftable_0026_005fuid_005fstyleId_005fstyleClass_005fsummary_005fsort_005fpagesize_005fpartialList_005fname_005frequestURI_005fexport_005fdefaultsort_005fclass.release();
        _005fjspx_005ftagPool_005fdisplaytag_005fsetProperty_0026_005fvalue_005fname_005fnobody.release();
        _005fjspx_005ftagPool_005fdisplaytag_005fsetProperty_0026_005fname_005fnobody.release();
        _005fjspx_005ftagPool_005fdisplaytag_005fcolumn_0026_005ftitleKey_005fsortable_005fnobody.release();
        _005fjspx_005ftagPool_005fdisplaytag_005fcolumn_0026_005ftitleKey_005fproperty_005fsortable_005fnobody.release();
    }

    // Escapes HTML special characters so request values can be printed into markup safely.
    private static String escapeHtml(String value) {
        // A null input gives null back, and JspWriter.print then writes the text "null"; for
        // example, a missing name parameter ends up as "name=null" in the links.
        if (value == null) {
            return null;
        }
        // The builder starts at the input length and grows as entities are added. For example,
        // "a<b" (3 characters) becomes "a&lt;b" (6 characters).
        StringBuilder escaped = new StringBuilder(value.length());
        // Works one char at a time, so surrogate pairs and other non-ASCII characters match no
        // case and pass through unchanged.
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // Only these five characters are replaced; "&" has its own case so an existing entity
            // such as "&lt;" becomes "&amp;lt;" and is shown literally.
            switch (c) {
                case '&': escaped.append("&amp;"); break;
                case '<': escaped.append("&lt;"); break;
                case '>': escaped.append("&gt;"); break;
                case '"': escaped.append("&quot;"); break;
                // The apostrophe is written as a numeric entity because &apos; is not defined in
                // HTML 4.
                case '\'': escaped.append("&#39;"); break;
                default: escaped.append(c);
            }
        }
        // The output never contains a raw <, >, " or ', so it can go both into element text and
        // into a double-quoted attribute.
        return escaped.toString();
    }

    /**
     * Sets up the page context, writes the form and message box, then drives the table tag through
     * one loop pass per drive row, and always releases the page context at the end.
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
        PageContext _jspx_page_context = null;


        try {
            // The page context is created with session support, an 8192-character buffer and
            // auto-flush on, with no error page URL.
            _jspxFactory = JspFactory.getDefaultFactory();
            // The content type is set before the writer is obtained, because the writer takes its
            // encoding from the response at that point.
            response.setContentType("text/html");
            pageContext = _jspxFactory.getPageContext(this, request, response,
                    null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            // _jspx_out keeps the top-level writer, because out is replaced by pushBody inside tag
            // bodies and the catch block needs the original.
            _jspx_out = out;

            out.write("<!--$Id$-->\n\n\n\n\n");

        // This value becomes the table's request URI, the base for the sort and paging links the
        // table writes.
        String url = (String) request.getAttribute("url");

            out.write('\n');

	    // The same "name" parameter is read again for every row as moName, so the form action and
	    // every row link carry the same object name.
	    String parentName = request.getParameter("name");

            // The form posts back with method, name and update=disk in the query string. The name
            // is HTML-escaped only, not URL-encoded: "a<b" is written as "a&lt;b", which the
            // browser reads back as "a<b" inside the attribute.
            out.write("\n\n<form action=\"/hpraid_diskdrives.do?method=diskDrivesPage&name=");
            out.print(escapeHtml(parentName));
            out.write("&update=disk\" method=\"post\">\n<table width=\"100%\" class=\"table\" cellpadding=\"0\" cellspacing=\"0\">\n<tr>\n    ");
 // The message cell appears only when a "message" request attribute is present; otherwise this
 // table row stays empty.
 String message = (String)request.getAttribute("message");
            if(message != null) {
            out.write("\n\n       <td align=\"right\" colspan=\"1\" class=\"messageBox\">\n\t<table width=\"100%\" class=\"table\"><tr>\n\t");
                  // The icon is picked by a case-insensitive substring test: "Update Unsuccessful"
                  // gets error.gif, while "Update completed" gets success.gif.
                  if(message.toLowerCase().indexOf("unsuccessful") != -1) {
                            out.write("\n<td width=\"10\"><img src=\"/webclient/common/images/error.gif\"></td>   \n");
} else {
                            out.write("\n<td width=\"10\"><img src=\"/webclient/common/images/success.gif\"></td>   \n\t");
}
            out.write("\n         <td colspan=\"10\">");
          out.print(message);
            out.write("</td>\n\t  </tr></table>\n\t </td>\t\t\t   \n      ");
}
            // The Update button submits the form above, which repeats the request with update=disk
            // and so refreshes the data from the device.
            out.write("\n</tr>\n<tr> \n   <td align=\"right\">\n\t<input name=\"update\" type=\"submit\" class=\"button\" value=\"Update\" title=\"Fetch Latest Information from Device\" />\n   </td>\n</tr>\n\n<tr>\n\t<td class=\"bottomborder\">");
 // Writes the localized section heading; a true result means the message tag asked to skip the
 // page, so nothing more is written.
 if (_jspx_meth_fmt_message_0(_jspx_page_context))
                return;
            out.write(" </td>\n</tr>\n<tr>\n<td>\n      \t");
          // display:table
            org.displaytag.tags.TableTag _jspx_th_displaytag_table_0 = (org.displaytag.tags.TableTag) _005fjspx_005ftagPool_005fdisplaytag_005ftable_0026_005fuid_005fstyleId_005fstyleClass_005fsummary_005fsort_005fpagesize_005fpartialList_005fname_005frequestURI_005fexport_005fdefaultsort_005fclass
                    .get(org.displaytag.tags.TableTag.class);
            // The table is a top-level tag, so its parent is null; the columns below name it as
            // their parent so they can attach themselves to it.
            _jspx_th_displaytag_table_0.setPageContext(_jspx_page_context);
            _jspx_th_displaytag_table_0.setParent(null);
            // The table looks up the drive list by this name; uid "diskdriveProps" is the
            // attribute under which each row's object is exposed during the loop.
            _jspx_th_displaytag_table_0.setName(new String("diskDrivesList"));
            _jspx_th_displaytag_table_0.setRequestURI(url);
            _jspx_th_displaytag_table_0.setUid("diskdriveProps");
            // Display tag counts columns from 1, so 4 makes the capacity column (the fourth column
            // tag below) the default sort.
            _jspx_th_displaytag_table_0.setDefaultsort(4);
            int _jspx_eval_displaytag_table_0 = _jspx_th_displaytag_table_0.doStartTag();
            // SKIP_BODY skips the row loop entirely; any other start result runs the body at least
            // once.
            if (_jspx_eval_displaytag_table_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                java.lang.Object diskdriveProps = null;
                java.lang.Integer diskdriveProps_rowNum = null;
                // When the tag wants a buffered body, output is redirected into a BodyContent; the
                // matching popBody after the loop must mirror this test.
                if (_jspx_eval_displaytag_table_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.pushBody();
                    _jspx_th_displaytag_table_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                    _jspx_th_displaytag_table_0.doInitBody();
                }
                // The current row object is read before the first pass, because the table
                // publishes it during doStartTag.
                diskdriveProps = (java.lang.Object) _jspx_page_context.findAttribute("diskdriveProps");
                diskdriveProps_rowNum = (java.lang.Integer) _jspx_page_context.findAttribute("diskdriveProps_rowNum");
                // Each pass handles one row: the property and column tags inside run again for
                // every row, and doAfterBody decides whether another pass follows.
                do {
                    out.write('\n');
                    out.write('\t');
                    // The three setProperty tags run on every pass; each returns true only on
                    // SKIP_PAGE, and the page then stops.
                    if (_jspx_meth_displaytag_setProperty_0(_jspx_th_displaytag_table_0, _jspx_page_context))
                        return;
                    out.write('\n');
                    out.write('\t');
                    if (_jspx_meth_displaytag_setProperty_1(_jspx_th_displaytag_table_0, _jspx_page_context))
                        return;
                    out.write("\n        ");
                    if (_jspx_meth_displaytag_setProperty_2(_jspx_th_displaytag_table_0, _jspx_page_context))
                        return;
                    out.write("\n        ");
                    // display:column
                    org.displaytag.tags.ColumnTag _jspx_th_displaytag_column_0 = (org.displaytag.tags.ColumnTag) _005fjspx_005ftagPool_005fdisplaytag_005fcolumn_0026_005ftitleKey_005fsortable_005fnobody
                            .get(org.displaytag.tags.ColumnTag.class);
                    // Unlike columns 1 to 4, this column has no property; its cell content is the
                    // markup written in its body.
                    _jspx_th_displaytag_column_0.setPageContext(_jspx_page_context);
                    _jspx_th_displaytag_column_0.setParent(_jspx_th_displaytag_table_0);
                    _jspx_th_displaytag_column_0.setTitleKey("opstor.inventory.hp.raid.diskdrive.name");
                    _jspx_th_displaytag_column_0.setSortable(true);
                    int _jspx_eval_displaytag_column_0 = _jspx_th_displaytag_column_0.doStartTag();
                    if (_jspx_eval_displaytag_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                        if (_jspx_eval_displaytag_column_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
                            out = _jspx_page_context.pushBody();
                            _jspx_th_displaytag_column_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                            _jspx_th_displaytag_column_0.doInitBody();
                        }
                        do {
                            out.write('\n');
                            out.write('\t');

                    // Each list element must be a Properties object: any other type throws
                    // ClassCastException here, which the catch block passes to
                    // handlePageException.
                    Properties diskdriveProp = (Properties) diskdriveProps;
                    String diskName = diskdriveProp.getProperty("DISK_IDENTIFIER");
                    // DISK_STATE must be present, because diskstate is dereferenced by the state
                    // test below.
                    String diskstate = diskdriveProp.getProperty("DISK_STATE");
                    String moName = request.getParameter("name");
                    String displayDiskName = diskdriveProp.getProperty("DISPLAYDISK_NAME");

                            out.write('\t');
                            out.write('\n');
                            out.write('\t');
    // The state picks only the icon, compared ignoring case: "normal" gives green, "faulty" red
    // and "empty" gray. The link markup is the same in every branch.
    if(diskstate.equalsIgnoreCase("normal")){    
                            // The link passes the object name and the drive's DISK_IDENTIFIER to
                            // the details page and shows DISPLAYDISK_NAME as its text, each value
                            // HTML-escaped.
                            out.write("\n\t    <img src=\"/webclient/inventory/images/diskdrive_green.gif\" border=\"0\">\n\t    <a href=\"/hpraid_diskdrivedetails.do?method=diskDriveDetailsPage&name=");
out.print(escapeHtml(moName));
                            out.write("&diskId=");
out.print(escapeHtml(diskName));
                            out.write('"');
                            out.write('>');
out.print(escapeHtml(displayDiskName));
                            out.write("</a>\n\t");
} else if(diskstate.equalsIgnoreCase("faulty")){
                            out.write("\n\t    <img src=\"/webclient/inventory/images/diskdrive_red.gif\" border=\"0\">\n\t    <a href=\"/hpraid_diskdrivedetails.do?method=diskDriveDetailsPage&name=");
out.print(escapeHtml(moName));
                            out.write("&diskId=");
out.print(escapeHtml(diskName));
                            out.write('"');
                            out.write('>');
out.print(escapeHtml(displayDiskName));
                            out.write("</a>\n\t");
} else if (diskstate.equalsIgnoreCase("empty")){
                            out.write("\n\t    <img src=\"/webclient/inventory/images/diskdrive_gray.gif\" border=\"0\">\n\t    <a href=\"/hpraid_diskdrivedetails.do?method=diskDriveDetailsPage&name=");
out.print(escapeHtml(moName));
                            out.write("&diskId=");
out.print(escapeHtml(diskName));
                            out.write('"');
                            out.write('>');
out.print(escapeHtml(displayDiskName));
                            out.write("</a>\n\t");
 } else {
                            // Any other state value, including an empty string, falls through to
                            // the orange icon.
                            out.write("\n\t    <img src=\"/webclient/inventory/images/diskdrive_orange.gif\" border=\"0\">\n\t   <a href=\"/hpraid_diskdrivedetails.do?method=diskDriveDetailsPage&name=");
out.print(escapeHtml(moName));
                            out.write("&diskId=");
out.print(escapeHtml(diskName));
                            out.write('"');
                            out.write('>');
out.print(escapeHtml(displayDiskName));
                            out.write("</a>\n\t");
}	     
                            out.write('\n');
                            out.write('\t');
                            // The column body repeats only while doAfterBody returns
                            // EVAL_BODY_AGAIN; any other value ends it after one pass.
                            int evalDoAfterBody = _jspx_th_displaytag_column_0.doAfterBody();
                            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                break;
                        } while (true);
                        // Popping restores out to the enclosing writer; without it the rest of the
                        // row would be written into the column's BodyContent.
                        if (_jspx_eval_displaytag_column_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE)
                            out = _jspx_page_context.popBody();
                    }
                    // On SKIP_PAGE the method returns at once, and this handler is not put back
                    // into its pool.
                    if (_jspx_th_displaytag_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                        return;
                    // The handler goes back to the pool it came from, so the next row or the next
                    // request can take it again.
                    _005fjspx_005ftagPool_005fdisplaytag_005fcolumn_0026_005ftitleKey_005fsortable_005fnobody
                            .reuse(_jspx_th_displaytag_column_0);
                    out.write('\n');
                    out.write('\t');
                    // Columns 1 to 4 take their cell values from the row object by property name,
                    // and each is sortable.
                    if (_jspx_meth_displaytag_column_1(_jspx_th_displaytag_table_0, _jspx_page_context))
                        return;
                    out.write("\n        ");
                    if (_jspx_meth_displaytag_column_2(_jspx_th_displaytag_table_0, _jspx_page_context))
                        return;
                    out.write("\n        ");
                    if (_jspx_meth_displaytag_column_3(_jspx_th_displaytag_table_0, _jspx_page_context))
                        return;
                    out.write("\n        ");
                    if (_jspx_meth_displaytag_column_4(_jspx_th_displaytag_table_0, _jspx_page_context))
                        return;
                    out.write("\n        ");
                    // After doAfterBody the table has moved to the next row, so the row attributes
                    // are read again before the next pass.
                    int evalDoAfterBody = _jspx_th_displaytag_table_0.doAfterBody();
                    diskdriveProps = (java.lang.Object) _jspx_page_context.findAttribute("diskdriveProps");
                    diskdriveProps_rowNum = (java.lang.Integer) _jspx_page_context.findAttribute("diskdriveProps_rowNum");
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                // Mirrors the pushBody test above, so out is the page writer again before the end
                // tag runs.
                if (_jspx_eval_displaytag_table_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                    out = _jspx_page_context.popBody();
            }
            if (_jspx_th_displaytag_table_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return;
            _005fjspx_005ftagPool_005fdisplaytag_005ftable_0026_005fuid_005fstyleId_005fstyleClass_005fsummary_005fsort_005fpagesize_005fpartialList_005fname_005frequestURI_005fexport_005fdefaultsort_005fclass
                    .reuse(_jspx_th_displaytag_table_0);
            // Closes the cell, row, layout table and form opened before the display table.
            out.write("\n\t</td>\n\t</tr>\n</table>\n</form>\n");
        } catch (Throwable t) {
            // SkipPageException just ends the page quietly; any other throwable has its buffered
            // output discarded and is then passed to the page context.
            if (!(t instanceof SkipPageException)) {
                // out may still point at a pushed BodyContent, so the top-level writer is restored
                // before its buffer is cleared.
                out = _jspx_out;
                if (out != null && out.getBufferSize() != 0)
                    out.clearBuffer();
                if (_jspx_page_context != null)
                    _jspx_page_context.handlePageException(t);
            }
        } finally {
            // Runs on every exit, including the early returns on SKIP_PAGE, so the page context
            // goes back to the factory each time.
            if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
        }
    }

    /**
     * Writes one localized message with no body; it returns true only when the tag asks to skip
     * the page, and in that case the handler is not reused.
     */
    private boolean _jspx_meth_fmt_message_0(PageContext _jspx_page_context)
            throws Throwable {
        // The returned writer is not used: the tag writes through the page context's current
        // writer itself.
        _jspx_page_context.getOut();
        //  fmt:message
        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_0 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody
                .get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_0.setParent(null);
        // The key is resolved in the localization bundle in effect for this page.
        _jspx_th_fmt_message_0.setKey("opstor.inventory.rhs.diskdriveinfo");
        _jspx_th_fmt_message_0.doStartTag();
        if (_jspx_th_fmt_message_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return true;
        _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody
                .reuse(_jspx_th_fmt_message_0);
        return false;
    }

    /**
     * Sets a fixed table option; the name and value make display tag still draw the table when the
     * drive list is empty.
     */
    private boolean _jspx_meth_displaytag_setProperty_0(JspTag _jspx_th_displaytag_table_0, PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        //  display:setProperty
        org.displaytag.tags.SetPropertyTag _jspx_th_displaytag_setProperty_0 = (org.displaytag.tags.SetPropertyTag) _005fjspx_005ftagPool_005fdisplaytag_005fsetProperty_0026_005fvalue_005fname_005fnobody
                .get(org.displaytag.tags.SetPropertyTag.class);
        _jspx_th_displaytag_setProperty_0.setPageContext(_jspx_page_context);
        _jspx_th_displaytag_setProperty_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_displaytag_table_0);
        _jspx_th_displaytag_setProperty_0.setName("basic.empty.showtable");
        _jspx_th_displaytag_setProperty_0.setValue("true");
        _jspx_th_displaytag_setProperty_0.doStartTag();
        if (_jspx_th_displaytag_setProperty_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return true;
        _005fjspx_005ftagPool_005fdisplaytag_005fsetProperty_0026_005fvalue_005fname_005fnobody
                .reuse(_jspx_th_displaytag_setProperty_0);
        return false;
    }

    /**
     * Sets the empty-list row markup from the tag body, so the whole HTML below becomes the
     * property value instead of page output.
     */
    private boolean _jspx_meth_displaytag_setProperty_1(JspTag _jspx_th_displaytag_table_0, PageContext _jspx_page_context)
            throws Throwable {
        // out is kept because pushBody replaces it, and the body text below must go into the tag's
        // BodyContent.
        JspWriter out = _jspx_page_context.getOut();
        //  display:setProperty
        org.displaytag.tags.SetPropertyTag _jspx_th_displaytag_setProperty_1 = (org.displaytag.tags.SetPropertyTag) _005fjspx_005ftagPool_005fdisplaytag_005fsetProperty_0026_005fname_005fnobody
                .get(org.displaytag.tags.SetPropertyTag.class);
        _jspx_th_displaytag_setProperty_1.setPageContext(_jspx_page_context);
        _jspx_th_displaytag_setProperty_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_displaytag_table_0);
        _jspx_th_displaytag_setProperty_1.setName("basic.msg.empty_list_row");
        int _jspx_eval_displaytag_setProperty_1 = _jspx_th_displaytag_setProperty_1.doStartTag();
        if (_jspx_eval_displaytag_setProperty_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_displaytag_setProperty_1 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_displaytag_setProperty_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                _jspx_th_displaytag_setProperty_1.doInitBody();
            }
            do {
                // Display tag fills {0} with the number of columns, so the message cell spans the
                // full table width.
                out.write("\n                    <tr class=\"empty\"><td colspan=\"{0}\">\n\t\t\t<table width=\"100%\" class=\"messagebox\">\n\t\t\t\t<tr>\n\t\t\t\t\t<td width=\"5%\"><img src=\"/webclient/common/images/error.gif\"></td>\n\t\t\t\t\t<td>");
                // The nested message is parented to this setProperty tag, so its localized text
                // lands inside the captured body.
                if (_jspx_meth_fmt_message_1(_jspx_th_displaytag_setProperty_1, _jspx_page_context))
                    return true;
                out.write("</td>\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n\t</tr>\n\t");
                int evalDoAfterBody = _jspx_th_displaytag_setProperty_1.doAfterBody();
                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            // Restores the writer the caller was using before doEndTag stores the captured body as
            // the property value.
            if (_jspx_eval_displaytag_setProperty_1 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
        }
        if (_jspx_th_displaytag_setProperty_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return true;
        _005fjspx_005ftagPool_005fdisplaytag_005fsetProperty_0026_005fname_005fnobody
                .reuse(_jspx_th_displaytag_setProperty_1);
        return false;
    }

    /**
     * Writes the empty-list text inside the body of setProperty 1; it is called only from there.
     */
    private boolean _jspx_meth_fmt_message_1(JspTag _jspx_th_displaytag_setProperty_1, PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_1 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody
                .get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_displaytag_setProperty_1);
        _jspx_th_fmt_message_1.setKey("opstor.inventory.diskdrivelist.emptymessage");
        _jspx_th_fmt_message_1.doStartTag();
        if (_jspx_th_fmt_message_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return true;
        _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody
                .reuse(_jspx_th_fmt_message_1);
        return false;
    }

    /**
     * Passes "displaytable_th" as the table's css.table setting; it runs on every row pass like
     * the other setProperty tags.
     */
    private boolean _jspx_meth_displaytag_setProperty_2(JspTag _jspx_th_displaytag_table_0, PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        //  display:setProperty
        org.displaytag.tags.SetPropertyTag _jspx_th_displaytag_setProperty_2 = (org.displaytag.tags.SetPropertyTag) _005fjspx_005ftagPool_005fdisplaytag_005fsetProperty_0026_005fvalue_005fname_005fnobody
                .get(org.displaytag.tags.SetPropertyTag.class);
        _jspx_th_displaytag_setProperty_2.setPageContext(_jspx_page_context);
        _jspx_th_displaytag_setProperty_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_displaytag_table_0);
        _jspx_th_displaytag_setProperty_2.setName("css.table");
        _jspx_th_displaytag_setProperty_2.setValue("displaytable_th");
        _jspx_th_displaytag_setProperty_2.doStartTag();
        if (_jspx_th_displaytag_setProperty_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return true;
        _005fjspx_005ftagPool_005fdisplaytag_005fsetProperty_0026_005fvalue_005fname_005fnobody
                .reuse(_jspx_th_displaytag_setProperty_2);
        return false;
    }

    /**
     * Shows each row's DISK_STATE value in a sortable column; this cell holds the raw state text,
     * while the first column only shows it as an icon colour.
     */
    private boolean _jspx_meth_displaytag_column_1(JspTag _jspx_th_displaytag_table_0, PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        //  display:column
        org.displaytag.tags.ColumnTag _jspx_th_displaytag_column_1 = (org.displaytag.tags.ColumnTag) _005fjspx_005ftagPool_005fdisplaytag_005fcolumn_0026_005ftitleKey_005fproperty_005fsortable_005fnobody
                .get(org.displaytag.tags.ColumnTag.class);
        _jspx_th_displaytag_column_1.setPageContext(_jspx_page_context);
        _jspx_th_displaytag_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_displaytag_table_0);
        _jspx_th_displaytag_column_1.setTitleKey("opstor.inventory.hp.raid.diskdrive.state");
        _jspx_th_displaytag_column_1.setProperty("DISK_STATE");
        _jspx_th_displaytag_column_1.setSortable(true);
        _jspx_th_displaytag_column_1.doStartTag();
        if (_jspx_th_displaytag_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return true;
        _005fjspx_005ftagPool_005fdisplaytag_005fcolumn_0026_005ftitleKey_005fproperty_005fsortable_005fnobody
                .reuse(_jspx_th_displaytag_column_1);
        return false;
    }

    /**
     * Shows each row's DISK_MODEL value in a sortable column titled by the model key.
     */
    private boolean _jspx_meth_displaytag_column_2(JspTag _jspx_th_displaytag_table_0, PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        //  display:column
        org.displaytag.tags.ColumnTag _jspx_th_displaytag_column_2 = (org.displaytag.tags.ColumnTag) _005fjspx_005ftagPool_005fdisplaytag_005fcolumn_0026_005ftitleKey_005fproperty_005fsortable_005fnobody
                .get(org.displaytag.tags.ColumnTag.class);
        _jspx_th_displaytag_column_2.setPageContext(_jspx_page_context);
        _jspx_th_displaytag_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_displaytag_table_0);
        _jspx_th_displaytag_column_2.setTitleKey("opstor.inventory.hp.raid.diskdrive.model");
        _jspx_th_displaytag_column_2.setProperty("DISK_MODEL");
        _jspx_th_displaytag_column_2.setSortable(true);
        _jspx_th_displaytag_column_2.doStartTag();
        if (_jspx_th_displaytag_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return true;
        _005fjspx_005ftagPool_005fdisplaytag_005fcolumn_0026_005ftitleKey_005fproperty_005fsortable_005fnobody
                .reuse(_jspx_th_displaytag_column_2);
        return false;
    }

    /**
     * Shows each row's DISK_CAPACITY value; this is the fourth column, so it is the default sort
     * column set on the table.
     */
    private boolean _jspx_meth_displaytag_column_3(JspTag _jspx_th_displaytag_table_0, PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        //  display:column
        org.displaytag.tags.ColumnTag _jspx_th_displaytag_column_3 = (org.displaytag.tags.ColumnTag) _005fjspx_005ftagPool_005fdisplaytag_005fcolumn_0026_005ftitleKey_005fproperty_005fsortable_005fnobody
                .get(org.displaytag.tags.ColumnTag.class);
        _jspx_th_displaytag_column_3.setPageContext(_jspx_page_context);
        _jspx_th_displaytag_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_displaytag_table_0);
        _jspx_th_displaytag_column_3.setTitleKey("opstor.inventory.hp.raid.diskdrive.capacity");
        _jspx_th_displaytag_column_3.setProperty("DISK_CAPACITY");
        _jspx_th_displaytag_column_3.setSortable(true);
        _jspx_th_displaytag_column_3.doStartTag();
        if (_jspx_th_displaytag_column_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return true;
        _005fjspx_005ftagPool_005fdisplaytag_005fcolumn_0026_005ftitleKey_005fproperty_005fsortable_005fnobody
                .reuse(_jspx_th_displaytag_column_3);
        return false;
    }

    /**
     * Shows each row's OCCUPANCY value as the last column; like the others, it returns true only
     * when the page must stop.
     */
    private boolean _jspx_meth_displaytag_column_4(JspTag _jspx_th_displaytag_table_0, PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        //  display:column
        org.displaytag.tags.ColumnTag _jspx_th_displaytag_column_4 = (org.displaytag.tags.ColumnTag) _005fjspx_005ftagPool_005fdisplaytag_005fcolumn_0026_005ftitleKey_005fproperty_005fsortable_005fnobody
                .get(org.displaytag.tags.ColumnTag.class);
        _jspx_th_displaytag_column_4.setPageContext(_jspx_page_context);
        _jspx_th_displaytag_column_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_displaytag_table_0);
        _jspx_th_displaytag_column_4.setTitleKey("opstor.inventory.hp.raid.diskdrive.occupancy");
        _jspx_th_displaytag_column_4.setProperty("OCCUPANCY");
        _jspx_th_displaytag_column_4.setSortable(true);
        _jspx_th_displaytag_column_4.doStartTag();
        if (_jspx_th_displaytag_column_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return true;
        _005fjspx_005ftagPool_005fdisplaytag_005fcolumn_0026_005ftitleKey_005fproperty_005fsortable_005fnobody
                .reuse(_jspx_th_displaytag_column_4);
        return false;
    }
}
