/*
 * Renders the right-hand menu panel for one RAID device as an HTML table with three boxed
 * sections: a performance-polling toggle, a list of view links, and one action link that manages
 * or unmanages the device. _jspService reads the request attributes MANAGED, suspendPoll and
 * modelId and the name parameter, URL-encodes the name once, and appends it to every link. Each
 * localized label comes from a private helper that borrows a MessageTag from a shared pool and
 * sets its key. A helper returns true when the page must stop, and _jspService then returns at
 * once. The four pools are created in _jspInit and released in _jspDestroy, so handlers are shared
 * across requests only between those two calls.
 */
package org.apache.jsp.webclient.inventory.jsp.lsi.raid;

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
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.taglibs.standard.tag.common.core.ChooseTag;
import org.apache.taglibs.standard.tag.common.core.OtherwiseTag;
import org.apache.taglibs.standard.tag.el.core.WhenTag;
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;

/**
 * Extends HttpJspBase, so the container calls _jspInit once, _jspService for each request and
 * _jspDestroy at shutdown. Implements JspSourceDependent so the class can report the files it
 * depends on.
 */
public final class lsiraid_005frightmenu_jsp extends HttpJspBase implements JspSourceDependent {

    
  /**
   * Static, so one list is shared by every instance of this page class; getDependants hands it out
   * as is.
   */
  private static Vector _jspx_dependants;

  /**
   * Answers the JspSourceDependent query by returning the static _jspx_dependants field directly.
   */
  public List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Pool of fmt:message handlers. Every label helper takes a handler with get and gives it back
   * with reuse, but only after doEndTag ends normally.
   */
  private TagHandlerPool _jspx_tagPool_fmt_message_key;
  /**
   * Pool of c:choose handlers, used twice in _jspService: once in the managed branch and once in
   * the unmanaged branch.
   */
  private TagHandlerPool _jspx_tagPool_c_choose;
  /**
   * Pool of c:when handlers that carry a test attribute; the two when helpers borrow from it.
   */
  private TagHandlerPool _jspx_tagPool_c_when_test;
  /**
   * Pool of c:otherwise handlers, borrowed inline in both action-link branches of _jspService.
   */
  private TagHandlerPool _jspx_tagPool_c_otherwise;

