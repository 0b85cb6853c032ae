/*
 * Renders an HTML fragment showing a status table for one disk controller: a header row followed
 * by eight label/value rows. _jspService writes the fixed markup in order and, at each dynamic
 * cell, calls one private helper that runs a single tag. Message helpers print a localized label
 * from a resource key, and write helpers print one property of a status bean looked up by
 * attribute name. Every helper borrows its handler from one of two pools that _jspInit creates and
 * _jspDestroy releases, so those two calls bracket all requests. A helper returning true means its
 * tag asked to skip the rest of the page, and _jspService then stops writing.
 */
package org.apache.jsp.webclient.inventory.jsp.lightning.raid;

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
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

/**
 * The container calls _jspInit once, _jspService for each request and _jspDestroy at unload; one
 * instance serves concurrent requests, so per-request state lives only in locals and the page
 * context, while the pools are shared across requests.
 */
public final class hitachilightning_005fdkcdetails_jsp extends HttpJspBase implements JspSourceDependent {

    /**
     * Never assigned in this class, so getDependants returns null and reports no dependent files.
     */
    private static java.util.Vector _jspx_dependants;

    public java.util.List getDependants() {
        return _jspx_dependants;
    }

    /**
     * Pool of message handlers set up with only a key attribute and no body, shared by the nine
     * label helpers; handlers are taken with get and handed back with reuse, so one handler object
     * can serve many calls across requests.
     */
    private TagHandlerPool _005fjspx_005ftagPool_005fl_005fmessage_0026_005fkey_nobody;
    /**
     * Pool of write handlers set up with name and property and no body, shared by the eight value
     * helpers, each of which sets the same bean name and a different property.
     */
    private TagHandlerPool _005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname_nobody;

