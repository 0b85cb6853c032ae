/*
 * Renders an HTML fragment: a localized heading inside a div, then a five-row multi-select of
 * names taken from the request attribute "charsList", with names found in "selcharsList" marked
 * selected. _jspInit creates a tag handler pool for the bundle tag and one for the message tag,
 * and _jspDestroy releases them. _jspService writes the markup and hands the heading to
 * writeBundle, which runs writeMessage inside the bundle tag's body. Each helper returns true when
 * a tag's doEndTag answers SKIP_PAGE, and the service method then returns without writing the
 * rest.
 */
package org.apache.jsp.webclient.reports.jsp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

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
import org.apache.taglibs.standard.tag.el.fmt.BundleTag;
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;

public final class perf_005fcharacteristics_jsp extends HttpJspBase
    implements JspSourceDependent {

    private static java.util.Vector dependants;
    /**
     * Holds BundleTag handlers; writeBundle takes one with get and hands it back with reuse only
     * when the page goes on.
     */
    private TagHandlerPool bundleTagPool;
    private TagHandlerPool messageTagPool;

    public List getDependants() {
        return dependants;
    }

    public void _jspInit() {
        // Both pools must exist before any request, because the helpers called from _jspService
        // call get on them.
        bundleTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        messageTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    public void _jspDestroy() {
        bundleTagPool.release();
        messageTagPool.release();
    }

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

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
            // The arguments are no error page, a session, an 8192-character output buffer and
            // autoflush on.
            pageContext = _jspxFactory.getPageContext(this, request, response,
            			null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;


            out.write("\n\n\n<div class=\"innrMaintxt\">");
            // When the bundle or message tag asks to skip the page, the closing div and the select
            // are never written.
            if (writeBundle(_jspx_page_context))
                return;
            out.write("</div>\n\t<div class=\"selectDiv\">\n\t\t<select multiple=\"multiple\" size=\"5\" name=\"characters\" id=\"characters\" class=\"txtFld text\">\n");


      boolean isCharSelected = false;
      // A missing or empty selection list counts as no prior selection, which makes the loop below
      // preselect the first entry.
      ArrayList selcharList = (ArrayList)request.getAttribute("selcharsList");
      if(selcharList != null && selcharList.size() > 0)
        isCharSelected = true;

      // The list is cast without a null check, so a missing "charsList" makes size() throw; the
      // catch block below passes that to handlePageException.
      ArrayList charList = (ArrayList)request.getAttribute("charsList");
      for(int i = 0; i < charList.size(); i++){
        // Example: for names [a, b, c] with no selection list only a is selected; with a selection
        // list of [c] only c is selected.
        String cname = (String)charList.get(i);
        // With no prior selection the first entry is pre-selected
        if((selcharList != null && selcharList.contains(cname)) || (!isCharSelected && i==0)){
        
            out.write("\n\t\t\t<option value=\"");
            out.print(cname);
            out.write("\" selected=\"selected\">");
            out.print(cname);
            out.write("</option>\n");
          
        }else{
        
            out.write("\n\t\t\t<option value=\"");
            out.print(cname);
            // These three writes close the option's start tag without a selected attribute.
            out.write('"');
            out.write(' ');
            out.write('>');
            out.print(cname);
            out.write("</option>\n");
          
      }}
            out.write("\n\t\t</select>\n</div>\n");
        } catch (Throwable t) {
            // A SkipPageException ends the page quietly; any other throwable first drops the
            // buffered output, then goes to the page context's error handling.
            if (!(t instanceof SkipPageException)){
                out = _jspx_out;
                if (out != null && out.getBufferSize() != 0)
                    out.clearBuffer();
                if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
            }
        } finally {
            // Runs on every path, including the early returns, so the page context always goes
            // back to the factory.
            if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
        }
    }

    /**
     * Sets the basename "Reports" and runs the bundle tag's lifecycle around writeMessage. Unless
     * doStartTag answers EVAL_BODY_INCLUDE, a pushed BodyContent captures the body. The body
     * repeats while doAfterBody answers EVAL_BODY_AGAIN. Returns true on SKIP_PAGE, in which case
     * the handler is not handed back to its pool.
     */
    private boolean writeBundle(PageContext _jspx_page_context) throws Throwable {
    
        JspWriter out = _jspx_page_context.getOut();
        BundleTag _jspx_th_fmt_bundle_0 = (BundleTag) bundleTagPool.get(BundleTag.class);
        _jspx_th_fmt_bundle_0.setPageContext(_jspx_page_context);
        _jspx_th_fmt_bundle_0.setParent(null);
        _jspx_th_fmt_bundle_0.setBasename("Reports");
        int _jspx_eval_fmt_bundle_0 = _jspx_th_fmt_bundle_0.doStartTag();
        if (_jspx_eval_fmt_bundle_0 != Tag.SKIP_BODY) {
            if (_jspx_eval_fmt_bundle_0 != BodyTag.EVAL_BODY_INCLUDE) {
                // pushBody makes the BodyContent the page context's writer, so writeMessage, which
                // reads getOut, writes into the tag's body; popBody restores the outer writer.
                out = _jspx_page_context.pushBody();
                _jspx_th_fmt_bundle_0.setBodyContent((BodyContent) out);
                _jspx_th_fmt_bundle_0.doInitBody();
            }
            do {
                if (writeMessage(_jspx_th_fmt_bundle_0, _jspx_page_context))
                    return true;
                int evalDoAfterBody = _jspx_th_fmt_bundle_0.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_fmt_bundle_0 != BodyTag.EVAL_BODY_INCLUDE) out = _jspx_page_context.popBody();
        }
        if (_jspx_th_fmt_bundle_0.doEndTag() == Tag.SKIP_PAGE)
            return true;
        bundleTagPool.reuse(_jspx_th_fmt_bundle_0);
        return false;
    }

    /**
     * The parent is set to the bundle tag, so the message key is looked up in that tag's bundle.
     * Returns true on SKIP_PAGE, in which case the handler stays out of the pool.
     */
    private boolean writeMessage(JspTag _jspx_th_fmt_bundle_0, PageContext _jspx_page_context) throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        MessageTag _jspx_th_fmt_message_0 = (MessageTag) messageTagPool.get(MessageTag.class);
        _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_0.setParent((Tag)_jspx_th_fmt_bundle_0);
        _jspx_th_fmt_message_0.setKey("opstor.perfreports.characteristics");
        // The start result is not checked because this tag has no body to run.
        _jspx_th_fmt_message_0.doStartTag();
        if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE)
            return true;
        messageTagPool.reuse(_jspx_th_fmt_message_0);
        return false;
    }
}
