/*
 * Renders an HTML page with an info message and a paged table of tape-library storage media
 * locations, taken from a list the page looks up by the name "storageMediaLocList". _jspService
 * writes the fixed markup and drives the display:table tag, whose body runs once per pass; on each
 * pass the current row (a Properties) is re-read from the page context under
 * "storageMediaLocProp". The first column is built inline as a link to a details action, and the
 * other columns and table settings come from small render helpers. Each helper takes a tag from
 * one of the pools made in _jspInit, runs it, and returns it to the pool. A helper returns true
 * when its tag asks to skip the rest of the page, and the caller then stops at once. _jspDestroy
 * releases the pools.
 */
package org.apache.jsp.webclient.inventory.jsp.hp.tapelibrary;

import java.io.IOException;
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
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.displaytag.tags.ColumnTag;
import org.displaytag.tags.TableTag;

/**
 * One instance serves all requests, so the tag pools are shared across concurrent requests; any
 * per-request state lives in locals of _jspService.
 */
public final class hptapelibrary_005fstoragemedialoc_jsp extends HttpJspBase implements JspSourceDependent
{

    /**
     * Returned by getDependants as the list of files this page depends on.
     */
    private static Vector jspx_includes;
    /**
     * Pool for fmt:message tags set only by key; renderInfoMessage and renderLocationMessage both
     * draw from it.
     */
    private TagHandlerPool _005fjspx_005ftagPool_005ffmt_005fmessage_005fkey;
    private TagHandlerPool _005fjspx_005ftagPool_005fdisplay_005ftable_0026_005frequestURI_005fname_005fid;
    /**
     * Pool for display:setProperty tags; the show-table, empty-list and CSS helpers all draw from
     * it.
     */
    private TagHandlerPool _005fjspx_005ftagPool_005fdisplay_005fsetProperty_0026_005fvalue_005fname;
    /**
     * Pool for columns with a title key and sortable flag but no property, used only by the inline
     * link column.
     */
    private TagHandlerPool _005fjspx_005ftagPool_005fdisplay_005fcolumn_005ftitleKey_005fsortable;
    /**
     * Pool for columns that also name a row property, used by the tag and location-type columns.
     */
    private TagHandlerPool _005fjspx_005ftagPool_005fdisplay_005fcolumn_005ftitleKey_005fsortable_005fproperty;


    public List getDependants()
    {
        return jspx_includes;
    }

