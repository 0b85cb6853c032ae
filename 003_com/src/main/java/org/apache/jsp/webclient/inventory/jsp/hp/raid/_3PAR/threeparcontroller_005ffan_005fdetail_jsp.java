/*
 * Renders an HTML detail panel for one fan. It shows a header with an icon and a localized title,
 * then five label/value rows: name, position, speed, status and LED status. Each label comes from
 * a JSTL fmt:message key, and each value comes from a property of the bean named
 * ThreePARNodeFanBean, written by a Struts bean:write tag. Tag handlers are pooled for the life of
 * the servlet: _jspInit creates the two pools, each helper method borrows a handler, configures
 * it, runs it and hands it back, and _jspDestroy releases the pools. _jspService writes the static
 * markup and calls the helpers in page order.
 */
package org.apache.jsp.webclient.inventory.jsp.hp.raid._3PAR;

import java.net.URLEncoder;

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

import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.struts.taglib.bean.WriteTag;
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;

public final class threeparcontroller_005ffan_005fdetail_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Pool of fmt:message handlers shared by every request. It is filled lazily by get and reuse,
   * and emptied by release in _jspDestroy.
   */
  private TagHandlerPool messageKeyTagPool;
  /**
   * Pool of bean:write handlers with the same lifecycle as messageKeyTagPool. It is kept separate
   * so each pool only ever holds one handler type.
   */
  private TagHandlerPool writePropertyTagPool;

  /**
   * Returned by getDependants; it has no initializer, so its value is null.
   */
  private static java.util.Vector dependants;
  public java.util.List getDependants() {
    return dependants;
  }

  /**
   * Runs once before any request is served. Both pools must exist by then, because every helper
   * calls get on them without a null check.
   */
  public void _jspInit() {
    messageKeyTagPool= TagHandlerPool.getTagHandlerPool(getServletConfig());
    writePropertyTagPool= TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Called when the container takes the servlet out of service. The released pools must not be
   * used afterwards, so no request may still be running.
   */
  public void _jspDestroy() {
    messageKeyTagPool.release();
    writePropertyTagPool.release();
  }

  /**
   * Builds the page context, writes the static HTML, and splices in the output of ten tag helpers
   * in a fixed order. Any helper reporting SKIP_PAGE ends the response at that point.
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
      // The page context gets no error page, needs a session, and uses an 8192-character buffer
      // with auto-flush. Output therefore stays clearable by the catch block until that buffer
      // first fills.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("<!--$Id$-->\n\n\n\n\n\n\n\n\n");

	// Null when the attribute is absent; a ClassCastException follows if it holds a non-String.
	String url = (String)request.getAttribute("url");
	String name = request.getParameter("name");
	// A missing parameter becomes an empty string. Otherwise it is form-encoded with the platform
	// default charset, so "fan 1" becomes "fan+1".
	name = (name == null) ? "" : URLEncoder.encode(name);
	

      out.write('\n');
 // The userAuth request attribute must be present and a Boolean. If it is absent, unboxing throws
 // NullPointerException, which the catch below turns into a page exception before any table markup
 // is written.
 boolean isLinux = ((Boolean) request.getAttribute("userAuth")).booleanValue(); 
      out.write("\n<script language=\"javascript\" src=\"/webclient/common/js/swipe.js\" type=\"text/javascript\"></script>\n<script language=\"javascript\" src=\"/webclient/common/js/dynamicInput.js\" type=\"text/javascript\"></script>\n<script language=\"javascript\" src=\"/webclient/inventory/js/showurl.js\" type='text/javascript'></script>\n<table border=\"0\" cellspacing=\"0\" width=\"100%\" >\n</table>\n<table border=\"0\" cellspacing=\"0\" width=\"100%\" class=\"steel_border\">\n\t<tr class=\"tableheader1\">\n\t\t<td width=\"2%\"><img src=\"/webclient/common/images/RAID_icon.png\"></td>\n\t\t<td width=\"98%\">");
      // Each helper returns true only when its tag's doEndTag returned SKIP_PAGE. Returning here
      // stops all later rows, and the finally block still releases the page context.
      if (_jspx_meth_message_005fdiskDriveInfo_005f0(_jspx_page_context))
        return;
      out.write("</td>\n\t</tr>\n\t<tr>\n\t\t<td colspan=\"4\">\n\t\t\t<table border=\"0\" class=\"table\" width=\"100%\" cellpadding=\"3\" cellspacing=\"0\">\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td>");
      if (_jspx_meth_message_005fname_005f0(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td>:</td>\n\t\t\t\t\t<td>");
      // Value cells are filled by bean:write, which fails the page if the bean cannot be found.
      if (_jspx_meth_write_005fFAN_005fDISPLAY_005fNAME_005f0(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td>");
      if (_jspx_meth_message_005fposition_005f0(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td>:</td>\n\t\t\t\t\t<td>");
      if (_jspx_meth_write_005fFAN_005fPOSITION_005f0(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td>");
      if (_jspx_meth_message_005fspeed_005f0(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td>:</td>\n\t\t\t\t\t<td>");
      if (_jspx_meth_write_005fFAN_005fSPEED_005f0(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td>");
      if (_jspx_meth_message_005ffan_005fstatus_005f0(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td>:</td>\n\t\t\t\t\t<td>");
      if (_jspx_meth_write_005fFAN_005fSTATUS_005f0(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td>");
      if (_jspx_meth_message_005ffan_005fled_005fstatus_005f0(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td>:</td>\n\t\t\t\t\t<td>");
      if (_jspx_meth_write_005fFAN_005fLED_005fSTATUS_005f0(_jspx_page_context))
        return;
      // Closes the inner detail table, the outer row and the bordered table opened in the header
      // markup.
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n\t</tr>\n</table>\n");
    } catch (Throwable t) {
      // SkipPageException is a deliberate stop and is swallowed. For anything else, the unflushed
      // buffer is discarded so half-built HTML is not sent, and the error goes to
      // handlePageException.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // A buffer size of zero means output was never buffered, so there is nothing to clear.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on the normal path, on early returns and on exceptions alike, so the page context is
      // always handed back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the localized panel title. All helpers follow the same steps: borrow a handler, bind it
   * to this page context with no parent tag (it is not nested), set its attributes, then run
   * doStartTag and doEndTag. The handler goes back to the pool only when the page continues.
   */
  private boolean _jspx_meth_message_005fdiskDriveInfo_005f0(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_message_005fdiskDriveInfo_005f0 = (MessageTag) messageKeyTagPool.get(MessageTag.class);
    _jspx_th_message_005fdiskDriveInfo_005f0.setPageContext(_jspx_page_context);
    _jspx_th_message_005fdiskDriveInfo_005f0.setParent(null);
    _jspx_th_message_005fdiskDriveInfo_005f0.setKey("opstor.inventory.rhs.diskdriveinfo");
    int _jspx_eval_message_005fdiskDriveInfo_005f0 = _jspx_th_message_005fdiskDriveInfo_005f0.doStartTag();
    // On SKIP_PAGE the method returns before reuse, so this handler is not put back into the pool.
    if (_jspx_th_message_005fdiskDriveInfo_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    messageKeyTagPool.reuse(_jspx_th_message_005fdiskDriveInfo_005f0);
    return false;
  }

  /**
   * Writes the label for the name row, using key opstor.inventory.name.
   */
  private boolean _jspx_meth_message_005fname_005f0(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_message_005fname_005f0 = (MessageTag) messageKeyTagPool.get(MessageTag.class);
    _jspx_th_message_005fname_005f0.setPageContext(_jspx_page_context);
    _jspx_th_message_005fname_005f0.setParent(null);
    _jspx_th_message_005fname_005f0.setKey("opstor.inventory.name");
    int _jspx_eval_message_005fname_005f0 = _jspx_th_message_005fname_005f0.doStartTag();
    if (_jspx_th_message_005fname_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    messageKeyTagPool.reuse(_jspx_th_message_005fname_005f0);
    return false;
  }

  /**
   * Writes the FAN_DISPLAY_NAME property of ThreePARNodeFanBean. bean:write searches the scopes
   * for the bean by name, reads the property through its getter, and by default escapes HTML
   * characters in the value before writing it.
   */
  private boolean _jspx_meth_write_005fFAN_005fDISPLAY_005fNAME_005f0(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_write_005fFAN_005fDISPLAY_005fNAME_005f0 = (WriteTag) writePropertyTagPool.get(WriteTag.class);
    _jspx_th_write_005fFAN_005fDISPLAY_005fNAME_005f0.setPageContext(_jspx_page_context);
    _jspx_th_write_005fFAN_005fDISPLAY_005fNAME_005f0.setParent(null);
    _jspx_th_write_005fFAN_005fDISPLAY_005fNAME_005f0.setName("ThreePARNodeFanBean");
    _jspx_th_write_005fFAN_005fDISPLAY_005fNAME_005f0.setProperty("FAN_DISPLAY_NAME");
    int _jspx_eval_write_005fFAN_005fDISPLAY_005fNAME_005f0 = _jspx_th_write_005fFAN_005fDISPLAY_005fNAME_005f0.doStartTag();
    // Same skip rule as the message helpers: only a non-skip result returns the handler to
    // writePropertyTagPool.
    if (_jspx_th_write_005fFAN_005fDISPLAY_005fNAME_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    writePropertyTagPool.reuse(_jspx_th_write_005fFAN_005fDISPLAY_005fNAME_005f0);
    return false;
  }

  /**
   * Writes the label for the position row, using key opstor.inventory.position.
   */
  private boolean _jspx_meth_message_005fposition_005f0(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_message_005fposition_005f0 = (MessageTag) messageKeyTagPool.get(MessageTag.class);
    _jspx_th_message_005fposition_005f0.setPageContext(_jspx_page_context);
    _jspx_th_message_005fposition_005f0.setParent(null);
    _jspx_th_message_005fposition_005f0.setKey("opstor.inventory.position");
    int _jspx_eval_message_005fposition_005f0 = _jspx_th_message_005fposition_005f0.doStartTag();
    if (_jspx_th_message_005fposition_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    messageKeyTagPool.reuse(_jspx_th_message_005fposition_005f0);
    return false;
  }

  /**
   * Writes the FAN_POSITION property of the same bean, in the cell after the position label.
   */
  private boolean _jspx_meth_write_005fFAN_005fPOSITION_005f0(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_write_005fFAN_005fPOSITION_005f0 = (WriteTag) writePropertyTagPool.get(WriteTag.class);
    _jspx_th_write_005fFAN_005fPOSITION_005f0.setPageContext(_jspx_page_context);
    _jspx_th_write_005fFAN_005fPOSITION_005f0.setParent(null);
    _jspx_th_write_005fFAN_005fPOSITION_005f0.setName("ThreePARNodeFanBean");
    _jspx_th_write_005fFAN_005fPOSITION_005f0.setProperty("FAN_POSITION");
    int _jspx_eval_write_005fFAN_005fPOSITION_005f0 = _jspx_th_write_005fFAN_005fPOSITION_005f0.doStartTag();
    if (_jspx_th_write_005fFAN_005fPOSITION_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    writePropertyTagPool.reuse(_jspx_th_write_005fFAN_005fPOSITION_005f0);
    return false;
  }

  /**
   * Writes the label for the speed row, using key opstor.inventory.speed.
   */
  private boolean _jspx_meth_message_005fspeed_005f0(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_message_005fspeed_005f0 = (MessageTag) messageKeyTagPool.get(MessageTag.class);
    _jspx_th_message_005fspeed_005f0.setPageContext(_jspx_page_context);
    _jspx_th_message_005fspeed_005f0.setParent(null);
    _jspx_th_message_005fspeed_005f0.setKey("opstor.inventory.speed");
    int _jspx_eval_message_005fspeed_005f0 = _jspx_th_message_005fspeed_005f0.doStartTag();
    if (_jspx_th_message_005fspeed_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    messageKeyTagPool.reuse(_jspx_th_message_005fspeed_005f0);
    return false;
  }

  /**
   * Writes the FAN_SPEED property. The value is written as the bean returns it, with no unit added
   * in this page.
   */
  private boolean _jspx_meth_write_005fFAN_005fSPEED_005f0(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_write_005fFAN_005fSPEED_005f0 = (WriteTag) writePropertyTagPool.get(WriteTag.class);
    _jspx_th_write_005fFAN_005fSPEED_005f0.setPageContext(_jspx_page_context);
    _jspx_th_write_005fFAN_005fSPEED_005f0.setParent(null);
    _jspx_th_write_005fFAN_005fSPEED_005f0.setName("ThreePARNodeFanBean");
    _jspx_th_write_005fFAN_005fSPEED_005f0.setProperty("FAN_SPEED");
    int _jspx_eval_write_005fFAN_005fSPEED_005f0 = _jspx_th_write_005fFAN_005fSPEED_005f0.doStartTag();
    if (_jspx_th_write_005fFAN_005fSPEED_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    writePropertyTagPool.reuse(_jspx_th_write_005fFAN_005fSPEED_005f0);
    return false;
  }

  /**
   * Writes the fan status label, using a key specific to node fans.
   */
  private boolean _jspx_meth_message_005ffan_005fstatus_005f0(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_message_005ffan_005fstatus_005f0 = (MessageTag) messageKeyTagPool.get(MessageTag.class);
    _jspx_th_message_005ffan_005fstatus_005f0.setPageContext(_jspx_page_context);
    _jspx_th_message_005ffan_005fstatus_005f0.setParent(null);
    _jspx_th_message_005ffan_005fstatus_005f0.setKey("opstor.inventory.3par.node.fan.status");
    int _jspx_eval_message_005ffan_005fstatus_005f0 = _jspx_th_message_005ffan_005fstatus_005f0.doStartTag();
    if (_jspx_th_message_005ffan_005fstatus_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    messageKeyTagPool.reuse(_jspx_th_message_005ffan_005fstatus_005f0);
    return false;
  }

  /**
   * Writes the FAN_STATUS property, pairing with the status label above.
   */
  private boolean _jspx_meth_write_005fFAN_005fSTATUS_005f0(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_write_005fFAN_005fSTATUS_005f0 = (WriteTag) writePropertyTagPool.get(WriteTag.class);
    _jspx_th_write_005fFAN_005fSTATUS_005f0.setPageContext(_jspx_page_context);
    _jspx_th_write_005fFAN_005fSTATUS_005f0.setParent(null);
    _jspx_th_write_005fFAN_005fSTATUS_005f0.setName("ThreePARNodeFanBean");
    _jspx_th_write_005fFAN_005fSTATUS_005f0.setProperty("FAN_STATUS");
    int _jspx_eval_write_005fFAN_005fSTATUS_005f0 = _jspx_th_write_005fFAN_005fSTATUS_005f0.doStartTag();
    if (_jspx_th_write_005fFAN_005fSTATUS_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    writePropertyTagPool.reuse(_jspx_th_write_005fFAN_005fSTATUS_005f0);
    return false;
  }

  /**
   * Writes the label for the LED status row, the last row of the table.
   */
  private boolean _jspx_meth_message_005ffan_005fled_005fstatus_005f0(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_message_005ffan_005fled_005fstatus_005f0 = (MessageTag) messageKeyTagPool.get(MessageTag.class);
    _jspx_th_message_005ffan_005fled_005fstatus_005f0.setPageContext(_jspx_page_context);
    _jspx_th_message_005ffan_005fled_005fstatus_005f0.setParent(null);
    _jspx_th_message_005ffan_005fled_005fstatus_005f0.setKey("opstor.inventory.3par.node.fan.ledstatus");
    int _jspx_eval_message_005ffan_005fled_005fstatus_005f0 = _jspx_th_message_005ffan_005fled_005fstatus_005f0.doStartTag();
    if (_jspx_th_message_005ffan_005fled_005fstatus_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    messageKeyTagPool.reuse(_jspx_th_message_005ffan_005fled_005fstatus_005f0);
    return false;
  }

  /**
   * Writes the FAN_LED_STATUS property. Once this helper returns false, _jspService writes the
   * closing markup.
   */
  private boolean _jspx_meth_write_005fFAN_005fLED_005fSTATUS_005f0(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_write_005fFAN_005fLED_005fSTATUS_005f0 = (WriteTag) writePropertyTagPool.get(WriteTag.class);
    _jspx_th_write_005fFAN_005fLED_005fSTATUS_005f0.setPageContext(_jspx_page_context);
    _jspx_th_write_005fFAN_005fLED_005fSTATUS_005f0.setParent(null);
    _jspx_th_write_005fFAN_005fLED_005fSTATUS_005f0.setName("ThreePARNodeFanBean");
    _jspx_th_write_005fFAN_005fLED_005fSTATUS_005f0.setProperty("FAN_LED_STATUS");
    int _jspx_eval_write_005fFAN_005fLED_005fSTATUS_005f0 = _jspx_th_write_005fFAN_005fLED_005fSTATUS_005f0.doStartTag();
    if (_jspx_th_write_005fFAN_005fLED_005fSTATUS_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    writePropertyTagPool.reuse(_jspx_th_write_005fFAN_005fLED_005fSTATUS_005f0);
    return false;
  }
}
