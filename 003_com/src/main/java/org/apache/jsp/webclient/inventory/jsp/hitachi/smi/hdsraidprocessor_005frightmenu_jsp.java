/*
 * Writes an HTML menu table for one device: a script include, a heading, and three links. Each
 * link label comes from a message key, and each link query carries a name value. The first two
 * links take the name from the request's name parameter; the third takes it from the parentName
 * variable. _jspInit builds two tag-handler pools. _jspService then writes the static markup,
 * calling a private helper at each dynamic spot; each helper borrows a handler from a pool, runs
 * it, and returns it. _jspDestroy releases the pools, so the pools exist only between init and
 * destroy.
 */
package org.apache.jsp.webclient.inventory.jsp.hitachi.smi;

import java.io.IOException;
import java.util.List;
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

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.taglibs.standard.tag.el.core.OutTag;
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;

public final class hdsraidprocessor_005frightmenu_jsp extends HttpJspBase
    implements JspSourceDependent {
  
  /**
   * Never assigned in this class, so getDependants returns null.
   */
  private static Vector	 _jspx_dependants;
  /**
   * Shared by the four message helpers, which differ only in the key they set.
   */
  private TagHandlerPool _jspx_tagPool_opstor_message_key;
  /**
   * Shared by the three output helpers, which differ only in the value expression they set.
   */
  private TagHandlerPool _jspx_tagPool_c_out_value;
  
  public List getDependants() {
    return _jspx_dependants;
  }
  
  /**
   * The container calls this before any request, so both pools exist by the time _jspService
   * borrows handlers.
   */
  public void _jspInit() {
    _jspx_tagPool_opstor_message_key = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_out_value = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }
  
  /**
   * After release the pools hold no handlers, so no helper may run once this has been called.
   */
  public void _jspDestroy() {
    _jspx_tagPool_opstor_message_key.release();
    _jspx_tagPool_c_out_value.release();
  }
  
  /**
   * Output order is fixed: static markup and helper calls alternate, so each label and name value
   * lands inside the correct tag or attribute.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {
    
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
      // Passes no error page URL, joins the session, and uses an 8192-byte buffer with autoflush;
      // the buffer is what lets the catch block discard partial output.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;
      
      out.write("<!--$Id$-->\n\n\n\n\n");
      
        // These casts throw ClassCastException if a non-String object is stored under either key;
        // the catch block below handles it like any other failure.
        String managed = (String) request.getAttribute("MANAGED");
        String urlStr = (String) request.getAttribute("url");
      
      out.write("\n<script language=\"javascript\" type=\"text/javascript\" src=\"/webclient/inventory/js/showurl.js\"></script>\n    \t<table width=\"100%\" height=\"183\" border=\"0\">\n\n\t<tr> \n          <td valign=\"top\"> <table width=\"100%\" border=\"0\" class=\"steel_border\" cellspacing=\"0\">\n              <tr> \n                <td class=\"tableheader1\">");
      // A true result means the tag asked to skip the rest of the page, so nothing more is
      // written; the finally block still releases the page context.
      if (_jspx_meth_opstor_message_0(_jspx_page_context))
        return;
      out.write("</td>\n              </tr>\n              <tr class=\"rowcontent\">\n                <td class=\"leftlinkstd\"><img border=\"0\" hspace=\"0\" vspace=\"0\" src=\"/webclient/common/images/menuarrow.gif\">\n<a href=\"/hdsprocessorsystem.do?method=deviceInfoPage&name=");
      // Writes the evaluated name parameter into the href query, between the static text on either
      // side.
      if (_jspx_meth_c_out_0(_jspx_page_context))
        return;
      out.write("\">");
      if (_jspx_meth_opstor_message_1(_jspx_page_context))
        return;
      out.write("</a></td>\n              </tr>\n              <tr class=\"rowcontent\">\n                <td class=\"leftlinkstd\"><img border=\"0\" hspace=\"0\" vspace=\"0\" src=\"/webclient/common/images/menuarrow.gif\">\n<a href=\"/hdsprocessorsystem_productinfo.do?method=productInfoPage&name=");
      if (_jspx_meth_c_out_1(_jspx_page_context))
        return;
      out.write("\">");
      if (_jspx_meth_opstor_message_2(_jspx_page_context))
        return;
      out.write("</a></td>\n              </tr>\n\t\t      <tr class=\"rowcontent\"> \n                <td class=\"leftlinkstd\"><img border=\"0\" hspace=\"0\" vspace=\"0\" src=\"/webclient/common/images/menuarrow.gif\">\n\t\t<a href=\"/hdssmiraid.do?name=");
      // Unlike the first two links, this link's name comes from the parentName variable rather
      // than a request parameter, and method follows it in the query.
      if (_jspx_meth_c_out_2(_jspx_page_context))
        return;
      out.write("&method=deviceInfoPage\">");
      if (_jspx_meth_opstor_message_3(_jspx_page_context))
        return;
      out.write("</a></td>\n\t     </tr> \t\n\n            </table></td>\n        </tr>\n</table>\n");
    } catch (Throwable t) {
      // SkipPageException marks a deliberate stop, so it is not reported; any other throwable
      // discards buffered output before the page context handles it.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // A buffer size of 0 means output is unbuffered and already sent, so there is nothing to
        // clear.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early returns after a skipped tag, so the page context
      // is always given back.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Borrows a message handler, sets it as a top-level tag with no parent, sets the heading key,
   * then runs start and end. On SKIP_PAGE it returns true without returning the handler to the
   * pool; otherwise the handler is reused and the result is false.
   */
  private boolean _jspx_meth_opstor_message_0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_opstor_message_0 = (MessageTag) _jspx_tagPool_opstor_message_key.get(MessageTag.class);
    _jspx_th_opstor_message_0.setPageContext(_jspx_page_context);
    _jspx_th_opstor_message_0.setParent(null);
    _jspx_th_opstor_message_0.setKey("opstor.inventory.rhs.view");
    _jspx_th_opstor_message_0.doStartTag();
    if (_jspx_th_opstor_message_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_opstor_message_key.reuse(_jspx_th_opstor_message_0);
    return false;
  }

  /**
   * Same borrow, run and reuse cycle as the message helpers, but with the out handler. The
   * ${param.name} expression is passed as text and evaluated by the tag itself.
   */
  private boolean _jspx_meth_c_out_0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_out_0 = (OutTag) _jspx_tagPool_c_out_value.get(OutTag.class);
    _jspx_th_c_out_0.setPageContext(_jspx_page_context);
    _jspx_th_c_out_0.setParent(null);
    _jspx_th_c_out_0.setValue("${param.name}");
    _jspx_th_c_out_0.doStartTag();
    if (_jspx_th_c_out_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_0);
    return false;
  }

  /**
   * Supplies the label for the first link, following the same pattern with a different key.
   */
  private boolean _jspx_meth_opstor_message_1(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_opstor_message_1 = (MessageTag) _jspx_tagPool_opstor_message_key.get(MessageTag.class);
    _jspx_th_opstor_message_1.setPageContext(_jspx_page_context);
    _jspx_th_opstor_message_1.setParent(null);
    _jspx_th_opstor_message_1.setKey("opstor.inventory.rhs.deviceinfo");
    _jspx_th_opstor_message_1.doStartTag();
    if (_jspx_th_opstor_message_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_opstor_message_key.reuse(_jspx_th_opstor_message_1);
    return false;
  }

  /**
   * Repeats the name output for the second link's query; handlers here are not shared, and each
   * call borrows its own.
   */
  private boolean _jspx_meth_c_out_1(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_out_1 = (OutTag) _jspx_tagPool_c_out_value.get(OutTag.class);
    _jspx_th_c_out_1.setPageContext(_jspx_page_context);
    _jspx_th_c_out_1.setParent(null);
    _jspx_th_c_out_1.setValue("${param.name}");
    _jspx_th_c_out_1.doStartTag();
    if (_jspx_th_c_out_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_1);
    return false;
  }

  /**
   * Supplies the second link's label through the same pool as the other message helpers.
   */
  private boolean _jspx_meth_opstor_message_2(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_opstor_message_2 = (MessageTag) _jspx_tagPool_opstor_message_key.get(MessageTag.class);
    _jspx_th_opstor_message_2.setPageContext(_jspx_page_context);
    _jspx_th_opstor_message_2.setParent(null);
    _jspx_th_opstor_message_2.setKey("opstor.inventory.productinfo");
    _jspx_th_opstor_message_2.doStartTag();
    if (_jspx_th_opstor_message_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_opstor_message_key.reuse(_jspx_th_opstor_message_2);
    return false;
  }

  /**
   * Evaluates ${parentName}, which the tag resolves by name rather than from a request parameter.
   */
  private boolean _jspx_meth_c_out_2(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_out_2 = (OutTag) _jspx_tagPool_c_out_value.get(OutTag.class);
    _jspx_th_c_out_2.setPageContext(_jspx_page_context);
    _jspx_th_c_out_2.setParent(null);
    _jspx_th_c_out_2.setValue("${parentName}");
    _jspx_th_c_out_2.doStartTag();
    if (_jspx_th_c_out_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_2);
    return false;
  }

  /**
   * Supplies the last label; returning false lets _jspService write the closing table markup.
   */
  private boolean _jspx_meth_opstor_message_3(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_opstor_message_3 = (MessageTag) _jspx_tagPool_opstor_message_key.get(MessageTag.class);
    _jspx_th_opstor_message_3.setPageContext(_jspx_page_context);
    _jspx_th_opstor_message_3.setParent(null);
    _jspx_th_opstor_message_3.setKey("opstor.inventory.rhs.viewparent");
    _jspx_th_opstor_message_3.doStartTag();
    if (_jspx_th_opstor_message_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_opstor_message_key.reuse(_jspx_th_opstor_message_3);
    return false;
  }
}