  /**
   * Creates all four pools from this servlet's config. They must exist before _jspService runs,
   * because every tag step starts with get on one of them.
   */
  public void _jspInit() {
    _jspx_tagPool_fmt_message_key = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_choose = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_when_test = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_otherwise = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pooled handler at shutdown. The pool fields must not be used after this call.
   */
  public void _jspDestroy() {
    _jspx_tagPool_fmt_message_key.release();
    _jspx_tagPool_c_choose.release();
    _jspx_tagPool_c_when_test.release();
    _jspx_tagPool_c_otherwise.release();
  }

  /**
   * Builds the whole menu in one pass. It writes fixed HTML, then calls a label helper wherever a
   * localized string belongs, and takes branches on request attributes. Every helper call is
   * followed by a return when the helper reports true, so a skip request from any tag ends the
   * page at that point.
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
      // The page context is obtained with no error page URL, with a session, with an
      // 8192-character buffer and with auto-flush on. out and _jspx_out both point to its writer,
      // so the catch block can still reach the buffer.
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // The leading HTML comment and blank lines are sent before any request data is read.
      out.write("<!--$Id$-->\n\n\n\n\n\n");

// MANAGED and suspendPoll are read from request attributes set before this page runs, not from
// query parameters. A missing attribute stays null and is handled by the null checks further down.
String manage = (String)request.getAttribute("MANAGED");
String suspendPoll = (String)request.getAttribute("suspendPoll");
// Only name comes from the query string. URLEncoder.encode throws NullPointerException when name
// is absent, and the catch block then passes that exception to handlePageException.
String devname = request.getParameter("name");
// The name is encoded once here, so every href below carries the same form of it. For example, a
// name such as Array 1 is written as Array+1.
String ename = URLEncoder.encode(devname);
// The default is reassigned on the next line. The null check after that is what keeps the later
// equals("47") calls from ever seeing null.
String modelId = "";	
modelId = (String)request.getAttribute("modelId");
// An absent modelId becomes the empty string, which, like any value other than "47", takes the
// non-"47" branches.
if(modelId == null)
	modelId = "";

      // Opens the outer table and the first box. The box header label comes from message helper 0,
      // and a true result means nothing more is written.
      out.write("\n\n<script language=\"javascript\" type=\"text/javascript\" src=\"/webclient/inventory/js/showurl.js\"></script>\n<table width=\"100%\" height=\"309\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">\n        <tr> \n          <td valign=\"top\"> <table width=\"100%\" border=\"0\" class=\"steel_border\" cellspacing=\"0\">\n              <tr> \n                <td class=\"tableheader1\">");
      if (_jspx_meth_fmt_message_0(_jspx_page_context))
        return;
      out.write("</td>\n              </tr>\n              <tr class=\"rowcontent\">\n\t\t <td class=\"leftlinkstd\"><img border=\"0\" hspace=\"0\" vspace=\"0\" src=\"/webclient/common/images/menuarrow.gif\">\n\t\t      \t");
 // Only the exact string "false" selects the first link, which carries suspendPoll=false and the
 // enable label. Null, "true" or any other value falls to the else branch, which carries
 // suspendPoll=true and the disable label.
 if(suspendPoll != null && suspendPoll.equals("false")) 	{ 
      out.write("\n\t\t\t<a href=\"/lsiraid.do?name=");
      out.print( ename );
      out.write("&method=managePerformancePolling&suspendPoll=false\">");
      if (_jspx_meth_fmt_message_1(_jspx_page_context))
        return;
      out.write("</a></td>\n\t\t\t");
 	} else {
      out.write("\n\t\t\t<a href=\"/lsiraid.do?name=");
      out.print( ename );
      out.write("&method=managePerformancePolling&suspendPoll=true\">");
      if (_jspx_meth_fmt_message_2(_jspx_page_context))
        return;
      out.write("</a></td>\n\t\t\t");
 	} 
      // Closes the polling box and opens the second box, whose header label uses the rhs.view key.
      out.write("\n\t\t </td>\n              </tr>\n            </table></td>\n        </tr>\n\n<tr> \n         <td valign=\"top\"> <table width=\"100%\" border=\"0\" class=\"steel_border\" cellspacing=\"0\">\n             <tr> \n                <td class=\"tableheader1\">");
      if (_jspx_meth_fmt_message_3(_jspx_page_context))
        return;
      // The device info link is written for every model, ahead of the model-dependent rows.
      out.write("</td>\n              </tr>\n              <tr class=\"rowcontent\">\n                <td class=\"leftlinkstd\"><img border=\"0\" hspace=\"0\" vspace=\"0\" src=\"/webclient/common/images/menuarrow.gif\">\n\t\t<a href=\"/lsiraid.do?method=deviceInfoPage&name=");
      out.print( ename );
      out.write("\">\n\t\t");
      if (_jspx_meth_fmt_message_4(_jspx_page_context))
        return;
      out.write("</a></td>\n              </tr>\n\t\t\t   ");

		// Model "47" gets the lsiraid_-prefixed tech support and product info actions. Every other
		// model, including the empty default, gets the plain /techsupportinfo.do and
		// /productinfo.do actions. Both branches show the same two label keys through different
		// helpers.
		if(modelId.equals("47"))
		{

      out.write("\n              <tr class=\"rowcontent\"> \n                <td class=\"leftlinkstd\"><img border=\"0\" hspace=\"0\" vspace=\"0\" src=\"/webclient/common/images/menuarrow.gif\">\n\t\t<a href=\"/lsiraid_techsupportinfo.do?method=techSupportInfoPage&name=");
      out.print( ename );
      out.write("\">\n\t\t");
      if (_jspx_meth_fmt_message_5(_jspx_page_context))
        return;
      out.write("</a></td>\n              </tr>\n              <tr class=\"rowcontent\"> \n                <td class=\"leftlinkstd\"><img border=\"0\" hspace=\"0\" vspace=\"0\" src=\"/webclient/common/images/menuarrow.gif\">\n\t\t<a href=\"/lsiraid_productinfo.do?method=productInfoPage&name=");
      out.print( ename );
      out.write("\">\n\t\t");
      if (_jspx_meth_fmt_message_6(_jspx_page_context))
        return;
      out.write("</a></td>\n\t      </tr>\n\t\t  ");

		}
		else
		{

      // The non-"47" branch uses helpers 7 and 8, which set the same keys as helpers 5 and 6, so
      // the visible labels match across branches.
      out.write("\n\t\t    <tr class=\"rowcontent\"> \n                <td class=\"leftlinkstd\"><img border=\"0\" hspace=\"0\" vspace=\"0\" src=\"/webclient/common/images/menuarrow.gif\">\n\t\t<a href=\"/techsupportinfo.do?method=techSupportInfoPage&name=");
      out.print( ename );
      out.write("\">\n\t\t");
      if (_jspx_meth_fmt_message_7(_jspx_page_context))
        return;
      out.write("</a></td>\n              </tr>\n              <tr class=\"rowcontent\"> \n                <td class=\"leftlinkstd\"><img border=\"0\" hspace=\"0\" vspace=\"0\" src=\"/webclient/common/images/menuarrow.gif\">\n\t\t<a href=\"/productinfo.do?method=productInfoPage&name=");
      out.print( ename );
      out.write("\">\n\t\t");
      if (_jspx_meth_fmt_message_8(_jspx_page_context))
        return;
      out.write("</a></td>\n              </tr>\n\t\t   ");

		}

      out.write("\n\t      ");

		// This check and the ones that follow interleave with unconditional rows. For "47" the
		// final order is device info, tech support, product info, storage pool, volumes, disk
		// drives, virtual disk, tray. For any other model it is device info, tech support, product
		// info, host group, volume group, volumes, LUN mappings, disk drives, component health,
		// WWN.
		if(!modelId.equals("47"))
		{

      out.write("\n\t      <tr class=\"rowcontent\"> \n                <td class=\"leftlinkstd\"><img border=\"0\" hspace=\"0\" vspace=\"0\" src=\"/webclient/common/images/menuarrow.gif\">\n\t\t<a href=\"/lsiraid_hostgroup.do?method=hostgrpPage&name=");
      out.print( ename );
      out.write("\">\n\t\t");
      if (_jspx_meth_fmt_message_9(_jspx_page_context))
        return;
      out.write("</a></td>\n\t      </tr>\n\t      ");

		}

      out.write("\n\t      ");

		// Storage pool and volume group are alternatives: "47" gets the storage pool link, and
		// every other model gets the volume group link.
		if(modelId.equals("47"))
		{

      out.write("\n\t      <tr class=\"rowcontent\"> \n                <td class=\"leftlinkstd\"><img border=\"0\" hspace=\"0\" vspace=\"0\" src=\"/webclient/common/images/menuarrow.gif\">\n\t\t<a href=\"/lsiraid_storagepool.do?method=storagePoolPage&name=");
      out.print( ename );
      out.write("\">\n\t\t");
      if (_jspx_meth_fmt_message_10(_jspx_page_context))
        return;
      out.write("</a></td>\n\t      </tr>\n\t      ");

		}
		else
		{

      out.write("\n\t      <tr class=\"rowcontent\">\n                <td class=\"leftlinkstd\"><img border=\"0\" hspace=\"0\" vspace=\"0\" src=\"/webclient/common/images/menuarrow.gif\">\n                <a href=\"/lsiraid_volumegroup.do?method=volumegroupPage&name=");
      out.print( ename );
      out.write("\">\n                ");
      if (_jspx_meth_fmt_message_11(_jspx_page_context))
        return;
      out.write("</a></td>\n              </tr>\n\t      ");

		}

      // The volumes row is written for every model, between the two conditional groups.
      out.write("\n\t      <tr class=\"rowcontent\"> \n                <td class=\"leftlinkstd\"><img border=\"0\" hspace=\"0\" vspace=\"0\" src=\"/webclient/common/images/menuarrow.gif\">\n\t\t<a href=\"/lsiraid_volumes.do?method=volumePage&name=");
      out.print( ename );
      out.write("\">\n\t\t");
      if (_jspx_meth_fmt_message_12(_jspx_page_context))
        return;
      out.write("</a></td>\n\t      </tr> \t\n\t      ");

		// The LUN mapping link is left out for model "47".
		if(!modelId.equals("47"))
		{

      out.write("\n\t      <tr class=\"rowcontent\"> \n                <td class=\"leftlinkstd\"><img border=\"0\" hspace=\"0\" vspace=\"0\" src=\"/webclient/common/images/menuarrow.gif\">\n\t\t<a href=\"/lsiraid_lunmappings.do?method=lunmappingPage&name=");
      out.print( ename );
      out.write("\">\n\t\t");
      if (_jspx_meth_fmt_message_13(_jspx_page_context))
        return;
      out.write("</a></td>\n\t      </tr> \t\t\n\t      ");

		}

      // The disk drives row is written for every model.
      out.write("\n\t      <tr class=\"rowcontent\"> \n                <td class=\"leftlinkstd\"><img border=\"0\" hspace=\"0\" vspace=\"0\" src=\"/webclient/common/images/menuarrow.gif\">\n\t\t<a href=\"/lsiraid_diskdrives.do?method=diskDrivesPage&name=");
      out.print( ename );
      out.write("\">\n\t\t");
      if (_jspx_meth_fmt_message_14(_jspx_page_context))
        return;
      out.write("</a></td>\n\t      </tr>\n\t      ");

		// Non-"47" models get component health and WWN rows. The else branch gives "47" the
		// virtual disk and tray rows instead, so both cases end the list with two rows.
		if(!modelId.equals("47"))
		{

      out.write("\n\t      <tr class=\"rowcontent\"> \n                <td class=\"leftlinkstd\"><img border=\"0\" hspace=\"0\" vspace=\"0\" src=\"/webclient/common/images/menuarrow.gif\">\n\t\t<a href=\"/lsiraid_comphealthinfo.do?method=comphealthPage&name=");
      out.print( ename );
      out.write("\">\n\t\t");
      if (_jspx_meth_fmt_message_15(_jspx_page_context))
        return;
      out.write("</a></td>\n              </tr>\n\t      <tr class=\"rowcontent\"> \n                <td class=\"leftlinkstd\"><img border=\"0\" hspace=\"0\" vspace=\"0\" src=\"/webclient/common/images/menuarrow.gif\">\n\t\t<a href=\"/lsiraid_wwninfo.do?method=wwnInfoPage&name=");
      out.print( ename );
      out.write("\">\n\t\t");
      if (_jspx_meth_fmt_message_16(_jspx_page_context))
        return;
      out.write("</a></td>\n\t      </tr>\t\n\t      ");
} else { 
      out.write("\t      \n\t       <tr class=\"rowcontent\">\n                  <td class=\"leftlinkstd\"><img border=\"0\" hspace=\"0\" vspace=\"0\" src=\"/webclient/common/images/menuarrow.gif\">\n                  <a href=\"/lsiraid_virtualdiskinfo.do?method=virtualDiskPage&name=");
      out.print( ename );
      out.write("\">\n                  ");
      if (_jspx_meth_fmt_message_17(_jspx_page_context))
        return;
      out.write("</a></td>\n\t       </tr>\n\t       <tr class=\"rowcontent\">\n\t          <td class=\"leftlinkstd\"><img border=\"0\" hspace=\"0\" vspace=\"0\" src=\"/webclient/common/images/menuarrow.gif\">\n\t          <a href=\"/lsiraid_trayinfo.do?method=trayPage&name=");
      out.print( ename );
      out.write("\">\n\t          ");
      if (_jspx_meth_fmt_message_18(_jspx_page_context))
        return;
      out.write("</a></td>\n\t       </tr>\n\n\t      ");
}

      // Closes the view list, adds a 10-pixel spacer row, and opens the Actions box, whose header
      // label comes from helper 19.
      out.write("\n        </table></td>\n        </tr>\n\t\t<tr><td height=\"10\"></td></tr>\t\t\n        <tr> \n        <td valign=\"top\"> <table width=\"100%\" border=\"0\" class=\"steel_border\" cellspacing=\"0\">\n              <tr> \n                <td class=\"tableheader1\">");
      if (_jspx_meth_fmt_message_19(_jspx_page_context))
        return;
      out.write("</td>\n              </tr>\n              <tr class=\"rowcontent\">\n\t\t<td class=\"leftlinkstd\"><img border=\"0\" hspace=\"0\" vspace=\"0\" src=\"/webclient/common/images/menuarrow.gif\"> \n\t      \t");
 // Only the exact string "true" counts as managed, which shows the unmanage label. Null or any
 // other value shows the manage label. Both branches link to method=manageDevice, so the label is
 // the only difference in the menu.
 if(manage != null && manage.equals("true")) { 
      out.write("\n\t\t\t");
      //  c:choose
      ChooseTag _jspx_th_c_choose_0 = (ChooseTag) _jspx_tagPool_c_choose.get(ChooseTag.class);
      // The borrowed choose handler needs its page context before doStartTag. A null parent marks
      // it as a top-level tag.
      _jspx_th_c_choose_0.setPageContext(_jspx_page_context);
      _jspx_th_c_choose_0.setParent(null);
      int _jspx_eval_c_choose_0 = _jspx_th_c_choose_0.doStartTag();
      // The do-while runs the choose body once: ChooseTag's doAfterBody does not ask for another
      // pass, so the break is taken after the first iteration.
      if (_jspx_eval_c_choose_0 != Tag.SKIP_BODY) {
        do {
          out.write("\n\t\t\t");
          // c:when and c:otherwise coordinate through their parent ChooseTag. When the demo test
          // passes, the when helper writes a javascript anchor and the otherwise body below is
          // skipped. When it fails, the otherwise body writes the manageDevice anchor. Either way
          // exactly one opening <a> is written, and it is closed after the label.
          if (_jspx_meth_c_when_0(_jspx_th_c_choose_0, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          //  c:otherwise
          OtherwiseTag _jspx_th_c_otherwise_0 = (OtherwiseTag) _jspx_tagPool_c_otherwise.get(OtherwiseTag.class);
          _jspx_th_c_otherwise_0.setPageContext(_jspx_page_context);
          // Setting the choose tag as parent is how the otherwise tag learns whether a when branch
          // already ran.
          _jspx_th_c_otherwise_0.setParent(_jspx_th_c_choose_0);
          int _jspx_eval_c_otherwise_0 = _jspx_th_c_otherwise_0.doStartTag();
          if (_jspx_eval_c_otherwise_0 != Tag.SKIP_BODY) {
            do {
              out.write("\n\t\t\t\t<a href=\"/lsiraid.do?name=");
              out.print( ename );
              out.write("&method=manageDevice\">\n\t\t\t");
              // The otherwise body holds only static text and the encoded name, so one pass is
              // enough and the loop breaks.
              int evalDoAfterBody = _jspx_th_c_otherwise_0.doAfterBody();
              if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
          }
          // On SKIP_PAGE the handler is not returned to the pool and _jspService returns. Reuse
          // happens only after a normal end.
          if (_jspx_th_c_otherwise_0.doEndTag() == Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_c_otherwise.reuse(_jspx_th_c_otherwise_0);
          out.write("\n\t\t\t");
          int evalDoAfterBody = _jspx_th_c_choose_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      // The choose handler follows the same rule: it goes back to its pool only when doEndTag does
      // not ask to skip the page.
      if (_jspx_th_c_choose_0.doEndTag() == Tag.SKIP_PAGE)
        return;
      _jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_0);
      out.write("\n\t\t\t");
      // The unmanage label sits between the anchor opened inside the choose block and the closing
      // </a> written next.
      if (_jspx_meth_fmt_message_20(_jspx_page_context))
        return;
      out.write("</a>\n\t\t");
} else {
      out.write("\n\t\t\t");
      //  c:choose
      ChooseTag _jspx_th_c_choose_1 = (ChooseTag) _jspx_tagPool_c_choose.get(ChooseTag.class);
      // This mirrors the managed branch with its own choose handler, so both branches never share
      // a handler within one request.
      _jspx_th_c_choose_1.setPageContext(_jspx_page_context);
      _jspx_th_c_choose_1.setParent(null);
      int _jspx_eval_c_choose_1 = _jspx_th_c_choose_1.doStartTag();
      if (_jspx_eval_c_choose_1 != Tag.SKIP_BODY) {
        do {
          out.write("\t\t\t\t\n\t\t\t");
          // The unmanaged branch uses its own when helper, which applies the same demo test as the
          // managed one.
          if (_jspx_meth_c_when_1(_jspx_th_c_choose_1, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          //  c:otherwise
          OtherwiseTag _jspx_th_c_otherwise_1 = (OtherwiseTag) _jspx_tagPool_c_otherwise.get(OtherwiseTag.class);
          _jspx_th_c_otherwise_1.setPageContext(_jspx_page_context);
          _jspx_th_c_otherwise_1.setParent(_jspx_th_c_choose_1);
          int _jspx_eval_c_otherwise_1 = _jspx_th_c_otherwise_1.doStartTag();
          if (_jspx_eval_c_otherwise_1 != Tag.SKIP_BODY) {
            do {
              out.write("\t\t\t\t\n\t\t\t\t<a href=\"/lsiraid.do?name=");
              out.print( ename );
              out.write("&method=manageDevice\">\n\t\t\t");
              int evalDoAfterBody = _jspx_th_c_otherwise_1.doAfterBody();
              if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
          }
          // As in the managed branch, a SKIP_PAGE result returns without putting the otherwise
          // handler back in its pool.
          if (_jspx_th_c_otherwise_1.doEndTag() == Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_c_otherwise.reuse(_jspx_th_c_otherwise_1);
          out.write("\n\t\t\t");
          int evalDoAfterBody = _jspx_th_c_choose_1.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      if (_jspx_th_c_choose_1.doEndTag() == Tag.SKIP_PAGE)
        return;
      _jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_1);
      out.write("\t\t\t\t\n\t\t\t");
      // The manage label closes the anchor opened by whichever of the when and otherwise bodies
      // ran.
      if (_jspx_meth_fmt_message_21(_jspx_page_context))
        return;
      out.write("</a>\n\t\t");
	}
      // Closes the Actions box and the outer table. This is the last output on the normal path.
      out.write("\n\t</td>\n     </tr>\n     </table></td>\n</tr>\n</table>\n");
    } catch (Throwable t) {
      // SkipPageException only signals a quiet stop, so it is swallowed. Any other error first
      // discards buffered, unflushed output, so a half-written menu is not mixed into the error
      // output, and is then passed to handlePageException.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // The buffer-size test avoids calling clearBuffer on an unbuffered writer, which would
        // throw instead of clearing.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit path, including the early returns after a helper reports SKIP_PAGE, so
      // the page context always goes back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the polling box header using the key performancedatacollection. MessageTag writes its
   * text during doEndTag, so the doStartTag result is not needed. Returns true only when doEndTag
   * asks to skip the page, and in that case the handler stays out of the pool.
   */
  private boolean _jspx_meth_fmt_message_0(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_0 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_0.setParent(null);
    _jspx_th_fmt_message_0.setKey("opstor.inventory.raid.performancedatacollection");
    int _jspx_eval_fmt_message_0 = _jspx_th_fmt_message_0.doStartTag();
    if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_0);
    return false;
  }

