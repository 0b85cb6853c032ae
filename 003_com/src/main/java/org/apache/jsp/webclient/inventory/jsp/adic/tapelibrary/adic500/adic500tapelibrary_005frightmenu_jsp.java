/*
 * Renders the right-hand menu for one tape library device as an HTML fragment: a Struts Tiles
 * status block, a table of view links and a table of action links. _jspService writes the static
 * markup in order and calls one private helper per custom tag. Each helper borrows a handler from
 * the matching TagHandlerPool, sets its page context, parent and attributes, and runs it; it
 * returns true only when doEndTag asks to skip the rest of the page, and then every caller up the
 * chain returns at once. The device name comes from the request parameter name and goes into every
 * link: HTML-escaped in the view links, XML-escaped by c:out in the manage links and URL-encoded
 * in the telnet link. JSTL c:choose blocks pick demo or real links by the context init parameter
 * demo, and the manage or unmanage label by MANAGED. The six pools are created in _jspInit and
 * released in _jspDestroy, so each one serves every request that this servlet instance handles.
 */
package org.apache.jsp.webclient.inventory.jsp.adic.tapelibrary.adic500;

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
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.struts.taglib.tiles.InsertTag;
import org.apache.taglibs.standard.tag.common.core.ChooseTag;
import org.apache.taglibs.standard.tag.common.core.OtherwiseTag;
import org.apache.taglibs.standard.tag.el.core.OutTag;
import org.apache.taglibs.standard.tag.el.core.WhenTag;
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;

/**
 * HttpJspBase routes each request to _jspService and the servlet's init and destroy to _jspInit
 * and _jspDestroy.
 */
