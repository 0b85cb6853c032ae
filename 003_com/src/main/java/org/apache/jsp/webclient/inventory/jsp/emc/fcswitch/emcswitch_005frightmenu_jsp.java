/*
 * Renders a device's right-hand menu as HTML. It shows a Tiles status area, a header, five
 * information links that each carry the request's name parameter, and an actions block whose links
 * depend on the MANAGED attribute and the demo context parameter. _jspService writes the static
 * markup in order and calls one private helper per tag. Most helpers borrow a handler from one of
 * six pools made in _jspInit, set its page context, parent and attribute, run it and hand it back;
 * the telnet-host helper instead writes the URL-encoded name itself. A helper returns true only
 * when some doEndTag, its own or a nested one, returns SKIP_PAGE, and every caller then returns at
 * once.
 */
package org.apache.jsp.webclient.inventory.jsp.emc.fcswitch;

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
 * The Jasper base class calls _jspInit once before any request, _jspService once per request and
 * _jspDestroy when the page is taken out of service, so the pools built in _jspInit are shared by
 * all requests served by this instance.
 */
public final class emcswitch_005frightmenu_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * Static, so one value is shared by every instance; no code in this class assigns it, so
   * getDependants hands the container null.
   */
  static private Vector _jspx_dependants;

  public List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Each pool holds idle handlers of one tag class with one attribute set. get returns an idle
   * handler or makes a new one, and reuse puts it back after doEndTag, so a handler must go back
   * to the pool it came from.
   */
  private TagHandlerPool _jspx_tagPool_tiles_insert_attribute;
  private TagHandlerPool _jspx_tagPool_fmt_message_key;
  private TagHandlerPool _jspx_tagPool_c_out_value;
  private TagHandlerPool _jspx_tagPool_c_choose;
  private TagHandlerPool _jspx_tagPool_c_when_test;
  private TagHandlerPool _jspx_tagPool_c_otherwise;

  /**
   * The pools must exist before the first request because the helpers call get on them without a
   * null check; all six are built from the same ServletConfig.
   */
  public void _jspInit() {
    _jspx_tagPool_tiles_insert_attribute = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_message_key = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_out_value = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_choose = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_when_test = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_otherwise = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pool so the idle handlers they hold are let go; a handler left out of its pool
   * after a SKIP_PAGE return is not in any pool and is not touched here.
   */
  public void _jspDestroy() {
    _jspx_tagPool_tiles_insert_attribute.release();
    _jspx_tagPool_fmt_message_key.release();
    _jspx_tagPool_c_out_value.release();
    _jspx_tagPool_c_choose.release();
    _jspx_tagPool_c_when_test.release();
    _jspx_tagPool_c_otherwise.release();
  }

  /**
   * Builds the page context, writes the menu top to bottom, and returns early if any helper
   * reports a skipped page; the finally block releases the page context on every path, including
   * those early returns and thrown errors.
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
      // Content type is set before the writer exists. The arguments ask for no error page, a
      // session, an 8192-character buffer and autoflush: once more than 8192 characters are
      // written the buffer is sent and the response is committed, after which the catch block can
      // no longer take that output back.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      // The page context and outer writer are copied into separate locals so the catch block can
      // fall back to the outermost writer even if a tag had pushed another writer onto the page
      // context.
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      // Because a session was requested from getPageContext, this yields an existing or newly
      // created HttpSession, not null.
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("<!--$Id$-->\n\n\n\n\n");

 String url =   (String)request.getAttribute("url");

      // Each static chunk of markup is followed by the helper for the tag that sits at that point;
      // the order of writes and calls is the order of the HTML, so moving a call moves its output.
      out.write("\n<script language=\"javascript\" type=\"text/javascript\" src=\"/webclient/inventory/js/showurl.js\"></script>\n<table width=\"100%\" height=\"309\" border=\"0\">\n<tr> \n          <td valign=\"top\">\n\t\t");
      // Inserts the status tile at the top of the page; if its end tag asks to skip the page,
      // nothing after it is written.
      if (_jspx_meth_tiles_insert_0(_jspx_page_context))
        return;
      out.write("\n\t  </td>\n</tr>\n<tr>\n    <td width=\"20%\" rowspan=\"2\" valign=\"top\">\n\t <table width=\"100%\" height=\"309\" border=\"0\">\n        <tr> \n          <td valign=\"top\"> <table width=\"100%\" border=\"0\" class=\"steel_border\" cellspacing=\"0\">\n              <tr> \n                <td class=\"tableheader1\">");
      // Header cell of the information block, filled with a localized label.
      if (_jspx_meth_fmt_message_0(_jspx_page_context))
        return;
      // The name parameter is written straight into the query string by c:out, which XML-escapes
      // it for the attribute; for example name=a&b appears as a&amp;b in the markup, which the
      // browser reads back as a&b in the href.
      out.write("</td>\n              </tr>\n              <tr class=\"rowcontent\"> \n                <td class=\"leftlinkstd\"><img border=\"0\" hspace=\"0\" vspace=\"0\" src=\"/webclient/common/images/menuarrow.gif\">\n\t\t<a href=\"/emcswitch.do?method=deviceInfoPage&name=");
      if (_jspx_meth_c_out_0(_jspx_page_context))
        return;
      // These two characters close the href value and the opening anchor tag, so the label written
      // next becomes the link text.
      out.write('"');
      out.write('>');
      if (_jspx_meth_fmt_message_1(_jspx_page_context))
        return;
      // Same pattern as the first link: static prefix, escaped name parameter, closing quote and
      // bracket, localized label, closing anchor; only the action path and label key differ.
      out.write("</a></td>\n        </tr>\n\t<tr class=\"rowcontent\"> \n                <td class=\"leftlinkstd\"><img border=\"0\" hspace=\"0\" vspace=\"0\" src=\"/webclient/common/images/menuarrow.gif\">\n\t\t<a href=\"/emcswitch_techsupportinfo.do?method=techSupportInfoPage&name=");
      if (_jspx_meth_c_out_1(_jspx_page_context))
        return;
      out.write('"');
      out.write('>');
      if (_jspx_meth_fmt_message_2(_jspx_page_context))
        return;
      // Third information link, built the same way with its own action path and label key.
      out.write("</a></td>\n              </tr>\n              <tr class=\"rowcontent\"> \n                <td class=\"leftlinkstd\"><img border=\"0\" hspace=\"0\" vspace=\"0\" src=\"/webclient/common/images/menuarrow.gif\"> \n\t\t<a href=\"/emcswitch_productinfo.do?method=productInfoPage&name=");
      if (_jspx_meth_c_out_2(_jspx_page_context))
        return;
      out.write('"');
      out.write('>');
      if (_jspx_meth_fmt_message_3(_jspx_page_context))
        return;
      // Fourth information link, built the same way.
      out.write("</a></td>\n              </tr>\n\t      <tr class=\"rowcontent\"> \n                <td class=\"leftlinkstd\"><img border=\"0\" hspace=\"0\" vspace=\"0\" src=\"/webclient/common/images/menuarrow.gif\"> \n\t\t<a href=\"/emcswitch_wwninfo.do?method=wwnInfoPage&name=");
      if (_jspx_meth_c_out_3(_jspx_page_context))
        return;
      out.write('"');
      out.write('>');
      if (_jspx_meth_fmt_message_4(_jspx_page_context))
        return;
      // Fifth information link; the closing quote and bracket are written on one line here but do
      // the same job as above.
      out.write("</a></td>\n              </tr>              \n\t      <tr class=\"rowcontent\"> \n                <td class=\"leftlinkstd\"><img border=\"0\" hspace=\"0\" vspace=\"0\" src=\"/webclient/common/images/menuarrow.gif\"> \n\t\t<a href=\"/emcswitch_zoneinfo.do?method=zoneInfoPage&name=");
      if (_jspx_meth_c_out_4(_jspx_page_context))
        return;
      out.write('"'); out.write('>');
      if (_jspx_meth_fmt_message_5(_jspx_page_context))
        return;
      // Closes the information table and opens the actions table, whose header cell gets a
      // localized label.
      out.write("</a></td>\n              </tr>  \t\n            </table></td>\n        <tr> \n          <td valign=\"top\"> <table width=\"100%\" border=\"0\" class=\"steel_border\" cellspacing=\"0\">\n              <tr> \n                <td class=\"tableheader1\">");
      if (_jspx_meth_fmt_message_6(_jspx_page_context))
        return;
      out.write("</td>\n              </tr>\n              <tr class=\"rowcontent\"> \n                <td class=\"leftlinkstd\"><img border=\"0\" hspace=\"0\" vspace=\"0\" src=\"/webclient/common/images/menuarrow.gif\">\n\t\t");
      // First action row: a manage or unmanage link chosen by the MANAGED attribute, each with a
      // demo variant.
      if (_jspx_meth_c_choose_0(_jspx_page_context))
        return;
      out.write("\n\t\t</td>\n\t\t</tr>\n\t     <tr class=\"rowcontent\"> \n                <td class=\"leftlinkstd\"><img border=\"0\" hspace=\"0\" vspace=\"0\" src=\"/webclient/common/images/menuarrow.gif\">\n\t\t");
      // Second action row: a link that launches a device web application, or a sample image popup
      // in demo mode.
      if (_jspx_meth_c_choose_3(_jspx_page_context))
        return;
      out.write("\n              </td>\n              </tr> \t\n              <tr class=\"rowcontent\"> \n                <td class=\"leftlinkstd\"><img border=\"0\" hspace=\"0\" vspace=\"0\" src=\"/webclient/common/images/menuarrow.gif\">\n\t\t");
      // Third action row: a telnet link, or a sample image popup in demo mode.
      if (_jspx_meth_c_choose_4(_jspx_page_context))
        return;
      out.write("\n              </td>\n              </tr>\n            </table></td>\n        </tr>\n        </table>\n");
    } catch (Throwable t) {
      // SkipPageException is how a tag stops the page without an error, so it is let go quietly.
      // Any other throwable first discards whatever is still buffered, then goes to
      // handlePageException, which, with no error page set for this page, rethrows it to the
      // container.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // A buffer size of zero means the writer is unbuffered, so there is nothing to clear;
        // output already flushed by autoflush stays sent.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Releasing the page context returns it to the factory and flushes the writer; the null
      // check covers a failure in getDefaultFactory before any context existed.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Inserts the Tiles content bound to the status_monitor attribute of the current Tiles context;
   * the handler has no body, so the value from doStartTag is not checked.
   */
  private boolean _jspx_meth_tiles_insert_0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  tiles:insert
    InsertTag _jspx_th_tiles_insert_0 = (InsertTag) _jspx_tagPool_tiles_insert_attribute.get(InsertTag.class);
    _jspx_th_tiles_insert_0.setPageContext(_jspx_page_context);
    // A null parent marks a top-level tag; only tags nested in a choose get a parent.
    _jspx_th_tiles_insert_0.setParent(null);
    _jspx_th_tiles_insert_0.setAttribute("status_monitor");
    _jspx_th_tiles_insert_0.doStartTag();
    // When the end tag returns SKIP_PAGE the handler is not handed back to its pool, and the true
    // return makes _jspService stop writing.
    if (_jspx_th_tiles_insert_0.doEndTag() == Tag.SKIP_PAGE) 
      return true;
    _jspx_tagPool_tiles_insert_attribute.reuse(_jspx_th_tiles_insert_0);
    return false;
  }

  /**
   * Writes the localized header of the information block. fmt:message looks the key up in the
   * localization bundle in effect for the request; a key it cannot find is written back wrapped in
   * question marks.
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
   * Writes the name request parameter inside the first information link. The expression is
   * evaluated when the tag runs, and c:out writes nothing when the parameter is absent, which
   * leaves the query string ending in name=.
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
    if (_jspx_th_c_out_0.doEndTag() == Tag.SKIP_PAGE) 
      return true;
    _jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_0);
    return false;
  }

  /**
   * Writes the label of the first information link.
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
   * Writes the name parameter into the second information link; this matches the first c:out
   * helper, and each call borrows a handler of its own from the shared pool.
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
    if (_jspx_th_c_out_1.doEndTag() == Tag.SKIP_PAGE) 
      return true;
    _jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_1);
    return false;
  }

  /**
   * Writes the label of the second information link.
   */
  private boolean _jspx_meth_fmt_message_2(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_2 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_2.setParent(null);
    _jspx_th_fmt_message_2.setKey("opstor.inventory.techsupportinfo");
    _jspx_th_fmt_message_2.doStartTag();
    if (_jspx_th_fmt_message_2.doEndTag() == Tag.SKIP_PAGE) 
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_2);
    return false;
  }

  /**
   * Writes the name parameter into the third information link.
   */
  private boolean _jspx_meth_c_out_2(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_out_2 = (OutTag) _jspx_tagPool_c_out_value.get(OutTag.class);
    _jspx_th_c_out_2.setPageContext(_jspx_page_context);
    _jspx_th_c_out_2.setParent(null);
    _jspx_th_c_out_2.setValue("${param.name}");
    _jspx_th_c_out_2.doStartTag();
    if (_jspx_th_c_out_2.doEndTag() == Tag.SKIP_PAGE) 
      return true;
    _jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_2);
    return false;
  }

  /**
   * Writes the label of the third information link.
   */
  private boolean _jspx_meth_fmt_message_3(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_3 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_3.setParent(null);
    _jspx_th_fmt_message_3.setKey("opstor.inventory.productinfo");
    _jspx_th_fmt_message_3.doStartTag();
    if (_jspx_th_fmt_message_3.doEndTag() == Tag.SKIP_PAGE) 
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_3);
    return false;
  }

  /**
   * Writes the name parameter into the fourth information link.
   */
  private boolean _jspx_meth_c_out_3(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_out_3 = (OutTag) _jspx_tagPool_c_out_value.get(OutTag.class);
    _jspx_th_c_out_3.setPageContext(_jspx_page_context);
    _jspx_th_c_out_3.setParent(null);
    _jspx_th_c_out_3.setValue("${param.name}");
    _jspx_th_c_out_3.doStartTag();
    if (_jspx_th_c_out_3.doEndTag() == Tag.SKIP_PAGE) 
      return true;
    _jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_3);
    return false;
  }

  /**
   * Writes the label of the fourth information link.
   */
  private boolean _jspx_meth_fmt_message_4(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_4 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_4.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_4.setParent(null);
    _jspx_th_fmt_message_4.setKey("opstor.inventory.rhs.wwninfo");
    _jspx_th_fmt_message_4.doStartTag();
    if (_jspx_th_fmt_message_4.doEndTag() == Tag.SKIP_PAGE) 
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_4);
    return false;
  }

  /**
   * Writes the name parameter into the fifth information link.
   */
  private boolean _jspx_meth_c_out_4(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_out_4 = (OutTag) _jspx_tagPool_c_out_value.get(OutTag.class);
    _jspx_th_c_out_4.setPageContext(_jspx_page_context);
    _jspx_th_c_out_4.setParent(null);
    _jspx_th_c_out_4.setValue("${param.name}");
    _jspx_th_c_out_4.doStartTag();
    if (_jspx_th_c_out_4.doEndTag() == Tag.SKIP_PAGE) 
      return true;
    _jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_4);
    return false;
  }

  /**
   * Writes the label of the fifth information link.
   */
  private boolean _jspx_meth_fmt_message_5(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_5 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_5.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_5.setParent(null);
    _jspx_th_fmt_message_5.setKey("opstor.inventory.rhs.zoneinfo");
    _jspx_th_fmt_message_5.doStartTag();
    if (_jspx_th_fmt_message_5.doEndTag() == Tag.SKIP_PAGE) 
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_5);
    return false;
  }

  /**
   * Writes the header label of the actions block.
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
   * Runs the outer choose for the manage action. Its body calls the when helper and then the
   * otherwise helper, and the choose lets at most one of them write its body: the otherwise body
   * runs only if the when test was false.
   */
  private boolean _jspx_meth_c_choose_0(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:choose
    ChooseTag _jspx_th_c_choose_0 = (ChooseTag) _jspx_tagPool_c_choose.get(ChooseTag.class);
    _jspx_th_c_choose_0.setPageContext(_jspx_page_context);
    _jspx_th_c_choose_0.setParent(null);
    int _jspx_eval_c_choose_0 = _jspx_th_c_choose_0.doStartTag();
    // ChooseTag includes its body rather than skipping it, so this branch is the normal path; a
    // SKIP_BODY here would leave the action cell empty.
    if (_jspx_eval_c_choose_0 != Tag.SKIP_BODY) {
      do {
        out.write("\n\t\t");
        // The when helper must run before the otherwise helper, because the otherwise decides
        // whether to run from what its earlier sibling did.
        if (_jspx_meth_c_when_0(_jspx_th_c_choose_0, _jspx_page_context))
          return true;
        out.write("\n\t\t");
        if (_jspx_meth_c_otherwise_1(_jspx_th_c_choose_0, _jspx_page_context))
          return true;
        out.write("\n\t\t");
        // The choose returns SKIP_BODY from doAfterBody, so the loop body runs once; the loop form
        // only matters for a tag that asks to evaluate its body again.
        int evalDoAfterBody = _jspx_th_c_choose_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_choose_0.doEndTag() == Tag.SKIP_PAGE) 
      return true;
    _jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_0);
    return false;
  }

  /**
   * Runs when MANAGED, found by searching the page, request, session and application scopes in
   * that order, compares equal to true. A Boolean true or the string "true" passes; a missing
   * attribute fails the null check and control falls to the otherwise branch.
   */
  private boolean _jspx_meth_c_when_0(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    WhenTag _jspx_th_c_when_0 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_0.setPageContext(_jspx_page_context);
    // The parent must be the choose handler; a when tag with no choose as its direct parent throws
    // instead of rendering.
    _jspx_th_c_when_0.setParent((Tag) _jspx_th_c_choose_0);
    _jspx_th_c_when_0.setTest("${MANAGED != null && MANAGED == true}");
    int _jspx_eval_c_when_0 = _jspx_th_c_when_0.doStartTag();
    if (_jspx_eval_c_when_0 != Tag.SKIP_BODY) {
      do {
        out.write("\t\t\n\t\t\t\t");
        // The nested choose writes only the opening anchor; the label and the closing anchor tag
        // written after it complete the link for either nested branch.
        if (_jspx_meth_c_choose_1(_jspx_th_c_when_0, _jspx_page_context))
          return true;
        out.write("\n\t\t\t\t");
        if (_jspx_meth_fmt_message_7(_jspx_th_c_when_0, _jspx_page_context))
          return true;
        // Closes the anchor opened inside the nested choose, whichever branch of it wrote the
        // opening tag.
        out.write("</a>\n\n\t\t");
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
   * Picks the opening anchor for the managed case: a script link in demo mode, otherwise a link to
   * the manageDevice method carrying the name parameter.
   */
  private boolean _jspx_meth_c_choose_1(JspTag _jspx_th_c_when_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:choose
    ChooseTag _jspx_th_c_choose_1 = (ChooseTag) _jspx_tagPool_c_choose.get(ChooseTag.class);
    _jspx_th_c_choose_1.setPageContext(_jspx_page_context);
    _jspx_th_c_choose_1.setParent((Tag) _jspx_th_c_when_0);
    int _jspx_eval_c_choose_1 = _jspx_th_c_choose_1.doStartTag();
    if (_jspx_eval_c_choose_1 != Tag.SKIP_BODY) {
      do {
        out.write("\n\t\t\t\t");
        if (_jspx_meth_c_when_1(_jspx_th_c_choose_1, _jspx_page_context))
          return true;
        out.write("\n\t\t\t\t");
        if (_jspx_meth_c_otherwise_0(_jspx_th_c_choose_1, _jspx_page_context))
          return true;
        out.write("\n\t\t\t\t");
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
   * In EL the string context parameter is coerced to a Boolean before comparing, so "true" or
   * "TRUE" passes, while "yes" or an absent parameter does not.
   */
  private boolean _jspx_meth_c_when_1(JspTag _jspx_th_c_choose_1, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    WhenTag _jspx_th_c_when_1 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_1.setPageContext(_jspx_page_context);
    _jspx_th_c_when_1.setParent((Tag) _jspx_th_c_choose_1);
    _jspx_th_c_when_1.setTest("${initParam.demo == true}");
    int _jspx_eval_c_when_1 = _jspx_th_c_when_1.doStartTag();
    if (_jspx_eval_c_when_1 != Tag.SKIP_BODY) {
      do {
        // The anchor is left open here; the calling when helper writes the label and the closing
        // tag.
        out.write("\n\t\t\t\t<a href=\"javascript:alertForDemo();\">\t\t\n\t\t\t\t");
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
   * Writes an anchor to the manageDevice method for the named device; it runs only when the demo
   * test above was false.
   */
  private boolean _jspx_meth_c_otherwise_0(JspTag _jspx_th_c_choose_1, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:otherwise
    OtherwiseTag _jspx_th_c_otherwise_0 = (OtherwiseTag) _jspx_tagPool_c_otherwise.get(OtherwiseTag.class);
    _jspx_th_c_otherwise_0.setPageContext(_jspx_page_context);
    _jspx_th_c_otherwise_0.setParent((Tag) _jspx_th_c_choose_1);
    int _jspx_eval_c_otherwise_0 = _jspx_th_c_otherwise_0.doStartTag();
    if (_jspx_eval_c_otherwise_0 != Tag.SKIP_BODY) {
      do {
        out.write("\n\t\t\t\t<a href=\"/emcswitch.do?name=");
        // The escaped name goes in first and the method argument after it, so the query reads
        // name=...&method=manageDevice.
        if (_jspx_meth_c_out_5(_jspx_th_c_otherwise_0, _jspx_page_context))
          return true;
        out.write("&method=manageDevice\">\n\t\t\t\t");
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
   * Writes the name parameter into the manageDevice link; its parent is the otherwise handler that
   * holds it.
   */
  private boolean _jspx_meth_c_out_5(JspTag _jspx_th_c_otherwise_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_out_5 = (OutTag) _jspx_tagPool_c_out_value.get(OutTag.class);
    _jspx_th_c_out_5.setPageContext(_jspx_page_context);
    _jspx_th_c_out_5.setParent((Tag) _jspx_th_c_otherwise_0);
    _jspx_th_c_out_5.setValue("${param.name}");
    _jspx_th_c_out_5.doStartTag();
    if (_jspx_th_c_out_5.doEndTag() == Tag.SKIP_PAGE) 
      return true;
    _jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_5);
    return false;
  }

  /**
   * Writes the unmanage label, so in the managed case the anchor opened by the nested choose is
   * labelled with this key.
   */
  private boolean _jspx_meth_fmt_message_7(JspTag _jspx_th_c_when_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_7 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_7.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_7.setParent((Tag) _jspx_th_c_when_0);
    _jspx_th_fmt_message_7.setKey("opstor.inventory.rhs.unmanage");
    _jspx_th_fmt_message_7.doStartTag();
    if (_jspx_th_fmt_message_7.doEndTag() == Tag.SKIP_PAGE) 
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_7);
    return false;
  }

  /**
   * Runs when MANAGED is missing or not true. It builds the same opening anchor through its own
   * nested choose, then writes the manage label and the closing anchor tag.
   */
  private boolean _jspx_meth_c_otherwise_1(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:otherwise
    OtherwiseTag _jspx_th_c_otherwise_1 = (OtherwiseTag) _jspx_tagPool_c_otherwise.get(OtherwiseTag.class);
    _jspx_th_c_otherwise_1.setPageContext(_jspx_page_context);
    _jspx_th_c_otherwise_1.setParent((Tag) _jspx_th_c_choose_0);
    int _jspx_eval_c_otherwise_1 = _jspx_th_c_otherwise_1.doStartTag();
    if (_jspx_eval_c_otherwise_1 != Tag.SKIP_BODY) {
      do {
        out.write("\n\t\t\t\t");
        // This nested choose mirrors the one used in the managed branch; only the label written
        // afterwards differs between the two branches.
        if (_jspx_meth_c_choose_2(_jspx_th_c_otherwise_1, _jspx_page_context))
          return true;
        out.write("\t\t\t\t\n\t\t\t\t");
        if (_jspx_meth_fmt_message_8(_jspx_th_c_otherwise_1, _jspx_page_context))
          return true;
        out.write("</a>\n\t\t");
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
   * Picks the opening anchor for the unmanaged case, with the same demo test and the same
   * manageDevice link as the managed case.
   */
  private boolean _jspx_meth_c_choose_2(JspTag _jspx_th_c_otherwise_1, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:choose
    ChooseTag _jspx_th_c_choose_2 = (ChooseTag) _jspx_tagPool_c_choose.get(ChooseTag.class);
    _jspx_th_c_choose_2.setPageContext(_jspx_page_context);
    _jspx_th_c_choose_2.setParent((Tag) _jspx_th_c_otherwise_1);
    int _jspx_eval_c_choose_2 = _jspx_th_c_choose_2.doStartTag();
    if (_jspx_eval_c_choose_2 != Tag.SKIP_BODY) {
      do {
        out.write("\t\t\t\t\n\t\t\t\t");
        if (_jspx_meth_c_when_2(_jspx_th_c_choose_2, _jspx_page_context))
          return true;
        out.write("\n\t\t\t\t");
        if (_jspx_meth_c_otherwise_2(_jspx_th_c_choose_2, _jspx_page_context))
          return true;
        out.write("\n\t\t\t\t");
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

  /**
   * The same demo test as in the managed branch: it passes only when the demo context parameter
   * coerces to true.
   */
  private boolean _jspx_meth_c_when_2(JspTag _jspx_th_c_choose_2, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    WhenTag _jspx_th_c_when_2 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_2.setPageContext(_jspx_page_context);
    _jspx_th_c_when_2.setParent((Tag) _jspx_th_c_choose_2);
    _jspx_th_c_when_2.setTest("${initParam.demo == true}");
    int _jspx_eval_c_when_2 = _jspx_th_c_when_2.doStartTag();
    if (_jspx_eval_c_when_2 != Tag.SKIP_BODY) {
      do {
        out.write("\n\t\t\t\t<a href=\"javascript:alertForDemo();\">\t\t\n\t\t\t\t");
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
   * Writes the manageDevice anchor for the unmanaged case; it runs only outside demo mode.
   */
  private boolean _jspx_meth_c_otherwise_2(JspTag _jspx_th_c_choose_2, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:otherwise
    OtherwiseTag _jspx_th_c_otherwise_2 = (OtherwiseTag) _jspx_tagPool_c_otherwise.get(OtherwiseTag.class);
    _jspx_th_c_otherwise_2.setPageContext(_jspx_page_context);
    _jspx_th_c_otherwise_2.setParent((Tag) _jspx_th_c_choose_2);
    int _jspx_eval_c_otherwise_2 = _jspx_th_c_otherwise_2.doStartTag();
    if (_jspx_eval_c_otherwise_2 != Tag.SKIP_BODY) {
      do {
        out.write("\t\t\t\t\n\t\t\t\t<a href=\"/emcswitch.do?name=");
        if (_jspx_meth_c_out_6(_jspx_th_c_otherwise_2, _jspx_page_context))
          return true;
        out.write("&method=manageDevice\">\n\t\t\t\t");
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
   * Writes the name parameter into the unmanaged-case manageDevice link.
   */
  private boolean _jspx_meth_c_out_6(JspTag _jspx_th_c_otherwise_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_out_6 = (OutTag) _jspx_tagPool_c_out_value.get(OutTag.class);
    _jspx_th_c_out_6.setPageContext(_jspx_page_context);
    _jspx_th_c_out_6.setParent((Tag) _jspx_th_c_otherwise_2);
    _jspx_th_c_out_6.setValue("${param.name}");
    _jspx_th_c_out_6.doStartTag();
    if (_jspx_th_c_out_6.doEndTag() == Tag.SKIP_PAGE) 
      return true;
    _jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_6);
    return false;
  }

  /**
   * Writes the manage label that closes out the unmanaged branch.
   */
  private boolean _jspx_meth_fmt_message_8(JspTag _jspx_th_c_otherwise_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_8 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_8.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_8.setParent((Tag) _jspx_th_c_otherwise_1);
    _jspx_th_fmt_message_8.setKey("opstor.inventory.rhs.manage");
    _jspx_th_fmt_message_8.doStartTag();
    if (_jspx_th_fmt_message_8.doEndTag() == Tag.SKIP_PAGE) 
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_8);
    return false;
  }

  /**
   * Runs the choose for the launch row: a demo sample popup or a new-window link to the device's
   * application URL.
   */
  private boolean _jspx_meth_c_choose_3(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:choose
    ChooseTag _jspx_th_c_choose_3 = (ChooseTag) _jspx_tagPool_c_choose.get(ChooseTag.class);
    _jspx_th_c_choose_3.setPageContext(_jspx_page_context);
    _jspx_th_c_choose_3.setParent(null);
    int _jspx_eval_c_choose_3 = _jspx_th_c_choose_3.doStartTag();
    if (_jspx_eval_c_choose_3 != Tag.SKIP_BODY) {
      do {
        out.write("\n\t\t");
        if (_jspx_meth_c_when_3(_jspx_th_c_choose_3, _jspx_page_context))
          return true;
        out.write("\n\t\t");
        if (_jspx_meth_c_otherwise_3(_jspx_th_c_choose_3, _jspx_page_context))
          return true;
        out.write("\n\t\t");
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
   * The explicit null check and the equality test both yield true only when the demo context
   * parameter coerces to true, so an absent parameter sends control to the otherwise branch.
   */
  private boolean _jspx_meth_c_when_3(JspTag _jspx_th_c_choose_3, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    WhenTag _jspx_th_c_when_3 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_3.setPageContext(_jspx_page_context);
    _jspx_th_c_when_3.setParent((Tag) _jspx_th_c_choose_3);
    _jspx_th_c_when_3.setTest("${initParam.demo != null && initParam.demo == true}");
    int _jspx_eval_c_when_3 = _jspx_th_c_when_3.doStartTag();
    if (_jspx_eval_c_when_3 != Tag.SKIP_BODY) {
      do {
        // The popup is opened through a script openWindow call with an 800 by 600 window; the href
        // only stops the click from navigating.
        out.write("\t\t\n\t\t\t<a href=\"javascript:;\" onClick=\"javascript:openWindow('/webclient/common/images/demo/webapp_sample.jpg','LaunchWebApp_Sample_Page',800,600,'resizable=1,scrollbars=1');\" title=\"Launch device management web application\">");
        if (_jspx_meth_fmt_message_9(_jspx_th_c_when_3, _jspx_page_context))
          return true;
        out.write("</a>\n\t\t");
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
   * Writes the launch label inside the demo popup link.
   */
  private boolean _jspx_meth_fmt_message_9(JspTag _jspx_th_c_when_3, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_9 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_9.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_9.setParent((Tag) _jspx_th_c_when_3);
    _jspx_th_fmt_message_9.setKey("opstor.inventory.rhs.launchwebapp");
    _jspx_th_fmt_message_9.doStartTag();
    if (_jspx_th_fmt_message_9.doEndTag() == Tag.SKIP_PAGE) 
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_9);
    return false;
  }

  /**
   * Outside demo mode, writes a link that opens app_url in a new browser window, labelled with the
   * same key as the demo branch.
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
        out.write("\n\t\t        <a href=\"");
        if (_jspx_meth_c_out_7(_jspx_th_c_otherwise_3, _jspx_page_context))
          return true;
        out.write("\" target=\"_blank\" title=\"Launch device management web application\">");
        if (_jspx_meth_fmt_message_10(_jspx_th_c_otherwise_3, _jspx_page_context))
          return true;
        out.write("</a>\n\t\t");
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
   * Its parent is the otherwise handler of the launch row, and its output lands between the quotes
   * of the href.
   */
  private boolean _jspx_meth_c_out_7(JspTag _jspx_th_c_otherwise_3, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_out_7 = (OutTag) _jspx_tagPool_c_out_value.get(OutTag.class);
    _jspx_th_c_out_7.setPageContext(_jspx_page_context);
    _jspx_th_c_out_7.setParent((Tag) _jspx_th_c_otherwise_3);
    // app_url is looked up in page, request, session and then application scope. c:out escapes it
    // for the attribute, so & becomes &amp;. If app_url is unset, the href is empty.
    _jspx_th_c_out_7.setValue("${app_url}");
    _jspx_th_c_out_7.doStartTag();
    if (_jspx_th_c_out_7.doEndTag() == Tag.SKIP_PAGE) 
      return true;
    _jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_7);
    return false;
  }

  /**
   * Uses the same key as the demo branch, so the launch row reads the same in either mode.
   */
  private boolean _jspx_meth_fmt_message_10(JspTag _jspx_th_c_otherwise_3, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_10 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_10.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_10.setParent((Tag) _jspx_th_c_otherwise_3);
    _jspx_th_fmt_message_10.setKey("opstor.inventory.rhs.launchwebapp");
    _jspx_th_fmt_message_10.doStartTag();
    if (_jspx_th_fmt_message_10.doEndTag() == Tag.SKIP_PAGE) 
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_10);
    return false;
  }

  /**
   * Runs the choose for the telnet row: a demo sample popup or a popup to the command-line action
   * for the named host.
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
        out.write("\n\t\t");
        if (_jspx_meth_c_when_4(_jspx_th_c_choose_4, _jspx_page_context))
          return true;
        out.write("\n\t\t");
        if (_jspx_meth_c_otherwise_4(_jspx_th_c_choose_4, _jspx_page_context))
          return true;
        out.write("\n\t\t");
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
   * Uses the same demo test as the launch row, so the launch and telnet rows switch to demo mode
   * together.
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
        out.write("\t\t\n\t\t\t<a href=\"javascript:;\" onClick=\"javascript:openWindow('/webclient/common/images/demo/telnet_sample.gif','Telnet_Sample_Page',800,600,'resizable=1,scrollbars=1');\" title=\"Telnet to device\">");
        if (_jspx_meth_fmt_message_11(_jspx_th_c_when_4, _jspx_page_context))
          return true;
        out.write("</a>\n\t\t");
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
   * Writes the telnet label inside the demo popup link.
   */
  private boolean _jspx_meth_fmt_message_11(JspTag _jspx_th_c_when_4, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_11 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_11.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_11.setParent((Tag) _jspx_th_c_when_4);
    _jspx_th_fmt_message_11.setKey("opstor.inventory.rhs.telnet");
    _jspx_th_fmt_message_11.doStartTag();
    if (_jspx_th_fmt_message_11.doEndTag() == Tag.SKIP_PAGE) 
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_11);
    return false;
  }

  /**
   * Outside demo mode, writes a script link that opens the command-line action in a popup, passing
   * the name parameter as host.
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
        // The host value lands inside a single-quoted script string within a double-quoted onClick
        // attribute, which is why the next helper URL-encodes it instead of XML-escaping it.
        out.write("\n\t\t\t<a href=\"javascript:;\" onClick=\"openWindow('cli.do?host=");
        if (_jspx_meth_c_out_8(_jspx_th_c_otherwise_4, _jspx_page_context))
          return true;
        out.write("','',800,600,'resizable=1,scrollbars=1')\" title=\"Telnet to device\">");
        if (_jspx_meth_fmt_message_12(_jspx_th_c_otherwise_4, _jspx_page_context))
          return true;
        out.write("</a></td>\n\t\t");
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
   * Writes the name parameter for the telnet popup without a pooled handler. URL encoding leaves
   * only letters, digits, a few symbols, plus signs and percent escapes, so quotes cannot end the
   * script string; for example "core switch/1" becomes core+switch%2F1 and an apostrophe becomes
   * %27.
   */
  private boolean _jspx_meth_c_out_8(JspTag _jspx_th_c_otherwise_4, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  host query parameter, URL-encoded for the script string
    String _jspx_host_name = _jspx_page_context.getRequest().getParameter("name");
    // With no name parameter nothing is written and the popup URL ends in host=.
    if (_jspx_host_name != null) {
      // Uses the response's character encoding for the percent escapes and falls back to UTF-8
      // when it is null; an encoding name URLEncoder does not support throws, and the throwable
      // reaches the catch in _jspService.
      String _jspx_enc = _jspx_page_context.getResponse().getCharacterEncoding();
      out.write(URLEncoder.encode(_jspx_host_name, _jspx_enc != null ? _jspx_enc : "UTF-8"));
    }
    // Always returns false, since no tag runs here that could ask to skip the page.
    return false;
  }

  /**
   * Writes the telnet label for the non-demo link, using the same key as the demo branch.
   */
  private boolean _jspx_meth_fmt_message_12(JspTag _jspx_th_c_otherwise_4, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_12 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_12.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_12.setParent((Tag) _jspx_th_c_otherwise_4);
    _jspx_th_fmt_message_12.setKey("opstor.inventory.rhs.telnet");
    _jspx_th_fmt_message_12.doStartTag();
    if (_jspx_th_fmt_message_12.doEndTag() == Tag.SKIP_PAGE) 
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_12);
    return false;
  }
}
