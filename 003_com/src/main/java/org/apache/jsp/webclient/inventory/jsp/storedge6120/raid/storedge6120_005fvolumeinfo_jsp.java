/*
 * Renders a titled HTML table of storage volumes, one row per entry of the list that displaytag
 * finds under the name se6120VolumesList, using pooled JSTL and displaytag tag handlers.
 * _jspService writes the header message, then drives the table tag's body loop; each pass applies
 * three table settings and emits three columns, the first of them a link to that volume's detail
 * page built from the row's Properties. Each private helper sets up one tag, runs it, and returns
 * true when the tag asks to skip the rest of the page, which makes _jspService return at once. The
 * pools are created in _jspInit and released in _jspDestroy, so every handler borrowed during a
 * request must be handed back with reuse.
 */
package org.apache.jsp.webclient.inventory.jsp.storedge6120.raid;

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

public final class storedge6120_005fvolumeinfo_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

    private static java.util.Vector _jspx_dependants;

    /**
     * One pool per distinct combination of tag class and attribute set: a handler from one pool is
     * only ever configured with that set, which is why the linked column and the property columns
     * use separate column pools.
     */
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_message_key;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_table_requestURI_name_id;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_setProperty_value_name;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_setProperty_name;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_column_titleKey_sortable;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_column_titleKey_sortable_property;

    public java.util.List getDependants() {
        return _jspx_dependants;
    }

    public void _jspInit() {
        // Pools must exist before any request runs, since _jspService and the helpers call get on
        // them without null checks.
        _jspx_tagPool_fmt_message_key = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_display_table_requestURI_name_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_display_setProperty_value_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_display_setProperty_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_display_column_titleKey_sortable = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_display_column_titleKey_sortable_property = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    public void _jspDestroy() {
        // Drops every pooled handler when the page is taken out of service; a request after this
        // would find released pools.
        _jspx_tagPool_fmt_message_key.release();
        _jspx_tagPool_display_table_requestURI_name_id.release();
        _jspx_tagPool_display_setProperty_value_name.release();
        _jspx_tagPool_display_setProperty_name.release();
        _jspx_tagPool_display_column_titleKey_sortable.release();
        _jspx_tagPool_display_column_titleKey_sortable_property.release();
    }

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
            _jspxFactory = JspFactory.getDefaultFactory();
            response.setContentType("text/html");
            // The arguments are no error page URL, a session is required, an 8192-character buffer
            // and autoflush on; the buffer lets the catch block discard partial output.
            pageContext = _jspxFactory.getPageContext(this, request, response,
                        null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

            out.write("<!--$Id$-->\n\n\n\n\n\n\n\n\n\n");

	// Base URL for the table's sorting and paging links; it is null when the forwarding code did
	// not set the request attribute.
	String url = (String)request.getAttribute("url");

            out.write("\n<table width=\"100%\">\n\t<tr>\n\t\t\t<td class=\"bottomborder\">");
            if (_jspx_meth_fmt_message_0(_jspx_page_context))
                return;
            out.write("</td>\n\t</tr>\n\t<tr>\n        \t<td>\n            \t");
            //  display:table
            org.displaytag.tags.TableTag _jspx_th_display_table_0 = (org.displaytag.tags.TableTag) _jspx_tagPool_display_table_requestURI_name_id.get(org.displaytag.tags.TableTag.class);
            _jspx_th_display_table_0.setPageContext(_jspx_page_context);
            _jspx_th_display_table_0.setParent(null);
            // The table pulls its row list from whatever scoped attribute is stored under this
            // name.
            _jspx_th_display_table_0.setName(new String("se6120VolumesList"));
            _jspx_th_display_table_0.setRequestURI(url);
            // With this uid the table publishes the current row as the page attribute volumeProps
            // and its index as volumeProps_rowNum, which the loop below reads.
            _jspx_th_display_table_0.setUid("volumeProps");
            int _jspx_eval_display_table_0 = _jspx_th_display_table_0.doStartTag();
            // SKIP_BODY means no body passes at all; otherwise a value other than
            // EVAL_BODY_INCLUDE asks for buffering, so a body writer is pushed and handed to the
            // tag before doInitBody.
            if (_jspx_eval_display_table_0 != Tag.SKIP_BODY) {
                Object volumeProps = null;
                Integer volumeProps_rowNum = null;
                if (_jspx_eval_display_table_0 != Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.pushBody();
                    _jspx_th_display_table_0.setBodyContent((BodyContent) out);
                    _jspx_th_display_table_0.doInitBody();
                }
                // Reads the first row before the first pass; the same lookups are repeated after
                // each doAfterBody, because the table advances to the next row there.
                volumeProps = (Object)_jspx_page_context.findAttribute("volumeProps");
                volumeProps_rowNum = (Integer)_jspx_page_context.findAttribute("volumeProps_rowNum");
                // One pass per row. The setProperty tags run before the columns on every pass, so
                // the table's settings are in place before it lays out any column content.
                do {
                    out.write("\n              \t\t");
                    if (_jspx_meth_display_setProperty_0(_jspx_th_display_table_0, _jspx_page_context))
                        return;
                    out.write("\n               \t\t");
                    if (_jspx_meth_display_setProperty_1(_jspx_th_display_table_0, _jspx_page_context))
                        return;
                    out.write("\n               \t\t");
                    if (_jspx_meth_display_setProperty_2(_jspx_th_display_table_0, _jspx_page_context))
                        return;
                    out.write("\n               \t\t\t");
                    //  display:column
                    org.displaytag.tags.ColumnTag _jspx_th_display_column_0 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable.get(org.displaytag.tags.ColumnTag.class);
                    _jspx_th_display_column_0.setPageContext(_jspx_page_context);
                    // Parenting the column to the table is what lets the column hand its rendered
                    // body to that table as the cell for the current row.
                    _jspx_th_display_column_0.setParent(_jspx_th_display_table_0);
                    _jspx_th_display_column_0.setTitleKey("opstor.inventory.storedge.dsp.volumename");
                    _jspx_th_display_column_0.setSortable(true);
                    int _jspx_eval_display_column_0 = _jspx_th_display_column_0.doStartTag();
                    if (_jspx_eval_display_column_0 != Tag.SKIP_BODY) {
                        // Same buffering rule as for the table: when the column wants its body
                        // buffered, output goes to a pushed writer until the matching popBody.
                        if (_jspx_eval_display_column_0 != Tag.EVAL_BODY_INCLUDE) {
                            out = _jspx_page_context.pushBody();
                            _jspx_th_display_column_0.setBodyContent((BodyContent) out);
                            _jspx_th_display_column_0.doInitBody();
                        }
                        do {
                            out.write("\n\t\t       ");
                            // begin of scriplet
                            
                          java.util.Properties volProp = (java.util.Properties)volumeProps;
		  // The managed object name comes from the request, not the row, so every row links with
		  // the same name and only the volume id differs.
		  String moName = request.getParameter("name"); 
		  // A missing VOLUME_ID or VOL_ELT_NAME key gives null, and print writes a null String as
		  // the text "null".
		  String volId = volProp.getProperty("VOLUME_ID");
		  String volName = volProp.getProperty("VOL_ELT_NAME");
                            out.write("\n\t\t      <img src=\"/webclient/inventory/images/diskgroup_green.gif\" border=\"0\"><a href=\"/storedge6120_volumedetails.do?method=se6120VolumeDetailsPage&name=");
                            // the request parameter is encoded so it cannot break out of the href attribute
                            out.print(moName == null ? moName : java.net.URLEncoder.encode(moName, "UTF-8"));
                            out.write("&volumeid=");
                            out.print( volId );
                            out.write('"');
                            out.write('>');
                            if (_jspx_meth_fmt_message_2(_jspx_th_display_column_0, _jspx_page_context))
                                return;
                            // Character 32 is a space, so the cell text reads as the localized
                            // volume label, then " : ", then the volume name.
                            out.write(32);
                            out.write(':');
                            out.write(32);
                            out.print( volName );
                            out.write("</a>\n\t                        ");
                            // The column normally renders its body once; any result except
                            // EVAL_BODY_AGAIN ends its loop.
                            int evalDoAfterBody = _jspx_th_display_column_0.doAfterBody();
                            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                                break;
                        }
                        while (true);
                        // Restores the enclosing writer only when a body was pushed, keeping
                        // pushBody and popBody balanced so later writes land in the table's body
                        // rather than the column's.
                        if (_jspx_eval_display_column_0 != Tag.EVAL_BODY_INCLUDE)
                            out = _jspx_page_context.popBody();
                    }
                    // On SKIP_PAGE the method returns before reuse, so that handler is not given
                    // back to its pool; the finally block still releases the page context.
                    if (_jspx_th_display_column_0.doEndTag() == Tag.SKIP_PAGE)
                        return;
                    _jspx_tagPool_display_column_titleKey_sortable.reuse(_jspx_th_display_column_0);
                    out.write("\n               \t\t\t");
                    if (_jspx_meth_display_column_1(_jspx_th_display_table_0, _jspx_page_context))
                        return;
                    out.write("\n               \t\t\t");
                    if (_jspx_meth_display_column_2(_jspx_th_display_table_0, _jspx_page_context))
                        return;
                    out.write("\n            \t\t");
                    // doAfterBody moves the table to its next row; EVAL_BODY_AGAIN repeats the
                    // pass for that row and anything else ends the loop.
                    int evalDoAfterBody = _jspx_th_display_table_0.doAfterBody();
                    volumeProps = (Object)_jspx_page_context.findAttribute("volumeProps");
                    volumeProps_rowNum = (Integer)_jspx_page_context.findAttribute("volumeProps_rowNum");
                    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                        break;
                }
                while (true);
                // Pops the table's buffered body so the closing markup below goes to the page
                // writer.
                if (_jspx_eval_display_table_0 != Tag.EVAL_BODY_INCLUDE)
                    out = _jspx_page_context.popBody();
            }
            // The table renders its collected rows in doEndTag, so the whole table's HTML appears
            // only after the loop has finished.
            if (_jspx_th_display_table_0.doEndTag() == Tag.SKIP_PAGE)
                return;
            _jspx_tagPool_display_table_requestURI_name_id.reuse(_jspx_th_display_table_0);
            out.write("\n\t\t\t</td>\n\t</tr>\n</table>\n");
        } catch (Throwable t) {
            // SkipPageException is a deliberate stop and is swallowed; any other Throwable,
            // including those thrown by the helpers, goes to the page's error handling.
            if (!(t instanceof SkipPageException)){
                // Resets to the page writer because a pushed body writer may still be current when
                // the throw happened inside a tag body.
                out = _jspx_out;
                // Throws away output not yet flushed, so the error handling does not append to a
                // half-written table; a zero buffer size means nothing can be cleared.
                if (out != null && out.getBufferSize() != 0)
                    out.clearBuffer();
                if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
            }
        } finally {
            // Runs on normal return, SKIP_PAGE return and error alike, returning the page context
            // to the factory.
            if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
        }
    }

    /**
     * Writes the localized heading above the table; true means the tag asked to skip the page and
     * the caller must stop writing.
     */
    private boolean _jspx_meth_fmt_message_0(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_0 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_0.setParent(null);
        _jspx_th_fmt_message_0.setKey("opstor.inventory.rhs.volumeinfo");
        _jspx_th_fmt_message_0.doStartTag();
        if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_0);
        return false;
    }

    /**
     * Sets basic.empty.showtable to true, so the table is drawn with its header even when the list
     * has no rows.
     */
    private boolean _jspx_meth_display_setProperty_0(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        //  display:setProperty
        org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_0 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(org.displaytag.tags.SetPropertyTag.class);
        _jspx_th_display_setProperty_0.setPageContext(_jspx_page_context);
        _jspx_th_display_setProperty_0.setParent((Tag) _jspx_th_display_table_0);
        _jspx_th_display_setProperty_0.setName("basic.empty.showtable");
        _jspx_th_display_setProperty_0.setValue("true");
        _jspx_th_display_setProperty_0.doStartTag();
        if (_jspx_th_display_setProperty_0.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_0);
        return false;
    }

    /**
     * Sets basic.msg.empty_list_row, but its value comes from the tag body instead of a value
     * attribute, so the body is rendered into a pushed writer and becomes the value.
     */
    private boolean _jspx_meth_display_setProperty_1(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  display:setProperty
        org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_1 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(org.displaytag.tags.SetPropertyTag.class);
        _jspx_th_display_setProperty_1.setPageContext(_jspx_page_context);
        _jspx_th_display_setProperty_1.setParent((Tag) _jspx_th_display_table_0);
        _jspx_th_display_setProperty_1.setName("basic.msg.empty_list_row");
        int _jspx_eval_display_setProperty_1 = _jspx_th_display_setProperty_1.doStartTag();
        if (_jspx_eval_display_setProperty_1 != Tag.SKIP_BODY) {
            if (_jspx_eval_display_setProperty_1 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_display_setProperty_1.setBodyContent((BodyContent) out);
                _jspx_th_display_setProperty_1.doInitBody();
            }
            do {
                // The captured body is a full table row holding the no-volumes message, shown by
                // the table in place of data rows when the list is empty.
                out.write("\n\t\t\t<tr><td>");
                if (_jspx_meth_fmt_message_1(_jspx_th_display_setProperty_1, _jspx_page_context))
                    return true;
                out.write("</td></tr>\n\t\t\t");
                int evalDoAfterBody = _jspx_th_display_setProperty_1.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            }
            while (true);
            if (_jspx_eval_display_setProperty_1 != Tag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
        }
        // The property is applied at end-tag time from the captured body, so it must run after the
        // body loop and popBody.
        if (_jspx_th_display_setProperty_1.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_1);
        return false;
    }

    /**
     * Resolves the no-volumes text inside the empty-list row, so its output lands in
     * setProperty_1's body.
     */
    private boolean _jspx_meth_fmt_message_1(JspTag _jspx_th_display_setProperty_1, PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_1 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_1.setParent((Tag) _jspx_th_display_setProperty_1);
        _jspx_th_fmt_message_1.setKey("opstor.inventory.storedge.dsp.message.novolumes");
        _jspx_th_fmt_message_1.doStartTag();
        if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_1);
        return false;
    }

    /**
     * Sets the CSS class displaytable_th on the table element; it shares the value/name pool with
     * setProperty_0 because both use the same attributes.
     */
    private boolean _jspx_meth_display_setProperty_2(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        //  display:setProperty
        org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_2 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(org.displaytag.tags.SetPropertyTag.class);
        _jspx_th_display_setProperty_2.setPageContext(_jspx_page_context);
        _jspx_th_display_setProperty_2.setParent((Tag) _jspx_th_display_table_0);
        _jspx_th_display_setProperty_2.setName("css.table");
        _jspx_th_display_setProperty_2.setValue("displaytable_th");
        _jspx_th_display_setProperty_2.doStartTag();
        if (_jspx_th_display_setProperty_2.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_2);
        return false;
    }

    /**
     * Writes the localized label that precedes the volume name inside the link; its parent is the
     * linked column, so the text becomes part of that cell.
     */
    private boolean _jspx_meth_fmt_message_2(JspTag _jspx_th_display_column_0, PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_2 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_2.setParent((Tag) _jspx_th_display_column_0);
        _jspx_th_fmt_message_2.setKey("opstor.inventory.volume");
        _jspx_th_fmt_message_2.doStartTag();
        if (_jspx_th_fmt_message_2.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_2);
        return false;
    }

    /**
     * Capacity column filled from the row's CONSUM_SIZE value; it has no body, and leaving it
     * unsortable means only the volume name column offers sorting.
     */
    private boolean _jspx_meth_display_column_1(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        //  display:column
        org.displaytag.tags.ColumnTag _jspx_th_display_column_1 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property.get(org.displaytag.tags.ColumnTag.class);
        _jspx_th_display_column_1.setPageContext(_jspx_page_context);
        _jspx_th_display_column_1.setParent((Tag) _jspx_th_display_table_0);
        _jspx_th_display_column_1.setTitleKey("opstor.inventory.storedge.dsp.capacity");
        _jspx_th_display_column_1.setProperty("CONSUM_SIZE");
        _jspx_th_display_column_1.setSortable(false);
        _jspx_th_display_column_1.doStartTag();
        if (_jspx_th_display_column_1.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_display_column_titleKey_sortable_property.reuse(_jspx_th_display_column_1);
        return false;
    }

    /**
     * Access type column filled from the row's ACCESSTYPE value, borrowed from the same pool as
     * the capacity column and likewise not sortable.
     */
    private boolean _jspx_meth_display_column_2(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        //  display:column
        org.displaytag.tags.ColumnTag _jspx_th_display_column_2 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property.get(org.displaytag.tags.ColumnTag.class);
        _jspx_th_display_column_2.setPageContext(_jspx_page_context);
        _jspx_th_display_column_2.setParent((Tag) _jspx_th_display_table_0);
        _jspx_th_display_column_2.setTitleKey("opstor.inventory.storedge.dsp.accesstype");
        _jspx_th_display_column_2.setProperty("ACCESSTYPE");
        _jspx_th_display_column_2.setSortable(false);
        _jspx_th_display_column_2.doStartTag();
        if (_jspx_th_display_column_2.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_display_column_titleKey_sortable_property.reuse(_jspx_th_display_column_2);
        return false;
    }
}
