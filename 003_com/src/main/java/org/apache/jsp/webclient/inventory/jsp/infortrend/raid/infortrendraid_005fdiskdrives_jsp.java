/*
 * Renders an HTML page that lists the disk drives of one RAID device as a paged, sortable table
 * inside a form that posts an update request back to the disk-drive summary action. _jspService
 * writes the fixed markup and shows a success or failure banner when the request carries a message
 * attribute. It then drives a display:table tag over the list named diskDrivesList, taking one
 * Properties object per row from the page context. Each tag instance is borrowed from one of the
 * eight TagHandlerPool fields created in _jspInit and handed back with reuse once its doEndTag
 * returns normally. The private _jspx_meth_ helpers each run one tag and return true when that
 * tag, or one nested inside it, returns SKIP_PAGE; every caller up to _jspService then returns at
 * once without writing more.
 */
package org.apache.jsp.webclient.inventory.jsp.infortrend.raid;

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

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;

/**
 * Servlet for the disk-drive list page; HttpJspBase calls _jspInit once before the first request,
 * _jspService for each request and _jspDestroy at shutdown, so the pool fields below are shared by
 * all concurrent requests on this instance.
 */
public final class infortrendraid_005fdiskdrives_jsp extends HttpJspBase implements JspSourceDependent {
    /**
     * Never assigned in this class, so it stays null and getDependants returns null.
     */
    private static java.util.Vector _jspx_dependants;
    /**
     * One pool per tag class and attribute set: a handler taken with get must be given back to the
     * same pool with reuse, because handlers configured with different attribute sets are kept
     * apart. The pools are created in _jspInit and released in _jspDestroy, so they are null
     * before init.
     */
    private org.apache.jasper.runtime.TagHandlerPool _jspx_th_c_out_value_nobody;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_th_fmt_message_key_nobody;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_th_display_table_uid_size_requestURI_name;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_th_dt_setProperty_value_name_nobody;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_th_dt_setProperty_name_body;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_th_n_bundle_basename;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_th_dt_column_titleKey_sortable;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_th_dt_column_titleKey_property_sortable;
    /**
     * Part of JspSourceDependent; here it returns the static field unchanged, which is null
     * because nothing in this class fills it.
     */
    public java.util.List getDependants() {
        return _jspx_dependants;
    }

