/*
 * Renders a tape library's device-information panel as an HTML fragment. It has a header row with
 * a title and an optional edit control, then a form of seven label/value rows read from one scoped
 * bean, plus save and cancel buttons in edit mode. _jspService writes the static markup in order
 * and calls one private helper per tag. Each helper takes a handler from a shared TagHandlerPool
 * field, configures it, runs its start/body/end cycle and returns it to the pool. A helper returns
 * true only when a doEndTag asks to skip the rest of the page; every caller then returns at once,
 * so the signal reaches _jspService. The edit request parameter switches the location cell to an
 * input box, and the name parameter is echoed into every link and the form action.
 */
package org.apache.jsp.webclient.inventory.jsp.qualstar.tapelibrary;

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
 * HttpJspBase drives _jspInit, _jspService and _jspDestroy from the servlet init/service/destroy
 * calls. One instance can serve concurrent requests, so per-request state lives only in locals and
 * the PageContext, while the pool fields are shared by all requests.
 */
public final class qualstartapelibrary_005fdeviceinfo_jsp extends HttpJspBase
    implements JspSourceDependent {


  /**
   * Nothing in this class assigns this field, so getDependants returns null. The container reads
   * this list through JspSourceDependent to learn which source files the page depends on.
   */
  private static java.util.Vector _jspx_dependants;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Each pool caches handlers of the tag types requested from it. messageKeyPool serves every
   * fmt:message helper, outValuePool every c:out, writePropertyPool every bean:write, and so on,
   * so a handler released by one helper may next be handed to another helper or another request.
   */
  private TagHandlerPool messageKeyPool;
  private TagHandlerPool ifTestPool;
  private TagHandlerPool choosePool;
  private TagHandlerPool whenTestPool;
  private TagHandlerPool otherwisePool;
  private TagHandlerPool outValuePool;
  private TagHandlerPool writePropertyPool;
  private TagHandlerPool textStylePool;
  private TagHandlerPool bundleBasenamePool;

  /**
   * This must run before any request, because every helper dereferences one of these fields and
   * would throw NullPointerException if the field were unset. Each pool is built from this
   * servlet's config.
   */
  public void _jspInit() {
    messageKeyPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    ifTestPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    choosePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    whenTestPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    otherwisePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    outValuePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    writePropertyPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    textStylePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    bundleBasenamePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Mirrors _jspInit field for field, freeing the handlers cached in each pool when the servlet is
   * taken out of service.
   */
  public void _jspDestroy() {
    messageKeyPool.release();
    ifTestPool.release();
    choosePool.release();
    whenTestPool.release();
    otherwisePool.release();
    outValuePool.release();
    writePropertyPool.release();
    textStylePool.release();
    bundleBasenamePool.release();
  }

  /**
   * The page is built top to bottom. Static HTML chunks alternate with helper calls, and the order
   * of the calls is the order their output appears. If any helper returns true, the method returns
   * at once, and the closing table and form markup after that point is never written.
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
      // The content type is set before the page context and its writer exist, so it is in place
      // before any body output can be committed.
      response.setContentType("text/html");
      // The arguments ask for a session, an 8192-character buffer and auto-flush, with no error
      // page URL. With auto-flush on, output beyond the buffer is sent to the client, and the
      // error path below can no longer take it back.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("<!--$Id$-->\n\n\n\n\n\n<script language=\"javascript\" src=\"/webclient/inventory/js/showurl.js\" type='text/javascript'></script>\n<table border=\"0\" cellspacing=\"0\" width=\"100%\">\n\t<tr class=\"tableheader1\">\n\t\t<td width=\"3%\"><img src=\"/webclient/common/images/TapeLibrary_icon.png\"/></td>\n\t\t<td width=\"85%\">");
      // The panel title. This tag and the other message tags without a parent resolve their keys
      // in the page's default localization context, not in a fmt:bundle.
      if (_jspx_meth_message_0(_jspx_page_context))
        return;
      out.write("</td>\n\t\t<td width=\"12%\" id=\"editswipe1\">\n\t\t\t");
      // The edit control cell stays empty unless the userAuth scoped attribute equals true; see
      // _jspx_meth_logic_if_0.
      if (_jspx_meth_logic_if_0(_jspx_page_context))
        return;
      out.write("\n\t\t</td>\n\t</tr>\n          <td colspan=\"4\">\n<form action=\"/qualstartapelibrary.do?method=editDeviceInfo&name=");
      // Puts the current name request parameter into the form's action URL. If the parameter is
      // absent, c:out writes an empty string and the URL ends in name=.
      if (_jspx_meth_out_2(_jspx_page_context))
        return;
      out.write("\" method=\"POST\"> \n<table border=\"0\" class=\"table\" width=\"100%\" cellpadding=\"3\" cellspacing=\"0\">\n              <tr> \n                      <td width=\"36%\">");
      // The next six rows each pair a label from a message key with one property of the same bean.
      // Rows with class odd alternate with plain rows to give striping.
      if (_jspx_meth_message_6(_jspx_page_context))
        return;
      out.write("</td>\n                      <td width=\"4%\">:</td>\n                      <td width=\"60%\">");
      // bean:write searches page, request, session and application scope for the named bean. If
      // the bean is missing, the tag throws a JspException, which lands in the catch below and
      // discards the buffered output.
      if (_jspx_meth_struts_write_0(_jspx_page_context))
        return;
      out.write("</td>\n                  </tr>\n                  <tr class=\"odd\"> \n                      <td>");
      if (_jspx_meth_message_7(_jspx_page_context))
        return;
      out.write("</td>\n                      <td>:</td>\n                      <td>");
      if (_jspx_meth_struts_write_1(_jspx_page_context))
        return;
      out.write("</td>\n                  </tr>\n\t             <tr> \n                      <td>");
      if (_jspx_meth_message_8(_jspx_page_context))
        return;
      out.write("</td>\n                      <td>:</td>\n                      <td>");
      if (_jspx_meth_struts_write_2(_jspx_page_context))
        return;
      out.write("</td>\n                  </tr>\n\t\t\t      <tr class=\"odd\"> \n                      <td>");
      if (_jspx_meth_message_9(_jspx_page_context))
        return;
      out.write("</td>\n                      <td>:</td>\n                      <td>");
      if (_jspx_meth_struts_write_3(_jspx_page_context))
        return;
      out.write("</td>\n                  </tr>\n\t\t             <tr> \n                      <td>");
      if (_jspx_meth_message_10(_jspx_page_context))
        return;
      out.write("</td>\n                      <td>:</td>\n                      <td>");
      if (_jspx_meth_struts_write_4(_jspx_page_context))
        return;
      out.write("</td>\n                  </tr>\n\t             <tr class=\"odd\"> \n                      <td>");
      if (_jspx_meth_message_11(_jspx_page_context))
        return;
      out.write("</td>\n                      <td>:</td>\n                      <td>");
      if (_jspx_meth_struts_write_5(_jspx_page_context))
        return;
      out.write("</td>\n                  </tr>\n\n\t\t\t\t  <tr> \n                <td>");
      if (_jspx_meth_message_12(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n\t  ");
      // Only the value cell of the location row varies. It is an input box in edit mode and plain
      // text otherwise, while the label and colon cells are fixed.
      if (_jspx_meth_choose_1(_jspx_page_context))
        return;
      out.write("\n              </tr>\n       \n     <tr>\n\t<td colspan=\"4\" height=\"20\" align=\"center\">\n\t");
      // Buttons appear only in edit mode. This test compares edit with boolean true, while
      // _jspx_meth_when_1 compares it with the string 'true'; both tests hold for edit=true.
      if (_jspx_meth_logic_if_4(_jspx_page_context))
        return;
      // Closes the inner table, the form, the cell, the row and the outer table opened at the top.
      out.write("\n\t</td>\n      </tr>\n            </table>\n    </form>\n</td>\n        </tr>\n      </table>\n");
    } catch (Throwable t) {
      // SkipPageException is how a tag ends a page early, so it is swallowed here. Any other
      // throwable discards the unflushed output and goes to handlePageException, the page's error
      // route.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // A buffer size of zero means output was unbuffered, leaving nothing to clear.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        // The page context is null only if getPageContext itself failed, and then nothing is
        // reported from here.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // This runs on every exit, including the early returns after a skipped page, so the page
      // context and its writer are always handed back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the localized panel title. doStartTag only records state, and doEndTag looks up the key
   * and writes the text; a key missing from the bundle prints as ???key???. The handler goes back
   * to the pool only on the normal path, and on SKIP_PAGE it is not reused.
   */
  private boolean _jspx_meth_message_0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_message_0 = (MessageTag) messageKeyPool.get(MessageTag.class);
    _jspx_th_message_0.setPageContext(_jspx_page_context);
    _jspx_th_message_0.setParent(null);
    _jspx_th_message_0.setKey("opstor.inventory.rhs.deviceinfo");
    _jspx_th_message_0.doStartTag();
    if (_jspx_th_message_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    messageKeyPool.reuse(_jspx_th_message_0);
    return false;
  }

  /**
   * The test is evaluated against scoped attributes searched in page, request, session and
   * application order. A missing attribute is null, which EL coerces to false for the comparison,
   * so the body is skipped. When the test holds, the body writes the choose that picks the demo or
   * the real edit control.
   */
  private boolean _jspx_meth_logic_if_0(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:if
    IfTag _jspx_th_logic_if_0 = (IfTag) ifTestPool.get(IfTag.class);
    _jspx_th_logic_if_0.setPageContext(_jspx_page_context);
    _jspx_th_logic_if_0.setParent(null);
    _jspx_th_logic_if_0.setTest("${userAuth == true}");
    int _jspx_eval_logic_if_0 = _jspx_th_logic_if_0.doStartTag();
    // The do/while repeats the body while doAfterBody returns EVAL_BODY_AGAIN. c:if never asks for
    // a repeat, so the body is written once; the same loop shape recurs in every helper that has a
    // body.
    if (_jspx_eval_logic_if_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write("\n\t\t\t");
        if (_jspx_meth_logic_choose_0(_jspx_th_logic_if_0, _jspx_page_context))
          return true;
        out.write("\n\t\t\t");
        int evalDoAfterBody = _jspx_th_logic_if_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_logic_if_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    ifTestPool.reuse(_jspx_th_logic_if_0);
    return false;
  }

  /**
   * Holds the when/otherwise pair. ChooseTag remembers whether a child already ran, so the when
   * must be evaluated before the otherwise, and the otherwise renders only if the when test was
   * false. Its parent, the c:if handler, arrives as JspTag and is cast to Tag.
   */
  private boolean _jspx_meth_logic_choose_0(javax.servlet.jsp.tagext.JspTag _jspx_th_logic_if_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:choose
    ChooseTag _jspx_th_logic_choose_0 = (ChooseTag) choosePool.get(ChooseTag.class);
    _jspx_th_logic_choose_0.setPageContext(_jspx_page_context);
    _jspx_th_logic_choose_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_logic_if_0);
    int _jspx_eval_logic_choose_0 = _jspx_th_logic_choose_0.doStartTag();
    if (_jspx_eval_logic_choose_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write("\n\t\t\t");
        if (_jspx_meth_logic_when_0(_jspx_th_logic_choose_0, _jspx_page_context))
          return true;
        out.write("\n\t\t\t");
        if (_jspx_meth_logic_otherwise_0(_jspx_th_logic_choose_0, _jspx_page_context))
          return true;
        out.write("\n\t\t\t");
        int evalDoAfterBody = _jspx_th_logic_choose_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_logic_choose_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    choosePool.reuse(_jspx_th_logic_choose_0);
    return false;
  }

  /**
   * The demo branch. Its test holds when the context init parameter demo is present and coerces to
   * true. The link it writes runs alertForDemo on click instead of navigating. setParent must
   * receive the choose handler, because WhenTag rejects any other direct parent.
   */
  private boolean _jspx_meth_logic_when_0(javax.servlet.jsp.tagext.JspTag _jspx_th_logic_choose_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    WhenTag _jspx_th_logic_when_0 = (WhenTag) whenTestPool.get(WhenTag.class);
    _jspx_th_logic_when_0.setPageContext(_jspx_page_context);
    _jspx_th_logic_when_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_logic_choose_0);
    _jspx_th_logic_when_0.setTest("${initParam.demo != null && initParam.demo == true}");
    int _jspx_eval_logic_when_0 = _jspx_th_logic_when_0.doStartTag();
    if (_jspx_eval_logic_when_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write("\n\t\t\t<a href='javascript:;' onclick='alertForDemo()' class=\"whitelink\" onclick=\"toggleSwipe('1')\">");
        if (_jspx_meth_fmt_message_0(_jspx_th_logic_when_0, _jspx_page_context))
          return true;
        out.write("</a>\n\t\t\t");
        int evalDoAfterBody = _jspx_th_logic_when_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_logic_when_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    whenTestPool.reuse(_jspx_th_logic_when_0);
    return false;
  }

  /**
   * Link text for the demo edit link. It uses the same key as the icon tooltip in the otherwise
   * branch, so both branches show the same word.
   */
  private boolean _jspx_meth_fmt_message_0(javax.servlet.jsp.tagext.JspTag _jspx_th_logic_when_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_0 = (MessageTag) messageKeyPool.get(MessageTag.class);
    _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_logic_when_0);
    _jspx_th_fmt_message_0.setKey("opstor.inventory.edit");
    _jspx_th_fmt_message_0.doStartTag();
    if (_jspx_th_fmt_message_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    messageKeyPool.reuse(_jspx_th_fmt_message_0);
    return false;
  }

  /**
   * The real edit control. It links back to the device-info page action with the same name plus
   * edit=true, and that parameter is what switches the location cell and the buttons on the next
   * request. The icon's title attribute is the localized edit text.
   */
  private boolean _jspx_meth_logic_otherwise_0(javax.servlet.jsp.tagext.JspTag _jspx_th_logic_choose_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:otherwise
    OtherwiseTag _jspx_th_logic_otherwise_0 = (OtherwiseTag) otherwisePool.get(OtherwiseTag.class);
    _jspx_th_logic_otherwise_0.setPageContext(_jspx_page_context);
    _jspx_th_logic_otherwise_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_logic_choose_0);
    int _jspx_eval_logic_otherwise_0 = _jspx_th_logic_otherwise_0.doStartTag();
    if (_jspx_eval_logic_otherwise_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write("\n\t\t\t<a href=\"/qualstartapelibrary.do?method=deviceInfoPage&name=");
        if (_jspx_meth_out_0(_jspx_th_logic_otherwise_0, _jspx_page_context))
          return true;
        out.write("&edit=true\" class=\"whitelink\" onclick=\"toggleSwipe('1')\"><img title=\"");
        if (_jspx_meth_fmt_message_1(_jspx_th_logic_otherwise_0, _jspx_page_context))
          return true;
        out.write("\" src=\"/webclient/inventory/images/edit.gif\" width=\"14\" height=\"15\" border=\"0\"/></a>\n\t\t\t");
        int evalDoAfterBody = _jspx_th_logic_otherwise_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_logic_otherwise_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    otherwisePool.reuse(_jspx_th_logic_otherwise_0);
    return false;
  }

  /**
   * Writes the name parameter inside the edit link's URL. An absent parameter gives an empty
   * string, so the link reads name=&edit=true.
   */
  private boolean _jspx_meth_out_0(javax.servlet.jsp.tagext.JspTag _jspx_th_logic_otherwise_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_out_0 = (OutTag) outValuePool.get(OutTag.class);
    _jspx_th_out_0.setPageContext(_jspx_page_context);
    _jspx_th_out_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_logic_otherwise_0);
    _jspx_th_out_0.setValue("${param.name}");
    _jspx_th_out_0.doStartTag();
    if (_jspx_th_out_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    outValuePool.reuse(_jspx_th_out_0);
    return false;
  }

  /**
   * Tooltip for the edit icon, written inside the title attribute that
   * _jspx_meth_logic_otherwise_0 has opened.
   */
  private boolean _jspx_meth_fmt_message_1(javax.servlet.jsp.tagext.JspTag _jspx_th_logic_otherwise_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_1 = (MessageTag) messageKeyPool.get(MessageTag.class);
    _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_logic_otherwise_0);
    _jspx_th_fmt_message_1.setKey("opstor.inventory.edit");
    _jspx_th_fmt_message_1.doStartTag();
    if (_jspx_th_fmt_message_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    messageKeyPool.reuse(_jspx_th_fmt_message_1);
    return false;
  }

  /**
   * Evaluates the same expression as _jspx_meth_out_0, but it has no parent tag because it sits at
   * page level inside the form action.
   */
  private boolean _jspx_meth_out_2(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_out_2 = (OutTag) outValuePool.get(OutTag.class);
    _jspx_th_out_2.setPageContext(_jspx_page_context);
    _jspx_th_out_2.setParent(null);
    _jspx_th_out_2.setValue("${param.name}");
    _jspx_th_out_2.doStartTag();
    if (_jspx_th_out_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    outValuePool.reuse(_jspx_th_out_2);
    return false;
  }

  /**
   * Label for the first row. Like the other label helpers, it writes only the localized text, and
   * _jspService supplies the surrounding cells.
   */
  private boolean _jspx_meth_message_6(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_message_6 = (MessageTag) messageKeyPool.get(MessageTag.class);
    _jspx_th_message_6.setPageContext(_jspx_page_context);
    _jspx_th_message_6.setParent(null);
    _jspx_th_message_6.setKey("opstor.inventory.qualstar.name");
    _jspx_th_message_6.doStartTag();
    if (_jspx_th_message_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    messageKeyPool.reuse(_jspx_th_message_6);
    return false;
  }

  /**
   * Writes the bean's NAME property. The name attribute picks the bean, and the property is read
   * through its getter, so a property with no matching getter makes the tag throw. A null property
   * value writes nothing.
   */
  private boolean _jspx_meth_struts_write_0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_struts_write_0 = (WriteTag) writePropertyPool.get(WriteTag.class);
    _jspx_th_struts_write_0.setPageContext(_jspx_page_context);
    _jspx_th_struts_write_0.setParent(null);
    _jspx_th_struts_write_0.setName("QualstarTapeLibraryDeviceInfoBean");
    _jspx_th_struts_write_0.setProperty("NAME");
    _jspx_th_struts_write_0.doStartTag();
    if (_jspx_th_struts_write_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    writePropertyPool.reuse(_jspx_th_struts_write_0);
    return false;
  }

  /**
   * Label for the second row, paired with _jspx_meth_struts_write_1.
   */
  private boolean _jspx_meth_message_7(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_message_7 = (MessageTag) messageKeyPool.get(MessageTag.class);
    _jspx_th_message_7.setPageContext(_jspx_page_context);
    _jspx_th_message_7.setParent(null);
    _jspx_th_message_7.setKey("opstor.inventory.qualstar.ipaddress");
    _jspx_th_message_7.doStartTag();
    if (_jspx_th_message_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    messageKeyPool.reuse(_jspx_th_message_7);
    return false;
  }

  /**
   * Writes the IPADDRESS property of the same bean, using the same lookup and failure rules as
   * _jspx_meth_struts_write_0.
   */
  private boolean _jspx_meth_struts_write_1(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_struts_write_1 = (WriteTag) writePropertyPool.get(WriteTag.class);
    _jspx_th_struts_write_1.setPageContext(_jspx_page_context);
    _jspx_th_struts_write_1.setParent(null);
    _jspx_th_struts_write_1.setName("QualstarTapeLibraryDeviceInfoBean");
    _jspx_th_struts_write_1.setProperty("IPADDRESS");
    _jspx_th_struts_write_1.doStartTag();
    if (_jspx_th_struts_write_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    writePropertyPool.reuse(_jspx_th_struts_write_1);
    return false;
  }

  /**
   * Label for the third row, paired with _jspx_meth_struts_write_2.
   */
  private boolean _jspx_meth_message_8(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_message_8 = (MessageTag) messageKeyPool.get(MessageTag.class);
    _jspx_th_message_8.setPageContext(_jspx_page_context);
    _jspx_th_message_8.setParent(null);
    _jspx_th_message_8.setKey("opstor.inventory.qualstar.version");
    _jspx_th_message_8.doStartTag();
    if (_jspx_th_message_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    messageKeyPool.reuse(_jspx_th_message_8);
    return false;
  }

  /**
   * Writes the FW_VERSION property into the third row.
   */
  private boolean _jspx_meth_struts_write_2(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_struts_write_2 = (WriteTag) writePropertyPool.get(WriteTag.class);
    _jspx_th_struts_write_2.setPageContext(_jspx_page_context);
    _jspx_th_struts_write_2.setParent(null);
    _jspx_th_struts_write_2.setName("QualstarTapeLibraryDeviceInfoBean");
    _jspx_th_struts_write_2.setProperty("FW_VERSION");
    _jspx_th_struts_write_2.doStartTag();
    if (_jspx_th_struts_write_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    writePropertyPool.reuse(_jspx_th_struts_write_2);
    return false;
  }

  /**
   * Label for the fourth row, paired with _jspx_meth_struts_write_3.
   */
  private boolean _jspx_meth_message_9(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_message_9 = (MessageTag) messageKeyPool.get(MessageTag.class);
    _jspx_th_message_9.setPageContext(_jspx_page_context);
    _jspx_th_message_9.setParent(null);
    _jspx_th_message_9.setKey("opstor.inventory.qualstar.checksum");
    _jspx_th_message_9.doStartTag();
    if (_jspx_th_message_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    messageKeyPool.reuse(_jspx_th_message_9);
    return false;
  }

  /**
   * Writes the FW_CHECKSUM property into the fourth row.
   */
  private boolean _jspx_meth_struts_write_3(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_struts_write_3 = (WriteTag) writePropertyPool.get(WriteTag.class);
    _jspx_th_struts_write_3.setPageContext(_jspx_page_context);
    _jspx_th_struts_write_3.setParent(null);
    _jspx_th_struts_write_3.setName("QualstarTapeLibraryDeviceInfoBean");
    _jspx_th_struts_write_3.setProperty("FW_CHECKSUM");
    _jspx_th_struts_write_3.doStartTag();
    if (_jspx_th_struts_write_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    writePropertyPool.reuse(_jspx_th_struts_write_3);
    return false;
  }

  /**
   * Label for the fifth row, paired with _jspx_meth_struts_write_4.
   */
  private boolean _jspx_meth_message_10(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_message_10 = (MessageTag) messageKeyPool.get(MessageTag.class);
    _jspx_th_message_10.setPageContext(_jspx_page_context);
    _jspx_th_message_10.setParent(null);
    _jspx_th_message_10.setKey("opstor.inventory.qualstar.drivecount");
    _jspx_th_message_10.doStartTag();
    if (_jspx_th_message_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    messageKeyPool.reuse(_jspx_th_message_10);
    return false;
  }

  /**
   * Writes the NO_OF_DRIVES property. Any numeric value is written with its string form.
   */
  private boolean _jspx_meth_struts_write_4(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_struts_write_4 = (WriteTag) writePropertyPool.get(WriteTag.class);
    _jspx_th_struts_write_4.setPageContext(_jspx_page_context);
    _jspx_th_struts_write_4.setParent(null);
    _jspx_th_struts_write_4.setName("QualstarTapeLibraryDeviceInfoBean");
    _jspx_th_struts_write_4.setProperty("NO_OF_DRIVES");
    _jspx_th_struts_write_4.doStartTag();
    if (_jspx_th_struts_write_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    writePropertyPool.reuse(_jspx_th_struts_write_4);
    return false;
  }

  /**
   * Label for the sixth row, paired with _jspx_meth_struts_write_5.
   */
  private boolean _jspx_meth_message_11(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_message_11 = (MessageTag) messageKeyPool.get(MessageTag.class);
    _jspx_th_message_11.setPageContext(_jspx_page_context);
    _jspx_th_message_11.setParent(null);
    _jspx_th_message_11.setKey("opstor.inventory.qualstar.cartridgecount");
    _jspx_th_message_11.doStartTag();
    if (_jspx_th_message_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    messageKeyPool.reuse(_jspx_th_message_11);
    return false;
  }

  /**
   * Writes the NO_OF_CATRIDGES property. The property string must match the bean's getter exactly
   * as spelled.
   */
  private boolean _jspx_meth_struts_write_5(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_struts_write_5 = (WriteTag) writePropertyPool.get(WriteTag.class);
    _jspx_th_struts_write_5.setPageContext(_jspx_page_context);
    _jspx_th_struts_write_5.setParent(null);
    _jspx_th_struts_write_5.setName("QualstarTapeLibraryDeviceInfoBean");
    _jspx_th_struts_write_5.setProperty("NO_OF_CATRIDGES");
    _jspx_th_struts_write_5.doStartTag();
    if (_jspx_th_struts_write_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    writePropertyPool.reuse(_jspx_th_struts_write_5);
    return false;
  }

  /**
   * Label for the location row, whose value cell comes from _jspx_meth_choose_1.
   */
  private boolean _jspx_meth_message_12(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_message_12 = (MessageTag) messageKeyPool.get(MessageTag.class);
    _jspx_th_message_12.setPageContext(_jspx_page_context);
    _jspx_th_message_12.setParent(null);
    _jspx_th_message_12.setKey("opstor.inventory.qualstar.location");
    _jspx_th_message_12.doStartTag();
    if (_jspx_th_message_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    messageKeyPool.reuse(_jspx_th_message_12);
    return false;
  }

  /**
   * Picks the location value cell. The when branch is tried first, and the otherwise branch
   * renders only if it did not. Each branch writes its own td, so exactly one cell is produced
   * either way.
   */
  private boolean _jspx_meth_choose_1(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:choose
    ChooseTag _jspx_th_choose_1 = (ChooseTag) choosePool.get(ChooseTag.class);
    _jspx_th_choose_1.setPageContext(_jspx_page_context);
    _jspx_th_choose_1.setParent(null);
    int _jspx_eval_choose_1 = _jspx_th_choose_1.doStartTag();
    if (_jspx_eval_choose_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write("\n\t  ");
        if (_jspx_meth_when_1(_jspx_th_choose_1, _jspx_page_context))
          return true;
        out.write("\n\t  ");
        if (_jspx_meth_otherwise_1(_jspx_th_choose_1, _jspx_page_context))
          return true;
        out.write("\n\t  ");
        int evalDoAfterBody = _jspx_th_choose_1.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_choose_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    choosePool.reuse(_jspx_th_choose_1);
    return false;
  }

  /**
   * Edit mode here needs the exact string true. For example, edit=true gives an input box, while
   * edit=yes or a request with no edit parameter gives plain text.
   */
  private boolean _jspx_meth_when_1(javax.servlet.jsp.tagext.JspTag _jspx_th_choose_1, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    WhenTag _jspx_th_when_1 = (WhenTag) whenTestPool.get(WhenTag.class);
    _jspx_th_when_1.setPageContext(_jspx_page_context);
    _jspx_th_when_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_choose_1);
    _jspx_th_when_1.setTest("${param.edit!=null && param.edit=='true'}");
    int _jspx_eval_when_1 = _jspx_th_when_1.doStartTag();
    if (_jspx_eval_when_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write("\n\t  <td valign=\"top\">");
        if (_jspx_meth_struts_text_0(_jspx_th_when_1, _jspx_page_context))
          return true;
        out.write("</td>\n\t  ");
        int evalDoAfterBody = _jspx_th_when_1.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_when_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    whenTestPool.reuse(_jspx_th_when_1);
    return false;
  }

  /**
   * html:text renders an input named DEVICE_LOCATION whose initial value comes from the same
   * bean's property, with CSS class text. It sits inside the form opened in _jspService, so its
   * value is posted when save is pressed.
   */
  private boolean _jspx_meth_struts_text_0(javax.servlet.jsp.tagext.JspTag _jspx_th_when_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  html:text
    TextTag _jspx_th_struts_text_0 = (TextTag) textStylePool.get(TextTag.class);
    _jspx_th_struts_text_0.setPageContext(_jspx_page_context);
    _jspx_th_struts_text_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_when_1);
    _jspx_th_struts_text_0.setProperty("DEVICE_LOCATION");
    _jspx_th_struts_text_0.setName("QualstarTapeLibraryDeviceInfoBean");
    _jspx_th_struts_text_0.setStyleClass("text");
    _jspx_th_struts_text_0.doStartTag();
    if (_jspx_th_struts_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    textStylePool.reuse(_jspx_th_struts_text_0);
    return false;
  }

  /**
   * The read-only branch, taken whenever _jspx_meth_when_1 did not run.
   */
  private boolean _jspx_meth_otherwise_1(javax.servlet.jsp.tagext.JspTag _jspx_th_choose_1, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:otherwise
    OtherwiseTag _jspx_th_otherwise_1 = (OtherwiseTag) otherwisePool.get(OtherwiseTag.class);
    _jspx_th_otherwise_1.setPageContext(_jspx_page_context);
    _jspx_th_otherwise_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_choose_1);
    int _jspx_eval_otherwise_1 = _jspx_th_otherwise_1.doStartTag();
    if (_jspx_eval_otherwise_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write("\n      <td valign=\"top\">");
        if (_jspx_meth_struts_write_6(_jspx_th_otherwise_1, _jspx_page_context))
          return true;
        out.write("</td>\n\t  ");
        int evalDoAfterBody = _jspx_th_otherwise_1.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_otherwise_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    otherwisePool.reuse(_jspx_th_otherwise_1);
    return false;
  }

  /**
   * Writes the DEVICE_LOCATION property as plain text, the same property that html:text edits in
   * the other branch.
   */
  private boolean _jspx_meth_struts_write_6(javax.servlet.jsp.tagext.JspTag _jspx_th_otherwise_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_struts_write_6 = (WriteTag) writePropertyPool.get(WriteTag.class);
    _jspx_th_struts_write_6.setPageContext(_jspx_page_context);
    _jspx_th_struts_write_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_otherwise_1);
    _jspx_th_struts_write_6.setName("QualstarTapeLibraryDeviceInfoBean");
    _jspx_th_struts_write_6.setProperty("DEVICE_LOCATION");
    _jspx_th_struts_write_6.doStartTag();
    if (_jspx_th_struts_write_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    writePropertyPool.reuse(_jspx_th_struts_write_6);
    return false;
  }

  /**
   * Shows the button row only in edit mode. EL coerces the parameter string to Boolean for the
   * comparison, so edit=true passes. Without the parameter, the centred cell is written empty.
   */
  private boolean _jspx_meth_logic_if_4(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:if
    IfTag _jspx_th_logic_if_4 = (IfTag) ifTestPool.get(IfTag.class);
    _jspx_th_logic_if_4.setPageContext(_jspx_page_context);
    _jspx_th_logic_if_4.setParent(null);
    _jspx_th_logic_if_4.setTest("${param.edit != null && param.edit == true}");
    int _jspx_eval_logic_if_4 = _jspx_th_logic_if_4.doStartTag();
    if (_jspx_eval_logic_if_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write(" \n\t\t");
        if (_jspx_meth_fmt_bundle_0(_jspx_th_logic_if_4, _jspx_page_context))
          return true;
        out.write('\n');
        out.write('\t');
        int evalDoAfterBody = _jspx_th_logic_if_4.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_logic_if_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    ifTestPool.reuse(_jspx_th_logic_if_4);
    return false;
  }

  /**
   * Wraps the buttons in a bundle with basename Common, so the nested fmt:message tags find their
   * keys through this ancestor instead of the default localization context.
   */
  private boolean _jspx_meth_fmt_bundle_0(javax.servlet.jsp.tagext.JspTag _jspx_th_logic_if_4, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:bundle
    BundleTag _jspx_th_fmt_bundle_0 = (BundleTag) bundleBasenamePool.get(BundleTag.class);
    _jspx_th_fmt_bundle_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_bundle_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_logic_if_4);
    _jspx_th_fmt_bundle_0.setBasename("Common");
    int _jspx_eval_fmt_bundle_0 = _jspx_th_fmt_bundle_0.doStartTag();
    if (_jspx_eval_fmt_bundle_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      // BundleTag asks for a buffered body, so a BodyContent is pushed onto the page context and
      // out is rebound to it. Nested helpers call getOut, which now returns that BodyContent, so
      // their text lands in the buffer in order with the literal writes.
      if (_jspx_eval_fmt_bundle_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_fmt_bundle_0.setBodyContent((BodyContent) out);
        _jspx_th_fmt_bundle_0.doInitBody();
      }
      do {
        out.write("\n\t\t\t<input class=\"button\" type=\"submit\" name=\"save\" value=\"");
        if (_jspx_meth_fmt_message_2(_jspx_th_fmt_bundle_0, _jspx_page_context))
          return true;
        out.write("\">\n\t\t\t<input class=\"button\" type=\"button\" name=\"Submit2\" value=\"");
        if (_jspx_meth_fmt_message_3(_jspx_th_fmt_bundle_0, _jspx_page_context))
          return true;
        out.write("\" onClick=\"javascript:showurl('/qualstartapelibrary.do?method=deviceInfoPage&name=");
        if (_jspx_meth_out_3(_jspx_th_fmt_bundle_0, _jspx_page_context))
          return true;
        out.write("');\">\n\t\t");
        int evalDoAfterBody = _jspx_th_fmt_bundle_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      // popBody must match pushBody. Without it, the page context would keep returning the
      // BodyContent, and everything written later would go into the buffer instead of the
      // response.
      if (_jspx_eval_fmt_bundle_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        _jspx_page_context.popBody();
    }
    // BundleTag's doEndTag copies the buffered body to the enclosing writer, so the buttons reach
    // the page only at this call.
    if (_jspx_th_fmt_bundle_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    bundleBasenamePool.reuse(_jspx_th_fmt_bundle_0);
    return false;
  }

  /**
   * Label of the save button. The key is resolved in the Common bundle because the parent is the
   * bundle handler.
   */
  private boolean _jspx_meth_fmt_message_2(javax.servlet.jsp.tagext.JspTag _jspx_th_fmt_bundle_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_2 = (MessageTag) messageKeyPool.get(MessageTag.class);
    _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_fmt_bundle_0);
    _jspx_th_fmt_message_2.setKey("opstor.common.button.submit");
    _jspx_th_fmt_message_2.doStartTag();
    if (_jspx_th_fmt_message_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    messageKeyPool.reuse(_jspx_th_fmt_message_2);
    return false;
  }

  /**
   * Label of the cancel button, also resolved in the Common bundle.
   */
  private boolean _jspx_meth_fmt_message_3(javax.servlet.jsp.tagext.JspTag _jspx_th_fmt_bundle_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_3 = (MessageTag) messageKeyPool.get(MessageTag.class);
    _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_fmt_bundle_0);
    _jspx_th_fmt_message_3.setKey("opstor.common.button.cancel");
    _jspx_th_fmt_message_3.doStartTag();
    if (_jspx_th_fmt_message_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    messageKeyPool.reuse(_jspx_th_fmt_message_3);
    return false;
  }

  /**
   * Builds the name for the cancel button's script, which reloads the device-info page for the
   * same device.
   */
  private boolean _jspx_meth_out_3(javax.servlet.jsp.tagext.JspTag _jspx_th_fmt_bundle_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_out_3 = (OutTag) outValuePool.get(OutTag.class);
    _jspx_th_out_3.setPageContext(_jspx_page_context);
    _jspx_th_out_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_fmt_bundle_0);
    // The name is URL-encoded because it sits inside a script string in an HTML attribute.
    String _jspx_name_3 = _jspx_page_context.getRequest().getParameter("name");
    // An absent parameter becomes an empty string, so the URL ends in name=. Otherwise the value
    // is encoded in the response's character encoding, which is ISO-8859-1 when the content type
    // names no charset. For example, lib 1 becomes lib+1.
    _jspx_th_out_3.setValue(_jspx_name_3 == null ? "" : java.net.URLEncoder.encode(_jspx_name_3, _jspx_page_context.getResponse().getCharacterEncoding()));
    _jspx_th_out_3.doStartTag();
    if (_jspx_th_out_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    outValuePool.reuse(_jspx_th_out_3);
    return false;
  }
}
