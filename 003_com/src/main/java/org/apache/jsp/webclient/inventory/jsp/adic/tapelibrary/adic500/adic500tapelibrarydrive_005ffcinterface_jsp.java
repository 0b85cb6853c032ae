/*
 * Renders one tape-drive port as an HTML panel. The panel has a header with an edit icon, then a
 * POST form holding a two-column table of labelled values read from the port bean in page scope or
 * another scope. _jspService writes the static markup in order and calls one private helper per
 * tag. Each helper borrows a handler from a per-tag pool, runs it, hands it back, and returns true
 * only when the tag asked to skip the rest of the page, which makes _jspService return at once.
 * The request parameter edit picks the mode: when it equals the string true, the name and location
 * rows become text inputs and save and cancel buttons appear; otherwise every value is plain text.
 * The pools are built in _jspInit and released in _jspDestroy, so requests are served only between
 * those two calls.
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
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.struts.taglib.bean.WriteTag;
import org.apache.struts.taglib.html.TextTag;
import org.apache.taglibs.standard.tag.common.core.ChooseTag;
import org.apache.taglibs.standard.tag.common.core.OtherwiseTag;
import org.apache.taglibs.standard.tag.el.core.IfTag;
import org.apache.taglibs.standard.tag.el.core.OutTag;
import org.apache.taglibs.standard.tag.el.core.WhenTag;
import org.apache.taglibs.standard.tag.el.fmt.BundleTag;
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;

/**
 * The container calls _jspInit once, _jspService per request and _jspDestroy once. The pool fields
 * below belong to the instance and are shared by every request the instance serves. Per-request
 * state (writer, page context) stays in locals that are passed down to the helpers.
 */
