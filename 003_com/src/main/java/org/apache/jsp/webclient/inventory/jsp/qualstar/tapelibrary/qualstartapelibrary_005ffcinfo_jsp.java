/*
 * Renders an HTML fragment that lists FC entries for a tape library inventory view: a localized
 * heading, then a displaytag table built from the attribute named "fcList" with four sortable
 * columns. _jspInit creates one tag handler pool per tag and attribute combination. _jspService
 * borrows handlers from those pools while it writes the page, and _jspDestroy releases them, so
 * init must come before any request and destroy after the last one. Each private helper sets up
 * one tag, runs its start and end, and returns true only when the tag asks to skip the rest of the
 * page.
 */
package org.apache.jsp.webclient.inventory.jsp.qualstar.tapelibrary;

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

public final class qualstartapelibrary_005ffcinfo_jsp extends HttpJspBase implements JspSourceDependent {

    private static java.util.Vector dependants;

    /**
     * Part of the JspSourceDependent contract, which lets the container ask which files this page
     * depends on; it returns the static field as it stands.
     */
    public java.util.List getDependants() {
        return dependants;
    }

    /**
     * Pool for fmt:message handlers that take only a key attribute; keeping one pool per attribute
     * set means a reused handler always receives the same setters.
     */
    private TagHandlerPool _jspx_tagPool_fmt_message_key;

    /**
     * Pool for the single display:table handler, which is configured with name, requestURI and
     * uid.
     */
    private TagHandlerPool _jspx_tagPool_display_table_requestURI_name_uid;

    /**
     * Shared by all three setProperty helpers, since each one sets the same name and value
     * attributes on a body-less tag.
     */
    private TagHandlerPool _jspx_tagPool_display_setPropertyActionName_nobody_name_value;

    /**
     * Shared by all four column helpers, which set titleKey, property and sortable.
     */
    private TagHandlerPool _jspx_tagPool_display_column_titleKey_sortable_property;

    /**
     * Runs once before any request; every pool field used by _jspService and the helpers is
     * assigned only here.
     */
    public void _jspInit() {
        _jspx_tagPool_fmt_message_key = TagHandlerPool
                .getTagHandlerPool(getServletConfig());
        _jspx_tagPool_display_table_requestURI_name_uid = TagHandlerPool
                .getTagHandlerPool(getServletConfig());
        _jspx_tagPool_display_setPropertyActionName_nobody_name_value = TagHandlerPool
                .getTagHandlerPool(getServletConfig());
        _jspx_tagPool_display_column_titleKey_sortable_property = TagHandlerPool
                .getTagHandlerPool(getServletConfig());
    }

    /**
     * After this, no request may run, because the helpers would then borrow handlers from released
     * pools.
     */
    public void _jspDestroy() {
        _jspx_tagPool_fmt_message_key.release();
        _jspx_tagPool_display_table_requestURI_name_uid.release();
        _jspx_tagPool_display_setPropertyActionName_nobody_name_value
                .release();
        _jspx_tagPool_display_column_titleKey_sortable_property.release();
    }

