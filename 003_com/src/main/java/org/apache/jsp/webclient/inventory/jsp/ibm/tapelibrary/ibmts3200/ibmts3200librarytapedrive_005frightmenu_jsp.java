/*
 * Renders the right-hand menu for a tape drive in a tape library inventory view as one HTML table:
 * a status box inserted through Tiles, a View section linking to the drive's device info, product
 * info and parent library pages, and an Actions section holding a manage or unmanage link.
 * _jspService writes the fixed markup in order and calls one private helper per tag; helpers for
 * nested tags receive their parent tag and call the helpers for their own children. Each helper
 * borrows a handler from one of six pools that _jspInit creates and _jspDestroy releases. A helper
 * returns true when its tag asks to skip the rest of the page, and every caller up the chain then
 * returns at once.
 */
package org.apache.jsp.webclient.inventory.jsp.ibm.tapelibrary.ibmts3200;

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

public final class ibmts3200librarytapedrive_005frightmenu_jsp extends HttpJspBase
  implements JspSourceDependent
{
  /**
   * Stays null, so getDependants reports no dependent files.
   */
  private static Vector dependants = null;

  /**
   * Each pool lends and takes back handlers for one tag with one attribute set, shared by every
   * use of that tag on the page; the message pool, for example, backs seven label helpers and the
   * choose pool backs three.
   */
  private TagHandlerPool _jspx_tagPool_tiles_insert_attribute = null;
  private TagHandlerPool _jspx_tagPool_fmt_message_key = null;
  private TagHandlerPool _jspx_tagPool_c_out_value = null;
  private TagHandlerPool _jspx_tagPool_c_choose = null;
  private TagHandlerPool _jspx_tagPool_c_when_test = null;
  private TagHandlerPool _jspx_tagPool_c_otherwise = null;

  public List getDependants()
  {
    return dependants;
  }

  /**
   * Must run before the first request, because every helper dereferences these pools; all six
   * pools are built from the same servlet config.
   */
  public void _jspInit() {
    this._jspx_tagPool_tiles_insert_attribute = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_fmt_message_key = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_c_out_value = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_c_choose = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_c_when_test = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_c_otherwise = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Frees the handlers held by all six pools when the servlet is taken out of service; no helper
   * may run after this unless _jspInit creates the pools again.
   */
  public void _jspDestroy()
  {
    this._jspx_tagPool_tiles_insert_attribute.release();
    this._jspx_tagPool_fmt_message_key.release();
    this._jspx_tagPool_c_out_value.release();
    this._jspx_tagPool_c_choose.release();
    this._jspx_tagPool_c_when_test.release();
    this._jspx_tagPool_c_otherwise.release();
  }

  // Escapes HTML special characters; null stays null so it prints as before.
  private static String escapeHtml(String value)
  {
    if (value == null)
      return null;
    // The capacity is only a starting size. Each escaped character grows the text, for example
    // "a<b&c" (5 chars) becomes "a&lt;b&amp;c" (13 chars).
    StringBuilder escaped = new StringBuilder(value.length());
    // Works one char at a time; each half of a surrogate pair matches no case and is copied
    // unchanged.
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      switch (c) {
      case '&':
        escaped.append("&amp;");
        break;
      case '<':
        escaped.append("&lt;");
        break;
      case '>':
        escaped.append("&gt;");
        break;
      // Both quote kinds become numeric references, so the result can sit inside a double- or
      // single-quoted attribute such as the href values below.
      case '"':
        escaped.append("&#34;");
        break;
      case '\'':
        escaped.append("&#39;");
        break;
      default:
        escaped.append(c);
      }
    }
    return escaped.toString();
  }

  /**
   * Sets up the page context, writes the markup in order and hands each tag to its helper; a true
   * from any helper means the page is to be skipped, so the method returns without writing the
   * rest, and the finally block still releases the context.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;
    try
    {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      // Asks for no error page, a session, an 8192-character buffer and auto flush; the buffer is
      // what lets the catch block below discard output that is only partly written.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);

      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("<!--$Id$-->\n\n\n\n\n\n");
      // Comes straight from the query string and is null when no name parameter is sent; it is
      // escaped each time before it is written below.
      String moName = request.getParameter("name");
      String manage = (String)request.getAttribute("MANAGED");
      String url = (String)request.getAttribute("url");
      String portName = request.getParameter("portName");

      out.write("\n\n<script  language=\"javascript\" type=\"text/javascript\" src=\"/webclient/inventory/js/showurl.js\"></script>\n<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">\n\t<tr>\n\t\t<td valign=\"top\">");
      // The status box is written first; a skip request from the Tiles tag ends the page here.
      if (_jspx_meth_tiles_insert_0(_jspx_page_context))
        return;
      out.write("</td>\n\t</tr>\n\t<tr>\n\t\t<td height=\"10\"></td>\n\t</tr>\n\t<tr>\n\t\t<td valign=\"top\">\n\t\t\t<table width=\"100%\" border=\"0\" class=\"steel_border\" cellspacing=\"0\">\n\t\t\t\t<tr>\n\t\t\t\t\t<td class=\"tableheader1\">");
      if (_jspx_meth_fmt_message_0(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"rowcontent\">\n\t\t\t\t\t<td class=\"leftlinkstd\"><img border=\"0\" hspace=\"0\" vspace=\"0\" src=\"/webclient/common/images/menuarrow.gif\">\n\t\t\t\t\t\t<a href=\"ibmts3200librarytapedrive.do?method=deviceInfoPage&name=");
      // When no name parameter was sent, escapeHtml returns null and JspWriter prints the text
      // null, so the link ends in name=null.
      out.print(escapeHtml(moName));
      // 34 and 62 are the characters " and >, closing the href attribute and the opening a tag
      // before the label is written.
      out.write(34);
      out.write(62);
      if (_jspx_meth_fmt_message_1(_jspx_page_context))
        return;
      out.write("</a></td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"rowcontent\">\n\t\t\t\t\t<td class=\"leftlinkstd\"><img border=\"0\" hspace=\"0\" vspace=\"0\" src=\"/webclient/common/images/menuarrow.gif\">\n\t\t\t\t\t\t<a href=\"/ibmts3200librarytapedrive_productinfo.do?method=productInfoPage&name=");
      // Same escaped name as the device info link, this time pointing at the product info page.
      out.print(escapeHtml(moName));
      out.write(34);
      out.write(62);
      if (_jspx_meth_fmt_message_2(_jspx_page_context))
        return;
      out.write("</a></td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"rowcontent\">\n\t\t\t\t\t<td class=\"leftlinkstd\"><img border=\"0\" hspace=\"0\" vspace=\"0\" src=\"/webclient/common/images/menuarrow.gif\">\n\t\t\t\t\t\t<a href=\"/ibmts3200tapelibrary.do?name=");
      // The parent link takes its name from the parentName scoped attribute through c:out, not
      // from the name request parameter used by the two links above.
      if (_jspx_meth_c_out_0(_jspx_page_context))
        return;
      out.write("&method=deviceInfoPage\">");
      // The label is written after the href is closed, so a skip request here leaves the anchor
      // open in the buffer.
      if (_jspx_meth_fmt_message_3(_jspx_page_context))
        return;
      out.write("</a></td>\n\t\t\t\t</tr>\n\n\t\t\t</table>\n\t\t</td>\n\t</tr>\n\t<tr><td height=\"10\"></td></tr>\n\t<tr>\n\t\t<td>\n\t\t\t<table width=\"100%\" border=\"0\" class=\"steel_border\" cellspacing=\"0\">\n\t\t\t\t<tr>\n\t\t\t\t\t<td class=\"tableheader1\">");
      if (_jspx_meth_fmt_message_4(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"rowcontent\">\n\t\t\t\t\t");
      // The single Actions cell depends on the MANAGED attribute; see the choose helper for how
      // one branch is picked.
      if (_jspx_meth_c_choose_0(_jspx_page_context))
        return;
      out.write("\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n\t</tr>\n</table>\n");
    } catch (Throwable t) {
      // SkipPageException means a tag ended the page on purpose, so it is swallowed; any other
      // throwable drops the buffered output and goes to the page context's error handling.
      if (!(t instanceof SkipPageException)) {
        out = _jspx_out;
        // Clearing works only while nothing has been flushed; a buffer size of zero means the
        // writer is unbuffered and there is nothing to clear.
        if ((out != null) && (out.getBufferSize() != 0))
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    }
    finally { if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Inserts the status_monitor Tiles attribute. Like every helper below, it takes a handler from
   * its pool, sets the page context and parent, runs start and end, and returns true only when
   * doEndTag gives 5 (Tag.SKIP_PAGE); in that case the handler is not given back to the pool.
   */
  private boolean _jspx_meth_tiles_insert_0(PageContext _jspx_page_context) throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    InsertTag _jspx_th_tiles_insert_0 = (InsertTag)this._jspx_tagPool_tiles_insert_attribute.get(InsertTag.class);
    _jspx_th_tiles_insert_0.setPageContext(_jspx_page_context);
    _jspx_th_tiles_insert_0.setParent(null);

    _jspx_th_tiles_insert_0.setAttribute("status_monitor");
    // The start result is kept but not used, since this tag has no body here.
    int _jspx_eval_tiles_insert_0 = _jspx_th_tiles_insert_0.doStartTag();
    if (_jspx_th_tiles_insert_0.doEndTag() == 5) {
      return true;
    }
    // Giving the handler back lets the next use of the same tag, on this or a later request, reuse
    // it.
    this._jspx_tagPool_tiles_insert_attribute.reuse(_jspx_th_tiles_insert_0);
    return false;
  }

  /**
   * Writes the localized heading of the View section, looked up by message key from the current
   * locale's bundle.
   */
  private boolean _jspx_meth_fmt_message_0(PageContext _jspx_page_context) throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_0 = (MessageTag)this._jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_0.setParent(null);

    _jspx_th_fmt_message_0.setKey("opstor.inventory.rhs.view");
    int _jspx_eval_fmt_message_0 = _jspx_th_fmt_message_0.doStartTag();
    if (_jspx_th_fmt_message_0.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_0);
    return false;
  }

  /**
   * Writes the localized label of the device info link, nested inside the anchor that _jspService
   * opened.
   */
  private boolean _jspx_meth_fmt_message_1(PageContext _jspx_page_context) throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_1 = (MessageTag)this._jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_1.setParent(null);

    _jspx_th_fmt_message_1.setKey("opstor.inventory.rhs.deviceinfo");
    int _jspx_eval_fmt_message_1 = _jspx_th_fmt_message_1.doStartTag();
    if (_jspx_th_fmt_message_1.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_1);
    return false;
  }

  /**
   * Writes the localized label of the product info link.
   */
  private boolean _jspx_meth_fmt_message_2(PageContext _jspx_page_context) throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_2 = (MessageTag)this._jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_2.setParent(null);

    _jspx_th_fmt_message_2.setKey("opstor.inventory.productinfo");
    int _jspx_eval_fmt_message_2 = _jspx_th_fmt_message_2.doStartTag();
    if (_jspx_th_fmt_message_2.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_2);
    return false;
  }

  /**
   * Prints the parentName attribute, searched through page, request, session and application
   * scopes in that order; c:out escapes XML characters by default, and a missing attribute prints
   * nothing.
   */
  private boolean _jspx_meth_c_out_0(PageContext _jspx_page_context) throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    OutTag _jspx_th_c_out_0 = (OutTag)this._jspx_tagPool_c_out_value.get(OutTag.class);
    _jspx_th_c_out_0.setPageContext(_jspx_page_context);
    _jspx_th_c_out_0.setParent(null);

    _jspx_th_c_out_0.setValue("${parentName}");
    int _jspx_eval_c_out_0 = _jspx_th_c_out_0.doStartTag();
    if (_jspx_th_c_out_0.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_0);
    return false;
  }

  /**
   * Writes the localized label of the parent library link.
   */
  private boolean _jspx_meth_fmt_message_3(PageContext _jspx_page_context) throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_3 = (MessageTag)this._jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_3.setParent(null);

    _jspx_th_fmt_message_3.setKey("opstor.inventory.rhs.viewparent");
    int _jspx_eval_fmt_message_3 = _jspx_th_fmt_message_3.doStartTag();
    if (_jspx_th_fmt_message_3.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_3);
    return false;
  }

  /**
   * Writes the localized heading of the Actions section.
   */
  private boolean _jspx_meth_fmt_message_4(PageContext _jspx_page_context) throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_4 = (MessageTag)this._jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_4.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_4.setParent(null);

    _jspx_th_fmt_message_4.setKey("opstor.inventory.rhs.actions");
    int _jspx_eval_fmt_message_4 = _jspx_th_fmt_message_4.doStartTag();
    if (_jspx_th_fmt_message_4.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_4);
    return false;
  }

  /**
   * Runs the outer choose for the Actions row. Its body calls the when helper and then the
   * otherwise helper; the choose handler records whether a when already matched, so at most one of
   * the two writes its cell. The body repeats only while doAfterBody returns 2 (EVAL_BODY_AGAIN).
   */
  private boolean _jspx_meth_c_choose_0(PageContext _jspx_page_context) throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    ChooseTag _jspx_th_c_choose_0 = (ChooseTag)this._jspx_tagPool_c_choose.get(ChooseTag.class);
    _jspx_th_c_choose_0.setPageContext(_jspx_page_context);
    _jspx_th_c_choose_0.setParent(null);
    int _jspx_eval_c_choose_0 = _jspx_th_c_choose_0.doStartTag();
    // 0 is SKIP_BODY; any other start result runs the body at least once.
    if (_jspx_eval_c_choose_0 != 0) {
      do {
        out.write("\n\t\t\t\t\t");
        if (_jspx_meth_c_when_0(_jspx_th_c_choose_0, _jspx_page_context))
          return true;
        out.write("\n\t\t\t\t\t");
        if (_jspx_meth_c_otherwise_1(_jspx_th_c_choose_0, _jspx_page_context))
          return true;
        out.write("\n\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_c_choose_0.doAfterBody();
        if (evalDoAfterBody != 2)
          break;
      }
      while (true);
    }
    // doEndTag runs even when the body was skipped, which gives the choose its own chance to end
    // the page.
    if (_jspx_th_c_choose_0.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_0);
    return false;
  }

  /**
   * Writes the cell for a managed drive: an anchor opened by choose_1, the unmanage label, then a
   * closing </a> that pairs with whichever anchor the inner choice opened.
   */
  private boolean _jspx_meth_c_when_0(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context) throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    WhenTag _jspx_th_c_when_0 = (WhenTag)this._jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_0.setPageContext(_jspx_page_context);
    // The parent must be the choose handler, because a when handler finds its enclosing choose
    // through this link to learn whether a sibling already matched.
    _jspx_th_c_when_0.setParent((Tag)_jspx_th_c_choose_0);

    // EL coerces both sides to Boolean, so a Boolean true or the string "true" both match; a
    // missing MANAGED attribute coerces to false and the otherwise branch runs.
    _jspx_th_c_when_0.setTest("${MANAGED == true}");
    int _jspx_eval_c_when_0 = _jspx_th_c_when_0.doStartTag();
    if (_jspx_eval_c_when_0 != 0) {
      do {
        out.write("\n\t\t\t\t\t<td class=\"leftlinkstd\"><img border=\"0\" hspace=\"0\" vspace=\"0\" src=\"/webclient/common/images/menuarrow.gif\">\n\t\t\t\t\t\t");
        if (_jspx_meth_c_choose_1(_jspx_th_c_when_0, _jspx_page_context))
          return true;
        out.write("\n\t\t\t\t\t\t");
        if (_jspx_meth_fmt_message_5(_jspx_th_c_when_0, _jspx_page_context))
          return true;
        out.write("\n\t\t\t\t\t\t</a>\n\t\t\t\t\t</td>\n\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_c_when_0.doAfterBody();
        if (evalDoAfterBody != 2)
          break;
      }
      while (true);
    }
    if (_jspx_th_c_when_0.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_0);
    return false;
  }

  /**
   * Opens the anchor for the unmanage link: a demo alert when the demo init parameter is true,
   * otherwise a link to the drive's manageDevice action carrying the name parameter.
   */
  private boolean _jspx_meth_c_choose_1(JspTag _jspx_th_c_when_0, PageContext _jspx_page_context) throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    ChooseTag _jspx_th_c_choose_1 = (ChooseTag)this._jspx_tagPool_c_choose.get(ChooseTag.class);
    _jspx_th_c_choose_1.setPageContext(_jspx_page_context);
    _jspx_th_c_choose_1.setParent((Tag)_jspx_th_c_when_0);
    int _jspx_eval_c_choose_1 = _jspx_th_c_choose_1.doStartTag();
    if (_jspx_eval_c_choose_1 != 0) {
      do {
        out.write("\n\t\t\t\t\t\t");
        if (_jspx_meth_c_when_1(_jspx_th_c_choose_1, _jspx_page_context))
          return true;
        out.write("\n\t\t\t\t\t\t");
        if (_jspx_meth_c_otherwise_0(_jspx_th_c_choose_1, _jspx_page_context))
          return true;
        out.write("\n\t\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_c_choose_1.doAfterBody();
        if (evalDoAfterBody != 2)
          break;
      }
      while (true);
    }
    if (_jspx_th_c_choose_1.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_1);
    return false;
  }

  private boolean _jspx_meth_c_when_1(JspTag _jspx_th_c_choose_1, PageContext _jspx_page_context) throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    WhenTag _jspx_th_c_when_1 = (WhenTag)this._jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_1.setPageContext(_jspx_page_context);
    _jspx_th_c_when_1.setParent((Tag)_jspx_th_c_choose_1);

    // initParam.demo reads a context init parameter; when it is absent, null coerces to false and
    // the otherwise branch below is used.
    _jspx_th_c_when_1.setTest("${initParam.demo == true}");
    int _jspx_eval_c_when_1 = _jspx_th_c_when_1.doStartTag();
    if (_jspx_eval_c_when_1 != 0) {
      do {
        // Only the opening anchor is written here; the label and the closing </a> come from the
        // caller's body.
        out.write("\n\t\t\t\t\t\t<a href=\"javascript:alertForDemo();\">\n\t\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_c_when_1.doAfterBody();
        if (evalDoAfterBody != 2)
          break;
      }
      while (true);
    }
    if (_jspx_th_c_when_1.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_1);
    return false;
  }

  /**
   * Runs only when the demo test in the sibling when failed.
   */
  private boolean _jspx_meth_c_otherwise_0(JspTag _jspx_th_c_choose_1, PageContext _jspx_page_context) throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    OtherwiseTag _jspx_th_c_otherwise_0 = (OtherwiseTag)this._jspx_tagPool_c_otherwise.get(OtherwiseTag.class);
    _jspx_th_c_otherwise_0.setPageContext(_jspx_page_context);
    _jspx_th_c_otherwise_0.setParent((Tag)_jspx_th_c_choose_1);
    int _jspx_eval_c_otherwise_0 = _jspx_th_c_otherwise_0.doStartTag();
    if (_jspx_eval_c_otherwise_0 != 0) {
      do {
        // The href takes its name from the request parameter through c:out, not through escapeHtml
        // as in _jspService.
        out.write("\n\t\t\t\t\t\t<a href=\"/ibmts3200librarytapedrive.do?name=");
        if (_jspx_meth_c_out_1(_jspx_th_c_otherwise_0, _jspx_page_context))
          return true;
        out.write("&method=manageDevice\">\n\t\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_c_otherwise_0.doAfterBody();
        if (evalDoAfterBody != 2)
          break;
      }
      while (true);
    }
    if (_jspx_th_c_otherwise_0.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_otherwise.reuse(_jspx_th_c_otherwise_0);
    return false;
  }

  /**
   * Writes the name request parameter with c:out's default XML escaping; a missing parameter
   * writes nothing, so the link ends in name= followed by the method argument.
   */
  private boolean _jspx_meth_c_out_1(JspTag _jspx_th_c_otherwise_0, PageContext _jspx_page_context) throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    OutTag _jspx_th_c_out_1 = (OutTag)this._jspx_tagPool_c_out_value.get(OutTag.class);
    _jspx_th_c_out_1.setPageContext(_jspx_page_context);
    _jspx_th_c_out_1.setParent((Tag)_jspx_th_c_otherwise_0);

    _jspx_th_c_out_1.setValue("${param.name}");
    int _jspx_eval_c_out_1 = _jspx_th_c_out_1.doStartTag();
    if (_jspx_th_c_out_1.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_1);
    return false;
  }

  /**
   * Writes the unmanage label; its parent is the managed when, so it appears only when MANAGED is
   * true.
   */
  private boolean _jspx_meth_fmt_message_5(JspTag _jspx_th_c_when_0, PageContext _jspx_page_context) throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_5 = (MessageTag)this._jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_5.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_5.setParent((Tag)_jspx_th_c_when_0);

    _jspx_th_fmt_message_5.setKey("opstor.inventory.rhs.unmanage");
    int _jspx_eval_fmt_message_5 = _jspx_th_fmt_message_5.doStartTag();
    if (_jspx_th_fmt_message_5.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_5);
    return false;
  }

  /**
   * Writes the cell for a drive that is not managed, including when MANAGED is absent; it builds
   * the same demo-or-link anchor through choose_2 but labels it with the manage key.
   */
  private boolean _jspx_meth_c_otherwise_1(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context) throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    OtherwiseTag _jspx_th_c_otherwise_1 = (OtherwiseTag)this._jspx_tagPool_c_otherwise.get(OtherwiseTag.class);
    _jspx_th_c_otherwise_1.setPageContext(_jspx_page_context);
    _jspx_th_c_otherwise_1.setParent((Tag)_jspx_th_c_choose_0);
    int _jspx_eval_c_otherwise_1 = _jspx_th_c_otherwise_1.doStartTag();
    if (_jspx_eval_c_otherwise_1 != 0) {
      do {
        out.write("\n\t\t\t\t\t\t<td class=\"leftlinkstd\"><img border=\"0\" hspace=\"0\" vspace=\"0\" src=\"/webclient/common/images/menuarrow.gif\">\n\t\t\t\t\t\t");
        if (_jspx_meth_c_choose_2(_jspx_th_c_otherwise_1, _jspx_page_context))
          return true;
        out.write("\n\t\t\t\t\t\t");
        if (_jspx_meth_fmt_message_6(_jspx_th_c_otherwise_1, _jspx_page_context))
          return true;
        out.write("\n\t\t\t\t\t\t</a>\n\t\t\t\t\t</td>\n\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_c_otherwise_1.doAfterBody();
        if (evalDoAfterBody != 2)
          break;
      }
      while (true);
    }
    if (_jspx_th_c_otherwise_1.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_otherwise.reuse(_jspx_th_c_otherwise_1);
    return false;
  }

  /**
   * Mirrors choose_1 with otherwise_1 as the parent, giving the same anchor choice for the manage
   * link.
   */
  private boolean _jspx_meth_c_choose_2(JspTag _jspx_th_c_otherwise_1, PageContext _jspx_page_context) throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    ChooseTag _jspx_th_c_choose_2 = (ChooseTag)this._jspx_tagPool_c_choose.get(ChooseTag.class);
    _jspx_th_c_choose_2.setPageContext(_jspx_page_context);
    _jspx_th_c_choose_2.setParent((Tag)_jspx_th_c_otherwise_1);
    int _jspx_eval_c_choose_2 = _jspx_th_c_choose_2.doStartTag();
    if (_jspx_eval_c_choose_2 != 0) {
      do {
        out.write("\n\t\t\t\t\t\t");
        if (_jspx_meth_c_when_2(_jspx_th_c_choose_2, _jspx_page_context))
          return true;
        out.write("\n\t\t\t\t\t\t");
        if (_jspx_meth_c_otherwise_2(_jspx_th_c_choose_2, _jspx_page_context))
          return true;
        out.write("\n\t\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_c_choose_2.doAfterBody();
        if (evalDoAfterBody != 2)
          break;
      }
      while (true);
    }
    if (_jspx_th_c_choose_2.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_2);
    return false;
  }

  private boolean _jspx_meth_c_when_2(JspTag _jspx_th_c_choose_2, PageContext _jspx_page_context) throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    WhenTag _jspx_th_c_when_2 = (WhenTag)this._jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_2.setPageContext(_jspx_page_context);
    _jspx_th_c_when_2.setParent((Tag)_jspx_th_c_choose_2);

    // Same demo test as in when_1; with no demo init parameter it is false.
    _jspx_th_c_when_2.setTest("${initParam.demo == true}");
    int _jspx_eval_c_when_2 = _jspx_th_c_when_2.doStartTag();
    if (_jspx_eval_c_when_2 != 0) {
      do {
        out.write("\n\t\t\t\t\t\t<a href=\"javascript:alertForDemo();\">\n\t\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_c_when_2.doAfterBody();
        if (evalDoAfterBody != 2)
          break;
      }
      while (true);
    }
    if (_jspx_th_c_when_2.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_2);
    return false;
  }

  /**
   * Runs only when the demo test in when_2 failed, linking to the same manageDevice action as
   * otherwise_0.
   */
  private boolean _jspx_meth_c_otherwise_2(JspTag _jspx_th_c_choose_2, PageContext _jspx_page_context) throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    OtherwiseTag _jspx_th_c_otherwise_2 = (OtherwiseTag)this._jspx_tagPool_c_otherwise.get(OtherwiseTag.class);
    _jspx_th_c_otherwise_2.setPageContext(_jspx_page_context);
    _jspx_th_c_otherwise_2.setParent((Tag)_jspx_th_c_choose_2);
    int _jspx_eval_c_otherwise_2 = _jspx_th_c_otherwise_2.doStartTag();
    if (_jspx_eval_c_otherwise_2 != 0) {
      do {
        out.write("\n\t\t\t\t\t\t<a href=\"/ibmts3200librarytapedrive.do?name=");
        if (_jspx_meth_c_out_2(_jspx_th_c_otherwise_2, _jspx_page_context))
          return true;
        out.write("&method=manageDevice\">\n\t\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_c_otherwise_2.doAfterBody();
        if (evalDoAfterBody != 2)
          break;
      }
      while (true);
    }
    if (_jspx_th_c_otherwise_2.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_otherwise.reuse(_jspx_th_c_otherwise_2);
    return false;
  }

  /**
   * Writes the name request parameter with c:out's default XML escaping, just as c_out_1 does for
   * the managed branch.
   */
  private boolean _jspx_meth_c_out_2(JspTag _jspx_th_c_otherwise_2, PageContext _jspx_page_context) throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    OutTag _jspx_th_c_out_2 = (OutTag)this._jspx_tagPool_c_out_value.get(OutTag.class);
    _jspx_th_c_out_2.setPageContext(_jspx_page_context);
    _jspx_th_c_out_2.setParent((Tag)_jspx_th_c_otherwise_2);

    _jspx_th_c_out_2.setValue("${param.name}");
    int _jspx_eval_c_out_2 = _jspx_th_c_out_2.doStartTag();
    if (_jspx_th_c_out_2.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_2);
    return false;
  }

  /**
   * Writes the manage label; its parent is otherwise_1, so it appears only when MANAGED is not
   * true.
   */
  private boolean _jspx_meth_fmt_message_6(JspTag _jspx_th_c_otherwise_1, PageContext _jspx_page_context) throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_6 = (MessageTag)this._jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_6.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_6.setParent((Tag)_jspx_th_c_otherwise_1);

    _jspx_th_fmt_message_6.setKey("opstor.inventory.rhs.manage");
    int _jspx_eval_fmt_message_6 = _jspx_th_fmt_message_6.doStartTag();
    if (_jspx_th_fmt_message_6.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_6);
    return false;
  }
}
