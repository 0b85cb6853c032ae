/*
 * Renders the device-information panel of an HPEVA RAID inventory view as an HTML table: a header
 * row with an optional edit icon, then label/value rows whose labels come from localized message
 * keys and whose values are read from the HPEVARaidDeviceInfoBean attribute. _jspService writes
 * the static markup and calls one private helper per tag, in document order. Each helper borrows a
 * handler from a TagHandlerPool field, sets its attributes, runs its start and end callbacks and
 * returns true only when the page must stop. The name request parameter is carried into every link
 * and the form action, and the edit parameter turns the location row into a text input and adds
 * submit and cancel buttons. The pools are created in _jspInit and released in _jspDestroy, so
 * every request served by this instance shares them.
 */
package org.apache.jsp.webclient.inventory.jsp.hp.raid;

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
import javax.servlet.jsp.tagext.BodyTag;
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
 * HttpJspBase calls _jspInit once, sends each request to _jspService and calls _jspDestroy on
 * unload. JspSourceDependent lets the container ask which files this page depends on.
 */
public final class hpevaraid_005fdeviceinfo_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * One pool per tag and attribute combination. All the fmt:message helpers set only key, so they
   * all draw from this single pool. A pooled handler keeps the attribute values from its last use,
   * which is why every helper calls each setter again after get.
   */
  private TagHandlerPool _jspx_tagPool_fmt_message_key;
  private TagHandlerPool _jspx_tagPool_c_if_test;
  private TagHandlerPool _jspx_tagPool_c_choose;
  private TagHandlerPool _jspx_tagPool_c_when_test;
  private TagHandlerPool _jspx_tagPool_c_otherwise;
  private TagHandlerPool _jspx_tagPool_c_out_value;
  /**
   * Shared by every bean:write helper; each one sets name and property before running the tag.
   */
  private TagHandlerPool _jspx_tagPool_bean_write_property_name;
  /**
   * Pool for the single html:text tag, which sets styleClass, property and name.
   */
  private TagHandlerPool _jspx_tagPool_html_text_styleClass_property_name;
  /**
   * Pool for the fmt:bundle handler that wraps the submit and cancel buttons.
   */
  private TagHandlerPool _jspx_tagPool_fmt_bundle_basename;
  /**
   * Static, so all instances of the class share it; getDependants hands it to the container as is.
   */
  private static Vector _jspx_dependants;

  /**
   * Returns the list the container consults to decide whether the page must be reloaded because a
   * file it depends on has changed.
   */
  public List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Runs once before the first request. Every pool is obtained from this servlet's config; helpers
   * dereference these fields without a null check, so this must have run first.
   */
  public void _jspInit() {
    _jspx_tagPool_fmt_message_key = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_if_test = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_choose = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_when_test = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_otherwise = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_out_value = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bean_write_property_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_html_text_styleClass_property_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_bundle_basename = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the handlers held by each pool. The pools are shared by concurrent requests, so this
   * belongs only after the last request has finished.
   */
  public void _jspDestroy() {
    _jspx_tagPool_fmt_message_key.release();
    _jspx_tagPool_c_if_test.release();
    _jspx_tagPool_c_choose.release();
    _jspx_tagPool_c_when_test.release();
    _jspx_tagPool_c_otherwise.release();
    _jspx_tagPool_c_out_value.release();
    _jspx_tagPool_bean_write_property_name.release();
    _jspx_tagPool_html_text_styleClass_property_name.release();
    _jspx_tagPool_fmt_bundle_basename.release();
  }

  /**
   * Emits the whole fragment in one pass. Static text goes straight to out, and each tag is
   * delegated to a helper that writes through the page context's current writer.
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
      // getPageContext arguments: no error page URL, a session is required, an 8192-character
      // buffer and autoflush. Buffering lets the catch block discard output that has not been
      // flushed yet.
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      pageContext = _jspxFactory.getPageContext(this, request, response,
			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      // Because the page asks for a session, the page context obtains one for the request, and EL
      // lookups such as userAuth can search session scope.
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // Pulls in the swipe, dynamicInput and showurl scripts, then opens the outer table and the
      // header row with the RAID icon.
      out.write("<!--$Id$-->\n\n\n\n\n<script language=\"javascript\" src=\"/webclient/common/js/swipe.js\" type=\"text/javascript\"></script>\n<script language=\"javascript\" src=\"/webclient/common/js/dynamicInput.js\" type=\"text/javascript\"></script>\n<script language=\"javascript\" src=\"/webclient/inventory/js/showurl.js\" type='text/javascript'></script>\n<table border=\"0\" cellspacing=\"0\" width=\"100%\">\n\t<tr class=\"tableheader1\">\n\t\t<td width=\"3%\"><img src=\"/webclient/common/images/RAID_icon.png\"/></td>\n\t\t<td width=\"94%\">");
      // Every helper returns true when one of its tags ended with SKIP_PAGE. Returning here drops
      // the rest of the markup, while the finally block still releases the page context.
      if (_jspx_meth_fmt_message_0(_jspx_page_context))
        return;
      out.write("</td>\n\t\t<td width=\"3%\" id=\"editswipe1\">\n\t\t\t");
      // Third header cell: the edit icon appears only for authorised users, either as a demo alert
      // or as a link into edit mode.
      if (_jspx_meth_c_if_0(_jspx_page_context))
        return;
      // Opens the form that posts to the editDeviceInfo method. The name value that follows is
      // URL-encoded by _jspx_meth_c_out_1.
      out.write("\n\t\t</td>\n\t</tr>\n        <tr>\n          <td colspan=\"4\">\n\t  \t<form action=\"/hpraid.do?method=editDeviceInfo&name=");
      if (_jspx_meth_c_out_1(_jspx_page_context))
        return;
      // Rows alternate the even and odd CSS classes. Each row is a label helper followed by a
      // value helper, so a new row needs both calls and its markup kept in step.
      out.write("\" method=\"POST\">\n\t\t<table border=\"0\" class=\"table\" width=\"100%\" cellpadding=\"3\" cellspacing=\"0\">\n              <tr class=\"even\">\n                <td width=\"36%\">");
      if (_jspx_meth_fmt_message_3(_jspx_page_context))
        return;
      out.write("</td>\n                <td width=\"4%\">:</td>\n                <td width=\"60%\">");
      if (_jspx_meth_bean_write_0(_jspx_page_context))
        return;
      out.write("</td>\n              </tr>\n\t      <tr class=\"odd\">\n                <td>");
      if (_jspx_meth_fmt_message_4(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n                <td>");
      if (_jspx_meth_bean_write_1(_jspx_page_context))
        return;
      out.write("</td>\n              </tr>\n              <tr class=\"even\">\n                <td>");
      if (_jspx_meth_fmt_message_5(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n\t\t<td>\n \t\t   ");
      // The location value cell is the only one that changes between the read-only and edit views.
      if (_jspx_meth_c_choose_1(_jspx_page_context))
        return;
      out.write("\n\t\t   </td>\n\t\t</tr>\n    \t      <tr class=\"odd\">\n                <td>");
      if (_jspx_meth_fmt_message_6(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n                <td>");
      if (_jspx_meth_bean_write_3(_jspx_page_context))
        return;
      out.write("</td>\n          </tr>\n\t\t  <tr class=\"even\">\n                <td>");
      if (_jspx_meth_fmt_message_7(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n                <td>");
      if (_jspx_meth_bean_write_4(_jspx_page_context))
        return;
      out.write("</td>\n          </tr>\n\t\t  <tr class=\"odd\">\n                <td>");
      if (_jspx_meth_fmt_message_8(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n                <td>");
      if (_jspx_meth_bean_write_5(_jspx_page_context))
        return;
      out.write("</td>\n          </tr>\n\t\t\t  <tr class=\"even\">\n                <td>");
      if (_jspx_meth_fmt_message_9(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n                <td>");
      if (_jspx_meth_bean_write_6(_jspx_page_context))
        return;
      out.write("</td>\n          </tr>\n\t\t\t  <tr class=\"odd\">\n                <td>");
      if (_jspx_meth_fmt_message_10(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n                <td>");
      if (_jspx_meth_bean_write_7(_jspx_page_context))
        return;
      out.write("</td>\n          </tr>\n\t\t\t  <tr class=\"even\">\n                <td>");
      if (_jspx_meth_fmt_message_11(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n                <td>");
      if (_jspx_meth_bean_write_8(_jspx_page_context))
        return;
      out.write("</td>\n          </tr>\n\t\t\t  <tr class=\"odd\">\n                <td>");
      if (_jspx_meth_fmt_message_12(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n                <td>");
      if (_jspx_meth_bean_write_9(_jspx_page_context))
        return;
      out.write("</td>\n          </tr>\n\t\t\t  <tr class=\"even\">\n                <td>");
      if (_jspx_meth_fmt_message_13(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n                <td>");
      if (_jspx_meth_bean_write_10(_jspx_page_context))
        return;
      out.write("</td>\n          </tr>\n\t\t\t  <tr class=\"odd\">\n                <td>");
      if (_jspx_meth_fmt_message_14(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n                <td>");
      if (_jspx_meth_bean_write_11(_jspx_page_context))
        return;
      out.write("</td>\n          </tr>\n\t\t\t  <tr class=\"even\">\n                <td>");
      if (_jspx_meth_fmt_message_15(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n                <td>");
      if (_jspx_meth_bean_write_12(_jspx_page_context))
        return;
      out.write("</td>\n          </tr>\n\t\t\t  <tr class=\"odd\">\n                <td>");
      if (_jspx_meth_fmt_message_16(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n                <td>");
      if (_jspx_meth_bean_write_13(_jspx_page_context))
        return;
      out.write("</td>\n          </tr>\n\t");
      // In edit mode this adds the button row inside the inner table and the form, so the submit
      // button posts the form that holds the DEVICE_LOCATION input.
      if (_jspx_meth_c_if_1(_jspx_page_context))
        return;
      out.write("\n\t\t</table>\n\t    </form>\n\t</td>\n        </tr>\n      </table>\n");
    } catch (Throwable t) {
      // A tag throws SkipPageException to end the page quietly, so it is swallowed rather than
      // handled as an error.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // Clears whatever is still buffered, so the error output does not follow half a table.
        // Anything already flushed by autoflush (more than 8192 characters) cannot be withdrawn.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        // Hands the throwable to the page context, which forwards to an error page if one is
        // configured or rethrows it as a ServletException.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on normal completion, on an early return and after an exception, so the page context
      // is always given back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Header title with key opstor.inventory.rhs.deviceinfo. There is no enclosing fmt:bundle, so
   * JSTL resolves the key through the configured localization context; a missing key prints as
   * ???key???.
   */
  private boolean _jspx_meth_fmt_message_0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_0 = (MessageTag) _jspx_tagPool_fmt_message_key
            .get(MessageTag.class);
    _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_0.setParent(null);
    _jspx_th_fmt_message_0.setKey("opstor.inventory.rhs.deviceinfo");
    // The tag has no body here, so the start result is ignored. The message text is written during
    // doEndTag.
    _jspx_th_fmt_message_0.doStartTag();
    if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    // The handler goes back to the pool only after doEndTag has finished, so no other request can
    // receive it while it is in use.
    _jspx_tagPool_fmt_message_key
            .reuse(_jspx_th_fmt_message_0);
    return false;
  }

  /**
   * Wraps the header's edit control; its body is the choose between the demo link and the real
   * edit link.
   */
  private boolean _jspx_meth_c_if_0(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:if
    IfTag _jspx_th_c_if_0 = (IfTag) _jspx_tagPool_c_if_test
            .get(IfTag.class);
    _jspx_th_c_if_0.setPageContext(_jspx_page_context);
    _jspx_th_c_if_0.setParent(null);
    // userAuth is searched in page, request, session and application scope. A Boolean TRUE or the
    // string "true" in any case passes, while a missing attribute compares as false.
    _jspx_th_c_if_0.setTest("${userAuth == true}");
    int _jspx_eval_c_if_0 = _jspx_th_c_if_0.doStartTag();
    // IfTag returns EVAL_BODY_INCLUDE when the test holds and SKIP_BODY otherwise. An included
    // body is written straight to out with no buffering.
    if (_jspx_eval_c_if_0 != Tag.SKIP_BODY) {
      do {
        out.write("\n\t\t\t");
        if (_jspx_meth_c_choose_0((JspTag) _jspx_th_c_if_0, _jspx_page_context))
          return true;
        out.write("\n\t\t\t");
        // These core tags return SKIP_BODY from doAfterBody, so the body runs once. The loop only
        // repeats for a tag that answers EVAL_BODY_AGAIN.
        int evalDoAfterBody = _jspx_th_c_if_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_if_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_c_if_test
            .reuse(_jspx_th_c_if_0);
    return false;
  }

  /**
   * Chooses between the demo-mode icon and the icon that reloads the panel in edit mode.
   */
  private boolean _jspx_meth_c_choose_0(JspTag _jspx_th_c_if_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:choose
    ChooseTag _jspx_th_c_choose_0 = (ChooseTag) _jspx_tagPool_c_choose
            .get(ChooseTag.class);
    _jspx_th_c_choose_0.setPageContext(_jspx_page_context);
    // The parent link lets the nested when and otherwise tags find this ChooseTag and ask whether
    // an earlier branch has already run.
    _jspx_th_c_choose_0.setParent((Tag) _jspx_th_c_if_0);
    int _jspx_eval_c_choose_0 = _jspx_th_c_choose_0.doStartTag();
    if (_jspx_eval_c_choose_0 != Tag.SKIP_BODY) {
      do {
        out.write("\n\t\t\t");
        if (_jspx_meth_c_when_0((JspTag) _jspx_th_c_choose_0, _jspx_page_context))
          return true;
        out.write("\n\t\t\t");
        // Called unconditionally: OtherwiseTag skips its own body when the when branch has already
        // claimed the choose.
        if (_jspx_meth_c_otherwise_0((JspTag) _jspx_th_c_choose_0, _jspx_page_context))
          return true;
        out.write("\n\t\t\t");
        int evalDoAfterBody = _jspx_th_c_choose_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_choose_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_c_choose
            .reuse(_jspx_th_c_choose_0);
    return false;
  }

  /**
   * Demo branch: when the demo flag is set, the icon shows an alert instead of opening edit mode.
   */
  private boolean _jspx_meth_c_when_0(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    WhenTag _jspx_th_c_when_0 = (WhenTag) _jspx_tagPool_c_when_test
            .get(WhenTag.class);
    _jspx_th_c_when_0.setPageContext(_jspx_page_context);
    _jspx_th_c_when_0.setParent((Tag) _jspx_th_c_choose_0);
    // Reads the context init parameter demo. If the parameter is unset the first clause is false.
    // A value of "true" in any case selects this branch, and any other value falls through to the
    // otherwise branch.
    _jspx_th_c_when_0.setTest("${initParam.demo != null && initParam.demo == true}");
    int _jspx_eval_c_when_0 = _jspx_th_c_when_0.doStartTag();
    if (_jspx_eval_c_when_0 != Tag.SKIP_BODY) {
      do {
        // href is a no-op script URL, so clicking only runs alertForDemo.
        out.write("\n\t\t\t<a href='javascript:;' onclick='alertForDemo()' class=\"whitelink\" onclick=\"toggleSwipe('1')\"><img title=\"");
        if (_jspx_meth_fmt_message_1((JspTag) _jspx_th_c_when_0, _jspx_page_context))
          return true;
        out.write("\" src=\"/webclient/inventory/images/edit.gif\" width=\"14\" height=\"15\" border=\"0\"/></a>\n\t\t\t");
        int evalDoAfterBody = _jspx_th_c_when_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_when_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_c_when_test
            .reuse(_jspx_th_c_when_0);
    return false;
  }

  /**
   * Tooltip text for the demo icon, written inside the img title attribute.
   */
  private boolean _jspx_meth_fmt_message_1(JspTag _jspx_th_c_when_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_1 = (MessageTag) _jspx_tagPool_fmt_message_key
            .get(MessageTag.class);
    _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_1.setParent((Tag) _jspx_th_c_when_0);
    _jspx_th_fmt_message_1.setKey("opstor.inventory.edit");
    _jspx_th_fmt_message_1.doStartTag();
    if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key
            .reuse(_jspx_th_fmt_message_1);
    return false;
  }

  /**
   * Regular branch: links back to deviceInfoPage with edit=true, which makes param.edit true on
   * reload. For name=disk1 the link is /hpraid.do?method=deviceInfoPage&name=disk1&edit=true.
   */
  private boolean _jspx_meth_c_otherwise_0(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:otherwise
    OtherwiseTag _jspx_th_c_otherwise_0 = (OtherwiseTag) _jspx_tagPool_c_otherwise
            .get(OtherwiseTag.class);
    _jspx_th_c_otherwise_0.setPageContext(_jspx_page_context);
    _jspx_th_c_otherwise_0.setParent((Tag) _jspx_th_c_choose_0);
    int _jspx_eval_c_otherwise_0 = _jspx_th_c_otherwise_0.doStartTag();
    if (_jspx_eval_c_otherwise_0 != Tag.SKIP_BODY) {
      do {
        out.write("\n\t\t\t<a href=\"/hpraid.do?method=deviceInfoPage&name=");
        if (_jspx_meth_c_out_0((JspTag) _jspx_th_c_otherwise_0, _jspx_page_context))
          return true;
        out.write("&edit=true\" class=\"whitelink\" onclick=\"toggleSwipe('1')\"><img title=\"");
        if (_jspx_meth_fmt_message_2((JspTag) _jspx_th_c_otherwise_0, _jspx_page_context))
          return true;
        out.write("\" src=\"/webclient/inventory/images/edit.gif\" width=\"14\" height=\"15\" border=\"0\"/></a>\n\t\t\t");
        int evalDoAfterBody = _jspx_th_c_otherwise_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_otherwise_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_c_otherwise
            .reuse(_jspx_th_c_otherwise_0);
    return false;
  }

  /**
   * Writes the name request parameter inside the edit link. c:out escapes XML characters by
   * default, so a name such as a&b is written as a&amp;b.
   */
  private boolean _jspx_meth_c_out_0(JspTag _jspx_th_c_otherwise_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_out_0 = (OutTag) _jspx_tagPool_c_out_value
            .get(OutTag.class);
    _jspx_th_c_out_0.setPageContext(_jspx_page_context);
    _jspx_th_c_out_0.setParent((Tag) _jspx_th_c_otherwise_0);
    // The param map yields the first value when name is repeated. A missing parameter writes
    // nothing, leaving the link ending in name=&edit=true.
    _jspx_th_c_out_0.setValue("${param.name}");
    _jspx_th_c_out_0.doStartTag();
    if (_jspx_th_c_out_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_c_out_value
            .reuse(_jspx_th_c_out_0);
    return false;
  }

  /**
   * Same key as _jspx_meth_fmt_message_1, but a separate helper, because each tag occurrence on
   * the page gets its own method and handler.
   */
  private boolean _jspx_meth_fmt_message_2(JspTag _jspx_th_c_otherwise_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_2 = (MessageTag) _jspx_tagPool_fmt_message_key
            .get(MessageTag.class);
    _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_2.setParent((Tag) _jspx_th_c_otherwise_0);
    _jspx_th_fmt_message_2.setKey("opstor.inventory.edit");
    _jspx_th_fmt_message_2.doStartTag();
    if (_jspx_th_fmt_message_2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key
            .reuse(_jspx_th_fmt_message_2);
    return false;
  }

  /**
   * Writes the name request parameter URL-encoded as UTF-8 in the form action. Parent is null
   * because it sits directly in the page, not under a tag.
   */
  private boolean _jspx_meth_c_out_1(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_out_1 = (OutTag) _jspx_tagPool_c_out_value
            .get(OutTag.class);
    _jspx_th_c_out_1.setPageContext(_jspx_page_context);
    _jspx_th_c_out_1.setParent(null);
    // getParameter returns the first value when name appears more than once in the request.
    String _jspx_name_1 = _jspx_page_context.getRequest().getParameter("name");
    // A missing parameter still evaluates the expression, which writes nothing.
    _jspx_th_c_out_1.setValue(_jspx_name_1 == null ? "${param.name}"
            : URLEncoder.encode(_jspx_name_1, "UTF-8"));
    // Example: name "disk 1&x" is encoded as disk+1%26x. URLEncoder leaves only letters, digits
    // and . - * _ unescaped, so it also encodes $ and {. The encoded text is therefore taken
    // literally by the EL-aware tag, and its XML escaping finds nothing to change.
    _jspx_th_c_out_1.doStartTag();
    if (_jspx_th_c_out_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_c_out_value
            .reuse(_jspx_th_c_out_1);
    return false;
  }

  /**
   * Label for the first data row, whose value _jspx_meth_bean_write_0 prints.
   */
  private boolean _jspx_meth_fmt_message_3(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_3 = (MessageTag) _jspx_tagPool_fmt_message_key
            .get(MessageTag.class);
    _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_3.setParent(null);
    _jspx_th_fmt_message_3.setKey("opstor.inventory.hp.raid.name");
    _jspx_th_fmt_message_3.doStartTag();
    if (_jspx_th_fmt_message_3.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key
            .reuse(_jspx_th_fmt_message_3);
    return false;
  }

  /**
   * Struts WriteTag looks up HPEVARaidDeviceInfoBean in page, request, session and application
   * scope. With the default ignore setting, a missing bean throws a JspException that ends in the
   * catch of _jspService. A null property writes nothing, and HTML special characters are escaped
   * by default.
   */
  private boolean _jspx_meth_bean_write_0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_0 = (WriteTag) _jspx_tagPool_bean_write_property_name
            .get(WriteTag.class);
    _jspx_th_bean_write_0.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_0.setParent(null);
    _jspx_th_bean_write_0.setName("HPEVARaidDeviceInfoBean");
    // Property names are passed exactly as written and resolved by Struts' bean property lookup.
    // The same names must exist on the bean object placed in scope.
    _jspx_th_bean_write_0.setProperty("NAME");
    _jspx_th_bean_write_0.doStartTag();
    if (_jspx_th_bean_write_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_bean_write_property_name
            .reuse(_jspx_th_bean_write_0);
    return false;
  }

  /**
   * Label for the WWN row.
   */
  private boolean _jspx_meth_fmt_message_4(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_4 = (MessageTag) _jspx_tagPool_fmt_message_key
            .get(MessageTag.class);
    _jspx_th_fmt_message_4.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_4.setParent(null);
    _jspx_th_fmt_message_4.setKey("opstor.inventory.hp.raid.nodewwn");
    _jspx_th_fmt_message_4.doStartTag();
    if (_jspx_th_fmt_message_4.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key
            .reuse(_jspx_th_fmt_message_4);
    return false;
  }

  /**
   * Value for the WWN row. Like every bean:write here it sets no format attribute, so the value is
   * written as the tag renders it by default.
   */
  private boolean _jspx_meth_bean_write_1(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_1 = (WriteTag) _jspx_tagPool_bean_write_property_name
            .get(WriteTag.class);
    _jspx_th_bean_write_1.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_1.setParent(null);
    _jspx_th_bean_write_1.setName("HPEVARaidDeviceInfoBean");
    _jspx_th_bean_write_1.setProperty("WWN");
    _jspx_th_bean_write_1.doStartTag();
    if (_jspx_th_bean_write_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_bean_write_property_name
            .reuse(_jspx_th_bean_write_1);
    return false;
  }

  /**
   * Label for the location row, whose value cell depends on edit mode.
   */
  private boolean _jspx_meth_fmt_message_5(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_5 = (MessageTag) _jspx_tagPool_fmt_message_key
            .get(MessageTag.class);
    _jspx_th_fmt_message_5.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_5.setParent(null);
    _jspx_th_fmt_message_5.setKey("opstor.inventory.hp.raid.location");
    _jspx_th_fmt_message_5.doStartTag();
    if (_jspx_th_fmt_message_5.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key
            .reuse(_jspx_th_fmt_message_5);
    return false;
  }

  /**
   * Location cell: a text input in edit mode, otherwise the plain stored value.
   */
  private boolean _jspx_meth_c_choose_1(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:choose
    ChooseTag _jspx_th_c_choose_1 = (ChooseTag) _jspx_tagPool_c_choose
            .get(ChooseTag.class);
    _jspx_th_c_choose_1.setPageContext(_jspx_page_context);
    _jspx_th_c_choose_1.setParent(null);
    int _jspx_eval_c_choose_1 = _jspx_th_c_choose_1.doStartTag();
    if (_jspx_eval_c_choose_1 != Tag.SKIP_BODY) {
      do {
        // No whitespace precedes the when branch, so in edit mode the cell starts directly with
        // the branch's own output.
        if (_jspx_meth_c_when_1((JspTag) _jspx_th_c_choose_1, _jspx_page_context))
          return true;
        out.write("\n\t\t    ");
        if (_jspx_meth_c_otherwise_1((JspTag) _jspx_th_c_choose_1, _jspx_page_context))
          return true;
        int evalDoAfterBody = _jspx_th_c_choose_1.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_choose_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_c_choose
            .reuse(_jspx_th_c_choose_1);
    return false;
  }

  /**
   * Edit branch for the location cell; it renders the input the form submits.
   */
  private boolean _jspx_meth_c_when_1(JspTag _jspx_th_c_choose_1, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    WhenTag _jspx_th_c_when_1 = (WhenTag) _jspx_tagPool_c_when_test
            .get(WhenTag.class);
    _jspx_th_c_when_1.setPageContext(_jspx_page_context);
    _jspx_th_c_when_1.setParent((Tag) _jspx_th_c_choose_1);
    // param.edit is a string coerced to Boolean. edit=true or edit=TRUE passes; edit=1, edit=yes
    // or no parameter gives false. _jspx_meth_c_if_1 uses the same test, so the input and the
    // buttons always appear together.
    _jspx_th_c_when_1.setTest("${param.edit == true}");
    int _jspx_eval_c_when_1 = _jspx_th_c_when_1.doStartTag();
    if (_jspx_eval_c_when_1 != Tag.SKIP_BODY) {
      do {
        out.write("\n\t\t   \t");
        if (_jspx_meth_html_text_0((JspTag) _jspx_th_c_when_1, _jspx_page_context))
          return true;
        out.write("\n                   ");
        int evalDoAfterBody = _jspx_th_c_when_1.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_when_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_c_when_test
            .reuse(_jspx_th_c_when_1);
    return false;
  }

  /**
   * Emits a text input named after the property, DEVICE_LOCATION, prefilled from the bean and
   * styled with class text. The enclosing plain HTML form posts it to editDeviceInfo.
   */
  private boolean _jspx_meth_html_text_0(JspTag _jspx_th_c_when_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  html:text
    TextTag _jspx_th_html_text_0 = (TextTag) _jspx_tagPool_html_text_styleClass_property_name
            .get(TextTag.class);
    _jspx_th_html_text_0.setPageContext(_jspx_page_context);
    _jspx_th_html_text_0.setParent((Tag) _jspx_th_c_when_1);
    _jspx_th_html_text_0.setProperty("DEVICE_LOCATION");
    // Setting name makes the tag read the value from this bean rather than from a Struts form
    // bean, and all setters must run before doStartTag.
    _jspx_th_html_text_0.setName("HPEVARaidDeviceInfoBean");
    _jspx_th_html_text_0.setStyleClass("text");
    // TextTag writes the whole input element in doStartTag; doEndTag only completes the tag.
    _jspx_th_html_text_0.doStartTag();
    if (_jspx_th_html_text_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_html_text_styleClass_property_name
            .reuse(_jspx_th_html_text_0);
    return false;
  }

  /**
   * Read-only location: runs only when param.edit did not evaluate to true.
   */
  private boolean _jspx_meth_c_otherwise_1(JspTag _jspx_th_c_choose_1, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:otherwise
    OtherwiseTag _jspx_th_c_otherwise_1 = (OtherwiseTag) _jspx_tagPool_c_otherwise
            .get(OtherwiseTag.class);
    _jspx_th_c_otherwise_1.setPageContext(_jspx_page_context);
    _jspx_th_c_otherwise_1.setParent((Tag) _jspx_th_c_choose_1);
    int _jspx_eval_c_otherwise_1 = _jspx_th_c_otherwise_1.doStartTag();
    if (_jspx_eval_c_otherwise_1 != Tag.SKIP_BODY) {
      do {
        out.write("\n\t\t   \t");
        if (_jspx_meth_bean_write_2((JspTag) _jspx_th_c_otherwise_1, _jspx_page_context))
          return true;
        out.write("\n\t\t   ");
        int evalDoAfterBody = _jspx_th_c_otherwise_1.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_otherwise_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_c_otherwise
            .reuse(_jspx_th_c_otherwise_1);
    return false;
  }

  /**
   * Reads the same DEVICE_LOCATION property as the edit input, so switching modes shows the same
   * stored value.
   */
  private boolean _jspx_meth_bean_write_2(JspTag _jspx_th_c_otherwise_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_2 = (WriteTag) _jspx_tagPool_bean_write_property_name
            .get(WriteTag.class);
    _jspx_th_bean_write_2.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_2.setParent((Tag) _jspx_th_c_otherwise_1);
    _jspx_th_bean_write_2.setName("HPEVARaidDeviceInfoBean");
    _jspx_th_bean_write_2.setProperty("DEVICE_LOCATION");
    _jspx_th_bean_write_2.doStartTag();
    if (_jspx_th_bean_write_2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_bean_write_property_name
            .reuse(_jspx_th_bean_write_2);
    return false;
  }

  /**
   * Label for the licenses row.
   */
  private boolean _jspx_meth_fmt_message_6(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_6 = (MessageTag) _jspx_tagPool_fmt_message_key
            .get(MessageTag.class);
    _jspx_th_fmt_message_6.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_6.setParent(null);
    _jspx_th_fmt_message_6.setKey("opstor.inventory.hp.raid.licenses");
    _jspx_th_fmt_message_6.doStartTag();
    if (_jspx_th_fmt_message_6.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key
            .reuse(_jspx_th_fmt_message_6);
    return false;
  }

  /**
   * Value for the licenses row, read from the LICENSES property.
   */
  private boolean _jspx_meth_bean_write_3(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_3 = (WriteTag) _jspx_tagPool_bean_write_property_name
            .get(WriteTag.class);
    _jspx_th_bean_write_3.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_3.setParent(null);
    _jspx_th_bean_write_3.setName("HPEVARaidDeviceInfoBean");
    _jspx_th_bean_write_3.setProperty("LICENSES");
    _jspx_th_bean_write_3.doStartTag();
    if (_jspx_th_bean_write_3.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_bean_write_property_name
            .reuse(_jspx_th_bean_write_3);
    return false;
  }

  /**
   * Label for the operational state row.
   */
  private boolean _jspx_meth_fmt_message_7(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_7 = (MessageTag) _jspx_tagPool_fmt_message_key
            .get(MessageTag.class);
    _jspx_th_fmt_message_7.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_7.setParent(null);
    _jspx_th_fmt_message_7.setKey("opstor.inventory.hp.raid.operationalstate");
    _jspx_th_fmt_message_7.doStartTag();
    if (_jspx_th_fmt_message_7.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key
            .reuse(_jspx_th_fmt_message_7);
    return false;
  }

  /**
   * Value read from OPER_STATE, written as escaped text.
   */
  private boolean _jspx_meth_bean_write_4(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_4 = (WriteTag) _jspx_tagPool_bean_write_property_name
            .get(WriteTag.class);
    _jspx_th_bean_write_4.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_4.setParent(null);
    _jspx_th_bean_write_4.setName("HPEVARaidDeviceInfoBean");
    _jspx_th_bean_write_4.setProperty("OPER_STATE");
    _jspx_th_bean_write_4.doStartTag();
    if (_jspx_th_bean_write_4.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_bean_write_property_name
            .reuse(_jspx_th_bean_write_4);
    return false;
  }

  /**
   * Label for the total storage space row.
   */
  private boolean _jspx_meth_fmt_message_8(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_8 = (MessageTag) _jspx_tagPool_fmt_message_key
            .get(MessageTag.class);
    _jspx_th_fmt_message_8.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_8.setParent(null);
    _jspx_th_fmt_message_8.setKey("opstor.inventory.hp.raid.totalstoragespace");
    _jspx_th_fmt_message_8.doStartTag();
    if (_jspx_th_fmt_message_8.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key
            .reuse(_jspx_th_fmt_message_8);
    return false;
  }

  /**
   * Value read from TOTAL_STORAGE_SPACE. No unit or number formatting is applied here, so whatever
   * text the bean property yields is what appears.
   */
  private boolean _jspx_meth_bean_write_5(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_5 = (WriteTag) _jspx_tagPool_bean_write_property_name
            .get(WriteTag.class);
    _jspx_th_bean_write_5.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_5.setParent(null);
    _jspx_th_bean_write_5.setName("HPEVARaidDeviceInfoBean");
    _jspx_th_bean_write_5.setProperty("TOTAL_STORAGE_SPACE");
    _jspx_th_bean_write_5.doStartTag();
    if (_jspx_th_bean_write_5.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_bean_write_property_name
            .reuse(_jspx_th_bean_write_5);
    return false;
  }

  /**
   * Label for the used space row.
   */
  private boolean _jspx_meth_fmt_message_9(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_9 = (MessageTag) _jspx_tagPool_fmt_message_key
            .get(MessageTag.class);
    _jspx_th_fmt_message_9.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_9.setParent(null);
    _jspx_th_fmt_message_9.setKey("opstor.inventory.hp.raid.usedspace");
    _jspx_th_fmt_message_9.doStartTag();
    if (_jspx_th_fmt_message_9.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key
            .reuse(_jspx_th_fmt_message_9);
    return false;
  }

  /**
   * Value read from USED_SPACE.
   */
  private boolean _jspx_meth_bean_write_6(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_6 = (WriteTag) _jspx_tagPool_bean_write_property_name
            .get(WriteTag.class);
    _jspx_th_bean_write_6.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_6.setParent(null);
    _jspx_th_bean_write_6.setName("HPEVARaidDeviceInfoBean");
    _jspx_th_bean_write_6.setProperty("USED_SPACE");
    _jspx_th_bean_write_6.doStartTag();
    if (_jspx_th_bean_write_6.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_bean_write_property_name
            .reuse(_jspx_th_bean_write_6);
    return false;
  }

  /**
   * Label for the available space row.
   */
  private boolean _jspx_meth_fmt_message_10(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_10 = (MessageTag) _jspx_tagPool_fmt_message_key
            .get(MessageTag.class);
    _jspx_th_fmt_message_10.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_10.setParent(null);
    _jspx_th_fmt_message_10.setKey("opstor.inventory.hp.raid.availablespace");
    _jspx_th_fmt_message_10.doStartTag();
    if (_jspx_th_fmt_message_10.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key
            .reuse(_jspx_th_fmt_message_10);
    return false;
  }

  /**
   * Value read from AVAILABLE_SPACE.
   */
  private boolean _jspx_meth_bean_write_7(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_7 = (WriteTag) _jspx_tagPool_bean_write_property_name
            .get(WriteTag.class);
    _jspx_th_bean_write_7.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_7.setParent(null);
    _jspx_th_bean_write_7.setName("HPEVARaidDeviceInfoBean");
    _jspx_th_bean_write_7.setProperty("AVAILABLE_SPACE");
    _jspx_th_bean_write_7.doStartTag();
    if (_jspx_th_bean_write_7.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_bean_write_property_name
            .reuse(_jspx_th_bean_write_7);
    return false;
  }

  /**
   * Label for the device addition policy row.
   */
  private boolean _jspx_meth_fmt_message_11(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_11 = (MessageTag) _jspx_tagPool_fmt_message_key
            .get(MessageTag.class);
    _jspx_th_fmt_message_11.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_11.setParent(null);
    _jspx_th_fmt_message_11.setKey("opstor.inventory.hp.raid.deviceadditionpolicy");
    _jspx_th_fmt_message_11.doStartTag();
    if (_jspx_th_fmt_message_11.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key
            .reuse(_jspx_th_fmt_message_11);
    return false;
  }

  /**
   * Value read from ADDITION_POLICY.
   */
  private boolean _jspx_meth_bean_write_8(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_8 = (WriteTag) _jspx_tagPool_bean_write_property_name
            .get(WriteTag.class);
    _jspx_th_bean_write_8.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_8.setParent(null);
    _jspx_th_bean_write_8.setName("HPEVARaidDeviceInfoBean");
    _jspx_th_bean_write_8.setProperty("ADDITION_POLICY");
    _jspx_th_bean_write_8.doStartTag();
    if (_jspx_th_bean_write_8.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_bean_write_property_name
            .reuse(_jspx_th_bean_write_8);
    return false;
  }

  /**
   * Label for the console LUN id row.
   */
  private boolean _jspx_meth_fmt_message_12(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_12 = (MessageTag) _jspx_tagPool_fmt_message_key
            .get(MessageTag.class);
    _jspx_th_fmt_message_12.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_12.setParent(null);
    _jspx_th_fmt_message_12.setKey("opstor.inventory.hp.raid.consolelunid");
    _jspx_th_fmt_message_12.doStartTag();
    if (_jspx_th_fmt_message_12.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key
            .reuse(_jspx_th_fmt_message_12);
    return false;
  }

  /**
   * Value read from CONSOLE_LUNID.
   */
  private boolean _jspx_meth_bean_write_9(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_9 = (WriteTag) _jspx_tagPool_bean_write_property_name
            .get(WriteTag.class);
    _jspx_th_bean_write_9.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_9.setParent(null);
    _jspx_th_bean_write_9.setName("HPEVARaidDeviceInfoBean");
    _jspx_th_bean_write_9.setProperty("CONSOLE_LUNID");
    _jspx_th_bean_write_9.doStartTag();
    if (_jspx_th_bean_write_9.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_bean_write_property_name
            .reuse(_jspx_th_bean_write_9);
    return false;
  }

  /**
   * Label for the controller time row.
   */
  private boolean _jspx_meth_fmt_message_13(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_13 = (MessageTag) _jspx_tagPool_fmt_message_key
            .get(MessageTag.class);
    _jspx_th_fmt_message_13.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_13.setParent(null);
    _jspx_th_fmt_message_13.setKey("opstor.inventory.hp.raid.controllertime");
    _jspx_th_fmt_message_13.doStartTag();
    if (_jspx_th_fmt_message_13.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key
            .reuse(_jspx_th_fmt_message_13);
    return false;
  }

  /**
   * Value read from CONTROLLER_TIME, printed as the bean holds it with no date formatting on this
   * page.
   */
  private boolean _jspx_meth_bean_write_10(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_10 = (WriteTag) _jspx_tagPool_bean_write_property_name
            .get(WriteTag.class);
    _jspx_th_bean_write_10.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_10.setParent(null);
    _jspx_th_bean_write_10.setName("HPEVARaidDeviceInfoBean");
    _jspx_th_bean_write_10.setProperty("CONTROLLER_TIME");
    _jspx_th_bean_write_10.doStartTag();
    if (_jspx_th_bean_write_10.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_bean_write_property_name
            .reuse(_jspx_th_bean_write_10);
    return false;
  }

  /**
   * Label for the id row.
   */
  private boolean _jspx_meth_fmt_message_14(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_14 = (MessageTag) _jspx_tagPool_fmt_message_key
            .get(MessageTag.class);
    _jspx_th_fmt_message_14.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_14.setParent(null);
    _jspx_th_fmt_message_14.setKey("opstor.inventory.hp.raid.id");
    _jspx_th_fmt_message_14.doStartTag();
    if (_jspx_th_fmt_message_14.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key
            .reuse(_jspx_th_fmt_message_14);
    return false;
  }

  /**
   * Value read from the ID property.
   */
  private boolean _jspx_meth_bean_write_11(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_11 = (WriteTag) _jspx_tagPool_bean_write_property_name
            .get(WriteTag.class);
    _jspx_th_bean_write_11.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_11.setParent(null);
    _jspx_th_bean_write_11.setName("HPEVARaidDeviceInfoBean");
    _jspx_th_bean_write_11.setProperty("ID");
    _jspx_th_bean_write_11.doStartTag();
    if (_jspx_th_bean_write_11.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_bean_write_property_name
            .reuse(_jspx_th_bean_write_11);
    return false;
  }

  /**
   * Label for the element refresh status row.
   */
  private boolean _jspx_meth_fmt_message_15(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_15 = (MessageTag) _jspx_tagPool_fmt_message_key
            .get(MessageTag.class);
    _jspx_th_fmt_message_15.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_15.setParent(null);
    _jspx_th_fmt_message_15.setKey("opstor.inventory.hp.raid.elementrefreshstatus");
    _jspx_th_fmt_message_15.doStartTag();
    if (_jspx_th_fmt_message_15.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key
            .reuse(_jspx_th_fmt_message_15);
    return false;
  }

  /**
   * Value read from ELEMENT_REFRESH_STATUS.
   */
  private boolean _jspx_meth_bean_write_12(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_12 = (WriteTag) _jspx_tagPool_bean_write_property_name
            .get(WriteTag.class);
    _jspx_th_bean_write_12.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_12.setParent(null);
    _jspx_th_bean_write_12.setName("HPEVARaidDeviceInfoBean");
    _jspx_th_bean_write_12.setProperty("ELEMENT_REFRESH_STATUS");
    _jspx_th_bean_write_12.doStartTag();
    if (_jspx_th_bean_write_12.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_bean_write_property_name
            .reuse(_jspx_th_bean_write_12);
    return false;
  }

  /**
   * Label for the comments row, the last data row.
   */
  private boolean _jspx_meth_fmt_message_16(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_16 = (MessageTag) _jspx_tagPool_fmt_message_key
            .get(MessageTag.class);
    _jspx_th_fmt_message_16.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_16.setParent(null);
    _jspx_th_fmt_message_16.setKey("opstor.inventory.hp.raid.comments");
    _jspx_th_fmt_message_16.doStartTag();
    if (_jspx_th_fmt_message_16.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key
            .reuse(_jspx_th_fmt_message_16);
    return false;
  }

  /**
   * Value read from COMMENTS. It is shown read-only even in edit mode; only the location row has
   * an input.
   */
  private boolean _jspx_meth_bean_write_13(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_13 = (WriteTag) _jspx_tagPool_bean_write_property_name
            .get(WriteTag.class);
    _jspx_th_bean_write_13.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_13.setParent(null);
    _jspx_th_bean_write_13.setName("HPEVARaidDeviceInfoBean");
    _jspx_th_bean_write_13.setProperty("COMMENTS");
    _jspx_th_bean_write_13.doStartTag();
    if (_jspx_th_bean_write_13.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_bean_write_property_name
            .reuse(_jspx_th_bean_write_13);
    return false;
  }

  /**
   * Adds the submit and cancel row only in edit mode, using the same test as the location branch.
   */
  private boolean _jspx_meth_c_if_1(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:if
    IfTag _jspx_th_c_if_1 = (IfTag) _jspx_tagPool_c_if_test
            .get(IfTag.class);
    _jspx_th_c_if_1.setPageContext(_jspx_page_context);
    _jspx_th_c_if_1.setParent(null);
    _jspx_th_c_if_1.setTest("${param.edit == true}");
    int _jspx_eval_c_if_1 = _jspx_th_c_if_1.doStartTag();
    if (_jspx_eval_c_if_1 != Tag.SKIP_BODY) {
      do {
        out.write("\n\t          \t<tr>\n\t      \t\t<td colspan=\"4\" height=\"20\" align=\"center\">\n\t\t\t\t");
        if (_jspx_meth_fmt_bundle_0((JspTag) _jspx_th_c_if_1, _jspx_page_context))
          return true;
        out.write("\n\t\t\t\t</td>\n\t                </tr>\n                        ");
        int evalDoAfterBody = _jspx_th_c_if_1.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_if_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_c_if_test
            .reuse(_jspx_th_c_if_1);
    return false;
  }

  /**
   * Wraps the two buttons so their labels come from the Common bundle instead of the default
   * localization context.
   */
  private boolean _jspx_meth_fmt_bundle_0(JspTag _jspx_th_c_if_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:bundle
    BundleTag _jspx_th_fmt_bundle_0 = (BundleTag) _jspx_tagPool_fmt_bundle_basename
            .get(BundleTag.class);
    _jspx_th_fmt_bundle_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_bundle_0.setParent((Tag) _jspx_th_c_if_1);
    _jspx_th_fmt_bundle_0.setBasename("Common");
    // BundleTag asks for a buffered body, so the branch below pushes a BodyContent. Its doEndTag
    // then writes that buffered text to the enclosing writer.
    int _jspx_eval_fmt_bundle_0 = _jspx_th_fmt_bundle_0.doStartTag();
    if (_jspx_eval_fmt_bundle_0 != Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_bundle_0 != Tag.EVAL_BODY_INCLUDE) {
        // After pushBody, getOut returns the buffer. The nested helpers call getOut themselves, so
        // their output also lands inside the bundle's body.
        out = pageContext.pushBody();
        _jspx_th_fmt_bundle_0.setBodyContent((BodyContent) out);
        _jspx_th_fmt_bundle_0.doInitBody();
      }
      do {
        out.write("\n\t\t\t\t<input class=\"button\" type=\"submit\" name=\"save\" value=\"");
        if (_jspx_meth_fmt_message_17((JspTag) _jspx_th_fmt_bundle_0, _jspx_page_context))
          return true;
        out.write("\">\n\t\t\t\t<input class=\"button\" type=\"button\" name=\"Submit2\" value=\"");
        if (_jspx_meth_fmt_message_18((JspTag) _jspx_th_fmt_bundle_0, _jspx_page_context))
          return true;
        out.write("\" onClick=\"javascript:showurl('/hpraid.do?method=deviceInfoPage&name=");
        if (_jspx_meth_c_out_2((JspTag) _jspx_th_fmt_bundle_0, _jspx_page_context))
          return true;
        out.write("');\">\n\t\t\t\t");
        int evalDoAfterBody = _jspx_th_fmt_bundle_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      // popBody must pair with the pushBody above; without it every later write on the page would
      // go into the bundle's buffer.
      if (_jspx_eval_fmt_bundle_0 != Tag.EVAL_BODY_INCLUDE) {
        out = pageContext.popBody();
      }
    }
    if (_jspx_th_fmt_bundle_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_bundle_basename
            .reuse(_jspx_th_fmt_bundle_0);
    return false;
  }

  /**
   * Submit button label. MessageTag finds the enclosing BundleTag through its parent chain and
   * looks up the key in Common.
   */
  private boolean _jspx_meth_fmt_message_17(JspTag _jspx_th_fmt_bundle_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_17 = (MessageTag) _jspx_tagPool_fmt_message_key
            .get(MessageTag.class);
    _jspx_th_fmt_message_17.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_17.setParent((Tag) _jspx_th_fmt_bundle_0);
    _jspx_th_fmt_message_17.setKey("opstor.common.button.submit");
    _jspx_th_fmt_message_17.doStartTag();
    if (_jspx_th_fmt_message_17.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key
            .reuse(_jspx_th_fmt_message_17);
    return false;
  }

  /**
   * Cancel button label, also taken from the Common bundle.
   */
  private boolean _jspx_meth_fmt_message_18(JspTag _jspx_th_fmt_bundle_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_18 = (MessageTag) _jspx_tagPool_fmt_message_key
            .get(MessageTag.class);
    _jspx_th_fmt_message_18.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_18.setParent((Tag) _jspx_th_fmt_bundle_0);
    _jspx_th_fmt_message_18.setKey("opstor.common.button.cancel");
    _jspx_th_fmt_message_18.doStartTag();
    if (_jspx_th_fmt_message_18.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key
            .reuse(_jspx_th_fmt_message_18);
    return false;
  }

  /**
   * Writes the name parameter without a tag handler, so there is nothing to pool and the method
   * always returns false. For "disk 1&x" the script string becomes name=disk+1%26x.
   */
  private boolean _jspx_meth_c_out_2(JspTag _jspx_th_fmt_bundle_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  name parameter, URL-encoded for the script string in the onClick attribute
    String _jspx_name_2 = _jspx_page_context.getRequest().getParameter("name");
    // With no name parameter nothing is written, and the cancel URL ends in name=.
    if (_jspx_name_2 != null)
      out.write(URLEncoder.encode(_jspx_name_2, "UTF-8"));
    return false;
  }
}
