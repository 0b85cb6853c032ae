/*
 * Writes an HTML fragment of three stacked table rows: an inserted status block, a view section
 * with two links built from the name request parameter and a parentName value, and an actions
 * section with one manage or unmanage link. _jspService writes the fixed markup. At each dynamic
 * spot it calls a private helper that borrows a tag handler from a pool, sets it up, runs its
 * start and end calls and hands it back. A helper returns true when the tag's end call answers
 * SKIP_PAGE, and each caller then returns at once, so output stops there. The pools are made in
 * _jspInit and released in _jspDestroy, so requests depend on init having run first.
 */
package org.apache.jsp.webclient.inventory.jsp.fujitsu.raid;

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
import javax.servlet.jsp.tagext.BodyTag;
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

public final class fujitsuraidcontroller_005frightmenu_jsp extends HttpJspBase
    implements JspSourceDependent {


	/**
	 * Returned by getDependants; nothing in this class assigns it, so it holds null here.
	 */
	private static Vector dependants;

	public List getDependants() {
		return dependants;
	}

	// Tag Handlers
	private TagHandlerPool insertAttributePool;
	/**
	 * Each pool lends handlers of one tag kind (message, out, choose, when and otherwise here,
	 * with insertAttributePool above for the status block); helpers take a handler with get and
	 * give it back with reuse after its end call.
	 */
	private TagHandlerPool messageKeyPool;
	private TagHandlerPool outValuePool;
	private TagHandlerPool choosePool;
	private TagHandlerPool whenTestPool;
	private TagHandlerPool otherwisePool;

	/**
	 * Creates every pool from the servlet config before any request is served, so the helper
	 * methods find non-null pools.
	 */
	public void _jspInit() {
		insertAttributePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
		messageKeyPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
		outValuePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
		choosePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
		whenTestPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
		otherwisePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
	}

	/**
	 * Releases the six pools made in _jspInit, together with whatever handlers they still hold.
	 */
	public void _jspDestroy() {
		insertAttributePool.release();
		messageKeyPool.release();
		outValuePool.release();
		choosePool.release();
		whenTestPool.release();
		otherwisePool.release();
	}

  /**
   * Renders one request; the page context made here supplies the writer and the scopes each helper
   * reads, and the finally block gives it back whatever path the method leaves by.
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
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      // After the response come: no error page URL, a session is needed, an 8192-character buffer
      // and autoflush on; the buffer is what lets the catch block throw away markup not yet
      // flushed.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("<!--$Id$-->\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");

	// A missing MANAGED attribute yields null, which the test further down sends to the else
	// branch.
	String manage = (String)request.getAttribute("MANAGED");
	String url = (String)request.getAttribute("url");

      out.write("\n");
      // Loads a script file ahead of the table, whose height is fixed at 183 pixels.
      out.write("<script language=\"javascript\" type=\"text/javascript\" src=\"/webclient/inventory/js/showurl.js\"></script>\n    \t<table width=\"100%\" height=\"183\" border=\"0\">\n");
      out.write("\t<tr>\n");
      out.write("\t\t<td valign=\"top\">");
      // Top row holds the status_monitor insert; a true result means that tag ended the page, so
      // nothing after it is written.
      if (tilesInsert0(_jspx_page_context))
        return;
      out.write("</td>\n");
      out.write("\t</tr>\n");
      out.write("\n");
      out.write("\t<tr> \n");
      out.write("          <td valign=\"top\"> <table width=\"100%\" border=\"0\" class=\"steel_border\" cellspacing=\"0\">\n");
      out.write("              <tr> \n");
      out.write("                <td class=\"tableheader1\">");
      if (messageKey0(_jspx_page_context))
        return;
      out.write("</td>\n");
      out.write("              </tr>\n");
      out.write("              <tr class=\"rowcontent\">\n");
      out.write("                <td class=\"leftlinkstd\"><img border=\"0\" hspace=\"0\" vspace=\"0\" src=\"/webclient/common/images/menuarrow.gif\">\n");
      // First view link: the name request parameter goes straight after name=, and the closing
      // quote and > are written as single characters once the value is out.
      out.write("<a href=\"/fujitsuraidcontroller.do?method=deviceInfoPage&name=");
      if (outValue0(_jspx_page_context))
        return;
      out.write('"');
      out.write('>');
      if (messageKey1(_jspx_page_context))
        return;
      out.write("</a></td>\n");
      out.write("              </tr>\n");
      out.write("\t      <tr class=\"rowcontent\"> \n");
      out.write("                <td class=\"leftlinkstd\"><img border=\"0\" hspace=\"0\" vspace=\"0\" src=\"/webclient/common/images/menuarrow.gif\">\n");
      // Second view link puts name first and method last, filled from parentName; EL looks that
      // name up through page, request, session and application scope, and if none holds it c:out
      // writes nothing, leaving name empty.
      out.write("\t\t<a href=\"/fujitsuraid.do?name=");
      if (outValue1(_jspx_page_context))
        return;
      out.write("&method=deviceInfoPage\">");
      if (messageKey2(_jspx_page_context))
        return;
      out.write("</a></td>\n");
      out.write("\t     </tr> \t\n");
      out.write("\n");
      out.write("            </table></td>\n");
      out.write("        </tr>\n");
      out.write("\n");
      out.write("\t<tr> \n");
      out.write("          \t<td valign=\"top\"> \n");
      out.write("\t\t<table width=\"100%\" border=\"0\" class=\"steel_border\" cellspacing=\"0\">\n");
      out.write("              \t\t<tr> \n");
      out.write("                \t\t<td class=\"tableheader1\">");
      if (messageKey3(_jspx_page_context))
        return;
      out.write("</td>\n");
      out.write("              \t\t</tr>\n");
      out.write("\t<tr class=\"rowcontent\">\n");
      out.write("\t\t\t<td class=\"leftlinkstd\"><img border=\"0\" hspace=\"0\" vspace=\"0\" src=\"/webclient/common/images/menuarrow.gif\">\n");
      out.write("\t\t\t");
 // The match is case sensitive: "true" takes this branch and the unmanage label, while null,
 // "false" or "TRUE" take the else branch and the manage label; both branches build the same href.
 if(manage != null && manage.equals("true")){ 
      out.write("\n");
      out.write("\t\t\t\t<a href=");
      // No quote is written before the href value, because when0 and otherwise0 each write their
      // value with its own surrounding quotes.
      if (choose0(_jspx_page_context))
        return;
      out.write('>');
      if (messageKey4(_jspx_page_context))
        return;
      out.write("\n");
      out.write("\t\t\t\t</a>\n");
 }else{ 
      out.write("\n");
      out.write("\t\t\t\t<a href=");
      if (choose1(_jspx_page_context))
        return;
      out.write('>');
      if (messageKey5(_jspx_page_context))
        return;
      out.write("</a>\n");
      out.write("\t\t\t\t");
 } 
      out.write("\n");
      out.write("\t\t\t</td>\n");
      out.write("\t\t\t</tr>\n");
      out.write("      </table>\n");
      out.write("</td>\n");
      out.write("</tr>\n");
      out.write("</table>\n");
      out.write("\n");
    } catch (Throwable t) {
      // A SkipPageException is a tag asking to stop rendering, so it is dropped with no error
      // output.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // Throws away buffered markup that has not been flushed, so error handling does not begin
        // in the middle of a table; a zero-size buffer has nothing to clear.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        // Hands the failure to the page context, which applies the error handling set up for the
        // application.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs after normal completion, early returns and exceptions alike, giving the page context
      // back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Status block helper: names the tiles attribute to insert and runs start and end with no body.
   */
  private boolean tilesInsert0(PageContext _jspx_page_context)
    throws Throwable {

    _jspx_page_context.getOut();
    // org.apache.struts.taglib.tiles.InsertTag
    InsertTag _jspx_th_tiles_insert_0 = (InsertTag) insertAttributePool.get(InsertTag.class);
    _jspx_th_tiles_insert_0.setPageContext(_jspx_page_context);
    _jspx_th_tiles_insert_0.setParent(null);
    _jspx_th_tiles_insert_0.setAttribute("status_monitor");
    _jspx_th_tiles_insert_0.doStartTag();
    // A SKIP_PAGE answer travels up as true, and _jspService returns without writing the rest of
    // the page.
    if (_jspx_th_tiles_insert_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    insertAttributePool.reuse(_jspx_th_tiles_insert_0);
    return false;
  }

  /**
   * Heading of the view section: the message tag looks the key up in the resource bundle in effect
   * for the request and writes the localized text.
   */
  private boolean messageKey0(PageContext _jspx_page_context)
    throws Throwable {

    _jspx_page_context.getOut();
    // fmt:message
    MessageTag _jspx_th_fmt_message_0 = (MessageTag) messageKeyPool.get(MessageTag.class);
    _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_0.setParent(null);
    _jspx_th_fmt_message_0.setKey("opstor.inventory.rhs.view");
    _jspx_th_fmt_message_0.doStartTag();
    if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    messageKeyPool.reuse(_jspx_th_fmt_message_0);
    return false;
  }

  /**
   * Writes the name request parameter, evaluated as EL; when the parameter is absent the output is
   * empty, giving a link ending in name=.
   */
  private boolean outValue0(PageContext _jspx_page_context)
    throws Throwable {

    _jspx_page_context.getOut();
    // c:out
    OutTag _jspx_th_c_out_0 = (OutTag) outValuePool.get(OutTag.class);
    _jspx_th_c_out_0.setPageContext(_jspx_page_context);
    _jspx_th_c_out_0.setParent(null);
    _jspx_th_c_out_0.setValue("${param.name}");
    _jspx_th_c_out_0.doStartTag();
    if (_jspx_th_c_out_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    outValuePool.reuse(_jspx_th_c_out_0);
    return false;
  }

  /**
   * Label of the first view link, written between its > and </a>.
   */
  private boolean messageKey1(PageContext _jspx_page_context)
    throws Throwable {

    _jspx_page_context.getOut();
    // fmt:message
    MessageTag _jspx_th_fmt_message_1 = (MessageTag) messageKeyPool.get(MessageTag.class);
    _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_1.setParent(null);
    _jspx_th_fmt_message_1.setKey("opstor.inventory.rhs.deviceinfo");
    _jspx_th_fmt_message_1.doStartTag();
    if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    messageKeyPool.reuse(_jspx_th_fmt_message_1);
    return false;
  }

  /**
   * Writes parentName, whichever scope holds it, into the second view link.
   */
  private boolean outValue1(PageContext _jspx_page_context)
    throws Throwable {

    _jspx_page_context.getOut();
    // c:out
    OutTag _jspx_th_c_out_1 = (OutTag) outValuePool.get(OutTag.class);
    _jspx_th_c_out_1.setPageContext(_jspx_page_context);
    _jspx_th_c_out_1.setParent(null);
    _jspx_th_c_out_1.setValue("${parentName}");
    _jspx_th_c_out_1.doStartTag();
    if (_jspx_th_c_out_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    outValuePool.reuse(_jspx_th_c_out_1);
    return false;
  }

  /**
   * Label of the second view link.
   */
  private boolean messageKey2(PageContext _jspx_page_context)
    throws Throwable {

    _jspx_page_context.getOut();
    // fmt:message
    MessageTag _jspx_th_fmt_message_2 = (MessageTag) messageKeyPool.get(MessageTag.class);
    _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_2.setParent(null);
    _jspx_th_fmt_message_2.setKey("opstor.inventory.rhs.viewparent");
    _jspx_th_fmt_message_2.doStartTag();
    if (_jspx_th_fmt_message_2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    messageKeyPool.reuse(_jspx_th_fmt_message_2);
    return false;
  }

  /**
   * Heading of the actions section, written before the manage or unmanage link.
   */
  private boolean messageKey3(PageContext _jspx_page_context)
    throws Throwable {

    _jspx_page_context.getOut();
    // fmt:message
    MessageTag _jspx_th_fmt_message_3 = (MessageTag) messageKeyPool.get(MessageTag.class);
    _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_3.setParent(null);
    _jspx_th_fmt_message_3.setKey("opstor.inventory.rhs.actions");
    _jspx_th_fmt_message_3.doStartTag();
    if (_jspx_th_fmt_message_3.doEndTag() == Tag.SKIP_PAGE)
      return true;
    messageKeyPool.reuse(_jspx_th_fmt_message_3);
    return false;
  }

  /**
   * Runs a c:choose with two children tried in order; the choose tag lets only one of them write,
   * so the href is either the demo alert or the manage URL, never both.
   */
  private boolean choose0(PageContext _jspx_page_context)
    throws Throwable {

    _jspx_page_context.getOut();
    // c:choose
    ChooseTag _jspx_th_c_choose_0 = (ChooseTag) choosePool.get(ChooseTag.class);
    _jspx_th_c_choose_0.setPageContext(_jspx_page_context);
    _jspx_th_c_choose_0.setParent(null);
    // The children run only when start does not return SKIP_BODY.
    int _jspx_eval_c_choose_0 = _jspx_th_c_choose_0.doStartTag();
    if (_jspx_eval_c_choose_0 != Tag.SKIP_BODY) {
      do {
        if (when0(_jspx_th_c_choose_0, _jspx_page_context))
          return true;
        if (otherwise0(_jspx_th_c_choose_0, _jspx_page_context))
          return true;
        // The body repeats only while doAfterBody returns EVAL_BODY_AGAIN; otherwise one pass is
        // made.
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
   * Parented to the choose tag so it can tell that tag whether it ran; the test compares the demo
   * context init parameter with true after EL coercion, so "true" writes the alert href, while a
   * missing parameter becomes false.
   */
  private boolean when0(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
    throws Throwable {

    JspWriter out = _jspx_page_context.getOut();
    // c:when
    WhenTag _jspx_th_c_when_0 = (WhenTag) whenTestPool.get(WhenTag.class);
    _jspx_th_c_when_0.setPageContext(_jspx_page_context);
    _jspx_th_c_when_0.setParent((Tag) _jspx_th_c_choose_0);
    _jspx_th_c_when_0.setTest("${initParam.demo == true}");
    int _jspx_eval_c_when_0 = _jspx_th_c_when_0.doStartTag();
    if (_jspx_eval_c_when_0 != Tag.SKIP_BODY) {
      do {
        // Written with its quotes, this string is the whole href value.
        out.write("\"javascript:alertForDemo();\"");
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
   * Writes its body only when the when sibling did not, building the manage action URL around the
   * name parameter.
   */
  private boolean otherwise0(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
    throws Throwable {

    JspWriter out = _jspx_page_context.getOut();
    // c:otherwise
    OtherwiseTag _jspx_th_c_otherwise_0 = (OtherwiseTag) otherwisePool.get(OtherwiseTag.class);
    _jspx_th_c_otherwise_0.setPageContext(_jspx_page_context);
    _jspx_th_c_otherwise_0.setParent((Tag) _jspx_th_c_choose_0);
    int _jspx_eval_c_otherwise_0 = _jspx_th_c_otherwise_0.doStartTag();
    if (_jspx_eval_c_otherwise_0 != Tag.SKIP_BODY) {
      do {
        // Opening quote, path and name= come first, outValue2 adds the name, then the method part
        // and closing quote; with name=disk1 the value ends in name=disk1&method=manageDevice
        // inside quotes.
        out.write("\"/fujitsuraidcontroller.do?name=");
        if (outValue2(_jspx_th_c_otherwise_0, _jspx_page_context))
          return true;
        out.write("&method=manageDevice\"");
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
   * Same name parameter as outValue0, but parented to the otherwise tag because it is nested in
   * that tag's body.
   */
  private boolean outValue2(JspTag _jspx_th_c_otherwise_0, PageContext _jspx_page_context)
    throws Throwable {

    _jspx_page_context.getOut();
    // c:out
    OutTag _jspx_th_c_out_2 = (OutTag) outValuePool.get(OutTag.class);
    _jspx_th_c_out_2.setPageContext(_jspx_page_context);
    _jspx_th_c_out_2.setParent((Tag) _jspx_th_c_otherwise_0);
    _jspx_th_c_out_2.setValue("${param.name}");
    _jspx_th_c_out_2.doStartTag();
    if (_jspx_th_c_out_2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    outValuePool.reuse(_jspx_th_c_out_2);
    return false;
  }

  /**
   * Label shown when MANAGED equals "true".
   */
  private boolean messageKey4(PageContext _jspx_page_context)
    throws Throwable {

    _jspx_page_context.getOut();
    // fmt:message
    MessageTag _jspx_th_fmt_message_4 = (MessageTag) messageKeyPool.get(MessageTag.class);
    _jspx_th_fmt_message_4.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_4.setParent(null);
    _jspx_th_fmt_message_4.setKey("opstor.inventory.rhs.unmanage");
    _jspx_th_fmt_message_4.doStartTag();
    if (_jspx_th_fmt_message_4.doEndTag() == Tag.SKIP_PAGE)
      return true;
    messageKeyPool.reuse(_jspx_th_fmt_message_4);
    return false;
  }

  /**
   * Same choices as choose0 with handlers of its own; used on the else branch, so only the link
   * label differs from the managed branch.
   */
  private boolean choose1(PageContext _jspx_page_context)
    throws Throwable {

    _jspx_page_context.getOut();
    // c:choose
    ChooseTag _jspx_th_c_choose_1 = (ChooseTag) choosePool.get(ChooseTag.class);
    _jspx_th_c_choose_1.setPageContext(_jspx_page_context);
    _jspx_th_c_choose_1.setParent(null);
    int _jspx_eval_c_choose_1 = _jspx_th_c_choose_1.doStartTag();
    if (_jspx_eval_c_choose_1 != Tag.SKIP_BODY) {
      do {
        if (when1(_jspx_th_c_choose_1, _jspx_page_context))
          return true;
        if (otherwise1(_jspx_th_c_choose_1, _jspx_page_context))
          return true;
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
   * Same demo test and alert href as when0, reporting to choose1.
   */
  private boolean when1(JspTag _jspx_th_c_choose_1, PageContext _jspx_page_context)
    throws Throwable {

    JspWriter out = _jspx_page_context.getOut();
    // c:when
    WhenTag _jspx_th_c_when_1 = (WhenTag) whenTestPool.get(WhenTag.class);
    _jspx_th_c_when_1.setPageContext(_jspx_page_context);
    _jspx_th_c_when_1.setParent((Tag) _jspx_th_c_choose_1);
    _jspx_th_c_when_1.setTest("${initParam.demo == true}");
    int _jspx_eval_c_when_1 = _jspx_th_c_when_1.doStartTag();
    if (_jspx_eval_c_when_1 != Tag.SKIP_BODY) {
      do {
        out.write("\"javascript:alertForDemo();\"");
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
   * Same manage URL as otherwise0, filled by outValue3.
   */
  private boolean otherwise1(JspTag _jspx_th_c_choose_1, PageContext _jspx_page_context)
    throws Throwable {

    JspWriter out = _jspx_page_context.getOut();
    // c:otherwise
    OtherwiseTag _jspx_th_c_otherwise_1 = (OtherwiseTag) otherwisePool.get(OtherwiseTag.class);
    _jspx_th_c_otherwise_1.setPageContext(_jspx_page_context);
    _jspx_th_c_otherwise_1.setParent((Tag) _jspx_th_c_choose_1);
    int _jspx_eval_c_otherwise_1 = _jspx_th_c_otherwise_1.doStartTag();
    if (_jspx_eval_c_otherwise_1 != Tag.SKIP_BODY) {
      do {
        out.write("\"/fujitsuraidcontroller.do?name=");
        if (outValue3(_jspx_th_c_otherwise_1, _jspx_page_context))
          return true;
        out.write("&method=manageDevice\"");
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
   * Writes the name parameter inside otherwise1's body.
   */
  private boolean outValue3(JspTag _jspx_th_c_otherwise_1, PageContext _jspx_page_context)
    throws Throwable {

    _jspx_page_context.getOut();
    // c:out
    OutTag _jspx_th_c_out_3 = (OutTag) outValuePool.get(OutTag.class);
    _jspx_th_c_out_3.setPageContext(_jspx_page_context);
    _jspx_th_c_out_3.setParent((Tag) _jspx_th_c_otherwise_1);
    _jspx_th_c_out_3.setValue("${param.name}");
    _jspx_th_c_out_3.doStartTag();
    if (_jspx_th_c_out_3.doEndTag() == Tag.SKIP_PAGE)
      return true;
    outValuePool.reuse(_jspx_th_c_out_3);
    return false;
  }

  /**
   * Label shown when MANAGED is missing or not exactly "true".
   */
  private boolean messageKey5(PageContext _jspx_page_context)
    throws Throwable {

    _jspx_page_context.getOut();
    // fmt:message
    MessageTag _jspx_th_fmt_message_5 = (MessageTag) messageKeyPool.get(MessageTag.class);
    _jspx_th_fmt_message_5.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_5.setParent(null);
    _jspx_th_fmt_message_5.setKey("opstor.inventory.rhs.manage");
    _jspx_th_fmt_message_5.doStartTag();
    if (_jspx_th_fmt_message_5.doEndTag() == Tag.SKIP_PAGE)
      return true;
    messageKeyPool.reuse(_jspx_th_fmt_message_5);
    return false;
  }
}
