/*
 * Renders an HTML fragment that lists a tape library's changer devices in a paged display table,
 * with a localized heading, a link column and an operational status column. The service method
 * reads the table's request URI from the "url" request attribute, then drives the displaytag table
 * tag by hand: each pass through the table body exposes the current row as the page attribute
 * "changerDevProp", which the link column reads as a Properties object. Tag handlers come from
 * pools that _jspInit creates and _jspDestroy releases; each helper method takes a handler, sets
 * its attributes, runs it and returns it to its pool. A helper returns true when its tag asks to
 * skip the rest of the page, and the caller then returns at once.
 */
package org.apache.jsp.webclient.inventory.jsp.ibm.tapelibrary;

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

/**
 * The container calls _jspInit once before any request, _jspService once per request, and
 * _jspDestroy when the page is taken out of service.
 */
public final class ibm3584tapelibrary_005fchangerdeviceinfo_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

    private static java.util.Vector _jspx_dependants;

    public java.util.List getDependants() {
        return _jspx_dependants;
    }

    /**
     * Each pool holds reusable handlers for one tag used with one set of attributes, so the two
     * setProperty variants and the two column variants get separate pools; a handler taken with
     * get goes back with reuse only after its doEndTag has run.
     */
    private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fMESSAGE_005fkey;
    private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fH_003atable_005frequest;
    private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fSETPROPERTY_005fvalue_0026_005fname;
    private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fSETPROPERTY_005fname;
    private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fC_003acolumnTitle_0026_005fsortable;
    private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fC_003acolumnTitle_0026_005fsortable_0026_005fproperty;

    /**
     * Every pool must exist before the first request, because _jspService and the helpers call get
     * on them without checking for null.
     */
    public void _jspInit() {
        _005fjspx_005ftagPool_005fMESSAGE_005fkey = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _005fjspx_005ftagPool_005fH_003atable_005frequest = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _005fjspx_005ftagPool_005fSETPROPERTY_005fvalue_0026_005fname = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _005fjspx_005ftagPool_005fSETPROPERTY_005fname = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _005fjspx_005ftagPool_005fC_003acolumnTitle_0026_005fsortable = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _005fjspx_005ftagPool_005fC_003acolumnTitle_0026_005fsortable_0026_005fproperty = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    /**
     * Frees the handlers still held by the pools; no request may use the pools after this.
     */
    public void _jspDestroy() {
        _005fjspx_005ftagPool_005fMESSAGE_005fkey.release();
        _005fjspx_005ftagPool_005fH_003atable_005frequest.release();
        _005fjspx_005ftagPool_005fSETPROPERTY_005fvalue_0026_005fname.release();
        _005fjspx_005ftagPool_005fSETPROPERTY_005fname.release();
        _005fjspx_005ftagPool_005fC_003acolumnTitle_0026_005fsortable.release();
        _005fjspx_005ftagPool_005fC_003acolumnTitle_0026_005fsortable_0026_005fproperty.release();
    }

    // Escapes text for use inside an HTML attribute value
    private static String escapeHtml(String text) {
        // Null passes through as null, which out.print then writes as the text null; for example,
        // lib's <b> becomes lib&#39;s &lt;b&gt;.
        if (text == null)
            return null;
        // Ampersands must be replaced first. Otherwise the entities added by the later replaces
        // get escaped again; for example "<" would end up as "&amp;lt;" instead of "&lt;".
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    /**
     * Writes the heading row, then runs the table tag, whose body runs once per row and fills two
     * columns; any exception is routed to the page's error handling in the catch block.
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
        javax.servlet.jsp.PageContext _jspx_page_context = null;


        try {
            _jspxFactory = JspFactory.getDefaultFactory();
            response.setContentType("text/html");
            // Arguments ask for no error page URL, a session, an 8192-character buffer and
            // auto-flush; output beyond the buffer may already be sent when an error occurs, so
            // the catch block can only clear what is still buffered.
            pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

            out.write("<!--$Id$-->\n\n\n\n");

	// If the attribute is absent this is null, and null is passed on unchanged to setRequestURI
	// below.
	String url = (String) request.getAttribute("url");  

            out.write("\n\t<table width=\"100%\" border=\"0\" cellspacing=\"0\">\n\t\t<tr class=\"bottomborder\">\n\t\t\t<td>");
            // Heading text comes from a message key; a true result means the message tag asked to
            // skip the page, so nothing more is written.
            if (_jspx_meth_MESSAGE_005f0(_jspx_page_context))
                return;
            out.write("</td>\n\t\t</tr>\n\t\t<tr>\n\t\t\t<td>\n\t\t\t\t");
            //  display:table
            org.displaytag.tags.TableTag _jspx_th_H_005ftable_005f0 = (org.displaytag.tags.TableTag) _005fjspx_005ftagPool_005fH_003atable_005frequest.get(org.displaytag.tags.TableTag.class);
            _jspx_th_H_005ftable_005f0.setPageContext(_jspx_page_context);
            _jspx_th_H_005ftable_005f0.setParent(null);
            _jspx_th_H_005ftable_005f0.setName(new String("changerDeviceList"));
            _jspx_th_H_005ftable_005f0.setRequestURI(url);
            _jspx_th_H_005ftable_005f0.setPagesize(10);
            _jspx_th_H_005ftable_005f0.setUid("changerDevProp");
            int _jspx_eval_H_005ftable_005f0 = _jspx_th_H_005ftable_005f0.doStartTag();
            // SKIP_BODY means the body, and so every setProperty and column tag below, is never
            // run.
            if (_jspx_eval_H_005ftable_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                Object changerDevProp = null;
                java.lang.Integer changerDevProp_rowNum = null;
                // For a buffered body, output is redirected into a BodyContent that the table tag
                // owns; the matching popBody after the loop must run or later writes would land in
                // the tag's buffer.
                if (_jspx_eval_H_005ftable_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.pushBody();
                    _jspx_th_H_005ftable_005f0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                    _jspx_th_H_005ftable_005f0.doInitBody();
                }
                // The row attributes are read before the first pass and again after each
                // doAfterBody, since the table tag replaces them as it moves to the next row.
                changerDevProp = (Object) _jspx_page_context.findAttribute("changerDevProp");
                changerDevProp_rowNum = (java.lang.Integer) _jspx_page_context.findAttribute("changerDevProp_rowNum");
                // Runs the body once per pass and repeats while the table's doAfterBody returns
                // EVAL_BODY_AGAIN.
                do {
                    out.write("\n\t\t\t\t");
                    // The setProperty tags run inside every pass and pass their settings to the
                    // enclosing table tag; any of them returning true ends the page.
                    if (_jspx_meth_SETPROPERTY_005f0((javax.servlet.jsp.tagext.JspTag) _jspx_th_H_005ftable_005f0, _jspx_page_context))
                        return;
                    out.write("\n\t\t\t\t");
                    if (_jspx_meth_SETPROPERTY_005f1((javax.servlet.jsp.tagext.JspTag) _jspx_th_H_005ftable_005f0, _jspx_page_context))
                        return;
                    out.write("\n\t\t\t\t");
                    if (_jspx_meth_SETPROPERTY_005f2((javax.servlet.jsp.tagext.JspTag) _jspx_th_H_005ftable_005f0, _jspx_page_context))
                        return;
                    out.write("\n\t\t\t\t\t");
                    //  display:column
                    org.displaytag.tags.ColumnTag _jspx_th_C_005fcolumnTitle_005fsortable_005f0 = (org.displaytag.tags.ColumnTag) _005fjspx_005ftagPool_005fC_003acolumnTitle_0026_005fsortable.get(org.displaytag.tags.ColumnTag.class);
                    _jspx_th_C_005fcolumnTitle_005fsortable_005f0.setPageContext(_jspx_page_context);
                    _jspx_th_C_005fcolumnTitle_005fsortable_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_H_005ftable_005f0);
                    _jspx_th_C_005fcolumnTitle_005fsortable_005f0.setTitleKey("opstor.inventory.ibm3584.tapelibrary.changerdevice.id");
                    _jspx_th_C_005fcolumnTitle_005fsortable_005f0.setSortable(false);
                    int _jspx_eval_C_005fcolumnTitle_005fsortable_005f0 = _jspx_th_C_005fcolumnTitle_005fsortable_005f0.doStartTag();
                    if (_jspx_eval_C_005fcolumnTitle_005fsortable_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                        if (_jspx_eval_C_005fcolumnTitle_005fsortable_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                            out = _jspx_page_context.pushBody();
                            _jspx_th_C_005fcolumnTitle_005fsortable_005f0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                            _jspx_th_C_005fcolumnTitle_005fsortable_005f0.doInitBody();
                        }
                        do {
                            out.write("\n\t\t\t\t\t\t");

					// A row that is not a Properties fails the cast with ClassCastException, and a
					// missing or non-numeric CHANGERDEV_INDEX makes parseInt throw
					// NumberFormatException; both reach the catch block below.
					Properties prop = (Properties) changerDevProp;
					String changerDeviceId = (String) prop.get("CHANGERDEV_ID");
					int changerDeviceIndex = Integer.parseInt((String) prop.get("CHANGERDEV_INDEX"));
					// The device name comes from the "name" request parameter and is escaped
					// before it goes into the link.
					String moName = request.getParameter("name");

            // Example: name "lib1", index "3" and id "CD-A" give a link whose changerDevId is 3,
            // the index rather than the id, labelled with the message text, a space and CD-A.
            out.write("\n\t\t\t\t\t\t<a href=\"/ibm3584tapelibrary_changerdevicedetails.do?&name=");
            out.print(escapeHtml(moName));
            out.write("&changerDevId=");
            out.print(changerDeviceIndex);
            out.write("&method=changerDeviceDetailsPage\">");
            // The message tag takes the current writer from the page context, so its text lands in
            // the column's pushed body next to the link.
            if (_jspx_meth_MESSAGE_005f2((javax.servlet.jsp.tagext.JspTag) _jspx_th_C_005fcolumnTitle_005fsortable_005f0, _jspx_page_context))
                return;
            out.write(' ');
            out.print(changerDeviceId);
            out.write("</a>\n\t\t\t\t\t");
                            // A result other than EVAL_BODY_AGAIN ends the column body after a
                            // single pass in the usual case.
                            int evalDoAfterBody = _jspx_th_C_005fcolumnTitle_005fsortable_005f0.doAfterBody();
                            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                break;
                        } while (true);
                        // Restores the writer that was current before the column's pushBody, so
                        // the next column writes into the table's body.
                        if (_jspx_eval_C_005fcolumnTitle_005fsortable_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                            out = _jspx_page_context.popBody();
                    }
                    // On SKIP_PAGE the method returns before the handler goes back to its pool.
                    if (_jspx_th_C_005fcolumnTitle_005fsortable_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                        return;
                    _005fjspx_005ftagPool_005fC_003acolumnTitle_0026_005fsortable.reuse(_jspx_th_C_005fcolumnTitle_005fsortable_005f0);
                    out.write("\n\t\t\t\t\t");
                    // The status column takes its value from a row property instead of a body.
                    if (_jspx_meth_C_005fcolumn_005f1((javax.servlet.jsp.tagext.JspTag) _jspx_th_H_005ftable_005f0, _jspx_page_context))
                        return;
                    out.write("\n\t\t\t\t");
                    // After doAfterBody the table may have moved to the next row, so both
                    // attributes are read again before the loop test.
                    int evalDoAfterBody = _jspx_th_H_005ftable_005f0.doAfterBody();
                    changerDevProp = (Object) _jspx_page_context.findAttribute("changerDevProp");
                    changerDevProp_rowNum = (java.lang.Integer) _jspx_page_context.findAttribute("changerDevProp_rowNum");
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                if (_jspx_eval_H_005ftable_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                    out = _jspx_page_context.popBody();
            }
            // The table tag receives its end tag only after the body loop and popBody are done.
            if (_jspx_th_H_005ftable_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return;
            _005fjspx_005ftagPool_005fH_003atable_005frequest.reuse(_jspx_th_H_005ftable_005f0);
            // Closes the markup opened before the table tag.
            out.write("\n\t\t\t</td>\n\t\t</tr>\n\t</table>\n\n");
        } catch (Throwable t) {
            // A SkipPageException ends the page quietly; any other error clears buffered output so
            // the error page does not follow a partial table.
            if (!(t instanceof SkipPageException)) {
                out = _jspx_out;
                if (out != null && out.getBufferSize() != 0)
                    out.clearBuffer();
                if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
            }
        } finally {
            // Runs on every path, including the early returns on SKIP_PAGE, so the page context
            // always goes back to the factory.
            if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
        }
    }

    //  fmt:message
    private boolean _jspx_meth_MESSAGE_005f0(javax.servlet.jsp.PageContext _jspx_page_context)
        throws Throwable {
        // Writes the heading label for the whole fragment; the handler has no parent tag, since it
        // sits outside the table.
        JspWriter out = _jspx_page_context.getOut();
        //  fmt:message
        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_MESSAGE_005f0 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005fMESSAGE_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_MESSAGE_005f0.setPageContext(_jspx_page_context);
        _jspx_th_MESSAGE_005f0.setParent(null);
        _jspx_th_MESSAGE_005f0.setKey("opstor.inventory.ibm3584.changerdevice");
        _jspx_th_MESSAGE_005f0.doStartTag();
        if (_jspx_th_MESSAGE_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return true;
        _005fjspx_005ftagPool_005fMESSAGE_005fkey.reuse(_jspx_th_MESSAGE_005f0);
        return false;
    }

    //  display:setProperty
    private boolean _jspx_meth_SETPROPERTY_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_H_005ftable_005f0, PageContext _jspx_page_context)
        throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  display:setProperty
        org.displaytag.tags.SetPropertyTag _jspx_th_SETPROPERTY_005f0 = (org.displaytag.tags.SetPropertyTag) _005fjspx_005ftagPool_005fSETPROPERTY_005fvalue_0026_005fname.get(org.displaytag.tags.SetPropertyTag.class);
        _jspx_th_SETPROPERTY_005f0.setPageContext(_jspx_page_context);
        _jspx_th_SETPROPERTY_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_H_005ftable_005f0);
        // With this set to true the table and its headers still render when the list is empty, and
        // the empty-list row below fills the body.
        _jspx_th_SETPROPERTY_005f0.setName("basic.empty.showtable");
        _jspx_th_SETPROPERTY_005f0.setValue("true");
        _jspx_th_SETPROPERTY_005f0.doStartTag();
        if (_jspx_th_SETPROPERTY_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return true;
        _005fjspx_005ftagPool_005fSETPROPERTY_005fvalue_0026_005fname.reuse(_jspx_th_SETPROPERTY_005f0);
        return false;
    }

    //  display:setProperty
    private boolean _jspx_meth_SETPROPERTY_005f1(javax.servlet.jsp.tagext.JspTag _jspx_th_H_005ftable_005f0, PageContext _jspx_page_context)
        throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  display:setProperty
        org.displaytag.tags.SetPropertyTag _jspx_th_SETPROPERTY_005f1 = (org.displaytag.tags.SetPropertyTag) _005fjspx_005ftagPool_005fSETPROPERTY_005fname.get(org.displaytag.tags.SetPropertyTag.class);
        _jspx_th_SETPROPERTY_005f1.setPageContext(_jspx_page_context);
        _jspx_th_SETPROPERTY_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_H_005ftable_005f0);
        _jspx_th_SETPROPERTY_005f1.setName("basic.msg.empty_list_row");
        int _jspx_eval_SETPROPERTY_005f1 = _jspx_th_SETPROPERTY_005f1.doStartTag();
        // The body is the markup for the empty-list row; displaytag replaces the {0} in colspan
        // with the number of columns so the message spans the full table.
        if (_jspx_eval_SETPROPERTY_005f1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_SETPROPERTY_005f1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_SETPROPERTY_005f1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                _jspx_th_SETPROPERTY_005f1.doInitBody();
            }
            do {
                // The image path is absolute to the server, so it does not depend on where this
                // fragment is included.
                out.write("\n\t\t\t\t<tr class=\"empty\">\n\t\t\t\t\t<td colspan=\"{0}\">\n\t\t\t\t\t\t<table width=\"100%\" class=\"messagebox\">\n\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t<td width=\"5%\"><img src=\"/webclient/common/images/error.gif\"></td>\n\t\t\t\t\t\t\t\t<td>");
                // Because pushBody made the BodyContent the current writer, the message text
                // becomes part of the setProperty value instead of going to the page.
                if (_jspx_meth_MESSAGE_005f1((javax.servlet.jsp.tagext.JspTag) _jspx_th_SETPROPERTY_005f1, _jspx_page_context))
                    return true;
                out.write("</td>\n\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t</table>\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t");
                int evalDoAfterBody = _jspx_th_SETPROPERTY_005f1.doAfterBody();
                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            // Popping here restores the table's body writer before the next setProperty tag runs.
            if (_jspx_eval_SETPROPERTY_005f1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
        }
        if (_jspx_th_SETPROPERTY_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return true;
        _005fjspx_005ftagPool_005fSETPROPERTY_005fname.reuse(_jspx_th_SETPROPERTY_005f1);
        return false;
    }

    //  fmt:message
    private boolean _jspx_meth_MESSAGE_005f1(javax.servlet.jsp.tagext.JspTag _jspx_th_SETPROPERTY_005f1, PageContext _jspx_page_context)
        throws Throwable {
        // Supplies the text of the empty-list message; its parent is the setProperty tag whose
        // body it writes into.
        JspWriter out = _jspx_page_context.getOut();
        //  fmt:message
        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_MESSAGE_005f1 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005fMESSAGE_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_MESSAGE_005f1.setPageContext(_jspx_page_context);
        _jspx_th_MESSAGE_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_SETPROPERTY_005f1);
        _jspx_th_MESSAGE_005f1.setKey("opstor.inventory.tapelibrary.changerdeviceinfo.emptymessage");
        _jspx_th_MESSAGE_005f1.doStartTag();
        if (_jspx_th_MESSAGE_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return true;
        _005fjspx_005ftagPool_005fMESSAGE_005fkey.reuse(_jspx_th_MESSAGE_005f1);
        return false;
    }

    //  display:setProperty
    private boolean _jspx_meth_SETPROPERTY_005f2(javax.servlet.jsp.tagext.JspTag _jspx_th_H_005ftable_005f0, PageContext _jspx_page_context)
        throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  display:setProperty
        org.displaytag.tags.SetPropertyTag _jspx_th_SETPROPERTY_005f2 = (org.displaytag.tags.SetPropertyTag) _005fjspx_005ftagPool_005fSETPROPERTY_005fvalue_0026_005fname.get(org.displaytag.tags.SetPropertyTag.class);
        _jspx_th_SETPROPERTY_005f2.setPageContext(_jspx_page_context);
        _jspx_th_SETPROPERTY_005f2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_H_005ftable_005f0);
        // Sets the CSS class of the rendered table element; it uses the same pool as the showtable
        // setting because both give a name and a value.
        _jspx_th_SETPROPERTY_005f2.setName("css.table");
        _jspx_th_SETPROPERTY_005f2.setValue("displaytable_th");
        _jspx_th_SETPROPERTY_005f2.doStartTag();
        if (_jspx_th_SETPROPERTY_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return true;
        _005fjspx_005ftagPool_005fSETPROPERTY_005fvalue_0026_005fname.reuse(_jspx_th_SETPROPERTY_005f2);
        return false;
    }

    //  fmt:message
    private boolean _jspx_meth_MESSAGE_005f2(javax.servlet.jsp.tagext.JspTag _jspx_th_C_005fcolumnTitle_005fsortable_005f0, PageContext _jspx_page_context)
        throws Throwable {
        // Writes the label that comes before the device id inside each link; the caller writes the
        // separating space and the id after it.
        JspWriter out = _jspx_page_context.getOut();
        //  fmt:message
        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_MESSAGE_005f2 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005fMESSAGE_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_MESSAGE_005f2.setPageContext(_jspx_page_context);
        _jspx_th_MESSAGE_005f2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_C_005fcolumnTitle_005fsortable_005f0);
        _jspx_th_MESSAGE_005f2.setKey("opstor.inventory.changerdevice");
        _jspx_th_MESSAGE_005f2.doStartTag();
        if (_jspx_th_MESSAGE_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return true;
        _005fjspx_005ftagPool_005fMESSAGE_005fkey.reuse(_jspx_th_MESSAGE_005f2);
        return false;
    }

    //  display:column
    private boolean _jspx_meth_C_005fcolumn_005f1(javax.servlet.jsp.tagext.JspTag _jspx_th_H_005ftable_005f0, PageContext _jspx_page_context)
        throws Throwable {
        // Writes no body; the cell value is looked up under CHANGERDEV_OPERSTATUS on the current
        // row, and sorting is turned off as for the link column.
        JspWriter out = _jspx_page_context.getOut();
        //  display:column
        org.displaytag.tags.ColumnTag _jspx_th_C_005fcolumn_005f1 = (org.displaytag.tags.ColumnTag) _005fjspx_005ftagPool_005fC_003acolumnTitle_0026_005fsortable_0026_005fproperty.get(org.displaytag.tags.ColumnTag.class);
        _jspx_th_C_005fcolumn_005f1.setPageContext(_jspx_page_context);
        _jspx_th_C_005fcolumn_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_H_005ftable_005f0);
        // The column header comes from a message key, as the link column's header does.
        _jspx_th_C_005fcolumn_005f1.setTitleKey("opstor.inventory.ibm3584.tapelibrary.changerdevice.operstatus");
        _jspx_th_C_005fcolumn_005f1.setProperty("CHANGERDEV_OPERSTATUS");
        _jspx_th_C_005fcolumn_005f1.setSortable(false);
        _jspx_th_C_005fcolumn_005f1.doStartTag();
        if (_jspx_th_C_005fcolumn_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return true;
        _005fjspx_005ftagPool_005fC_003acolumnTitle_0026_005fsortable_0026_005fproperty.reuse(_jspx_th_C_005fcolumn_005f1);
        return false;
    }
}
