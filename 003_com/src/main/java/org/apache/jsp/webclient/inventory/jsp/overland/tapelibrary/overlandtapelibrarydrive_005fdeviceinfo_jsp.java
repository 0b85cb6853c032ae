/*
 * Renders a tape-library drive's device-information panel as an HTML fragment. It has a header row
 * with a localized title and, for authorized users, an edit control, followed by a form of
 * label/value rows read from the bean named OverlandTapeDriveInfoBean. _jspInit must run before
 * _jspService, because it fills the nine tag-handler pools that every private helper borrows from;
 * _jspDestroy releases them. _jspService writes static markup and calls one helper per dynamic
 * piece, in page order; a helper returns true only when its tag asks to skip the rest of the page,
 * and _jspService then returns at once. The request parameters name and edit steer the output:
 * name is echoed into links and the form action, and edit switches the location cell to a text
 * input and adds submit and cancel buttons.
 */
package org.apache.jsp.webclient.inventory.jsp.overland.tapelibrary;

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
 * A servlet whose per-request work is _jspService. Its only mutable instance state is the
 * tag-handler pools, which every request serving this page shares, so handlers are borrowed and
 * returned per use rather than kept in fields.
 */
public final class overlandtapelibrarydrive_005fdeviceinfo_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * Returns the static dependants vector as it stands; nothing in the shown members assigns or
   * fills it.
   */
  public List getDependants()
  {
      return dependants;
  }

  /**
   * Builds one pool per tag type and attribute combination from the servlet configuration. These
   * fields stay null until this runs, so any helper called before initialization would fail on its
   * pool.
   */
  public void _jspInit()
  {
    // Every MessageTag use on the page, including those nested in choose and bundle tags, shares
    // this single pool, because they all set only the key attribute.
    messageKeyPool = TagHandlerPool.getTagHandlerPool( getServletConfig() );
    ifTestPool = TagHandlerPool.getTagHandlerPool( getServletConfig() );
    choosePool = TagHandlerPool.getTagHandlerPool( getServletConfig() );
    whenTestPool = TagHandlerPool.getTagHandlerPool( getServletConfig() );
    otherwisePool = TagHandlerPool.getTagHandlerPool( getServletConfig() );
    outValuePool = TagHandlerPool.getTagHandlerPool( getServletConfig() );
    beanWritePool = TagHandlerPool.getTagHandlerPool( getServletConfig() );
    htmlTextPool = TagHandlerPool.getTagHandlerPool( getServletConfig() );
    bundleBasenamePool = TagHandlerPool.getTagHandlerPool( getServletConfig() );
  }

  /**
   * Releases each pool so the pooled handlers can free their resources. After this, the pools must
   * not be used again until _jspInit rebuilds them.
   */
  public void _jspDestroy()
  {
    messageKeyPool.release();
    ifTestPool.release();
    choosePool.release();
    whenTestPool.release();
    otherwisePool.release();
    outValuePool.release();
    beanWritePool.release();
    htmlTextPool.release();
    bundleBasenamePool.release();
  }

  /**
   * Emits the whole fragment top to bottom. Each dynamic piece is delegated to a helper whose true
   * result means SKIP_PAGE, and the method then returns early; the finally block still releases
   * the page context in that case.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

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
      // Requests a page context with session participation, an 8192-character buffer and
      // auto-flush on. Because of the buffer, a failure before 8192 characters are written can
      // still be wiped by clearBuffer in the catch block.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // The static markup pulls in the swipe, dynamicInput and showurl scripts. The cancel button
      // built later calls showurl(...), so that script include must stay on the page.
      out.write("<!--$Id$-->\n");
      out.write("\n");
      out.write("\n");
      out.write("\n\n\n\n<script language=\"javascript\" src=\"/webclient/common/js/swipe.js\" type=\"text/javascript\"></script>\n");
      out.write("<script language=\"javascript\" src=\"/webclient/common/js/dynamicInput.js\" type=\"text/javascript\"></script>\n");
      out.write("<script language=\"javascript\" src=\"/webclient/inventory/js/showurl.js\" type='text/javascript'></script>\n");
      out.write("<table border=\"0\" cellspacing=\"0\" width=\"100%\">\n");
      out.write("\t<tr class=\"tableheader1\">\n");
      out.write("\t\t<td width=\"3%\"><img src=\"/webclient/common/images/tapedrive_icon.png\"/></td>\n");
      out.write("\t\t<td width=\"94%\">");
      // Every dynamic fragment follows the same contract: true means a tag returned SKIP_PAGE and
      // nothing more is written. A thrown exception instead travels to the catch block below.
      if (messageDeviceInfo(_jspx_page_context))
        return;
      out.write("</td>\n");
      out.write("\t\t<td width=\"3%\" id=\"editswipe1\">\n");
      out.write("\t\t\t");
      // Emits the edit control in the header row only when the userAuth attribute evaluates to
      // true. A missing attribute compares as not equal, so no control is shown.
      if (userAuthIf(_jspx_page_context))
        return;
      out.write("\n");
      out.write("\t\t</td>\n");
      out.write("\t</tr>\n");
      out.write("        <tr> \n");
      out.write("          <td colspan=\"4\">\n");
      // The form posts to editDeviceInfo. The name value comes from the request parameter, written
      // through c:out, which XML-escapes it by default.
      out.write("\t\t  <form action=\"/overlandtapelibrarydrive.do?method=editDeviceInfo&name=");
      if (formParamName(_jspx_page_context))
        return;
      out.write("\" method=\"POST\"> \n");
      out.write("<table border=\"0\" class=\"table\" cellspacing=\"0\" cellpadding=\"5\" width=\"100%\">\n");
      out.write("              <tr> \n");
      out.write("                      <td width=\"50%\">");
      if (messageNameLabel(_jspx_page_context))
        return;
      out.write("</td>\n");
      out.write("                      <td width=\"2%\">:</td>\n");
      out.write("                      <td width=\"48%\">");
      // Each value cell prints one uppercase property of OverlandTapeDriveInfoBean through Struts
      // bean:write. If that bean cannot be found, the tag throws, and the catch block handles it
      // as a page exception.
      if (writeDeviceName(_jspx_page_context))
        return;
      out.write("</td>\n");
      out.write("                  </tr>\n");
      out.write("                  <tr class=\"odd\"> \n");
      out.write("                      <td>");
      if (messageDeviceTypeLabel(_jspx_page_context))
        return;
      out.write("</td>\n");
      out.write("                      <td>:</td>\n");
      out.write("                      <td>");
      if (writeDeviceType(_jspx_page_context))
        return;
      out.write("</td>\n");
      out.write("                  </tr>\n");
      out.write("                  <tr> \n");
      out.write("                      <td>");
      if (messageSysInterfaceLabel(_jspx_page_context))
        return;
      out.write("</td>\n");
      out.write("                      <td>:</td>\n");
      out.write("                      <td>");
      if (writeSysInterface(_jspx_page_context))
        return;
      out.write("</td>\n");
      out.write("                  </tr>\n");
      out.write("                  <tr class=\"odd\"> \n");
      out.write("                      <td>");
      if (messageDriveStateLabel(_jspx_page_context))
        return;
      out.write("</td>\n");
      out.write("                      <td>:</td>\n");
      out.write("                      <td>");
      if (writeDriveState(_jspx_page_context))
        return;
      out.write("</td>\n");
      out.write("                  </tr>\n");
      out.write("                  <tr> \n");
      out.write("                      <td>");
      if (messageDriveMotionLabel(_jspx_page_context))
        return;
      out.write("</td>\n");
      out.write("                      <td>:</td>\n");
      out.write("                      <td>");
      if (writeDriveMotion(_jspx_page_context))
        return;
      out.write("</td>\n");
      out.write("                  </tr>\n");
      out.write("                  <tr class=\"odd\"> \n");
      out.write("                      <td>");
      if (messageScsiIdLabel(_jspx_page_context))
        return;
      out.write("</td>\n");
      out.write("                      <td>:</td>\n");
      out.write("                      <td>");
      if (writeScsiId(_jspx_page_context))
        return;
      out.write("</td>\n");
      out.write("                  </tr>\n");
      out.write("                  <tr> \n");
      out.write("                      <td>");
      if (messageCodeRevLabel(_jspx_page_context))
        return;
      out.write("</td>\n");
      out.write("                      <td>:</td>\n");
      out.write("                      <td>");
      if (writeCodeRevision(_jspx_page_context))
        return;
      out.write("</td>\n");
      out.write("                  </tr>\n");
      out.write("                  <tr class=\"odd\"> \n");
      out.write("                <td>");
      if (messageLocationLabel(_jspx_page_context))
        return;
      out.write("</td>\n");
      out.write("                <td>:</td>\n");
      out.write("\t\t");
      // The location cell writes its own td element inside the chosen branch, unlike the other
      // rows, whose td markup is static around the value.
      if (locationChoose(_jspx_page_context))
        return;
      out.write("\n");
      out.write("              </tr>\n");
      out.write("                  <tr> \n");
      out.write("                      <td>");
      if (messageControllerCodeRevLabel(_jspx_page_context))
        return;
      out.write("</td>\n");
      out.write("                      <td>:</td>\n");
      out.write("                      <td>");
      if (writeControllerCodeRev(_jspx_page_context))
        return;
      out.write("</td>\n");
      out.write("                  </tr>\n");
      out.write("\n");
      out.write("                  <tr class=\"odd\"> \n");
      out.write("                      <td>");
      if (messageCleanStatusLabel(_jspx_page_context))
        return;
      out.write("</td>\n");
      out.write("                      <td>:</td>\n");
      out.write("                      <td>");
      if (writeCleanRequested(_jspx_page_context))
        return;
      out.write("</td>\n");
      out.write("                  </tr>\n");
      out.write("     <tr>\n");
      out.write("\t     <td colspan=\"4\" height=\"20\" align=\"center\">\n");
      out.write("\t\t     ");
      // Adds the submit and cancel buttons only in edit mode. Without them the form has no submit
      // control, so the location input shown in edit mode has nothing to post it.
      if (editModeIf(_jspx_page_context))
        return;
      out.write("\n");
      out.write("    </td>\n");
      out.write("      </tr>\n");
      out.write("            </table>\n");
      out.write("    </form>\n");
      out.write("   </td>\n");
      out.write("        </tr>\n");
      out.write("</table>\n");
    } catch (Throwable t) {
      // SkipPageException is swallowed silently, because it only signals that a tag ended the
      // page. Any other Throwable clears the buffered output and is forwarded to the container's
      // error handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // clearBuffer discards what is still buffered, but text already flushed to the client
        // cannot be recalled. The buffer-size check skips the call for an unbuffered writer.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Returns the page context to the factory on every path, including early returns from
      // SKIP_PAGE and handled exceptions. A null factory means getDefaultFactory was never
      // reached.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Static and shared by every instance; returned unchanged by getDependants.
   */
  private static Vector dependants;
  /**
   * Serves every fmt:message on the page, fifteen-plus uses across both top-level and nested
   * helpers.
   */
  private TagHandlerPool messageKeyPool;
  private TagHandlerPool ifTestPool;
  private TagHandlerPool choosePool;
  private TagHandlerPool whenTestPool;
  /**
   * Serves only the two c:otherwise tags: the edit link in the header and the read-only location
   * value.
   */
  private TagHandlerPool otherwisePool;
  /**
   * Serves the three c:out uses of the name parameter: the header edit link, the form action and
   * the cancel button.
   */
  private TagHandlerPool outValuePool;
  /**
   * Serves the bean:write value cells, eight top-level values plus the read-only location.
   */
  private TagHandlerPool beanWritePool;
  private TagHandlerPool htmlTextPool;
  private TagHandlerPool bundleBasenamePool;



  /**
   * Writes the localized panel title for key opstor.inventory.rhs.deviceinfo. With no parent, the
   * message is resolved against the page's default localization context rather than an enclosing
   * bundle.
   */
  private boolean messageDeviceInfo(PageContext _jspx_page_context)
          throws Throwable {
          JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_message_0 = (MessageTag) messageKeyPool.get(MessageTag.class);
                _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
                _jspx_th_fmt_message_0.setParent(null);
                _jspx_th_fmt_message_0.setKey( "opstor.inventory.rhs.deviceinfo" );
                // A tag with no body: doStartTag's result is not used, and the message text is
                // written when doEndTag runs.
                int _jspx_eval_fmt_message_0 = _jspx_th_fmt_message_0.doStartTag();
                // Returning before reuse means a handler that ends the page is not put back into
                // the pool.
                if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE)
                        return true;
        // Returns the handler so the next request, or the next message on this page, can take it
        // from the same pool.
        messageKeyPool.reuse(_jspx_th_fmt_message_0);
    return false;
  }

  /**
   * Renders c:if for the header edit control. Its body is the userAuthChoose block wrapped in
   * fixed whitespace.
   */
  private boolean userAuthIf(PageContext _jspx_page_context)
          throws Throwable {
          JspWriter out = _jspx_page_context.getOut();
    IfTag _jspx_th_c_if_0 = (IfTag) ifTestPool.get(IfTag.class);
                _jspx_th_c_if_0.setPageContext(_jspx_page_context);
                _jspx_th_c_if_0.setParent(null);
                // The EL compares the scoped attribute userAuth with true, so a Boolean true or
                // the string "true" passes.
                _jspx_th_c_if_0.setTest( "${userAuth == true}" );
                int _jspx_eval_c_if_0 = _jspx_th_c_if_0.doStartTag();
            // SKIP_BODY means the test was false: the body is skipped and only doEndTag runs.
            // Otherwise the body is written at least once.
            if (_jspx_eval_c_if_0 != Tag.SKIP_BODY) {
              do {
                out.write("\n");
                out.write("\t\t\t");
                if (userAuthChoose(_jspx_th_c_if_0, _jspx_page_context))
                        return true;
                out.write("\n");
                out.write("\t\t\t");
                // The body repeats only while doAfterBody asks for EVAL_BODY_AGAIN. For c:if it
                // does not, so the loop runs once.
                int evalDoAfterBody = _jspx_th_c_if_0.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                  break;
              } while (true);
            }
                if (_jspx_th_c_if_0.doEndTag() == Tag.SKIP_PAGE)
                        return true;
        ifTestPool.reuse(_jspx_th_c_if_0);
    return false;
  }

  /**
   * Chooses between a demo alert link and a real edit link. c:when and c:otherwise find their
   * choose tag through the parent link, which is how only the first matching branch renders.
   */
  private boolean userAuthChoose(JspTag _jspx_th_c_if_0,PageContext _jspx_page_context)
          throws Throwable {
          JspWriter out = _jspx_page_context.getOut();
    ChooseTag _jspx_th_c_choose_0 = (ChooseTag) choosePool.get(ChooseTag.class);
                _jspx_th_c_choose_0.setPageContext(_jspx_page_context);
                // The parent must be the enclosing c:if handler. The choose handler is nested
                // inside it, and the child tags walk these parent links.
                _jspx_th_c_choose_0.setParent((Tag) _jspx_th_c_if_0);
                int _jspx_eval_c_choose_0 = _jspx_th_c_choose_0.doStartTag();
            if (_jspx_eval_c_choose_0 != Tag.SKIP_BODY) {
              do {
                out.write("\n");
                out.write("\t\t\t");
                if (demoWhen(_jspx_th_c_choose_0, _jspx_page_context))
                        return true;
                out.write("\n");
                out.write("\t\t\t");
                if (editOtherwise(_jspx_th_c_choose_0, _jspx_page_context))
                        return true;
                out.write("\n");
                out.write("\t\t\t");
                int evalDoAfterBody = _jspx_th_c_choose_0.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                  break;
              } while (true);
            }
                if (_jspx_th_c_choose_0.doEndTag() == Tag.SKIP_PAGE)
                        return true;
        choosePool.reuse(_jspx_th_c_choose_0);
    return false;
  }

  /**
   * Renders the demo branch when the context init parameter demo is set to true. In that case the
   * link calls alertForDemo() instead of navigating to the edit page.
   */
  private boolean demoWhen(JspTag _jspx_th_c_choose_0,PageContext _jspx_page_context)
          throws Throwable {
          JspWriter out = _jspx_page_context.getOut();
    WhenTag _jspx_th_c_when_0 = (WhenTag) whenTestPool.get(WhenTag.class);
                _jspx_th_c_when_0.setPageContext(_jspx_page_context);
                _jspx_th_c_when_0.setParent((Tag) _jspx_th_c_choose_0);
                // The null check guards the case where the demo init parameter is absent. A value
                // of "true" then coerces to Boolean true, while any other value fails and lets the
                // otherwise branch render.
                _jspx_th_c_when_0.setTest( "${initParam.demo != null && initParam.demo == true}" );
                int _jspx_eval_c_when_0 = _jspx_th_c_when_0.doStartTag();
            if (_jspx_eval_c_when_0 != Tag.SKIP_BODY) {
              do {
                out.write("\n");
                out.write("\t\t\t<a href='javascript:;' onclick='alertForDemo()' class=\"whitelink\" onclick=\"toggleSwipe('1')\">");
                if (messageEditLabel(_jspx_th_c_when_0, _jspx_page_context))
                        return true;
                out.write("</a>\n");
                out.write("\t\t\t");
                int evalDoAfterBody = _jspx_th_c_when_0.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                  break;
              } while (true);
            }
                if (_jspx_th_c_when_0.doEndTag() == Tag.SKIP_PAGE)
                        return true;
        whenTestPool.reuse(_jspx_th_c_when_0);
    return false;
  }

  /**
   * Writes the localized edit text inside the demo link. Its parent is the c:when handler, and no
   * enclosing bundle applies.
   */
  private boolean messageEditLabel(JspTag _jspx_th_c_when_0,PageContext _jspx_page_context)
          throws Throwable {
          JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_message_1 = (MessageTag) messageKeyPool.get(MessageTag.class);
                  _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
                  _jspx_th_fmt_message_1.setParent((Tag) _jspx_th_c_when_0);
                  _jspx_th_fmt_message_1.setKey( "opstor.inventory.edit" );
                  int _jspx_eval_fmt_message_1 = _jspx_th_fmt_message_1.doStartTag();
                  if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE)
                          return true;
          messageKeyPool.reuse(_jspx_th_fmt_message_1);
    return false;
  }

  /**
   * Runs only when the demo branch did not match. It writes a link back to deviceInfoPage carrying
   * the current name and edit=true, which is the request that puts the page into edit mode.
   */
  private boolean editOtherwise(JspTag _jspx_th_c_choose_0,PageContext _jspx_page_context)
          throws Throwable {
          JspWriter out = _jspx_page_context.getOut();
    OtherwiseTag _jspx_th_c_otherwise_0 = (OtherwiseTag) otherwisePool.get(OtherwiseTag.class);
                _jspx_th_c_otherwise_0.setPageContext(_jspx_page_context);
                _jspx_th_c_otherwise_0.setParent((Tag) _jspx_th_c_choose_0);
                int _jspx_eval_c_otherwise_0 = _jspx_th_c_otherwise_0.doStartTag();
            if (_jspx_eval_c_otherwise_0 != Tag.SKIP_BODY) {
              do {
                out.write("\n");
                // The link target is assembled from three writes: this prefix, the escaped name
                // from editParamName, then the &edit=true suffix with the image markup.
                out.write("\t\t\t<a href=\"/overlandtapelibrarydrive.do?method=deviceInfoPage&name=");
                if (editParamName(_jspx_th_c_otherwise_0, _jspx_page_context))
                        return true;
                out.write("&edit=true\" class=\"whitelink\" onclick=\"toggleSwipe('1')\"><img title=\"");
                // The localized edit text becomes the image's title attribute, so the message
                // output lands inside a quoted HTML attribute.
                if (messageEditTitle(_jspx_th_c_otherwise_0, _jspx_page_context))
                        return true;
                out.write("\" src=\"/webclient/inventory/images/edit.gif\" width=\"14\" height=\"15\" border=\"0\"/></a>\n");
                out.write("\t\t\t");
                int evalDoAfterBody = _jspx_th_c_otherwise_0.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                  break;
              } while (true);
            }
                if (_jspx_th_c_otherwise_0.doEndTag() == Tag.SKIP_PAGE)
                        return true;
        otherwisePool.reuse(_jspx_th_c_otherwise_0);
    return false;
  }

  /**
   * Echoes param.name into the edit link's URL. c:out escapes XML-special characters, so a name
   * like a&b is written as a&amp;b, which the browser reads back as a&b in the href.
   */
  private boolean editParamName(JspTag _jspx_th_c_otherwise_0,PageContext _jspx_page_context)
          throws Throwable {
          JspWriter out = _jspx_page_context.getOut();
    OutTag _jspx_th_c_out_0 = (OutTag) outValuePool.get(OutTag.class);
                  _jspx_th_c_out_0.setPageContext(_jspx_page_context);
                  _jspx_th_c_out_0.setParent((Tag) _jspx_th_c_otherwise_0);
                  // A missing name parameter evaluates to empty, so the link ends in
                  // name=&edit=true.
                  _jspx_th_c_out_0.setValue( "${param.name}" );
                  int _jspx_eval_c_out_0 = _jspx_th_c_out_0.doStartTag();
                  if (_jspx_th_c_out_0.doEndTag() == Tag.SKIP_PAGE)
                          return true;
          outValuePool.reuse(_jspx_th_c_out_0);
    return false;
  }

  private boolean messageEditTitle(JspTag _jspx_th_c_otherwise_0,PageContext _jspx_page_context)
          throws Throwable {
          JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_message_2 = (MessageTag) messageKeyPool.get(MessageTag.class);
                  _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
                  _jspx_th_fmt_message_2.setParent((Tag) _jspx_th_c_otherwise_0);
                  _jspx_th_fmt_message_2.setKey( "opstor.inventory.edit" );
                  int _jspx_eval_fmt_message_2 = _jspx_th_fmt_message_2.doStartTag();
                  if (_jspx_th_fmt_message_2.doEndTag() == Tag.SKIP_PAGE)
                          return true;
          messageKeyPool.reuse(_jspx_th_fmt_message_2);
    return false;
  }

  /**
   * Same output as editParamName but at top level, used for the form action's name query value. It
   * has no parent because it sits outside any tag.
   */
  private boolean formParamName(PageContext _jspx_page_context)
          throws Throwable {
          JspWriter out = _jspx_page_context.getOut();
    OutTag _jspx_th_c_out_1 = (OutTag) outValuePool.get(OutTag.class);
                _jspx_th_c_out_1.setPageContext(_jspx_page_context);
                _jspx_th_c_out_1.setParent(null);
                _jspx_th_c_out_1.setValue( "${param.name}" );
                int _jspx_eval_c_out_1 = _jspx_th_c_out_1.doStartTag();
                if (_jspx_th_c_out_1.doEndTag() == Tag.SKIP_PAGE)
                        return true;
        outValuePool.reuse(_jspx_th_c_out_1);
    return false;
  }

  /**
   * Label for the device name row, key opstor.inventory.overlanddrive.name.
   */
  private boolean messageNameLabel(PageContext _jspx_page_context)
          throws Throwable {
          JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_message_3 = (MessageTag) messageKeyPool.get(MessageTag.class);
                _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
                _jspx_th_fmt_message_3.setParent(null);
                _jspx_th_fmt_message_3.setKey( "opstor.inventory.overlanddrive.name" );
                int _jspx_eval_fmt_message_3 = _jspx_th_fmt_message_3.doStartTag();
                if (_jspx_th_fmt_message_3.doEndTag() == Tag.SKIP_PAGE)
                        return true;
        messageKeyPool.reuse(_jspx_th_fmt_message_3);
    return false;
  }

  /**
   * Prints the NAME property of the drive bean. The bean is looked up by name across the page,
   * request, session and application scopes, because no scope is set.
   */
  private boolean writeDeviceName(PageContext _jspx_page_context)
          throws Throwable {
          JspWriter out = _jspx_page_context.getOut();
    WriteTag _jspx_th_bean_write_0 = (WriteTag) beanWritePool.get(WriteTag.class);
                _jspx_th_bean_write_0.setPageContext(_jspx_page_context);
                _jspx_th_bean_write_0.setParent(null);
                // The handler variable names repeat across helpers, but each helper borrows its
                // own instance from beanWritePool, so they do not clash.
                _jspx_th_bean_write_0.setName( "OverlandTapeDriveInfoBean" );
                _jspx_th_bean_write_0.setProperty( "NAME" );
                int _jspx_eval_bean_write_0 = _jspx_th_bean_write_0.doStartTag();
                if (_jspx_th_bean_write_0.doEndTag() == Tag.SKIP_PAGE)
                        return true;
        beanWritePool.reuse(_jspx_th_bean_write_0);
    return false;
  }

  /**
   * Label for the device type row.
   */
  private boolean messageDeviceTypeLabel(PageContext _jspx_page_context)
          throws Throwable {
          JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_message_4 = (MessageTag) messageKeyPool.get(MessageTag.class);
                _jspx_th_fmt_message_4.setPageContext(_jspx_page_context);
                _jspx_th_fmt_message_4.setParent(null);
                _jspx_th_fmt_message_4.setKey( "opstor.inventory.overlanddrive.devicetype" );
                int _jspx_eval_fmt_message_4 = _jspx_th_fmt_message_4.doStartTag();
                if (_jspx_th_fmt_message_4.doEndTag() == Tag.SKIP_PAGE)
                        return true;
        messageKeyPool.reuse(_jspx_th_fmt_message_4);
    return false;
  }

  /**
   * Prints the TYPE property. Struts bean:write filters HTML-special characters by default, so the
   * value is written as text.
   */
  private boolean writeDeviceType(PageContext _jspx_page_context)
          throws Throwable {
          JspWriter out = _jspx_page_context.getOut();
    WriteTag _jspx_th_bean_write_0 = (WriteTag) beanWritePool.get(WriteTag.class);
                _jspx_th_bean_write_0.setPageContext(_jspx_page_context);
                _jspx_th_bean_write_0.setParent(null);
                _jspx_th_bean_write_0.setName( "OverlandTapeDriveInfoBean" );
                _jspx_th_bean_write_0.setProperty( "TYPE" );
                int _jspx_eval_bean_write_0 = _jspx_th_bean_write_0.doStartTag();
                if (_jspx_th_bean_write_0.doEndTag() == Tag.SKIP_PAGE)
                        return true;
        beanWritePool.reuse(_jspx_th_bean_write_0);
    return false;
  }

  /**
   * Label for the system interface row.
   */
  private boolean messageSysInterfaceLabel(PageContext _jspx_page_context)
          throws Throwable {
          JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_message_5 = (MessageTag) messageKeyPool.get(MessageTag.class);
                _jspx_th_fmt_message_5.setPageContext(_jspx_page_context);
                _jspx_th_fmt_message_5.setParent(null);
                _jspx_th_fmt_message_5.setKey( "opstor.inventory.overlanddrive.sysinterface" );
                int _jspx_eval_fmt_message_5 = _jspx_th_fmt_message_5.doStartTag();
                if (_jspx_th_fmt_message_5.doEndTag() == Tag.SKIP_PAGE)
                        return true;
        messageKeyPool.reuse(_jspx_th_fmt_message_5);
    return false;
  }

  /**
   * Prints the SYSTEM_INTERFACE property of the drive bean.
   */
  private boolean writeSysInterface(PageContext _jspx_page_context)
          throws Throwable {
          JspWriter out = _jspx_page_context.getOut();
    WriteTag _jspx_th_bean_write_0 = (WriteTag) beanWritePool.get(WriteTag.class);
                _jspx_th_bean_write_0.setPageContext(_jspx_page_context);
                _jspx_th_bean_write_0.setParent(null);
                _jspx_th_bean_write_0.setName( "OverlandTapeDriveInfoBean" );
                _jspx_th_bean_write_0.setProperty( "SYSTEM_INTERFACE" );
                int _jspx_eval_bean_write_0 = _jspx_th_bean_write_0.doStartTag();
                if (_jspx_th_bean_write_0.doEndTag() == Tag.SKIP_PAGE)
                        return true;
        beanWritePool.reuse(_jspx_th_bean_write_0);
    return false;
  }

  /**
   * Label for the drive state row.
   */
  private boolean messageDriveStateLabel(PageContext _jspx_page_context)
          throws Throwable {
          JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_message_6 = (MessageTag) messageKeyPool.get(MessageTag.class);
                _jspx_th_fmt_message_6.setPageContext(_jspx_page_context);
                _jspx_th_fmt_message_6.setParent(null);
                _jspx_th_fmt_message_6.setKey( "opstor.inventory.overlanddrive.drivestate" );
                int _jspx_eval_fmt_message_6 = _jspx_th_fmt_message_6.doStartTag();
                if (_jspx_th_fmt_message_6.doEndTag() == Tag.SKIP_PAGE)
                        return true;
        messageKeyPool.reuse(_jspx_th_fmt_message_6);
    return false;
  }

  /**
   * Prints the DRIVE_STATE property of the drive bean.
   */
  private boolean writeDriveState(PageContext _jspx_page_context)
          throws Throwable {
          JspWriter out = _jspx_page_context.getOut();
    WriteTag _jspx_th_bean_write_0 = (WriteTag) beanWritePool.get(WriteTag.class);
                _jspx_th_bean_write_0.setPageContext(_jspx_page_context);
                _jspx_th_bean_write_0.setParent(null);
                _jspx_th_bean_write_0.setName( "OverlandTapeDriveInfoBean" );
                _jspx_th_bean_write_0.setProperty( "DRIVE_STATE" );
                int _jspx_eval_bean_write_0 = _jspx_th_bean_write_0.doStartTag();
                if (_jspx_th_bean_write_0.doEndTag() == Tag.SKIP_PAGE)
                        return true;
        beanWritePool.reuse(_jspx_th_bean_write_0);
    return false;
  }

  /**
   * Label for the drive motion row.
   */
  private boolean messageDriveMotionLabel(PageContext _jspx_page_context)
          throws Throwable {
          JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_message_7 = (MessageTag) messageKeyPool.get(MessageTag.class);
                _jspx_th_fmt_message_7.setPageContext(_jspx_page_context);
                _jspx_th_fmt_message_7.setParent(null);
                _jspx_th_fmt_message_7.setKey( "opstor.inventory.overlanddrive.drivemotion" );
                int _jspx_eval_fmt_message_7 = _jspx_th_fmt_message_7.doStartTag();
                if (_jspx_th_fmt_message_7.doEndTag() == Tag.SKIP_PAGE)
                        return true;
        messageKeyPool.reuse(_jspx_th_fmt_message_7);
    return false;
  }

  /**
   * Prints the DRIVE_MOTION property of the drive bean.
   */
  private boolean writeDriveMotion(PageContext _jspx_page_context)
          throws Throwable {
          JspWriter out = _jspx_page_context.getOut();
    WriteTag _jspx_th_bean_write_0 = (WriteTag) beanWritePool.get(WriteTag.class);
                _jspx_th_bean_write_0.setPageContext(_jspx_page_context);
                _jspx_th_bean_write_0.setParent(null);
                _jspx_th_bean_write_0.setName( "OverlandTapeDriveInfoBean" );
                _jspx_th_bean_write_0.setProperty( "DRIVE_MOTION" );
                int _jspx_eval_bean_write_0 = _jspx_th_bean_write_0.doStartTag();
                if (_jspx_th_bean_write_0.doEndTag() == Tag.SKIP_PAGE)
                        return true;
        beanWritePool.reuse(_jspx_th_bean_write_0);
    return false;
  }

  /**
   * Label for the SCSI id row.
   */
  private boolean messageScsiIdLabel(PageContext _jspx_page_context)
          throws Throwable {
          JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_message_8 = (MessageTag) messageKeyPool.get(MessageTag.class);
                _jspx_th_fmt_message_8.setPageContext(_jspx_page_context);
                _jspx_th_fmt_message_8.setParent(null);
                _jspx_th_fmt_message_8.setKey( "opstor.inventory.overlanddrive.scsiid" );
                int _jspx_eval_fmt_message_8 = _jspx_th_fmt_message_8.doStartTag();
                if (_jspx_th_fmt_message_8.doEndTag() == Tag.SKIP_PAGE)
                        return true;
        messageKeyPool.reuse(_jspx_th_fmt_message_8);
    return false;
  }

  /**
   * Prints the SCSI_ID property of the drive bean.
   */
  private boolean writeScsiId(PageContext _jspx_page_context)
          throws Throwable {
          JspWriter out = _jspx_page_context.getOut();
    WriteTag _jspx_th_bean_write_0 = (WriteTag) beanWritePool.get(WriteTag.class);
                _jspx_th_bean_write_0.setPageContext(_jspx_page_context);
                _jspx_th_bean_write_0.setParent(null);
                _jspx_th_bean_write_0.setName( "OverlandTapeDriveInfoBean" );
                _jspx_th_bean_write_0.setProperty( "SCSI_ID" );
                int _jspx_eval_bean_write_0 = _jspx_th_bean_write_0.doStartTag();
                if (_jspx_th_bean_write_0.doEndTag() == Tag.SKIP_PAGE)
                        return true;
        beanWritePool.reuse(_jspx_th_bean_write_0);
    return false;
  }

  /**
   * Label for the drive code revision row.
   */
  private boolean messageCodeRevLabel(PageContext _jspx_page_context)
          throws Throwable {
          JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_message_9 = (MessageTag) messageKeyPool.get(MessageTag.class);
                _jspx_th_fmt_message_9.setPageContext(_jspx_page_context);
                _jspx_th_fmt_message_9.setParent(null);
                _jspx_th_fmt_message_9.setKey( "opstor.inventory.overlanddrive.coderevno" );
                int _jspx_eval_fmt_message_9 = _jspx_th_fmt_message_9.doStartTag();
                if (_jspx_th_fmt_message_9.doEndTag() == Tag.SKIP_PAGE)
                        return true;
        messageKeyPool.reuse(_jspx_th_fmt_message_9);
    return false;
  }

  /**
   * Prints the DRIVE_CODE_REVISION_NO property of the drive bean.
   */
  private boolean writeCodeRevision(PageContext _jspx_page_context)
          throws Throwable {
          JspWriter out = _jspx_page_context.getOut();
    WriteTag _jspx_th_bean_write_0 = (WriteTag) beanWritePool.get(WriteTag.class);
                _jspx_th_bean_write_0.setPageContext(_jspx_page_context);
                _jspx_th_bean_write_0.setParent(null);
                _jspx_th_bean_write_0.setName( "OverlandTapeDriveInfoBean" );
                _jspx_th_bean_write_0.setProperty( "DRIVE_CODE_REVISION_NO" );
                int _jspx_eval_bean_write_0 = _jspx_th_bean_write_0.doStartTag();
                if (_jspx_th_bean_write_0.doEndTag() == Tag.SKIP_PAGE)
                        return true;
        beanWritePool.reuse(_jspx_th_bean_write_0);
    return false;
  }

  /**
   * Label for the location row. This is the only row whose value can become editable.
   */
  private boolean messageLocationLabel(PageContext _jspx_page_context)
          throws Throwable {
          JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_message_10 = (MessageTag) messageKeyPool.get(MessageTag.class);
                _jspx_th_fmt_message_10.setPageContext(_jspx_page_context);
                _jspx_th_fmt_message_10.setParent(null);
                _jspx_th_fmt_message_10.setKey( "opstor.inventory.overlanddrive.location" );
                int _jspx_eval_fmt_message_10 = _jspx_th_fmt_message_10.doStartTag();
                if (_jspx_th_fmt_message_10.doEndTag() == Tag.SKIP_PAGE)
                        return true;
        messageKeyPool.reuse(_jspx_th_fmt_message_10);
    return false;
  }

  /**
   * Picks the location cell form. An editable text input is used when edit is "true"; otherwise
   * the stored value is shown. Both branches read the same DEVICE_LOCATION property, so the input
   * starts with the current value.
   */
  private boolean locationChoose(PageContext _jspx_page_context)
          throws Throwable {
          JspWriter out = _jspx_page_context.getOut();
    ChooseTag _jspx_th_c_choose_1 = (ChooseTag) choosePool.get(ChooseTag.class);
                _jspx_th_c_choose_1.setPageContext(_jspx_page_context);
                _jspx_th_c_choose_1.setParent(null);
                int _jspx_eval_c_choose_1 = _jspx_th_c_choose_1.doStartTag();
            if (_jspx_eval_c_choose_1 != Tag.SKIP_BODY) {
              do {
                out.write("\n");
                out.write("\t\t");
                if (editLocationWhen(_jspx_th_c_choose_1, _jspx_page_context))
                        return true;
                out.write("\n");
                out.write("\t\t");
                if (locationOtherwise(_jspx_th_c_choose_1, _jspx_page_context))
                        return true;
                out.write("\n");
                out.write("\t\t");
                int evalDoAfterBody = _jspx_th_c_choose_1.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                  break;
              } while (true);
            }
                if (_jspx_th_c_choose_1.doEndTag() == Tag.SKIP_PAGE)
                        return true;
        choosePool.reuse(_jspx_th_c_choose_1);
    return false;
  }

  /**
   * The editable branch of the location cell; it wraps the text input in a top-aligned td.
   */
  private boolean editLocationWhen(JspTag _jspx_th_c_choose_1,PageContext _jspx_page_context)
          throws Throwable {
          JspWriter out = _jspx_page_context.getOut();
    WhenTag _jspx_th_c_when_1 = (WhenTag) whenTestPool.get(WhenTag.class);
                _jspx_th_c_when_1.setPageContext(_jspx_page_context);
                _jspx_th_c_when_1.setParent((Tag) _jspx_th_c_choose_1);
                // A string comparison: only the exact value true matches. For example, edit=TRUE
                // falls to the otherwise branch here and shows plain text.
                _jspx_th_c_when_1.setTest( "${param.edit == \"true\"}" );
                int _jspx_eval_c_when_1 = _jspx_th_c_when_1.doStartTag();
            if (_jspx_eval_c_when_1 != Tag.SKIP_BODY) {
              do {
                out.write("\n");
                out.write("\t\t\t<td valign=\"top\">");
                if (editLocationText(_jspx_th_c_when_1, _jspx_page_context))
                        return true;
                out.write("</td>\n");
                out.write("\t\t");
                int evalDoAfterBody = _jspx_th_c_when_1.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                  break;
              } while (true);
            }
                if (_jspx_th_c_when_1.doEndTag() == Tag.SKIP_PAGE)
                        return true;
        whenTestPool.reuse(_jspx_th_c_when_1);
    return false;
  }

  /**
   * Renders a Struts html:text input bound to DEVICE_LOCATION of the drive bean. Its name and
   * initial value come from that property, and the editDeviceInfo action receives the field under
   * that name.
   */
  private boolean editLocationText(JspTag _jspx_th_c_when_1,PageContext _jspx_page_context)
          throws Throwable {
          JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_html_text_0 = (TextTag) htmlTextPool.get(TextTag.class);
                  _jspx_th_html_text_0.setPageContext(_jspx_page_context);
                  _jspx_th_html_text_0.setParent((Tag) _jspx_th_c_when_1);
                  // The property is set before the name, but the order does not matter: both are
                  // plain setters and are only used when doStartTag runs.
                  _jspx_th_html_text_0.setProperty( "DEVICE_LOCATION" );
                  _jspx_th_html_text_0.setName( "OverlandTapeDriveInfoBean" );
                  _jspx_th_html_text_0.setStyleClass( "text" );
                  int _jspx_eval_html_text_0 = _jspx_th_html_text_0.doStartTag();
                  if (_jspx_th_html_text_0.doEndTag() == Tag.SKIP_PAGE)
                          return true;
          htmlTextPool.reuse(_jspx_th_html_text_0);
    return false;
  }

  /**
   * The read-only branch, used whenever the edit test fails, including when there is no edit
   * parameter.
   */
  private boolean locationOtherwise(JspTag _jspx_th_c_choose_1,PageContext _jspx_page_context)
          throws Throwable {
          JspWriter out = _jspx_page_context.getOut();
    OtherwiseTag _jspx_th_c_otherwise_1 = (OtherwiseTag) otherwisePool.get(OtherwiseTag.class);
                _jspx_th_c_otherwise_1.setPageContext(_jspx_page_context);
                _jspx_th_c_otherwise_1.setParent((Tag) _jspx_th_c_choose_1);
                int _jspx_eval_c_otherwise_1 = _jspx_th_c_otherwise_1.doStartTag();
            if (_jspx_eval_c_otherwise_1 != Tag.SKIP_BODY) {
              do {
                out.write("\n");
                out.write("\t\t\t<td valign=\"top\">");
                if (writeLocation(_jspx_th_c_otherwise_1, _jspx_page_context))
                        return true;
                out.write("</td>\n");
                out.write("\t\t");
                int evalDoAfterBody = _jspx_th_c_otherwise_1.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                  break;
              } while (true);
            }
                if (_jspx_th_c_otherwise_1.doEndTag() == Tag.SKIP_PAGE)
                        return true;
        otherwisePool.reuse(_jspx_th_c_otherwise_1);
    return false;
  }

  /**
   * Prints DEVICE_LOCATION as filtered text. It is the same property the edit branch binds to the
   * input.
   */
  private boolean writeLocation(JspTag _jspx_th_c_otherwise_1,PageContext _jspx_page_context)
          throws Throwable {
          JspWriter out = _jspx_page_context.getOut();
    WriteTag _jspx_th_bean_write_1 = (WriteTag) beanWritePool.get(WriteTag.class);
                  _jspx_th_bean_write_1.setPageContext(_jspx_page_context);
                  _jspx_th_bean_write_1.setParent((Tag) _jspx_th_c_otherwise_1);
                  _jspx_th_bean_write_1.setName( "OverlandTapeDriveInfoBean" );
                  _jspx_th_bean_write_1.setProperty( "DEVICE_LOCATION" );
                  int _jspx_eval_bean_write_1 = _jspx_th_bean_write_1.doStartTag();
                  if (_jspx_th_bean_write_1.doEndTag() == Tag.SKIP_PAGE)
                          return true;
          beanWritePool.reuse(_jspx_th_bean_write_1);
    return false;
  }

  /**
   * Label for the controller code revision row.
   */
  private boolean messageControllerCodeRevLabel(PageContext _jspx_page_context)
          throws Throwable {
          JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_message_11 = (MessageTag) messageKeyPool.get(MessageTag.class);
                _jspx_th_fmt_message_11.setPageContext(_jspx_page_context);
                _jspx_th_fmt_message_11.setParent(null);
                _jspx_th_fmt_message_11.setKey( "opstor.inventory.overlanddrive.controllercoderevno" );
                int _jspx_eval_fmt_message_11 = _jspx_th_fmt_message_11.doStartTag();
                if (_jspx_th_fmt_message_11.doEndTag() == Tag.SKIP_PAGE)
                        return true;
        messageKeyPool.reuse(_jspx_th_fmt_message_11);
    return false;
  }

  /**
   * Prints the DRIVE_CONTROLLER_CODE_REV_NO property of the drive bean.
   */
  private boolean writeControllerCodeRev(PageContext _jspx_page_context)
          throws Throwable {
          JspWriter out = _jspx_page_context.getOut();
    WriteTag _jspx_th_bean_write_0 = (WriteTag) beanWritePool.get(WriteTag.class);
                _jspx_th_bean_write_0.setPageContext(_jspx_page_context);
                _jspx_th_bean_write_0.setParent(null);
                _jspx_th_bean_write_0.setName( "OverlandTapeDriveInfoBean" );
                _jspx_th_bean_write_0.setProperty( "DRIVE_CONTROLLER_CODE_REV_NO" );
                int _jspx_eval_bean_write_0 = _jspx_th_bean_write_0.doStartTag();
                if (_jspx_th_bean_write_0.doEndTag() == Tag.SKIP_PAGE)
                        return true;
        beanWritePool.reuse(_jspx_th_bean_write_0);
    return false;
  }

  /**
   * Label for the clean status row.
   */
  private boolean messageCleanStatusLabel(PageContext _jspx_page_context)
          throws Throwable {
          JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_message_12 = (MessageTag) messageKeyPool.get(MessageTag.class);
                _jspx_th_fmt_message_12.setPageContext(_jspx_page_context);
                _jspx_th_fmt_message_12.setParent(null);
                _jspx_th_fmt_message_12.setKey( "opstor.inventory.overlanddrive.cleanstatus" );
                int _jspx_eval_fmt_message_12 = _jspx_th_fmt_message_12.doStartTag();
                if (_jspx_th_fmt_message_12.doEndTag() == Tag.SKIP_PAGE)
                        return true;
        messageKeyPool.reuse(_jspx_th_fmt_message_12);
    return false;
  }

  /**
   * Prints the CLEAN_REQUESTED property under the clean status label.
   */
  private boolean writeCleanRequested(PageContext _jspx_page_context)
          throws Throwable {
          JspWriter out = _jspx_page_context.getOut();
    WriteTag _jspx_th_bean_write_0 = (WriteTag) beanWritePool.get(WriteTag.class);
                _jspx_th_bean_write_0.setPageContext(_jspx_page_context);
                _jspx_th_bean_write_0.setParent(null);
                _jspx_th_bean_write_0.setName( "OverlandTapeDriveInfoBean" );
                _jspx_th_bean_write_0.setProperty( "CLEAN_REQUESTED" );
                int _jspx_eval_bean_write_0 = _jspx_th_bean_write_0.doStartTag();
                if (_jspx_th_bean_write_0.doEndTag() == Tag.SKIP_PAGE)
                        return true;
        beanWritePool.reuse(_jspx_th_bean_write_0);
    return false;
  }

  /**
   * Renders the button row only in edit mode. The check is independent of the header's userAuth
   * test, so the buttons depend on the edit parameter alone.
   */
  private boolean editModeIf(PageContext _jspx_page_context)
          throws Throwable {
          JspWriter out = _jspx_page_context.getOut();
    IfTag _jspx_th_c_if_1 = (IfTag) ifTestPool.get(IfTag.class);
                _jspx_th_c_if_1.setPageContext(_jspx_page_context);
                _jspx_th_c_if_1.setParent(null);
                // EL turns param.edit into a Boolean for the comparison. The value true passes;
                // absent or other values skip the body.
                _jspx_th_c_if_1.setTest( "${param.edit != null && param.edit == true}" );
                int _jspx_eval_c_if_1 = _jspx_th_c_if_1.doStartTag();
            if (_jspx_eval_c_if_1 != Tag.SKIP_BODY) {
              do {
                out.write("\n");
                out.write("\t\t     ");
                if (editButtonsBundle(_jspx_th_c_if_1, _jspx_page_context))
                        return true;
                out.write("\n");
                out.write("\t\t     ");
                int evalDoAfterBody = _jspx_th_c_if_1.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                  break;
              } while (true);
            }
                if (_jspx_th_c_if_1.doEndTag() == Tag.SKIP_PAGE)
                        return true;
        ifTestPool.reuse(_jspx_th_c_if_1);
    return false;
  }

  /**
   * Wraps the submit and cancel buttons in fmt:bundle with basename Common. The nested fmt:message
   * tags name this handler as their parent, so their keys are looked up in that bundle rather than
   * in the page default.
   */
  private boolean editButtonsBundle(JspTag _jspx_th_c_if_1,PageContext _jspx_page_context)
          throws Throwable {
          JspWriter out = _jspx_page_context.getOut();
    BundleTag _jspx_th_fmt_bundle_0 = (BundleTag) bundleBasenamePool.get(BundleTag.class);
                _jspx_th_fmt_bundle_0.setPageContext(_jspx_page_context);
                _jspx_th_fmt_bundle_0.setParent((Tag) _jspx_th_c_if_1);
                // The Common bundle must contain the opstor.common.button keys used by
                // messageSubmit and messageCancel.
                _jspx_th_fmt_bundle_0.setBasename( "Common" );
                int _jspx_eval_fmt_bundle_0 = _jspx_th_fmt_bundle_0.doStartTag();
                if (_jspx_eval_fmt_bundle_0 != Tag.SKIP_BODY) {
                  // buffered body: write into a pushed BodyContent
                  if (_jspx_eval_fmt_bundle_0 != BodyTag.EVAL_BODY_INCLUDE) {
                    // After pushBody, the page context's getOut returns the BodyContent. Because
                    // every nested helper fetches out from the page context, their output also
                    // goes into the buffer and not straight to the response.
                    out = _jspx_page_context.pushBody();
                    _jspx_th_fmt_bundle_0.setBodyContent((BodyContent) out);
                    // doInitBody must run after setBodyContent and before the first body write, as
                    // the BodyTag protocol requires.
                    _jspx_th_fmt_bundle_0.doInitBody();
                  }
                  // The body writes the submit input, the cancel input, and a showurl call that
                  // returns to the read-only deviceInfoPage for the same name.
                  do {
                    out.write("\n");
                    out.write("\t\t     \t<input class=\"button\" type=\"submit\" name=\"save\" value=\"");
                    if (messageSubmit(_jspx_th_fmt_bundle_0, _jspx_page_context))
                            return true;
                    out.write("\">\n");
                    out.write("\t\t     \t<input class=\"button\" type=\"button\" name=\"Submit2\" value=\"");
                    if (messageCancel(_jspx_th_fmt_bundle_0, _jspx_page_context))
                            return true;
                    out.write("\" onClick=\"javascript:showurl('/overlandtapelibrarydrive.do?method=deviceInfoPage&name=");
                    if (buttonParamName(_jspx_th_fmt_bundle_0, _jspx_page_context))
                            return true;
                    out.write("');\">\n");
                    out.write("\t\t     ");
                    int evalDoAfterBody = _jspx_th_fmt_bundle_0.doAfterBody();
                    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                      break;
                  } while (true);
                  // popBody restores the enclosing writer only if a body was pushed. Skipping it
                  // would leave later page output going into the bundle's buffer.
                  if (_jspx_eval_fmt_bundle_0 != BodyTag.EVAL_BODY_INCLUDE)
                    out = _jspx_page_context.popBody();
                }
                if (_jspx_th_fmt_bundle_0.doEndTag() == Tag.SKIP_PAGE)
                        return true;
        bundleBasenamePool.reuse(_jspx_th_fmt_bundle_0);
    return false;
  }

  /**
   * Writes the submit caption for key opstor.common.button.submit into the save input's value
   * attribute.
   */
  private boolean messageSubmit(JspTag _jspx_th_fmt_bundle_0,PageContext _jspx_page_context)
          throws Throwable {
          JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_message_14 = (MessageTag) messageKeyPool.get(MessageTag.class);
                  _jspx_th_fmt_message_14.setPageContext(_jspx_page_context);
                  _jspx_th_fmt_message_14.setParent((Tag) _jspx_th_fmt_bundle_0);
                  _jspx_th_fmt_message_14.setKey( "opstor.common.button.submit" );
                  int _jspx_eval_fmt_message_14 = _jspx_th_fmt_message_14.doStartTag();
                  if (_jspx_th_fmt_message_14.doEndTag() == Tag.SKIP_PAGE)
                          return true;
          messageKeyPool.reuse(_jspx_th_fmt_message_14);
    return false;
  }

  /**
   * Writes the cancel caption for key opstor.common.button.cancel into the Submit2 button's value
   * attribute.
   */
  private boolean messageCancel(JspTag _jspx_th_fmt_bundle_0,PageContext _jspx_page_context)
          throws Throwable {
          JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_message_15 = (MessageTag) messageKeyPool.get(MessageTag.class);
                  _jspx_th_fmt_message_15.setPageContext(_jspx_page_context);
                  _jspx_th_fmt_message_15.setParent((Tag) _jspx_th_fmt_bundle_0);
                  _jspx_th_fmt_message_15.setKey( "opstor.common.button.cancel" );
                  int _jspx_eval_fmt_message_15 = _jspx_th_fmt_message_15.doStartTag();
                  if (_jspx_th_fmt_message_15.doEndTag() == Tag.SKIP_PAGE)
                          return true;
          messageKeyPool.reuse(_jspx_th_fmt_message_15);
    return false;
  }

  /**
   * Emits the name parameter inside a single-quoted JavaScript string in the cancel button's
   * onClick. It first escapes the value for JavaScript and then lets c:out escape it for HTML.
   */
  private boolean buttonParamName(JspTag _jspx_th_fmt_bundle_0,PageContext _jspx_page_context)
          throws Throwable {
          JspWriter out = _jspx_page_context.getOut();
    OutTag _jspx_th_c_out_2 = (OutTag) outValuePool.get(OutTag.class);
                  _jspx_th_c_out_2.setPageContext(_jspx_page_context);
                  _jspx_th_c_out_2.setParent((Tag) _jspx_th_fmt_bundle_0);
                  // Stores the JavaScript-escaped name as a page attribute so the EL expression
                  // below can reach it. For example, O'Neil becomes O\'Neil here, and c:out then
                  // writes O\&#039;Neil; the browser decodes the attribute back to O\'Neil before
                  // the script runs.
                  _jspx_page_context.setAttribute( "_jspx_jsParamName", jsEscape( _jspx_page_context.getRequest().getParameter( "name" ) ) );
                  // Reads back the attribute set just above. The two lines must stay in this
                  // order, or the expression sees no value.
                  _jspx_th_c_out_2.setValue( "${_jspx_jsParamName}" );
                  int _jspx_eval_c_out_2 = _jspx_th_c_out_2.doStartTag();
                  if (_jspx_th_c_out_2.doEndTag() == Tag.SKIP_PAGE)
                          return true;
          outValuePool.reuse(_jspx_th_c_out_2);
    return false;
  }

  /**
   * Makes a string fit inside a quoted JavaScript literal by prefixing a backslash to backslashes
   * and both quote kinds, and by rewriting CR, LF, U+2028 and U+2029 as escape sequences. Null
   * input returns null, and any other character is copied as is.
   */
  private static String jsEscape(String s) {
    if (s == null) return null;
    // Sixteen spare characters cover a few escapes without regrowing. Each escape adds one
    // character, or five for the line and paragraph separators, so longer growth simply expands
    // the buffer.
    StringBuffer sb = new StringBuffer(s.length() + 16);
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      // Backslash is handled as its own case, so a backslash already in the input is doubled. For
      // example, a\"b becomes a\\\"b, and the script reads it back as the original a\"b.
      switch (c) {
        case '\\': sb.append("\\\\"); break;
        case '\'': sb.append("\\'"); break;
        case '"': sb.append("\\\""); break;
        case '\n': sb.append("\\n"); break;
        case '\r': sb.append("\\r"); break;
        // U+2028 and U+2029 end a line in JavaScript source, so left raw they would break the
        // string literal just as a newline would.
        case '\u2028': sb.append("\\u2028"); break;
        case '\u2029': sb.append("\\u2029"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }
}