public final class adic500tapelibrary_005frightmenu_jsp extends HttpJspBase
    implements JspSourceDependent {

    /**
     * Static list that getDependants returns as it stands; the class itself never assigns it.
     */
    private static Vector _jspx_dependants;

    /**
     * One pool per tag type and attribute set: tiles:insert with attribute, fmt:message with key,
     * c:choose, c:when with test, c:otherwise and c:out with value. Helpers take a handler with
     * get and hand it back with reuse, so handlers are recycled across requests instead of being
     * built each time.
     */
    private TagHandlerPool _jspx_tagPool_tiles_insert_attribute;
    private TagHandlerPool _jspx_tagPool_fmt_message_key;
    private TagHandlerPool _jspx_tagPool_c_choose;
    private TagHandlerPool _jspx_tagPool_c_when_test;
    private TagHandlerPool _jspx_tagPool_c_otherwise;
    private TagHandlerPool _jspx_tagPool_c_out_value;

    /**
     * Required by JspSourceDependent; hands back the shared static list itself, not a copy.
     */
    public List getDependants() {
        return _jspx_dependants;
    }

    /**
     * Runs once when the servlet is initialised, before any request. The pools must exist before
     * _jspService runs, because every tag helper uses them without a null check.
     */
    public void _jspInit() {
        _jspx_tagPool_tiles_insert_attribute = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_fmt_message_key = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_c_choose = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_c_when_test = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_c_otherwise = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_c_out_value = TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    /**
     * Runs when the container takes the servlet out of service; each release call lets a pool
     * discard the handlers it has collected since _jspInit.
     */
    public void _jspDestroy() {
        _jspx_tagPool_tiles_insert_attribute.release();
        _jspx_tagPool_fmt_message_key.release();
        _jspx_tagPool_c_choose.release();
        _jspx_tagPool_c_when_test.release();
        _jspx_tagPool_c_otherwise.release();
        _jspx_tagPool_c_out_value.release();
    }

    // Escapes HTML special characters; null is passed through unchanged.
    private static String escapeHtml(String value) {
        // Null gives null rather than an empty string, and JspWriter.print writes a null String as
        // the four characters null, so a request without a name parameter yields view links ending
        // in name=null.
        if (value == null)
            return null;
        // Copies the input one character at a time and replaces each of the five characters & < >
        // " ' with its entity. For example a<b&"c becomes a&lt;b&amp;&#034;c. The builder starts
        // at the input length and grows only when a replacement is longer.
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char ch = value.charAt(i);
            switch (ch) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&#034;"); break;
                case '\'': sb.append("&#039;"); break;
                default: sb.append(ch);
            }
        }
        return sb.toString();
    }

    /**
     * Handles every request: it sets the content type, gets a page context and writes the menu
     * from top to bottom. Each tag helper call is checked, and a true result means a tag asked for
     * SKIP_PAGE, so the method returns without writing the rest.
     */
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
            // Asks for a session, an 8192-character buffer and autoflush, with no error page URL;
            // the session, application, config and writer used below all come from this page
            // context.
            pageContext = _jspxFactory.getPageContext(this, request, response,
            			null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            // Second reference to the writer, read back by the catch block when it clears the
            // buffer.
            _jspx_out = out;

      // The onClick handlers further down call openWindow and alertForDemo, which must be defined
      // on the page by the time a link is clicked.
      out.write("<!--$Id$-->\n\n\n\n\n\n<script  language=\"javascript\" type=\"text/javascript\" src=\"/webclient/inventory/js/showurl.js\"></script>\n\n");

	// Read from the request parameter, so it is null when the parameter is absent. The manage and
	// telnet links do not use this variable; they look the same parameter up again through their
	// own helpers.
	String moName = request.getParameter("name");
        String manage = (String) request.getAttribute("MANAGED");
        String url = (String) request.getAttribute("url");

      out.write("\n\n<table width=\"100%\" height=\"309\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">\n\t<tr>\n\t\t<td valign=\"top\">\n\t\t\t");
      // The Tiles status block goes in the top cell first; if its tag asks to skip the page,
      // nothing after it is written.
      if (_jspx_meth_tiles_insert_0(_jspx_page_context))
        return;
      out.write("</td>\n\t</tr>\n\t\t<tr><td height=\"10\"></td></tr>\n\t<tr>\n\t\t<td valign=\"top\">\n\t\t\t<table width=\"100%\" border=\"0\" class=\"steel_border\" cellspacing=\"0\">\n\t\t\t\t<tr>\n\t\t\t\t\t<td class=\"tableheader1\">");
      if (_jspx_meth_fmt_message_0(_jspx_page_context))
        return;
      // Five view links follow, each passing the device name as the name query parameter through
      // escapeHtml. A name of a"b therefore appears as a&#034;b inside the href attribute.
      out.write("\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"rowcontent\">\n\t\t\t\t\t<td class=\"leftlinkstd\"><img border=\"0\" hspace=\"0\" vspace=\"0\" src=\"/webclient/common/images/menuarrow.gif\"><a href=\"/adic500tapelibrary.do?method=deviceInfoPage&name=");
      out.print(escapeHtml(moName));
      out.write("\"> ");
      if (_jspx_meth_fmt_message_1(_jspx_page_context))
        return;
      out.write("</a>\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"rowcontent\">\n\t\t\t\t\t<td class=\"leftlinkstd\"> <img border=\"0\" hspace=\"0\" vspace=\"0\" src=\"/webclient/common/images/menuarrow.gif\">\n\t\t\t\t\t\t<a href=\"/productinfo.do?method=productInfoPage&name=");
      out.print(escapeHtml(moName));
      out.write("\">");
      if (_jspx_meth_fmt_message_2(_jspx_page_context))
        return;
      out.write("</a></td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"rowcontent\">\n\t\t\t\t\t<td class=\"leftlinkstd\"><img border=\"0\" hspace=\"0\" vspace=\"0\" src=\"/webclient/common/images/menuarrow.gif\">\n\t\t\t\t\t\t<a href=\"/techsupportinfo.do?method=techSupportInfoPage&name=");
      out.print(escapeHtml(moName));
      out.write("\">");
      if (_jspx_meth_fmt_message_3(_jspx_page_context))
        return;
      out.write("</a></td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"rowcontent\">\n\t\t\t\t\t<td class=\"leftlinkstd\"><img border=\"0\" hspace=\"0\" vspace=\"0\" src=\"/webclient/common/images/menuarrow.gif\">\n\t\t\t\t\t\t<a href=\"/adic500tapelibrary_rasinfo.do?method=RASInfoPage&name=");
      out.print(escapeHtml(moName));
      out.write("\">");
      if (_jspx_meth_fmt_message_4(_jspx_page_context))
        return;
      out.write("</a></td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"rowcontent\">\n\t\t\t\t\t<td class=\"leftlinkstd\"><img border=\"0\" hspace=\"0\" vspace=\"0\" src=\"/webclient/common/images/menuarrow.gif\">\n\t\t\t\t\t\t<a href=\"/adic500tapelibrary_partitionsummary.do?method=partitionSummary&name=");
      out.print(escapeHtml(moName));
      out.write("\">");
      if (_jspx_meth_fmt_message_5(_jspx_page_context))
        return;
      out.write("</a></td>\n\t\t\t\t</tr>\n\t\t\t\t</table>\n\t\t\t</td>\n\t\t</tr>\n\t\t<tr><td height=\"10\"></td></tr>\n\t\t<tr>\n\t\t\t<td>\n\t\t\t\t<table width=\"100%\" border=\"0\" class=\"steel_border\" cellspacing=\"0\">\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td class=\"tableheader1\">");
      // Actions table header, then three rows chosen by c:choose. The first and third rows write
      // their cell and arrow image here, but the second row's cell comes from inside choose_1,
      // because each of its branches opens the cell itself.
      if (_jspx_meth_fmt_message_6(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t</tr>\n\t\t\t\t\t<tr class=\"rowcontent\">\n\t\t\t\t\t\t<td class=\"leftlinkstd\"><img border=\"0\" hspace=\"0\" vspace=\"0\" src=\"/webclient/common/images/menuarrow.gif\">\n\t\t\t\t\t\t\t");
      // Launch row: a demo sample popup or a link to app_url, decided in _jspx_meth_c_choose_0.
      if (_jspx_meth_c_choose_0(_jspx_page_context))
        return;
      out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\n\t\t\t\t\t<tr class=\"rowcontent\">\n\t\t\t\t\t\t");
      // Manage row: the unmanage label when MANAGED is true, the manage label otherwise.
      if (_jspx_meth_c_choose_1(_jspx_page_context))
        return;
      out.write("\n\t\t\t\t\t</tr>\n\n\t\t\t\t\t<tr class=\"rowcontent\">\n\t\t\t\t\t\t<td class=\"leftlinkstd\"><img border=\"0\" hspace=\"0\" vspace=\"0\" src=\"/webclient/common/images/menuarrow.gif\">\n\t\t\t\t\t\t");
      // Telnet row. choose_2 and choose_3 are nested inside choose_1, which is why the next
      // top-level block is choose_4.
      if (_jspx_meth_c_choose_4(_jspx_page_context))
        return;
      out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t</table>\n\t\t\t</td>\n\t\t</tr>\n</table>\n");
    } catch (Throwable t) {
      // A SkipPageException only means a tag asked to stop, so it is dropped without more output.
      // Any other throwable first discards whatever has not yet been flushed, so the rest of a
      // half-written menu is not sent, and then goes to handlePageException, which forwards to an
      // error page or rethrows.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // getBufferSize is zero for an unbuffered writer, and then there is nothing to clear.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // The page context goes back to the factory on success, on skip and on error; the null check
      // covers a failure before the factory was obtained.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the Tiles attribute status_monitor in place. Like every tag helper here, it returns
   * true only for SKIP_PAGE and hands the handler back to its pool only on the normal path.
   */
  private boolean _jspx_meth_tiles_insert_0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  tiles:insert
    InsertTag _jspx_th_tiles_insert_0 = (InsertTag) _jspx_tagPool_tiles_insert_attribute.get(InsertTag.class);
    _jspx_th_tiles_insert_0.setPageContext(_jspx_page_context);
    // A null parent marks this as a top-level tag, not nested in another custom tag.
    _jspx_th_tiles_insert_0.setParent(null);
    // Names the Tiles attribute to insert, not an HTML attribute.
    _jspx_th_tiles_insert_0.setAttribute("status_monitor");
    _jspx_th_tiles_insert_0.doStartTag();
    if (_jspx_th_tiles_insert_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_tiles_insert_attribute.reuse(_jspx_th_tiles_insert_0);
    return false;
  }

  /**
   * Writes the localized header of the view table. fmt:message looks the key up in the active
   * resource bundle; under JSTL a missing key is written wrapped in ??? rather than failing.
   */
  private boolean _jspx_meth_fmt_message_0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_0 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_0.setParent(null);
    _jspx_th_fmt_message_0.setKey("opstor.inventory.rhs.view");
    _jspx_th_fmt_message_0.doStartTag();
    if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_0);
    return false;
  }

  /**
   * Text of the first view link, the device information page.
   */
  private boolean _jspx_meth_fmt_message_1(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_1 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_1.setParent(null);
    _jspx_th_fmt_message_1.setKey("opstor.inventory.rhs.deviceinfo");
    _jspx_th_fmt_message_1.doStartTag();
    if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_1);
    return false;
  }

  /**
   * Text of the product information link.
   */
  private boolean _jspx_meth_fmt_message_2(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_2 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_2.setParent(null);
    _jspx_th_fmt_message_2.setKey("opstor.inventory.productinfo");
    _jspx_th_fmt_message_2.doStartTag();
    if (_jspx_th_fmt_message_2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_2);
    return false;
  }

  /**
   * Text of the technical support link.
   */
  private boolean _jspx_meth_fmt_message_3(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_3 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_3.setParent(null);
    _jspx_th_fmt_message_3.setKey("opstor.inventory.techsupportinfo");
    _jspx_th_fmt_message_3.doStartTag();
    if (_jspx_th_fmt_message_3.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_3);
    return false;
  }

  /**
   * Text of the RAS status link.
   */
  private boolean _jspx_meth_fmt_message_4(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_4 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_4.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_4.setParent(null);
    _jspx_th_fmt_message_4.setKey("opstor.inventory.adicdrive.rasstatus");
    _jspx_th_fmt_message_4.doStartTag();
    if (_jspx_th_fmt_message_4.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_4);
    return false;
  }

  /**
   * Text of the last view link, the partition summary.
   */
  private boolean _jspx_meth_fmt_message_5(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_5 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_5.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_5.setParent(null);
    _jspx_th_fmt_message_5.setKey("opstor.inventory.rhs.librarypartitions");
    _jspx_th_fmt_message_5.doStartTag();
    if (_jspx_th_fmt_message_5.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_5);
    return false;
  }

  /**
   * Header of the actions table.
   */
  private boolean _jspx_meth_fmt_message_6(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_6 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_6.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_6.setParent(null);
    _jspx_th_fmt_message_6.setKey("opstor.inventory.rhs.actions");
    _jspx_th_fmt_message_6.doStartTag();
    if (_jspx_th_fmt_message_6.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_6);
    return false;
  }

  /**
   * First c:choose. Its body writes whitespace around two child helpers: the when child renders if
   * its test is true, and the otherwise child renders only if no when in this choose did, so
   * exactly one launch link is written. Each child receives this handler as its parent, which is
   * how the when and otherwise tags find their choose.
   */
  private boolean _jspx_meth_c_choose_0(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:choose
    ChooseTag _jspx_th_c_choose_0 = (ChooseTag) _jspx_tagPool_c_choose.get(ChooseTag.class);
    _jspx_th_c_choose_0.setPageContext(_jspx_page_context);
    _jspx_th_c_choose_0.setParent(null);
    // SKIP_BODY means the body does not run at all; otherwise the do-while runs the body and
    // repeats only while doAfterBody returns EVAL_BODY_AGAIN.
    int _jspx_eval_c_choose_0 = _jspx_th_c_choose_0.doStartTag();
    if (_jspx_eval_c_choose_0 != Tag.SKIP_BODY) {
      do {
        out.write("\n\t\t\t\t\t\t\t");
        if (_jspx_meth_c_when_0(_jspx_th_c_choose_0, _jspx_page_context))
          return true;
        out.write("\n\t\t\t\t\t\t\t");
        if (_jspx_meth_c_otherwise_0(_jspx_th_c_choose_0, _jspx_page_context))
          return true;
        out.write("\n\t\t\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_c_choose_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    // doEndTag runs whether or not the body ran; a SKIP_PAGE result stops the page before the
    // handler returns to the pool.
    if (_jspx_th_c_choose_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_0);
    return false;
  }

  /**
   * Demo branch of the launch row; it writes a whole anchor that opens a sample image in an 800 by
   * 600 resizable window through the page's openWindow function.
   */
  private boolean _jspx_meth_c_when_0(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    WhenTag _jspx_th_c_when_0 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_0.setPageContext(_jspx_page_context);
    _jspx_th_c_when_0.setParent((Tag) _jspx_th_c_choose_0);
    // EL coerces the init parameter string before comparing, so demo=true makes the test true. A
    // missing parameter fails the null check, and any other value such as false or yes compares
    // unequal, so the otherwise branch runs.
    _jspx_th_c_when_0.setTest("${initParam.demo != null && initParam.demo == true}");
    int _jspx_eval_c_when_0 = _jspx_th_c_when_0.doStartTag();
    if (_jspx_eval_c_when_0 != Tag.SKIP_BODY) {
      do {
        out.write("\n\t\t\t\t\t\t\t<a href=\"javascript:;\" onClick=\"javascript:openWindow('/webclient/common/images/demo/webapp_sample.jpg','LaunchWebApp_Sample_Page',800,600,'resizable=1,scrollbars=1');\" title=\"Launch device management web application\">");
        // The anchor's visible text comes from this message, written between the opening tag above
        // and the closing tag after it.
        if (_jspx_meth_fmt_message_7(_jspx_th_c_when_0, _jspx_page_context))
          return true;
        out.write("</a>\n\t\t\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_c_when_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_when_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_0);
    return false;
  }

  /**
   * Label of the demo launch link; its parent is the c:when handler because it sits in that body.
   */
  private boolean _jspx_meth_fmt_message_7(JspTag _jspx_th_c_when_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_7 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_7.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_7.setParent((Tag) _jspx_th_c_when_0);
    _jspx_th_fmt_message_7.setKey("opstor.inventory.rhs.launchwebapp");
    _jspx_th_fmt_message_7.doStartTag();
    if (_jspx_th_fmt_message_7.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_7);
    return false;
  }

  /**
   * Real launch link: the href is app_url found by EL scope lookup, the title is a mouse-over
   * message and the text is the same launch message the demo branch uses. The target _blank opens
   * it in a new browser window or tab.
   */
  private boolean _jspx_meth_c_otherwise_0(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:otherwise
    OtherwiseTag _jspx_th_c_otherwise_0 = (OtherwiseTag) _jspx_tagPool_c_otherwise.get(OtherwiseTag.class);
    _jspx_th_c_otherwise_0.setPageContext(_jspx_page_context);
    _jspx_th_c_otherwise_0.setParent((Tag) _jspx_th_c_choose_0);
    int _jspx_eval_c_otherwise_0 = _jspx_th_c_otherwise_0.doStartTag();
    if (_jspx_eval_c_otherwise_0 != Tag.SKIP_BODY) {
      do {
        out.write("\n\t\t\t\t\t\t\t<a href=\"");
        if (_jspx_meth_c_out_0(_jspx_th_c_otherwise_0, _jspx_page_context))
          return true;
        out.write("\" target=\"_blank\" title=\"");
        if (_jspx_meth_fmt_message_8(_jspx_th_c_otherwise_0, _jspx_page_context))
          return true;
        out.write("\">");
        if (_jspx_meth_fmt_message_9(_jspx_th_c_otherwise_0, _jspx_page_context))
          return true;
        out.write("</a>\n\t\t\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_c_otherwise_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_otherwise_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_c_otherwise.reuse(_jspx_th_c_otherwise_0);
    return false;
  }

  /**
   * Writes app_url through c:out, which escapes XML characters by default, so an & in the address
   * appears as &amp; in the href. If app_url is in no scope the value is null and c:out writes
   * nothing, which leaves the href empty.
   */
  private boolean _jspx_meth_c_out_0(JspTag _jspx_th_c_otherwise_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_out_0 = (OutTag) _jspx_tagPool_c_out_value.get(OutTag.class);
    _jspx_th_c_out_0.setPageContext(_jspx_page_context);
    _jspx_th_c_out_0.setParent((Tag) _jspx_th_c_otherwise_0);
    _jspx_th_c_out_0.setValue("${app_url}");
    _jspx_th_c_out_0.doStartTag();
    if (_jspx_th_c_out_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_0);
    return false;
  }

  /**
   * Tooltip text, written inside the title attribute of the launch link.
   */
  private boolean _jspx_meth_fmt_message_8(JspTag _jspx_th_c_otherwise_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_8 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_8.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_8.setParent((Tag) _jspx_th_c_otherwise_0);
    _jspx_th_fmt_message_8.setKey("opstor.inventory.rhs.launchwebapp.mouseover");
    _jspx_th_fmt_message_8.doStartTag();
    if (_jspx_th_fmt_message_8.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_8);
    return false;
  }

  /**
   * Same key as fmt_message_7, so the demo and real launch links share their visible label.
   */
  private boolean _jspx_meth_fmt_message_9(JspTag _jspx_th_c_otherwise_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_9 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_9.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_9.setParent((Tag) _jspx_th_c_otherwise_0);
    _jspx_th_fmt_message_9.setKey("opstor.inventory.rhs.launchwebapp");
    _jspx_th_fmt_message_9.doStartTag();
    if (_jspx_th_fmt_message_9.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_9);
    return false;
  }

  /**
   * Chooses between the managed and unmanaged rows. Each branch writes the same cell and arrow
   * image, then a nested choose that opens the anchor, then a message, the closing anchor and the
   * closing cell; only the message key and the nested choose helper differ.
   */
  private boolean _jspx_meth_c_choose_1(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:choose
    ChooseTag _jspx_th_c_choose_1 = (ChooseTag) _jspx_tagPool_c_choose.get(ChooseTag.class);
    _jspx_th_c_choose_1.setPageContext(_jspx_page_context);
    _jspx_th_c_choose_1.setParent(null);
    int _jspx_eval_c_choose_1 = _jspx_th_c_choose_1.doStartTag();
    if (_jspx_eval_c_choose_1 != Tag.SKIP_BODY) {
      do {
        out.write("\n\t\t\t\t\t\t");
        if (_jspx_meth_c_when_1(_jspx_th_c_choose_1, _jspx_page_context))
          return true;
        out.write("\n\t\t\t\t\t\t");
        if (_jspx_meth_c_otherwise_2(_jspx_th_c_choose_1, _jspx_page_context))
          return true;
        out.write("\n\t\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_c_choose_1.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_choose_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_1);
    return false;
  }

  /**
   * Branch for a managed device. EL looks MANAGED up in page, request, session and application
   * scope in that order, so it finds the request attribute unless page scope holds the same name.
   */
  private boolean _jspx_meth_c_when_1(JspTag _jspx_th_c_choose_1, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    WhenTag _jspx_th_c_when_1 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_1.setPageContext(_jspx_page_context);
    _jspx_th_c_when_1.setParent((Tag) _jspx_th_c_choose_1);
    // A String value of true is coerced to Boolean before the comparison; a missing value or any
    // other string makes the test false and sends control to otherwise_2.
    _jspx_th_c_when_1.setTest("${MANAGED == true}");
    int _jspx_eval_c_when_1 = _jspx_th_c_when_1.doStartTag();
    if (_jspx_eval_c_when_1 != Tag.SKIP_BODY) {
      do {
        out.write("\n\t\t\t\t\t\t<td class=\"leftlinkstd\"><img border=\"0\" hspace=\"0\" vspace=\"0\" src=\"/webclient/common/images/menuarrow.gif\">\n\t\t\t\t\t\t");
        // choose_2 writes only the opening anchor tag; the anchor is closed by the write after the
        // unmanage message, so these two calls must stay in this order.
        if (_jspx_meth_c_choose_2(_jspx_th_c_when_1, _jspx_page_context))
          return true;
        out.write("\n\t\t\t\t\t\t");
        if (_jspx_meth_fmt_message_10(_jspx_th_c_when_1, _jspx_page_context))
          return true;
        out.write("</a></td>\n\t\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_c_when_1.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_when_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_1);
    return false;
  }

  /**
   * Picks the opening anchor of the unmanage link: a demo alert when demo is true, otherwise the
   * manageDevice request for this device.
   */
  private boolean _jspx_meth_c_choose_2(JspTag _jspx_th_c_when_1, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:choose
    ChooseTag _jspx_th_c_choose_2 = (ChooseTag) _jspx_tagPool_c_choose.get(ChooseTag.class);
    _jspx_th_c_choose_2.setPageContext(_jspx_page_context);
    _jspx_th_c_choose_2.setParent((Tag) _jspx_th_c_when_1);
    int _jspx_eval_c_choose_2 = _jspx_th_c_choose_2.doStartTag();
    if (_jspx_eval_c_choose_2 != Tag.SKIP_BODY) {
      do {
        out.write("\n\t\t\t\t\t\t");
        if (_jspx_meth_c_when_2(_jspx_th_c_choose_2, _jspx_page_context))
          return true;
        out.write("\n\t\t\t\t\t\t");
        if (_jspx_meth_c_otherwise_1(_jspx_th_c_choose_2, _jspx_page_context))
          return true;
        out.write("\n\t\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_c_choose_2.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_choose_2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_2);
    return false;
  }

  private boolean _jspx_meth_c_when_2(JspTag _jspx_th_c_choose_2, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    WhenTag _jspx_th_c_when_2 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_2.setPageContext(_jspx_page_context);
    _jspx_th_c_when_2.setParent((Tag) _jspx_th_c_choose_2);
    // There is no explicit null check here, but EL's == yields false when either side is null, so
    // a missing demo parameter still leads to the otherwise branch.
    _jspx_th_c_when_2.setTest("${initParam.demo == true}");
    int _jspx_eval_c_when_2 = _jspx_th_c_when_2.doStartTag();
    if (_jspx_eval_c_when_2 != Tag.SKIP_BODY) {
      do {
        // Writes only the opening anchor; the caller adds the label and the closing tags.
        out.write("\n\t\t\t\t\t\t<a href=\"javascript:alertForDemo();\">\n\t\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_c_when_2.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_when_2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_2);
    return false;
  }

  /**
   * Opens a link that requests the manageDevice method with the name parameter. The query puts
   * name before method, with the value written between them by c_out_1.
   */
  private boolean _jspx_meth_c_otherwise_1(JspTag _jspx_th_c_choose_2, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:otherwise
    OtherwiseTag _jspx_th_c_otherwise_1 = (OtherwiseTag) _jspx_tagPool_c_otherwise.get(OtherwiseTag.class);
    _jspx_th_c_otherwise_1.setPageContext(_jspx_page_context);
    _jspx_th_c_otherwise_1.setParent((Tag) _jspx_th_c_choose_2);
    int _jspx_eval_c_otherwise_1 = _jspx_th_c_otherwise_1.doStartTag();
    if (_jspx_eval_c_otherwise_1 != Tag.SKIP_BODY) {
      do {
        out.write("\n\t\t\t\t\t\t<a href=\"/adic500tapelibrary.do?name=");
        if (_jspx_meth_c_out_1(_jspx_th_c_otherwise_1, _jspx_page_context))
          return true;
        out.write("&method=manageDevice\">\n\t\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_c_otherwise_1.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_otherwise_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_c_otherwise.reuse(_jspx_th_c_otherwise_1);
    return false;
  }

  /**
   * Reads param.name again instead of using moName, and XML-escapes it. For a name a&b the href
   * holds name=a&amp;b, which the browser reads back as a&b. A missing parameter writes nothing
   * and leaves name= empty.
   */
  private boolean _jspx_meth_c_out_1(JspTag _jspx_th_c_otherwise_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_out_1 = (OutTag) _jspx_tagPool_c_out_value.get(OutTag.class);
    _jspx_th_c_out_1.setPageContext(_jspx_page_context);
    _jspx_th_c_out_1.setParent((Tag) _jspx_th_c_otherwise_1);
    _jspx_th_c_out_1.setValue("${param.name}");
    _jspx_th_c_out_1.doStartTag();
    if (_jspx_th_c_out_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_1);
    return false;
  }

  /**
   * Label for a managed device, written after the nested choose and so inside the anchor that
   * choose opened.
   */
  private boolean _jspx_meth_fmt_message_10(JspTag _jspx_th_c_when_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_10 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_10.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_10.setParent((Tag) _jspx_th_c_when_1);
    _jspx_th_fmt_message_10.setKey("opstor.inventory.rhs.unmanage");
    _jspx_th_fmt_message_10.doStartTag();
    if (_jspx_th_fmt_message_10.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_10);
    return false;
  }

  /**
   * Branch for a device whose MANAGED value is not true. It mirrors _jspx_meth_c_when_1 with
   * choose_3 and the manage label, so both rows use the same link targets and differ only in their
   * text.
   */
  private boolean _jspx_meth_c_otherwise_2(JspTag _jspx_th_c_choose_1, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:otherwise
    OtherwiseTag _jspx_th_c_otherwise_2 = (OtherwiseTag) _jspx_tagPool_c_otherwise.get(OtherwiseTag.class);
    _jspx_th_c_otherwise_2.setPageContext(_jspx_page_context);
    _jspx_th_c_otherwise_2.setParent((Tag) _jspx_th_c_choose_1);
    int _jspx_eval_c_otherwise_2 = _jspx_th_c_otherwise_2.doStartTag();
    if (_jspx_eval_c_otherwise_2 != Tag.SKIP_BODY) {
      do {
        out.write("\n\t\t\t\t\t\t<td class=\"leftlinkstd\"><img border=\"0\" hspace=\"0\" vspace=\"0\" src=\"/webclient/common/images/menuarrow.gif\">\n\t\t\t\t\t\t");
        if (_jspx_meth_c_choose_3(_jspx_th_c_otherwise_2, _jspx_page_context))
          return true;
        out.write("\n\t\t\t\t\t\t");
        if (_jspx_meth_fmt_message_11(_jspx_th_c_otherwise_2, _jspx_page_context))
          return true;
        out.write("</a></td>\n\t\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_c_otherwise_2.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_otherwise_2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_c_otherwise.reuse(_jspx_th_c_otherwise_2);
    return false;
  }

  /**
   * Same demo-or-manageDevice choice as choose_2, with its own handler and the otherwise_2 handler
   * as parent.
   */
  private boolean _jspx_meth_c_choose_3(JspTag _jspx_th_c_otherwise_2, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:choose
    ChooseTag _jspx_th_c_choose_3 = (ChooseTag) _jspx_tagPool_c_choose.get(ChooseTag.class);
    _jspx_th_c_choose_3.setPageContext(_jspx_page_context);
    _jspx_th_c_choose_3.setParent((Tag) _jspx_th_c_otherwise_2);
    int _jspx_eval_c_choose_3 = _jspx_th_c_choose_3.doStartTag();
    if (_jspx_eval_c_choose_3 != Tag.SKIP_BODY) {
      do {
        out.write("\n\t\t\t\t\t\t");
        if (_jspx_meth_c_when_3(_jspx_th_c_choose_3, _jspx_page_context))
          return true;
        out.write("\n\t\t\t\t\t\t");
        if (_jspx_meth_c_otherwise_3(_jspx_th_c_choose_3, _jspx_page_context))
          return true;
        out.write("\n\t\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_c_choose_3.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_choose_3.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_3);
    return false;
  }

  /**
   * Same demo test as when_2, and it likewise writes only the opening alert anchor.
   */
  private boolean _jspx_meth_c_when_3(JspTag _jspx_th_c_choose_3, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    WhenTag _jspx_th_c_when_3 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_3.setPageContext(_jspx_page_context);
    _jspx_th_c_when_3.setParent((Tag) _jspx_th_c_choose_3);
    _jspx_th_c_when_3.setTest("${initParam.demo == true}");
    int _jspx_eval_c_when_3 = _jspx_th_c_when_3.doStartTag();
    if (_jspx_eval_c_when_3 != Tag.SKIP_BODY) {
      do {
        out.write("\n\t\t\t\t\t\t<a href=\"javascript:alertForDemo();\">\n\t\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_c_when_3.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_when_3.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_3);
    return false;
  }

  /**
   * Same manageDevice anchor opening as otherwise_1; the name value comes from c_out_2.
   */
  private boolean _jspx_meth_c_otherwise_3(JspTag _jspx_th_c_choose_3, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:otherwise
    OtherwiseTag _jspx_th_c_otherwise_3 = (OtherwiseTag) _jspx_tagPool_c_otherwise.get(OtherwiseTag.class);
    _jspx_th_c_otherwise_3.setPageContext(_jspx_page_context);
    _jspx_th_c_otherwise_3.setParent((Tag) _jspx_th_c_choose_3);
    int _jspx_eval_c_otherwise_3 = _jspx_th_c_otherwise_3.doStartTag();
    if (_jspx_eval_c_otherwise_3 != Tag.SKIP_BODY) {
      do {
        out.write("\n\t\t\t\t\t\t<a href=\"/adic500tapelibrary.do?name=");
        if (_jspx_meth_c_out_2(_jspx_th_c_otherwise_3, _jspx_page_context))
          return true;
        out.write("&method=manageDevice\">\n\t\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_c_otherwise_3.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_otherwise_3.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_c_otherwise.reuse(_jspx_th_c_otherwise_3);
    return false;
  }

  /**
   * Same as c_out_1: param.name XML-escaped, and nothing written when the parameter is absent.
   */
  private boolean _jspx_meth_c_out_2(JspTag _jspx_th_c_otherwise_3, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_out_2 = (OutTag) _jspx_tagPool_c_out_value.get(OutTag.class);
    _jspx_th_c_out_2.setPageContext(_jspx_page_context);
    _jspx_th_c_out_2.setParent((Tag) _jspx_th_c_otherwise_3);
    _jspx_th_c_out_2.setValue("${param.name}");
    _jspx_th_c_out_2.doStartTag();
    if (_jspx_th_c_out_2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_2);
    return false;
  }

  /**
   * Label for an unmanaged device, closed into the anchor that choose_3 opened.
   */
  private boolean _jspx_meth_fmt_message_11(JspTag _jspx_th_c_otherwise_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_11 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_11.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_11.setParent((Tag) _jspx_th_c_otherwise_2);
    _jspx_th_fmt_message_11.setKey("opstor.inventory.rhs.manage");
    _jspx_th_fmt_message_11.doStartTag();
    if (_jspx_th_fmt_message_11.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_11);
    return false;
  }

  /**
   * Telnet row: a demo popup when demo is true, otherwise a window on the cli request for this
   * host.
   */
  private boolean _jspx_meth_c_choose_4(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:choose
    ChooseTag _jspx_th_c_choose_4 = (ChooseTag) _jspx_tagPool_c_choose.get(ChooseTag.class);
    _jspx_th_c_choose_4.setPageContext(_jspx_page_context);
    _jspx_th_c_choose_4.setParent(null);
    int _jspx_eval_c_choose_4 = _jspx_th_c_choose_4.doStartTag();
    if (_jspx_eval_c_choose_4 != Tag.SKIP_BODY) {
      do {
        out.write("\n\t\t\t\t\t\t");
        if (_jspx_meth_c_when_4(_jspx_th_c_choose_4, _jspx_page_context))
          return true;
        out.write("\n\t\t\t\t\t\t");
        if (_jspx_meth_c_otherwise_4(_jspx_th_c_choose_4, _jspx_page_context))
          return true;
        out.write("\n\t\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_c_choose_4.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_choose_4.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_4);
    return false;
  }

  /**
   * Same demo test as when_0, null check included; in demo mode it opens a sample image instead of
   * the cli request.
   */
  private boolean _jspx_meth_c_when_4(JspTag _jspx_th_c_choose_4, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    WhenTag _jspx_th_c_when_4 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_4.setPageContext(_jspx_page_context);
    _jspx_th_c_when_4.setParent((Tag) _jspx_th_c_choose_4);
    _jspx_th_c_when_4.setTest("${initParam.demo != null && initParam.demo == true}");
    int _jspx_eval_c_when_4 = _jspx_th_c_when_4.doStartTag();
    if (_jspx_eval_c_when_4 != Tag.SKIP_BODY) {
      do {
        out.write("\n\t\t\t\t\t\t\t<a href=\"javascript:;\" onClick=\"javascript:openWindow('/webclient/common/images/demo/telnet_sample.gif','Telnet_Sample_Page',800,600,'resizable=1,scrollbars=1');\" title=\"Telnet to device\">");
        if (_jspx_meth_fmt_message_12(_jspx_th_c_when_4, _jspx_page_context))
          return true;
        out.write("</a>\n\t\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_c_when_4.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_when_4.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_4);
    return false;
  }

  /**
   * Telnet label of the demo link; fmt_message_14 uses the same key.
   */
  private boolean _jspx_meth_fmt_message_12(JspTag _jspx_th_c_when_4, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_12 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_12.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_12.setParent((Tag) _jspx_th_c_when_4);
    _jspx_th_fmt_message_12.setKey("opstor.inventory.rhs.telnet");
    _jspx_th_fmt_message_12.doStartTag();
    if (_jspx_th_fmt_message_12.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_12);
    return false;
  }

  /**
   * Builds the onClick call openWindow('cli.do?host=...','',800,600,...). The host value sits
   * inside a single-quoted JavaScript string within a double-quoted HTML attribute, so the writes
   * before and after c_out_3 decide where the string and the attribute end.
   */
  private boolean _jspx_meth_c_otherwise_4(JspTag _jspx_th_c_choose_4, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:otherwise
    OtherwiseTag _jspx_th_c_otherwise_4 = (OtherwiseTag) _jspx_tagPool_c_otherwise.get(OtherwiseTag.class);
    _jspx_th_c_otherwise_4.setPageContext(_jspx_page_context);
    _jspx_th_c_otherwise_4.setParent((Tag) _jspx_th_c_choose_4);
    int _jspx_eval_c_otherwise_4 = _jspx_th_c_otherwise_4.doStartTag();
    if (_jspx_eval_c_otherwise_4 != Tag.SKIP_BODY) {
      do {
        out.write("\n\t\t\t\t\t\t<a href=\"javascript:;\" onClick=\"openWindow('cli.do?host=");
        if (_jspx_meth_c_out_3(_jspx_th_c_otherwise_4, _jspx_page_context))
          return true;
        out.write("','',800,600,'resizable=1,scrollbars=1')\" title=\"");
        if (_jspx_meth_fmt_message_13(_jspx_th_c_otherwise_4, _jspx_page_context))
          return true;
        out.write("\">");
        if (_jspx_meth_fmt_message_14(_jspx_th_c_otherwise_4, _jspx_page_context))
          return true;
        out.write("</a>\n\t\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_c_otherwise_4.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_otherwise_4.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_c_otherwise.reuse(_jspx_th_c_otherwise_4);
    return false;
  }

  /**
   * Unlike the other value helpers, this one uses no tag handler or pool: it reads the name
   * parameter itself and writes it URL-encoded in UTF-8. A space becomes +, & becomes %26 and an
   * apostrophe %27, so lib 1's is written as lib+1%27s. A missing parameter writes nothing. It
   * returns false on every path because no tag is run here.
   */
  private boolean _jspx_meth_c_out_3(JspTag _jspx_th_c_otherwise_4, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  host query value inside a JavaScript string in an HTML attribute: URL-encoded
    String hostName = _jspx_page_context.getRequest().getParameter("name");
    if (hostName != null)
      out.print(URLEncoder.encode(hostName, "UTF-8"));
    return false;
  }

  /**
   * Tooltip for the telnet link, inside its title attribute.
   */
  private boolean _jspx_meth_fmt_message_13(JspTag _jspx_th_c_otherwise_4, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_13 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_13.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_13.setParent((Tag) _jspx_th_c_otherwise_4);
    _jspx_th_fmt_message_13.setKey("opstor.inventory.rhs.telnet.mouseover");
    _jspx_th_fmt_message_13.doStartTag();
    if (_jspx_th_fmt_message_13.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_13);
    return false;
  }

  /**
   * Visible telnet label inside the anchor, the same key as the demo link's label.
   */
  private boolean _jspx_meth_fmt_message_14(JspTag _jspx_th_c_otherwise_4, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_14 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_14.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_14.setParent((Tag) _jspx_th_c_otherwise_4);
    _jspx_th_fmt_message_14.setKey("opstor.inventory.rhs.telnet");
    _jspx_th_fmt_message_14.doStartTag();
    if (_jspx_th_fmt_message_14.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_14);
    return false;
  }
}