public final class adic500tapelibrarydrive_005ffcinterface_jsp
  extends HttpJspBase
  implements JspSourceDependent
{
  private static Vector _jspx_dependants;
  /**
   * Pool of message handlers that carry only a key attribute. Shared by all eighteen label,
   * tooltip and button-text helpers, so a change to how message handlers are configured affects
   * all of them.
   */
  private TagHandlerPool _jspx_tagPool_fmt_message_key;
  /**
   * Pool for the two conditional blocks: the userAuth guard around the edit icon, and the
   * edit-mode guard around the buttons.
   */
  private TagHandlerPool _jspx_tagPool_c_if_test;
  /**
   * Pool for the three choose blocks: edit-link variant, display-name row and location row.
   */
  private TagHandlerPool _jspx_tagPool_c_choose;
  /**
   * Pool for the three when branches, one inside each choose block.
   */
  private TagHandlerPool _jspx_tagPool_c_when_test;
  /**
   * Pool for the three otherwise branches, one inside each choose block.
   */
  private TagHandlerPool _jspx_tagPool_c_otherwise;
  /**
   * Pool for the two out tags that echo the name parameter into the edit link and the form action;
   * the cancel button's copy of the name is written without a tag.
   */
  private TagHandlerPool _jspx_tagPool_c_out_value;
  /**
   * Pool for the two text inputs shown in edit mode, one for the display name and one for the
   * location.
   */
  private TagHandlerPool _jspx_tagPool_html_text_styleClass_property_name;
  /**
   * Pool for the thirteen bean-write helpers that print port properties as text.
   */
  private TagHandlerPool _jspx_tagPool_bean_write_property_name;
  /**
   * Pool for the single bundle tag that surrounds the save and cancel buttons.
   */
  private TagHandlerPool _jspx_tagPool_fmt_bundle_basename;

  public List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Builds every pool from the servlet config before the first request. The helpers use their pool
   * fields without a null check, so they depend on this method having run.
   */
  public void _jspInit() {
    this._jspx_tagPool_fmt_message_key = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_c_if_test = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_c_choose = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_c_when_test = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_c_otherwise = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_c_out_value = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_html_text_styleClass_property_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_bean_write_property_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_fmt_bundle_basename = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Drops each pool's cached handlers when the page leaves service; no helper may run after this.
   */
  public void _jspDestroy() {
    this._jspx_tagPool_fmt_message_key.release();
    this._jspx_tagPool_c_if_test.release();
    this._jspx_tagPool_c_choose.release();
    this._jspx_tagPool_c_when_test.release();
    this._jspx_tagPool_c_otherwise.release();
    this._jspx_tagPool_c_out_value.release();
    this._jspx_tagPool_html_text_styleClass_property_name.release();
    this._jspx_tagPool_bean_write_property_name.release();
    this._jspx_tagPool_fmt_bundle_basename.release();
  }

  /**
   * Handles one request by writing the panel top to bottom. When a helper reports true, the method
   * returns immediately and leaves whatever is already written. The finally block still releases
   * the page context in that case.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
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
      // The writer, session and config all come from the page context, so the factory that
      // supplies it must be obtained first.
      _jspxFactory = JspFactory.getDefaultFactory();
      // The content type is set before the writer is taken from the page context, because a
      // response's character encoding is fixed once its writer exists.
      response.setContentType("text/html");
      // Arguments: no error page URL, a session required, an 8192-character buffer and autoflush
      // on. The buffer is what the error path can still clear, as long as it has not yet been
      // flushed.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      // The catch and finally blocks work from these copies. They stay null if the factory call
      // fails, which both blocks check before using them.
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // Static header markup with the library icon. The heading text and the edit-icon cell are
      // filled by the next two helpers.
      out.write("<!--$Id$-->\n\n\n\n\n\n");
      out.write("<script language=\"javascript\" type=\"text/javascript\" src=\"/webclient/inventory/js/showurl.js\"></script>\n<table width=\"100%\" cellspacing=\"0\" cellpadding=\"0\" border=\"0\">\n\t<tr class=\"tableheader1\">\n\t\t<td width=\"3%\"><img src=\"/webclient/common/images/TapeLibrary_icon.png\"/></td>\n\t\t<td width=\"94%\">");

      // Heading text for the wide middle cell of the header row.
      if (_jspx_meth_fmt_message_0(_jspx_page_context))
        return;
      out.write("</td>\n\t\t<td width=\"3%\" id=\"editswipe1\">\n\t\t\t");
      // The edit icon cell is filled only for authorised users; see the helper for the demo and
      // normal variants.
      if (_jspx_meth_c_if_0(_jspx_page_context))
        return;
      // The form action is built from three writes: this prefix, the escaped name from the next
      // helper, and the &update=true suffix. Reordering them breaks the URL.
      out.write("\n\t\t</td>\n\t</tr>\n\t<tr>\n\t\t<td width=\"100%\" colspan=\"4\" class=\"steel_border\">\n\t\t\t<form action=\"/adic500tapelibrarydriveport.do?method=portInfoPage&name=");

      if (_jspx_meth_c_out_1(_jspx_page_context))
        return;
      out.write("&update=true\" method=\"POST\">\n\t\t\t<table border=\"0\" class=\"table\" width=\"100%\" cellspacing=\"0\" cellpadding=\"4\">\n\t\t\t\t<tr class=\"odd\">\n\t\t\t\t\t<td width=\"40%\">");

      // Label cell of the name row; its value cell depends on edit mode.
      if (_jspx_meth_fmt_message_3(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t");
      // Each branch of this choose writes its own value cell, so the name row always ends up with
      // three cells.
      if (_jspx_meth_c_choose_1(_jspx_page_context))
        return;
      // The odd and even row classes alternate in the static markup. Inserting or removing a row
      // means swapping the classes of every row below it to keep the striping.
      out.write("\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td width=\"40%\">");

      // Parent partition row: label here, value from the bean's PARENT_PARTITION property next.
      if (_jspx_meth_fmt_message_4(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"46%\">");

      if (_jspx_meth_bean_write_1(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"odd\">\n\t\t\t\t\t<td width=\"40%\">");

      // Type row, filled from the TYPE property.
      if (_jspx_meth_fmt_message_5(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"46%\">");

      if (_jspx_meth_bean_write_2(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td width=\"40%\">");

      // Operational status row, filled from OPER_STATUS.
      if (_jspx_meth_fmt_message_6(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"46%\">");

      if (_jspx_meth_bean_write_3(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"odd\">\n\t\t\t\t\t<td width=\"40%\">");

      // Speed row, filled from SPEED.
      if (_jspx_meth_fmt_message_7(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"46%\">");

      if (_jspx_meth_bean_write_4(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td width=\"40%\">");

      // Row filled from FC_ID.
      if (_jspx_meth_fmt_message_8(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"46%\">");

      if (_jspx_meth_bean_write_5(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"odd\">\n\t\t\t\t\t<td width=\"40%\">");

      // Row labelled by the wwpn key and filled from PORT_NAME.
      if (_jspx_meth_fmt_message_9(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"46%\">");

      if (_jspx_meth_bean_write_6(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td width=\"40%\">");

      // Row labelled by the wwnn key and filled from NODE_NAME.
      if (_jspx_meth_fmt_message_10(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"46%\">");

      if (_jspx_meth_bean_write_7(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"odd\">\n\t\t\t\t\t<td width=\"40%\">");

      // Loop id row, filled from LOOP_ID.
      if (_jspx_meth_fmt_message_11(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"46%\">");

      if (_jspx_meth_bean_write_8(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td width=\"40%\">");

      // Loop mode row, filled from LOOP_MODE.
      if (_jspx_meth_fmt_message_12(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"46%\">");

      if (_jspx_meth_bean_write_9(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"odd\">\n\t\t\t\t\t<td width=\"40%\">");

      // Firmware row, filled from PORT_FV.
      if (_jspx_meth_fmt_message_13(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"46%\">");

      if (_jspx_meth_bean_write_10(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td width=\"40%\">");

      // Frame size row, filled from FRAME_SIZE.
      if (_jspx_meth_fmt_message_14(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"46%\">");

      if (_jspx_meth_bean_write_11(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"odd\">\n\t\t\t\t\t<td width=\"40%\">");

      // Location row label; like the name row, its value cell depends on edit mode.
      if (_jspx_meth_fmt_message_15(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t");
      // Location value: an input in edit mode, text otherwise, decided by the same edit test as
      // the name row.
      if (_jspx_meth_c_choose_2(_jspx_page_context))
        return;
      out.write("\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td colspan=\"4\" height=\"20\" align=\"center\">\n\t\t\t\t\t\t");
      // The button row is always present; the buttons inside it appear only in edit mode.
      if (_jspx_meth_c_if_1(_jspx_page_context))
        return;
      // Closes the inner table, the form cell and the outer table.
      out.write("\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\n\t\t\t</table>\n\t\t</td>\n\t</tr>\n</table>\n");
    } catch (Throwable t) {
      // A SkipPageException means a tag deliberately ended the page, so it is swallowed. Any other
      // Throwable discards unflushed output and goes to handlePageException, which forwards to the
      // configured error page or rethrows as a servlet exception.
      if (!(t instanceof SkipPageException)) {
        out = _jspx_out;
        // clearBuffer discards only what has not been flushed. With autoflush on, a failure after
        // more than 8192 characters keeps the part already sent.
        if ((out != null) && (out.getBufferSize() != 0))
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on success, on skip and on error, returning the page context and its writer to the
      // factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the panel heading. Like every message helper here, it takes a pooled handler, binds it
   * to this request's page context, sets the key and runs start and end. The text comes from the
   * localization context in effect, and a key absent from the bundle prints as ???key???.
   */
  private boolean _jspx_meth_fmt_message_0(PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_0 = (MessageTag)this._jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
    // No parent, because this tag sits directly in the page body rather than inside another tag.
    _jspx_th_fmt_message_0.setParent(null);

    _jspx_th_fmt_message_0.setKey("opstor.inventory.rhs.deviceinfo");
    _jspx_th_fmt_message_0.doStartTag();
    // 5 is Tag.SKIP_PAGE. Returning true makes every caller up the chain return immediately,
    // ending the page.
    if (_jspx_th_fmt_message_0.doEndTag() == 5) {
      return true;
    }
    // Hands the handler back so the next use of the same tag and attribute set reuses it instead
    // of creating a new one.
    this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_0);
    return false;
  }

  /**
   * Guards the edit icon on the userAuth attribute. EL coerces both sides to Boolean, so a Boolean
   * true or the string "true" passes, "yes" fails, and a missing attribute compares null with
   * true, which is false. When the test fails, the header's last cell stays empty.
   */
  private boolean _jspx_meth_c_if_0(PageContext _jspx_page_context) throws Throwable {
    JspWriter out = _jspx_page_context.getOut();

    IfTag _jspx_th_c_if_0 = (IfTag)this._jspx_tagPool_c_if_test.get(IfTag.class);
    _jspx_th_c_if_0.setPageContext(_jspx_page_context);
    _jspx_th_c_if_0.setParent(null);

    _jspx_th_c_if_0.setTest("${userAuth == true}");
    // A nonzero start result means the test passed and the body is written straight to the page
    // writer.
    int _jspx_eval_c_if_0 = _jspx_th_c_if_0.doStartTag();
    if (_jspx_eval_c_if_0 != 0) {
      int evalDoAfterBody;
      do {
        out.write("\n\t\t\t");
        if (_jspx_meth_c_choose_0(_jspx_th_c_if_0, _jspx_page_context)) {
          return true;
        }
        out.write("\n\t\t\t");
        // The body repeats only while doAfterBody answers EVAL_BODY_AGAIN (2); any other answer
        // ends the loop.
        evalDoAfterBody = _jspx_th_c_if_0.doAfterBody();
      } while (evalDoAfterBody == 2);
    }
    if (_jspx_th_c_if_0.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_if_test.reuse(_jspx_th_c_if_0);
    return false;
  }

  /**
   * Chooses between the demo and normal edit links. Both branches consult the choose handler as
   * their parent: the when branch claims the choice if its test holds, and otherwise renders only
   * if nothing was claimed. So the two calls in the body produce exactly one link.
   */
  private boolean _jspx_meth_c_choose_0(JspTag _jspx_th_c_if_0, PageContext _jspx_page_context) throws Throwable {
    JspWriter out = _jspx_page_context.getOut();

    ChooseTag _jspx_th_c_choose_0 = (ChooseTag)this._jspx_tagPool_c_choose.get(ChooseTag.class);
    _jspx_th_c_choose_0.setPageContext(_jspx_page_context);
    // The parent is the enclosing if handler, so the handler tree matches the nesting in the page.
    _jspx_th_c_choose_0.setParent((Tag)_jspx_th_c_if_0);
    int _jspx_eval_c_choose_0 = _jspx_th_c_choose_0.doStartTag();
    if (_jspx_eval_c_choose_0 != 0) {
      int evalDoAfterBody;
      do {
        out.write("\n\t\t\t");
        if (_jspx_meth_c_when_0(_jspx_th_c_choose_0, _jspx_page_context)) {
          return true;
        }
        out.write("\n\t\t\t");
        if (_jspx_meth_c_otherwise_0(_jspx_th_c_choose_0, _jspx_page_context)) {
          return true;
        }
        out.write("\n\t\t\t");
        evalDoAfterBody = _jspx_th_c_choose_0.doAfterBody();
      } while (evalDoAfterBody == 2);
    }
    if (_jspx_th_c_choose_0.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_0);
    return false;
  }

  /**
   * Active when the context init parameter demo is present and coerces to true. demo=true passes,
   * demo=yes gives Boolean false, and an absent parameter fails the null check. The link stays on
   * the page and only calls the script function alertForDemo.
   */
  private boolean _jspx_meth_c_when_0(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context) throws Throwable {
    JspWriter out = _jspx_page_context.getOut();

    WhenTag _jspx_th_c_when_0 = (WhenTag)this._jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_0.setPageContext(_jspx_page_context);
    // When and otherwise handlers find their enclosing choose through this parent; with the wrong
    // parent they cannot take part in the choice.
    _jspx_th_c_when_0.setParent((Tag)_jspx_th_c_choose_0);

    _jspx_th_c_when_0.setTest("${initParam.demo != null && initParam.demo == true}");
    int _jspx_eval_c_when_0 = _jspx_th_c_when_0.doStartTag();
    if (_jspx_eval_c_when_0 != 0) {
      int evalDoAfterBody;
      do {
        out.write("\n\t\t\t<a href='javascript:;' onclick='alertForDemo()' class=\"whitelink\" onclick=\"toggleSwipe('1')\"><img title=\"");
        // The tooltip is written inside the title attribute opened by the markup above, so a
        // double quote in the message text would end the attribute early.
        if (_jspx_meth_fmt_message_1(_jspx_th_c_when_0, _jspx_page_context)) {
          return true;
        }
        out.write("\" src=\"/webclient/inventory/images/edit.gif\" width=\"14\" height=\"15\" border=\"0\"/></a>\n\t\t\t");
        evalDoAfterBody = _jspx_th_c_when_0.doAfterBody();
      } while (evalDoAfterBody == 2);
    }
    if (_jspx_th_c_when_0.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_0);
    return false;
  }

  /**
   * Tooltip text for the demo edit icon; it uses the same key as the normal icon, so both variants
   * show the same text.
   */
  private boolean _jspx_meth_fmt_message_1(JspTag _jspx_th_c_when_0, PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_1 = (MessageTag)this._jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_1.setParent((Tag)_jspx_th_c_when_0);

    _jspx_th_fmt_message_1.setKey("opstor.inventory.edit");
    _jspx_th_fmt_message_1.doStartTag();
    if (_jspx_th_fmt_message_1.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_1);
    return false;
  }

  /**
   * Normal edit link. It reloads the port info page for the same name with edit=true, which
   * switches the name and location rows to inputs and shows the buttons.
   */
  private boolean _jspx_meth_c_otherwise_0(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context) throws Throwable {
    JspWriter out = _jspx_page_context.getOut();

    OtherwiseTag _jspx_th_c_otherwise_0 = (OtherwiseTag)this._jspx_tagPool_c_otherwise.get(OtherwiseTag.class);
    _jspx_th_c_otherwise_0.setPageContext(_jspx_page_context);
    _jspx_th_c_otherwise_0.setParent((Tag)_jspx_th_c_choose_0);
    int _jspx_eval_c_otherwise_0 = _jspx_th_c_otherwise_0.doStartTag();
    if (_jspx_eval_c_otherwise_0 != 0) {
      int evalDoAfterBody;
      do {
        out.write("\n\t\t\t<a href=\"/adic500tapelibrarydriveport.do?method=portInfoPage&name=");
        // The name is spliced between the two literal halves of the href.
        if (_jspx_meth_c_out_0(_jspx_th_c_otherwise_0, _jspx_page_context)) {
          return true;
        }
        out.write("&edit=true\" class=\"whitelink\" onclick=\"toggleSwipe('1')\"><img title=\"");
        if (_jspx_meth_fmt_message_2(_jspx_th_c_otherwise_0, _jspx_page_context)) {
          return true;
        }
        out.write("\" src=\"/webclient/inventory/images/edit.gif\" width=\"14\" height=\"15\" border=\"0\"/></a>\n\t\t\t");
        evalDoAfterBody = _jspx_th_c_otherwise_0.doAfterBody();
      } while (evalDoAfterBody == 2);
    }
    if (_jspx_th_c_otherwise_0.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_otherwise.reuse(_jspx_th_c_otherwise_0);
    return false;
  }

  /**
   * Echoes the name request parameter into the edit link's query string. A missing parameter
   * writes an empty string, leaving name= with no value.
   */
  private boolean _jspx_meth_c_out_0(JspTag _jspx_th_c_otherwise_0, PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();

    OutTag _jspx_th_c_out_0 = (OutTag)this._jspx_tagPool_c_out_value.get(OutTag.class);
    _jspx_th_c_out_0.setPageContext(_jspx_page_context);
    // The escaping applies HTML rules, not URL encoding, so a space in the name stays a literal
    // space in the href.
    _jspx_th_c_out_0.setParent((Tag)_jspx_th_c_otherwise_0);

    // c:out escapes XML by default, so "a&b" is written as "a&amp;b".
    _jspx_th_c_out_0.setValue("${param.name}");
    _jspx_th_c_out_0.doStartTag();
    if (_jspx_th_c_out_0.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_0);
    return false;
  }

  /**
   * Tooltip for the normal edit icon, with the same key as the demo variant.
   */
  private boolean _jspx_meth_fmt_message_2(JspTag _jspx_th_c_otherwise_0, PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_2 = (MessageTag)this._jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_2.setParent((Tag)_jspx_th_c_otherwise_0);

    _jspx_th_fmt_message_2.setKey("opstor.inventory.edit");
    _jspx_th_fmt_message_2.doStartTag();
    if (_jspx_th_fmt_message_2.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_2);
    return false;
  }

  /**
   * Writes the name parameter into the form action with the same XML escaping as the edit link.
   * Unlike the cancel button's copy, it is not percent-encoded, so "a b&c" appears as "a b&amp;c".
   */
  private boolean _jspx_meth_c_out_1(PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();

    OutTag _jspx_th_c_out_1 = (OutTag)this._jspx_tagPool_c_out_value.get(OutTag.class);
    _jspx_th_c_out_1.setPageContext(_jspx_page_context);
    _jspx_th_c_out_1.setParent(null);

    _jspx_th_c_out_1.setValue("${param.name}");
    _jspx_th_c_out_1.doStartTag();
    if (_jspx_th_c_out_1.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_1);
    return false;
  }

  /**
   * Label for the name row, looked up in the page's default localization context because no bundle
   * encloses it.
   */
  private boolean _jspx_meth_fmt_message_3(PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_3 = (MessageTag)this._jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_3.setParent(null);

    _jspx_th_fmt_message_3.setKey("opstor.inventory.name");
    _jspx_th_fmt_message_3.doStartTag();
    if (_jspx_th_fmt_message_3.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_3);
    return false;
  }

  /**
   * Display-name row value. Exactly one of the two branches writes a cell, so the row keeps its
   * column layout in both modes.
   */
  private boolean _jspx_meth_c_choose_1(PageContext _jspx_page_context) throws Throwable {
    JspWriter out = _jspx_page_context.getOut();

    ChooseTag _jspx_th_c_choose_1 = (ChooseTag)this._jspx_tagPool_c_choose.get(ChooseTag.class);
    _jspx_th_c_choose_1.setPageContext(_jspx_page_context);
    _jspx_th_c_choose_1.setParent(null);
    int _jspx_eval_c_choose_1 = _jspx_th_c_choose_1.doStartTag();
    if (_jspx_eval_c_choose_1 != 0) {
      int evalDoAfterBody;
      do {
        out.write("\n\t\t\t\t\t");
        if (_jspx_meth_c_when_1(_jspx_th_c_choose_1, _jspx_page_context)) {
          return true;
        }
        out.write("\n\t\t\t\t\t");
        if (_jspx_meth_c_otherwise_1(_jspx_th_c_choose_1, _jspx_page_context)) {
          return true;
        }
        out.write("\n\t\t\t\t\t");
        evalDoAfterBody = _jspx_th_c_choose_1.doAfterBody();
      } while (evalDoAfterBody == 2);
    }
    if (_jspx_th_c_choose_1.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_1);
    return false;
  }

  /**
   * Edit-mode test. EL compares two strings here, so edit=true passes, while edit=TRUE or a
   * missing parameter falls through to the read-only branch.
   */
  private boolean _jspx_meth_c_when_1(JspTag _jspx_th_c_choose_1, PageContext _jspx_page_context) throws Throwable {
    JspWriter out = _jspx_page_context.getOut();

    WhenTag _jspx_th_c_when_1 = (WhenTag)this._jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_1.setPageContext(_jspx_page_context);
    _jspx_th_c_when_1.setParent((Tag)_jspx_th_c_choose_1);

    _jspx_th_c_when_1.setTest("${param.edit == 'true' }");
    int _jspx_eval_c_when_1 = _jspx_th_c_when_1.doStartTag();
    if (_jspx_eval_c_when_1 != 0) {
      int evalDoAfterBody;
      do {
        out.write("\n\t\t\t\t\t\t<td valign=\"top\">");
        if (_jspx_meth_html_text_0(_jspx_th_c_when_1, _jspx_page_context)) {
          return true;
        }
        out.write("</td>\n\t\t\t\t\t");
        evalDoAfterBody = _jspx_th_c_when_1.doAfterBody();
      } while (evalDoAfterBody == 2);
    }
    if (_jspx_th_c_when_1.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_1);
    return false;
  }

  /**
   * Text input named DISPLAYNAME whose initial value comes from the port bean's property of the
   * same name. Because the input sits inside the form, submitting posts the edited value under
   * that name.
   */
  private boolean _jspx_meth_html_text_0(JspTag _jspx_th_c_when_1, PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();

    TextTag _jspx_th_html_text_0 = (TextTag)this._jspx_tagPool_html_text_styleClass_property_name.get(TextTag.class);
    _jspx_th_html_text_0.setPageContext(_jspx_page_context);
    _jspx_th_html_text_0.setParent((Tag)_jspx_th_c_when_1);

    _jspx_th_html_text_0.setProperty("DISPLAYNAME");

    _jspx_th_html_text_0.setName("Adic500LibraryTapeDrivePortBean");

    // The text style class keeps this input styled like the location input in the same form.
    _jspx_th_html_text_0.setStyleClass("text");
    _jspx_th_html_text_0.doStartTag();
    if (_jspx_th_html_text_0.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_html_text_styleClass_property_name.reuse(_jspx_th_html_text_0);
    return false;
  }

  /**
   * Read-only branch of the name row; it renders whenever the edit test fails, including when the
   * parameter is absent.
   */
  private boolean _jspx_meth_c_otherwise_1(JspTag _jspx_th_c_choose_1, PageContext _jspx_page_context) throws Throwable {
    JspWriter out = _jspx_page_context.getOut();

    OtherwiseTag _jspx_th_c_otherwise_1 = (OtherwiseTag)this._jspx_tagPool_c_otherwise.get(OtherwiseTag.class);
    _jspx_th_c_otherwise_1.setPageContext(_jspx_page_context);
    _jspx_th_c_otherwise_1.setParent((Tag)_jspx_th_c_choose_1);
    int _jspx_eval_c_otherwise_1 = _jspx_th_c_otherwise_1.doStartTag();
    if (_jspx_eval_c_otherwise_1 != 0) {
      int evalDoAfterBody;
      do {
        // The leading tab character is part of the written output, a whitespace difference from
        // the when branch that browsers ignore.
        out.write("\t\n\t\t\t\t\t\t<td valign=\"top\">");
        if (_jspx_meth_bean_write_0(_jspx_th_c_otherwise_1, _jspx_page_context)) {
          return true;
        }
        out.write("</td>\n\t\t\t\t\t");
        evalDoAfterBody = _jspx_th_c_otherwise_1.doAfterBody();
      } while (evalDoAfterBody == 2);
    }
    if (_jspx_th_c_otherwise_1.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_otherwise.reuse(_jspx_th_c_otherwise_1);
    return false;
  }

  /**
   * Plain-text display name. bean:write filters HTML-sensitive characters by default. With ignore
   * unset, a missing bean raises a JspException, which ends up in the service method's error
   * handling.
   */
  private boolean _jspx_meth_bean_write_0(JspTag _jspx_th_c_otherwise_1, PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();

    WriteTag _jspx_th_bean_write_0 = (WriteTag)this._jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_0.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_0.setParent((Tag)_jspx_th_c_otherwise_1);

    // The bean is looked up by this name in page, request, session and application scope, in that
    // order, because no scope is set.
    _jspx_th_bean_write_0.setName("Adic500LibraryTapeDrivePortBean");

    _jspx_th_bean_write_0.setProperty("DISPLAYNAME");
    _jspx_th_bean_write_0.doStartTag();
    if (_jspx_th_bean_write_0.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_0);
    return false;
  }

  /**
   * Label for the parent partition row, taken from the default localization context.
   */
  private boolean _jspx_meth_fmt_message_4(PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_4 = (MessageTag)this._jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_4.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_4.setParent(null);

    _jspx_th_fmt_message_4.setKey("opstor.inventory.adic.scalar500.parentpartition");
    _jspx_th_fmt_message_4.doStartTag();
    if (_jspx_th_fmt_message_4.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_4);
    return false;
  }

  /**
   * Prints PARENT_PARTITION. A null property value writes nothing, leaving an empty value cell
   * instead of failing.
   */
  private boolean _jspx_meth_bean_write_1(PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();

    WriteTag _jspx_th_bean_write_1 = (WriteTag)this._jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_1.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_1.setParent(null);

    _jspx_th_bean_write_1.setName("Adic500LibraryTapeDrivePortBean");

    _jspx_th_bean_write_1.setProperty("PARENT_PARTITION");
    _jspx_th_bean_write_1.doStartTag();
    if (_jspx_th_bean_write_1.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_1);
    return false;
  }

  /**
   * Label for the type row.
   */
  private boolean _jspx_meth_fmt_message_5(PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_5 = (MessageTag)this._jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_5.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_5.setParent(null);

    _jspx_th_fmt_message_5.setKey("opstor.inventory.brocade.switchport.porttype");
    _jspx_th_fmt_message_5.doStartTag();
    if (_jspx_th_fmt_message_5.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_5);
    return false;
  }

  /**
   * Prints the TYPE property into the second row of the fixed block.
   */
  private boolean _jspx_meth_bean_write_2(PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();

    WriteTag _jspx_th_bean_write_2 = (WriteTag)this._jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_2.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_2.setParent(null);

    _jspx_th_bean_write_2.setName("Adic500LibraryTapeDrivePortBean");

    _jspx_th_bean_write_2.setProperty("TYPE");
    _jspx_th_bean_write_2.doStartTag();
    if (_jspx_th_bean_write_2.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_2);
    return false;
  }

  /**
   * Label for the operational status row.
   */
  private boolean _jspx_meth_fmt_message_6(PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_6 = (MessageTag)this._jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_6.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_6.setParent(null);

    _jspx_th_fmt_message_6.setKey("opstor.inventory.tapedriveport.operstatus");
    _jspx_th_fmt_message_6.doStartTag();
    if (_jspx_th_fmt_message_6.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_6);
    return false;
  }

  /**
   * Prints OPER_STATUS as text, with the same HTML filtering as the other bean writes.
   */
  private boolean _jspx_meth_bean_write_3(PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();

    WriteTag _jspx_th_bean_write_3 = (WriteTag)this._jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_3.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_3.setParent(null);

    _jspx_th_bean_write_3.setName("Adic500LibraryTapeDrivePortBean");

    _jspx_th_bean_write_3.setProperty("OPER_STATUS");
    _jspx_th_bean_write_3.doStartTag();
    if (_jspx_th_bean_write_3.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_3);
    return false;
  }

  /**
   * Label for the speed row.
   */
  private boolean _jspx_meth_fmt_message_7(PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_7 = (MessageTag)this._jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_7.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_7.setParent(null);

    _jspx_th_fmt_message_7.setKey("opstor.inventory.speed");
    _jspx_th_fmt_message_7.doStartTag();
    if (_jspx_th_fmt_message_7.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_7);
    return false;
  }

  /**
   * Prints SPEED exactly as the bean supplies it; no unit or number formatting is added here.
   */
  private boolean _jspx_meth_bean_write_4(PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();

    WriteTag _jspx_th_bean_write_4 = (WriteTag)this._jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_4.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_4.setParent(null);

    _jspx_th_bean_write_4.setName("Adic500LibraryTapeDrivePortBean");

    _jspx_th_bean_write_4.setProperty("SPEED");
    _jspx_th_bean_write_4.doStartTag();
    if (_jspx_th_bean_write_4.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_4);
    return false;
  }

  /**
   * Label for the row filled from FC_ID.
   */
  private boolean _jspx_meth_fmt_message_8(PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_8 = (MessageTag)this._jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_8.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_8.setParent(null);

    _jspx_th_fmt_message_8.setKey("opstor.inventory.brocade.switchport.fcid");
    _jspx_th_fmt_message_8.doStartTag();
    if (_jspx_th_fmt_message_8.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_8);
    return false;
  }

  /**
   * Prints FC_ID; a null value leaves the cell empty.
   */
  private boolean _jspx_meth_bean_write_5(PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();

    WriteTag _jspx_th_bean_write_5 = (WriteTag)this._jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_5.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_5.setParent(null);

    _jspx_th_bean_write_5.setName("Adic500LibraryTapeDrivePortBean");

    _jspx_th_bean_write_5.setProperty("FC_ID");
    _jspx_th_bean_write_5.doStartTag();
    if (_jspx_th_bean_write_5.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_5);
    return false;
  }

  /**
   * Label looked up by the wwpn key, for the row filled from PORT_NAME.
   */
  private boolean _jspx_meth_fmt_message_9(PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_9 = (MessageTag)this._jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_9.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_9.setParent(null);

    _jspx_th_fmt_message_9.setKey("opstor.inventory.wwpn");
    _jspx_th_fmt_message_9.doStartTag();
    if (_jspx_th_fmt_message_9.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_9);
    return false;
  }

  /**
   * Prints PORT_NAME from the same bean as every other row.
   */
  private boolean _jspx_meth_bean_write_6(PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();

    WriteTag _jspx_th_bean_write_6 = (WriteTag)this._jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_6.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_6.setParent(null);

    _jspx_th_bean_write_6.setName("Adic500LibraryTapeDrivePortBean");

    _jspx_th_bean_write_6.setProperty("PORT_NAME");
    _jspx_th_bean_write_6.doStartTag();
    if (_jspx_th_bean_write_6.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_6);
    return false;
  }

  /**
   * Label looked up by the wwnn key, for the row filled from NODE_NAME.
   */
  private boolean _jspx_meth_fmt_message_10(PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_10 = (MessageTag)this._jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_10.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_10.setParent(null);

    _jspx_th_fmt_message_10.setKey("opstor.inventory.wwnn");
    _jspx_th_fmt_message_10.doStartTag();
    if (_jspx_th_fmt_message_10.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_10);
    return false;
  }

  /**
   * Prints NODE_NAME.
   */
  private boolean _jspx_meth_bean_write_7(PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();

    WriteTag _jspx_th_bean_write_7 = (WriteTag)this._jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_7.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_7.setParent(null);

    _jspx_th_bean_write_7.setName("Adic500LibraryTapeDrivePortBean");

    _jspx_th_bean_write_7.setProperty("NODE_NAME");
    _jspx_th_bean_write_7.doStartTag();
    if (_jspx_th_bean_write_7.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_7);
    return false;
  }

  /**
   * Label for the loop id row.
   */
  private boolean _jspx_meth_fmt_message_11(PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_11 = (MessageTag)this._jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_11.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_11.setParent(null);

    _jspx_th_fmt_message_11.setKey("opstor.inventory.hp.raid.diskdrive.loopid");
    _jspx_th_fmt_message_11.doStartTag();
    if (_jspx_th_fmt_message_11.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_11);
    return false;
  }

  /**
   * Prints LOOP_ID.
   */
  private boolean _jspx_meth_bean_write_8(PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();

    WriteTag _jspx_th_bean_write_8 = (WriteTag)this._jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_8.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_8.setParent(null);

    _jspx_th_bean_write_8.setName("Adic500LibraryTapeDrivePortBean");

    _jspx_th_bean_write_8.setProperty("LOOP_ID");
    _jspx_th_bean_write_8.doStartTag();
    if (_jspx_th_bean_write_8.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_8);
    return false;
  }

  /**
   * Label for the loop mode row.
   */
  private boolean _jspx_meth_fmt_message_12(PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_12 = (MessageTag)this._jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_12.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_12.setParent(null);

    _jspx_th_fmt_message_12.setKey("opstor.inventory.adic.scalar500.loopmode");
    _jspx_th_fmt_message_12.doStartTag();
    if (_jspx_th_fmt_message_12.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_12);
    return false;
  }

  /**
   * Prints LOOP_MODE.
   */
  private boolean _jspx_meth_bean_write_9(PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();

    WriteTag _jspx_th_bean_write_9 = (WriteTag)this._jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_9.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_9.setParent(null);

    _jspx_th_bean_write_9.setName("Adic500LibraryTapeDrivePortBean");

    _jspx_th_bean_write_9.setProperty("LOOP_MODE");
    _jspx_th_bean_write_9.doStartTag();
    if (_jspx_th_bean_write_9.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_9);
    return false;
  }

  /**
   * Label for the firmware row.
   */
  private boolean _jspx_meth_fmt_message_13(PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_13 = (MessageTag)this._jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_13.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_13.setParent(null);

    _jspx_th_fmt_message_13.setKey("opstor.inventory.firmwareversion");
    _jspx_th_fmt_message_13.doStartTag();
    if (_jspx_th_fmt_message_13.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_13);
    return false;
  }

  /**
   * Prints PORT_FV as the firmware value.
   */
  private boolean _jspx_meth_bean_write_10(PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();

    WriteTag _jspx_th_bean_write_10 = (WriteTag)this._jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_10.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_10.setParent(null);

    _jspx_th_bean_write_10.setName("Adic500LibraryTapeDrivePortBean");

    _jspx_th_bean_write_10.setProperty("PORT_FV");
    _jspx_th_bean_write_10.doStartTag();
    if (_jspx_th_bean_write_10.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_10);
    return false;
  }

  /**
   * Label for the frame size row.
   */
  private boolean _jspx_meth_fmt_message_14(PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_14 = (MessageTag)this._jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_14.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_14.setParent(null);

    _jspx_th_fmt_message_14.setKey("opstor.inventory.adic.framesize");
    _jspx_th_fmt_message_14.doStartTag();
    if (_jspx_th_fmt_message_14.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_14);
    return false;
  }

  /**
   * Prints FRAME_SIZE, the last fixed read-only row before the location row.
   */
  private boolean _jspx_meth_bean_write_11(PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();

    WriteTag _jspx_th_bean_write_11 = (WriteTag)this._jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_11.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_11.setParent(null);

    _jspx_th_bean_write_11.setName("Adic500LibraryTapeDrivePortBean");

    _jspx_th_bean_write_11.setProperty("FRAME_SIZE");
    _jspx_th_bean_write_11.doStartTag();
    if (_jspx_th_bean_write_11.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_11);
    return false;
  }

  /**
   * Label for the location row, the second field that can be edited.
   */
  private boolean _jspx_meth_fmt_message_15(PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_15 = (MessageTag)this._jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_15.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_15.setParent(null);

    _jspx_th_fmt_message_15.setKey("opstor.inventory.location");
    _jspx_th_fmt_message_15.doStartTag();
    if (_jspx_th_fmt_message_15.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_15);
    return false;
  }

  /**
   * Location row value, built the same way as the display-name row so that both fields switch
   * together.
   */
  private boolean _jspx_meth_c_choose_2(PageContext _jspx_page_context) throws Throwable {
    JspWriter out = _jspx_page_context.getOut();

    ChooseTag _jspx_th_c_choose_2 = (ChooseTag)this._jspx_tagPool_c_choose.get(ChooseTag.class);
    _jspx_th_c_choose_2.setPageContext(_jspx_page_context);
    _jspx_th_c_choose_2.setParent(null);
    int _jspx_eval_c_choose_2 = _jspx_th_c_choose_2.doStartTag();
    if (_jspx_eval_c_choose_2 != 0) {
      int evalDoAfterBody;
      do {
        out.write("\n\t\t\t\t\t");
        if (_jspx_meth_c_when_2(_jspx_th_c_choose_2, _jspx_page_context)) {
          return true;
        }
        out.write("\n\t\t\t\t\t");
        if (_jspx_meth_c_otherwise_2(_jspx_th_c_choose_2, _jspx_page_context)) {
          return true;
        }
        out.write("\n\t\t\t\t\t");
        evalDoAfterBody = _jspx_th_c_choose_2.doAfterBody();
      } while (evalDoAfterBody == 2);
    }
    if (_jspx_th_c_choose_2.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_2);
    return false;
  }

  /**
   * The double-quoted literal gives the same string comparison as the single-quoted one in the
   * name row, so both rows agree for any request.
   */
  private boolean _jspx_meth_c_when_2(JspTag _jspx_th_c_choose_2, PageContext _jspx_page_context) throws Throwable {
    JspWriter out = _jspx_page_context.getOut();

    WhenTag _jspx_th_c_when_2 = (WhenTag)this._jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_2.setPageContext(_jspx_page_context);
    _jspx_th_c_when_2.setParent((Tag)_jspx_th_c_choose_2);

    _jspx_th_c_when_2.setTest("${param.edit == \"true\" }");
    int _jspx_eval_c_when_2 = _jspx_th_c_when_2.doStartTag();
    if (_jspx_eval_c_when_2 != 0) {
      int evalDoAfterBody;
      do {
        out.write("\n\t\t\t\t\t\t<td valign=\"top\">");
        if (_jspx_meth_html_text_1(_jspx_th_c_when_2, _jspx_page_context)) {
          return true;
        }
        out.write("</td>\n\t\t\t\t\t");
        evalDoAfterBody = _jspx_th_c_when_2.doAfterBody();
      } while (evalDoAfterBody == 2);
    }
    if (_jspx_th_c_when_2.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_2);
    return false;
  }

  /**
   * Text input named DEVICE_LOCATION, prefilled from the bean property of the same name and posted
   * with the form.
   */
  private boolean _jspx_meth_html_text_1(JspTag _jspx_th_c_when_2, PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();

    TextTag _jspx_th_html_text_1 = (TextTag)this._jspx_tagPool_html_text_styleClass_property_name.get(TextTag.class);
    _jspx_th_html_text_1.setPageContext(_jspx_page_context);
    _jspx_th_html_text_1.setParent((Tag)_jspx_th_c_when_2);

    _jspx_th_html_text_1.setProperty("DEVICE_LOCATION");

    _jspx_th_html_text_1.setName("Adic500LibraryTapeDrivePortBean");

    _jspx_th_html_text_1.setStyleClass("text");
    _jspx_th_html_text_1.doStartTag();
    if (_jspx_th_html_text_1.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_html_text_styleClass_property_name.reuse(_jspx_th_html_text_1);
    return false;
  }

  /**
   * Read-only location branch, taken whenever edit is not exactly the string true.
   */
  private boolean _jspx_meth_c_otherwise_2(JspTag _jspx_th_c_choose_2, PageContext _jspx_page_context) throws Throwable {
    JspWriter out = _jspx_page_context.getOut();

    OtherwiseTag _jspx_th_c_otherwise_2 = (OtherwiseTag)this._jspx_tagPool_c_otherwise.get(OtherwiseTag.class);
    _jspx_th_c_otherwise_2.setPageContext(_jspx_page_context);
    _jspx_th_c_otherwise_2.setParent((Tag)_jspx_th_c_choose_2);
    int _jspx_eval_c_otherwise_2 = _jspx_th_c_otherwise_2.doStartTag();
    if (_jspx_eval_c_otherwise_2 != 0) {
      int evalDoAfterBody;
      do {
        out.write("\n\t\t\t\t\t\t<td valign=\"top\">");
        if (_jspx_meth_bean_write_12(_jspx_th_c_otherwise_2, _jspx_page_context)) {
          return true;
        }
        out.write("</td>\n\t\t\t\t\t");
        evalDoAfterBody = _jspx_th_c_otherwise_2.doAfterBody();
      } while (evalDoAfterBody == 2);
    }
    if (_jspx_th_c_otherwise_2.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_otherwise.reuse(_jspx_th_c_otherwise_2);
    return false;
  }

  /**
   * Prints DEVICE_LOCATION as text; a null value leaves the cell empty.
   */
  private boolean _jspx_meth_bean_write_12(JspTag _jspx_th_c_otherwise_2, PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();

    WriteTag _jspx_th_bean_write_12 = (WriteTag)this._jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_12.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_12.setParent((Tag)_jspx_th_c_otherwise_2);

    _jspx_th_bean_write_12.setName("Adic500LibraryTapeDrivePortBean");

    _jspx_th_bean_write_12.setProperty("DEVICE_LOCATION");
    _jspx_th_bean_write_12.doStartTag();
    if (_jspx_th_bean_write_12.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_12);
    return false;
  }

  /**
   * Shows the buttons only in edit mode. The test matches the two row tests, so the buttons appear
   * exactly when the inputs do.
   */
  private boolean _jspx_meth_c_if_1(PageContext _jspx_page_context) throws Throwable {
    JspWriter out = _jspx_page_context.getOut();

    IfTag _jspx_th_c_if_1 = (IfTag)this._jspx_tagPool_c_if_test.get(IfTag.class);
    _jspx_th_c_if_1.setPageContext(_jspx_page_context);
    _jspx_th_c_if_1.setParent(null);

    _jspx_th_c_if_1.setTest("${param.edit == 'true'}");
    int _jspx_eval_c_if_1 = _jspx_th_c_if_1.doStartTag();
    if (_jspx_eval_c_if_1 != 0) {
      int evalDoAfterBody;
      do {
        out.write("\n\t\t\t\t\t\t");
        if (_jspx_meth_fmt_bundle_0(_jspx_th_c_if_1, _jspx_page_context)) {
          return true;
        }
        out.write("\n\t\t\t\t\t\t");
        evalDoAfterBody = _jspx_th_c_if_1.doAfterBody();
      } while (evalDoAfterBody == 2);
    }
    if (_jspx_th_c_if_1.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_if_test.reuse(_jspx_th_c_if_1);
    return false;
  }

  /**
   * Makes the Common resource bundle the localization context for the nested messages, so the
   * button labels come from that bundle rather than from the page default.
   */
  private boolean _jspx_meth_fmt_bundle_0(JspTag _jspx_th_c_if_1, PageContext _jspx_page_context) throws Throwable {
    JspWriter out = _jspx_page_context.getOut();

    BundleTag _jspx_th_fmt_bundle_0 = (BundleTag)this._jspx_tagPool_fmt_bundle_basename.get(BundleTag.class);
    _jspx_th_fmt_bundle_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_bundle_0.setParent((Tag)_jspx_th_c_if_1);
    _jspx_th_fmt_bundle_0.setBasename("Common");
    int _jspx_eval_fmt_bundle_0 = _jspx_th_fmt_bundle_0.doStartTag();
    if (_jspx_eval_fmt_bundle_0 != 0) {
      // 1 is EVAL_BODY_INCLUDE, meaning the body writes straight through. Any other nonzero start
      // result asks for buffering, so a BodyContent is pushed and becomes out for the body writes
      // below, and also for the getOut calls inside the nested helpers.
      if (_jspx_eval_fmt_bundle_0 != 1) {
        out = _jspx_page_context.pushBody();
        _jspx_th_fmt_bundle_0.setBodyContent((BodyContent)out);
        _jspx_th_fmt_bundle_0.doInitBody();
      }
      int evalDoAfterBody;
      do {
        // The save button submits the form, whose action already carries update=true and the port
        // name.
        out.write("\n\t\t\t\t\t\t<input class=\"button\" type=\"submit\" name=\"save\" value=\"");
        if (_jspx_meth_fmt_message_16(_jspx_th_fmt_bundle_0, _jspx_page_context)) {
          return true;
        }
        // The cancel button does not submit. It passes the port info URL without edit to the
        // script function showurl, which returns the panel to read-only mode.
        out.write("\">\n\t\t\t\t\t\t<input class=\"button\" type=\"button\" name=\"Submit2\" value=\"");
        if (_jspx_meth_fmt_message_17(_jspx_th_fmt_bundle_0, _jspx_page_context)) {
          return true;
        }
        out.write("\" onClick=\"javascript:showurl('/adic500tapelibrarydriveport.do?method=portInfoPage&name=");
        if (_jspx_meth_c_out_2(_jspx_th_fmt_bundle_0, _jspx_page_context)) {
          return true;
        }
        out.write("');\">\n\t\t\t\t\t\t");
        evalDoAfterBody = _jspx_th_fmt_bundle_0.doAfterBody();
      } while (evalDoAfterBody == 2);
      // Restores the enclosing writer to match the pushBody above; without it, later page output
      // would keep going into the buffer.
      if (_jspx_eval_fmt_bundle_0 != 1) {
        _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_bundle_0.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_bundle_basename.reuse(_jspx_th_fmt_bundle_0);
    return false;
  }

  /**
   * Label for the save button, looked up in the Common bundle set by the enclosing tag.
   */
  private boolean _jspx_meth_fmt_message_16(JspTag _jspx_th_fmt_bundle_0, PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_16 = (MessageTag)this._jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_16.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_16.setParent((Tag)_jspx_th_fmt_bundle_0);

    _jspx_th_fmt_message_16.setKey("opstor.common.button.submit");
    _jspx_th_fmt_message_16.doStartTag();
    if (_jspx_th_fmt_message_16.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_16);
    return false;
  }

  /**
   * Label for the cancel button, also from the Common bundle.
   */
  private boolean _jspx_meth_fmt_message_17(JspTag _jspx_th_fmt_bundle_0, PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_17 = (MessageTag)this._jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_17.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_17.setParent((Tag)_jspx_th_fmt_bundle_0);

    _jspx_th_fmt_message_17.setKey("opstor.common.button.cancel");
    _jspx_th_fmt_message_17.doStartTag();
    if (_jspx_th_fmt_message_17.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_17);
    return false;
  }

  /**
   * Writes the name parameter percent-encoded as UTF-8 into the cancel button's URL, with no tag
   * handler; "Drive 1&A" becomes "Drive+1%26A". It returns false because no tag runs here that
   * could ask to skip the page.
   */
  private boolean _jspx_meth_c_out_2(JspTag _jspx_th_fmt_bundle_0, PageContext _jspx_page_context) throws Throwable {
    // getOut returns the bundle's pushed body buffer while one is active, so the encoded name
    // lands inside the button markup in the right order.
    JspWriter out = _jspx_page_context.getOut();

    String name = _jspx_page_context.getRequest().getParameter("name");
    // getParameter gives null when the parameter is absent, and URLEncoder.encode would throw on
    // null; in that case the URL simply ends with name=.
    if (name != null) {
      // UTF-8 is named explicitly so the encoded bytes do not depend on the platform default
      // charset.
      out.write(URLEncoder.encode(name, "UTF-8"));
    }
    return false;
  }
}