    /**
     * Writes the heading, then drives the table tag through its start, body loop and end, and
     * calls the helpers inside the body so that each row pass reconfigures the table.
     */
    public void _jspService(HttpServletRequest request,
            HttpServletResponse response) throws java.io.IOException,
            ServletException {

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
            _jspxFactory = JspFactory.getDefaultFactory();
            response.setContentType("text/html");
            // Arguments after the response are: no error page URL, session required, an
            // 8192-character buffer and auto-flush on.
            pageContext = _jspxFactory.getPageContext(this, request, response,
                    null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

            out.write("<!--$Id$-->\n\n\n\n");

    // May be null if the request carries no "url" attribute; it is handed to setRequestURI
    // unchanged and used by the table for its own links.
    String url = (String) request.getAttribute("url");

            out.write("\n<table width=\"100%\">\n\t<tr>\n\t\t<td class=\"bottomborder\">");
            // A true result means the message tag returned SKIP_PAGE, so nothing more is written;
            // the finally block still releases the page context.
            if (_jspx_meth_fmt_message_0(_jspx_page_context))
                return;
            out.write(" </td>\n\t</tr>\n\t<tr>\n        \t<td>\n            \t");
            // The handler goes back to its pool only on a normal end; on SKIP_PAGE or an exception
            // it is never returned through reuse.
            org.displaytag.tags.TableTag _jspx_th_display_table_0 = (org.displaytag.tags.TableTag) _jspx_tagPool_display_table_requestURI_name_uid
                    .get(org.displaytag.tags.TableTag.class);
            _jspx_th_display_table_0.setPageContext(_jspx_page_context);
            _jspx_th_display_table_0.setParent(null);
            _jspx_th_display_table_0.setName(new String("fcList"));
            _jspx_th_display_table_0.setRequestURI(url);
            // The table exposes the current row under "fcProp" and its row number under
            // "fcProp_rowNum", which is why those two attributes are looked up below.
            _jspx_th_display_table_0.setUid("fcProp");
            int _jspx_eval_display_table_0 = _jspx_th_display_table_0
                    .doStartTag();
            // SKIP_BODY means the body, and with it all setProperty and column tags, is skipped;
            // the code goes straight to doEndTag.
            if (_jspx_eval_display_table_0 != Tag.SKIP_BODY) {
                Object fcProp = null;
                java.lang.Integer fcProp_rowNum = null;
                // For EVAL_BODY_BUFFERED, body output is redirected into a BodyContent that the
                // tag owns; EVAL_BODY_INCLUDE writes straight to the page writer instead.
                if (_jspx_eval_display_table_0 != Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.pushBody();
                    _jspx_th_display_table_0.setBodyContent((BodyContent) out);
                    _jspx_th_display_table_0.doInitBody();
                }
                // Read again after each doAfterBody so that these locals follow the row the table
                // tag has just exposed.
                fcProp = _jspx_page_context
                        .findAttribute("fcProp");
                fcProp_rowNum = (java.lang.Integer) _jspx_page_context
                        .findAttribute("fcProp_rowNum");
                // The body runs once per pass, and each pass re-registers the three properties and
                // four columns with the parent table tag before doAfterBody decides whether to
                // repeat.
                do {
                    out.write("\n              \t\t");
                    if (_jspx_meth_display_setPropertyActionName_0(_jspx_th_display_table_0,
                            _jspx_page_context))
                        return;
                    out.write("\n               \t\t");
                    if (_jspx_meth_display_setPropertyActionName_1(_jspx_th_display_table_0,
                            _jspx_page_context))
                        return;
                    out.write("\n               \t\t");
                    if (_jspx_meth_display_setPropertyActionName_2(_jspx_th_display_table_0,
                            _jspx_page_context))
                        return;
                    out.write("\n               \t\t\t");
                    if (_jspx_meth_display_column_0(_jspx_th_display_table_0,
                            _jspx_page_context))
                        return;
                    out.write("\n               \t\t\t");
                    if (_jspx_meth_display_column_1(_jspx_th_display_table_0,
                            _jspx_page_context))
                        return;
                    out.write("\n               \t\t\t");
                    if (_jspx_meth_display_column_2(_jspx_th_display_table_0,
                            _jspx_page_context))
                        return;
                    out.write("\n               \t\t\t");
                    if (_jspx_meth_display_column_3(_jspx_th_display_table_0,
                            _jspx_page_context))
                        return;
                    out.write("\n            \t\t");
                    int evalDoAfterBody = _jspx_th_display_table_0
                            .doAfterBody();
                    fcProp = _jspx_page_context
                            .findAttribute("fcProp");
                    fcProp_rowNum = (java.lang.Integer) _jspx_page_context
                            .findAttribute("fcProp_rowNum");
                    // Any result other than EVAL_BODY_AGAIN, normally SKIP_BODY, ends the row
                    // loop.
                    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                // The pop must match the push above so that out points at the enclosing writer
                // again before the closing HTML is written.
                if (_jspx_eval_display_table_0 != Tag.EVAL_BODY_INCLUDE)
                    out = _jspx_page_context.popBody();
            }
            // SKIP_PAGE here stops output before the closing table markup.
            if (_jspx_th_display_table_0.doEndTag() == Tag.SKIP_PAGE)
                return;
            _jspx_tagPool_display_table_requestURI_name_uid
                    .reuse(_jspx_th_display_table_0);
            out.write("\n\t\t\t</td>\n\t</tr>\n</table>\n");
        } catch (Throwable t) {
            // SkipPageException ends the page quietly; any other Throwable first discards
            // unflushed buffered output, then goes to handlePageException, which forwards to an
            // error page or rethrows.
            if (!(t instanceof SkipPageException)) {
                out = _jspx_out;
                if (out != null && out.getBufferSize() != 0)
                    out.clearBuffer();
                if (_jspx_page_context != null)
                    _jspx_page_context.handlePageException(t);
            }
        } finally {
            // Runs on every exit path, including the early returns, so the page context is always
            // given back to the factory.
            if (_jspxFactory != null)
                _jspxFactory.releasePageContext(_jspx_page_context);
        }
    }

    /**
     * Writes the localized heading text for key "opstor.inventory.rhs.fc" and returns true only if
     * the tag's end asks to skip the page.
     */
    private boolean _jspx_meth_fmt_message_0(PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_0 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key
                .get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_0.setParent(null);
        _jspx_th_fmt_message_0.setKey("opstor.inventory.rhs.fc");
        // The start result is not used because this tag has no body to evaluate.
        int _jspx_eval_fmt_message_0 = _jspx_th_fmt_message_0.doStartTag();
        if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_0);
        return false;
    }

