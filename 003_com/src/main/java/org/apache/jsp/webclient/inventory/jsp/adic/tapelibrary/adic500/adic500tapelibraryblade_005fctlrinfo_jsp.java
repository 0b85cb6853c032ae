/*
 * Renders an HTML fragment with a controller's details and its channel access permissions. The
 * controller ID and type come from a bean named Adic500LibraryBladeControllerInfoBean. The
 * permissions come from the request attribute channelMask: when it is missing or -1 the table
 * shows one not-available row; otherwise it shows nineteen rows, one per mask bit from bit 0 to
 * bit 18, each marked allowed or not allowed. _jspService writes the markup in document order and
 * hands each localized text or bean value to a private helper. Each helper borrows a tag handler
 * from one of two pools that all requests share. _jspInit must create those pools before any
 * request, and _jspDestroy releases them.
 */
package org.apache.jsp.webclient.inventory.jsp.adic.tapelibrary.adic500;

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

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.struts.taglib.bean.WriteTag;
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;

public final class adic500tapelibraryblade_005fctlrinfo_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * Static list returned by getDependants; it is shared by every instance of this page class, and
   * no code in this class assigns it.
   */
  private static Vector _jspx_dependants;

  /**
   * Hands back the static _jspx_dependants field as is; the container can call this through
   * JspSourceDependent to learn which files the page depends on.
   */
  public List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Pool of fmt:message handlers that are set up with only a key attribute; each message helper
   * borrows from it and hands the handler back after a normal end tag, so handlers are reused
   * across requests.
   */
  private TagHandlerPool _jspx_tagPool_fmt_message_key;
  /**
   * Pool of Struts bean:write handlers that are set up with name and property attributes; only the
   * two controller-field helpers use it, in the same borrow-and-return way.
   */
  private TagHandlerPool _jspx_tagPool_bean_write_property_name;

  /**
   * Builds both pools from this servlet's config; this must run before _jspService, because every
   * helper calls get on these fields.
   */
  public void _jspInit() {
    _jspx_tagPool_fmt_message_key = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bean_write_property_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the handlers held by both pools when the page is taken out of service, pairing with
   * _jspInit, which created them.
   */
  public void _jspDestroy() {
    _jspx_tagPool_fmt_message_key.release();
    _jspx_tagPool_bean_write_property_name.release();
  }

  /**
   * Writes the whole fragment in order: page setup, mask decoding, the controller table, then the
   * permissions table. Each helper returns true only when its tag's end asked to skip the page;
   * the method then returns at once, leaving the rest of the markup, including closing tags,
   * unwritten.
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
      // Gets the factory that hands out, and later takes back, the PageContext; the finally block
      // releases the context only when this variable is non-null.
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      // Requests a context with a session, an 8192-character buffer and auto-flush turned on; the
      // buffer is what lets the catch block discard partial output.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      // Both names refer to the same context; the helpers receive _jspx_page_context, and the
      // catch and finally blocks test it for null in case getPageContext failed.
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      // All markup below goes through this buffered writer, and the message and bean tags write
      // into the same output through the page context they are given.
      out = pageContext.getOut();
      _jspx_out = out;

      // The leading HTML comment carries a version-control keyword, and the blank lines after it
      // reach the output exactly as written.
      out.write("<!--$Id$-->\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");

	// Each bit of the channel mask marks a channel where access is not allowed; -1 means no mask.
	Integer channelMask = (Integer)request.getAttribute("channelMask");
	// Starts at -1 so that a missing attribute falls through to the not-available row further
	// down.
	int chMask = -1;	
	
	// The null test runs first so that the comparison with -1 never unboxes a null. A non-Integer
	// attribute makes the cast above throw ClassCastException, which the catch block handles. An
	// attribute equal to -1 also leaves chMask at -1.
	if(null != channelMask && -1 != channelMask){
		chMask = channelMask.intValue();
	}

      out.write("\n");
      out.write("\n");
      // Outer full-width table: a header row with icon and title, the controller details, a spacer
      // row, then the permissions header and its nested table.
      out.write("<table width=\"100%\" cellspacing=\"0\" cellpadding=\"0\" border=\"0\">\n");
      out.write("\t<tr class=\"tableheader1\">\n");
      out.write("\t\t<td width=\"3%\"><img src=\"/webclient/common/images/TapeLibrary_icon.png\"></td>\n");
      out.write("\t\t<td width=\"97%\">");
      // If the title tag ends with SKIP_PAGE, output stops here and nothing after this point is
      // written.
      if (_jspx_meth_fmt_message_0(_jspx_page_context))
        return;
      out.write("</td>\n");
      out.write("\t</tr>\n");
      out.write("\t<tr>\n");
      out.write("\t\t<td width=\"100%\" colspan=\"4\">\n");
      // Nested two-row table; each row holds a label cell, a colon separator cell and a value cell
      // written by a bean:write helper.
      out.write("\t\t\t<table border=\"0\" class=\"table steel_border\" width=\"100%\" cellspacing=\"0\" cellpadding=\"4\">\n");
      out.write("\t\t\t\t<tr class=\"even\">\n");
      out.write("\t\t\t\t\t<td width=\"40%\">");
      if (_jspx_meth_fmt_message_1(_jspx_page_context))
        return;
      out.write("</td>\n");
      out.write("\t\t\t\t\t<td width=\"4%\">:</td>\n");
      out.write("\t\t\t\t\t<td width=\"46%\">");
      // Value cell for the controller ID; the bean property is resolved by the tag at request
      // time, not by this method.
      if (_jspx_meth_bean_write_0(_jspx_page_context))
        return;
      out.write("</td>\n");
      out.write("\t\t\t\t</tr>\n");
      out.write("\t\t\t\t<tr class=\"odd\">\n");
      out.write("\t\t\t\t\t<td width=\"40%\">");
      if (_jspx_meth_fmt_message_2(_jspx_page_context))
        return;
      out.write("</td>\n");
      out.write("\t\t\t\t\t<td width=\"4%\">:</td>\n");
      out.write("\t\t\t\t\t<td width=\"46%\">");
      // Value cell for the controller type, written the same way as the ID above it.
      if (_jspx_meth_bean_write_1(_jspx_page_context))
        return;
      out.write("</td>\n");
      out.write("\t\t\t\t</tr>\n");
      out.write("\t\t\t</table>\n");
      out.write("\t\t</td>\n");
      out.write("\t</tr>\n");
      out.write("\t<tr>\n");
      // Empty spacer row that separates the controller details from the permissions section.
      out.write("\t\t<td>&nbsp;</td>\n");
      out.write("\t</tr>\n");
      out.write("\t<tr class=\"tableheader1\">\n");
      out.write("\t\t<td colspan=\"4\">&nbsp;");
      if (_jspx_meth_fmt_message_3(_jspx_page_context))
        return;
      out.write("</td>\n");
      out.write("\t</tr>\n");
      out.write("\t<tr>\n");
      out.write("\t<td colspan=\"4\">\n");
      // Permissions table; what it contains depends on chMask, as decided just below.
      out.write("\t\t<table cellspacing=\"0\" cellpadding=\"4\" class=\"table steel_border\" width=\"100%\">\n");
      out.write("\t\t\t");
 // chMask is -1 both when the attribute is missing and when it equals -1, and either way a single
 // not-available row replaces all per-channel rows. Any other value, including other negative
 // numbers, takes the per-channel branch.
 if(-1 ==  chMask){ 
      out.write("\n");
      out.write("\t\t\t<tr class=\"even\">\n");
      out.write("\t\t\t\t<td colspan=\"3\" width=\"100%\">");
      if (_jspx_meth_fmt_message_4(_jspx_page_context))
        return;
      out.write("</td>\n");
      out.write("\t\t\t</tr>\n");
      out.write("\t\t\t");
 }else{ 
      // Per-channel branch: nineteen rows, each testing one bit of chMask from bit 0 upward, with
      // row classes alternating even and odd, starting with even.
      out.write("\n");
      out.write("\t\t\t<tr class=\"even\">\n");
      out.write("\t\t\t\t<td width=\"40%\">");
      if (_jspx_meth_fmt_message_5(_jspx_page_context))
        return;
      // The label cell shows the localized channel-type text followed by a literal channel number;
      // numbering restarts at 1 for each channel type.
      out.write("&nbsp;1</td><td width=\"4%\">:</td><td width=\"46%\">");
 // Bit 0 selects SCSI channel 1. Example: chMask 5 (binary 101) gives 5 & 1 = 1, so this row shows
 // not allowed.
 if(1 == (chMask  & 1 )) {
      if (_jspx_meth_fmt_message_6(_jspx_page_context))
        return;
 } else {
      if (_jspx_meth_fmt_message_7(_jspx_page_context))
        return;
 }
      out.write("</td>\n");
      out.write("\t\t\t</tr>\n");
      out.write("\t\t\t<tr class=\"odd\">\n");
      out.write("\t\t\t\t<td width=\"40%\">");
      if (_jspx_meth_fmt_message_8(_jspx_page_context))
        return;
      out.write("&nbsp;2</td><td width=\"4%\">:</td><td width=\"46%\">");
 // Shifting moves bit 1 into the lowest position before masking. With chMask 5, 5 >> 1 = 2 and 2 &
 // 1 = 0, so channel 2 shows allowed.
 if(1 == ((chMask >>1) & 1)) {
      if (_jspx_meth_fmt_message_9(_jspx_page_context))
        return;
 } else {
      if (_jspx_meth_fmt_message_10(_jspx_page_context))
        return;
 }
      out.write("</td>\n");
      out.write("\t\t\t</tr>\n");
      out.write("\t\t\t<tr class=\"even\">\n");
      out.write("\t\t\t\t<td width=\"40%\">");
      if (_jspx_meth_fmt_message_11(_jspx_page_context))
        return;
      out.write("&nbsp;3</td><td width=\"4%\">:</td><td width=\"46%\">");
 // Bit 2 selects SCSI channel 3; with chMask 5, 5 >> 2 = 1 and 1 & 1 = 1, so this row shows not
 // allowed.
 if(1 == ((chMask >>2) & 1)) {
      if (_jspx_meth_fmt_message_12(_jspx_page_context))
        return;
 } else {
      if (_jspx_meth_fmt_message_13(_jspx_page_context))
        return;
 }
      out.write("</td>\n");
      out.write("\t\t\t</tr>\n");
      out.write("\t\t\t<tr class=\"odd\">\n");
      out.write("\t\t\t\t<td width=\"40%\">");
      if (_jspx_meth_fmt_message_14(_jspx_page_context))
        return;
      out.write("&nbsp;4</td><td width=\"4%\">:</td><td width=\"46%\">");
 // Bit 3 is the last SCSI channel bit; chMask 8 gives 8 >> 3 = 1, which marks channel 4 not
 // allowed.
 if(1 == ((chMask >>3) & 1)) {
      if (_jspx_meth_fmt_message_15(_jspx_page_context))
        return;
 } else {
      if (_jspx_meth_fmt_message_16(_jspx_page_context))
        return;
 }
      out.write("</td>\n");
      out.write("\t\t\t</tr>\n");
      out.write("\t\t\t<tr class=\"even\">\n");
      out.write("\t\t\t\t<td width=\"40%\">");
      if (_jspx_meth_fmt_message_17(_jspx_page_context))
        return;
      // First ultra SCSI row; its number restarts at 1 even though it reads bit 4 of the mask.
      out.write("&nbsp;1</td><td width=\"4%\">:</td><td width=\"46%\">");
 // Bit 4: chMask 16 gives 16 >> 4 = 1, so ultra SCSI channel 1 shows not allowed while every other
 // row shows allowed.
 if(1 == ((chMask >>4) & 1)) {
      if (_jspx_meth_fmt_message_18(_jspx_page_context))
        return;
 } else {
      if (_jspx_meth_fmt_message_19(_jspx_page_context))
        return;
 }
      out.write("</td>\n");
      out.write("\t\t\t</tr>\n");
      out.write("\t\t\t<tr class=\"odd\">\n");
      out.write("\t\t\t\t<td width=\"40%\">");
      if (_jspx_meth_fmt_message_20(_jspx_page_context))
        return;
      out.write("&nbsp;2</td><td width=\"4%\">:</td><td width=\"46%\">");
 // Bits 5 to 9 cover ultra SCSI channels 2 to 6, each row shifting by one more place than the row
 // before it.
 if(1 == ((chMask >>5) & 1)) {
      if (_jspx_meth_fmt_message_21(_jspx_page_context))
        return;
 } else {
      if (_jspx_meth_fmt_message_22(_jspx_page_context))
        return;
 }
      out.write("</td>\n");
      out.write("\t\t\t</tr>\n");
      out.write("\t\t\t<tr class=\"even\">\n");
      out.write("\t\t\t\t<td width=\"40%\">");
      if (_jspx_meth_fmt_message_23(_jspx_page_context))
        return;
      out.write("&nbsp;3</td><td width=\"4%\">:</td><td width=\"46%\">");
 if(1 == ((chMask >>6) & 1)) {
      if (_jspx_meth_fmt_message_24(_jspx_page_context))
        return;
 } else {
      if (_jspx_meth_fmt_message_25(_jspx_page_context))
        return;
 }
      out.write("</td>\n");
      out.write("\t\t\t</tr>\n");
      out.write("\t\t\t<tr class=\"odd\">\n");
      out.write("\t\t\t\t<td width=\"40%\">");
      if (_jspx_meth_fmt_message_26(_jspx_page_context))
        return;
      out.write("&nbsp;4</td><td width=\"4%\">:</td><td width=\"46%\">");
 if(1 == ((chMask >>7) & 1)) {
      if (_jspx_meth_fmt_message_27(_jspx_page_context))
        return;
 } else {
      if (_jspx_meth_fmt_message_28(_jspx_page_context))
        return;
 }
      out.write("</td>\n");
      out.write("\t\t\t</tr>\n");
      out.write("\t\t\t<tr class=\"even\">\n");
      out.write("\t\t\t\t<td width=\"40%\">");
      if (_jspx_meth_fmt_message_29(_jspx_page_context))
        return;
      out.write("&nbsp;5</td><td width=\"4%\">:</td><td width=\"46%\">");
 // Bit 8 selects ultra SCSI channel 5; chMask 256 gives 256 >> 8 = 1, so this row shows not
 // allowed.
 if(1 == ((chMask >>8) & 1)) {
      if (_jspx_meth_fmt_message_30(_jspx_page_context))
        return;
 } else {
      if (_jspx_meth_fmt_message_31(_jspx_page_context))
        return;
 }
      out.write("</td>\n");
      out.write("\t\t\t</tr>\n");
      out.write("\t\t\t<tr class=\"odd\">\n");
      out.write("\t\t\t\t<td width=\"40%\">");
      if (_jspx_meth_fmt_message_32(_jspx_page_context))
        return;
      out.write("&nbsp;6</td><td width=\"4%\">:</td><td width=\"46%\">");
 if(1 == ((chMask >>9) & 1)) {
      if (_jspx_meth_fmt_message_33(_jspx_page_context))
        return;
 } else {
      if (_jspx_meth_fmt_message_34(_jspx_page_context))
        return;
 }
      out.write("</td>\n");
      out.write("\t\t\t</tr>\n");
      out.write("\t\t\t<tr class=\"even\">\n");
      out.write("\t\t\t\t<td width=\"40%\">");
      if (_jspx_meth_fmt_message_35(_jspx_page_context))
        return;
      // Fibre channel rows start at bit 10 and run to bit 15, numbered 1 to 6 again.
      out.write("&nbsp;1</td><td width=\"4%\">:</td><td width=\"46%\">");
 // Example: chMask 1024 gives 1024 >> 10 = 1, so fibre channel 1 shows not allowed.
 if(1 == ((chMask >>10) & 1)) {
      if (_jspx_meth_fmt_message_36(_jspx_page_context))
        return;
 } else {
      if (_jspx_meth_fmt_message_37(_jspx_page_context))
        return;
 }
      out.write("</td>\n");
      out.write("\t\t\t</tr>\n");
      out.write("\t\t\t<tr class=\"odd\">\n");
      out.write("\t\t\t\t<td width=\"40%\">");
      if (_jspx_meth_fmt_message_38(_jspx_page_context))
        return;
      out.write("&nbsp;2</td><td width=\"4%\">:</td><td width=\"46%\">");
 if(1 == ((chMask >>11) & 1)) {
      if (_jspx_meth_fmt_message_39(_jspx_page_context))
        return;
 } else {
      if (_jspx_meth_fmt_message_40(_jspx_page_context))
        return;
 }
      out.write("</td>\n");
      out.write("\t\t\t</tr>\n");
      out.write("\t\t\t<tr class=\"even\">\n");
      out.write("\t\t\t\t<td width=\"40%\">");
      if (_jspx_meth_fmt_message_41(_jspx_page_context))
        return;
      out.write("&nbsp;3</td><td width=\"4%\">:</td><td width=\"46%\">");
 if(1 == ((chMask >>12) & 1)) {
      if (_jspx_meth_fmt_message_42(_jspx_page_context))
        return;
 } else {
      if (_jspx_meth_fmt_message_43(_jspx_page_context))
        return;
 }
      out.write("</td>\n");
      out.write("\t\t\t</tr>\n");
      out.write("\t\t\t<tr class=\"odd\">\n");
      out.write("\t\t\t\t<td width=\"40%\">");
      if (_jspx_meth_fmt_message_44(_jspx_page_context))
        return;
      out.write("&nbsp;4</td><td width=\"4%\">:</td><td width=\"46%\">");
 if(1 == ((chMask >>13) & 1)) {
      if (_jspx_meth_fmt_message_45(_jspx_page_context))
        return;
 } else {
      if (_jspx_meth_fmt_message_46(_jspx_page_context))
        return;
 }
      out.write("</td>\n");
      out.write("\t\t\t</tr>\n");
      out.write("\t\t\t<tr class=\"even\">\n");
      out.write("\t\t\t\t<td width=\"40%\">");
      if (_jspx_meth_fmt_message_47(_jspx_page_context))
        return;
      out.write("&nbsp;5</td><td width=\"4%\">:</td><td width=\"46%\">");
 if(1 == ((chMask >>14) & 1)) {
      if (_jspx_meth_fmt_message_48(_jspx_page_context))
        return;
 } else {
      if (_jspx_meth_fmt_message_49(_jspx_page_context))
        return;
 }
      out.write("</td>\n");
      out.write("\t\t\t</tr>\n");
      out.write("\t\t\t<tr class=\"odd\">\n");
      out.write("\t\t\t\t<td width=\"40%\">");
      if (_jspx_meth_fmt_message_50(_jspx_page_context))
        return;
      out.write("&nbsp;6</td><td width=\"4%\">:</td><td width=\"46%\">");
 // Bit 15 ends the fibre channel group; the next row starts the SAS group.
 if(1 == ((chMask >>15) & 1)) {
      if (_jspx_meth_fmt_message_51(_jspx_page_context))
        return;
 } else {
      if (_jspx_meth_fmt_message_52(_jspx_page_context))
        return;
 }
      out.write("</td>\n");
      out.write("\t\t\t</tr>\n");
      out.write("\t\t\t<tr class=\"even\">\n");
      out.write("\t\t\t\t<td width=\"40%\">");
      if (_jspx_meth_fmt_message_53(_jspx_page_context))
        return;
      // SAS rows read bits 16 to 18 and are numbered 1 to 3.
      out.write("&nbsp;1</td><td width=\"4%\">:</td><td width=\"46%\">");
 // Example: chMask 65536 gives 65536 >> 16 = 1, so SAS channel 1 shows not allowed.
 if(1 == ((chMask >>16) & 1)) {
      if (_jspx_meth_fmt_message_54(_jspx_page_context))
        return;
 } else {
      if (_jspx_meth_fmt_message_55(_jspx_page_context))
        return;
 }
      out.write("</td>\n");
      out.write("\t\t\t</tr>\n");
      out.write("\t\t\t<tr class=\"odd\">\n");
      out.write("\t\t\t\t<td width=\"40%\">");
      if (_jspx_meth_fmt_message_56(_jspx_page_context))
        return;
      out.write("&nbsp;2</td><td width=\"4%\">:</td><td width=\"46%\">");
 if(1 == ((chMask >>17) & 1)) {
      if (_jspx_meth_fmt_message_57(_jspx_page_context))
        return;
 } else {
      if (_jspx_meth_fmt_message_58(_jspx_page_context))
        return;
 }
      out.write("</td>\n");
      out.write("\t\t\t</tr>\n");
      out.write("\t\t\t<tr class=\"even\">\n");
      out.write("\t\t\t\t<td width=\"40%\">");
      if (_jspx_meth_fmt_message_59(_jspx_page_context))
        return;
      out.write("&nbsp;3</td><td width=\"4%\">:</td><td width=\"46%\">");
 // Bit 18 is the highest bit read, so bits 19 and above never change what is shown. For chMask
 // 262144, 262144 >> 18 = 1, so SAS channel 3 shows not allowed.
 if(1 == ((chMask >>18) & 1)) {
      if (_jspx_meth_fmt_message_60(_jspx_page_context))
        return;
 } else {
      if (_jspx_meth_fmt_message_61(_jspx_page_context))
        return;
 }
      out.write("</td>\n");
      out.write("\t\t\t</tr>\n");
      out.write("\t\t\t");
 }
      out.write("\n");
      // Closes the permissions table and the outer table; these writes are skipped if any helper
      // returned true earlier.
      out.write("\t\t</table>\n");
      out.write("\t</td>\n");
      out.write("\t</tr>\n");
      out.write("</table>\n");
      out.write("\n");
    } catch (Throwable t) {
      // SkipPageException passes through silently, because it marks a deliberate stop rather than
      // an error.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // Discards buffered output that has not been flushed, so error handling does not follow a
        // half-written fragment; content already flushed cannot be taken back.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        // Passes the failure to the page context's error handling; if getPageContext itself
        // failed, the context is null and the throwable goes no further.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on a normal end, an early return and an exception alike, always returning the page
      // context to the factory that supplied it.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the localized title into the header row. Like every helper here, it borrows a handler
   * from a pool, configures it, runs the start and end tag, and returns true only if the end tag
   * asked to skip the rest of the page.
   */
  private boolean _jspx_meth_fmt_message_0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_0 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    // The page context must be set before the tag runs, so that the tag can reach the output
    // writer and the localization settings.
    _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
    // A null parent marks this as a top-level tag, not nested inside another tag.
    _jspx_th_fmt_message_0.setParent(null);
    _jspx_th_fmt_message_0.setKey("opstor.inventory.rhs.deviceinfo");
    _jspx_th_fmt_message_0.doStartTag();
    // fmt:message with no var attribute writes its text straight into the page output; a key
    // missing from the bundle yields the key wrapped in question marks rather than an error.
    if (_jspx_th_fmt_message_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    // Reached only on a normal end; on the SKIP_PAGE path the handler is not handed back to the
    // pool.
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_0);
    return false;
  }

  /**
   * Writes the label for the controller ID row, using the same borrow, run and return steps as the
   * title helper.
   */
  private boolean _jspx_meth_fmt_message_1(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_1 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_1.setParent(null);
    _jspx_th_fmt_message_1.setKey("opstor.inventory.controllerid");
    _jspx_th_fmt_message_1.doStartTag();
    if (_jspx_th_fmt_message_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_1);
    return false;
  }

  /**
   * Writes the CTLR_ID property of the bean named Adic500LibraryBladeControllerInfoBean, which
   * must already be stored in a scope when this runs.
   */
  private boolean _jspx_meth_bean_write_0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_0 = (WriteTag) _jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_0.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_0.setParent(null);
    // No scope is set, so the tag searches page, request, session and application scope in that
    // order for this name.
    _jspx_th_bean_write_0.setName("Adic500LibraryBladeControllerInfoBean");
    _jspx_th_bean_write_0.setProperty("CTLR_ID");
    // With Struts defaults, the value is HTML-escaped, and a missing bean makes the tag throw;
    // that exception ends up in the catch block of _jspService.
    _jspx_th_bean_write_0.doStartTag();
    if (_jspx_th_bean_write_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    // Handed back to the bean:write pool it came from, so each pool only ever holds one handler
    // type for the casts made on get.
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_0);
    return false;
  }

  /**
   * Writes the label for the controller type row, shown on the odd-class row below the ID.
   */
  private boolean _jspx_meth_fmt_message_2(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_2 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_2.setParent(null);
    _jspx_th_fmt_message_2.setKey("opstor.inventory.adic.scalar500.ctlrtype");
    _jspx_th_fmt_message_2.doStartTag();
    if (_jspx_th_fmt_message_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_2);
    return false;
  }

  /**
   * Writes the CTLR_TYPE property of the same bean used for the controller ID, so both value rows
   * depend on that one bean being present.
   */
  private boolean _jspx_meth_bean_write_1(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_1 = (WriteTag) _jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_1.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_1.setParent(null);
    _jspx_th_bean_write_1.setName("Adic500LibraryBladeControllerInfoBean");
    _jspx_th_bean_write_1.setProperty("CTLR_TYPE");
    _jspx_th_bean_write_1.doStartTag();
    if (_jspx_th_bean_write_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_1);
    return false;
  }

  /**
   * Writes the header of the access permissions section; it is shown whether or not a mask is
   * present.
   */
  private boolean _jspx_meth_fmt_message_3(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_3 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_3.setParent(null);
    _jspx_th_fmt_message_3.setKey("opstor.inventory.adic.scalar500.accesspermissions");
    _jspx_th_fmt_message_3.doStartTag();
    if (_jspx_th_fmt_message_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_3);
    return false;
  }

  /**
   * Writes the not-available text; it is called only when chMask is -1, and it is then the only
   * content of the permissions table.
   */
  private boolean _jspx_meth_fmt_message_4(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_4 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_4.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_4.setParent(null);
    _jspx_th_fmt_message_4.setKey("opstor.inventory.notavailable");
    _jspx_th_fmt_message_4.doStartTag();
    if (_jspx_th_fmt_message_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_4);
    return false;
  }

  /**
   * Label for SCSI channel 1 (bit 0); all four SCSI rows use the same key, and _jspService writes
   * the number after it.
   */
  private boolean _jspx_meth_fmt_message_5(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_5 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_5.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_5.setParent(null);
    _jspx_th_fmt_message_5.setKey("opstor.inventory.adic.scalar500.scsichannel");
    _jspx_th_fmt_message_5.doStartTag();
    if (_jspx_th_fmt_message_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_5);
    return false;
  }

  /**
   * Not-allowed text for SCSI channel 1, chosen when bit 0 of chMask is 1.
   */
  private boolean _jspx_meth_fmt_message_6(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_6 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_6.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_6.setParent(null);
    _jspx_th_fmt_message_6.setKey("opstor.inventory.adic.scalar500.notallowed");
    _jspx_th_fmt_message_6.doStartTag();
    if (_jspx_th_fmt_message_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_6);
    return false;
  }

  /**
   * Allowed text for SCSI channel 1, chosen when bit 0 is 0; for example, chMask 2 gives 2 & 1 =
   * 0.
   */
  private boolean _jspx_meth_fmt_message_7(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_7 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_7.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_7.setParent(null);
    _jspx_th_fmt_message_7.setKey("opstor.inventory.adic.scalar500.allowed");
    _jspx_th_fmt_message_7.doStartTag();
    if (_jspx_th_fmt_message_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_7);
    return false;
  }

  /**
   * Label for SCSI channel 2 (bit 1), on an odd-class row.
   */
  private boolean _jspx_meth_fmt_message_8(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_8 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_8.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_8.setParent(null);
    _jspx_th_fmt_message_8.setKey("opstor.inventory.adic.scalar500.scsichannel");
    _jspx_th_fmt_message_8.doStartTag();
    if (_jspx_th_fmt_message_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_8);
    return false;
  }

  /**
   * Not-allowed text for SCSI channel 2; chMask 2 gives 2 >> 1 = 1, which selects this helper.
   */
  private boolean _jspx_meth_fmt_message_9(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_9 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_9.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_9.setParent(null);
    _jspx_th_fmt_message_9.setKey("opstor.inventory.adic.scalar500.notallowed");
    _jspx_th_fmt_message_9.doStartTag();
    if (_jspx_th_fmt_message_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_9);
    return false;
  }

  /**
   * Allowed text for SCSI channel 2, shown when bit 1 is clear.
   */
  private boolean _jspx_meth_fmt_message_10(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_10 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_10.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_10.setParent(null);
    _jspx_th_fmt_message_10.setKey("opstor.inventory.adic.scalar500.allowed");
    _jspx_th_fmt_message_10.doStartTag();
    if (_jspx_th_fmt_message_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_10);
    return false;
  }

  /**
   * Label for SCSI channel 3 (bit 2), on an even-class row.
   */
  private boolean _jspx_meth_fmt_message_11(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_11 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_11.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_11.setParent(null);
    _jspx_th_fmt_message_11.setKey("opstor.inventory.adic.scalar500.scsichannel");
    _jspx_th_fmt_message_11.doStartTag();
    if (_jspx_th_fmt_message_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_11);
    return false;
  }

  /**
   * Not-allowed text for SCSI channel 3, chosen when bit 2 is set; chMask 4 gives 4 >> 2 = 1.
   */
  private boolean _jspx_meth_fmt_message_12(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_12 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_12.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_12.setParent(null);
    _jspx_th_fmt_message_12.setKey("opstor.inventory.adic.scalar500.notallowed");
    _jspx_th_fmt_message_12.doStartTag();
    if (_jspx_th_fmt_message_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_12);
    return false;
  }

  /**
   * Allowed text for SCSI channel 3, shown when bit 2 is clear.
   */
  private boolean _jspx_meth_fmt_message_13(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_13 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_13.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_13.setParent(null);
    _jspx_th_fmt_message_13.setKey("opstor.inventory.adic.scalar500.allowed");
    _jspx_th_fmt_message_13.doStartTag();
    if (_jspx_th_fmt_message_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_13);
    return false;
  }

  /**
   * Label for SCSI channel 4 (bit 3), the last SCSI row.
   */
  private boolean _jspx_meth_fmt_message_14(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_14 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_14.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_14.setParent(null);
    _jspx_th_fmt_message_14.setKey("opstor.inventory.adic.scalar500.scsichannel");
    _jspx_th_fmt_message_14.doStartTag();
    if (_jspx_th_fmt_message_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_14);
    return false;
  }

  /**
   * Not-allowed text for SCSI channel 4, chosen when bit 3 is set.
   */
  private boolean _jspx_meth_fmt_message_15(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_15 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_15.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_15.setParent(null);
    _jspx_th_fmt_message_15.setKey("opstor.inventory.adic.scalar500.notallowed");
    _jspx_th_fmt_message_15.doStartTag();
    if (_jspx_th_fmt_message_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_15);
    return false;
  }

  /**
   * Allowed text for SCSI channel 4; chMask 7 leaves bit 3 clear, since 7 >> 3 = 0.
   */
  private boolean _jspx_meth_fmt_message_16(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_16 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_16.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_16.setParent(null);
    _jspx_th_fmt_message_16.setKey("opstor.inventory.adic.scalar500.allowed");
    _jspx_th_fmt_message_16.doStartTag();
    if (_jspx_th_fmt_message_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_16);
    return false;
  }

  /**
   * Label for ultra SCSI channel 1 (bit 4); six rows share the ultra SCSI key.
   */
  private boolean _jspx_meth_fmt_message_17(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_17 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_17.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_17.setParent(null);
    _jspx_th_fmt_message_17.setKey("opstor.inventory.adic.scalar500.ultrascsichannel");
    _jspx_th_fmt_message_17.doStartTag();
    if (_jspx_th_fmt_message_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_17);
    return false;
  }

  /**
   * Not-allowed text for ultra SCSI channel 1, chosen when bit 4 is set.
   */
  private boolean _jspx_meth_fmt_message_18(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_18 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_18.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_18.setParent(null);
    _jspx_th_fmt_message_18.setKey("opstor.inventory.adic.scalar500.notallowed");
    _jspx_th_fmt_message_18.doStartTag();
    if (_jspx_th_fmt_message_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_18);
    return false;
  }

  /**
   * Allowed text for ultra SCSI channel 1, shown when bit 4 is clear.
   */
  private boolean _jspx_meth_fmt_message_19(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_19 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_19.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_19.setParent(null);
    _jspx_th_fmt_message_19.setKey("opstor.inventory.adic.scalar500.allowed");
    _jspx_th_fmt_message_19.doStartTag();
    if (_jspx_th_fmt_message_19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_19);
    return false;
  }

  /**
   * Label for ultra SCSI channel 2 (bit 5).
   */
  private boolean _jspx_meth_fmt_message_20(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_20 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_20.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_20.setParent(null);
    _jspx_th_fmt_message_20.setKey("opstor.inventory.adic.scalar500.ultrascsichannel");
    _jspx_th_fmt_message_20.doStartTag();
    if (_jspx_th_fmt_message_20.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_20);
    return false;
  }

  /**
   * Not-allowed text for ultra SCSI channel 2; chMask 32 gives 32 >> 5 = 1.
   */
  private boolean _jspx_meth_fmt_message_21(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_21 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_21.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_21.setParent(null);
    _jspx_th_fmt_message_21.setKey("opstor.inventory.adic.scalar500.notallowed");
    _jspx_th_fmt_message_21.doStartTag();
    if (_jspx_th_fmt_message_21.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_21);
    return false;
  }

  /**
   * Allowed text for ultra SCSI channel 2, shown when bit 5 is clear.
   */
  private boolean _jspx_meth_fmt_message_22(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_22 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_22.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_22.setParent(null);
    _jspx_th_fmt_message_22.setKey("opstor.inventory.adic.scalar500.allowed");
    _jspx_th_fmt_message_22.doStartTag();
    if (_jspx_th_fmt_message_22.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_22);
    return false;
  }

  /**
   * Label for ultra SCSI channel 3 (bit 6).
   */
  private boolean _jspx_meth_fmt_message_23(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_23 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_23.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_23.setParent(null);
    _jspx_th_fmt_message_23.setKey("opstor.inventory.adic.scalar500.ultrascsichannel");
    _jspx_th_fmt_message_23.doStartTag();
    if (_jspx_th_fmt_message_23.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_23);
    return false;
  }

  /**
   * Not-allowed text for ultra SCSI channel 3; chMask 64 gives 64 >> 6 = 1.
   */
  private boolean _jspx_meth_fmt_message_24(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_24 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_24.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_24.setParent(null);
    _jspx_th_fmt_message_24.setKey("opstor.inventory.adic.scalar500.notallowed");
    _jspx_th_fmt_message_24.doStartTag();
    if (_jspx_th_fmt_message_24.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_24);
    return false;
  }

  /**
   * Allowed text for ultra SCSI channel 3, shown when bit 6 is clear.
   */
  private boolean _jspx_meth_fmt_message_25(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_25 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_25.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_25.setParent(null);
    _jspx_th_fmt_message_25.setKey("opstor.inventory.adic.scalar500.allowed");
    _jspx_th_fmt_message_25.doStartTag();
    if (_jspx_th_fmt_message_25.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_25);
    return false;
  }

  /**
   * Label for ultra SCSI channel 4 (bit 7).
   */
  private boolean _jspx_meth_fmt_message_26(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_26 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_26.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_26.setParent(null);
    _jspx_th_fmt_message_26.setKey("opstor.inventory.adic.scalar500.ultrascsichannel");
    _jspx_th_fmt_message_26.doStartTag();
    if (_jspx_th_fmt_message_26.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_26);
    return false;
  }

  /**
   * Not-allowed text for ultra SCSI channel 4; chMask 128 gives 128 >> 7 = 1.
   */
  private boolean _jspx_meth_fmt_message_27(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_27 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_27.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_27.setParent(null);
    _jspx_th_fmt_message_27.setKey("opstor.inventory.adic.scalar500.notallowed");
    _jspx_th_fmt_message_27.doStartTag();
    if (_jspx_th_fmt_message_27.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_27);
    return false;
  }

  /**
   * Allowed text for ultra SCSI channel 4, shown when bit 7 is clear.
   */
  private boolean _jspx_meth_fmt_message_28(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_28 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_28.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_28.setParent(null);
    _jspx_th_fmt_message_28.setKey("opstor.inventory.adic.scalar500.allowed");
    _jspx_th_fmt_message_28.doStartTag();
    if (_jspx_th_fmt_message_28.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_28);
    return false;
  }

  /**
   * Label for ultra SCSI channel 5 (bit 8).
   */
  private boolean _jspx_meth_fmt_message_29(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_29 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_29.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_29.setParent(null);
    _jspx_th_fmt_message_29.setKey("opstor.inventory.adic.scalar500.ultrascsichannel");
    _jspx_th_fmt_message_29.doStartTag();
    if (_jspx_th_fmt_message_29.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_29);
    return false;
  }

  /**
   * Not-allowed text for ultra SCSI channel 5, chosen when bit 8 is set.
   */
  private boolean _jspx_meth_fmt_message_30(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_30 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_30.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_30.setParent(null);
    _jspx_th_fmt_message_30.setKey("opstor.inventory.adic.scalar500.notallowed");
    _jspx_th_fmt_message_30.doStartTag();
    if (_jspx_th_fmt_message_30.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_30);
    return false;
  }

  /**
   * Allowed text for ultra SCSI channel 5, shown when bit 8 is clear; chMask 255 gives 255 >> 8 =
   * 0.
   */
  private boolean _jspx_meth_fmt_message_31(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_31 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_31.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_31.setParent(null);
    _jspx_th_fmt_message_31.setKey("opstor.inventory.adic.scalar500.allowed");
    _jspx_th_fmt_message_31.doStartTag();
    if (_jspx_th_fmt_message_31.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_31);
    return false;
  }

  /**
   * Label for ultra SCSI channel 6 (bit 9), the last ultra SCSI row.
   */
  private boolean _jspx_meth_fmt_message_32(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_32 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_32.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_32.setParent(null);
    _jspx_th_fmt_message_32.setKey("opstor.inventory.adic.scalar500.ultrascsichannel");
    _jspx_th_fmt_message_32.doStartTag();
    if (_jspx_th_fmt_message_32.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_32);
    return false;
  }

  /**
   * Not-allowed text for ultra SCSI channel 6; chMask 512 gives 512 >> 9 = 1.
   */
  private boolean _jspx_meth_fmt_message_33(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_33 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_33.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_33.setParent(null);
    _jspx_th_fmt_message_33.setKey("opstor.inventory.adic.scalar500.notallowed");
    _jspx_th_fmt_message_33.doStartTag();
    if (_jspx_th_fmt_message_33.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_33);
    return false;
  }

  /**
   * Allowed text for ultra SCSI channel 6, shown when bit 9 is clear.
   */
  private boolean _jspx_meth_fmt_message_34(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_34 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_34.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_34.setParent(null);
    _jspx_th_fmt_message_34.setKey("opstor.inventory.adic.scalar500.allowed");
    _jspx_th_fmt_message_34.doStartTag();
    if (_jspx_th_fmt_message_34.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_34);
    return false;
  }

  /**
   * Label for fibre channel 1 (bit 10); six rows share the fibre channel key.
   */
  private boolean _jspx_meth_fmt_message_35(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_35 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_35.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_35.setParent(null);
    _jspx_th_fmt_message_35.setKey("opstor.inventory.adic.scalar500.fibrechannel");
    _jspx_th_fmt_message_35.doStartTag();
    if (_jspx_th_fmt_message_35.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_35);
    return false;
  }

  /**
   * Not-allowed text for fibre channel 1, chosen when bit 10 is set.
   */
  private boolean _jspx_meth_fmt_message_36(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_36 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_36.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_36.setParent(null);
    _jspx_th_fmt_message_36.setKey("opstor.inventory.adic.scalar500.notallowed");
    _jspx_th_fmt_message_36.doStartTag();
    if (_jspx_th_fmt_message_36.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_36);
    return false;
  }

  /**
   * Allowed text for fibre channel 1, shown when bit 10 is clear.
   */
  private boolean _jspx_meth_fmt_message_37(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_37 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_37.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_37.setParent(null);
    _jspx_th_fmt_message_37.setKey("opstor.inventory.adic.scalar500.allowed");
    _jspx_th_fmt_message_37.doStartTag();
    if (_jspx_th_fmt_message_37.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_37);
    return false;
  }

  /**
   * Label for fibre channel 2 (bit 11).
   */
  private boolean _jspx_meth_fmt_message_38(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_38 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_38.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_38.setParent(null);
    _jspx_th_fmt_message_38.setKey("opstor.inventory.adic.scalar500.fibrechannel");
    _jspx_th_fmt_message_38.doStartTag();
    if (_jspx_th_fmt_message_38.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_38);
    return false;
  }

  /**
   * Not-allowed text for fibre channel 2; chMask 2048 gives 2048 >> 11 = 1.
   */
  private boolean _jspx_meth_fmt_message_39(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_39 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_39.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_39.setParent(null);
    _jspx_th_fmt_message_39.setKey("opstor.inventory.adic.scalar500.notallowed");
    _jspx_th_fmt_message_39.doStartTag();
    if (_jspx_th_fmt_message_39.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_39);
    return false;
  }

  /**
   * Allowed text for fibre channel 2, shown when bit 11 is clear.
   */
  private boolean _jspx_meth_fmt_message_40(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_40 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_40.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_40.setParent(null);
    _jspx_th_fmt_message_40.setKey("opstor.inventory.adic.scalar500.allowed");
    _jspx_th_fmt_message_40.doStartTag();
    if (_jspx_th_fmt_message_40.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_40);
    return false;
  }

  /**
   * Label for fibre channel 3 (bit 12).
   */
  private boolean _jspx_meth_fmt_message_41(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_41 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_41.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_41.setParent(null);
    _jspx_th_fmt_message_41.setKey("opstor.inventory.adic.scalar500.fibrechannel");
    _jspx_th_fmt_message_41.doStartTag();
    if (_jspx_th_fmt_message_41.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_41);
    return false;
  }

  /**
   * Not-allowed text for fibre channel 3; chMask 4096 gives 4096 >> 12 = 1.
   */
  private boolean _jspx_meth_fmt_message_42(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_42 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_42.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_42.setParent(null);
    _jspx_th_fmt_message_42.setKey("opstor.inventory.adic.scalar500.notallowed");
    _jspx_th_fmt_message_42.doStartTag();
    if (_jspx_th_fmt_message_42.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_42);
    return false;
  }

  /**
   * Allowed text for fibre channel 3, shown when bit 12 is clear.
   */
  private boolean _jspx_meth_fmt_message_43(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_43 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_43.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_43.setParent(null);
    _jspx_th_fmt_message_43.setKey("opstor.inventory.adic.scalar500.allowed");
    _jspx_th_fmt_message_43.doStartTag();
    if (_jspx_th_fmt_message_43.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_43);
    return false;
  }

  /**
   * Label for fibre channel 4 (bit 13).
   */
  private boolean _jspx_meth_fmt_message_44(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_44 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_44.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_44.setParent(null);
    _jspx_th_fmt_message_44.setKey("opstor.inventory.adic.scalar500.fibrechannel");
    _jspx_th_fmt_message_44.doStartTag();
    if (_jspx_th_fmt_message_44.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_44);
    return false;
  }

  /**
   * Not-allowed text for fibre channel 4; chMask 8192 gives 8192 >> 13 = 1.
   */
  private boolean _jspx_meth_fmt_message_45(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_45 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_45.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_45.setParent(null);
    _jspx_th_fmt_message_45.setKey("opstor.inventory.adic.scalar500.notallowed");
    _jspx_th_fmt_message_45.doStartTag();
    if (_jspx_th_fmt_message_45.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_45);
    return false;
  }

  /**
   * Allowed text for fibre channel 4, shown when bit 13 is clear.
   */
  private boolean _jspx_meth_fmt_message_46(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_46 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_46.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_46.setParent(null);
    _jspx_th_fmt_message_46.setKey("opstor.inventory.adic.scalar500.allowed");
    _jspx_th_fmt_message_46.doStartTag();
    if (_jspx_th_fmt_message_46.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_46);
    return false;
  }

  /**
   * Label for fibre channel 5 (bit 14).
   */
  private boolean _jspx_meth_fmt_message_47(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_47 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_47.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_47.setParent(null);
    _jspx_th_fmt_message_47.setKey("opstor.inventory.adic.scalar500.fibrechannel");
    _jspx_th_fmt_message_47.doStartTag();
    if (_jspx_th_fmt_message_47.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_47);
    return false;
  }

  /**
   * Not-allowed text for fibre channel 5; chMask 16384 gives 16384 >> 14 = 1.
   */
  private boolean _jspx_meth_fmt_message_48(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_48 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_48.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_48.setParent(null);
    _jspx_th_fmt_message_48.setKey("opstor.inventory.adic.scalar500.notallowed");
    _jspx_th_fmt_message_48.doStartTag();
    if (_jspx_th_fmt_message_48.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_48);
    return false;
  }

  /**
   * Allowed text for fibre channel 5, shown when bit 14 is clear.
   */
  private boolean _jspx_meth_fmt_message_49(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_49 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_49.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_49.setParent(null);
    _jspx_th_fmt_message_49.setKey("opstor.inventory.adic.scalar500.allowed");
    _jspx_th_fmt_message_49.doStartTag();
    if (_jspx_th_fmt_message_49.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_49);
    return false;
  }

  /**
   * Label for fibre channel 6 (bit 15), the last fibre channel row.
   */
  private boolean _jspx_meth_fmt_message_50(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_50 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_50.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_50.setParent(null);
    _jspx_th_fmt_message_50.setKey("opstor.inventory.adic.scalar500.fibrechannel");
    _jspx_th_fmt_message_50.doStartTag();
    if (_jspx_th_fmt_message_50.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_50);
    return false;
  }

  /**
   * Not-allowed text for fibre channel 6; chMask 32768 gives 32768 >> 15 = 1.
   */
  private boolean _jspx_meth_fmt_message_51(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_51 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_51.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_51.setParent(null);
    _jspx_th_fmt_message_51.setKey("opstor.inventory.adic.scalar500.notallowed");
    _jspx_th_fmt_message_51.doStartTag();
    if (_jspx_th_fmt_message_51.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_51);
    return false;
  }

  /**
   * Allowed text for fibre channel 6, shown when bit 15 is clear.
   */
  private boolean _jspx_meth_fmt_message_52(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_52 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_52.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_52.setParent(null);
    _jspx_th_fmt_message_52.setKey("opstor.inventory.adic.scalar500.allowed");
    _jspx_th_fmt_message_52.doStartTag();
    if (_jspx_th_fmt_message_52.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_52);
    return false;
  }

  /**
   * Label for SAS channel 1 (bit 16); three rows share the SAS key.
   */
  private boolean _jspx_meth_fmt_message_53(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_53 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_53.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_53.setParent(null);
    _jspx_th_fmt_message_53.setKey("opstor.inventory.adic.scalar500.saschannel");
    _jspx_th_fmt_message_53.doStartTag();
    if (_jspx_th_fmt_message_53.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_53);
    return false;
  }

  /**
   * Not-allowed text for SAS channel 1, chosen when bit 16 is set.
   */
  private boolean _jspx_meth_fmt_message_54(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_54 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_54.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_54.setParent(null);
    _jspx_th_fmt_message_54.setKey("opstor.inventory.adic.scalar500.notallowed");
    _jspx_th_fmt_message_54.doStartTag();
    if (_jspx_th_fmt_message_54.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_54);
    return false;
  }

  /**
   * Allowed text for SAS channel 1, shown when bit 16 is clear.
   */
  private boolean _jspx_meth_fmt_message_55(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_55 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_55.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_55.setParent(null);
    _jspx_th_fmt_message_55.setKey("opstor.inventory.adic.scalar500.allowed");
    _jspx_th_fmt_message_55.doStartTag();
    if (_jspx_th_fmt_message_55.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_55);
    return false;
  }

  /**
   * Label for SAS channel 2 (bit 17).
   */
  private boolean _jspx_meth_fmt_message_56(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_56 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_56.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_56.setParent(null);
    _jspx_th_fmt_message_56.setKey("opstor.inventory.adic.scalar500.saschannel");
    _jspx_th_fmt_message_56.doStartTag();
    if (_jspx_th_fmt_message_56.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_56);
    return false;
  }

  /**
   * Not-allowed text for SAS channel 2; chMask 131072 gives 131072 >> 17 = 1.
   */
  private boolean _jspx_meth_fmt_message_57(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_57 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_57.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_57.setParent(null);
    _jspx_th_fmt_message_57.setKey("opstor.inventory.adic.scalar500.notallowed");
    _jspx_th_fmt_message_57.doStartTag();
    if (_jspx_th_fmt_message_57.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_57);
    return false;
  }

  /**
   * Allowed text for SAS channel 2, shown when bit 17 is clear.
   */
  private boolean _jspx_meth_fmt_message_58(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_58 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_58.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_58.setParent(null);
    _jspx_th_fmt_message_58.setKey("opstor.inventory.adic.scalar500.allowed");
    _jspx_th_fmt_message_58.doStartTag();
    if (_jspx_th_fmt_message_58.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_58);
    return false;
  }

  /**
   * Label for SAS channel 3 (bit 18), the last row of the permissions table.
   */
  private boolean _jspx_meth_fmt_message_59(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_59 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_59.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_59.setParent(null);
    _jspx_th_fmt_message_59.setKey("opstor.inventory.adic.scalar500.saschannel");
    _jspx_th_fmt_message_59.doStartTag();
    if (_jspx_th_fmt_message_59.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_59);
    return false;
  }

  /**
   * Not-allowed text for SAS channel 3; chMask 262144 gives 262144 >> 18 = 1.
   */
  private boolean _jspx_meth_fmt_message_60(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_60 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_60.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_60.setParent(null);
    _jspx_th_fmt_message_60.setKey("opstor.inventory.adic.scalar500.notallowed");
    _jspx_th_fmt_message_60.doStartTag();
    if (_jspx_th_fmt_message_60.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_60);
    return false;
  }

  /**
   * Allowed text for SAS channel 3, shown when bit 18 is clear; it is the last helper that
   * _jspService calls.
   */
  private boolean _jspx_meth_fmt_message_61(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_61 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_61.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_61.setParent(null);
    _jspx_th_fmt_message_61.setKey("opstor.inventory.adic.scalar500.allowed");
    _jspx_th_fmt_message_61.doStartTag();
    // As in every helper, a SKIP_PAGE result returns before the handler goes back to the pool, and
    // the caller then ends the page.
    if (_jspx_th_fmt_message_61.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_61);
    return false;
  }
}
