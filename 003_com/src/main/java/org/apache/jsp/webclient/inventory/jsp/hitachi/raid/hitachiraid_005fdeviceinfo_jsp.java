/*
 * Renders an HTML fragment showing one RAID device's name, type and location, and lets the
 * location be edited. _jspService writes the static markup in order and calls one private method
 * per tag; each method takes a handler from a pool, sets its attributes and parent, runs its start
 * and end steps, and returns the handler to the pool. Every method returns true when a tag ends
 * with SKIP_PAGE, and each caller passes that true upward so the page stops. The edit parameter
 * selects the mode: without it the location is plain text; with edit=true it becomes an input
 * field, and a submit/cancel row appears inside a form that posts to the editDeviceInfo action.
 */
package org.apache.jsp.webclient.inventory.jsp.hitachi.raid;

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
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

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
 * Servlet for the device-info fragment; the pools below are created in _jspInit and released in
 * _jspDestroy, so _jspService relies on _jspInit having run first.
 */
public final class hitachiraid_005fdeviceinfo_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Static list returned by getDependants; no code shown here fills it.
   */
  private static java.util.Vector _jspx_dependants;

  /**
   * One pool per distinct tag class and attribute set; the message pool alone serves eight message
   * tags, each taken and returned in turn as the page renders.
   */
  private TagHandlerPool _jspx_tagPool_fmt_message_key;
  private TagHandlerPool _jspx_tagPool_c_if_test;
  private TagHandlerPool _jspx_tagPool_c_choose;
  private TagHandlerPool _jspx_tagPool_c_when_test;
  private TagHandlerPool _jspx_tagPool_c_otherwise;
  private TagHandlerPool _jspx_tagPool_c_out_value;
  private TagHandlerPool _jspx_tagPool_bean_write_property_name;
  private TagHandlerPool _jspx_tagPool_html_text_styleClass_property_name;
  private TagHandlerPool _jspx_tagPool_fmt_bundle_basename;

  public List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Creates every pool from the servlet config; the tag methods call get on these fields, so they
   * must be set before the first request.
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
   * Releases the pooled handlers; each field has been set by _jspInit, so it is not null here.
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
   * Builds the page context, writes the fragment top to bottom, and stops early whenever a tag
   * method reports SKIP_PAGE; errors are handled in the catch block and the page context is always
   * released.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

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
      // No error page, a session is required, an 8192-character buffer and auto-flush; the buffer
      // is what lets the catch block discard partial output.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("<!-- start of hitachi raid device info page -->\n");
      out.write("<!-- $Id$ -->\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("<script language=\"javascript\" src=\"/webclient/common/js/swipe.js\" type=\"text/javascript\"></script>\n");
      out.write("<script language=\"javascript\" src=\"/webclient/common/js/dynamicInput.js\" type=\"text/javascript\"></script>\n");
      out.write("<script language=\"javascript\" src=\"/webclient/inventory/js/showurl.js\" type=\"text/javascript\"></script>\n");
      out.write("<table border=\"0\" cellspacing=\"0\" width=\"100%\">\n");
      out.write("  <tr class=\"tableheader1\">\n");
      out.write("\t  <td width=\"3%\"><img src=\"/webclient/common/images/RAID_icon.png\"/></td>\n");
      out.write("\t  <td width=\"94%\">");
      // A true result means a tag asked to skip the rest of the page, so nothing more is written
      // and the finally block still runs.
      if (_jspx_meth_fmt_message_0(_jspx_page_context))
        return;
      out.write("</td>\n");
      out.write("\t  <td width=\"3%\" id=\"editswipe1\">\n");
      out.write("\t\t  ");
      // Fills the edit-icon cell only for authorised users; the icon's target depends on demo
      // mode.
      if (_jspx_meth_c_if_0(_jspx_page_context))
        return;
      out.write("\n");
      out.write("\t  </td>\n");
      out.write("  </tr>\n");
      out.write("  <tr> \n");
      out.write("          <td colspan=\"4\">\n");
      // The form posts back to the same action with the device name, so a submit carries both the
      // name and the edited location field.
      out.write("\t\t  <form action=\"/hitachiraid.do?method=editDeviceInfo&name=");
      // c:out escapes XML characters by default. A name with & is written as &amp; inside the
      // attribute.
      if (_jspx_meth_c_out_3(_jspx_page_context))
        return;
      out.write("\" method=\"POST\"> \n");
      out.write("\t\t<table border=\"0\" class=\"table\" width=\"100%\" cellspacing=\"0\" cellpadding=\"3\">\n");
      out.write("              <tr> \n");
      out.write("                <td width=\"36%\">");
      if (_jspx_meth_fmt_message_1(_jspx_page_context))
        return;
      out.write("</td>\n");
      out.write("                <td width=\"4%\">:</td>\n");
      out.write("                <td width=\"60%\">");
      // Name and type are always read-only; they come from the same bean that the location cell
      // reads.
      if (_jspx_meth_bean_write_0(_jspx_page_context))
        return;
      out.write("</td>\n");
      out.write("              </tr>\n");
      out.write("              <tr class=\"odd\"> \n");
      out.write("                <td>");
      if (_jspx_meth_fmt_message_2(_jspx_page_context))
        return;
      out.write("</td>\n");
      out.write("                <td>:</td>\n");
      out.write("                <td>");
      if (_jspx_meth_bean_write_1(_jspx_page_context))
        return;
      out.write("</td>\n");
      out.write("              </tr>\n");
      out.write("             <tr> \n");
      out.write("                <td>");
      if (_jspx_meth_fmt_message_3(_jspx_page_context))
        return;
      out.write("</td>\n");
      out.write("\t\t<td>:</td>\n");
      out.write("\t\t");
      // Location cell, which is either an input or plain text depending on the edit parameter.
      if (_jspx_meth_c_choose_0(_jspx_page_context))
        return;
      out.write("\n");
      out.write("              </tr>\n");
      out.write("                        ");
      // Adds the submit/cancel row, but only in edit mode.
      if (_jspx_meth_c_if_5(_jspx_page_context))
        return;
      out.write("\n");
      out.write("            </table>\n");
      out.write("\t    </form>\n");
      out.write("\t</td>\n");
      out.write("        </tr>\n");
      out.write("      </table>\n");
      out.write("<!-- end of hitachi raid device info page -->\t \n");
    } catch (Throwable t) {
      // SkipPageException means a tag chose to end the page, so it is swallowed without clearing
      // output or reporting an error.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // Drops whatever was buffered so an error page does not start with half of this fragment.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        // Hands the error to the container's page-exception handling, which can forward or rethrow
        // it as a ServletException.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on success, early return and error alike, so the page context is released for every
      // request.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the header title from the message key; the pattern here (get, set context and parent,
   * start, end, reuse) is shared by every leaf tag method below, and a handler goes back to its
   * pool only when doEndTag returns normally without SKIP_PAGE.
   */
  private boolean _jspx_meth_fmt_message_0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_0 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_0.setParent(null);
    _jspx_th_fmt_message_0.setKey("opstor.inventory.rhs.deviceinfo");
    _jspx_th_fmt_message_0.doStartTag();
    // SKIP_PAGE is reported as true and the handler is not reused, so the caller must stop
    // writing.
    if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    // Returning the handler lets the next message tag in the page take the same instance.
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_0);
    return false;
  }

  /**
   * Wraps the edit-icon choice; a parent of null marks it as a top-level tag.
   */
  private boolean _jspx_meth_c_if_0(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:if
    IfTag _jspx_th_c_if_0 = (IfTag) _jspx_tagPool_c_if_test.get(IfTag.class);
    _jspx_th_c_if_0.setPageContext(_jspx_page_context);
    _jspx_th_c_if_0.setParent(null);
    // userAuth is looked up in every scope; if it is missing, null == true is false and the icon
    // cell stays empty.
    _jspx_th_c_if_0.setTest("${userAuth == true}");
    int _jspx_eval_c_if_0 = _jspx_th_c_if_0.doStartTag();
    if (_jspx_eval_c_if_0 != Tag.SKIP_BODY) {
      int evalDoAfterBody;
      // An if tag's doAfterBody returns SKIP_BODY, so this loop runs the body once.
      do {
        out.write("\n");
        out.write("\t\t  ");
        if (_jspx_meth_c_choose_1(_jspx_th_c_if_0, _jspx_page_context))
          return true;
        out.write("\n");
        out.write("\t\t  ");
        evalDoAfterBody = _jspx_th_c_if_0.doAfterBody();
      } while (evalDoAfterBody == IterationTag.EVAL_BODY_AGAIN);
    }
    if (_jspx_th_c_if_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_c_if_test.reuse(_jspx_th_c_if_0);
    return false;
  }

  /**
   * Chooses between the demo-mode icon and the real edit link; its parent is the if tag so that
   * the when and otherwise children can find it.
   */
  private boolean _jspx_meth_c_choose_1(JspTag _jspx_th_c_if_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:choose
    ChooseTag _jspx_th_c_choose_1 = (ChooseTag) _jspx_tagPool_c_choose.get(ChooseTag.class);
    _jspx_th_c_choose_1.setPageContext(_jspx_page_context);
    _jspx_th_c_choose_1.setParent((Tag) _jspx_th_c_if_0);
    int _jspx_eval_c_choose_1 = _jspx_th_c_choose_1.doStartTag();
    if (_jspx_eval_c_choose_1 != Tag.SKIP_BODY) {
      int evalDoAfterBody;
      do {
        out.write("\n");
        out.write("\t\t  ");
        // Both children are always called; the choose tag records whether a when has already
        // matched, so at most one of them writes its body.
        if (_jspx_meth_c_when_0(_jspx_th_c_choose_1, _jspx_page_context))
          return true;
        out.write("\n");
        out.write("\t\t  ");
        if (_jspx_meth_c_otherwise_1(_jspx_th_c_choose_1, _jspx_page_context))
          return true;
        out.write("\n");
        out.write("\t\t  ");
        evalDoAfterBody = _jspx_th_c_choose_1.doAfterBody();
      } while (evalDoAfterBody == IterationTag.EVAL_BODY_AGAIN);
    }
    if (_jspx_th_c_choose_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_1);
    return false;
  }

  /**
   * Demo branch: the icon does not navigate but calls a script function.
   */
  private boolean _jspx_meth_c_when_0(JspTag _jspx_th_c_choose_1, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    WhenTag _jspx_th_c_when_0 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_0.setPageContext(_jspx_page_context);
    _jspx_th_c_when_0.setParent((Tag) _jspx_th_c_choose_1);
    // initParam reads a context init parameter; a missing one makes the test false, and the string
    // true is coerced to a boolean before the comparison.
    _jspx_th_c_when_0.setTest("${initParam.demo != null && initParam.demo == true}");
    int _jspx_eval_c_when_0 = _jspx_th_c_when_0.doStartTag();
    if (_jspx_eval_c_when_0 != Tag.SKIP_BODY) {
      int evalDoAfterBody;
      do {
        out.write("\n");
        // The title text comes from the nested message tag, written between the quotes of the
        // title attribute.
        out.write("\t\t  <a href='javascript:;' onclick='alertForDemo()' class=\"whitelink\" onclick=\"toggleSwipe('1')\"><img title=\"");
        if (_jspx_meth_fmt_message_4(_jspx_th_c_when_0, _jspx_page_context))
          return true;
        out.write("\" src=\"/webclient/inventory/images/edit.gif\" width=\"14\" height=\"15\" border=\"0\"/></a>\n");
        out.write("\t\t  ");
        evalDoAfterBody = _jspx_th_c_when_0.doAfterBody();
      } while (evalDoAfterBody == IterationTag.EVAL_BODY_AGAIN);
    }
    if (_jspx_th_c_when_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_0);
    return false;
  }

  /**
   * Tooltip for the demo icon; its parent is the when tag.
   */
  private boolean _jspx_meth_fmt_message_4(JspTag _jspx_th_c_when_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_4 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_4.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_4.setParent((Tag) _jspx_th_c_when_0);
    _jspx_th_fmt_message_4.setKey("opstor.inventory.edit");
    _jspx_th_fmt_message_4.doStartTag();
    if (_jspx_th_fmt_message_4.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_4);
    return false;
  }

  /**
   * Normal branch: links back to this page with edit=true, which switches the location cell to an
   * input and shows the button row.
   */
  private boolean _jspx_meth_c_otherwise_1(JspTag _jspx_th_c_choose_1, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:otherwise
    OtherwiseTag _jspx_th_c_otherwise_1 = (OtherwiseTag) _jspx_tagPool_c_otherwise.get(OtherwiseTag.class);
    _jspx_th_c_otherwise_1.setPageContext(_jspx_page_context);
    _jspx_th_c_otherwise_1.setParent((Tag) _jspx_th_c_choose_1);
    int _jspx_eval_c_otherwise_1 = _jspx_th_c_otherwise_1.doStartTag();
    if (_jspx_eval_c_otherwise_1 != Tag.SKIP_BODY) {
      int evalDoAfterBody;
      do {
        out.write("\n");
        // The device name from the request is placed in the query string, followed by the edit
        // flag.
        out.write("\t\t  <a href=\"/hitachiraid.do?method=deviceInfoPage&name=");
        if (_jspx_meth_c_out_0(_jspx_th_c_otherwise_1, _jspx_page_context))
          return true;
        out.write("&edit=true\" class=\"whitelink\" onclick=\"toggleSwipe('1')\"><img title=\"");
        if (_jspx_meth_fmt_message_5(_jspx_th_c_otherwise_1, _jspx_page_context))
          return true;
        out.write("\" src=\"/webclient/inventory/images/edit.gif\" width=\"14\" height=\"15\" border=\"0\"/></a>\n");
        out.write("\t\t  ");
        evalDoAfterBody = _jspx_th_c_otherwise_1.doAfterBody();
      } while (evalDoAfterBody == IterationTag.EVAL_BODY_AGAIN);
    }
    if (_jspx_th_c_otherwise_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_c_otherwise.reuse(_jspx_th_c_otherwise_1);
    return false;
  }

  /**
   * Writes param.name XML-escaped, the same expression used in the form action; if the parameter
   * is missing, c:out writes an empty string.
   */
  private boolean _jspx_meth_c_out_0(JspTag _jspx_th_c_otherwise_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_out_0 = (OutTag) _jspx_tagPool_c_out_value.get(OutTag.class);
    _jspx_th_c_out_0.setPageContext(_jspx_page_context);
    _jspx_th_c_out_0.setParent((Tag) _jspx_th_c_otherwise_1);
    _jspx_th_c_out_0.setValue("${param.name}");
    _jspx_th_c_out_0.doStartTag();
    if (_jspx_th_c_out_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_0);
    return false;
  }

  private boolean _jspx_meth_fmt_message_5(JspTag _jspx_th_c_otherwise_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_5 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_5.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_5.setParent((Tag) _jspx_th_c_otherwise_1);
    _jspx_th_fmt_message_5.setKey("opstor.inventory.edit");
    _jspx_th_fmt_message_5.doStartTag();
    if (_jspx_th_fmt_message_5.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_5);
    return false;
  }

  /**
   * Writes the device name into the form action; top-level, so its parent is null.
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
   * Label for the name row.
   */
  private boolean _jspx_meth_fmt_message_1(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_1 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_1.setParent(null);
    _jspx_th_fmt_message_1.setKey("opstor.inventory.name");
    _jspx_th_fmt_message_1.doStartTag();
    if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_1);
    return false;
  }

  /**
   * Struts bean:write looks the bean up in page, request, session and application scope; if the
   * bean is absent, a JspException ends up in _jspService's catch block, and the property value is
   * HTML-filtered by default.
   */
  private boolean _jspx_meth_bean_write_0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_0 = (WriteTag) _jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_0.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_0.setParent(null);
    _jspx_th_bean_write_0.setName("HitachiRaidDeviceInfoBean");
    _jspx_th_bean_write_0.setProperty("NAME");
    _jspx_th_bean_write_0.doStartTag();
    if (_jspx_th_bean_write_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_0);
    return false;
  }

  /**
   * Label for the type row.
   */
  private boolean _jspx_meth_fmt_message_2(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_2 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_2.setParent(null);
    _jspx_th_fmt_message_2.setKey("opstor.inventory.devicetype");
    _jspx_th_fmt_message_2.doStartTag();
    if (_jspx_th_fmt_message_2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_2);
    return false;
  }

  /**
   * Same bean as the name row, reading its type property.
   */
  private boolean _jspx_meth_bean_write_1(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_1 = (WriteTag) _jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_1.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_1.setParent(null);
    _jspx_th_bean_write_1.setName("HitachiRaidDeviceInfoBean");
    _jspx_th_bean_write_1.setProperty("TYPE");
    _jspx_th_bean_write_1.doStartTag();
    if (_jspx_th_bean_write_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_1);
    return false;
  }

  /**
   * Label for the location row.
   */
  private boolean _jspx_meth_fmt_message_3(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_3 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_3.setParent(null);
    _jspx_th_fmt_message_3.setKey("opstor.inventory.location");
    _jspx_th_fmt_message_3.doStartTag();
    if (_jspx_th_fmt_message_3.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_3);
    return false;
  }

  /**
   * Picks the location cell's form: the when child writes an input and the otherwise child writes
   * text, so exactly one td is produced for the row.
   */
  private boolean _jspx_meth_c_choose_0(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:choose
    ChooseTag _jspx_th_c_choose_0 = (ChooseTag) _jspx_tagPool_c_choose.get(ChooseTag.class);
    _jspx_th_c_choose_0.setPageContext(_jspx_page_context);
    _jspx_th_c_choose_0.setParent(null);
    int _jspx_eval_c_choose_0 = _jspx_th_c_choose_0.doStartTag();
    if (_jspx_eval_c_choose_0 != Tag.SKIP_BODY) {
      int evalDoAfterBody;
      do {
        // Whitespace between the children, written as single characters; it only affects the
        // layout of the HTML source.
        out.write('\n');
        out.write('\t');
        out.write('\t');
        if (_jspx_meth_c_when_1(_jspx_th_c_choose_0, _jspx_page_context))
          return true;
        out.write('\n');
        out.write('\t');
        out.write('\t');
        if (_jspx_meth_c_otherwise_2(_jspx_th_c_choose_0, _jspx_page_context))
          return true;
        out.write('\n');
        out.write('\t');
        out.write('\t');
        evalDoAfterBody = _jspx_th_c_choose_0.doAfterBody();
      } while (evalDoAfterBody == IterationTag.EVAL_BODY_AGAIN);
    }
    if (_jspx_th_c_choose_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_0);
    return false;
  }

  /**
   * Edit-mode location cell.
   */
  private boolean _jspx_meth_c_when_1(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    WhenTag _jspx_th_c_when_1 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_1.setPageContext(_jspx_page_context);
    _jspx_th_c_when_1.setParent((Tag) _jspx_th_c_choose_0);
    // A string comparison, so only a parameter of exactly true selects the input; a missing
    // parameter is null and falls to the otherwise branch.
    _jspx_th_c_when_1.setTest("${param.edit == 'true'}");
    int _jspx_eval_c_when_1 = _jspx_th_c_when_1.doStartTag();
    if (_jspx_eval_c_when_1 != Tag.SKIP_BODY) {
      int evalDoAfterBody;
      do {
        out.write("\n");
        out.write("\t\t\t<td valign=\"top\">");
        if (_jspx_meth_html_text_0(_jspx_th_c_when_1, _jspx_page_context))
          return true;
        out.write("</td>\n");
        out.write("\t\t");
        evalDoAfterBody = _jspx_th_c_when_1.doAfterBody();
      } while (evalDoAfterBody == IterationTag.EVAL_BODY_AGAIN);
    }
    if (_jspx_th_c_when_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_1);
    return false;
  }

  /**
   * Struts html:text renders an input named DEVICE_LOCATION, prefilled from the bean's property,
   * with CSS class text; that name is the field the form posts.
   */
  private boolean _jspx_meth_html_text_0(JspTag _jspx_th_c_when_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  html:text
    TextTag _jspx_th_html_text_0 = (TextTag) _jspx_tagPool_html_text_styleClass_property_name.get(TextTag.class);
    _jspx_th_html_text_0.setPageContext(_jspx_page_context);
    _jspx_th_html_text_0.setParent((Tag) _jspx_th_c_when_1);
    _jspx_th_html_text_0.setProperty("DEVICE_LOCATION");
    _jspx_th_html_text_0.setName("HitachiRaidDeviceInfoBean");
    _jspx_th_html_text_0.setStyleClass("text");
    _jspx_th_html_text_0.doStartTag();
    if (_jspx_th_html_text_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_html_text_styleClass_property_name.reuse(_jspx_th_html_text_0);
    return false;
  }

  /**
   * Read-only location cell, used whenever the when test fails.
   */
  private boolean _jspx_meth_c_otherwise_2(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:otherwise
    OtherwiseTag _jspx_th_c_otherwise_2 = (OtherwiseTag) _jspx_tagPool_c_otherwise.get(OtherwiseTag.class);
    _jspx_th_c_otherwise_2.setPageContext(_jspx_page_context);
    _jspx_th_c_otherwise_2.setParent((Tag) _jspx_th_c_choose_0);
    int _jspx_eval_c_otherwise_2 = _jspx_th_c_otherwise_2.doStartTag();
    if (_jspx_eval_c_otherwise_2 != Tag.SKIP_BODY) {
      int evalDoAfterBody;
      do {
        out.write("\n");
        out.write("\t\t\t<td valign=\"top\">");
        if (_jspx_meth_bean_write_2(_jspx_th_c_otherwise_2, _jspx_page_context))
          return true;
        out.write("</td>\t\t\n");
        out.write("\t\t");
        evalDoAfterBody = _jspx_th_c_otherwise_2.doAfterBody();
      } while (evalDoAfterBody == IterationTag.EVAL_BODY_AGAIN);
    }
    if (_jspx_th_c_otherwise_2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_c_otherwise.reuse(_jspx_th_c_otherwise_2);
    return false;
  }

  /**
   * Writes the location as text from the same property the input uses, so both modes show the same
   * stored value.
   */
  private boolean _jspx_meth_bean_write_2(JspTag _jspx_th_c_otherwise_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_2 = (WriteTag) _jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_2.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_2.setParent((Tag) _jspx_th_c_otherwise_2);
    _jspx_th_bean_write_2.setName("HitachiRaidDeviceInfoBean");
    _jspx_th_bean_write_2.setProperty("DEVICE_LOCATION");
    _jspx_th_bean_write_2.doStartTag();
    if (_jspx_th_bean_write_2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_2);
    return false;
  }

  /**
   * Button row for edit mode; a parent of null because it sits directly in the table markup.
   */
  private boolean _jspx_meth_c_if_5(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:if
    IfTag _jspx_th_c_if_5 = (IfTag) _jspx_tagPool_c_if_test.get(IfTag.class);
    _jspx_th_c_if_5.setPageContext(_jspx_page_context);
    _jspx_th_c_if_5.setParent(null);
    // The null check keeps a missing parameter from going through boolean coercion; edit=true
    // passes.
    _jspx_th_c_if_5.setTest("${param.edit != null && param.edit == true}");
    int _jspx_eval_c_if_5 = _jspx_th_c_if_5.doStartTag();
    if (_jspx_eval_c_if_5 != Tag.SKIP_BODY) {
      int evalDoAfterBody;
      do {
        out.write("\n");
        out.write("      \t\t<tr>\n");
        out.write("\t      \t\t<td colspan=\"4\" height=\"20\" align=\"center\">\n");
        out.write("\t\t\t\t\t");
        if (_jspx_meth_fmt_bundle_0(_jspx_th_c_if_5, _jspx_page_context))
          return true;
        out.write("\n");
        out.write("\t\t\t</td>\n");
        out.write("\t        </tr>\t\t\n");
        out.write("\t\t\t");
        evalDoAfterBody = _jspx_th_c_if_5.doAfterBody();
      } while (evalDoAfterBody == IterationTag.EVAL_BODY_AGAIN);
    }
    if (_jspx_th_c_if_5.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_c_if_test.reuse(_jspx_th_c_if_5);
    return false;
  }

  /**
   * Puts the two buttons under the bundle named Common, so the nested message tags resolve their
   * keys against that bundle rather than the page default.
   */
  private boolean _jspx_meth_fmt_bundle_0(JspTag _jspx_th_c_if_5, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:bundle
    BundleTag _jspx_th_fmt_bundle_0 = (BundleTag) _jspx_tagPool_fmt_bundle_basename.get(BundleTag.class);
    _jspx_th_fmt_bundle_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_bundle_0.setParent((Tag) _jspx_th_c_if_5);
    // Nested fmt:message tags use this base name because the bundle tag is their parent.
    _jspx_th_fmt_bundle_0.setBasename("Common");
    int _jspx_eval_fmt_bundle_0 = _jspx_th_fmt_bundle_0.doStartTag();
    if (_jspx_eval_fmt_bundle_0 != Tag.SKIP_BODY) {
      // a buffered body is written into a pushed body content
      if (_jspx_eval_fmt_bundle_0 != Tag.EVAL_BODY_INCLUDE) {
        // From here on, both this local writer and pageContext.getOut() return the body content,
        // so the nested tag methods write into the same buffer in order.
        out = _jspx_page_context.pushBody();
        _jspx_th_fmt_bundle_0.setBodyContent((BodyContent) out);
        _jspx_th_fmt_bundle_0.doInitBody();
      }
      int evalDoAfterBody;
      do {
        out.write("\n");
        out.write("\t\t\t\t\n");
        out.write("\t\t\t\t\t\t<input class=\"button\" type=\"submit\" name=\"save\" value=\"");
        // The submit button label; a submit posts the enclosing form, including the location
        // input.
        if (_jspx_meth_fmt_message_6(_jspx_th_fmt_bundle_0, _jspx_page_context))
          return true;
        out.write("\">\n");
        out.write("\t\t\t\t\t\t<input class=\"button\" type=\"button\" name=\"Submit2\" value=\"");
        if (_jspx_meth_fmt_message_7(_jspx_th_fmt_bundle_0, _jspx_page_context))
          return true;
        // Cancel calls showurl to reload the read-only page for the same device name.
        out.write("\" onClick=\"javascript:showurl('/hitachiraid.do?method=deviceInfoPage&name=");
        if (_jspx_meth_c_out_4(_jspx_th_fmt_bundle_0, _jspx_page_context))
          return true;
        out.write("');\">\n");
        out.write("\t\t\t\t\t");
        evalDoAfterBody = _jspx_th_fmt_bundle_0.doAfterBody();
      } while (evalDoAfterBody == IterationTag.EVAL_BODY_AGAIN);
      // Restores the enclosing writer; this must pair with the push above or later output would
      // stay in the body buffer.
      if (_jspx_eval_fmt_bundle_0 != Tag.EVAL_BODY_INCLUDE)
        _jspx_page_context.popBody();
    }
    if (_jspx_th_fmt_bundle_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_bundle_basename.reuse(_jspx_th_fmt_bundle_0);
    return false;
  }

  /**
   * Submit label looked up in the Common bundle.
   */
  private boolean _jspx_meth_fmt_message_6(JspTag _jspx_th_fmt_bundle_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_6 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_6.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_6.setParent((Tag) _jspx_th_fmt_bundle_0);
    _jspx_th_fmt_message_6.setKey("opstor.common.button.submit");
    _jspx_th_fmt_message_6.doStartTag();
    if (_jspx_th_fmt_message_6.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_6);
    return false;
  }

  /**
   * Cancel label looked up in the Common bundle.
   */
  private boolean _jspx_meth_fmt_message_7(JspTag _jspx_th_fmt_bundle_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_7 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_7.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_7.setParent((Tag) _jspx_th_fmt_bundle_0);
    _jspx_th_fmt_message_7.setKey("opstor.common.button.cancel");
    _jspx_th_fmt_message_7.doStartTag();
    if (_jspx_th_fmt_message_7.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_7);
    return false;
  }

  /**
   * Writes the name inside a JavaScript string within an onClick attribute, so it is URL-encoded
   * first and then XML-escaped by c:out.
   */
  private boolean _jspx_meth_c_out_4(JspTag _jspx_th_fmt_bundle_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_out_4 = (OutTag) _jspx_tagPool_c_out_value.get(OutTag.class);
    _jspx_th_c_out_4.setPageContext(_jspx_page_context);
    _jspx_th_c_out_4.setParent((Tag) _jspx_th_fmt_bundle_0);
    // Reads the raw request parameter directly instead of through an expression.
    String _jspx_name_4 = _jspx_page_context.getRequest().getParameter("name");
    // Null becomes an empty string; otherwise UTF-8 URL encoding turns a&b c into a%26b+c, which
    // leaves nothing for c:out to escape, and because $ and { are percent-encoded the literal is
    // never read as an expression.
    _jspx_th_c_out_4.setValue(_jspx_name_4 == null ? "" : java.net.URLEncoder.encode(_jspx_name_4, "UTF-8"));
    _jspx_th_c_out_4.doStartTag();
    if (_jspx_th_c_out_4.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_4);
    return false;
  }
}