    /**
     * Sets the table property "basic.empty.showtable" to "true", so the table is still drawn when
     * the list has no rows.
     */
    private boolean _jspx_meth_display_setPropertyActionName_0(
            JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        org.displaytag.tags.SetPropertyTag _jspx_th_display_setPropertyActionName_0 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setPropertyActionName_nobody_name_value
                .get(org.displaytag.tags.SetPropertyTag.class);
        _jspx_th_display_setPropertyActionName_0
                .setPageContext(_jspx_page_context);
        _jspx_th_display_setPropertyActionName_0
                .setParent((Tag) _jspx_th_display_table_0);
        _jspx_th_display_setPropertyActionName_0
                .setName("basic.empty.showtable");
        _jspx_th_display_setPropertyActionName_0.setValue("true");
        int _jspx_eval_display_setPropertyActionName_0 = _jspx_th_display_setPropertyActionName_0
                .doStartTag();
        // A true return makes _jspService return at once, so this handler is not handed back to
        // its pool.
        if (_jspx_th_display_setPropertyActionName_0.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_display_setPropertyActionName_nobody_name_value
                .reuse(_jspx_th_display_setPropertyActionName_0);
        return false;
    }

    /**
     * Supplies the text the table shows in place of rows when the list is empty; it works together
     * with the showtable setting above.
     */
    private boolean _jspx_meth_display_setPropertyActionName_1(
            JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        org.displaytag.tags.SetPropertyTag _jspx_th_display_setPropertyActionName_1 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setPropertyActionName_nobody_name_value
                .get(org.displaytag.tags.SetPropertyTag.class);
        _jspx_th_display_setPropertyActionName_1
                .setPageContext(_jspx_page_context);
        _jspx_th_display_setPropertyActionName_1
                .setParent((Tag) _jspx_th_display_table_0);
        _jspx_th_display_setPropertyActionName_1
                .setName("basic.msg.empty_list");
        _jspx_th_display_setPropertyActionName_1
                .setValue("No FC details available");
        int _jspx_eval_display_setPropertyActionName_1 = _jspx_th_display_setPropertyActionName_1
                .doStartTag();
        if (_jspx_th_display_setPropertyActionName_1.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_display_setPropertyActionName_nobody_name_value
                .reuse(_jspx_th_display_setPropertyActionName_1);
        return false;
    }

    /**
     * Sets the CSS class written on the generated table element to "displaytable_th".
     */
    private boolean _jspx_meth_display_setPropertyActionName_2(
            JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        org.displaytag.tags.SetPropertyTag _jspx_th_display_setPropertyActionName_2 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setPropertyActionName_nobody_name_value
                .get(org.displaytag.tags.SetPropertyTag.class);
        _jspx_th_display_setPropertyActionName_2
                .setPageContext(_jspx_page_context);
        _jspx_th_display_setPropertyActionName_2
                .setParent((Tag) _jspx_th_display_table_0);
        _jspx_th_display_setPropertyActionName_2.setName("css.table");
        _jspx_th_display_setPropertyActionName_2.setValue("displaytable_th");
        int _jspx_eval_display_setPropertyActionName_2 = _jspx_th_display_setPropertyActionName_2
                .doStartTag();
        if (_jspx_th_display_setPropertyActionName_2.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_display_setPropertyActionName_nobody_name_value
                .reuse(_jspx_th_display_setPropertyActionName_2);
        return false;
    }

    /**
     * Adds a sortable column that reads property "FC_POS" from each row object, with its header
     * taken from a resource key.
     */
    private boolean _jspx_meth_display_column_0(JspTag _jspx_th_display_table_0,
            PageContext _jspx_page_context) throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        org.displaytag.tags.ColumnTag _jspx_th_display_column_0 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property
                .get(org.displaytag.tags.ColumnTag.class);
        _jspx_th_display_column_0.setPageContext(_jspx_page_context);
        _jspx_th_display_column_0.setParent((Tag) _jspx_th_display_table_0);
        _jspx_th_display_column_0
                .setTitleKey("opstor.inventory.qualstar.fc.fcposition");
        // The property name must match the key or getter name on the row objects in "fcList", or
        // the cells come out empty.
        _jspx_th_display_column_0.setProperty("FC_POS");
        _jspx_th_display_column_0.setSortable(true);
        int _jspx_eval_display_column_0 = _jspx_th_display_column_0
                .doStartTag();
        if (_jspx_th_display_column_0.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_display_column_titleKey_sortable_property
                .reuse(_jspx_th_display_column_0);
        return false;
    }

    /**
     * Same pattern as the position column, but it reads "FC_TYPE".
     */
    private boolean _jspx_meth_display_column_1(JspTag _jspx_th_display_table_0,
            PageContext _jspx_page_context) throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        org.displaytag.tags.ColumnTag _jspx_th_display_column_1 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property
                .get(org.displaytag.tags.ColumnTag.class);
        _jspx_th_display_column_1.setPageContext(_jspx_page_context);
        _jspx_th_display_column_1.setParent((Tag) _jspx_th_display_table_0);
        _jspx_th_display_column_1.setTitleKey("opstor.inventory.qualstar.fc.type");
        _jspx_th_display_column_1.setProperty("FC_TYPE");
        _jspx_th_display_column_1.setSortable(true);
        int _jspx_eval_display_column_1 = _jspx_th_display_column_1
                .doStartTag();
        if (_jspx_th_display_column_1.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_display_column_titleKey_sortable_property
                .reuse(_jspx_th_display_column_1);
        return false;
    }

    /**
     * Same pattern again, but it shows "CURRENT_FC_AIRTEMP" from each row.
     */
    private boolean _jspx_meth_display_column_2(JspTag _jspx_th_display_table_0,
            PageContext _jspx_page_context) throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        org.displaytag.tags.ColumnTag _jspx_th_display_column_2 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property
                .get(org.displaytag.tags.ColumnTag.class);
        _jspx_th_display_column_2.setPageContext(_jspx_page_context);
        _jspx_th_display_column_2.setParent((Tag) _jspx_th_display_table_0);
        _jspx_th_display_column_2
                .setTitleKey("opstor.inventory.qualstar.fc.airtemp");
        _jspx_th_display_column_2.setProperty("CURRENT_FC_AIRTEMP");
        _jspx_th_display_column_2.setSortable(true);
        int _jspx_eval_display_column_2 = _jspx_th_display_column_2
                .doStartTag();
        if (_jspx_th_display_column_2.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_display_column_titleKey_sortable_property
                .reuse(_jspx_th_display_column_2);
        return false;
    }

    /**
     * Last column; it reads "CURRENT_FC_CPUTEMP", and like the others it is registered with the
     * parent table on every body pass.
     */
    private boolean _jspx_meth_display_column_3(JspTag _jspx_th_display_table_0,
            PageContext _jspx_page_context) throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        org.displaytag.tags.ColumnTag _jspx_th_display_column_3 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property
                .get(org.displaytag.tags.ColumnTag.class);
        _jspx_th_display_column_3.setPageContext(_jspx_page_context);
        _jspx_th_display_column_3.setParent((Tag) _jspx_th_display_table_0);
        _jspx_th_display_column_3
                .setTitleKey("opstor.inventory.qualstar.fc.cputemp");
        _jspx_th_display_column_3.setProperty("CURRENT_FC_CPUTEMP");
        _jspx_th_display_column_3.setSortable(true);
        int _jspx_eval_display_column_3 = _jspx_th_display_column_3
                .doStartTag();
        if (_jspx_th_display_column_3.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_display_column_titleKey_sortable_property
                .reuse(_jspx_th_display_column_3);
        return false;
    }
}
