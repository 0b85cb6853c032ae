/*
 * Renders an HTML report page that holds three chart images, localized headings and a sortable
 * table built from a list the table tag resolves by name. _jspInit creates one tag handler pool
 * per distinct tag and attribute set, _jspService writes the markup in page order and hands each
 * custom tag to a private helper, and _jspDestroy releases the pools. Each helper borrows a
 * handler from its pool, sets fixed attributes, runs the tag life cycle and returns the handler to
 * the pool. A true result from any helper means a tag asked to skip the rest of the page, and
 * every caller then returns at once without writing further markup.
 */
package org.apache.jsp.webclient.reports.jsp.summary;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;

public final class alarms_005fsummary_005freport_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

    /**
     * Static and not assigned anywhere in this class, so getDependants returns null for every
     * instance.
     */
    private static java.util.Vector _jspx_dependants;

    public java.util.List getDependants() {
        return _jspx_dependants;
    }

    /**
     * Pool for message tags that carry only a key attribute; all four heading and description
     * helpers borrow from this one pool.
     */
    private TagHandlerPool _jspx_fmtMessage_nobody_key;

    /**
     * Pool for the single table tag, which carries name, request URI and decorator attributes.
     */
    private TagHandlerPool _005fjspx_005ftagPool_005fdisplay_005ftable_0026_005frequestURI_005fname_005fdecorator;

    /**
     * Shared by the three property helpers, since all of them set the same name and value
     * attributes.
     */
    private TagHandlerPool _005fjspx_005ftagPool_005fdisplay_005fsetProperty_0026_005fvalue_005fname;

    /**
     * Holds column handlers that also carry a link target and parameter id; only the first column
     * uses it, because its attribute set differs from the other columns.
     */
    private TagHandlerPool _005fjspx_005ftagPool_005fdisplay_005fcolumn_0026_005ftitleKey_005fsortable_005fproperty_005fparamId_005fhref_005fheaderClass;

    /**
     * Shared by the second, third and fourth columns, which set property, title key, sortable and
     * header class but no link.
     */
    private TagHandlerPool _005fjspx_005ftagPool_005fdisplay_005fcolumn_0026_005ftitleKey_005fsortable_005fproperty_005fheaderClass;

    /**
     * Must run before _jspService, because every helper dereferences these pools without a null
     * check.
     */
    public void _jspInit() {
        _jspx_fmtMessage_nobody_key = TagHandlerPool.getTagHandlerPool(this.getServletConfig());
        _005fjspx_005ftagPool_005fdisplay_005ftable_0026_005frequestURI_005fname_005fdecorator = TagHandlerPool
            .getTagHandlerPool(this.getServletConfig());
        _005fjspx_005ftagPool_005fdisplay_005fsetProperty_0026_005fvalue_005fname = TagHandlerPool
            .getTagHandlerPool(this.getServletConfig());
        _005fjspx_005ftagPool_005fdisplay_005fcolumn_0026_005ftitleKey_005fsortable_005fproperty_005fparamId_005fhref_005fheaderClass = TagHandlerPool
            .getTagHandlerPool(this.getServletConfig());
        _005fjspx_005ftagPool_005fdisplay_005fcolumn_0026_005ftitleKey_005fsortable_005fproperty_005fheaderClass = TagHandlerPool
            .getTagHandlerPool(this.getServletConfig());
    }

    /**
     * Hands back the handlers cached in each pool; no helper may run after this, as they would
     * borrow from released pools.
     */
    public void _jspDestroy() {
        _jspx_fmtMessage_nobody_key.release();
        _005fjspx_005ftagPool_005fdisplay_005ftable_0026_005frequestURI_005fname_005fdecorator.release();
        _005fjspx_005ftagPool_005fdisplay_005fsetProperty_0026_005fvalue_005fname.release();
        _005fjspx_005ftagPool_005fdisplay_005fcolumn_0026_005ftitleKey_005fsortable_005fproperty_005fparamId_005fhref_005fheaderClass
            .release();
        _005fjspx_005ftagPool_005fdisplay_005fcolumn_0026_005ftitleKey_005fsortable_005fproperty_005fheaderClass
            .release();
    }

    /**
     * Writes the static markup and calls the tag helpers in the order the elements appear on the
     * page, so reordering calls reorders the output.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

        JspFactory _jspxFactory = null;
        javax.servlet.jsp.PageContext pageContext = null;
        javax.servlet.http.HttpSession session = null;
        javax.servlet.ServletContext application = null;
        javax.servlet.ServletConfig config = null;
        JspWriter out = null;
        Object page = this;
        JspWriter _jspx_out = null;
        javax.servlet.jsp.PageContext _jspx_page_context = null;

        try {
            _jspxFactory = JspFactory.getDefaultFactory();
            response.setContentType("text/html");
            // Requests a session, an 8192-byte output buffer with autoflush, and no error page
            // URL; the buffer is what lets the catch block discard partial output.
            pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

            out.write(
                "<!-- $Id$ -->\n\n\n\n\n\n\n<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\n\n<!-- Start of [Cumulative Fault Severity Distribution] JSP-->\n<html>\n<head>\n  <title>Cumulative Fault Severity Distribution</title>\n</head>\n<body>\n<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" style=\"width: 100%;\" class=\"table\">\n  <tbody>\n    <tr> \n      <td class=\"bottomborder\">");
            // The three heading cells of the first row, one helper per heading; each early return
            // leaves the page unfinished on purpose, as the tag asked to skip the rest.
            if (_jspx_meth_fmt_005fmessage_005f0(_jspx_page_context))
                return;
            out.write("</td>\n      <td class=\"bottomborder\">");
            if (_jspx_meth_fmt_005fmessage_005f1(_jspx_page_context))
                return;
            out.write("</td>\n      <td class=\"bottomborder\">");
            if (_jspx_meth_fmt_005fmessage_005f2(_jspx_page_context))
                return;
            out.write("</td>\n    </tr>\n    <tr> \n      <td> <img src=\"");
            // The same request attribute is printed twice, once as the image source and once as
            // the image map fragment, so both stay in step; an absent attribute prints as the text
            // null in both places.
            out.print(request.getAttribute("severityImagePath"));
            out.write("\"  usemap=\"#");
            out.print(request.getAttribute("severityImagePath"));
            out.write("\"  border=\"0\"/> \n      </td>\n      <td> <img src=\"");
            // The second and third images follow the same pattern with their own request
            // attributes, so the forwarding code must set all three for the images to load.
            out.print(request.getAttribute("categoryImagePath"));
            out.write("\"  usemap=\"#");
            out.print(request.getAttribute("categoryImagePath"));
            out.write("\"  border=\"0\"/>\n      </td>\n     <td> <img src=\"");
            out.print(request.getAttribute("ownerImagePath"));
            out.write("\"  usemap=\"#");
            out.print(request.getAttribute("ownerImagePath"));
            out.write(
                "\"  border=\"0\"/>\n      </td>\n\n    </tr>\n<tr>\n      <td colspan=\"3\">");
            // The description message sits in a single cell spanning all three image columns.
            if (_jspx_meth_fmt_005fmessage_005f3(_jspx_page_context))
                return;
            out.write(
                "</td>\n</tr>\n <tr>\n      <td colspan=\"3\">\n        ");
            // The table goes in the last row; if it skips the page, the closing body and html
            // markup is never written.
            if (_jspx_meth_display_005ftable_005f0(_jspx_page_context))
                return;
            out.write(
                " </td>\n    </tr>\n</table>\n</body>\n</html>\n\n<!-- End of [Cumulative Fault Severity Distribution] JSP-->\n");
        } catch (java.lang.Throwable t) {
            // A skip-page exception ends rendering quietly; any other throwable clears what is
            // still buffered so an error page is not appended to half-written HTML, then the page
            // context handles the error.
            if (!(t instanceof SkipPageException)) {
                out = _jspx_out;
                // Buffer size zero means an unbuffered writer, for which there is nothing to
                // clear.
                if (out != null && out.getBufferSize() != 0)
                    out.clearBuffer();
                if (_jspx_page_context != null)
                    _jspx_page_context.handlePageException(t);
            }
        } finally {
            // Runs on every exit path, including the early returns after a skipped page, so the
            // page context is always released once the factory was obtained.
            if (_jspxFactory != null)
                _jspxFactory.releasePageContext(_jspx_page_context);
        }
    }

    /**
     * Writes the severity heading. The parent is null because the tag sits directly in the page,
     * and the result of doStartTag is ignored because the tag has no body. On a skip-page result
     * it returns true before handing the handler back to the pool.
     */
    private boolean _jspx_meth_fmt_005fmessage_005f0(javax.servlet.jsp.PageContext _jspx_page_context)
        throws java.lang.Throwable {
        // The writer is fetched and discarded; the tag writes through the page context it
        // receives.
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_005fmessage_005f0 = (MessageTag) _jspx_fmtMessage_nobody_key.get(MessageTag.class);
        _jspx_th_fmt_005fmessage_005f0.setPageContext(_jspx_page_context);
        _jspx_th_fmt_005fmessage_005f0.setParent(null);
        _jspx_th_fmt_005fmessage_005f0.setKey("opstor.reports.alarms.title.by_sev");
        _jspx_th_fmt_005fmessage_005f0.doStartTag();
        if (_jspx_th_fmt_005fmessage_005f0.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_fmtMessage_nobody_key.reuse(_jspx_th_fmt_005fmessage_005f0);
        return false;
    }

    /**
     * Same life cycle as the severity heading, differing only in the message key for the device
     * category heading.
     */
    private boolean _jspx_meth_fmt_005fmessage_005f1(javax.servlet.jsp.PageContext _jspx_page_context)
        throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_005fmessage_005f1 = (MessageTag) _jspx_fmtMessage_nobody_key.get(MessageTag.class);
        _jspx_th_fmt_005fmessage_005f1.setPageContext(_jspx_page_context);
        _jspx_th_fmt_005fmessage_005f1.setParent(null);
        _jspx_th_fmt_005fmessage_005f1.setKey("opstor.reports.alarms.title.by_dev_cat");
        _jspx_th_fmt_005fmessage_005f1.doStartTag();
        if (_jspx_th_fmt_005fmessage_005f1.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_fmtMessage_nobody_key.reuse(_jspx_th_fmt_005fmessage_005f1);
        return false;
    }

    /**
     * Same life cycle again, with the key for the owner heading.
     */
    private boolean _jspx_meth_fmt_005fmessage_005f2(javax.servlet.jsp.PageContext _jspx_page_context)
        throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_005fmessage_005f2 = (MessageTag) _jspx_fmtMessage_nobody_key.get(MessageTag.class);
        _jspx_th_fmt_005fmessage_005f2.setPageContext(_jspx_page_context);
        _jspx_th_fmt_005fmessage_005f2.setParent(null);
        _jspx_th_fmt_005fmessage_005f2.setKey("opstor.reports.alarms.title.by_own");
        _jspx_th_fmt_005fmessage_005f2.doStartTag();
        if (_jspx_th_fmt_005fmessage_005f2.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_fmtMessage_nobody_key.reuse(_jspx_th_fmt_005fmessage_005f2);
        return false;
    }

    /**
     * Same life cycle, with the key for the description text shown above the table.
     */
    private boolean _jspx_meth_fmt_005fmessage_005f3(javax.servlet.jsp.PageContext _jspx_page_context)
        throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_005fmessage_005f3 = (MessageTag) _jspx_fmtMessage_nobody_key.get(MessageTag.class);
        _jspx_th_fmt_005fmessage_005f3.setPageContext(_jspx_page_context);
        _jspx_th_fmt_005fmessage_005f3.setParent(null);
        _jspx_th_fmt_005fmessage_005f3.setKey("opstor.reports.alarms.desc");
        _jspx_th_fmt_005fmessage_005f3.doStartTag();
        if (_jspx_th_fmt_005fmessage_005f3.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_fmtMessage_nobody_key.reuse(_jspx_th_fmt_005fmessage_005f3);
        return false;
    }

    /**
     * Runs the table tag and its body. The body holds three property tags and four column tags,
     * each run with the table as parent, and is repeated as long as doAfterBody asks for another
     * pass. The column and property tags do not print cells themselves; they configure the
     * enclosing table, which writes the table at doEndTag.
     */
    private boolean _jspx_meth_display_005ftable_005f0(javax.servlet.jsp.PageContext _jspx_page_context)
        throws java.lang.Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  display:table
        org.displaytag.tags.TableTag _jspx_th_display_005ftable_005f0 = (org.displaytag.tags.TableTag) _005fjspx_005ftagPool_005fdisplay_005ftable_0026_005frequestURI_005fname_005fdecorator
            .get(org.displaytag.tags.TableTag.class);
        _jspx_th_display_005ftable_005f0.setPageContext(_jspx_page_context);
        _jspx_th_display_005ftable_005f0.setParent(null);
        // The table rows come from whatever object the tag resolves under the name tableList, so
        // the action that forwards here must store the list under exactly that name.
        _jspx_th_display_005ftable_005f0.setName(new String("tableList"));
        // Sort links in column headers point back to this action path, so clicking a header reruns
        // the action that fills the list.
        _jspx_th_display_005ftable_005f0.setRequestURI("alarmsummary.do");
        // The decorator is given as a class name string, so renaming or moving that class is not
        // caught when this code compiles and fails only at render time.
        _jspx_th_display_005ftable_005f0.setDecorator("com.adventnet.san.webclient.common.ClientTableDecorator");
        // The start result picks the body handling: SKIP_BODY runs no body, EVAL_BODY_INCLUDE
        // writes the body straight to the current writer, and any other value buffers the body.
        int _jspx_eval_display_005ftable_005f0 = _jspx_th_display_005ftable_005f0.doStartTag();
        if (_jspx_eval_display_005ftable_005f0 != Tag.SKIP_BODY) {
            // For a buffered body a new body content becomes the current writer and is given to
            // the tag before doInitBody, so the body text below goes into that buffer instead of
            // the page.
            if (_jspx_eval_display_005ftable_005f0 != BodyTag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_display_005ftable_005f0.setBodyContent((BodyContent) out);
                _jspx_th_display_005ftable_005f0.doInitBody();
            }
            // Each pass re-runs every child tag, so the table sees its properties and columns
            // again on each repetition; a true result from a child ends the whole page.
            do {
                out.write("\n        ");
                if (_jspx_meth_display_005fsetProperty_005f0(_jspx_th_display_005ftable_005f0, _jspx_page_context))
                    return true;
                out.write(' ');
                if (_jspx_meth_display_005fsetProperty_005f1(_jspx_th_display_005ftable_005f0, _jspx_page_context))
                    return true;
                out.write("\n        ");
                if (_jspx_meth_display_005fsetProperty_005f2(_jspx_th_display_005ftable_005f0, _jspx_page_context))
                    return true;
                out.write("\n        ");
                if (_jspx_meth_display_005fcolumn_005f0(_jspx_th_display_005ftable_005f0, _jspx_page_context))
                    return true;
                out.write("\n        ");
                if (_jspx_meth_display_005fcolumn_005f1(_jspx_th_display_005ftable_005f0, _jspx_page_context))
                    return true;
                out.write("\n        ");
                if (_jspx_meth_display_005fcolumn_005f2(_jspx_th_display_005ftable_005f0, _jspx_page_context))
                    return true;
                out.write("\n        ");
                if (_jspx_meth_display_005fcolumn_005f3(_jspx_th_display_005ftable_005f0, _jspx_page_context))
                    return true;
                out.write("\n        ");
                // Any result other than EVAL_BODY_AGAIN, such as SKIP_BODY, ends the loop.
                int evalDoAfterBody = _jspx_th_display_005ftable_005f0.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            // Restores the enclosing writer only when a body was pushed, so pushes and pops stay
            // paired on the normal path.
            if (_jspx_eval_display_005ftable_005f0 != BodyTag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
        }
        // The end tag is called even when the body was skipped, so the table is rendered at this
        // point in either case.
        if (_jspx_th_display_005ftable_005f0.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _005fjspx_005ftagPool_005fdisplay_005ftable_0026_005frequestURI_005fname_005fdecorator
            .reuse(_jspx_th_display_005ftable_005f0);
        return false;
    }

    /**
     * Sets a table property through its parent link, cast to Tag because the parent arrives as the
     * more general JspTag type. The value true keeps the table displayed even when the list is
     * empty.
     */
    private boolean _jspx_meth_display_005fsetProperty_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_display_005ftable_005f0,
        javax.servlet.jsp.PageContext _jspx_page_context)
        throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  display:setProperty
        org.displaytag.tags.SetPropertyTag _jspx_th_display_005fsetProperty_005f0 = (org.displaytag.tags.SetPropertyTag) _005fjspx_005ftagPool_005fdisplay_005fsetProperty_0026_005fvalue_005fname
            .get(org.displaytag.tags.SetPropertyTag.class);
        _jspx_th_display_005fsetProperty_005f0.setPageContext(_jspx_page_context);
        _jspx_th_display_005fsetProperty_005f0.setParent((Tag) _jspx_th_display_005ftable_005f0);
        // The name and value are plain strings read by the table, so a misspelt property name has
        // no visible effect.
        _jspx_th_display_005fsetProperty_005f0.setName("basic.empty.showtable");
        _jspx_th_display_005fsetProperty_005f0.setValue("true");
        _jspx_th_display_005fsetProperty_005f0.doStartTag();
        if (_jspx_th_display_005fsetProperty_005f0.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _005fjspx_005ftagPool_005fdisplay_005fsetProperty_0026_005fvalue_005fname
            .reuse(_jspx_th_display_005fsetProperty_005f0);
        return false;
    }

    /**
     * Sets the text shown when the list has no rows; unlike the headings, it is a fixed English
     * string rather than a message key.
     */
    private boolean _jspx_meth_display_005fsetProperty_005f1(javax.servlet.jsp.tagext.JspTag _jspx_th_display_005ftable_005f0,
        javax.servlet.jsp.PageContext _jspx_page_context)
        throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  display:setProperty
        org.displaytag.tags.SetPropertyTag _jspx_th_display_005fsetProperty_005f1 = (org.displaytag.tags.SetPropertyTag) _005fjspx_005ftagPool_005fdisplay_005fsetProperty_0026_005fvalue_005fname
            .get(org.displaytag.tags.SetPropertyTag.class);
        _jspx_th_display_005fsetProperty_005f1.setPageContext(_jspx_page_context);
        _jspx_th_display_005fsetProperty_005f1.setParent((Tag) _jspx_th_display_005ftable_005f0);
        _jspx_th_display_005fsetProperty_005f1.setName("basic.msg.empty_list");
        _jspx_th_display_005fsetProperty_005f1.setValue("No data found to display");
        _jspx_th_display_005fsetProperty_005f1.doStartTag();
        if (_jspx_th_display_005fsetProperty_005f1.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _005fjspx_005ftagPool_005fdisplay_005fsetProperty_0026_005fvalue_005fname
            .reuse(_jspx_th_display_005fsetProperty_005f1);
        return false;
    }

    /**
     * Sets the CSS class used for the table element.
     */
    private boolean _jspx_meth_display_005fsetProperty_005f2(javax.servlet.jsp.tagext.JspTag _jspx_th_display_005ftable_005f0,
        javax.servlet.jsp.PageContext _jspx_page_context)
        throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  display:setProperty
        org.displaytag.tags.SetPropertyTag _jspx_th_display_005fsetProperty_005f2 = (org.displaytag.tags.SetPropertyTag) _005fjspx_005ftagPool_005fdisplay_005fsetProperty_0026_005fvalue_005fname
            .get(org.displaytag.tags.SetPropertyTag.class);
        _jspx_th_display_005fsetProperty_005f2.setPageContext(_jspx_page_context);
        _jspx_th_display_005fsetProperty_005f2.setParent((Tag) _jspx_th_display_005ftable_005f0);
        _jspx_th_display_005fsetProperty_005f2.setName("css.table");
        _jspx_th_display_005fsetProperty_005f2.setValue("displaytable_th");
        _jspx_th_display_005fsetProperty_005f2.doStartTag();
        if (_jspx_th_display_005fsetProperty_005f2.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _005fjspx_005ftagPool_005fdisplay_005fsetProperty_0026_005fvalue_005fname
            .reuse(_jspx_th_display_005fsetProperty_005f2);
        return false;
    }

    /**
     * First column, read from each row's column1 property with a sortable header whose title comes
     * from the name message key. It is the only column that links each cell to /Properties.do with
     * a request parameter called name, which is why it uses the separate pool.
     */
    private boolean _jspx_meth_display_005fcolumn_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_display_005ftable_005f0,
        javax.servlet.jsp.PageContext _jspx_page_context)
        throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  display:column
        org.displaytag.tags.ColumnTag _jspx_th_display_005fcolumn_005f0 = (org.displaytag.tags.ColumnTag) _005fjspx_005ftagPool_005fdisplay_005fcolumn_0026_005ftitleKey_005fsortable_005fproperty_005fparamId_005fhref_005fheaderClass
            .get(org.displaytag.tags.ColumnTag.class);
        _jspx_th_display_005fcolumn_005f0.setPageContext(_jspx_page_context);
        _jspx_th_display_005fcolumn_005f0.setParent((Tag) _jspx_th_display_005ftable_005f0);
        _jspx_th_display_005fcolumn_005f0.setProperty("column1");
        _jspx_th_display_005fcolumn_005f0.setTitleKey("opstor.reports.alarms.table.name");
        _jspx_th_display_005fcolumn_005f0.setSortable(true);
        _jspx_th_display_005fcolumn_005f0.setHeaderClass("sortable");
        _jspx_th_display_005fcolumn_005f0.setHref("/Properties.do");
        _jspx_th_display_005fcolumn_005f0.setParamId("name");
        _jspx_th_display_005fcolumn_005f0.doStartTag();
        if (_jspx_th_display_005fcolumn_005f0.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _005fjspx_005ftagPool_005fdisplay_005fcolumn_0026_005ftitleKey_005fsortable_005fproperty_005fparamId_005fhref_005fheaderClass
            .reuse(_jspx_th_display_005fcolumn_005f0);
        return false;
    }

    /**
     * Second column, from each row's column2 property, sortable, with the category title key and
     * no link.
     */
    private boolean _jspx_meth_display_005fcolumn_005f1(javax.servlet.jsp.tagext.JspTag _jspx_th_display_005ftable_005f0,
        javax.servlet.jsp.PageContext _jspx_page_context)
        throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  display:column
        org.displaytag.tags.ColumnTag _jspx_th_display_005fcolumn_005f1 = (org.displaytag.tags.ColumnTag) _005fjspx_005ftagPool_005fdisplay_005fcolumn_0026_005ftitleKey_005fsortable_005fproperty_005fheaderClass
            .get(org.displaytag.tags.ColumnTag.class);
        _jspx_th_display_005fcolumn_005f1.setPageContext(_jspx_page_context);
        _jspx_th_display_005fcolumn_005f1.setParent((Tag) _jspx_th_display_005ftable_005f0);
        _jspx_th_display_005fcolumn_005f1.setProperty("column2");
        _jspx_th_display_005fcolumn_005f1.setTitleKey("opstor.reports.alarms.table.category");
        _jspx_th_display_005fcolumn_005f1.setSortable(true);
        _jspx_th_display_005fcolumn_005f1.setHeaderClass("sortable");
        _jspx_th_display_005fcolumn_005f1.doStartTag();
        if (_jspx_th_display_005fcolumn_005f1.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _005fjspx_005ftagPool_005fdisplay_005fcolumn_0026_005ftitleKey_005fsortable_005fproperty_005fheaderClass
            .reuse(_jspx_th_display_005fcolumn_005f1);
        return false;
    }

    /**
     * Third column reads the row property severity, unlike the numbered properties of the other
     * columns, and uses the status title key.
     */
    private boolean _jspx_meth_display_005fcolumn_005f2(javax.servlet.jsp.tagext.JspTag _jspx_th_display_005ftable_005f0,
        javax.servlet.jsp.PageContext _jspx_page_context)
        throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  display:column
        org.displaytag.tags.ColumnTag _jspx_th_display_005fcolumn_005f2 = (org.displaytag.tags.ColumnTag) _005fjspx_005ftagPool_005fdisplay_005fcolumn_0026_005ftitleKey_005fsortable_005fproperty_005fheaderClass
            .get(org.displaytag.tags.ColumnTag.class);
        _jspx_th_display_005fcolumn_005f2.setPageContext(_jspx_page_context);
        _jspx_th_display_005fcolumn_005f2.setParent((Tag) _jspx_th_display_005ftable_005f0);
        _jspx_th_display_005fcolumn_005f2.setProperty("severity");
        _jspx_th_display_005fcolumn_005f2.setTitleKey("opstor.reports.alarms.table.status");
        _jspx_th_display_005fcolumn_005f2.setSortable(true);
        _jspx_th_display_005fcolumn_005f2.setHeaderClass("sortable");
        _jspx_th_display_005fcolumn_005f2.doStartTag();
        if (_jspx_th_display_005fcolumn_005f2.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _005fjspx_005ftagPool_005fdisplay_005fcolumn_0026_005ftitleKey_005fsortable_005fproperty_005fheaderClass
            .reuse(_jspx_th_display_005fcolumn_005f2);
        return false;
    }

    /**
     * Fourth column, from column4, sortable, titled by the last-modified message key; after it the
     * table body ends and the helper for the table calls doAfterBody.
     */
    private boolean _jspx_meth_display_005fcolumn_005f3(javax.servlet.jsp.tagext.JspTag _jspx_th_display_005ftable_005f0,
        javax.servlet.jsp.PageContext _jspx_page_context)
        throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  display:column
        org.displaytag.tags.ColumnTag _jspx_th_display_005fcolumn_005f3 = (org.displaytag.tags.ColumnTag) _005fjspx_005ftagPool_005fdisplay_005fcolumn_0026_005ftitleKey_005fsortable_005fproperty_005fheaderClass
            .get(org.displaytag.tags.ColumnTag.class);
        _jspx_th_display_005fcolumn_005f3.setPageContext(_jspx_page_context);
        _jspx_th_display_005fcolumn_005f3.setParent((Tag) _jspx_th_display_005ftable_005f0);
        _jspx_th_display_005fcolumn_005f3.setProperty("column4");
        _jspx_th_display_005fcolumn_005f3.setTitleKey("opstor.reports.alarms.table.last_mod");
        _jspx_th_display_005fcolumn_005f3.setSortable(true);
        _jspx_th_display_005fcolumn_005f3.setHeaderClass("sortable");
        _jspx_th_display_005fcolumn_005f3.doStartTag();
        if (_jspx_th_display_005fcolumn_005f3.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _005fjspx_005ftagPool_005fdisplay_005fcolumn_0026_005ftitleKey_005fsortable_005fproperty_005fheaderClass
            .reuse(_jspx_th_display_005fcolumn_005f3);
        return false;
    }
}