    /**
     * Replaces the five HTML-special characters with entities so a drive name can be printed into
     * both link attributes and cell text; for example a<b & 'c' becomes a&lt;b &amp;
     * &#039;c&#039;, while other characters are copied unchanged.
     */
    private static String escapeHtml(String s) {
        // Null passes through as null; JspWriter.print then writes the four letters null for that
        // drive name instead of failing.
        if (s == null) return null;
        // Sized to the input length as a first guess; each replaced character adds four to five
        // chars, so the buffer grows when any special character occurs.
        StringBuffer sb = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&#034;"); break;
                case '\'': sb.append("&#039;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Creates all eight pools from the servlet config; this has to happen before _jspService runs,
     * since every tag helper calls get on one of these fields.
     */
    public void _jspInit() {
        _jspx_th_c_out_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_th_fmt_message_key_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_th_display_table_uid_size_requestURI_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_th_dt_setProperty_value_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_th_dt_setProperty_name_body = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_th_n_bundle_basename = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_th_dt_column_titleKey_sortable = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_th_dt_column_titleKey_property_sortable = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    /**
     * Releases every pool created in _jspInit so their pooled handlers get their release calls
     * when the servlet is taken out of service.
     */
    public void _jspDestroy() {
        _jspx_th_c_out_value_nobody.release();
        _jspx_th_fmt_message_key_nobody.release();
        _jspx_th_display_table_uid_size_requestURI_name.release();
        _jspx_th_dt_setProperty_value_name_nobody.release();
        _jspx_th_dt_setProperty_name_body.release();
        _jspx_th_n_bundle_basename.release();
        _jspx_th_dt_column_titleKey_sortable.release();
        _jspx_th_dt_column_titleKey_property_sortable.release();
    }

    /**
     * Builds the whole response for one request: the form and optional banner, the update button,
     * the section header, then the drive table, where each row gets an icon-and-link cell plus
     * model, state and capacity columns. Any throwable other than SkipPageException is passed to
     * the page context's error handling.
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
            // The page context set up here owns the writer, session and scope lookups used by
            // every tag below, and must be released in the finally block whatever happens.
            _jspxFactory = JspFactory.getDefaultFactory();
            response.setContentType("text/html");
            // No error page URL, a session is required, an 8192-character buffer and autoflush on;
            // the buffer is what lets the catch block discard partial output before error
            // handling.
            pageContext = _jspxFactory.getPageContext(this, request, response,
                        null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

            // Fixed markup before the form; the request attributes are read only after it.
            out.write("<!--$Id$-->\n\n\n\n\n\n\n\n\n\n\n");

    // The url request attribute becomes the table's requestURI, so paging and sorting links are
    // built on it; when it is absent the tag receives null.
    String sUrl     = (String)request.getAttribute("url");

            // The form posts back to the summary action with the name request parameter and
            // update=diskdrive in the query string; the name value is written by c:out, which
            // escapes XML characters by default.
            out.write("\n\n<form action=\"/infortrendraid_diskdrives.do?method=diskDrivesSummaryPage&name=");
            // Each helper returns true only when a tag asked to skip the rest of the page, in
            // which case the response ends here without the closing markup.
            if (_jspx_meth_c_out_0(_jspx_page_context))
                return;
            out.write("&update=diskdrive\" method=\"post\">\n<table width=\"100%\" class=\"table\" cellpadding=\"0\" cellspacing=\"0\">\n<tr>\n\t");

        // The banner cell is written only when a message attribute exists; the message text itself
        // is never printed, it only picks which fixed localized message and icon appear.
        String devicemsg = (String)request.getAttribute("message");
        if ( devicemsg != null ) {
        

            out.write("\n       <td align=\"right\" colspan=\"1\" class=\"messageBox\">\n\t       <table width=\"100%\" class=\"table\">\n\t\t       <tr>\n\t\t\t       ");
   // Case-insensitive substring test: a message such as Update Unsuccessful lowercases to update
   // unsuccessful, contains the word, and selects the error icon with the update.failed key; any
   // other non-null message, including an empty one, gets the success icon and key.
   if (devicemsg.toLowerCase().indexOf("unsuccessful")!= -1 ) { 
            out.write("\n\t\t\t       <td width=\"10\"><img src=\"/webclient/common/images/error.gif\"></td>   \n\t\t\t       <td colspan=\"10\">");
            if (_jspx_meth_fmt_message_0(_jspx_page_context))
                return;
            out.write("</td>\n\t\t\t       ");
 } else { 
            out.write("\n\t\t\t       <td width=\"10\"><img src=\"/webclient/common/images/success.gif\"></td>   \n\t\t\t       <td colspan=\"10\">");
            if (_jspx_meth_fmt_message_1(_jspx_page_context))
                return;
            out.write("</td>\n\t\t\t       ");
 } 
            out.write("\n\t       \t\t</tr>\n\t\t</table>\n\t </td>\t\t\t   \n      ");
 } 
            // Submit button whose label and tooltip come from two separate localized keys written
            // into the value and title attributes.
            out.write("\n</tr>\n<tr> \n   <td align=\"right\">\n\t   <input name=\"update\" type=\"submit\" class=\"button\" value=\"");
            if (_jspx_meth_fmt_message_2(_jspx_page_context))
                return;
            out.write("\" title=\"");
            if (_jspx_meth_fmt_message_3(_jspx_page_context))
                return;
            out.write("\" />\n   </td>\n</tr>\n\n\t<tr>\n\t\t\t<td class=\"bottomborder\">");
            // Section header for the table, using the same localized disk drive label that
            // prefixes each drive link.
            if (_jspx_meth_fmt_message_4(_jspx_page_context))
                return;
            out.write(" </td>\n\t</tr>\n\t<tr>\n       \t<td>\n\t");
            //  display:table
            org.displaytag.tags.TableTag _jspx_th_display_table_0 = (org.displaytag.tags.TableTag) _jspx_th_display_table_uid_size_requestURI_name.get(org.displaytag.tags.TableTag.class);
            // The table is the top-level tag, so its parent is null; the column and setProperty
            // tags nested in its body receive it as their parent.
            _jspx_th_display_table_0.setPageContext(_jspx_page_context);
            _jspx_th_display_table_0.setParent(null);
            // Ten drives per page; the table renders its own paging banner when the list is
            // longer.
            _jspx_th_display_table_0.setPagesize(10);
            // Displaytag looks up the list to show under this attribute name in the page, request,
            // session and application scopes.
            _jspx_th_display_table_0.setName(new String("diskDrivesList"));
            _jspx_th_display_table_0.setRequestURI(sUrl);
            // Each row's object is published in the page context under this uid, and the row
            // number under the uid plus _rowNum, which is what the findAttribute calls below read.
            _jspx_th_display_table_0.setUid("diskdriveProps");
            // Default sort column, counted from 1 in the order the columns are declared in the
            // body: id, model, state, capacity, so 4 sorts by HDD_SIZE until the user picks
            // another column.
            _jspx_th_display_table_0.setDefaultsort(4);
            // SKIP_BODY skips the whole row loop; EVAL_BODY_INCLUDE writes straight to the current
            // writer; anything else means the body is buffered.
            int _jspx_eval_display_table_0 = _jspx_th_display_table_0.doStartTag();
            if (_jspx_eval_display_table_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                java.lang.Object diskdriveProps = null;
                java.lang.Integer diskdriveProps_rowNum = null;
                // For a buffered body, out is swapped for a BodyContent so everything the loop
                // writes goes into the tag's buffer; the matching popBody after the loop restores
                // the page writer and must stay paired with this push.
                if (_jspx_eval_display_table_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.pushBody();
                    _jspx_th_display_table_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                    _jspx_th_display_table_0.doInitBody();
                }
                // Reads the first row before entering the loop; the same lookups are repeated
                // after each doAfterBody to pick up the next row.
                diskdriveProps = (java.lang.Object) _jspx_page_context.findAttribute("diskdriveProps");
                diskdriveProps_rowNum = (java.lang.Integer) _jspx_page_context.findAttribute("diskdriveProps_rowNum");
                // Runs once per body evaluation; the table tag controls the count by returning
                // EVAL_BODY_AGAIN from doAfterBody until its rows are used up.
                do {
                    out.write('\n');
                    out.write('\t');
                    // The five setProperty tags sit inside the body, so they run on every pass and
                    // hand the table its empty-table display, paging-banner item names, empty-list
                    // row and CSS class.
                    if (_jspx_meth_dt_setProperty_value_name_nobody(_jspx_th_display_table_0, _jspx_page_context))
                        return;
                    out.write('\n');
                    out.write('\t');
                    if (_jspx_meth_dt_setProperty_value_name_nobody_0(_jspx_th_display_table_0, _jspx_page_context))
                        return;
                    out.write('\n');
                    out.write('\t');
                    if (_jspx_meth_dt_setProperty_value_name_nobody_1(_jspx_th_display_table_0, _jspx_page_context))
                        return;
                    out.write('\n');
                    out.write('\t');
                    if (_jspx_meth_dt_setProperty_value_name_nobody_2(_jspx_th_display_table_0, _jspx_page_context))
                        return;
                    out.write("\n       \t");
                    if (_jspx_meth_dt_setProperty_value_name_nobody_3(_jspx_th_display_table_0, _jspx_page_context))
                        return;
                    out.write('\n');
                    out.write('\t');

                                    // Per-row scriptlet values used by the first column: the
                                    // escaped drive name for the link and label, and the raw state
                                    // for picking the icon.
                                    Properties diskDriveProp  = null;
                                    String hddId = null;
                                    String diskstate  = null;
                                    // Precondition: every element of diskDrivesList must be a
                                    // java.util.Properties, otherwise this cast throws
                                    // ClassCastException and the catch hands it to the error
                                    // handling.
                                    diskDriveProp = (Properties) diskdriveProps;
                                    // The NAME property is escaped once here and printed twice
                                    // below, once as the driveId query value and once as link
                                    // text.
                                    hddId = escapeHtml(diskDriveProp.getProperty("NAME"));
                                    
                                    // Used only for the online test below; each row must carry
                                    // HDD_STATE, since the call on it has no null check and a
                                    // missing value throws NullPointerException.
                                    diskstate  = diskDriveProp.getProperty("HDD_STATE");
                                
                    out.write("\t\n       \t");
                    //  display:column
                    org.displaytag.tags.ColumnTag _jspx_th_display_column_1 = (org.displaytag.tags.ColumnTag) _jspx_th_dt_column_titleKey_sortable.get(org.displaytag.tags.ColumnTag.class);
                    // This column has no property attribute, so its cell content is whatever its
                    // body writes; it is nested in the table by setParent so the table collects it
                    // as a column.
                    _jspx_th_display_column_1.setPageContext(_jspx_page_context);
                    _jspx_th_display_column_1.setParent(_jspx_th_display_table_0);
                    // Header text comes from this resource key; sortable lets users reorder by
                    // this column.
                    _jspx_th_display_column_1.setTitleKey("opstor.inventory.diskid");
                    _jspx_th_display_column_1.setSortable(true);
                    int _jspx_eval_display_column_1 = _jspx_th_display_column_1.doStartTag();
                    if (_jspx_eval_display_column_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                        // Same buffered-body handling as the table: the column's output is
                        // captured in its own BodyContent stacked on top of the table's one.
                        if (_jspx_eval_display_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                            out = _jspx_page_context.pushBody();
                            _jspx_th_display_column_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                            _jspx_th_display_column_1.doInitBody();
                        }
                        do {
                            out.write('\n');
                            out.write('\t');

                            // Case-insensitive, so online, Online and ONLINE all get the green
                            // icon; any other state, such as a degraded or failed one, falls to
                            // the red branch.
                            if(diskstate.equalsIgnoreCase("online")){
                            
                            out.write("\n\t    <img src=\"/webclient/inventory/images/diskdrive_green.gif\" border=\"0\">\n\t    <a href=\"/infortrendraid_diskdrivedetails.do?method=diskDriveDetailsPage&name=");
                            // Link to the drive details page carrying the device name from the
                            // request parameter and this row's escaped drive name as driveId.
                            if (_jspx_meth_c_out_17(_jspx_th_display_column_1, _jspx_page_context))
                                return;
                            out.write("&driveId=");
                            // hddId is already escaped, so print writes it as is; printing it
                            // through c:out as well would escape the ampersands a second time.
                            out.print(hddId);
                            out.write('"');
                            out.write('>');
                            // Link text is the localized disk drive label followed by a space and
                            // the drive name, for example a label then Disk 3.
                            if (_jspx_meth_fmt_message_8(_jspx_th_display_column_1, _jspx_page_context))
                                return;
                            out.write(' ');
                            out.print(hddId);
                            out.write("</a>\n\t");

                            } else {
                        
                            // Red branch writes exactly the same link and label as the green one;
                            // only the icon file differs.
                            out.write("\n\t    <img src=\"/webclient/inventory/images/diskdrive_red.gif\" border=\"0\">\n\t    <a href=\"/infortrendraid_diskdrivedetails.do?method=diskDriveDetailsPage&name=");
                            if (_jspx_meth_c_out_18(_jspx_th_display_column_1, _jspx_page_context))
                                return;
                            out.write("&driveId=");
                            out.print(hddId);
                            out.write('"');
                            out.write('>');
                            if (_jspx_meth_fmt_message_9(_jspx_th_display_column_1, _jspx_page_context))
                                return;
                            out.write(' ');
                            out.print(hddId);
                            out.write("</a>\n\t");
 } 
                            out.write('\n');
                            out.write('\t');
                            // Column tags normally return SKIP_BODY here, so this loop runs its
                            // body once per row.
                            int evalDoAfterBody = _jspx_th_display_column_1.doAfterBody();
                            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                break;
                        } while (true);
                        // Pops the column's body buffer only when it was pushed, returning out to
                        // the table's body content.
                        if (_jspx_eval_display_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                            out = _jspx_page_context.popBody();
                        }
                    }
                    // On SKIP_PAGE the handler is not returned to the pool and the response ends
                    // without the closing markup.
                    if (_jspx_th_display_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        return;
                    }
                    // Back to the pool only after doEndTag, so the next row's get may hand out
                    // this same handler again.
                    _jspx_th_dt_column_titleKey_sortable.reuse(_jspx_th_display_column_1);
                    out.write("\n       \t");
                    // The remaining three columns are property-based and need no body, so each is
                    // a single helper call; their order fixes the column index used by
                    // setDefaultsort.
                    if (_jspx_meth_dt_column_titleKey_property_sortable(_jspx_th_display_table_0, _jspx_page_context))
                        return;
                    out.write("\n       \t");
                    if (_jspx_meth_dt_column_titleKey_property_sortable_0(_jspx_th_display_table_0, _jspx_page_context))
                        return;
                    out.write("\n       \t");
                    if (_jspx_meth_dt_column_titleKey_property_sortable_1(_jspx_th_display_table_0, _jspx_page_context))
                        return;
                    out.write("\n       \t");
                    // Ends one pass; the table returns EVAL_BODY_AGAIN while rows remain, and the
                    // loop then starts over with the attributes reloaded below.
                    int evalDoAfterBody = _jspx_th_display_table_0.doAfterBody();
                    // Must run after doAfterBody, since the table has only then moved the uid
                    // attribute to the next row.
                    diskdriveProps = (java.lang.Object) _jspx_page_context.findAttribute("diskdriveProps");
                    diskdriveProps_rowNum = (java.lang.Integer) _jspx_page_context.findAttribute("diskdriveProps_rowNum");
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                // Restores the page writer pushed before the loop; the table writes its finished
                // HTML to it in doEndTag.
                if (_jspx_eval_display_table_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.popBody();
                }
            }
            // Table output happens inside doEndTag; a SKIP_PAGE result stops the page and leaves
            // the handler out of the pool.
            if (_jspx_th_display_table_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return;
            }
            // Handler returned only after a normal end, matching the pattern of every nested tag.
            _jspx_th_display_table_uid_size_requestURI_name.reuse(_jspx_th_display_table_0);
            // Closes the cell, row, outer table and form opened before the list.
            out.write("\n        </td>\n\t</tr>\n</table>\n</form>\n");
        } catch (Throwable t) {
            // SkipPageException is a normal stop request from a tag and produces no error
            // handling; everything else, including the ClassCastException or NullPointerException
            // from a bad row, goes to handlePageException.
            if (!(t instanceof SkipPageException)){
                // Resets out to the page writer, since the throw may have happened while out still
                // pointed at a pushed BodyContent.
                out = _jspx_out;
                // Discards the buffered but unsent page output so the error handling does not
                // append to a half-written page; with a zero-size buffer there is nothing to
                // clear.
                if (out != null && out.getBufferSize() != 0)
                    out.clearBuffer();
                if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
            }
        } finally {
            // Always returns the page context to the factory, including after return statements
            // and exceptions; skipped only if getting the factory itself failed.
            if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
        }
    }

    /**
     * Writes the name request parameter into the form action; returns true only when the c:out tag
     * ends with SKIP_PAGE, in which case the handler stays out of its pool.
     */
    private boolean _jspx_meth_c_out_0(PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  c:out
        org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_c_out_0 = (org.apache.taglibs.standard.tag.el.core.OutTag) _jspx_th_c_out_value_nobody.get(org.apache.taglibs.standard.tag.el.core.OutTag.class);
        _jspx_th_c_out_0.setPageContext(_jspx_page_context);
        _jspx_th_c_out_0.setParent(null);
        // An EL expression string handed to the EL-evaluating OutTag, which resolves it against
        // the request parameters on each call; a missing parameter yields empty output.
        _jspx_th_c_out_0.setValue("${param.name}");
        int _jspx_eval_c_out_0 = _jspx_th_c_out_0.doStartTag();
        if (_jspx_th_c_out_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return true;
        }
        _jspx_th_c_out_value_nobody.reuse(_jspx_th_c_out_0);
        return false;
    }

    /**
     * Writes the localized failure text for the banner; with no parent tag the key resolves
     * through the page's default localization context.
     */
    private boolean _jspx_meth_fmt_message_0(PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  fmt:message
        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_0 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_th_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_0.setParent(null);
        _jspx_th_fmt_message_0.setKey("opstor.inventory.general.update.failed");
        int _jspx_eval_fmt_message_0 = _jspx_th_fmt_message_0.doStartTag();
        if (_jspx_th_fmt_message_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return true;
        }
        _jspx_th_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_0);
        return false;
    }

    /**
     * Writes the localized success text shown next to the success icon when the message attribute
     * has no unsuccessful in it.
     */
    private boolean _jspx_meth_fmt_message_1(PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  fmt:message
        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_1 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_th_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_1.setParent(null);
        _jspx_th_fmt_message_1.setKey("opstor.inventory.general.update.successful");
        int _jspx_eval_fmt_message_1 = _jspx_th_fmt_message_1.doStartTag();
        if (_jspx_th_fmt_message_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return true;
        }
        _jspx_th_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_1);
        return false;
    }

    /**
     * Writes the update button's label into the value attribute of the submit input.
     */
    private boolean _jspx_meth_fmt_message_2(PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  fmt:message
        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_2 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_th_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_2.setParent(null);
        _jspx_th_fmt_message_2.setKey("opstor.inventory.update");
        int _jspx_eval_fmt_message_2 = _jspx_th_fmt_message_2.doStartTag();
        if (_jspx_th_fmt_message_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return true;
        }
        _jspx_th_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_2);
        return false;
    }

