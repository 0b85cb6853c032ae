/*
 * Renders the HTML panel for one RAID storage device: a header with an optional edit control, then
 * a form whose rows pair localized labels with properties of a bean named
 * NetappRaidDeviceInfoBean, found in a JSP scope. When the edit request parameter is true, the
 * location cell becomes a text input and a row of submit and cancel buttons is added. _jspService
 * writes the fixed markup in order and passes each dynamic spot to a private helper. Each helper
 * takes a tag handler from one of the instance's pools, runs it, and hands it back. Each helper
 * returns true when a tag asks to skip the rest of the page, and each caller then returns at once.
 * The pools are built in _jspInit and released in _jspDestroy, so requests can only be served
 * between those two calls.
 */
package org.apache.jsp.webclient.inventory.jsp.netapp.raid;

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
 * HttpJspBase calls _jspInit once at servlet init, _jspService for each request and _jspDestroy at
 * shutdown. The pool fields are the only instance state, and every request served by this servlet
 * shares them. For that reason each helper borrows a handler for the length of one tag instead of
 * keeping one in a field.
 */
public final class netappraid_005fdeviceinfo_jsp extends HttpJspBase
  implements JspSourceDependent {

  /**
   * Nothing in this class assigns it, so it stays null and getDependants reports no dependant
   * files.
   */
  private static Vector _jspx_dependants;

  /**
   * Pool for fmt:message handlers that set only key. Helpers 0 to 21 all draw from it: the
   * top-level labels and the ones nested under when, otherwise or bundle.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody;

  /**
   * Pool for c:out handlers that set only value. The three c:out helpers share it: two pass an EL
   * expression, and one passes a string built in Java.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue_005fnobody;

  /**
   * Pool for c:if handlers with a test. It serves the edit-control condition in the header and the
   * button-row condition at the bottom.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005fc_005fif_0026_005ftest;

  /**
   * Pool for c:choose handlers. One choose picks the header edit control, and the other picks what
   * the location cell shows.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005fc_005fchoose;

  /**
   * Pool for c:when handlers with a test. Each when handler must be given a choose handler as its
   * parent before doStartTag.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest;

  /**
   * Pool for c:otherwise handlers, used as the fallback branch of both choose tags.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005fc_005fotherwise;

  /**
   * Pool for Struts bean:write handlers that set name and property. All seventeen bean:write
   * helpers, one per value cell, draw from it.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname_005fnobody;

  /**
   * Pool for the single Struts html:text handler, used only for the editable location field.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005fhtml_005ftext_0026_005fstyleClass_005fproperty_005fname_005fnobody;

  /**
   * Pool for the fmt:bundle handler that wraps the submit and cancel button labels.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005ffmt_005fbundle_0026_005fbasename;

  public List getDependants()
  {
    return _jspx_dependants;
  }

  /**
   * Builds one pool per tag and attribute combination from the servlet config. This must run
   * before any _jspService call, because every helper dereferences one of these fields. Called
   * before init, any helper would fail with a NullPointerException.
   */
  public void _jspInit() {
    this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._005fjspx_005ftagPool_005fc_005fout_0026_005fvalue_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._005fjspx_005ftagPool_005fc_005fif_0026_005ftest = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._005fjspx_005ftagPool_005fc_005fchoose = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._005fjspx_005ftagPool_005fc_005fotherwise = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._005fjspx_005ftagPool_005fhtml_005ftext_0026_005fstyleClass_005fproperty_005fname_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._005fjspx_005ftagPool_005ffmt_005fbundle_0026_005fbasename = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases each of the nine pools, which in turn releases the handlers they still hold. It pairs
   * with _jspInit and has to come after the last request.
   */
  public void _jspDestroy() {
    this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.release();
    this._005fjspx_005ftagPool_005fc_005fout_0026_005fvalue_005fnobody.release();
    this._005fjspx_005ftagPool_005fc_005fif_0026_005ftest.release();
    this._005fjspx_005ftagPool_005fc_005fchoose.release();
    this._005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest.release();
    this._005fjspx_005ftagPool_005fc_005fotherwise.release();
    this._005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname_005fnobody.release();
    this._005fjspx_005ftagPool_005fhtml_005ftext_0026_005fstyleClass_005fproperty_005fname_005fnobody.release();
    this._005fjspx_005ftagPool_005ffmt_005fbundle_0026_005fbasename.release();
  }

  /**
   * Builds the page by alternating literal markup with helper calls in document order. A true
   * result from any helper ends the method early with no further output. Any throwable is routed
   * to the page context's error handling in the catch block.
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
      // Gets the container's default factory, which hands out the PageContext used below and takes
      // it back in the finally block.
      _jspxFactory = JspFactory.getDefaultFactory();
      // The content type is set before the page context and its writer exist, so it is in place
      // before any markup is buffered.
      response.setContentType("text/html");
      // The arguments mean no error page URL, a session is required, an 8192-character buffer, and
      // autoflush on. Up to 8192 characters of markup therefore stay buffered. The catch block can
      // still clear them if a failure happens before the first flush.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);

      // A second reference kept for the catch and finally blocks, which run even when a later
      // statement in this block is never reached.
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      // This is the writer that every helper later fetches again through getOut, so helper output
      // lands in the same buffer, in call order, between the literal writes.
      out = pageContext.getOut();
      // Saved for the catch block, which restores it into out before clearing the buffer.
      _jspx_out = out;

      // Opens the outer table and the header row. The second cell is filled next by the title
      // label, and the third cell, editswipe1, holds the edit control.
      out.write("<!-- $Id$ -->\n<!-- start of netapp raid device info page -->\n\n\n\n\n\n\n\n\n\n\n\n\n<script language=\"javascript\" src=\"/webclient/common/js/swipe.js\" type=\"text/javascript\"></script>\n<script language=\"javascript\" src=\"/webclient/common/js/dynamicInput.js\" type=\"text/javascript\"></script>\n<script language=\"javascript\" src=\"/webclient/inventory/js/showurl.js\" type='text/javascript'></script>\n<table border=\"0\" cellspacing=\"0\" width=\"100%\">\n\t<tr class=\"tableheader1\">\n\t\t<td width=\"3%\"><img src=\"/webclient/common/images/RAID_icon.png\"/></td>\n\t\t<td width=\"85%\">");

      // Panel title. Like every helper call below, a true result means a tag asked to skip the
      // page, so nothing after this point is written.
      if (this._jspx_meth_fmt_005fmessage_005f0(_jspx_page_context))
        return;
      out.write("</td>\n\t\t<td width=\"12%\" id=\"editswipe1\">\n\t\t\t");

      // Edit control cell. It is filled only when the scoped attribute userAuth compares equal to
      // true, so with a missing attribute the cell stays empty.
      if (this._jspx_meth_c_005fif_005f0(_jspx_page_context))
        return;
      // Starts the form that posts to the editDeviceInfo action. The next helper appends the
      // device name to the action URL, so the post names the same device the page was opened for.
      out.write("\n\t\t</td>\n\t</tr>\n        <tr>\n          <td colspan=\"4\">\n\t  \t<form action=\"/netappraid.do?method=editDeviceInfo&name=");

      if (this._jspx_meth_c_005fout_005f1(_jspx_page_context))
        return;
      // Opens the inner table. Each following row is a label cell, a colon cell and a value cell.
      out.write("\" method=\"POST\">\n\t\t<table border=\"0\" class=\"table\" width=\"100%\" cellspacing=\"0\" cellpadding=\"3\">\n              <tr>\n                <td width=\"36%\">");

      // Name row: the label comes from the message bundle and the value from the bean's NAME
      // property.
      if (this._jspx_meth_fmt_005fmessage_005f3(_jspx_page_context))
        return;
      out.write("</td>\n                <td width=\"4%\">:</td>\n                <td width=\"60%\">");

      if (this._jspx_meth_bean_005fwrite_005f0(_jspx_page_context))
        return;
      out.write("</td>\n              </tr>\n              <tr class=\"odd\">\n                <td>");

      // Device type row, whose value is read from the TYPE property.
      if (this._jspx_meth_fmt_005fmessage_005f4(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n                <td>");

      if (this._jspx_meth_bean_005fwrite_005f1(_jspx_page_context))
        return;
      out.write("</td>\n              </tr>\n             <tr>\n                <td>");

      // Location row. Its value cell is chosen by the choose helper: an input when the edit
      // parameter is true, plain text otherwise.
      if (this._jspx_meth_fmt_005fmessage_005f5(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n\t\t<td>\n \t\t   ");

      if (this._jspx_meth_c_005fchoose_005f1(_jspx_page_context))
        return;
      out.write("\n\t\t   </td>\n\t      </tr>\n\t      <tr class=\"odd\">\n                <td>");

      // From here through the global status row, each row pairs one label helper with one
      // bean:write helper that reads a single property of NetappRaidDeviceInfoBean. Adding a row
      // means adding both helpers, plus the markup between them, in the same order.
      if (this._jspx_meth_fmt_005fmessage_005f6(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n\t\t<td>");

      if (this._jspx_meth_bean_005fwrite_005f3(_jspx_page_context))
        return;
      out.write("</td>\n\t      </tr>\n              <tr class=\"even\">\n                <td>");

      if (this._jspx_meth_fmt_005fmessage_005f7(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n                <td>");

      if (this._jspx_meth_bean_005fwrite_005f4(_jspx_page_context))
        return;
      out.write("</td>\n              </tr>\n\t      <tr class=\"odd\">\n                <td>");

      if (this._jspx_meth_fmt_005fmessage_005f8(_jspx_page_context))
        return;
      out.write("</td>\n                <td width=\"5%\" valign=\"top\">:</td>\n                <td>");

      if (this._jspx_meth_bean_005fwrite_005f5(_jspx_page_context))
        return;
      out.write("</td>\n              </tr>\n\t\t<tr class=\"even\">\n                <td>");

      if (this._jspx_meth_fmt_005fmessage_005f9(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n                <td>");

      if (this._jspx_meth_bean_005fwrite_005f6(_jspx_page_context))
        return;
      out.write("</td>\n              </tr>\n\t\t<tr class=\"odd\">\n                <td>");

      if (this._jspx_meth_fmt_005fmessage_005f10(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n                <td>");

      if (this._jspx_meth_bean_005fwrite_005f7(_jspx_page_context))
        return;
      out.write("</td>\n              </tr>\n\t\t<tr class=\"even\">\n                <td>");

      if (this._jspx_meth_fmt_005fmessage_005f11(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n                <td>");

      if (this._jspx_meth_bean_005fwrite_005f8(_jspx_page_context))
        return;
      out.write("</td>\n              </tr>\n\t\t<tr class=\"odd\">\n                <td>");

      if (this._jspx_meth_fmt_005fmessage_005f12(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n                <td>");

      if (this._jspx_meth_bean_005fwrite_005f9(_jspx_page_context))
        return;
      out.write("</td>\n              </tr>\n\t\t<tr class=\"even\">\n                <td>");

      if (this._jspx_meth_fmt_005fmessage_005f13(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n                <td>");

      if (this._jspx_meth_bean_005fwrite_005f10(_jspx_page_context))
        return;
      out.write("</td>\n              </tr>\n\t\t<tr class=\"odd\">\n                <td>");

      if (this._jspx_meth_fmt_005fmessage_005f14(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n                <td>");

      if (this._jspx_meth_bean_005fwrite_005f11(_jspx_page_context))
        return;
      out.write("</td>\n              </tr>\n\t\t<tr class=\"even\">\n                <td>");

      if (this._jspx_meth_fmt_005fmessage_005f15(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n                <td>");

      if (this._jspx_meth_bean_005fwrite_005f12(_jspx_page_context))
        return;
      out.write("</td>\n              </tr>\n\t\t<tr class=\"odd\">\n                <td>");

      if (this._jspx_meth_fmt_005fmessage_005f16(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n                <td>");

      if (this._jspx_meth_bean_005fwrite_005f13(_jspx_page_context))
        return;
      out.write("</td>\n              </tr>\n\t\t<tr class=\"even\">\n                <td>");

      if (this._jspx_meth_fmt_005fmessage_005f17(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n                <td>");

      if (this._jspx_meth_bean_005fwrite_005f14(_jspx_page_context))
        return;
      out.write("</td>\n              </tr>\n\t\t<tr class=\"odd\">\n                <td>");

      if (this._jspx_meth_fmt_005fmessage_005f18(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n                <td>");

      if (this._jspx_meth_bean_005fwrite_005f15(_jspx_page_context))
        return;
      out.write("</td>\n              </tr>\n\t\t<tr class=\"even\">\n                <td>");

      if (this._jspx_meth_fmt_005fmessage_005f19(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n                <td>");

      if (this._jspx_meth_bean_005fwrite_005f16(_jspx_page_context))
        return;
      out.write("</td>\n              </tr>\n\t\t");

      // Button row. It is written only in edit mode, using the same test as the location cell, so
      // the Submit button appears exactly when the location input does.
      if (this._jspx_meth_c_005fif_005f1(_jspx_page_context))
        return;
      // Closes the inner table, the form and the outer table. If a helper returned true earlier,
      // these closing tags are never written.
      out.write("\n\t\t</table>\n\t    </form>\n\t</td>\n      </tr>\n      </table>\n<!-- end of netapp raid device info page -->\n");
    }
    catch (Throwable t)
    {
      // A SkipPageException is how a tag asks to stop the page quietly, so it is not passed on.
      // Any other throwable clears the unflushed buffer and goes to handlePageException.
      if (!(t instanceof SkipPageException)) {
        out = _jspx_out;
        // out is still null if the failure came before getOut. A zero buffer size means nothing is
        // held back, so there is nothing to clear.
        if ((out != null) && (out.getBufferSize() != 0))
          out.clearBuffer();
        // The page context is null only when getPageContext itself failed, in which case no
        // page-level error handling runs here.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including the early returns after a helper returns true, so the page
      // context obtained above is handed back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the panel title for key opstor.inventory.rhs.deviceinfo, with no parent tag. With no
   * fmt:bundle around it, the key resolves against the default localization context. A missing key
   * prints as ???opstor.inventory.rhs.deviceinfo???.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f0(PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f0 = (MessageTag)this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f0.setParent(null);
    _jspx_th_fmt_005fmessage_005f0.setKey("opstor.inventory.rhs.deviceinfo");
    _jspx_th_fmt_005fmessage_005f0.doStartTag();
    // 5 is Tag.SKIP_PAGE. On that path the handler is not handed back to the pool, and the caller
    // stops writing the page.
    if (_jspx_th_fmt_005fmessage_005f0.doEndTag() == 5)
      return true;
    // Hands the handler back so a later use of this key-only message pool, on this or another
    // request, can take it instead of creating a new one.
    this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.reuse(_jspx_th_fmt_005fmessage_005f0);
    return false;
  }

  /**
   * c:if around the header edit control. When the test holds, it runs the choose helper once;
   * otherwise it writes nothing, not even the whitespace around the choose.
   */
  private boolean _jspx_meth_c_005fif_005f0(PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();
    IfTag _jspx_th_c_005fif_005f0 = (IfTag)this._005fjspx_005ftagPool_005fc_005fif_0026_005ftest.get(IfTag.class);
    _jspx_th_c_005fif_005f0.setPageContext(_jspx_page_context);
    _jspx_th_c_005fif_005f0.setParent(null);
    // EL coerces both sides to Boolean. A Boolean true or the string "true" (any letter case)
    // passes, while null, false or "yes" fail.
    _jspx_th_c_005fif_005f0.setTest("${userAuth == true}");
    int _jspx_eval_c_005fif_005f0 = _jspx_th_c_005fif_005f0.doStartTag();
    // doStartTag returns 0, SKIP_BODY, when the test is false, so the loop and its nested choose
    // are skipped entirely.
    if (_jspx_eval_c_005fif_005f0 != 0) {
      do {
        out.write("\n\t\t\t");
        if (this._jspx_meth_c_005fchoose_005f0(_jspx_th_c_005fif_005f0, _jspx_page_context))
          return true;
        out.write("\n\t\t\t");
        // 2 is EVAL_BODY_AGAIN. The JSTL conditional tags keep the default doAfterBody, which
        // returns SKIP_BODY, so this body runs once.
        int evalDoAfterBody = _jspx_th_c_005fif_005f0.doAfterBody();
        if (evalDoAfterBody != 2)
          break;
      }while (true);
    }
    if (_jspx_th_c_005fif_005f0.doEndTag() == 5)
      return true;
    this._005fjspx_005ftagPool_005fc_005fif_0026_005ftest.reuse(_jspx_th_c_005fif_005f0);
    return false;
  }

  /**
   * Chooses between the demo and the normal edit control. Both branch helpers are called, but the
   * choose parent lets only the first branch that qualifies write its body: the when if its test
   * holds, otherwise the otherwise.
   */
  private boolean _jspx_meth_c_005fchoose_005f0(JspTag _jspx_th_c_005fif_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    ChooseTag _jspx_th_c_005fchoose_005f0 = (ChooseTag)this._005fjspx_005ftagPool_005fc_005fchoose.get(ChooseTag.class);
    _jspx_th_c_005fchoose_005f0.setPageContext(_jspx_page_context);
    // WhenTag and OtherwiseTag check that their parent is a ChooseTag. This handler is therefore
    // passed down as the parent, and the nesting must not change.
    _jspx_th_c_005fchoose_005f0.setParent((Tag)_jspx_th_c_005fif_005f0);
    int _jspx_eval_c_005fchoose_005f0 = _jspx_th_c_005fchoose_005f0.doStartTag();
    if (_jspx_eval_c_005fchoose_005f0 != 0) {
      do {
        out.write("\n\t\t\t");
        if (this._jspx_meth_c_005fwhen_005f0(_jspx_th_c_005fchoose_005f0, _jspx_page_context))
          return true;
        out.write("\n\t\t\t");
        if (this._jspx_meth_c_005fotherwise_005f0(_jspx_th_c_005fchoose_005f0, _jspx_page_context))
          return true;
        out.write("\n\t\t\t");
        int evalDoAfterBody = _jspx_th_c_005fchoose_005f0.doAfterBody();
        if (evalDoAfterBody != 2)
          break;
      }while (true);
    }
    if (_jspx_th_c_005fchoose_005f0.doEndTag() == 5)
      return true;
    this._005fjspx_005ftagPool_005fc_005fchoose.reuse(_jspx_th_c_005fchoose_005f0);
    return false;
  }

  /**
   * Demo branch of the header control. In demo mode the link calls alertForDemo instead of loading
   * the edit page.
   */
  private boolean _jspx_meth_c_005fwhen_005f0(JspTag _jspx_th_c_005fchoose_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    WhenTag _jspx_th_c_005fwhen_005f0 = (WhenTag)this._005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest.get(WhenTag.class);
    _jspx_th_c_005fwhen_005f0.setPageContext(_jspx_page_context);
    _jspx_th_c_005fwhen_005f0.setParent((Tag)_jspx_th_c_005fchoose_005f0);
    // initParam reads context init parameters. demo set to "true" takes this branch; a missing
    // parameter or any other value falls through to the otherwise branch.
    _jspx_th_c_005fwhen_005f0.setTest("${initParam.demo != null && initParam.demo == true}");
    int _jspx_eval_c_005fwhen_005f0 = _jspx_th_c_005fwhen_005f0.doStartTag();
    if (_jspx_eval_c_005fwhen_005f0 != 0) {
      do {
        out.write("\n\t\t\t<a href='javascript:;' onclick='alertForDemo()' class=\"whitelink\" onclick=\"toggleSwipe('1')\">");
        if (this._jspx_meth_fmt_005fmessage_005f1(_jspx_th_c_005fwhen_005f0, _jspx_page_context))
          return true;
        out.write("</a>\n\t\t\t");
        int evalDoAfterBody = _jspx_th_c_005fwhen_005f0.doAfterBody();
        if (evalDoAfterBody != 2)
          break;
      }while (true);
    }
    if (_jspx_th_c_005fwhen_005f0.doEndTag() == 5)
      return true;
    this._005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest.reuse(_jspx_th_c_005fwhen_005f0);
    return false;
  }

  /**
   * Link text for the demo edit link, key opstor.inventory.edit, nested under the when handler.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f1(JspTag _jspx_th_c_005fwhen_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f1 = (MessageTag)this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f1.setParent((Tag)_jspx_th_c_005fwhen_005f0);
    _jspx_th_fmt_005fmessage_005f1.setKey("opstor.inventory.edit");
    _jspx_th_fmt_005fmessage_005f1.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f1.doEndTag() == 5)
      return true;
    this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.reuse(_jspx_th_fmt_005fmessage_005f1);
    return false;
  }

  /**
   * Normal branch: an image link back to this page's deviceInfoPage action with edit=true. On the
   * next load, that switches the location cell and the button row into edit mode.
   */
  private boolean _jspx_meth_c_005fotherwise_005f0(JspTag _jspx_th_c_005fchoose_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    OtherwiseTag _jspx_th_c_005fotherwise_005f0 = (OtherwiseTag)this._005fjspx_005ftagPool_005fc_005fotherwise.get(OtherwiseTag.class);
    _jspx_th_c_005fotherwise_005f0.setPageContext(_jspx_page_context);
    _jspx_th_c_005fotherwise_005f0.setParent((Tag)_jspx_th_c_005fchoose_005f0);
    int _jspx_eval_c_005fotherwise_005f0 = _jspx_th_c_005fotherwise_005f0.doStartTag();
    if (_jspx_eval_c_005fotherwise_005f0 != 0) {
      do {
        out.write("\n\t\t\t<a href=\"/netappraid.do?method=deviceInfoPage&name=");
        if (this._jspx_meth_c_005fout_005f0(_jspx_th_c_005fotherwise_005f0, _jspx_page_context))
          return true;
        out.write("&edit=true\" class=\"whitelink\" onclick=\"toggleSwipe('1')\"><img title=\"");
        // The same key, opstor.inventory.edit, supplies the image title here, while the demo
        // branch shows it as link text.
        if (this._jspx_meth_fmt_005fmessage_005f2(_jspx_th_c_005fotherwise_005f0, _jspx_page_context))
          return true;
        out.write("\" src=\"/webclient/inventory/images/edit.gif\" width=\"14\" height=\"15\" border=\"0\"/></a>\n\t\t\t");
        int evalDoAfterBody = _jspx_th_c_005fotherwise_005f0.doAfterBody();
        if (evalDoAfterBody != 2)
          break;
      }while (true);
    }
    if (_jspx_th_c_005fotherwise_005f0.doEndTag() == 5)
      return true;
    this._005fjspx_005ftagPool_005fc_005fotherwise.reuse(_jspx_th_c_005fotherwise_005f0);
    return false;
  }

  /**
   * Writes the name request parameter into the edit link. By default c:out escapes XML special
   * characters, so for example a & b is written as a &amp; b. A missing parameter writes an empty
   * string.
   */
  private boolean _jspx_meth_c_005fout_005f0(JspTag _jspx_th_c_005fotherwise_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    OutTag _jspx_th_c_005fout_005f0 = (OutTag)this._005fjspx_005ftagPool_005fc_005fout_0026_005fvalue_005fnobody.get(OutTag.class);
    _jspx_th_c_005fout_005f0.setPageContext(_jspx_page_context);
    _jspx_th_c_005fout_005f0.setParent((Tag)_jspx_th_c_005fotherwise_005f0);
    // Reads the first value of the name request parameter, the same expression the form action
    // helper uses, so the link and the form target the same device.
    _jspx_th_c_005fout_005f0.setValue("${param.name}");
    _jspx_th_c_005fout_005f0.doStartTag();
    if (_jspx_th_c_005fout_005f0.doEndTag() == 5)
      return true;
    this._005fjspx_005ftagPool_005fc_005fout_0026_005fvalue_005fnobody.reuse(_jspx_th_c_005fout_005f0);
    return false;
  }

  /**
   * Image title for the normal edit link. It borrows from the key-only message pool, like the demo
   * link text.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f2(JspTag _jspx_th_c_005fotherwise_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f2 = (MessageTag)this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f2.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f2.setParent((Tag)_jspx_th_c_005fotherwise_005f0);
    _jspx_th_fmt_005fmessage_005f2.setKey("opstor.inventory.edit");
    _jspx_th_fmt_005fmessage_005f2.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f2.doEndTag() == 5)
      return true;
    this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.reuse(_jspx_th_fmt_005fmessage_005f2);
    return false;
  }

  /**
   * Fills in the device name for the form action, with no parent tag. With c:out's default XML
   * escaping, a name of a&b is written as a&amp;b inside the attribute, and the browser reads it
   * back as a&b when building the URL.
   */
  private boolean _jspx_meth_c_005fout_005f1(PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    OutTag _jspx_th_c_005fout_005f1 = (OutTag)this._005fjspx_005ftagPool_005fc_005fout_0026_005fvalue_005fnobody.get(OutTag.class);
    _jspx_th_c_005fout_005f1.setPageContext(_jspx_page_context);
    _jspx_th_c_005fout_005f1.setParent(null);
    // EL form of the name parameter. The value goes through XML escaping only; no URL encoding is
    // applied to it.
    _jspx_th_c_005fout_005f1.setValue("${param.name}");
    _jspx_th_c_005fout_005f1.doStartTag();
    if (_jspx_th_c_005fout_005f1.doEndTag() == 5)
      return true;
    this._005fjspx_005ftagPool_005fc_005fout_0026_005fvalue_005fnobody.reuse(_jspx_th_c_005fout_005f1);
    return false;
  }

  /**
   * Label for the name row, key opstor.inventory.name.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f3(PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f3 = (MessageTag)this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f3.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f3.setParent(null);
    _jspx_th_fmt_005fmessage_005f3.setKey("opstor.inventory.name");
    _jspx_th_fmt_005fmessage_005f3.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f3.doEndTag() == 5)
      return true;
    this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.reuse(_jspx_th_fmt_005fmessage_005f3);
    return false;
  }

  /**
   * Name value. Struts bean:write looks NetappRaidDeviceInfoBean up by name across the scopes and
   * prints its NAME property. Output is HTML-filtered by default, so a < in the name shows as
   * &lt;. A null property value writes nothing.
   */
  private boolean _jspx_meth_bean_005fwrite_005f0(PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();
    WriteTag _jspx_th_bean_005fwrite_005f0 = (WriteTag)this._005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname_005fnobody.get(WriteTag.class);
    _jspx_th_bean_005fwrite_005f0.setPageContext(_jspx_page_context);
    _jspx_th_bean_005fwrite_005f0.setParent(null);
    _jspx_th_bean_005fwrite_005f0.setName("NetappRaidDeviceInfoBean");
    _jspx_th_bean_005fwrite_005f0.setProperty("NAME");
    _jspx_th_bean_005fwrite_005f0.doStartTag();
    if (_jspx_th_bean_005fwrite_005f0.doEndTag() == 5)
      return true;
    this._005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname_005fnobody.reuse(_jspx_th_bean_005fwrite_005f0);
    return false;
  }

  /**
   * Label for the device type row, key opstor.inventory.netapp.raid.devicetype.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f4(PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f4 = (MessageTag)this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f4.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f4.setParent(null);
    _jspx_th_fmt_005fmessage_005f4.setKey("opstor.inventory.netapp.raid.devicetype");
    _jspx_th_fmt_005fmessage_005f4.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f4.doEndTag() == 5)
      return true;
    this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.reuse(_jspx_th_fmt_005fmessage_005f4);
    return false;
  }

  /**
   * TYPE property of the same bean. Every bean:write helper names this one bean, so the whole
   * table reads from a single object that must be in scope when the page runs.
   */
  private boolean _jspx_meth_bean_005fwrite_005f1(PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();
    WriteTag _jspx_th_bean_005fwrite_005f1 = (WriteTag)this._005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname_005fnobody.get(WriteTag.class);
    _jspx_th_bean_005fwrite_005f1.setPageContext(_jspx_page_context);
    _jspx_th_bean_005fwrite_005f1.setParent(null);
    _jspx_th_bean_005fwrite_005f1.setName("NetappRaidDeviceInfoBean");
    _jspx_th_bean_005fwrite_005f1.setProperty("TYPE");
    _jspx_th_bean_005fwrite_005f1.doStartTag();
    if (_jspx_th_bean_005fwrite_005f1.doEndTag() == 5)
      return true;
    this._005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname_005fnobody.reuse(_jspx_th_bean_005fwrite_005f1);
    return false;
  }

  /**
   * Label for the location row, shared in wording with other inventory pages through key
   * opstor.inventory.location.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f5(PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f5 = (MessageTag)this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f5.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f5.setParent(null);
    _jspx_th_fmt_005fmessage_005f5.setKey("opstor.inventory.location");
    _jspx_th_fmt_005fmessage_005f5.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f5.doEndTag() == 5)
      return true;
    this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.reuse(_jspx_th_fmt_005fmessage_005f5);
    return false;
  }

  /**
   * Picks the location cell's content. Both branches read or write the same DEVICE_LOCATION
   * property, so the edit input starts out holding the value the read-only view shows.
   */
  private boolean _jspx_meth_c_005fchoose_005f1(PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    ChooseTag _jspx_th_c_005fchoose_005f1 = (ChooseTag)this._005fjspx_005ftagPool_005fc_005fchoose.get(ChooseTag.class);
    _jspx_th_c_005fchoose_005f1.setPageContext(_jspx_page_context);
    _jspx_th_c_005fchoose_005f1.setParent(null);
    int _jspx_eval_c_005fchoose_005f1 = _jspx_th_c_005fchoose_005f1.doStartTag();
    if (_jspx_eval_c_005fchoose_005f1 != 0) {
      do {
        if (this._jspx_meth_c_005fwhen_005f1(_jspx_th_c_005fchoose_005f1, _jspx_page_context))
          return true;
        out.write("\n\t\t   ");
        if (this._jspx_meth_c_005fotherwise_005f1(_jspx_th_c_005fchoose_005f1, _jspx_page_context))
          return true;
        out.write("\n\t\t   ");
        int evalDoAfterBody = _jspx_th_c_005fchoose_005f1.doAfterBody();
        if (evalDoAfterBody != 2)
          break;
      }while (true);
    }
    if (_jspx_th_c_005fchoose_005f1.doEndTag() == 5)
      return true;
    this._005fjspx_005ftagPool_005fc_005fchoose.reuse(_jspx_th_c_005fchoose_005f1);
    return false;
  }

  /**
   * Edit branch of the location cell. Its body is only the text input, wrapped in whitespace.
   */
  private boolean _jspx_meth_c_005fwhen_005f1(JspTag _jspx_th_c_005fchoose_005f1, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    WhenTag _jspx_th_c_005fwhen_005f1 = (WhenTag)this._005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest.get(WhenTag.class);
    _jspx_th_c_005fwhen_005f1.setPageContext(_jspx_page_context);
    _jspx_th_c_005fwhen_005f1.setParent((Tag)_jspx_th_c_005fchoose_005f1);
    // Same test as the button row. edit=true or edit=TRUE passes; edit=1, edit=yes or a missing
    // parameter fails.
    _jspx_th_c_005fwhen_005f1.setTest("${param.edit != null && param.edit == true}");
    int _jspx_eval_c_005fwhen_005f1 = _jspx_th_c_005fwhen_005f1.doStartTag();
    if (_jspx_eval_c_005fwhen_005f1 != 0) {
      do {
        out.write("\n\t\t   \t");
        if (this._jspx_meth_html_005ftext_005f0(_jspx_th_c_005fwhen_005f1, _jspx_page_context))
          return true;
        out.write("\n                   ");
        int evalDoAfterBody = _jspx_th_c_005fwhen_005f1.doAfterBody();
        if (evalDoAfterBody != 2)
          break;
      }while (true);
    }
    if (_jspx_th_c_005fwhen_005f1.doEndTag() == 5)
      return true;
    this._005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest.reuse(_jspx_th_c_005fwhen_005f1);
    return false;
  }

  /**
   * Renders a Struts text input named DEVICE_LOCATION, filled from the bean property and styled
   * with CSS class text. The enclosing form posts it to editDeviceInfo together with the name in
   * the action URL.
   */
  private boolean _jspx_meth_html_005ftext_005f0(JspTag _jspx_th_c_005fwhen_005f1, PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    TextTag _jspx_th_html_005ftext_005f0 = (TextTag)this._005fjspx_005ftagPool_005fhtml_005ftext_0026_005fstyleClass_005fproperty_005fname_005fnobody.get(TextTag.class);
    _jspx_th_html_005ftext_005f0.setPageContext(_jspx_page_context);
    _jspx_th_html_005ftext_005f0.setParent((Tag)_jspx_th_c_005fwhen_005f1);
    // The property names both the input field and the bean property it is filled from, so renaming
    // it changes the posted parameter name too.
    _jspx_th_html_005ftext_005f0.setProperty("DEVICE_LOCATION");
    _jspx_th_html_005ftext_005f0.setName("NetappRaidDeviceInfoBean");
    _jspx_th_html_005ftext_005f0.setStyleClass("text");
    _jspx_th_html_005ftext_005f0.doStartTag();
    if (_jspx_th_html_005ftext_005f0.doEndTag() == 5)
      return true;
    this._005fjspx_005ftagPool_005fhtml_005ftext_0026_005fstyleClass_005fproperty_005fname_005fnobody.reuse(_jspx_th_html_005ftext_005f0);
    return false;
  }

  /**
   * Read-only fallback for the location cell, used whenever the edit test fails.
   */
  private boolean _jspx_meth_c_005fotherwise_005f1(JspTag _jspx_th_c_005fchoose_005f1, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    OtherwiseTag _jspx_th_c_005fotherwise_005f1 = (OtherwiseTag)this._005fjspx_005ftagPool_005fc_005fotherwise.get(OtherwiseTag.class);
    _jspx_th_c_005fotherwise_005f1.setPageContext(_jspx_page_context);
    _jspx_th_c_005fotherwise_005f1.setParent((Tag)_jspx_th_c_005fchoose_005f1);
    int _jspx_eval_c_005fotherwise_005f1 = _jspx_th_c_005fotherwise_005f1.doStartTag();
    if (_jspx_eval_c_005fotherwise_005f1 != 0) {
      do {
        out.write("\n\t\t   \t");
        if (this._jspx_meth_bean_005fwrite_005f2(_jspx_th_c_005fotherwise_005f1, _jspx_page_context))
          return true;
        out.write("\n\t\t   ");
        int evalDoAfterBody = _jspx_th_c_005fotherwise_005f1.doAfterBody();
        if (evalDoAfterBody != 2)
          break;
      }while (true);
    }
    if (_jspx_th_c_005fotherwise_005f1.doEndTag() == 5)
      return true;
    this._005fjspx_005ftagPool_005fc_005fotherwise.reuse(_jspx_th_c_005fotherwise_005f1);
    return false;
  }

  /**
   * Prints DEVICE_LOCATION from the bean, the same value the edit input would be filled with.
   */
  private boolean _jspx_meth_bean_005fwrite_005f2(JspTag _jspx_th_c_005fotherwise_005f1, PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();
    WriteTag _jspx_th_bean_005fwrite_005f2 = (WriteTag)this._005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname_005fnobody.get(WriteTag.class);
    _jspx_th_bean_005fwrite_005f2.setPageContext(_jspx_page_context);
    _jspx_th_bean_005fwrite_005f2.setParent((Tag)_jspx_th_c_005fotherwise_005f1);
    _jspx_th_bean_005fwrite_005f2.setName("NetappRaidDeviceInfoBean");
    _jspx_th_bean_005fwrite_005f2.setProperty("DEVICE_LOCATION");
    _jspx_th_bean_005fwrite_005f2.doStartTag();
    if (_jspx_th_bean_005fwrite_005f2.doEndTag() == 5)
      return true;
    this._005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname_005fnobody.reuse(_jspx_th_bean_005fwrite_005f2);
    return false;
  }

  /**
   * Label for the system capacity row.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f6(PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f6 = (MessageTag)this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f6.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f6.setParent(null);
    _jspx_th_fmt_005fmessage_005f6.setKey("opstor.inventory.netapp.raid.systemcapacity");
    _jspx_th_fmt_005fmessage_005f6.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f6.doEndTag() == 5)
      return true;
    this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.reuse(_jspx_th_fmt_005fmessage_005f6);
    return false;
  }

  /**
   * SYSTEM_CAPACITY value. No format attribute is set, so the output follows bean:write's defaults
   * for the property's type.
   */
  private boolean _jspx_meth_bean_005fwrite_005f3(PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();
    WriteTag _jspx_th_bean_005fwrite_005f3 = (WriteTag)this._005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname_005fnobody.get(WriteTag.class);
    _jspx_th_bean_005fwrite_005f3.setPageContext(_jspx_page_context);
    _jspx_th_bean_005fwrite_005f3.setParent(null);
    _jspx_th_bean_005fwrite_005f3.setName("NetappRaidDeviceInfoBean");
    _jspx_th_bean_005fwrite_005f3.setProperty("SYSTEM_CAPACITY");
    _jspx_th_bean_005fwrite_005f3.doStartTag();
    if (_jspx_th_bean_005fwrite_005f3.doEndTag() == 5)
      return true;
    this._005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname_005fnobody.reuse(_jspx_th_bean_005fwrite_005f3);
    return false;
  }

  /**
   * Label for the number-of-drives row.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f7(PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f7 = (MessageTag)this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f7.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f7.setParent(null);
    _jspx_th_fmt_005fmessage_005f7.setKey("opstor.inventory.netapp.raid.numdrives");
    _jspx_th_fmt_005fmessage_005f7.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f7.doEndTag() == 5)
      return true;
    this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.reuse(_jspx_th_fmt_005fmessage_005f7);
    return false;
  }

  /**
   * NO_OF_DRIVES value, printed in the even-styled row.
   */
  private boolean _jspx_meth_bean_005fwrite_005f4(PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();
    WriteTag _jspx_th_bean_005fwrite_005f4 = (WriteTag)this._005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname_005fnobody.get(WriteTag.class);
    _jspx_th_bean_005fwrite_005f4.setPageContext(_jspx_page_context);
    _jspx_th_bean_005fwrite_005f4.setParent(null);
    _jspx_th_bean_005fwrite_005f4.setName("NetappRaidDeviceInfoBean");
    _jspx_th_bean_005fwrite_005f4.setProperty("NO_OF_DRIVES");
    _jspx_th_bean_005fwrite_005f4.doStartTag();
    if (_jspx_th_bean_005fwrite_005f4.doEndTag() == 5)
      return true;
    this._005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname_005fnobody.reuse(_jspx_th_bean_005fwrite_005f4);
    return false;
  }

  /**
   * Label for the storage OS version row, key opstor.inventory.netapp.raid.ontapver.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f8(PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f8 = (MessageTag)this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f8.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f8.setParent(null);
    _jspx_th_fmt_005fmessage_005f8.setKey("opstor.inventory.netapp.raid.ontapver");
    _jspx_th_fmt_005fmessage_005f8.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f8.doEndTag() == 5)
      return true;
    this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.reuse(_jspx_th_fmt_005fmessage_005f8);
    return false;
  }

  /**
   * ONTAP_VERSION value. Its colon cell above carries its own width and top alignment.
   */
  private boolean _jspx_meth_bean_005fwrite_005f5(PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();
    WriteTag _jspx_th_bean_005fwrite_005f5 = (WriteTag)this._005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname_005fnobody.get(WriteTag.class);
    _jspx_th_bean_005fwrite_005f5.setPageContext(_jspx_page_context);
    _jspx_th_bean_005fwrite_005f5.setParent(null);
    _jspx_th_bean_005fwrite_005f5.setName("NetappRaidDeviceInfoBean");
    _jspx_th_bean_005fwrite_005f5.setProperty("ONTAP_VERSION");
    _jspx_th_bean_005fwrite_005f5.doStartTag();
    if (_jspx_th_bean_005fwrite_005f5.doEndTag() == 5)
      return true;
    this._005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname_005fnobody.reuse(_jspx_th_bean_005fwrite_005f5);
    return false;
  }

  /**
   * Label for the uptime row.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f9(PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f9 = (MessageTag)this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f9.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f9.setParent(null);
    _jspx_th_fmt_005fmessage_005f9.setKey("opstor.inventory.netapp.raid.uptime");
    _jspx_th_fmt_005fmessage_005f9.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f9.doEndTag() == 5)
      return true;
    this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.reuse(_jspx_th_fmt_005fmessage_005f9);
    return false;
  }

  /**
   * UPTIME value, printed as the bean returns it with no conversion here.
   */
  private boolean _jspx_meth_bean_005fwrite_005f6(PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();
    WriteTag _jspx_th_bean_005fwrite_005f6 = (WriteTag)this._005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname_005fnobody.get(WriteTag.class);
    _jspx_th_bean_005fwrite_005f6.setPageContext(_jspx_page_context);
    _jspx_th_bean_005fwrite_005f6.setParent(null);
    _jspx_th_bean_005fwrite_005f6.setName("NetappRaidDeviceInfoBean");
    _jspx_th_bean_005fwrite_005f6.setProperty("UPTIME");
    _jspx_th_bean_005fwrite_005f6.doStartTag();
    if (_jspx_th_bean_005fwrite_005f6.doEndTag() == 5)
      return true;
    this._005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname_005fnobody.reuse(_jspx_th_bean_005fwrite_005f6);
    return false;
  }

  /**
   * Label for the CPU load row.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f10(PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f10 = (MessageTag)this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f10.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f10.setParent(null);
    _jspx_th_fmt_005fmessage_005f10.setKey("opstor.inventory.netapp.raid.cpuload");
    _jspx_th_fmt_005fmessage_005f10.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f10.doEndTag() == 5)
      return true;
    this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.reuse(_jspx_th_fmt_005fmessage_005f10);
    return false;
  }

  /**
   * CPU_LOAD value from the bean.
   */
  private boolean _jspx_meth_bean_005fwrite_005f7(PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();
    WriteTag _jspx_th_bean_005fwrite_005f7 = (WriteTag)this._005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname_005fnobody.get(WriteTag.class);
    _jspx_th_bean_005fwrite_005f7.setPageContext(_jspx_page_context);
    _jspx_th_bean_005fwrite_005f7.setParent(null);
    _jspx_th_bean_005fwrite_005f7.setName("NetappRaidDeviceInfoBean");
    _jspx_th_bean_005fwrite_005f7.setProperty("CPU_LOAD");
    _jspx_th_bean_005fwrite_005f7.doStartTag();
    if (_jspx_th_bean_005fwrite_005f7.doEndTag() == 5)
      return true;
    this._005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname_005fnobody.reuse(_jspx_th_bean_005fwrite_005f7);
    return false;
  }

  /**
   * Label for the active disk count row.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f11(PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f11 = (MessageTag)this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f11.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f11.setParent(null);
    _jspx_th_fmt_005fmessage_005f11.setKey("opstor.inventory.netapp.raid.activediskcount");
    _jspx_th_fmt_005fmessage_005f11.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f11.doEndTag() == 5)
      return true;
    this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.reuse(_jspx_th_fmt_005fmessage_005f11);
    return false;
  }

  /**
   * ACTIVE_DISK_COUNT value. This and the next three helpers print the disk counts shown on
   * consecutive rows.
   */
  private boolean _jspx_meth_bean_005fwrite_005f8(PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();
    WriteTag _jspx_th_bean_005fwrite_005f8 = (WriteTag)this._005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname_005fnobody.get(WriteTag.class);
    _jspx_th_bean_005fwrite_005f8.setPageContext(_jspx_page_context);
    _jspx_th_bean_005fwrite_005f8.setParent(null);
    _jspx_th_bean_005fwrite_005f8.setName("NetappRaidDeviceInfoBean");
    _jspx_th_bean_005fwrite_005f8.setProperty("ACTIVE_DISK_COUNT");
    _jspx_th_bean_005fwrite_005f8.doStartTag();
    if (_jspx_th_bean_005fwrite_005f8.doEndTag() == 5)
      return true;
    this._005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname_005fnobody.reuse(_jspx_th_bean_005fwrite_005f8);
    return false;
  }

  /**
   * Label for the failed disk count row.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f12(PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f12 = (MessageTag)this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f12.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f12.setParent(null);
    _jspx_th_fmt_005fmessage_005f12.setKey("opstor.inventory.netapp.raid.faileddiskcount");
    _jspx_th_fmt_005fmessage_005f12.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f12.doEndTag() == 5)
      return true;
    this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.reuse(_jspx_th_fmt_005fmessage_005f12);
    return false;
  }

  /**
   * FAILED_DISK_COUNT value.
   */
  private boolean _jspx_meth_bean_005fwrite_005f9(PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();
    WriteTag _jspx_th_bean_005fwrite_005f9 = (WriteTag)this._005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname_005fnobody.get(WriteTag.class);
    _jspx_th_bean_005fwrite_005f9.setPageContext(_jspx_page_context);
    _jspx_th_bean_005fwrite_005f9.setParent(null);
    _jspx_th_bean_005fwrite_005f9.setName("NetappRaidDeviceInfoBean");
    _jspx_th_bean_005fwrite_005f9.setProperty("FAILED_DISK_COUNT");
    _jspx_th_bean_005fwrite_005f9.doStartTag();
    if (_jspx_th_bean_005fwrite_005f9.doEndTag() == 5)
      return true;
    this._005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname_005fnobody.reuse(_jspx_th_bean_005fwrite_005f9);
    return false;
  }

  /**
   * Label for the spare disk count row.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f13(PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f13 = (MessageTag)this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f13.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f13.setParent(null);
    _jspx_th_fmt_005fmessage_005f13.setKey("opstor.inventory.netapp.raid.sparediskcount");
    _jspx_th_fmt_005fmessage_005f13.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f13.doEndTag() == 5)
      return true;
    this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.reuse(_jspx_th_fmt_005fmessage_005f13);
    return false;
  }

  /**
   * SPARE_DISK_COUNT value.
   */
  private boolean _jspx_meth_bean_005fwrite_005f10(PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();
    WriteTag _jspx_th_bean_005fwrite_005f10 = (WriteTag)this._005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname_005fnobody.get(WriteTag.class);
    _jspx_th_bean_005fwrite_005f10.setPageContext(_jspx_page_context);
    _jspx_th_bean_005fwrite_005f10.setParent(null);
    _jspx_th_bean_005fwrite_005f10.setName("NetappRaidDeviceInfoBean");
    _jspx_th_bean_005fwrite_005f10.setProperty("SPARE_DISK_COUNT");
    _jspx_th_bean_005fwrite_005f10.doStartTag();
    if (_jspx_th_bean_005fwrite_005f10.doEndTag() == 5)
      return true;
    this._005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname_005fnobody.reuse(_jspx_th_bean_005fwrite_005f10);
    return false;
  }

  /**
   * Label for the rebuild count row, key opstor.inventory.netapp.raid.rebuildcount.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f14(PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f14 = (MessageTag)this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f14.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f14.setParent(null);
    _jspx_th_fmt_005fmessage_005f14.setKey("opstor.inventory.netapp.raid.rebuildcount");
    _jspx_th_fmt_005fmessage_005f14.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f14.doEndTag() == 5)
      return true;
    this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.reuse(_jspx_th_fmt_005fmessage_005f14);
    return false;
  }

  /**
   * The value comes from REBUILDING_COUNT, a property name that differs from the message key
   * above; the two are matched only by position in the row.
   */
  private boolean _jspx_meth_bean_005fwrite_005f11(PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();
    WriteTag _jspx_th_bean_005fwrite_005f11 = (WriteTag)this._005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname_005fnobody.get(WriteTag.class);
    _jspx_th_bean_005fwrite_005f11.setPageContext(_jspx_page_context);
    _jspx_th_bean_005fwrite_005f11.setParent(null);
    _jspx_th_bean_005fwrite_005f11.setName("NetappRaidDeviceInfoBean");
    _jspx_th_bean_005fwrite_005f11.setProperty("REBUILDING_COUNT");
    _jspx_th_bean_005fwrite_005f11.doStartTag();
    if (_jspx_th_bean_005fwrite_005f11.doEndTag() == 5)
      return true;
    this._005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname_005fnobody.reuse(_jspx_th_bean_005fwrite_005f11);
    return false;
  }

  /**
   * Label for the fan status row. This and the following rows show status properties rather than
   * counts.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f15(PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f15 = (MessageTag)this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f15.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f15.setParent(null);
    _jspx_th_fmt_005fmessage_005f15.setKey("opstor.inventory.netapp.raid.fanstatus");
    _jspx_th_fmt_005fmessage_005f15.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f15.doEndTag() == 5)
      return true;
    this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.reuse(_jspx_th_fmt_005fmessage_005f15);
    return false;
  }

  /**
   * FAN_STATUS value.
   */
  private boolean _jspx_meth_bean_005fwrite_005f12(PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();
    WriteTag _jspx_th_bean_005fwrite_005f12 = (WriteTag)this._005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname_005fnobody.get(WriteTag.class);
    _jspx_th_bean_005fwrite_005f12.setPageContext(_jspx_page_context);
    _jspx_th_bean_005fwrite_005f12.setParent(null);
    _jspx_th_bean_005fwrite_005f12.setName("NetappRaidDeviceInfoBean");
    _jspx_th_bean_005fwrite_005f12.setProperty("FAN_STATUS");
    _jspx_th_bean_005fwrite_005f12.doStartTag();
    if (_jspx_th_bean_005fwrite_005f12.doEndTag() == 5)
      return true;
    this._005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname_005fnobody.reuse(_jspx_th_bean_005fwrite_005f12);
    return false;
  }

  /**
   * Label for the power supply status row, key opstor.inventory.netapp.raid.psstatus.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f16(PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f16 = (MessageTag)this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f16.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f16.setParent(null);
    _jspx_th_fmt_005fmessage_005f16.setKey("opstor.inventory.netapp.raid.psstatus");
    _jspx_th_fmt_005fmessage_005f16.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f16.doEndTag() == 5)
      return true;
    this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.reuse(_jspx_th_fmt_005fmessage_005f16);
    return false;
  }

  /**
   * POWERSUPPLY_STATUS value.
   */
  private boolean _jspx_meth_bean_005fwrite_005f13(PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();
    WriteTag _jspx_th_bean_005fwrite_005f13 = (WriteTag)this._005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname_005fnobody.get(WriteTag.class);
    _jspx_th_bean_005fwrite_005f13.setPageContext(_jspx_page_context);
    _jspx_th_bean_005fwrite_005f13.setParent(null);
    _jspx_th_bean_005fwrite_005f13.setName("NetappRaidDeviceInfoBean");
    _jspx_th_bean_005fwrite_005f13.setProperty("POWERSUPPLY_STATUS");
    _jspx_th_bean_005fwrite_005f13.doStartTag();
    if (_jspx_th_bean_005fwrite_005f13.doEndTag() == 5)
      return true;
    this._005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname_005fnobody.reuse(_jspx_th_bean_005fwrite_005f13);
    return false;
  }

  /**
   * Label for the temperature status row.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f17(PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f17 = (MessageTag)this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f17.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f17.setParent(null);
    _jspx_th_fmt_005fmessage_005f17.setKey("opstor.inventory.netapp.raid.tempstatus");
    _jspx_th_fmt_005fmessage_005f17.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f17.doEndTag() == 5)
      return true;
    this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.reuse(_jspx_th_fmt_005fmessage_005f17);
    return false;
  }

  /**
   * TEMPERATURE_STATUS value.
   */
  private boolean _jspx_meth_bean_005fwrite_005f14(PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();
    WriteTag _jspx_th_bean_005fwrite_005f14 = (WriteTag)this._005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname_005fnobody.get(WriteTag.class);
    _jspx_th_bean_005fwrite_005f14.setPageContext(_jspx_page_context);
    _jspx_th_bean_005fwrite_005f14.setParent(null);
    _jspx_th_bean_005fwrite_005f14.setName("NetappRaidDeviceInfoBean");
    _jspx_th_bean_005fwrite_005f14.setProperty("TEMPERATURE_STATUS");
    _jspx_th_bean_005fwrite_005f14.doStartTag();
    if (_jspx_th_bean_005fwrite_005f14.doEndTag() == 5)
      return true;
    this._005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname_005fnobody.reuse(_jspx_th_bean_005fwrite_005f14);
    return false;
  }

  /**
   * Label for the battery status row.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f18(PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f18 = (MessageTag)this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f18.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f18.setParent(null);
    _jspx_th_fmt_005fmessage_005f18.setKey("opstor.inventory.netapp.raid.batterystatus");
    _jspx_th_fmt_005fmessage_005f18.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f18.doEndTag() == 5)
      return true;
    this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.reuse(_jspx_th_fmt_005fmessage_005f18);
    return false;
  }

  /**
   * BATTERY_STATUS value.
   */
  private boolean _jspx_meth_bean_005fwrite_005f15(PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();
    WriteTag _jspx_th_bean_005fwrite_005f15 = (WriteTag)this._005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname_005fnobody.get(WriteTag.class);
    _jspx_th_bean_005fwrite_005f15.setPageContext(_jspx_page_context);
    _jspx_th_bean_005fwrite_005f15.setParent(null);
    _jspx_th_bean_005fwrite_005f15.setName("NetappRaidDeviceInfoBean");
    _jspx_th_bean_005fwrite_005f15.setProperty("BATTERY_STATUS");
    _jspx_th_bean_005fwrite_005f15.doStartTag();
    if (_jspx_th_bean_005fwrite_005f15.doEndTag() == 5)
      return true;
    this._005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname_005fnobody.reuse(_jspx_th_bean_005fwrite_005f15);
    return false;
  }

  /**
   * Label for the global status row, the last label in the table.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f19(PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f19 = (MessageTag)this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f19.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f19.setParent(null);
    _jspx_th_fmt_005fmessage_005f19.setKey("opstor.inventory.netapp.raid.globalstatus");
    _jspx_th_fmt_005fmessage_005f19.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f19.doEndTag() == 5)
      return true;
    this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.reuse(_jspx_th_fmt_005fmessage_005f19);
    return false;
  }

  /**
   * GLOBAL_STATUS value. It is the last bean read on the page, and after it only the optional
   * button row remains.
   */
  private boolean _jspx_meth_bean_005fwrite_005f16(PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();
    WriteTag _jspx_th_bean_005fwrite_005f16 = (WriteTag)this._005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname_005fnobody.get(WriteTag.class);
    _jspx_th_bean_005fwrite_005f16.setPageContext(_jspx_page_context);
    _jspx_th_bean_005fwrite_005f16.setParent(null);
    _jspx_th_bean_005fwrite_005f16.setName("NetappRaidDeviceInfoBean");
    _jspx_th_bean_005fwrite_005f16.setProperty("GLOBAL_STATUS");
    _jspx_th_bean_005fwrite_005f16.doStartTag();
    if (_jspx_th_bean_005fwrite_005f16.doEndTag() == 5)
      return true;
    this._005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname_005fnobody.reuse(_jspx_th_bean_005fwrite_005f16);
    return false;
  }

  /**
   * Button row, written only when edit is true. It spans all four columns, and its button labels
   * come from the Common bundle through the bundle helper.
   */
  private boolean _jspx_meth_c_005fif_005f1(PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();
    IfTag _jspx_th_c_005fif_005f1 = (IfTag)this._005fjspx_005ftagPool_005fc_005fif_0026_005ftest.get(IfTag.class);
    _jspx_th_c_005fif_005f1.setPageContext(_jspx_page_context);
    _jspx_th_c_005fif_005f1.setParent(null);
    // Repeats the edit test from the location choose. The two must change together, so the page
    // shows an input with a Submit button, or neither.
    _jspx_th_c_005fif_005f1.setTest("${param.edit != null && param.edit == true}");
    int _jspx_eval_c_005fif_005f1 = _jspx_th_c_005fif_005f1.doStartTag();
    if (_jspx_eval_c_005fif_005f1 != 0) {
      do {
        out.write("\n      \t\t<tr>\n\t      \t<td colspan=\"4\" height=\"20\" align=\"center\">\n\t\t\t");
        if (this._jspx_meth_fmt_005fbundle_005f0(_jspx_th_c_005fif_005f1, _jspx_page_context))
          return true;
        out.write("\n\t\t</td>\n\t        </tr>\n\t\t");
        int evalDoAfterBody = _jspx_th_c_005fif_005f1.doAfterBody();
        if (evalDoAfterBody != 2)
          break;
      }while (true);
    }
    if (_jspx_th_c_005fif_005f1.doEndTag() == 5)
      return true;
    this._005fjspx_005ftagPool_005fc_005fif_0026_005ftest.reuse(_jspx_th_c_005fif_005f1);
    return false;
  }

  /**
   * Sets the Common basename for the nested labels. It then writes a submit button for the form
   * and a cancel button that loads the read-only page for the same device name.
   */
  private boolean _jspx_meth_fmt_005fbundle_005f0(JspTag _jspx_th_c_005fif_005f1, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    BundleTag _jspx_th_fmt_005fbundle_005f0 = (BundleTag)this._005fjspx_005ftagPool_005ffmt_005fbundle_0026_005fbasename.get(BundleTag.class);
    _jspx_th_fmt_005fbundle_005f0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fbundle_005f0.setParent((Tag)_jspx_th_c_005fif_005f1);
    // Only message tags nested in this bundle see the basename; the labels elsewhere on the page
    // use the default localization context.
    _jspx_th_fmt_005fbundle_005f0.setBasename("Common");
    int _jspx_eval_fmt_005fbundle_005f0 = _jspx_th_fmt_005fbundle_005f0.doStartTag();
    if (_jspx_eval_fmt_005fbundle_005f0 != 0) {
      // a buffered body needs its own BodyContent writer
      if (_jspx_eval_fmt_005fbundle_005f0 != 1) {
        // From here on, getOut on the page context returns this BodyContent. The nested message
        // and c:out tags, which write through the page context's current writer, land in the
        // bundle's buffer, and so does the literal markup written through out.
        out = _jspx_page_context.pushBody();
        _jspx_th_fmt_005fbundle_005f0.setBodyContent((BodyContent)out);
        _jspx_th_fmt_005fbundle_005f0.doInitBody();
      }
      do {
        // out now points at the BodyContent when the body is buffered, so this markup joins the
        // nested tags' output in the same buffer, in order.
        out.write("\n\t\t\t<input class=\"button\" type=\"submit\" name=\"save\" value=\"");
        if (_jspx_meth_fmt_005fmessage_005f20(_jspx_th_fmt_005fbundle_005f0, _jspx_page_context))
          return true;
        out.write("\">\n\t\t\t\t<input class=\"button\" type=\"button\" name=\"Submit2\" value=\"");
        if (_jspx_meth_fmt_005fmessage_005f21(_jspx_th_fmt_005fbundle_005f0, _jspx_page_context))
          return true;
        out.write("\" onClick=\"javascript:showurl('/netappraid.do?method=deviceInfoPage&name=");
        if (_jspx_meth_c_005fout_005f2(_jspx_th_fmt_005fbundle_005f0, _jspx_page_context))
          return true;
        out.write("');\">\n\t\t\t");
        int evalDoAfterBody = _jspx_th_fmt_005fbundle_005f0.doAfterBody();
        if (evalDoAfterBody != 2) {
          break;
        }
      }
      while (true);
      // Restores the page writer before doEndTag. BundleTag's doEndTag writes the buffered body
      // out to the enclosing writer, so pushBody and popBody must stay paired around the loop.
      if (_jspx_eval_fmt_005fbundle_005f0 != 1) {
        _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_005fbundle_005f0.doEndTag() == 5)
      return true;
    this._005fjspx_005ftagPool_005ffmt_005fbundle_0026_005fbasename.reuse(_jspx_th_fmt_005fbundle_005f0);
    return false;
  }

  /**
   * Submit button label, key opstor.common.button.submit. Submitting posts the form, including the
   * DEVICE_LOCATION input, to the editDeviceInfo action.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f20(JspTag _jspx_th_fmt_005fbundle_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f20 = (MessageTag)this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f20.setPageContext(_jspx_page_context);
    // With the bundle handler as its parent, the message tag finds it as an ancestor and resolves
    // the key against Common instead of the default context.
    _jspx_th_fmt_005fmessage_005f20.setParent((Tag)_jspx_th_fmt_005fbundle_005f0);
    _jspx_th_fmt_005fmessage_005f20.setKey("opstor.common.button.submit");
    _jspx_th_fmt_005fmessage_005f20.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f20.doEndTag() == 5)
      return true;
    this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.reuse(_jspx_th_fmt_005fmessage_005f20);
    return false;
  }

  /**
   * Cancel button label, key opstor.common.button.cancel. That button has type button, so it never
   * submits the form; it only calls showurl.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f21(JspTag _jspx_th_fmt_005fbundle_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f21 = (MessageTag)this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f21.setPageContext(_jspx_page_context);
    // Same parent rule as the submit label: without the bundle as ancestor, this key would resolve
    // against the default context.
    _jspx_th_fmt_005fmessage_005f21.setParent((Tag)_jspx_th_fmt_005fbundle_005f0);
    _jspx_th_fmt_005fmessage_005f21.setKey("opstor.common.button.cancel");
    _jspx_th_fmt_005fmessage_005f21.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f21.doEndTag() == 5)
      return true;
    this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.reuse(_jspx_th_fmt_005fmessage_005f21);
    return false;
  }

  /**
   * Writes the name request parameter into the cancel URL, URL-encoded because it sits inside a
   * script string. A missing parameter leaves the name empty.
   */
  private boolean _jspx_meth_c_005fout_005f2(JspTag _jspx_th_fmt_005fbundle_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    OutTag _jspx_th_c_005fout_005f2 = (OutTag)this._005fjspx_005ftagPool_005fc_005fout_0026_005fvalue_005fnobody.get(OutTag.class);
    _jspx_th_c_005fout_005f2.setPageContext(_jspx_page_context);
    _jspx_th_c_005fout_005f2.setParent((Tag)_jspx_th_fmt_005fbundle_005f0);
    // getParameter returns the first value of name, or null when the parameter is absent.
    String name = _jspx_page_context.getRequest().getParameter("name");
    // URLEncoder turns a b&c into a+b%26c and $ into %24. The string given to this EL-evaluating
    // tag therefore never contains a ${ sequence, and the quoted script URL stays one query value.
    _jspx_th_c_005fout_005f2.setValue(name == null ? "" : URLEncoder.encode(name, "UTF-8"));
    _jspx_th_c_005fout_005f2.doStartTag();
    if (_jspx_th_c_005fout_005f2.doEndTag() == 5)
      return true;
    this._005fjspx_005ftagPool_005fc_005fout_0026_005fvalue_005fnobody.reuse(_jspx_th_c_005fout_005f2);
    return false;
  }
}
