/*
 * Renders a small right-hand menu panel as HTML. The panel is a table whose header is a localized
 * label and whose single row links back to the device info page of the parent object named in the
 * request. The request attribute "parentName" is URL-encoded before it goes into the link's query
 * string. Two message helpers print the header and link text; each returns true when its tag asks
 * to skip the rest of the page, and the service method then stops writing. The message tag pool is
 * created in _jspInit and released in _jspDestroy, and handlers are borrowed from it for each use.
 */
package org.apache.jsp.webclient.inventory.jsp.hp.smi;

import java.io.IOException;
import java.net.URLEncoder;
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
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;

public final class hpsmiarraycontrollerport_005frightmenu_jsp extends HttpJspBase
    implements JspSourceDependent {

    /**
     * Nothing in this class assigns it, so getDependants returns whatever it holds, null by
     * default.
     */
    private static Vector dependants;

    public List getDependants() {
        return dependants;
    }

    /**
     * Shared pool of fmt:message handlers; both message helpers borrow from it and hand the
     * handler back with reuse only after a normal end tag.
     */
    private TagHandlerPool messageKeyTagPool;

    public void _jspInit() {
        messageKeyTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    public void _jspDestroy() {
        messageKeyTagPool.release();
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
            // The page context has the session enabled, an 8192-byte buffer and autoflush on; the
            // writer and scoped objects below come from it, and the finally block releases it.
            pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

        // Begin the JSP here.
          out.write("<!--$Id$-->\n\n\n\n\n");


            String parent = (String)request.getAttribute("parentName");
            // Encoded so names containing spaces, ampersands or quotes stay inside the name
            // parameter of the href; e.g. "a b&c" becomes "a+b%26c".
            parent = URLEncoder.encode(parent);
            String manage = (String)request.getAttribute("MANAGED");
            String demo = application.getInitParameter("demo");
            String url = (String)request.getAttribute("url");


          out.write("\n    \t<table width=\"100%\" height=\"183\" border=\"0\">\n\t<tr> \n          <td valign=\"top\"> <table width=\"100%\" border=\"0\" class=\"steel_border\" cellspacing=\"0\">\n              <tr> \n                <td class=\"tableheader1\">");
          // A true result means the tag returned SKIP_PAGE, so the page ends here without writing
          // the rest of the table.
          if (_jspx_meth_fmt_message_0(_jspx_page_context))
            return;
          out.write("</td>\n              </tr>\n              <tr class=\"rowcontent\">\n                <td class=\"leftlinkstd\"><img border=\"0\" hspace=\"0\" vspace=\"0\" src=\"/webclient/common/images/menuarrow.gif\">\n\t\t\t<a href=\"/hpsmiarraycontroller.do?method=deviceInfoPage&name=");
          out.print( parent );
          // Closes the href attribute and the opening anchor tag.
          out.write('"');
          out.write('>');
          if (_jspx_meth_fmt_message_1(_jspx_page_context))
            return;
          out.write("</a></td>\n              </tr>\n\n            </table></td>\n        </tr>\n\n      </table>\n");

        } catch (Throwable t) {
          // SkipPageException is a normal early stop and is swallowed; any other error first
          // clears output still held in the buffer, then goes to the page context's error
          // handling.
          if (!(t instanceof SkipPageException)){
            out = _jspx_out;
            if (out != null && out.getBufferSize() != 0)
              out.clearBuffer();
            if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
          }
        } finally {
          // Runs on success, skip and error alike, so the page context and its writer always go
          // back to the factory once one was obtained.
          if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
        }
    }

  /**
   * Prints the localized text for key "opstor.inventory.rhs.view" and returns true only when the
   * end tag yields SKIP_PAGE; in that case the handler is not returned to the pool.
   */
  private boolean _jspx_meth_fmt_message_0(PageContext _jspx_page_context)
          throws Throwable {
      _jspx_page_context.getOut();
      // fmt:message
      MessageTag _jspx_th_fmt_message_0 = (MessageTag) messageKeyTagPool.get(MessageTag.class);
      _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_0.setParent(null);
      _jspx_th_fmt_message_0.setKey("opstor.inventory.rhs.view");
      _jspx_th_fmt_message_0.doStartTag();
      if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE)
          return true;
      messageKeyTagPool.reuse(_jspx_th_fmt_message_0);
      return false;
  }

  /**
   * Prints the link label for key "opstor.inventory.rhs.viewparent", with the same skip and pool
   * rules as the header helper.
   */
  private boolean _jspx_meth_fmt_message_1(PageContext _jspx_page_context)
          throws Throwable {
      _jspx_page_context.getOut();
      // fmt:message
      MessageTag _jspx_th_fmt_message_1 = (MessageTag) messageKeyTagPool.get(MessageTag.class);
      _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_1.setParent(null);
      _jspx_th_fmt_message_1.setKey("opstor.inventory.rhs.viewparent");
      _jspx_th_fmt_message_1.doStartTag();
      if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE)
          return true;
      messageKeyTagPool.reuse(_jspx_th_fmt_message_1);
      return false;
  }
}