    /**
     * Writes the update button's tooltip into its title attribute, from a key separate from the
     * label.
     */
    private boolean _jspx_meth_fmt_message_3(PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  fmt:message
        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_3 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_th_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_3.setParent(null);
        _jspx_th_fmt_message_3.setKey("opstor.inventory.update.title");
        int _jspx_eval_fmt_message_3 = _jspx_th_fmt_message_3.doStartTag();
        if (_jspx_th_fmt_message_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return true;
        }
        _jspx_th_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_3);
        return false;
    }

    /**
     * Writes the section heading above the table; the same key is used again for the link labels
     * in each row.
     */
    private boolean _jspx_meth_fmt_message_4(PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  fmt:message
        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_4 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_th_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_fmt_message_4.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_4.setParent(null);
        _jspx_th_fmt_message_4.setKey("opstor.inventory.rhs.diskdrive");
        int _jspx_eval_fmt_message_4 = _jspx_th_fmt_message_4.doStartTag();
        if (_jspx_th_fmt_message_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return true;
        }
        _jspx_th_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_4);
        return false;
    }

    /**
     * Tells the parent table to keep drawing its frame and headers even when diskDrivesList is
     * empty, so the empty-list row below has a table to sit in.
     */
    private boolean _jspx_meth_dt_setProperty_value_name_nobody(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  display:setProperty
        org.displaytag.tags.SetPropertyTag _jspx_th_dt_setProperty_0 = (org.displaytag.tags.SetPropertyTag) _jspx_th_dt_setProperty_value_name_nobody.get(org.displaytag.tags.SetPropertyTag.class);
        _jspx_th_dt_setProperty_0.setPageContext(_jspx_page_context);
        _jspx_th_dt_setProperty_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
        _jspx_th_dt_setProperty_0.setName("basic.empty.showtable");
        _jspx_th_dt_setProperty_0.setValue("true");
        int _jspx_eval_dt_setProperty_0 = _jspx_th_dt_setProperty_0.doStartTag();
        if (_jspx_th_dt_setProperty_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return true;
        }
        _jspx_th_dt_setProperty_value_name_nobody.reuse(_jspx_th_dt_setProperty_0);
        return false;
    }

    /**
     * Sets the singular name used in the paging banner, for example one disk drive found; the
     * value is the tag's body, so it is built from the nested bundle and message tags rather than
     * a value attribute.
     */
    private boolean _jspx_meth_dt_setProperty_value_name_nobody_0(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  display:setProperty
        org.displaytag.tags.SetPropertyTag _jspx_th_dt_setProperty_1 = (org.displaytag.tags.SetPropertyTag) _jspx_th_dt_setProperty_name_body.get(org.displaytag.tags.SetPropertyTag.class);
        _jspx_th_dt_setProperty_1.setPageContext(_jspx_page_context);
        _jspx_th_dt_setProperty_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
        _jspx_th_dt_setProperty_1.setName("paging.banner.item_name");
        int _jspx_eval_dt_setProperty_1 = _jspx_th_dt_setProperty_1.doStartTag();
        // Same push, loop and pop sequence as the table body: the nested message output is
        // collected in this tag's BodyContent and becomes the property value.
        if (_jspx_eval_dt_setProperty_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_dt_setProperty_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_dt_setProperty_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                _jspx_th_dt_setProperty_1.doInitBody();
            }
            do {
                out.write('\n');
                out.write('\t');
                // A true from the nested bundle means skip the page; this helper passes it up
                // without its own doEndTag or reuse.
                if (_jspx_meth_n_bundle_0(_jspx_th_dt_setProperty_1, _jspx_page_context))
                    return true;
                out.write('\n');
                out.write('\t');
                int evalDoAfterBody = _jspx_th_dt_setProperty_1.doAfterBody();
                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_dt_setProperty_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.popBody();
            }
        }
        if (_jspx_th_dt_setProperty_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return true;
        }
        _jspx_th_dt_setProperty_name_body.reuse(_jspx_th_dt_setProperty_1);
        return false;
    }

    /**
     * Wraps the nested message in a resource bundle scope so its key resolves against the Common
     * bundle instead of the page's default bundle.
     */
    private boolean _jspx_meth_n_bundle_0(javax.servlet.jsp.tagext.JspTag _jspx_th_dt_setProperty_1, PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  fmt:bundle
        org.apache.taglibs.standard.tag.el.fmt.BundleTag _jspx_th_n_bundle_0 = (org.apache.taglibs.standard.tag.el.fmt.BundleTag) _jspx_th_n_bundle_basename.get(org.apache.taglibs.standard.tag.el.fmt.BundleTag.class);
        _jspx_th_n_bundle_0.setPageContext(_jspx_page_context);
        _jspx_th_n_bundle_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_dt_setProperty_1);
        // Base name of the bundle used by nested fmt:message tags; the bundle is found by the
        // usual ResourceBundle lookup for the request locale.
        _jspx_th_n_bundle_0.setBasename("Common");
        int _jspx_eval_n_bundle_0 = _jspx_th_n_bundle_0.doStartTag();
        if (_jspx_eval_n_bundle_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_n_bundle_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_n_bundle_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                _jspx_th_n_bundle_0.doInitBody();
            }
            do {
                out.write('\n');
                out.write('\t');
                if (_jspx_meth_fmt_message_5(_jspx_th_n_bundle_0, _jspx_page_context))
                    return true;
                out.write('\n');
                out.write('\t');
                int evalDoAfterBody = _jspx_th_n_bundle_0.doAfterBody();
                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_n_bundle_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.popBody();
            }
        }
        if (_jspx_th_n_bundle_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return true;
        }
        _jspx_th_n_bundle_basename.reuse(_jspx_th_n_bundle_0);
        return false;
    }

    /**
     * Writes the disk-drive device type label from the Common bundle, becoming the singular banner
     * item name through the enclosing setProperty body.
     */
    private boolean _jspx_meth_fmt_message_5(javax.servlet.jsp.tagext.JspTag _jspx_th_n_bundle_0, PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  fmt:message
        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_5 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_th_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_fmt_message_5.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_n_bundle_0);
        _jspx_th_fmt_message_5.setKey("opstor.common.devicetype.diskdrive");
        int _jspx_eval_fmt_message_5 = _jspx_th_fmt_message_5.doStartTag();
        if (_jspx_th_fmt_message_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return true;
        }
        _jspx_th_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_5);
        return false;
    }

    /**
     * Sets the plural item name for the paging banner, for example 25 disk drives found, again
     * taken from the body built by the nested bundle and message tags.
     */
    private boolean _jspx_meth_dt_setProperty_value_name_nobody_1(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  display:setProperty
        org.displaytag.tags.SetPropertyTag _jspx_th_dt_setProperty_2 = (org.displaytag.tags.SetPropertyTag) _jspx_th_dt_setProperty_name_body.get(org.displaytag.tags.SetPropertyTag.class);
        _jspx_th_dt_setProperty_2.setPageContext(_jspx_page_context);
        _jspx_th_dt_setProperty_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
        _jspx_th_dt_setProperty_2.setName("paging.banner.items_name");
        int _jspx_eval_dt_setProperty_2 = _jspx_th_dt_setProperty_2.doStartTag();
        if (_jspx_eval_dt_setProperty_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_dt_setProperty_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_dt_setProperty_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                _jspx_th_dt_setProperty_2.doInitBody();
            }
            do {
                out.write('\n');
                out.write('\t');
                if (_jspx_meth_n_bundle_1(_jspx_th_dt_setProperty_2, _jspx_page_context))
                    return true;
                out.write('\n');
                out.write('\t');
                int evalDoAfterBody = _jspx_th_dt_setProperty_2.doAfterBody();
                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_dt_setProperty_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.popBody();
            }
        }
        if (_jspx_th_dt_setProperty_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return true;
        }
        _jspx_th_dt_setProperty_name_body.reuse(_jspx_th_dt_setProperty_2);
        return false;
    }

    /**
     * Second Common bundle scope, this one feeding the plural banner name; it parallels the bundle
     * helper used for the singular name.
     */
    private boolean _jspx_meth_n_bundle_1(javax.servlet.jsp.tagext.JspTag _jspx_th_dt_setProperty_2, PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  fmt:bundle
        org.apache.taglibs.standard.tag.el.fmt.BundleTag _jspx_th_n_bundle_1 = (org.apache.taglibs.standard.tag.el.fmt.BundleTag) _jspx_th_n_bundle_basename.get(org.apache.taglibs.standard.tag.el.fmt.BundleTag.class);
        _jspx_th_n_bundle_1.setPageContext(_jspx_page_context);
        _jspx_th_n_bundle_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_dt_setProperty_2);
        _jspx_th_n_bundle_1.setBasename("Common");
        int _jspx_eval_n_bundle_1 = _jspx_th_n_bundle_1.doStartTag();
        if (_jspx_eval_n_bundle_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_n_bundle_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_n_bundle_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                _jspx_th_n_bundle_1.doInitBody();
            }
            do {
                out.write('\n');
                out.write('\t');
                if (_jspx_meth_fmt_message_6(_jspx_th_n_bundle_1, _jspx_page_context))
                    return true;
                out.write('\n');
                out.write('\t');
                int evalDoAfterBody = _jspx_th_n_bundle_1.doAfterBody();
                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_n_bundle_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.popBody();
            }
        }
        if (_jspx_th_n_bundle_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return true;
        }
        _jspx_th_n_bundle_basename.reuse(_jspx_th_n_bundle_1);
        return false;
    }

    /**
     * Writes the same device type key as the singular case; both banner names show identical text
     * unless the bundle entry itself changes.
     */
    private boolean _jspx_meth_fmt_message_6(javax.servlet.jsp.tagext.JspTag _jspx_th_n_bundle_1, PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  fmt:message
        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_6 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_th_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_fmt_message_6.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_n_bundle_1);
        _jspx_th_fmt_message_6.setKey("opstor.common.devicetype.diskdrive");
        int _jspx_eval_fmt_message_6 = _jspx_th_fmt_message_6.doStartTag();
        if (_jspx_th_fmt_message_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return true;
        }
        _jspx_th_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_6);
        return false;
    }

    /**
     * Replaces the row drawn when the list is empty with a message box holding an error icon and a
     * localized empty-list message.
     */
    private boolean _jspx_meth_dt_setProperty_value_name_nobody_2(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  display:setProperty
        org.displaytag.tags.SetPropertyTag _jspx_th_dt_setProperty_3 = (org.displaytag.tags.SetPropertyTag) _jspx_th_dt_setProperty_name_body.get(org.displaytag.tags.SetPropertyTag.class);
        _jspx_th_dt_setProperty_3.setPageContext(_jspx_page_context);
        _jspx_th_dt_setProperty_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
        _jspx_th_dt_setProperty_3.setName("basic.msg.empty_list_row");
        int _jspx_eval_dt_setProperty_3 = _jspx_th_dt_setProperty_3.doStartTag();
        if (_jspx_eval_dt_setProperty_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_dt_setProperty_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_dt_setProperty_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                _jspx_th_dt_setProperty_3.doInitBody();
            }
            do {
                // {0} is left in the markup as a placeholder; the table fills it with its column
                // count, four here, so the message cell spans the full table width.
                out.write("\n\t<tr class=\"empty\"><td colspan=\"{0}\">\n\t\t\t<table width=\"100%\" class=\"messagebox\">\n\t\t\t\t<tr>\n\t\t\t\t\t<td width=\"5%\"><img src=\"/webclient/common/images/error.gif\"></td>\n\t\t\t\t\t<td>");
                if (_jspx_meth_fmt_message_7(_jspx_th_dt_setProperty_3, _jspx_page_context))
                    return true;
                out.write("</td>\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n\t</tr>\n\n\t");
                int evalDoAfterBody = _jspx_th_dt_setProperty_3.doAfterBody();
                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_dt_setProperty_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.popBody();
            }
        }
        if (_jspx_th_dt_setProperty_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return true;
        }
        _jspx_th_dt_setProperty_name_body.reuse(_jspx_th_dt_setProperty_3);
        return false;
    }

    /**
     * Localized text for the empty-list row; it has the nested setProperty as parent but no bundle
     * scope, so it uses the default localization context.
     */
    private boolean _jspx_meth_fmt_message_7(javax.servlet.jsp.tagext.JspTag _jspx_th_dt_setProperty_3, PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  fmt:message
        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_7 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_th_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_fmt_message_7.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_dt_setProperty_3);
        _jspx_th_fmt_message_7.setKey("opstor.inventory.diskdrivelist.emptymessage");
        int _jspx_eval_fmt_message_7 = _jspx_th_fmt_message_7.doStartTag();
        if (_jspx_th_fmt_message_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return true;
        }
        _jspx_th_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_7);
        return false;
    }

    /**
     * Sets the CSS class applied to the rendered table element to displaytable_th.
     */
    private boolean _jspx_meth_dt_setProperty_value_name_nobody_3(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  display:setProperty
        org.displaytag.tags.SetPropertyTag _jspx_th_dt_setProperty_4 = (org.displaytag.tags.SetPropertyTag) _jspx_th_dt_setProperty_value_name_nobody.get(org.displaytag.tags.SetPropertyTag.class);
        _jspx_th_dt_setProperty_4.setPageContext(_jspx_page_context);
        _jspx_th_dt_setProperty_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
        _jspx_th_dt_setProperty_4.setName("css.table");
        _jspx_th_dt_setProperty_4.setValue("displaytable_th");
        int _jspx_eval_dt_setProperty_4 = _jspx_th_dt_setProperty_4.doStartTag();
        if (_jspx_th_dt_setProperty_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return true;
        }
        _jspx_th_dt_setProperty_value_name_nobody.reuse(_jspx_th_dt_setProperty_4);
        return false;
    }

    /**
     * Same name request parameter as in the form action, written into the details link in the
     * green branch; nested under the column so its output lands in the column's buffer.
     */
    private boolean _jspx_meth_c_out_17(javax.servlet.jsp.tagext.JspTag _jspx_th_display_column_1, PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  c:out
        org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_c_out_17 = (org.apache.taglibs.standard.tag.el.core.OutTag) _jspx_th_c_out_value_nobody.get(org.apache.taglibs.standard.tag.el.core.OutTag.class);
        _jspx_th_c_out_17.setPageContext(_jspx_page_context);
        _jspx_th_c_out_17.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_column_1);
        _jspx_th_c_out_17.setValue("${param.name}");
        int _jspx_eval_c_out_17 = _jspx_th_c_out_17.doStartTag();
        if (_jspx_th_c_out_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return true;
        }
        _jspx_th_c_out_value_nobody.reuse(_jspx_th_c_out_17);
        return false;
    }

    /**
     * Localized disk drive label printed before the drive name in the green-branch link text.
     */
    private boolean _jspx_meth_fmt_message_8(javax.servlet.jsp.tagext.JspTag _jspx_th_display_column_1, PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  fmt:message
        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_8 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_th_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_fmt_message_8.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_column_1);
        _jspx_th_fmt_message_8.setKey("opstor.inventory.rhs.diskdrive");
        int _jspx_eval_fmt_message_8 = _jspx_th_fmt_message_8.doStartTag();
        if (_jspx_th_fmt_message_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return true;
        }
        _jspx_th_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_8);
        return false;
    }

    /**
     * Red-branch copy of the name parameter output; it has its own helper because the two branches
     * are separate places in the page.
     */
    private boolean _jspx_meth_c_out_18(javax.servlet.jsp.tagext.JspTag _jspx_th_display_column_1, PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  c:out
        org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_c_out_18 = (org.apache.taglibs.standard.tag.el.core.OutTag) _jspx_th_c_out_value_nobody.get(org.apache.taglibs.standard.tag.el.core.OutTag.class);
        _jspx_th_c_out_18.setPageContext(_jspx_page_context);
        _jspx_th_c_out_18.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_column_1);
        _jspx_th_c_out_18.setValue("${param.name}");
        int _jspx_eval_c_out_18 = _jspx_th_c_out_18.doStartTag();
        if (_jspx_th_c_out_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return true;
        }
        _jspx_th_c_out_value_nobody.reuse(_jspx_th_c_out_18);
        return false;
    }

    /**
     * Red-branch copy of the link label, using the same key as the green branch.
     */
    private boolean _jspx_meth_fmt_message_9(javax.servlet.jsp.tagext.JspTag _jspx_th_display_column_1, PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  fmt:message
        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_9 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_th_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_fmt_message_9.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_column_1);
        _jspx_th_fmt_message_9.setKey("opstor.inventory.rhs.diskdrive");
        int _jspx_eval_fmt_message_9 = _jspx_th_fmt_message_9.doStartTag();
        if (_jspx_th_fmt_message_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return true;
        }
        _jspx_th_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_9);
        return false;
    }

    /**
     * Second column: shows each row's HDD_MODEL value under the model header and can be sorted by
     * it; with no body, the cell is read from the row object by property name.
     */
    private boolean _jspx_meth_dt_column_titleKey_property_sortable(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  display:column
        org.displaytag.tags.ColumnTag _jspx_th_dt_column_0 = (org.displaytag.tags.ColumnTag) _jspx_th_dt_column_titleKey_property_sortable.get(org.displaytag.tags.ColumnTag.class);
        _jspx_th_dt_column_0.setPageContext(_jspx_page_context);
        _jspx_th_dt_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
        _jspx_th_dt_column_0.setTitleKey("opstor.inventory.infortrend.raid.diskdrive.model");
        _jspx_th_dt_column_0.setProperty("HDD_MODEL");
        _jspx_th_dt_column_0.setSortable(true);
        int _jspx_eval_dt_column_0 = _jspx_th_dt_column_0.doStartTag();
        if (_jspx_th_dt_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return true;
        }
        _jspx_th_dt_column_titleKey_property_sortable.reuse(_jspx_th_dt_column_0);
        return false;
    }

    /**
     * Third column: shows the raw HDD_STATE text, the same value whose online test picked the icon
     * in the first column.
     */
    private boolean _jspx_meth_dt_column_titleKey_property_sortable_0(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  display:column
        org.displaytag.tags.ColumnTag _jspx_th_dt_column_1 = (org.displaytag.tags.ColumnTag) _jspx_th_dt_column_titleKey_property_sortable.get(org.displaytag.tags.ColumnTag.class);
        _jspx_th_dt_column_1.setPageContext(_jspx_page_context);
        _jspx_th_dt_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
        _jspx_th_dt_column_1.setTitleKey("opstor.inventory.infortrend.raid.diskdrive.state");
        _jspx_th_dt_column_1.setProperty("HDD_STATE");
        _jspx_th_dt_column_1.setSortable(true);
        int _jspx_eval_dt_column_1 = _jspx_th_dt_column_1.doStartTag();
        if (_jspx_th_dt_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return true;
        }
        _jspx_th_dt_column_titleKey_property_sortable.reuse(_jspx_th_dt_column_1);
        return false;
    }

    /**
     * Fourth column: shows HDD_SIZE under the capacity header; as the fourth declared column it is
     * the one chosen by setDefaultsort(4).
     */
    private boolean _jspx_meth_dt_column_titleKey_property_sortable_1(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  display:column
        org.displaytag.tags.ColumnTag _jspx_th_dt_column_2 = (org.displaytag.tags.ColumnTag) _jspx_th_dt_column_titleKey_property_sortable.get(org.displaytag.tags.ColumnTag.class);
        _jspx_th_dt_column_2.setPageContext(_jspx_page_context);
        _jspx_th_dt_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
        _jspx_th_dt_column_2.setTitleKey("opstor.inventory.accordance.diskdrive.capacity");
        _jspx_th_dt_column_2.setProperty("HDD_SIZE");
        _jspx_th_dt_column_2.setSortable(true);
        int _jspx_eval_dt_column_2 = _jspx_th_dt_column_2.doStartTag();
        if (_jspx_th_dt_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return true;
        }
        _jspx_th_dt_column_titleKey_property_sortable.reuse(_jspx_th_dt_column_2);
        return false;
    }
}