  /**
   * Label for the suspendPoll=false link, using the key opstor.inventory.enable. It follows the
   * same get, setKey, doEndTag and reuse steps as every message helper.
   */
  private boolean _jspx_meth_fmt_message_1(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_1 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_1.setParent(null);
    _jspx_th_fmt_message_1.setKey("opstor.inventory.enable");
    int _jspx_eval_fmt_message_1 = _jspx_th_fmt_message_1.doStartTag();
    if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_1);
    return false;
  }

  /**
   * Label for the suspendPoll=true link, using the key opstor.inventory.disable. This is the
   * branch taken when the attribute is null or not exactly "false".
   */
  private boolean _jspx_meth_fmt_message_2(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_2 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_2.setParent(null);
    _jspx_th_fmt_message_2.setKey("opstor.inventory.disable");
    int _jspx_eval_fmt_message_2 = _jspx_th_fmt_message_2.doStartTag();
    if (_jspx_th_fmt_message_2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_2);
    return false;
  }

  /**
   * Header of the view box, using the key rhs.view. It has no parent tag because it sits directly
   * in the page body.
   */
  private boolean _jspx_meth_fmt_message_3(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_3 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_3.setParent(null);
    _jspx_th_fmt_message_3.setKey("opstor.inventory.rhs.view");
    int _jspx_eval_fmt_message_3 = _jspx_th_fmt_message_3.doStartTag();
    if (_jspx_th_fmt_message_3.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_3);
    return false;
  }

  /**
   * Label of the device info link, which is written for every model.
   */
  private boolean _jspx_meth_fmt_message_4(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_4 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_4.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_4.setParent(null);
    _jspx_th_fmt_message_4.setKey("opstor.inventory.rhs.deviceinfo");
    int _jspx_eval_fmt_message_4 = _jspx_th_fmt_message_4.doStartTag();
    if (_jspx_th_fmt_message_4.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_4);
    return false;
  }

  /**
   * Tech support label for model "47". It shares its key with helper 7, so both models show the
   * same text.
   */
  private boolean _jspx_meth_fmt_message_5(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_5 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_5.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_5.setParent(null);
    _jspx_th_fmt_message_5.setKey("opstor.inventory.techsupportinfo");
    int _jspx_eval_fmt_message_5 = _jspx_th_fmt_message_5.doStartTag();
    if (_jspx_th_fmt_message_5.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_5);
    return false;
  }

  /**
   * Product info label for model "47". It shares its key with helper 8.
   */
  private boolean _jspx_meth_fmt_message_6(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_6 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_6.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_6.setParent(null);
    _jspx_th_fmt_message_6.setKey("opstor.inventory.productinfo");
    int _jspx_eval_fmt_message_6 = _jspx_th_fmt_message_6.doStartTag();
    if (_jspx_th_fmt_message_6.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_6);
    return false;
  }

  /**
   * Tech support label for models other than "47", linked to the plain /techsupportinfo.do action.
   */
  private boolean _jspx_meth_fmt_message_7(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_7 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_7.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_7.setParent(null);
    _jspx_th_fmt_message_7.setKey("opstor.inventory.techsupportinfo");
    int _jspx_eval_fmt_message_7 = _jspx_th_fmt_message_7.doStartTag();
    if (_jspx_th_fmt_message_7.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_7);
    return false;
  }

  /**
   * Product info label for models other than "47", linked to the plain /productinfo.do action.
   */
  private boolean _jspx_meth_fmt_message_8(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_8 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_8.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_8.setParent(null);
    _jspx_th_fmt_message_8.setKey("opstor.inventory.productinfo");
    int _jspx_eval_fmt_message_8 = _jspx_th_fmt_message_8.doStartTag();
    if (_jspx_th_fmt_message_8.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_8);
    return false;
  }

  /**
   * Host group label, written only when modelId is not "47".
   */
  private boolean _jspx_meth_fmt_message_9(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_9 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_9.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_9.setParent(null);
    _jspx_th_fmt_message_9.setKey("opstor.inventory.rhs.hostgroup");
    int _jspx_eval_fmt_message_9 = _jspx_th_fmt_message_9.doStartTag();
    if (_jspx_th_fmt_message_9.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_9);
    return false;
  }

  /**
   * Storage pool label, written only for model "47". Its key has no rhs segment, unlike most keys
   * in this menu.
   */
  private boolean _jspx_meth_fmt_message_10(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_10 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_10.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_10.setParent(null);
    _jspx_th_fmt_message_10.setKey("opstor.inventory.storagepool");
    int _jspx_eval_fmt_message_10 = _jspx_th_fmt_message_10.doStartTag();
    if (_jspx_th_fmt_message_10.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_10);
    return false;
  }

  /**
   * Volume group label, the non-"47" alternative to the storage pool row.
   */
  private boolean _jspx_meth_fmt_message_11(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_11 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_11.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_11.setParent(null);
    _jspx_th_fmt_message_11.setKey("opstor.inventory.rhs.volumegroup");
    int _jspx_eval_fmt_message_11 = _jspx_th_fmt_message_11.doStartTag();
    if (_jspx_th_fmt_message_11.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_11);
    return false;
  }

  /**
   * Volumes label, written for every model.
   */
  private boolean _jspx_meth_fmt_message_12(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_12 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_12.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_12.setParent(null);
    _jspx_th_fmt_message_12.setKey("opstor.inventory.rhs.volumes");
    int _jspx_eval_fmt_message_12 = _jspx_th_fmt_message_12.doStartTag();
    if (_jspx_th_fmt_message_12.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_12);
    return false;
  }

  /**
   * LUN mapping label, written only when modelId is not "47".
   */
  private boolean _jspx_meth_fmt_message_13(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_13 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_13.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_13.setParent(null);
    _jspx_th_fmt_message_13.setKey("opstor.inventory.rhs.lunmapping");
    int _jspx_eval_fmt_message_13 = _jspx_th_fmt_message_13.doStartTag();
    if (_jspx_th_fmt_message_13.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_13);
    return false;
  }

  /**
   * Disk drive label, written for every model.
   */
  private boolean _jspx_meth_fmt_message_14(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_14 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_14.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_14.setParent(null);
    _jspx_th_fmt_message_14.setKey("opstor.inventory.rhs.diskdrive");
    int _jspx_eval_fmt_message_14 = _jspx_th_fmt_message_14.doStartTag();
    if (_jspx_th_fmt_message_14.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_14);
    return false;
  }

  /**
   * Component health label, the first of the two rows that only non-"47" models get at the end of
   * the list.
   */
  private boolean _jspx_meth_fmt_message_15(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_15 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_15.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_15.setParent(null);
    _jspx_th_fmt_message_15.setKey("opstor.inventory.rhs.comphealthinfo");
    int _jspx_eval_fmt_message_15 = _jspx_th_fmt_message_15.doStartTag();
    if (_jspx_th_fmt_message_15.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_15);
    return false;
  }

  /**
   * WWN info label, the second non-"47" closing row.
   */
  private boolean _jspx_meth_fmt_message_16(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_16 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_16.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_16.setParent(null);
    _jspx_th_fmt_message_16.setKey("opstor.inventory.rhs.wwninfo");
    int _jspx_eval_fmt_message_16 = _jspx_th_fmt_message_16.doStartTag();
    if (_jspx_th_fmt_message_16.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_16);
    return false;
  }

  /**
   * Virtual disk label, the first of the two rows that only model "47" gets at the end of the
   * list.
   */
  private boolean _jspx_meth_fmt_message_17(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_17 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_17.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_17.setParent(null);
    _jspx_th_fmt_message_17.setKey("opstor.inventory.rhs.virtualdiskinfo");
    int _jspx_eval_fmt_message_17 = _jspx_th_fmt_message_17.doStartTag();
    if (_jspx_th_fmt_message_17.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_17);
    return false;
  }

  /**
   * Tray info label, the second "47"-only closing row.
   */
  private boolean _jspx_meth_fmt_message_18(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_18 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_18.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_18.setParent(null);
    _jspx_th_fmt_message_18.setKey("opstor.inventory.rhs.trayinfo");
    int _jspx_eval_fmt_message_18 = _jspx_th_fmt_message_18.doStartTag();
    if (_jspx_th_fmt_message_18.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_18);
    return false;
  }

  /**
   * Header label of the Actions box that holds the manage or unmanage link.
   */
  private boolean _jspx_meth_fmt_message_19(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_19 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_19.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_19.setParent(null);
    _jspx_th_fmt_message_19.setKey("opstor.inventory.rhs.actions");
    int _jspx_eval_fmt_message_19 = _jspx_th_fmt_message_19.doStartTag();
    if (_jspx_th_fmt_message_19.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_19);
    return false;
  }

  /**
   * Tests ${initParam.demo == true} against the context init parameter demo. When it holds, writes
   * an anchor that calls alertForDemo() instead of the manageDevice link. A missing demo parameter
   * compares as not equal, so the otherwise branch runs. The parent is cast to Tag because WhenTag
   * must find its enclosing ChooseTag.
   */
  private boolean _jspx_meth_c_when_0(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    WhenTag _jspx_th_c_when_0 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_0.setPageContext(_jspx_page_context);
    _jspx_th_c_when_0.setParent((Tag) _jspx_th_c_choose_0);
    _jspx_th_c_when_0.setTest("${initParam.demo == true}");
    int _jspx_eval_c_when_0 = _jspx_th_c_when_0.doStartTag();
    if (_jspx_eval_c_when_0 != Tag.SKIP_BODY) {
      do {
        out.write("\n\t\t\t\t<a href=\"javascript:alertForDemo();\">\t\t\n\t\t\t");
        int evalDoAfterBody = _jspx_th_c_when_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_when_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_0);
    return false;
  }

  /**
   * Label for the managed case, using the key rhs.unmanage. It is written after whichever anchor
   * the managed choose block opened.
   */
  private boolean _jspx_meth_fmt_message_20(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_20 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_20.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_20.setParent(null);
    _jspx_th_fmt_message_20.setKey("opstor.inventory.rhs.unmanage");
    int _jspx_eval_fmt_message_20 = _jspx_th_fmt_message_20.doStartTag();
    if (_jspx_th_fmt_message_20.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_20);
    return false;
  }

  /**
   * Same demo test as the managed branch, under the second choose handler. A true result writes
   * the alertForDemo() anchor and suppresses the manageDevice anchor.
   */
  private boolean _jspx_meth_c_when_1(JspTag _jspx_th_c_choose_1, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    WhenTag _jspx_th_c_when_1 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_1.setPageContext(_jspx_page_context);
    _jspx_th_c_when_1.setParent((Tag) _jspx_th_c_choose_1);
    _jspx_th_c_when_1.setTest("${initParam.demo == true}");
    int _jspx_eval_c_when_1 = _jspx_th_c_when_1.doStartTag();
    if (_jspx_eval_c_when_1 != Tag.SKIP_BODY) {
      do {
        out.write("\n\t\t\t\t<a href=\"javascript:alertForDemo();\">\t\t\n\t\t\t");
        int evalDoAfterBody = _jspx_th_c_when_1.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_when_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_1);
    return false;
  }

  /**
   * Label for the unmanaged case, using the key rhs.manage. It closes the same way as the managed
   * branch, with </a> written by the caller.
   */
  private boolean _jspx_meth_fmt_message_21(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_21 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_21.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_21.setParent(null);
    _jspx_th_fmt_message_21.setKey("opstor.inventory.rhs.manage");
    int _jspx_eval_fmt_message_21 = _jspx_th_fmt_message_21.doStartTag();
    if (_jspx_th_fmt_message_21.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_21);
    return false;
  }
}