    /**
     * Builds both pools from this servlet's config; it has to run before the first _jspService
     * call, because every helper dereferences these fields and would fail on null.
     */
    public void _jspInit() {
        _005fjspx_005ftagPool_005fl_005fmessage_0026_005fkey_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    /**
     * Releases the pooled handlers; after this no helper may call get or reuse, so no request may
     * still be rendering.
     */
    public void _jspDestroy() {
        _005fjspx_005ftagPool_005fl_005fmessage_0026_005fkey_nobody.release();
        _005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname_nobody.release();
    }

    /**
     * Obtains the page context, then writes the fragment top to bottom, alternating fixed markup
     * with helper calls; the order of calls is the order of output, so moving a helper call moves
     * its cell. A helper returning true ends the method at once, and the finally block still
     * releases the page context.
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
            _jspxFactory = JspFactory.getDefaultFactory();
            response.setContentType("text/html");
            // Arguments: no error page URL, the page joins or creates a session, an 8192-character
            // buffer, and autoflush on, so output past that size is sent to the client instead of
            // raising an overflow error.
            pageContext = _jspxFactory.getPageContext(this, request, response,
            			null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            // Kept separately so the catch block uses the writer from the page context even if out
            // were reassigned inside the try.
            _jspx_out = out;

            // The marker comment and blank lines go to the client verbatim as part of the
            // fragment.
            out.write("<!--$Id$-->\n\n\n\n\n\n\n\n\n\n\n\n");
            boolean userAuth = (Boolean)request.getAttribute("userAuth");
            // Loads three client scripts, opens the outer table, and opens the header cell that
            // the first label fills.
            out.write("\n\n<script language=\"javascript\" src=\"/webclient/common/js/swipe.js\" type=\"text/javascript\"></script>\n<script language=\"javascript\" src=\"/webclient/common/js/dynamicInput.js\" type=\"text/javascript\"></script>\n\n<script language=\"javascript\" src=\"/webclient/inventory/js/showurl.js\" type='text/javascript'></script>\n<table border=\"0\" cellspacing=\"0\" width=\"100%\" class=\"steel_border\">\n\n <tr class=\"tableheader1\">\n          <td width=\"82%\">");
            // Header title; a true result means the tag signalled SKIP_PAGE, so the method returns
            // and none of the later markup is written, leaving the table unclosed in the output.
            if (_jspx_meth_l_005fmessage_005f0(_jspx_page_context))
                return;
            // Closes the header row and opens the inner table; row classes alternate from here on,
            // starting with odd for the processor row.
            out.write("</td>\n        </tr>\n        <tr>\n          <td colspan=\"4\">\n\t\t<table border=\"0\" class=\"table\" width=\"100%\" cellpadding=\"3\" cellspacing=\"0\">\n\t      <tr class=\"odd\">\n                <td width=\"45%\">");
            if (_jspx_meth_l_005fmessage_005f1(_jspx_page_context))
                return;
            out.write("</td>\n                <td width=\"3%\">:</td>\n                <td width=\"52\">");
            // Processor value; each row is a label helper followed by a write helper, so message n
            // pairs with write n-1, for example message 1 with write 0 and message 8 with write 7.
            if (_jspx_meth_bean_005fwrite_005f0(_jspx_page_context))
                return;
            out.write("</td>\n              </tr>\n\t      <tr class=\"even\">\n                <td>");
            if (_jspx_meth_l_005fmessage_005f2(_jspx_page_context))
                return;
            out.write("</td>\n                <td>:</td>\n\t\t\t<td>\n\t\t\t");
            // The bus value is written on its own indented line inside the cell; that extra
            // whitespace is sent but collapses when the browser renders the cell.
            if (_jspx_meth_bean_005fwrite_005f1(_jspx_page_context))
                return;
            out.write("</td>\n\t      </tr>\n\t      <tr class=\"odd\">\n                <td>");
            if (_jspx_meth_l_005fmessage_005f3(_jspx_page_context))
                return;
            out.write("</td>\n                <td>:</td>\n                <td>");
            if (_jspx_meth_bean_005fwrite_005f2(_jspx_page_context))
                return;
            // Classes go odd, even, odd, even, so this shared-memory row, the fourth detail row,
            // is even.
            out.write("</td>\n          </tr>\n    \t      <tr class=\"even\">\n                <td>");
            if (_jspx_meth_l_005fmessage_005f4(_jspx_page_context))
                return;
            out.write("</td>\n                <td>:</td>\n                <td>");
            if (_jspx_meth_bean_005fwrite_005f3(_jspx_page_context))
                return;
            out.write("</td>\n          </tr>\n\t\t  <tr class=\"odd\">\n                <td>");
            if (_jspx_meth_l_005fmessage_005f5(_jspx_page_context))
                return;
            out.write("</td>\n\t\t\t\t<td>:</td>\n                <td>");
            if (_jspx_meth_bean_005fwrite_005f4(_jspx_page_context))
                return;
            out.write("</td>\n          </tr>\n\t\t  <tr class=\"even\">\n                <td>");
            if (_jspx_meth_l_005fmessage_005f6(_jspx_page_context))
                return;
            out.write("</td>\n                <td>:</td>\n                <td>");
            if (_jspx_meth_bean_005fwrite_005f5(_jspx_page_context))
                return;
            // The fan row is the seventh detail row and so odd; the environment row after it is
            // the eighth and even.
            out.write("</td>\n          </tr>\n\t\t  <tr class=\"odd\">\n                <td>");
            if (_jspx_meth_l_005fmessage_005f7(_jspx_page_context))
                return;
            out.write("</td>\n                <td>:</td>\n                <td>");
            if (_jspx_meth_bean_005fwrite_005f6(_jspx_page_context))
                return;
            out.write("</td>\n          </tr>\n\t\t<tr class=\"even\">\n                <td>");
            if (_jspx_meth_l_005fmessage_005f8(_jspx_page_context))
                return;
            out.write("</td>\n                <td>:</td>\n                <td>");
            if (_jspx_meth_bean_005fwrite_005f7(_jspx_page_context))
                return;
            // Closes the inner table, its cell and row, and the outer table; this markup is
            // reached only when every helper returned false.
            out.write("</td>\n          </tr>\n          </table>\n\t</td>\n        </tr>\n      </table>\n");
        } catch (Throwable t) {
            // A SkipPageException is a normal request to stop and is dropped without touching the
            // output; any other throwable, including a JspException raised by a tag, clears
            // unflushed output and is passed to handlePageException.
            if (!(t instanceof SkipPageException)) {
                out = _jspx_out;
                // Only the buffered part is discarded; anything already autoflushed has reached
                // the client and stays.
                if (out != null && out.getBufferSize() != 0)
                    out.clearBuffer();
                // If the failure came before getPageContext returned, there is no context to
                // report through and nothing further is done here.
                if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
            }
        } finally {
            // Runs on every exit, including the early returns after SKIP_PAGE, handing the page
            // context back to the factory.
            if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
        }
    }

    /**
     * Prints the table title. Each helper follows one sequence: take a handler from the pool, set
     * the page context and a null parent because the tag is not nested, set attributes, then
     * doStartTag and doEndTag. On SKIP_PAGE it returns true without calling reuse; otherwise reuse
     * gives the handler back and false lets rendering go on. A key missing from the bundle prints
     * the key wrapped in question marks rather than failing.
     */
    private boolean _jspx_meth_l_005fmessage_005f0(PageContext _jspx_page_context)
        throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_l_005fmessage_005f0 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005fl_005fmessage_0026_005fkey_nobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_l_005fmessage_005f0.setPageContext(_jspx_page_context);
        _jspx_th_l_005fmessage_005f0.setParent(null);
        _jspx_th_l_005fmessage_005f0.setKey("opstor.inventory.rhs.dkcdetails");
        int _jspx_eval_l_005fmessage_005f0 = _jspx_th_l_005fmessage_005f0.doStartTag();
        // The message is produced when the tag ends, so only the doEndTag result decides whether
        // the page stops.
        if (_jspx_th_l_005fmessage_005f0.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _005fjspx_005ftagPool_005fl_005fmessage_0026_005fkey_nobody.reuse(_jspx_th_l_005fmessage_005f0);
        return false;
    }

    /**
     * Label for the processor row, the first of the eight detail rows.
     */
    private boolean _jspx_meth_l_005fmessage_005f1(PageContext _jspx_page_context)
        throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_l_005fmessage_005f1 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005fl_005fmessage_0026_005fkey_nobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_l_005fmessage_005f1.setPageContext(_jspx_page_context);
        _jspx_th_l_005fmessage_005f1.setParent(null);
        _jspx_th_l_005fmessage_005f1.setKey("opstor.inventory.lightning.dkc.processor");
        int _jspx_eval_l_005fmessage_005f1 = _jspx_th_l_005fmessage_005f1.doStartTag();
        if (_jspx_th_l_005fmessage_005f1.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _005fjspx_005ftagPool_005fl_005fmessage_0026_005fkey_nobody.reuse(_jspx_th_l_005fmessage_005f1);
        return false;
    }

    /**
     * Writes the PROCESSOR property of the status bean; with no scope set, the tag searches the
     * page, request, session and application attributes for the bean name.
     */
    private boolean _jspx_meth_bean_005fwrite_005f0(PageContext _jspx_page_context)
        throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_005fwrite_005f0 = (org.apache.struts.taglib.bean.WriteTag) _005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname_nobody.get(org.apache.struts.taglib.bean.WriteTag.class);
        // Attributes are set after the page context and parent and before doStartTag, because the
        // tag reads them when it starts.
        _jspx_th_bean_005fwrite_005f0.setPageContext(_jspx_page_context);
        _jspx_th_bean_005fwrite_005f0.setParent(null);
        // All eight write helpers use this same bean name, so every value in the table comes from
        // one bean object.
        _jspx_th_bean_005fwrite_005f0.setName("HitachiLightningRaidDKCStatusInfoBean");
        _jspx_th_bean_005fwrite_005f0.setProperty("PROCESSOR");
        // The value is printed when the tag starts; the doEndTag result alone decides whether the
        // page continues.
        int _jspx_eval_bean_005fwrite_005f0 = _jspx_th_bean_005fwrite_005f0.doStartTag();
        if (_jspx_th_bean_005fwrite_005f0.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname_nobody.reuse(_jspx_th_bean_005fwrite_005f0);
        return false;
    }

    /**
     * Label for the internal bus row, the second detail row.
     */
    private boolean _jspx_meth_l_005fmessage_005f2(PageContext _jspx_page_context)
        throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_l_005fmessage_005f2 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005fl_005fmessage_0026_005fkey_nobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_l_005fmessage_005f2.setPageContext(_jspx_page_context);
        _jspx_th_l_005fmessage_005f2.setParent(null);
        _jspx_th_l_005fmessage_005f2.setKey("opstor.inventory.lightning.dkc.bus");
        int _jspx_eval_l_005fmessage_005f2 = _jspx_th_l_005fmessage_005f2.doStartTag();
        if (_jspx_th_l_005fmessage_005f2.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _005fjspx_005ftagPool_005fl_005fmessage_0026_005fkey_nobody.reuse(_jspx_th_l_005fmessage_005f2);
        return false;
    }

    /**
     * Writes INTERNAL_BUS into the even row under the bus label, with the same pool handling as
     * the other write helpers.
     */
    private boolean _jspx_meth_bean_005fwrite_005f1(PageContext _jspx_page_context)
        throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_005fwrite_005f1 = (org.apache.struts.taglib.bean.WriteTag) _005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname_nobody.get(org.apache.struts.taglib.bean.WriteTag.class);
        _jspx_th_bean_005fwrite_005f1.setPageContext(_jspx_page_context);
        _jspx_th_bean_005fwrite_005f1.setParent(null);
        _jspx_th_bean_005fwrite_005f1.setName("HitachiLightningRaidDKCStatusInfoBean");
        _jspx_th_bean_005fwrite_005f1.setProperty("INTERNAL_BUS");
        int _jspx_eval_bean_005fwrite_005f1 = _jspx_th_bean_005fwrite_005f1.doStartTag();
        if (_jspx_th_bean_005fwrite_005f1.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname_nobody.reuse(_jspx_th_bean_005fwrite_005f1);
        return false;
    }

    /**
     * Label for the cache row, the third detail row.
     */
    private boolean _jspx_meth_l_005fmessage_005f3(PageContext _jspx_page_context)
        throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_l_005fmessage_005f3 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005fl_005fmessage_0026_005fkey_nobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_l_005fmessage_005f3.setPageContext(_jspx_page_context);
        _jspx_th_l_005fmessage_005f3.setParent(null);
        _jspx_th_l_005fmessage_005f3.setKey("opstor.inventory.lightning.dkc.cache");
        int _jspx_eval_l_005fmessage_005f3 = _jspx_th_l_005fmessage_005f3.doStartTag();
        if (_jspx_th_l_005fmessage_005f3.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _005fjspx_005ftagPool_005fl_005fmessage_0026_005fkey_nobody.reuse(_jspx_th_l_005fmessage_005f3);
        return false;
    }

    /**
     * Writes CACHE into the odd row under the cache label.
     */
    private boolean _jspx_meth_bean_005fwrite_005f2(PageContext _jspx_page_context)
        throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_005fwrite_005f2 = (org.apache.struts.taglib.bean.WriteTag) _005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname_nobody.get(org.apache.struts.taglib.bean.WriteTag.class);
        _jspx_th_bean_005fwrite_005f2.setPageContext(_jspx_page_context);
        _jspx_th_bean_005fwrite_005f2.setParent(null);
        _jspx_th_bean_005fwrite_005f2.setName("HitachiLightningRaidDKCStatusInfoBean");
        _jspx_th_bean_005fwrite_005f2.setProperty("CACHE");
        int _jspx_eval_bean_005fwrite_005f2 = _jspx_th_bean_005fwrite_005f2.doStartTag();
        if (_jspx_th_bean_005fwrite_005f2.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname_nobody.reuse(_jspx_th_bean_005fwrite_005f2);
        return false;
    }

    /**
     * Label for the shared-memory row, the fourth detail row.
     */
    private boolean _jspx_meth_l_005fmessage_005f4(PageContext _jspx_page_context)
        throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_l_005fmessage_005f4 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005fl_005fmessage_0026_005fkey_nobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_l_005fmessage_005f4.setPageContext(_jspx_page_context);
        _jspx_th_l_005fmessage_005f4.setParent(null);
        _jspx_th_l_005fmessage_005f4.setKey("opstor.inventory.lightning.dkc.shared");
        int _jspx_eval_l_005fmessage_005f4 = _jspx_th_l_005fmessage_005f4.doStartTag();
        if (_jspx_th_l_005fmessage_005f4.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _005fjspx_005ftagPool_005fl_005fmessage_0026_005fkey_nobody.reuse(_jspx_th_l_005fmessage_005f4);
        return false;
    }

    /**
     * Writes SHARED_MEMORY into the even row under its label.
     */
    private boolean _jspx_meth_bean_005fwrite_005f3(PageContext _jspx_page_context)
        throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_005fwrite_005f3 = (org.apache.struts.taglib.bean.WriteTag) _005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname_nobody.get(org.apache.struts.taglib.bean.WriteTag.class);
        _jspx_th_bean_005fwrite_005f3.setPageContext(_jspx_page_context);
        _jspx_th_bean_005fwrite_005f3.setParent(null);
        _jspx_th_bean_005fwrite_005f3.setName("HitachiLightningRaidDKCStatusInfoBean");
        _jspx_th_bean_005fwrite_005f3.setProperty("SHARED_MEMORY");
        int _jspx_eval_bean_005fwrite_005f3 = _jspx_th_bean_005fwrite_005f3.doStartTag();
        if (_jspx_th_bean_005fwrite_005f3.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname_nobody.reuse(_jspx_th_bean_005fwrite_005f3);
        return false;
    }

    /**
     * Label for the power row, the fifth detail row.
     */
    private boolean _jspx_meth_l_005fmessage_005f5(PageContext _jspx_page_context)
        throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_l_005fmessage_005f5 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005fl_005fmessage_0026_005fkey_nobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_l_005fmessage_005f5.setPageContext(_jspx_page_context);
        _jspx_th_l_005fmessage_005f5.setParent(null);
        _jspx_th_l_005fmessage_005f5.setKey("opstor.inventory.lightning.dkc.power");
        int _jspx_eval_l_005fmessage_005f5 = _jspx_th_l_005fmessage_005f5.doStartTag();
        if (_jspx_th_l_005fmessage_005f5.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _005fjspx_005ftagPool_005fl_005fmessage_0026_005fkey_nobody.reuse(_jspx_th_l_005fmessage_005f5);
        return false;
    }

    /**
     * Writes POWER_SUPPLY into the odd row under the power label.
     */
    private boolean _jspx_meth_bean_005fwrite_005f4(PageContext _jspx_page_context)
        throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_005fwrite_005f4 = (org.apache.struts.taglib.bean.WriteTag) _005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname_nobody.get(org.apache.struts.taglib.bean.WriteTag.class);
        _jspx_th_bean_005fwrite_005f4.setPageContext(_jspx_page_context);
        _jspx_th_bean_005fwrite_005f4.setParent(null);
        _jspx_th_bean_005fwrite_005f4.setName("HitachiLightningRaidDKCStatusInfoBean");
        _jspx_th_bean_005fwrite_005f4.setProperty("POWER_SUPPLY");
        int _jspx_eval_bean_005fwrite_005f4 = _jspx_th_bean_005fwrite_005f4.doStartTag();
        if (_jspx_th_bean_005fwrite_005f4.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname_nobody.reuse(_jspx_th_bean_005fwrite_005f4);
        return false;
    }

    /**
     * Label for the battery row, the sixth detail row.
     */
    private boolean _jspx_meth_l_005fmessage_005f6(PageContext _jspx_page_context)
        throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_l_005fmessage_005f6 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005fl_005fmessage_0026_005fkey_nobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_l_005fmessage_005f6.setPageContext(_jspx_page_context);
        _jspx_th_l_005fmessage_005f6.setParent(null);
        _jspx_th_l_005fmessage_005f6.setKey("opstor.inventory.lightning.dkc.battery");
        int _jspx_eval_l_005fmessage_005f6 = _jspx_th_l_005fmessage_005f6.doStartTag();
        if (_jspx_th_l_005fmessage_005f6.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _005fjspx_005ftagPool_005fl_005fmessage_0026_005fkey_nobody.reuse(_jspx_th_l_005fmessage_005f6);
        return false;
    }

    /**
     * Writes BATTERY into the even row under the battery label.
     */
    private boolean _jspx_meth_bean_005fwrite_005f5(PageContext _jspx_page_context)
        throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_005fwrite_005f5 = (org.apache.struts.taglib.bean.WriteTag) _005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname_nobody.get(org.apache.struts.taglib.bean.WriteTag.class);
        _jspx_th_bean_005fwrite_005f5.setPageContext(_jspx_page_context);
        _jspx_th_bean_005fwrite_005f5.setParent(null);
        _jspx_th_bean_005fwrite_005f5.setName("HitachiLightningRaidDKCStatusInfoBean");
        _jspx_th_bean_005fwrite_005f5.setProperty("BATTERY");
        int _jspx_eval_bean_005fwrite_005f5 = _jspx_th_bean_005fwrite_005f5.doStartTag();
        if (_jspx_th_bean_005fwrite_005f5.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname_nobody.reuse(_jspx_th_bean_005fwrite_005f5);
        return false;
    }

    /**
     * Label for the fan row, the seventh detail row.
     */
    private boolean _jspx_meth_l_005fmessage_005f7(PageContext _jspx_page_context)
        throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_l_005fmessage_005f7 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005fl_005fmessage_0026_005fkey_nobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_l_005fmessage_005f7.setPageContext(_jspx_page_context);
        _jspx_th_l_005fmessage_005f7.setParent(null);
        _jspx_th_l_005fmessage_005f7.setKey("opstor.inventory.lightning.dkc.fan");
        int _jspx_eval_l_005fmessage_005f7 = _jspx_th_l_005fmessage_005f7.doStartTag();
        if (_jspx_th_l_005fmessage_005f7.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _005fjspx_005ftagPool_005fl_005fmessage_0026_005fkey_nobody.reuse(_jspx_th_l_005fmessage_005f7);
        return false;
    }

    /**
     * Writes FAN into the odd row under the fan label.
     */
    private boolean _jspx_meth_bean_005fwrite_005f6(PageContext _jspx_page_context)
        throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_005fwrite_005f6 = (org.apache.struts.taglib.bean.WriteTag) _005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname_nobody.get(org.apache.struts.taglib.bean.WriteTag.class);
        _jspx_th_bean_005fwrite_005f6.setPageContext(_jspx_page_context);
        _jspx_th_bean_005fwrite_005f6.setParent(null);
        _jspx_th_bean_005fwrite_005f6.setName("HitachiLightningRaidDKCStatusInfoBean");
        _jspx_th_bean_005fwrite_005f6.setProperty("FAN");
        int _jspx_eval_bean_005fwrite_005f6 = _jspx_th_bean_005fwrite_005f6.doStartTag();
        if (_jspx_th_bean_005fwrite_005f6.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname_nobody.reuse(_jspx_th_bean_005fwrite_005f6);
        return false;
    }

    /**
     * Label for the environment row, the eighth and last detail row.
     */
    private boolean _jspx_meth_l_005fmessage_005f8(PageContext _jspx_page_context)
        throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_l_005fmessage_005f8 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005fl_005fmessage_0026_005fkey_nobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_l_005fmessage_005f8.setPageContext(_jspx_page_context);
        _jspx_th_l_005fmessage_005f8.setParent(null);
        _jspx_th_l_005fmessage_005f8.setKey("opstor.inventory.lightning.dkc.enviornment");
        int _jspx_eval_l_005fmessage_005f8 = _jspx_th_l_005fmessage_005f8.doStartTag();
        if (_jspx_th_l_005fmessage_005f8.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _005fjspx_005ftagPool_005fl_005fmessage_0026_005fkey_nobody.reuse(_jspx_th_l_005fmessage_005f8);
        return false;
    }

    /**
     * Writes ENVIRONMENT into the last value cell; when this returns false, _jspService closes
     * both tables.
     */
    private boolean _jspx_meth_bean_005fwrite_005f7(PageContext _jspx_page_context)
        throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_005fwrite_005f7 = (org.apache.struts.taglib.bean.WriteTag) _005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname_nobody.get(org.apache.struts.taglib.bean.WriteTag.class);
        _jspx_th_bean_005fwrite_005f7.setPageContext(_jspx_page_context);
        _jspx_th_bean_005fwrite_005f7.setParent(null);
        _jspx_th_bean_005fwrite_005f7.setName("HitachiLightningRaidDKCStatusInfoBean");
        _jspx_th_bean_005fwrite_005f7.setProperty("ENVIRONMENT");
        int _jspx_eval_bean_005fwrite_005f7 = _jspx_th_bean_005fwrite_005f7.doStartTag();
        if (_jspx_th_bean_005fwrite_005f7.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname_nobody.reuse(_jspx_th_bean_005fwrite_005f7);
        return false;
    }
}
