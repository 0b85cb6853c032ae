/*
 * Renders the device-information panel for one tape library as an HTML fragment: a header row with
 * an edit icon, then a form whose rows pair a localized label with a property read from the bean
 * named IBM3584TapeLibraryDeviceInfoBean. _jspService writes the fixed markup in order and calls
 * one private helper for each dynamic piece; most helpers borrow a tag handler from one of the
 * pools built in _jspInit, run it, and give it back with reuse. A helper returns true only when
 * some handler ends with SKIP_PAGE, and every caller then returns at once, so rendering stops
 * where that happened. Two request parameters steer the output: edit equal to true swaps the
 * location text for an input field and adds Submit and Cancel buttons, and name is carried into
 * the form action and the link URLs. The pools live from _jspInit until _jspDestroy releases them.
 */
package org.apache.jsp.webclient.inventory.jsp.ibm.tapelibrary;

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

public final class ibm3584tapelibrary_005fdeviceinfo_jsp extends HttpJspBase
  implements JspSourceDependent
{
  /**
   * Static list handed to the container through getDependants as the JspSourceDependent contract
   * asks; nothing in this class assigns it.
   */
  private static Vector _jspx_dependants;
  /**
   * Pool of message handlers with only a key attribute, shared by all twelve message helpers; get
   * hands out a pooled or new handler and reuse gives it back for later calls.
   */
  private TagHandlerPool _jspx_tagPool_fmt_message_key;
  /**
   * Shared by both conditional blocks, the userAuth test in the header and the edit test around
   * the button row.
   */
  private TagHandlerPool _jspx_tagPool_c_if_test;
  /**
   * Shared by the three choose blocks: the header edit icon, the location cell and the submit
   * button.
   */
  private TagHandlerPool _jspx_tagPool_c_choose;
  /**
   * Shared by the three when branches, whose test expressions differ and are set on each use.
   */
  private TagHandlerPool _jspx_tagPool_c_when_test;
  /**
   * Shared by the three otherwise branches, which take no attributes.
   */
  private TagHandlerPool _jspx_tagPool_c_otherwise;
  /**
   * Used only by the two value-output helpers that go through a handler; the Cancel URL helper
   * writes its text directly and takes nothing from here.
   */
  private TagHandlerPool _jspx_tagPool_c_out_value;
  /**
   * Used by the six read-only bean property cells, each setting its own bean name and property on
   * the borrowed handler.
   */
  private TagHandlerPool _jspx_tagPool_bean_write_property_name;
  /**
   * Used only for the editable location field shown in edit mode.
   */
  private TagHandlerPool _jspx_tagPool_html_text_styleClass_property_name;
  /**
   * Used only by the bundle block that wraps the Submit and Cancel buttons.
   */
  private TagHandlerPool _jspx_tagPool_fmt_bundle_basename;

  /**
   * Returns the static dependants list as it stands; no copy is made.
   */
  public List getDependants()
  {
    return _jspx_dependants; } 
  /**
   * Builds every pool from the servlet config; HttpJspBase calls this from init, so it runs before
   * any request, and each helper dereferences these fields with no null check.
   */
  public void _jspInit() { this._jspx_tagPool_fmt_message_key = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_c_if_test = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_c_choose = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_c_when_test = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_c_otherwise = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_c_out_value = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_bean_write_property_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_html_text_styleClass_property_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_fmt_bundle_basename = TagHandlerPool.getTagHandlerPool(getServletConfig()); }

  /**
   * Releases the handlers held by each pool when the servlet is taken down; no helper may run
   * after this.
   */
  public void _jspDestroy()
  {
    this._jspx_tagPool_fmt_message_key.release();
    this._jspx_tagPool_c_if_test.release();
    this._jspx_tagPool_c_choose.release();
    this._jspx_tagPool_c_when_test.release();
    this._jspx_tagPool_c_otherwise.release();
    this._jspx_tagPool_c_out_value.release();
    this._jspx_tagPool_bean_write_property_name.release();
    this._jspx_tagPool_html_text_styleClass_property_name.release();
    this._jspx_tagPool_fmt_bundle_basename.release();
  }

  /**
   * Sets up the page context, streams the panel markup top to bottom and interleaves the helper
   * calls; any helper returning true ends the method early, and the finally block still releases
   * the page context.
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
      // The default factory supplies the page context and must later take it back through
      // releasePageContext.
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      // Arguments: no error page URL, a session is required, an 8192-character buffer, and
      // autoflush on, so output beyond the buffer is flushed rather than failing.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);

      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      // Keeps the top-level writer so the catch block can clear it even if nested body buffers
      // were pushed and never popped.
      _jspx_out = out;

      // Fixed head of the fragment: client scripts for the swipe toggle and URL navigation, then
      // the header row with the library icon and the title cell.
      out.write("<!--$Id$-->\n\n\n\n\n\n<script language=\"javascript\" src=\"/webclient/common/js/swipe.js\" type=\"text/javascript\"></script>\n<script language=\"javascript\" src=\"/webclient/common/js/dynamicInput.js\" type=\"text/javascript\"></script>\n\n<script language=\"javascript\" src=\"/webclient/inventory/js/showurl.js\" type='text/javascript'></script>\n<table border=\"0\" cellspacing=\"0\" width=\"100%\">\n        <tr class=\"tableheader1\">\n          <td width=\"3%\"><img src=\"/webclient/common/images/TapeLibrary_icon.png\"></td>\n          <td width=\"94%\">");
      // Pattern for every call below: true means a handler returned SKIP_PAGE, so no further
      // markup is written and control goes straight to the finally block.
      if (_jspx_meth_fmt_message_0(_jspx_page_context))
        return;
      out.write("</td>\n\t  <td width=\"3%\" id=\"editswipe1\">\n\t\t");

      // Fills the third header cell with the edit icon, or leaves it empty when userAuth is not
      // true.
      if (_jspx_meth_c_if_0(_jspx_page_context))
        return;
      // Opens the form that posts to the editDeviceInfo action; the device name is appended to its
      // query string by the next helper.
      out.write("\n\t\t</td>\n\t</tr>\n        <tr>\n\t<td colspan=\"4\">\n\t  \t<form action=\"/ibm3584tapelibrary.do?method=editDeviceInfo&name=");

      // Writes the URL-encoded name parameter into the form action so the edit is applied to the
      // same device.
      if (_jspx_meth_c_out_1(_jspx_page_context))
        return;
      out.write("\" method=\"POST\">\n\t\t<table border=\"0\" class=\"table\" width=\"100%\" cellpadding=\"3\" cellspacing=\"0\">\n              <tr class=\"even\">\n                <td width=\"36%\">");

      // First data row: name label, a colon cell, then the NAME property; rows alternate the even
      // and odd CSS classes.
      if (_jspx_meth_fmt_message_3(_jspx_page_context))
        return;
      out.write("</td>\n                <td width=\"4%\">:</td>\n                <td width=\"60%\">");

      if (_jspx_meth_bean_write_0(_jspx_page_context))
        return;
      out.write("</td>\n              </tr>\n\t      <tr class=\"odd\">\n                <td>");

      // Second row: drive-count label and the NO_OF_DRIVES property.
      if (_jspx_meth_fmt_message_4(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n                <td>");

      if (_jspx_meth_bean_write_1(_jspx_page_context))
        return;
      out.write("</td>\n              </tr>\n              <tr class=\"even\">\n                <td>");

      // Third row: location label; its value cell depends on edit mode.
      if (_jspx_meth_fmt_message_5(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n\t\t<td>\n \t\t   ");

      // Writes an input field for the location in edit mode, else the stored location text.
      if (_jspx_meth_c_choose_1(_jspx_page_context))
        return;
      out.write("\n\t\t   </td>\n\t\t</tr>\n    \t      <tr class=\"odd\">\n                <td>");

      // Fourth row: cell-count label with the NO_OF_CELLS property.
      if (_jspx_meth_fmt_message_6(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n                <td>");

      if (_jspx_meth_bean_write_3(_jspx_page_context))
        return;
      out.write("</td>\n          </tr>\n\t\t  <tr class=\"even\">\n                <td>");

      // Fifth row: cartridge-count label with the NO_OF_CATRIDGES property.
      if (_jspx_meth_fmt_message_7(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n                <td>");

      if (_jspx_meth_bean_write_4(_jspx_page_context))
        return;
      out.write("</td>\n          </tr>\n\t\t  <tr class=\"odd\">\n                <td>");

      // Sixth row: state label with the LIBRARY_STATE property.
      if (_jspx_meth_fmt_message_8(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n                <td>");

      if (_jspx_meth_bean_write_5(_jspx_page_context))
        return;
      out.write("</td>\n          </tr>\n\t");

      // Adds the Submit and Cancel row only in edit mode, the same condition that turned the
      // location into an input.
      if (_jspx_meth_c_if_1(_jspx_page_context))
        return;
      // Closes the form and both tables; reached only if no helper stopped the page.
      out.write("\n\t\t</table>\n\t    </form>\n\t</td>\n        </tr>\n      </table>\n");
    }
    catch (Throwable t)
    {
      // SkipPageException means a tag deliberately ended the page, so it is swallowed; any other
      // throwable, including an unsupported response charset from URL encoding, goes to the error
      // handling.
      if (!(t instanceof SkipPageException)) {
        out = _jspx_out;
        // Discards buffered but unflushed markup so a half-built panel is not sent ahead of the
        // error output; with a zero buffer there is nothing to clear.
        if ((out != null) && (out.getBufferSize() != 0))
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on normal exit, early return and error alike, returning the page context to the
      // factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context); 
    }
  }

  /**
   * Writes the localized panel title; the start result is unused because the message has no body,
   * and the text is produced when the tag ends.
   */
  private boolean _jspx_meth_fmt_message_0(PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_0 = (MessageTag)this._jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_0.setParent(null);

    _jspx_th_fmt_message_0.setKey("opstor.inventory.rhs.deviceinfo");
    int _jspx_eval_fmt_message_0 = _jspx_th_fmt_message_0.doStartTag();
    // 5 is Tag.SKIP_PAGE; in that case the handler is not given back to the pool and true tells
    // _jspService to stop.
    if (_jspx_th_fmt_message_0.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_0);
    return false;
  }

  /**
   * Shows the edit control only for authorized users; the start tag evaluates the test and 0
   * (SKIP_BODY) skips the body entirely.
   */
  private boolean _jspx_meth_c_if_0(PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    IfTag _jspx_th_c_if_0 = (IfTag)this._jspx_tagPool_c_if_test.get(IfTag.class);
    _jspx_th_c_if_0.setPageContext(_jspx_page_context);
    _jspx_th_c_if_0.setParent(null);

    // EL looks userAuth up through page, request, session and application scope in turn; if it is
    // absent the comparison is false and the cell stays empty.
    _jspx_th_c_if_0.setTest("${userAuth == true}");
    int _jspx_eval_c_if_0 = _jspx_th_c_if_0.doStartTag();
    if (_jspx_eval_c_if_0 != 0) {
      // The body is written once, and again only while doAfterBody returns 2 (EVAL_BODY_AGAIN).
      do {
        out.write("\n\t\t");
        // The if handler is passed as parent so the nested choose is linked into the tag tree.
        if (_jspx_meth_c_choose_0(_jspx_th_c_if_0, _jspx_page_context))
          return true;
        out.write("\n\t\t");
        int evalDoAfterBody = _jspx_th_c_if_0.doAfterBody();
        if (evalDoAfterBody != 2)
          break;
      }
      while (true);
    }
    if (_jspx_th_c_if_0.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_if_test.reuse(_jspx_th_c_if_0);
    return false;
  }

  /**
   * Picks between the demo-mode icon and the real edit link; the when and otherwise handlers get
   * this choose as parent, which is how only the first matching branch renders.
   */
  private boolean _jspx_meth_c_choose_0(JspTag _jspx_th_c_if_0, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    ChooseTag _jspx_th_c_choose_0 = (ChooseTag)this._jspx_tagPool_c_choose.get(ChooseTag.class);
    _jspx_th_c_choose_0.setPageContext(_jspx_page_context);
    _jspx_th_c_choose_0.setParent((Tag)_jspx_th_c_if_0);
    int _jspx_eval_c_choose_0 = _jspx_th_c_choose_0.doStartTag();
    if (_jspx_eval_c_choose_0 != 0) {
      do {
        out.write("\n\t\t");
        if (_jspx_meth_c_when_0(_jspx_th_c_choose_0, _jspx_page_context))
          return true;
        // Character codes for a newline followed by two tabs, matching the layout whitespace
        // around the branches.
        out.write(10);
        out.write(9);
        out.write(9);
        if (_jspx_meth_c_otherwise_0(_jspx_th_c_choose_0, _jspx_page_context))
          return true;
        out.write(10);
        out.write(9);
        out.write(9);
        int evalDoAfterBody = _jspx_th_c_choose_0.doAfterBody();
        if (evalDoAfterBody != 2)
          break;
      }
      while (true);
    }
    if (_jspx_th_c_choose_0.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_0);
    return false;
  }

  /**
   * Demo branch: initParam reads a context init parameter, and EL coerces a value such as the
   * string true to a boolean, so only that setting shows the demo icon.
   */
  private boolean _jspx_meth_c_when_0(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    WhenTag _jspx_th_c_when_0 = (WhenTag)this._jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_0.setPageContext(_jspx_page_context);
    _jspx_th_c_when_0.setParent((Tag)_jspx_th_c_choose_0);

    _jspx_th_c_when_0.setTest("${initParam.demo != null && initParam.demo == true}");
    int _jspx_eval_c_when_0 = _jspx_th_c_when_0.doStartTag();
    if (_jspx_eval_c_when_0 != 0) {
      do {
        // In demo mode the icon calls alertForDemo instead of linking to the edit view.
        out.write("\n\t\t<a href='javascript:;' onclick='alertForDemo()' class=\"whitelink\" onclick=\"toggleSwipe('1')\"><img title=\"");

        // Tooltip text is written inside the title attribute of the icon image.
        if (_jspx_meth_fmt_message_1(_jspx_th_c_when_0, _jspx_page_context))
          return true;
        out.write("\" src=\"/webclient/inventory/images/edit.gif\" width=\"14\" height=\"15\" border=\"0\"/></a>\n\t\t");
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
   * Localized tooltip for the demo-mode edit icon, nested under the when branch.
   */
  private boolean _jspx_meth_fmt_message_1(JspTag _jspx_th_c_when_0, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_1 = (MessageTag)this._jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_1.setParent((Tag)_jspx_th_c_when_0);

    _jspx_th_fmt_message_1.setKey("opstor.inventory.edit");
    int _jspx_eval_fmt_message_1 = _jspx_th_fmt_message_1.doStartTag();
    if (_jspx_th_fmt_message_1.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_1);
    return false;
  }

  /**
   * Normal branch: a link that reloads the device-info page for the same name with edit=true,
   * which turns on the edit-mode parts of this panel.
   */
  private boolean _jspx_meth_c_otherwise_0(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    OtherwiseTag _jspx_th_c_otherwise_0 = (OtherwiseTag)this._jspx_tagPool_c_otherwise.get(OtherwiseTag.class);
    _jspx_th_c_otherwise_0.setPageContext(_jspx_page_context);
    _jspx_th_c_otherwise_0.setParent((Tag)_jspx_th_c_choose_0);
    int _jspx_eval_c_otherwise_0 = _jspx_th_c_otherwise_0.doStartTag();
    if (_jspx_eval_c_otherwise_0 != 0) {
      do {
        out.write("\n\t\t<a href=\"/ibm3584tapelibrary.do?method=deviceInfoPage&name=");

        if (_jspx_meth_c_out_0(_jspx_th_c_otherwise_0, _jspx_page_context))
          return true;
        // The edit=true parameter appended here is what the later edit tests compare with true.
        out.write("&edit=true\" class=\"whitelink\" onclick=\"toggleSwipe('1')\"><img title=\"");

        if (_jspx_meth_fmt_message_2(_jspx_th_c_otherwise_0, _jspx_page_context))
          return true;
        out.write("\" src=\"/webclient/inventory/images/edit.gif\" width=\"14\" height=\"15\" border=\"0\"/></a>\n\t\t");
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
   * Writes the name request parameter into the edit link through an output handler; the expression
   * is evaluated when the tag starts.
   */
  private boolean _jspx_meth_c_out_0(JspTag _jspx_th_c_otherwise_0, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    OutTag _jspx_th_c_out_0 = (OutTag)this._jspx_tagPool_c_out_value.get(OutTag.class);
    _jspx_th_c_out_0.setPageContext(_jspx_page_context);
    _jspx_th_c_out_0.setParent((Tag)_jspx_th_c_otherwise_0);

    _jspx_th_c_out_0.setValue("${param.name}");
    _jspx_th_c_out_0.doStartTag();
    if (_jspx_th_c_out_0.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_0);
    return false;
  }

  /**
   * Localized tooltip for the normal edit icon, same key as the demo branch.
   */
  private boolean _jspx_meth_fmt_message_2(JspTag _jspx_th_c_otherwise_0, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_2 = (MessageTag)this._jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_2.setParent((Tag)_jspx_th_c_otherwise_0);

    _jspx_th_fmt_message_2.setKey("opstor.inventory.edit");
    int _jspx_eval_fmt_message_2 = _jspx_th_fmt_message_2.doStartTag();
    if (_jspx_th_fmt_message_2.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_2);
    return false;
  }

  /**
   * Supplies the device name for the form action; the value set on the handler is either the
   * already encoded name or, when no name parameter exists, the expression that reads it.
   */
  private boolean _jspx_meth_c_out_1(PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    OutTag _jspx_th_c_out_1 = (OutTag)this._jspx_tagPool_c_out_value.get(OutTag.class);
    _jspx_th_c_out_1.setPageContext(_jspx_page_context);
    _jspx_th_c_out_1.setParent(null);

    // The name goes into the form action URL, so it is form-encoded with the response charset.
    String name = _jspx_page_context.getRequest().getParameter("name");
    // URLEncoder turns lib 1 into lib+1 and a&b into a%26b, so the name stays one query value; its
    // output holds only letters, digits, . - * _ + and %, which XML escaping leaves unchanged and
    // which hold no expression syntax.
    _jspx_th_c_out_1.setValue(name == null ? "${param.name}"
        : URLEncoder.encode(name, _jspx_page_context.getResponse().getCharacterEncoding()));
    _jspx_th_c_out_1.doStartTag();
    if (_jspx_th_c_out_1.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_1);
    return false;
  }

  /**
   * Label for the device name row.
   */
  private boolean _jspx_meth_fmt_message_3(PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_3 = (MessageTag)this._jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_3.setParent(null);

    _jspx_th_fmt_message_3.setKey("opstor.inventory.ibm3584.tapelibrary.name");
    int _jspx_eval_fmt_message_3 = _jspx_th_fmt_message_3.doStartTag();
    if (_jspx_th_fmt_message_3.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_3);
    return false;
  }

  /**
   * Reads the NAME property of the device-info bean; the bean name and property strings must match
   * the bean exactly, since they are passed through unchanged.
   */
  private boolean _jspx_meth_bean_write_0(PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    WriteTag _jspx_th_bean_write_0 = (WriteTag)this._jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_0.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_0.setParent(null);

    _jspx_th_bean_write_0.setName("IBM3584TapeLibraryDeviceInfoBean");

    _jspx_th_bean_write_0.setProperty("NAME");
    _jspx_th_bean_write_0.doStartTag();
    if (_jspx_th_bean_write_0.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_0);
    return false;
  }

  /**
   * Label for the drive-count row.
   */
  private boolean _jspx_meth_fmt_message_4(PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_4 = (MessageTag)this._jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_4.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_4.setParent(null);

    _jspx_th_fmt_message_4.setKey("opstor.inventory.ibm3584.tapelibrary.noofdrives");
    int _jspx_eval_fmt_message_4 = _jspx_th_fmt_message_4.doStartTag();
    if (_jspx_th_fmt_message_4.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_4);
    return false;
  }

  /**
   * Reads the NO_OF_DRIVES property of the same bean for the drive-count cell.
   */
  private boolean _jspx_meth_bean_write_1(PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    WriteTag _jspx_th_bean_write_1 = (WriteTag)this._jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_1.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_1.setParent(null);

    _jspx_th_bean_write_1.setName("IBM3584TapeLibraryDeviceInfoBean");

    _jspx_th_bean_write_1.setProperty("NO_OF_DRIVES");
    _jspx_th_bean_write_1.doStartTag();
    if (_jspx_th_bean_write_1.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_1);
    return false;
  }

  /**
   * Label for the location row.
   */
  private boolean _jspx_meth_fmt_message_5(PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_5 = (MessageTag)this._jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_5.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_5.setParent(null);

    _jspx_th_fmt_message_5.setKey("opstor.inventory.ibm3584.tapelibrary.location");
    int _jspx_eval_fmt_message_5 = _jspx_th_fmt_message_5.doStartTag();
    if (_jspx_th_fmt_message_5.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_5);
    return false;
  }

  /**
   * Location cell: an editable field when edit is true, otherwise plain text; this choose has no
   * parent because it sits directly in the page.
   */
  private boolean _jspx_meth_c_choose_1(PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    ChooseTag _jspx_th_c_choose_1 = (ChooseTag)this._jspx_tagPool_c_choose.get(ChooseTag.class);
    _jspx_th_c_choose_1.setPageContext(_jspx_page_context);
    _jspx_th_c_choose_1.setParent(null);
    int _jspx_eval_c_choose_1 = _jspx_th_c_choose_1.doStartTag();
    if (_jspx_eval_c_choose_1 != 0) {
      do {
        // No whitespace is written before the when branch, so the input or text follows the cell's
        // opening markup directly.
        if (_jspx_meth_c_when_1(_jspx_th_c_choose_1, _jspx_page_context))
          return true;
        out.write("\n\t\t    ");
        if (_jspx_meth_c_otherwise_1(_jspx_th_c_choose_1, _jspx_page_context))
          return true;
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

  /**
   * Edit-mode branch; an edit parameter that is missing or anything EL does not coerce to true
   * falls through to the otherwise branch.
   */
  private boolean _jspx_meth_c_when_1(JspTag _jspx_th_c_choose_1, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    WhenTag _jspx_th_c_when_1 = (WhenTag)this._jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_1.setPageContext(_jspx_page_context);
    _jspx_th_c_when_1.setParent((Tag)_jspx_th_c_choose_1);

    _jspx_th_c_when_1.setTest("${param.edit == true}");
    int _jspx_eval_c_when_1 = _jspx_th_c_when_1.doStartTag();
    if (_jspx_eval_c_when_1 != 0) {
      do {
        out.write("\n\t\t   \t");
        if (_jspx_meth_html_text_0(_jspx_th_c_when_1, _jspx_page_context))
          return true;
        out.write("\n                   ");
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
   * Renders a text input whose name is DEVICE_LOCATION and whose initial value comes from that
   * bean property, so the form submits the edited location under that name.
   */
  private boolean _jspx_meth_html_text_0(JspTag _jspx_th_c_when_1, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_html_text_0 = (TextTag)this._jspx_tagPool_html_text_styleClass_property_name.get(TextTag.class);
    _jspx_th_html_text_0.setPageContext(_jspx_page_context);
    _jspx_th_html_text_0.setParent((Tag)_jspx_th_c_when_1);

    _jspx_th_html_text_0.setProperty("DEVICE_LOCATION");

    _jspx_th_html_text_0.setName("IBM3584TapeLibraryDeviceInfoBean");

    _jspx_th_html_text_0.setStyleClass("text");
    _jspx_th_html_text_0.doStartTag();
    if (_jspx_th_html_text_0.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_html_text_styleClass_property_name.reuse(_jspx_th_html_text_0);
    return false;
  }

  /**
   * Read-only branch for the location cell when not editing.
   */
  private boolean _jspx_meth_c_otherwise_1(JspTag _jspx_th_c_choose_1, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    OtherwiseTag _jspx_th_c_otherwise_1 = (OtherwiseTag)this._jspx_tagPool_c_otherwise.get(OtherwiseTag.class);
    _jspx_th_c_otherwise_1.setPageContext(_jspx_page_context);
    _jspx_th_c_otherwise_1.setParent((Tag)_jspx_th_c_choose_1);
    int _jspx_eval_c_otherwise_1 = _jspx_th_c_otherwise_1.doStartTag();
    if (_jspx_eval_c_otherwise_1 != 0) {
      do {
        out.write("\n\t\t   \t");
        if (_jspx_meth_bean_write_2(_jspx_th_c_otherwise_1, _jspx_page_context))
          return true;
        out.write("\n\t\t   ");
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
   * Reads the DEVICE_LOCATION property for display; the same property feeds the input in edit
   * mode.
   */
  private boolean _jspx_meth_bean_write_2(JspTag _jspx_th_c_otherwise_1, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    WriteTag _jspx_th_bean_write_2 = (WriteTag)this._jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_2.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_2.setParent((Tag)_jspx_th_c_otherwise_1);

    _jspx_th_bean_write_2.setName("IBM3584TapeLibraryDeviceInfoBean");

    _jspx_th_bean_write_2.setProperty("DEVICE_LOCATION");
    _jspx_th_bean_write_2.doStartTag();
    if (_jspx_th_bean_write_2.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_2);
    return false;
  }

  /**
   * Label for the cell-count row.
   */
  private boolean _jspx_meth_fmt_message_6(PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_6 = (MessageTag)this._jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_6.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_6.setParent(null);

    _jspx_th_fmt_message_6.setKey("opstor.inventory.ibm3584.tapelibrary.cellcount");
    int _jspx_eval_fmt_message_6 = _jspx_th_fmt_message_6.doStartTag();
    if (_jspx_th_fmt_message_6.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_6);
    return false;
  }

  /**
   * Reads NO_OF_CELLS for the cell-count value.
   */
  private boolean _jspx_meth_bean_write_3(PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    WriteTag _jspx_th_bean_write_3 = (WriteTag)this._jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_3.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_3.setParent(null);

    _jspx_th_bean_write_3.setName("IBM3584TapeLibraryDeviceInfoBean");

    _jspx_th_bean_write_3.setProperty("NO_OF_CELLS");
    _jspx_th_bean_write_3.doStartTag();
    if (_jspx_th_bean_write_3.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_3);
    return false;
  }

  /**
   * Label for the cartridge-count row.
   */
  private boolean _jspx_meth_fmt_message_7(PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_7 = (MessageTag)this._jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_7.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_7.setParent(null);

    _jspx_th_fmt_message_7.setKey("opstor.inventory.ibm3584.tapelibrary.cartridgecount");
    int _jspx_eval_fmt_message_7 = _jspx_th_fmt_message_7.doStartTag();
    if (_jspx_th_fmt_message_7.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_7);
    return false;
  }

  /**
   * Reads the property spelled NO_OF_CATRIDGES; the string must match the bean's property name as
   * written.
   */
  private boolean _jspx_meth_bean_write_4(PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    WriteTag _jspx_th_bean_write_4 = (WriteTag)this._jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_4.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_4.setParent(null);

    _jspx_th_bean_write_4.setName("IBM3584TapeLibraryDeviceInfoBean");

    _jspx_th_bean_write_4.setProperty("NO_OF_CATRIDGES");
    _jspx_th_bean_write_4.doStartTag();
    if (_jspx_th_bean_write_4.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_4);
    return false;
  }

  /**
   * Label for the library state row.
   */
  private boolean _jspx_meth_fmt_message_8(PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_8 = (MessageTag)this._jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_8.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_8.setParent(null);

    _jspx_th_fmt_message_8.setKey("opstor.inventory.ibm3584.tapelibrary.state");
    int _jspx_eval_fmt_message_8 = _jspx_th_fmt_message_8.doStartTag();
    if (_jspx_th_fmt_message_8.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_8);
    return false;
  }

  /**
   * Reads LIBRARY_STATE for the final data row.
   */
  private boolean _jspx_meth_bean_write_5(PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    WriteTag _jspx_th_bean_write_5 = (WriteTag)this._jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_5.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_5.setParent(null);

    _jspx_th_bean_write_5.setName("IBM3584TapeLibraryDeviceInfoBean");

    _jspx_th_bean_write_5.setProperty("LIBRARY_STATE");
    _jspx_th_bean_write_5.doStartTag();
    if (_jspx_th_bean_write_5.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_5);
    return false;
  }

  /**
   * Adds the button row under the same edit test as the location field, so the input and its
   * Submit and Cancel buttons always appear together.
   */
  private boolean _jspx_meth_c_if_1(PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    IfTag _jspx_th_c_if_1 = (IfTag)this._jspx_tagPool_c_if_test.get(IfTag.class);
    _jspx_th_c_if_1.setPageContext(_jspx_page_context);
    _jspx_th_c_if_1.setParent(null);

    _jspx_th_c_if_1.setTest("${param.edit == true}");
    int _jspx_eval_c_if_1 = _jspx_th_c_if_1.doStartTag();
    if (_jspx_eval_c_if_1 != 0) {
      do {
        out.write("\n\t          \t<tr>\n\t      \t\t<td colspan=\"4\" height=\"20\" align=\"center\">\n\t\t\t\t");

        if (_jspx_meth_fmt_bundle_0(_jspx_th_c_if_1, _jspx_page_context))
          return true;
        out.write("\n\t\t\t\t</td>\n\t                </tr>\n                        ");
        int evalDoAfterBody = _jspx_th_c_if_1.doAfterBody();
        if (evalDoAfterBody != 2)
          break;
      }
      while (true);
    }
    if (_jspx_th_c_if_1.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_if_test.reuse(_jspx_th_c_if_1);
    return false;
  }

  /**
   * Wraps the buttons in the Common bundle so the nested message tags take their keys from that
   * bundle rather than the page default.
   */
  private boolean _jspx_meth_fmt_bundle_0(JspTag _jspx_th_c_if_1, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    BundleTag _jspx_th_fmt_bundle_0 = (BundleTag)this._jspx_tagPool_fmt_bundle_basename.get(BundleTag.class);
    _jspx_th_fmt_bundle_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_bundle_0.setParent((Tag)_jspx_th_c_if_1);

    _jspx_th_fmt_bundle_0.setBasename("Common");
    int _jspx_eval_fmt_bundle_0 = _jspx_th_fmt_bundle_0.doStartTag();
    // 0 skips the body, 1 writes it straight through, and any other result buffers it; pushBody
    // makes the page context hand out a BodyContent, so nested helpers calling getOut write into
    // that buffer.
    if (_jspx_eval_fmt_bundle_0 != 0) {
      if (_jspx_eval_fmt_bundle_0 != 1) {
        out = _jspx_page_context.pushBody();
        _jspx_th_fmt_bundle_0.setBodyContent((BodyContent)out);
        _jspx_th_fmt_bundle_0.doInitBody();
      }
      do
      {
        out.write("\n\t\t\t\t");
        // Writes the Submit button, whose type depends on demo mode.
        if (_jspx_meth_c_choose_2(_jspx_th_fmt_bundle_0, _jspx_page_context))
          return true;
        out.write("\n\t\t\t\t<input class=\"button\" type=\"button\" name=\"Submit2\" value=\"");

        // Cancel label comes from the Common bundle through the parent set below.
        if (_jspx_meth_fmt_message_11(_jspx_th_fmt_bundle_0, _jspx_page_context))
          return true;
        // Cancel goes back to the deviceInfoPage view for the same name without edit=true, which
        // shows the read-only panel again.
        out.write("\" onClick=\"javascript:showurl('/ibm3584tapelibrary.do?method=deviceInfoPage&name=");

        if (_jspx_meth_c_out_2(_jspx_th_fmt_bundle_0, _jspx_page_context))
          return true;
        out.write("');\">\n\t\t\t\t");
        int evalDoAfterBody = _jspx_th_fmt_bundle_0.doAfterBody();
        if (evalDoAfterBody != 2)
          break;
      }
      while (true);

      // popBody restores the enclosing writer, and must pair with the pushBody above or later
      // markup would land in the buffer.
      if (_jspx_eval_fmt_bundle_0 != 1) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_bundle_0.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_bundle_basename.reuse(_jspx_th_fmt_bundle_0);
    return false;
  }

  /**
   * Chooses the Submit button form: a demo stub or a real form submit.
   */
  private boolean _jspx_meth_c_choose_2(JspTag _jspx_th_fmt_bundle_0, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    ChooseTag _jspx_th_c_choose_2 = (ChooseTag)this._jspx_tagPool_c_choose.get(ChooseTag.class);
    _jspx_th_c_choose_2.setPageContext(_jspx_page_context);
    _jspx_th_c_choose_2.setParent((Tag)_jspx_th_fmt_bundle_0);
    int _jspx_eval_c_choose_2 = _jspx_th_c_choose_2.doStartTag();
    if (_jspx_eval_c_choose_2 != 0) {
      do {
        out.write("\n\t\t\t\t");
        if (_jspx_meth_c_when_2(_jspx_th_c_choose_2, _jspx_page_context))
          return true;
        out.write("\n\t\t\t\t");
        if (_jspx_meth_c_otherwise_2(_jspx_th_c_choose_2, _jspx_page_context))
          return true;
        out.write("\n\t\t\t\t");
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

  /**
   * Without a demo parameter EL compares null with true and gets false, giving the same result as
   * the explicit null check in the header branch.
   */
  private boolean _jspx_meth_c_when_2(JspTag _jspx_th_c_choose_2, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    WhenTag _jspx_th_c_when_2 = (WhenTag)this._jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_2.setPageContext(_jspx_page_context);
    _jspx_th_c_when_2.setParent((Tag)_jspx_th_c_choose_2);

    _jspx_th_c_when_2.setTest("${initParam.demo == true}");
    int _jspx_eval_c_when_2 = _jspx_th_c_when_2.doStartTag();
    if (_jspx_eval_c_when_2 != 0) {
      do {
        // A plain button, not a submit, so in demo mode the form is never posted and only
        // alertForDemo runs.
        out.write("\n\t\t\t\t<input class=\"button\" type=\"button\" name=\"save\" value=\"");

        if (_jspx_meth_fmt_message_9(_jspx_th_c_when_2, _jspx_page_context))
          return true;
        out.write("\" onClick=\"javascript:alertForDemo();\">\n\t\t\t\t");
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
   * Localized Submit label for the demo button.
   */
  private boolean _jspx_meth_fmt_message_9(JspTag _jspx_th_c_when_2, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_9 = (MessageTag)this._jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_9.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_9.setParent((Tag)_jspx_th_c_when_2);

    _jspx_th_fmt_message_9.setKey("opstor.common.button.submit");
    int _jspx_eval_fmt_message_9 = _jspx_th_fmt_message_9.doStartTag();
    if (_jspx_th_fmt_message_9.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_9);
    return false;
  }

  /**
   * Real mode: a submit input, so clicking posts the form, including DEVICE_LOCATION, to the
   * editDeviceInfo action.
   */
  private boolean _jspx_meth_c_otherwise_2(JspTag _jspx_th_c_choose_2, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    OtherwiseTag _jspx_th_c_otherwise_2 = (OtherwiseTag)this._jspx_tagPool_c_otherwise.get(OtherwiseTag.class);
    _jspx_th_c_otherwise_2.setPageContext(_jspx_page_context);
    _jspx_th_c_otherwise_2.setParent((Tag)_jspx_th_c_choose_2);
    int _jspx_eval_c_otherwise_2 = _jspx_th_c_otherwise_2.doStartTag();
    if (_jspx_eval_c_otherwise_2 != 0) {
      do {
        out.write("\n\t\t\t\t<input class=\"button\" type=\"submit\" name=\"save\" value=\"");

        if (_jspx_meth_fmt_message_10(_jspx_th_c_otherwise_2, _jspx_page_context))
          return true;
        out.write("\">\n\t\t\t\t");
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
   * Localized Submit label for the real submit button, same key as the demo one.
   */
  private boolean _jspx_meth_fmt_message_10(JspTag _jspx_th_c_otherwise_2, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_10 = (MessageTag)this._jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_10.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_10.setParent((Tag)_jspx_th_c_otherwise_2);

    _jspx_th_fmt_message_10.setKey("opstor.common.button.submit");
    int _jspx_eval_fmt_message_10 = _jspx_th_fmt_message_10.doStartTag();
    if (_jspx_th_fmt_message_10.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_10);
    return false;
  }

  /**
   * Localized Cancel label, read from the Common bundle because its parent is the bundle handler.
   */
  private boolean _jspx_meth_fmt_message_11(JspTag _jspx_th_fmt_bundle_0, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_11 = (MessageTag)this._jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_11.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_11.setParent((Tag)_jspx_th_fmt_bundle_0);

    _jspx_th_fmt_message_11.setKey("opstor.common.button.cancel");
    int _jspx_eval_fmt_message_11 = _jspx_th_fmt_message_11.doStartTag();
    if (_jspx_th_fmt_message_11.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_11);
    return false;
  }

  /**
   * Writes the encoded name into the Cancel button's script URL without any handler or pool;
   * inside the bundle body getOut returns the pushed buffer, so the text is kept in order with the
   * buttons.
   */
  private boolean _jspx_meth_c_out_2(JspTag _jspx_th_fmt_bundle_0, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    String name = _jspx_page_context.getRequest().getParameter("name");
    // A missing name writes nothing, so the URL ends at name=; the helper always returns false and
    // never stops the page.
    if (name != null) {
      // Example: lib 1 becomes lib+1; the encoded text holds no quote characters, so it cannot end
      // the quoted showurl argument early.
      out.write(URLEncoder.encode(name, _jspx_page_context.getResponse().getCharacterEncoding()));
    }
    return false;
  }
}