    /**
     * Must run before the first request, because every render path calls get on these pools and
     * would fail on a null field.
     */
    public void _jspInit()
    {
        _005fjspx_005ftagPool_005ffmt_005fmessage_005fkey = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _005fjspx_005ftagPool_005fdisplay_005ftable_0026_005frequestURI_005fname_005fid = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _005fjspx_005ftagPool_005fdisplay_005fsetProperty_0026_005fvalue_005fname = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _005fjspx_005ftagPool_005fdisplay_005fcolumn_005ftitleKey_005fsortable = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _005fjspx_005ftagPool_005fdisplay_005fcolumn_005ftitleKey_005fsortable_005fproperty = TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    /**
     * Releases every pool made in _jspInit; any tags still in a pool go with it.
     */
    public void _jspDestroy()
    {
        _005fjspx_005ftagPool_005ffmt_005fmessage_005fkey.release();
        _005fjspx_005ftagPool_005fdisplay_005ftable_0026_005frequestURI_005fname_005fid.release();
        _005fjspx_005ftagPool_005fdisplay_005fsetProperty_0026_005fvalue_005fname.release();
        _005fjspx_005ftagPool_005fdisplay_005fcolumn_005ftitleKey_005fsortable.release();
        _005fjspx_005ftagPool_005fdisplay_005fcolumn_005ftitleKey_005fsortable_005fproperty.release();
    }

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException
    {

        JspFactory _jspxFactory = null;
        javax.servlet.jsp.PageContext pageContext = null;
        HttpSession session = null;
        ServletContext application = null;
        ServletConfig config = null;
        JspWriter out = null;
        Object page = this;
        JspWriter _jspx_out = null;
        javax.servlet.jsp.PageContext _jspx_page_context = null;


        try
        {
            _jspxFactory = JspFactory.getDefaultFactory();
            response.setContentType("text/html");
            // Asks for a session, an 8192-byte buffer and auto-flush; the buffer is what lets the
            // catch block discard partial output.
            pageContext = _jspxFactory.getPageContext(this, request, response,
                                                      null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

            out.write("<!--$Id$-->\n\n\n\n");

// Request URI the table uses for its own links; it may be null if the forwarding code did not set
// the attribute.
String url = (String) request.getAttribute("url");

            out.write("\n\t<table width=\"100%\" border=\"0\" cellspacing=\"0\">\n\t\t<tr class=\"bottomborder\">\n\t\t\t<td>");
            // A true result means the message tag returned SKIP_PAGE, so the rest of the page is
            // dropped and the finally block still releases the page context.
            if(renderInfoMessage(_jspx_page_context))
                return;
            out.write("</td>\n\t\t</tr>\n\t\t<tr>\n\t\t\t<td>\n\t\t\t\t");
// The table tag comes from the pool, is configured, and goes back to the pool only after doEndTag;
// it is not returned if the page stops early.
TableTag _jspx_th_display_table_0 = (TableTag) _005fjspx_005ftagPool_005fdisplay_005ftable_0026_005frequestURI_005fname_005fid.get(TableTag.class);
_jspx_th_display_table_0.setPageContext(_jspx_page_context);
_jspx_th_display_table_0.setParent(null);
_jspx_th_display_table_0.setName(new String("storageMediaLocList"));
_jspx_th_display_table_0.setRequestURI(url);
// The uid is the attribute name under which the table exposes each row, and the same name is read
// back below.
_jspx_th_display_table_0.setUid("storageMediaLocProp");
int _jspx_eval_display_table_0 = _jspx_th_display_table_0.doStartTag();
// On SKIP_BODY no rows are rendered and control goes straight to doEndTag.
if (_jspx_eval_display_table_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
Object storageMediaLocProp = null;
Integer storageMediaLocProp_rowNum = null;
// For a buffered body, out is switched to a new body writer so the table can capture what the rows
// write; popBody below must undo this or later output would land in the wrong writer.
if (_jspx_eval_display_table_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.pushBody();
_jspx_th_display_table_0.setBodyContent((BodyContent) out);
_jspx_th_display_table_0.doInitBody();
}
// Picks up the row the table exposed in doStartTag before the first pass of the body.
storageMediaLocProp = _jspx_page_context.findAttribute("storageMediaLocProp");
storageMediaLocProp_rowNum = (Integer) _jspx_page_context.findAttribute("storageMediaLocProp_rowNum");
// Each pass of this loop renders one body evaluation; it repeats while doAfterBody returns
// EVAL_BODY_AGAIN.
do {
            out.write("\n\t\t\t\t");
            // The three setProperty helpers run on every pass, before the columns, so the table
            // holds its settings before the columns add their cells.
            if(renderShowTableProperty(_jspx_th_display_table_0, _jspx_page_context))
                return;
            out.write("\n\t\t\t\t");
            if(renderEmptyListProperty(_jspx_th_display_table_0, _jspx_page_context))
                return;
            out.write("\n\t\t\t\t");
            if(renderCssProperty(_jspx_th_display_table_0, _jspx_page_context))
                return;
            out.write("\n\t\t\t\t\t");
ColumnTag _jspx_th_display_column_1 = (ColumnTag) _005fjspx_005ftagPool_005fdisplay_005fcolumn_005ftitleKey_005fsortable.get(ColumnTag.class);
_jspx_th_display_column_1.setPageContext(_jspx_page_context);
_jspx_th_display_column_1.setParent(_jspx_th_display_table_0);
_jspx_th_display_column_1.setTitleKey("opstor.inventory.hp.storagemedialocation.name");
_jspx_th_display_column_1.setSortable(false);
int _jspx_eval_display_column_1 = _jspx_th_display_column_1.doStartTag();
// Same lifecycle as the table: skip, include, or buffer the column body, then loop on doAfterBody.
if (_jspx_eval_display_column_1 != javax.servlet.jsp.tagext.TagSupport.SKIP_BODY) {
if (_jspx_eval_display_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.pushBody();
_jspx_th_display_column_1.setBodyContent((BodyContent) out);
_jspx_th_display_column_1.doInitBody();
}
do {
            out.write("\n\t\t\t\t\t\t");

			// Treats the current row as a Properties and reads LOC_IDX; a missing or non-numeric
			// value makes parseInt throw, which goes to the catch block and ends the page through
			// handlePageException.
			Properties prop = (Properties) storageMediaLocProp;
			int storageMediaLocId = Integer
					.parseInt((String) prop.get("LOC_IDX"));
			// Object name comes from the request parameter, not from the row, so every link in the
			// table carries the same name.
			String moName = request.getParameter("name");

            // With name "lib1" and LOC_IDX "3" the link becomes
            // /hptapelibrary_storagemedialocdetails.do?&name=lib1&storageMediaLocId=3&method=storageMediaLocationDetailsPage,
            // and its text is the localized location label, a space, and 3.
            out.write("\n\t\t\t\t\t\t<a href=\"/hptapelibrary_storagemedialocdetails.do?&name=");
            out.print(escapeHtml(moName));
            out.write("&storageMediaLocId=");
            out.print(storageMediaLocId);
            out.write("&method=storageMediaLocationDetailsPage\">");
            if(renderLocationMessage(_jspx_th_display_column_1, _jspx_page_context))
                return;
            out.write(' ');
            out.print(storageMediaLocId);
            out.write("</a>\n\t\t\t\t\t");
// After the column body ends, control leaves this loop unless the column asks for its body again.
int evalDoAfterBody = _jspx_th_display_column_1.doAfterBody();
if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
break;
} while (true);
if (_jspx_eval_display_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.popBody();
}
}
// The column is returned to its pool only when the page goes on; on SKIP_PAGE the whole page stops
// here.
if (_jspx_th_display_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return;
}
_005fjspx_005ftagPool_005fdisplay_005fcolumn_005ftitleKey_005fsortable.reuse(_jspx_th_display_column_1);
            out.write("\n\t\t\t\t\t");
            if(renderTagColumn(_jspx_th_display_table_0, _jspx_page_context))
                return;
            out.write("\n\t\t\t\t\t");
            if(renderLocTypeColumn(_jspx_th_display_table_0, _jspx_page_context))
                return;
            out.write("\n\t\t\t\t");
// The table moves to the next row during doAfterBody, so the row attributes must be read again
// right after it, before the next pass uses them.
int evalDoAfterBody = _jspx_th_display_table_0.doAfterBody();
storageMediaLocProp = _jspx_page_context.findAttribute("storageMediaLocProp");
storageMediaLocProp_rowNum = (Integer) _jspx_page_context.findAttribute("storageMediaLocProp_rowNum");
if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
break;
} while (true);
// Restores the writer that was in use before pushBody, so the closing markup goes to the page and
// not into the table's body content.
if (_jspx_eval_display_table_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.popBody();
}
}
// doEndTag is where the table writes its assembled output into the page.
if (_jspx_th_display_table_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
return;
}
_005fjspx_005ftagPool_005fdisplay_005ftable_0026_005frequestURI_005fname_005fid.reuse(_jspx_th_display_table_0);
            out.write("\n\t\t\t</td>\n\t\t</tr>\n\t</table>\n\n");
        } catch (Throwable t) {
            // SkipPageException is a normal early stop and is left alone; any other error clears
            // buffered output so a partial table is not sent, then goes to the container's error
            // handling.
            if (!(t instanceof SkipPageException)){
                // out may still point at a pushed body writer when the error hit, so the
                // page-level writer saved earlier is restored first.
                out = _jspx_out;
                if (out != null && out.getBufferSize() != 0)
                    out.clearBuffer();
                if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
            }
        } finally {
            // Runs on every path, including the early returns, so the page context is always
            // handed back to the factory.
            if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
        }
    }

    // Escapes HTML special characters; null is passed through so it still prints as "null".
    private static String escapeHtml(String value)
    {
        if (value == null)
        {
            return null;
        }
        // Sized to the input length as a start; each replaced character adds more, so "a<b" grows
        // from 3 to 6 characters as "a&lt;b".
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++)
        {
            char c = value.charAt(i);
            switch (c)
            {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Writes the localized info text for the fixed key into the first table row; it has no parent
     * tag because it sits outside the table.
     */
    private boolean renderInfoMessage(PageContext _jspx_page_context)
        throws Throwable
    {
        _jspx_page_context.getOut();
        //  fmt:message
        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_0;
        _jspx_th_fmt_message_0 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_0.setParent(null);
        _jspx_th_fmt_message_0.setKey("opstor.inventory.hp.storagemedialocationinfo");
        _jspx_th_fmt_message_0.doStartTag();
        // A true return tells _jspService to stop rendering; the tag is then not put back in the
        // pool.
        if (_jspx_th_fmt_message_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        {
            return true;
        }
        _005fjspx_005ftagPool_005ffmt_005fmessage_005fkey.reuse(_jspx_th_fmt_message_0);
        return false;
    }

    /**
     * Sets basic.empty.showtable to true on the enclosing table, asking it to render even when the
     * list has no rows.
     */
    private boolean renderShowTableProperty(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
        throws Throwable
    {
        _jspx_page_context.getOut();
        //  display:setProperty
        org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_0;
        _jspx_th_display_setProperty_0 = (org.displaytag.tags.SetPropertyTag) _005fjspx_005ftagPool_005fdisplay_005fsetProperty_0026_005fvalue_005fname.get(org.displaytag.tags.SetPropertyTag.class);
        _jspx_th_display_setProperty_0.setPageContext(_jspx_page_context);
        _jspx_th_display_setProperty_0.setParent((Tag) _jspx_th_display_table_0);
        _jspx_th_display_setProperty_0.setName("basic.empty.showtable");
        _jspx_th_display_setProperty_0.setValue("true");
        _jspx_th_display_setProperty_0.doStartTag();
        if (_jspx_th_display_setProperty_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        {
            return true;
        }
        _005fjspx_005ftagPool_005fdisplay_005fsetProperty_0026_005fvalue_005fname.reuse(_jspx_th_display_setProperty_0);
        return false;
    }

    /**
     * Sets the text the table shows in place of rows when the list is empty.
     */
    private boolean renderEmptyListProperty(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
        throws Throwable
    {
        _jspx_page_context.getOut();
        //  display:setProperty
        org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_1;
        _jspx_th_display_setProperty_1 = (org.displaytag.tags.SetPropertyTag) _005fjspx_005ftagPool_005fdisplay_005fsetProperty_0026_005fvalue_005fname.get(org.displaytag.tags.SetPropertyTag.class);
        _jspx_th_display_setProperty_1.setPageContext(_jspx_page_context);
        _jspx_th_display_setProperty_1.setParent((Tag) _jspx_th_display_table_0);
        _jspx_th_display_setProperty_1.setName("basic.msg.empty_list");
        _jspx_th_display_setProperty_1.setValue("No Storage Media Location Info");
        _jspx_th_display_setProperty_1.doStartTag();
        if (_jspx_th_display_setProperty_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        {
            return true;
        }
        _005fjspx_005ftagPool_005fdisplay_005fsetProperty_0026_005fvalue_005fname.reuse(_jspx_th_display_setProperty_1);
        return false;
    }

    /**
     * Sets the CSS class used for the rendered table element.
     */
    private boolean renderCssProperty(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
        throws Throwable
    {
        _jspx_page_context.getOut();
        //  display:setProperty
        org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_2;
        _jspx_th_display_setProperty_2 = (org.displaytag.tags.SetPropertyTag) _005fjspx_005ftagPool_005fdisplay_005fsetProperty_0026_005fvalue_005fname.get(org.displaytag.tags.SetPropertyTag.class);
        _jspx_th_display_setProperty_2.setPageContext(_jspx_page_context);
        _jspx_th_display_setProperty_2.setParent((Tag) _jspx_th_display_table_0);
        _jspx_th_display_setProperty_2.setName("css.table");
        _jspx_th_display_setProperty_2.setValue("displaytable_th");
        _jspx_th_display_setProperty_2.doStartTag();
        if (_jspx_th_display_setProperty_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        {
            return true;
        }
        _005fjspx_005ftagPool_005fdisplay_005fsetProperty_0026_005fvalue_005fname.reuse(_jspx_th_display_setProperty_2);
        return false;
    }

    /**
     * Writes the localized label that starts each location link; its parent is the inline column
     * so it runs inside that column's body.
     */
    private boolean renderLocationMessage(JspTag _jspx_th_display_column_1, PageContext _jspx_page_context)
        throws Throwable
    {
        _jspx_page_context.getOut();
        //  fmt:message
        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_1;
        _jspx_th_fmt_message_1 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_1.setParent((Tag) _jspx_th_display_column_1);
        _jspx_th_fmt_message_1.setKey("opstor.inventory.storagemedialocation");
        _jspx_th_fmt_message_1.doStartTag();
        if (_jspx_th_fmt_message_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        {
            return true;
        }
        _005fjspx_005ftagPool_005ffmt_005fmessage_005fkey.reuse(_jspx_th_fmt_message_1);
        return false;
    }

    /**
     * Adds a non-sortable column whose cell value the table reads from the row's LOC_TAG property.
     */
    private boolean renderTagColumn(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
        throws Throwable
    {
        _jspx_page_context.getOut();
        //  display:column
        org.displaytag.tags.ColumnTag _jspx_th_display_column_2;
        _jspx_th_display_column_2 = (org.displaytag.tags.ColumnTag) _005fjspx_005ftagPool_005fdisplay_005fcolumn_005ftitleKey_005fsortable_005fproperty.get(org.displaytag.tags.ColumnTag.class);
        _jspx_th_display_column_2.setPageContext(_jspx_page_context);
        _jspx_th_display_column_2.setParent((Tag) _jspx_th_display_table_0);
        _jspx_th_display_column_2.setTitleKey("opstor.inventory.hp.storagemedialocation.tag");
        _jspx_th_display_column_2.setProperty("LOC_TAG");
        _jspx_th_display_column_2.setSortable(false);
        _jspx_th_display_column_2.doStartTag();
        if (_jspx_th_display_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        {
            return true;
        }
        _005fjspx_005ftagPool_005fdisplay_005fcolumn_005ftitleKey_005fsortable_005fproperty.reuse(_jspx_th_display_column_2);
        return false;
    }

    /**
     * Adds a non-sortable column filled from the row's LOC_TYPE property; it shares the same pool
     * as the tag column because both set the same attributes.
     */
    private boolean renderLocTypeColumn(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
        throws Throwable
    {
        _jspx_page_context.getOut();
        //  display:column
        org.displaytag.tags.ColumnTag _jspx_th_display_column_3;
        _jspx_th_display_column_3 = (org.displaytag.tags.ColumnTag) _005fjspx_005ftagPool_005fdisplay_005fcolumn_005ftitleKey_005fsortable_005fproperty.get(org.displaytag.tags.ColumnTag.class);
        _jspx_th_display_column_3.setPageContext(_jspx_page_context);
        _jspx_th_display_column_3.setParent((Tag) _jspx_th_display_table_0);
        _jspx_th_display_column_3.setTitleKey("opstor.inventory.hp.storagemedialocation.locationtype");
        _jspx_th_display_column_3.setProperty("LOC_TYPE");
        _jspx_th_display_column_3.setSortable(false);
        _jspx_th_display_column_3.doStartTag();
        if (_jspx_th_display_column_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        {
            return true;
        }
        _005fjspx_005ftagPool_005fdisplay_005fcolumn_005ftitleKey_005fsortable_005fproperty.reuse(_jspx_th_display_column_3);
        return false;
    }
}
