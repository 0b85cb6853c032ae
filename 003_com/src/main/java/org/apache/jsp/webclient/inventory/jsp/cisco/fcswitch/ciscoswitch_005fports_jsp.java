/*
 * Renders the HTML ports page for one switch as a servlet: a header row with a localized title and
 * either manage/unmanage links or demo-only links, then a form holding a displaytag table of port
 * rows, ten per page. _jspService writes the static markup and drives the table loop, and it
 * delegates every nested tag to a private helper that returns true when the tag ends the page, so
 * each caller returns at once. Tag handlers come from pools built in _jspInit and released in
 * _jspDestroy. Row values reach the output through escapeHtml, urlParam or jsUrlParam, chosen by
 * where in the markup the value lands.
 */
package org.apache.jsp.webclient.inventory.jsp.cisco.fcswitch;

import java.net.URLEncoder;
import java.util.Properties;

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

/**
 * Servlet for the page; the container calls _jspInit once, then _jspService per request, then
 * _jspDestroy once, and the pools held in the fields below live across those calls.
 */
public final class ciscoswitch_005fports_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {


  /**
   * Private and never assigned in this class, so it stays null and getDependants returns null.
   */
  private static java.util.Vector _jspx_dependants;

  /**
   * Returns the shared static list as is; callers get the same reference, which here is null.
   */
  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Escapes the five characters that can end or open an HTML attribute or element, so a row value
   * can sit inside a double-quoted attribute. Each input character is looked at once, so an
   * existing entity such as "&amp;" becomes "&amp;amp;" rather than being kept. Example: a<b & "c"
   * becomes a&lt;b &amp; &quot;c&quot;. A null value returns null, which JspWriter.print writes as
   * the text null.
   */
  private static String escapeHtml(Object value) {
    if (value == null)
      return null;
    // String.valueOf lets any row object be passed, such as a value taken from a Properties map,
    // not only a String.
    String s = String.valueOf(value);
    // Starts at the input length; each escaped character adds up to five more chars and the
    // builder grows as needed.
    StringBuilder sb = new StringBuilder(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        // Every other character, including non-ASCII text, is copied unchanged.
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Percent-encodes a value as UTF-8 for one query-string component in a normal href. Spaces
   * become '+', and '&', '=', '/', '?' and '#' become %26, %3D, %2F, %3F and %23, so the value
   * cannot add or split query parameters. Example: "fc1/1 a&b" becomes "fc1%2F1+a%26b". Null
   * returns null; UTF-8 is always available, so the declared exception is not expected in
   * practice.
   */
  private static String urlParam(Object value) throws java.io.UnsupportedEncodingException {
    if (value == null)
      return null;
    return URLEncoder.encode(String.valueOf(value), "UTF-8");
  }

  // javascript: URLs are percent-decoded by the browser before running, so the encoding is applied twice
  private static String jsUrlParam(Object value) throws java.io.UnsupportedEncodingException {
    if (value == null)
      return null;
    // Runs urlParam first, then escapes each '%' it produced. Example: "fc1/1" becomes "fc1%2F1"
    // and then "fc1%252F1"; after the browser decodes the javascript: URL once, the script sees
    // "fc1%2F1" and passes that still-encoded value on to the opened URL. A value with no reserved
    // characters, such as "port1", is unchanged by both steps.
    return urlParam(value).replace("%", "%25");
  }

  /**
   * One handler pool per distinct combination of tag and attributes set on it; tags with the same
   * combination share a pool, so every fmt:message with only a key uses this first pool and both
   * c:when tests share one pool.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fc_005fchoose;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fdisplay_005ftable_0026_005frequestURI_005fpagesize_005fname_005fid_005fdecorator;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fdisplay_005fsetProperty_0026_005fname;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fdisplay_005fsetProperty_0026_005fvalue_005fname_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fdisplay_005fcolumn_0026_005ftitle_005fstyle;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fdisplay_005fcolumn_0026_005ftitleKey_005fsortable;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fdisplay_005fcolumn_0026_005ftitleKey_005fsortable_005fproperty_005fheaderClass_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fdisplay_005fcolumn_0026_005ftitleKey_005falign;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fdisplay_005fcolumn_0026_005ftitleKey;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fc_005fotherwise;

  /**
   * Creates all thirteen pools from the servlet config; it must run before the first _jspService
   * call, since every helper fetches handlers from these fields without a null check.
   */
  public void _jspInit() {
    _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fc_005fchoose = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fdisplay_005ftable_0026_005frequestURI_005fpagesize_005fname_005fid_005fdecorator = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fdisplay_005fsetProperty_0026_005fname = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fdisplay_005fsetProperty_0026_005fvalue_005fname_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fdisplay_005fcolumn_0026_005ftitle_005fstyle = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fdisplay_005fcolumn_0026_005ftitleKey_005fsortable = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fdisplay_005fcolumn_0026_005ftitleKey_005fsortable_005fproperty_005fheaderClass_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fdisplay_005fcolumn_0026_005ftitleKey_005falign = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fdisplay_005fcolumn_0026_005ftitleKey = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fc_005fotherwise = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases each pool created in _jspInit, which lets the pooled tag handlers run their release
   * logic; no request may use the pools after this.
   */
  public void _jspDestroy() {
    _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.release();
    _005fjspx_005ftagPool_005fc_005fchoose.release();
    _005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest.release();
    _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.release();
    _005fjspx_005ftagPool_005fdisplay_005ftable_0026_005frequestURI_005fpagesize_005fname_005fid_005fdecorator.release();
    _005fjspx_005ftagPool_005fdisplay_005fsetProperty_0026_005fname.release();
    _005fjspx_005ftagPool_005fdisplay_005fsetProperty_0026_005fvalue_005fname_005fnobody.release();
    _005fjspx_005ftagPool_005fdisplay_005fcolumn_0026_005ftitle_005fstyle.release();
    _005fjspx_005ftagPool_005fdisplay_005fcolumn_0026_005ftitleKey_005fsortable.release();
    _005fjspx_005ftagPool_005fdisplay_005fcolumn_0026_005ftitleKey_005fsortable_005fproperty_005fheaderClass_005fnobody.release();
    _005fjspx_005ftagPool_005fdisplay_005fcolumn_0026_005ftitleKey_005falign.release();
    _005fjspx_005ftagPool_005fdisplay_005fcolumn_0026_005ftitleKey.release();
    _005fjspx_005ftagPool_005fc_005fotherwise.release();
  }

  /**
   * Builds the page for one request: header links first, then the table of port rows, then closing
   * markup. Any helper that reports a page skip makes this method return at once, and the finally
   * block still frees the page context.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    // Kept as the standard implicit page object; nothing below reads it.
    Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      // All container objects come from the default JspFactory, which also receives the page
      // context back in the finally block.
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      // Arguments mean no error page URL, a session is needed, an 8192-char output buffer and
      // auto-flush on.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      // Saved so the catch block can restore the top-level writer even if out was left pointing at
      // a pushed body buffer.
      _jspx_out = out;

      out.write("<!--$Id$-->\n\n\n\n\n\n\n\n\n\n");
      out.write("<script language=\"javascript\" type=\"text/javascript\" src=\"/webclient/inventory/js/showurl.js\"></script>\n");

// Both attributes must be placed on the request before this page runs; url becomes the table's
// request URI for its paging and sort links, and vendor is written into the live-graph link.
String url = (String)request.getAttribute("url");
String vendor = (String)request.getAttribute("vendor");
// Raw request parameter; it is null when the request has no name parameter, and is only written
// through jsUrlParam in the graph link.
String name  =  request.getParameter("name"); 

      out.write("\n<!-- start of emc switch ports page -->\n<table border=\"0\" width=\"100%\" class=\"table\" cellpadding=\"0\" cellspacing=\"0\">\n<tr>\n\t<td class=\"bottomborder\" colspan=\"3\">\n\t\t<div style=\"float:left\">\n\t\t\t");
      // Writes the localized page title inside the left-floated div; a true result means the tag
      // asked to skip the rest of the page.
      if (_jspx_meth_fmt_005fmessage_005f0(_jspx_page_context))
        return;
      out.write("\n\t\t</div>\n\t\t<div style=\"float:right;\">\n\t\t\t");
      // Chooses what appears in the right-floated div: manage/unmanage links, demo links, or
      // nothing when neither test holds.
      if (_jspx_meth_c_005fchoose_005f0(_jspx_page_context))
        return;
      // The form name listView is what the manage and unmanage links reach through
      // document.listView.rowSelection to find the ticked checkboxes.
      out.write("\n\t\t</div>\n\t</td>\n</tr>\n<tr>\n\t<td colspan=\"3\" height=\"5\"></td>\n</tr>\n<tr>\n<td valign=\"top\" colspan=\"3\">\n\t<form name=\"listView\">\n");
      //  display:table
      org.displaytag.tags.TableTag _jspx_th_display_005ftable_005f0 = (org.displaytag.tags.TableTag) _005fjspx_005ftagPool_005fdisplay_005ftable_0026_005frequestURI_005fpagesize_005fname_005fid_005fdecorator.get(org.displaytag.tags.TableTag.class);
      _jspx_th_display_005ftable_005f0.setPageContext(_jspx_page_context);
      // Top-level tag, so it has no parent; each column and setProperty tag below takes it as
      // parent so they register with this table.
      _jspx_th_display_005ftable_005f0.setParent(null);
      _jspx_th_display_005ftable_005f0.setPagesize(10);
      // The rows are looked up by the name switchPortsList, so a caller must store that collection
      // where displaytag can find it before forwarding here.
      _jspx_th_display_005ftable_005f0.setName( new String("switchPortsList"));
      // Paging and sorting links point back at this URI; a null url attribute passes null to the
      // tag.
      _jspx_th_display_005ftable_005f0.setRequestURI(url);
      _jspx_th_display_005ftable_005f0.setDecorator("com.adventnet.san.webclient.common.ClientTableDecorator");
      // The uid list is the attribute name under which the current row is exposed, together with
      // list_rowNum for its row number.
      _jspx_th_display_005ftable_005f0.setUid("list");
      int _jspx_eval_display_005ftable_005f0 = _jspx_th_display_005ftable_005f0.doStartTag();
      // On SKIP_BODY no row markup is produced and control goes straight to doEndTag.
      if (_jspx_eval_display_005ftable_005f0 != Tag.SKIP_BODY) {
        Object list = null;
        Integer list_rowNum = null;
        // Any result other than EVAL_BODY_INCLUDE means the body is buffered: out is swapped for a
        // BodyContent that the table tag reads, and popBody below swaps it back.
        if (_jspx_eval_display_005ftable_005f0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_display_005ftable_005f0.setBodyContent((BodyContent) out);
          _jspx_th_display_005ftable_005f0.doInitBody();
        }
        // Reads the row the table tag exposed before the first body pass; the casts to Properties
        // below require each row to be a Properties object, and any other type raises a
        // ClassCastException that the catch block hands to the page context.
        list = (Object) _jspx_page_context.findAttribute("list");
        list_rowNum = (Integer) _jspx_page_context.findAttribute("list_rowNum");
        // One pass per body evaluation the table asks for; the setProperty tags and all columns
        // run again on each pass.
        do {
          out.write('\n');
          // A true result from any nested helper means the page was skipped, so _jspService
          // returns without finishing the table.
          if (_jspx_meth_display_005fsetProperty_005f0(_jspx_th_display_005ftable_005f0, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_005fsetProperty_005f1(_jspx_th_display_005ftable_005f0, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_005fsetProperty_005f2(_jspx_th_display_005ftable_005f0, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_005fsetProperty_005f3(_jspx_th_display_005ftable_005f0, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_005fsetProperty_005f4(_jspx_th_display_005ftable_005f0, _jspx_page_context))
            return;
          out.write('\n');
          //  display:column
          org.displaytag.tags.ColumnTag _jspx_th_display_005fcolumn_005f0 = (org.displaytag.tags.ColumnTag) _005fjspx_005ftagPool_005fdisplay_005fcolumn_0026_005ftitle_005fstyle.get(org.displaytag.tags.ColumnTag.class);
          _jspx_th_display_005fcolumn_005f0.setPageContext(_jspx_page_context);
          _jspx_th_display_005fcolumn_005f0.setParent(_jspx_th_display_005ftable_005f0);
          // The title is raw HTML with a ToggleAll(this) handler, so the header cell renders as a
          // checkbox rather than text.
          _jspx_th_display_005fcolumn_005f0.setTitle("<input name=\"toggleAll\" type=\"checkbox\" onclick=\"javascript:ToggleAll(this)\">");
          _jspx_th_display_005fcolumn_005f0.setStyle("width:2%");
          int _jspx_eval_display_005fcolumn_005f0 = _jspx_th_display_005fcolumn_005f0.doStartTag();
          if (_jspx_eval_display_005fcolumn_005f0 != Tag.SKIP_BODY) {
            // Same buffering rule as the table: anything but EVAL_BODY_INCLUDE sends the cell body
            // into a pushed BodyContent.
            if (_jspx_eval_display_005fcolumn_005f0 != Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_display_005fcolumn_005f0.setBodyContent((BodyContent) out);
              _jspx_th_display_005fcolumn_005f0.doInitBody();
            }
            do {
              // Every row checkbox shares the name rowSelection, which the manage links read as a
              // group.
              out.write("\n<input type=\"checkbox\" name=\"rowSelection\" value=\"");
              // The device name goes into a double-quoted value attribute, so it is HTML-escaped;
              // a name such as a"b is written as a&quot;b.
              out.print( escapeHtml(((Properties)list).get("device_name")) );
              out.write("\" onclick=\"javascript:Toggle(this)\">\n");
              int evalDoAfterBody = _jspx_th_display_005fcolumn_005f0.doAfterBody();
              // The cell body is written once unless the column tag asks for EVAL_BODY_AGAIN.
              if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_display_005fcolumn_005f0 != Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          // On SKIP_PAGE this returns before the handler goes back to its pool; the finally block
          // still releases the page context.
          if (_jspx_th_display_005fcolumn_005f0.doEndTag() == Tag.SKIP_PAGE)
            return;
          // Only on the normal path is the handler handed back for reuse by a later request.
          _005fjspx_005ftagPool_005fdisplay_005fcolumn_0026_005ftitle_005fstyle.reuse(_jspx_th_display_005fcolumn_005f0);
          out.write('\n');
          //  display:column
          org.displaytag.tags.ColumnTag _jspx_th_display_005fcolumn_005f1 = (org.displaytag.tags.ColumnTag) _005fjspx_005ftagPool_005fdisplay_005fcolumn_0026_005ftitleKey_005fsortable.get(org.displaytag.tags.ColumnTag.class);
          _jspx_th_display_005fcolumn_005f1.setPageContext(_jspx_page_context);
          _jspx_th_display_005fcolumn_005f1.setParent(_jspx_th_display_005ftable_005f0);
          _jspx_th_display_005fcolumn_005f1.setTitleKey("opstor.inventory.switchport.name");
          // Sorting is off for this column, so its header offers no sort link.
          _jspx_th_display_005fcolumn_005f1.setSortable(false);
          int _jspx_eval_display_005fcolumn_005f1 = _jspx_th_display_005fcolumn_005f1.doStartTag();
          if (_jspx_eval_display_005fcolumn_005f1 != Tag.SKIP_BODY) {
            if (_jspx_eval_display_005fcolumn_005f1 != Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_display_005fcolumn_005f1.setBodyContent((BodyContent) out);
              _jspx_th_display_005fcolumn_005f1.doInitBody();
            }
            do {
              // The href is single-quoted, so the query string is closed by the quote written just
              // after the encoded name.
              out.write("\n           <a href='/ciscoswitchports.do?method=deviceInfoPage");
              out.write("&name=");
              // urlParam keeps the device name a single query value; fc1/1 is written as
              // name=fc1%2F1.
              out.print( urlParam(((Properties)list).get("device_name")) );
              out.write('\'');
              out.write('>');
              // The visible link text comes from the row's dis_name_status entry, while the href
              // uses device_name, so the two can differ.
              out.print( ((Properties)list).get("dis_name_status") );
              out.write("</a>\n");
              int evalDoAfterBody = _jspx_th_display_005fcolumn_005f1.doAfterBody();
              if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_display_005fcolumn_005f1 != Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          if (_jspx_th_display_005fcolumn_005f1.doEndTag() == Tag.SKIP_PAGE)
            return;
          _005fjspx_005ftagPool_005fdisplay_005fcolumn_0026_005ftitleKey_005fsortable.reuse(_jspx_th_display_005fcolumn_005f1);
          out.write('\n');
          if (_jspx_meth_display_005fcolumn_005f2(_jspx_th_display_005ftable_005f0, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_005fcolumn_005f3(_jspx_th_display_005ftable_005f0, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_005fcolumn_005f4(_jspx_th_display_005ftable_005f0, _jspx_page_context))
            return;
          out.write('\n');
          //  display:column
          org.displaytag.tags.ColumnTag _jspx_th_display_005fcolumn_005f5 = (org.displaytag.tags.ColumnTag) _005fjspx_005ftagPool_005fdisplay_005fcolumn_0026_005ftitleKey_005falign.get(org.displaytag.tags.ColumnTag.class);
          _jspx_th_display_005fcolumn_005f5.setPageContext(_jspx_page_context);
          _jspx_th_display_005fcolumn_005f5.setParent(_jspx_th_display_005ftable_005f0);
          _jspx_th_display_005fcolumn_005f5.setTitleKey("opstor.inventory.switchport.livemonitor");
          // Centres the icon in the cell.
          _jspx_th_display_005fcolumn_005f5.setAlign("center");
          int _jspx_eval_display_005fcolumn_005f5 = _jspx_th_display_005fcolumn_005f5.doStartTag();
          if (_jspx_eval_display_005fcolumn_005f5 != Tag.SKIP_BODY) {
            if (_jspx_eval_display_005fcolumn_005f5 != Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_display_005fcolumn_005f5.setBodyContent((BodyContent) out);
              _jspx_th_display_005fcolumn_005f5.doInitBody();
            }
            do {
              // The whole window.open call sits inside a double-quoted href with the URL in single
              // quotes, so the values inserted below must not contain raw quotes or raw percent
              // signs.
              out.write("\n \n<a href=\"javascript:var newwindow=window.open('/rtgraphs.do");
              out.write("?name=");
              // jsUrlParam is used because the browser decodes the javascript: URL once before the
              // script runs; a device name fc1/1 appears in the href as fc1%252F1.
              out.print( jsUrlParam(((Properties)list).get("device_name")) );
              out.print("&vendor=");
              out.print(vendor);
              out.print("&parentDevice=");
              // request parameter is URL-encoded so it cannot break out of the link markup
              out.print(jsUrlParam(name));
              // The port display name gets the same double encoding; a row without displayName
              // makes jsUrlParam return null, which is printed as the text null.
              out.print("&portDisplayName=");
              out.print( jsUrlParam(((Properties)list).get("displayName")) );
              // The fixed window name RTLiveGraph makes later clicks reuse one popup instead of
              // opening a new one each time.
              out.write("&PRINTER_FRIENDLY=true','RTLiveGraph','menubar=1,resizable=1,scrollbars=1,left=100,top=50,width=850,height=600');\"><img src=\"/webclient/reports/images/linegraph.gif\" width=\"16\" height=\"16\" border=\"0\"/></a>\n \n");
              int evalDoAfterBody = _jspx_th_display_005fcolumn_005f5.doAfterBody();
              if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_display_005fcolumn_005f5 != Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          if (_jspx_th_display_005fcolumn_005f5.doEndTag() == Tag.SKIP_PAGE)
            return;
          _005fjspx_005ftagPool_005fdisplay_005fcolumn_0026_005ftitleKey_005falign.reuse(_jspx_th_display_005fcolumn_005f5);
          out.write('\n');
          // Managed-state column; its icon is chosen inside the helper from the current row's
          // IS_MANAGED value.
          if (_jspx_meth_display_005fcolumn_005f6(_jspx_th_display_005ftable_005f0, _jspx_page_context))
            return;
          out.write('\n');
          // Asks the table whether to run the body again; the row attributes are read afterwards
          // so the next pass casts the newly exposed row.
          int evalDoAfterBody = _jspx_th_display_005ftable_005f0.doAfterBody();
          list = (Object) _jspx_page_context.findAttribute("list");
          list_rowNum = (Integer) _jspx_page_context.findAttribute("list_rowNum");
          // Any result other than EVAL_BODY_AGAIN ends the row loop.
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Restores the page writer so the closing markup goes to the response rather than the
        // table's body buffer.
        if (_jspx_eval_display_005ftable_005f0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // Closing the table tag is the last step that can skip the page; if it does, the closing
      // form and table markup below are never written.
      if (_jspx_th_display_005ftable_005f0.doEndTag() == Tag.SKIP_PAGE)
        return;
      _005fjspx_005ftagPool_005fdisplay_005ftable_0026_005frequestURI_005fpagesize_005fname_005fid_005fdecorator.reuse(_jspx_th_display_005ftable_005f0);
      // Closes the form and layout table opened before the displaytag table.
      out.write("\n</form>\n</td>\n</tr>\n</table>\n<!-- end of emc fcswitch ports page -->\n");
    } catch (Throwable t) {
      // SkipPageException is the normal way a tag ends a page early, so it is swallowed without
      // error handling.
      if (!(t instanceof SkipPageException)){
        // Resets out to the top-level writer, since an exception may leave it pointing at a pushed
        // body buffer.
        out = _jspx_out;
        // Discards partly written output so an error response does not follow half a page; a
        // writer with a zero buffer size has nothing to clear.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        // The page context is null only if getPageContext itself failed, and then the throwable is
        // dropped here.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including the early returns after a skipped page, so the page context
      // is always given back to the factory that made it.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the localized page title for the key opstor.inventory.switchport.title; it returns true
   * only when the message tag's doEndTag asks to skip the page, and then the handler is not
   * returned to the pool.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f0(PageContext _jspx_page_context)
          throws Throwable {
    // The writer is fetched but not kept; the message tag writes through the page context itself.
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_005fmessage_005f0 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_005fmessage_005f0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f0.setParent(null);
    _jspx_th_fmt_005fmessage_005f0.setKey("opstor.inventory.switchport.title");
    _jspx_th_fmt_005fmessage_005f0.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f0);
    return false;
  }

  /**
   * Top-level choose that picks the header actions; it returns true if the choose or either nested
   * when asks to skip the page.
   */
  private boolean _jspx_meth_c_005fchoose_005f0(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:choose
    org.apache.taglibs.standard.tag.common.core.ChooseTag _jspx_th_c_005fchoose_005f0 = (org.apache.taglibs.standard.tag.common.core.ChooseTag) _005fjspx_005ftagPool_005fc_005fchoose.get(org.apache.taglibs.standard.tag.common.core.ChooseTag.class);
    _jspx_th_c_005fchoose_005f0.setPageContext(_jspx_page_context);
    _jspx_th_c_005fchoose_005f0.setParent(null);
    int _jspx_eval_c_005fchoose_005f0 = _jspx_th_c_005fchoose_005f0.doStartTag();
    if (_jspx_eval_c_005fchoose_005f0 != Tag.SKIP_BODY) {
      do {
        out.write("\n\t\t\t");
        // Both when helpers are called on each pass, but the choose tag lets only the first whose
        // test holds render its body, so a user who passes userAuth never also sees the demo
        // links.
        if (_jspx_meth_c_005fwhen_005f0(_jspx_th_c_005fchoose_005f0, _jspx_page_context))
          return true;
        out.write("\n\t\t\t");
        if (_jspx_meth_c_005fwhen_005f1(_jspx_th_c_005fchoose_005f0, _jspx_page_context))
          return true;
        out.write("\n\t\t\t");
        int evalDoAfterBody = _jspx_th_c_005fchoose_005f0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_005fchoose_005f0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _005fjspx_005ftagPool_005fc_005fchoose.reuse(_jspx_th_c_005fchoose_005f0);
    return false;
  }

  /**
   * First header branch: manage and unmanage links, shown when the userAuth attribute is true.
   */
  private boolean _jspx_meth_c_005fwhen_005f0(JspTag _jspx_th_c_005fchoose_005f0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    org.apache.taglibs.standard.tag.el.core.WhenTag _jspx_th_c_005fwhen_005f0 = (org.apache.taglibs.standard.tag.el.core.WhenTag) _005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest.get(org.apache.taglibs.standard.tag.el.core.WhenTag.class);
    _jspx_th_c_005fwhen_005f0.setPageContext(_jspx_page_context);
    _jspx_th_c_005fwhen_005f0.setParent((Tag) _jspx_th_c_005fchoose_005f0);
    // The EL looks up userAuth in page, request, session and application scope in that order; a
    // missing attribute compares as false and this branch is skipped.
    _jspx_th_c_005fwhen_005f0.setTest("${userAuth == true}");
    int _jspx_eval_c_005fwhen_005f0 = _jspx_th_c_005fwhen_005f0.doStartTag();
    if (_jspx_eval_c_005fwhen_005f0 != Tag.SKIP_BODY) {
      do {
        // Each link passes to checkedBoxes a base URL that ends with '&', the rowSelection
        // checkbox group and a localized message string.
        out.write("\n\t\t\t<img src='/webclient/admin/images/enabled.png' border=\"0\"/>&nbsp;<a href=\"javascript:checkedBoxes('/ciscoswitch.do?action=manage&name=");
        // Read straight from the request rather than from the name local of _jspService, since
        // this helper only has the page context.
        String nameParam = _jspx_page_context.getRequest().getParameter("name");
        // A missing parameter writes nothing, so the URL becomes name=&method=...; a value a&b
        // becomes a%26b and then a%2526b, which the script sees as a%26b.
        out.print(nameParam == null ? "" : jsUrlParam(nameParam));
        // document.listView.rowSelection resolves through the form named listView to the
        // checkboxes written in the first column of the table.
        out.write("&method=manageDevices&',document.listView.rowSelection,'");
        // The message text is written inside a single-quoted JavaScript string argument of
        // checkedBoxes.
        if (_jspx_meth_fmt_005fmessage_005f1(_jspx_th_c_005fwhen_005f0, _jspx_page_context))
          return true;
        out.write("','')\">");
        if (_jspx_meth_fmt_005fmessage_005f2(_jspx_th_c_005fwhen_005f0, _jspx_page_context))
          return true;
        // The unmanage link repeats the manage link with action=unmanage, the same encoded name
        // and the same checkbox group.
        out.write("</a>&nbsp;&nbsp;\n\t\t\t<img src='/webclient/admin/images/disabled.png' border=\"0\"/><a href=\"javascript:checkedBoxes('/ciscoswitch.do?action=unmanage&name=");
        out.print(nameParam == null ? "" : jsUrlParam(nameParam));
        out.write("&method=manageDevices&',document.listView.rowSelection,'");
        if (_jspx_meth_fmt_005fmessage_005f3(_jspx_th_c_005fwhen_005f0, _jspx_page_context))
          return true;
        out.write("','')\">");
        if (_jspx_meth_fmt_005fmessage_005f4(_jspx_th_c_005fwhen_005f0, _jspx_page_context))
          return true;
        out.write("</a>\n\t\t\t");
        // A when body is written once; the loop repeats only if the tag asks for EVAL_BODY_AGAIN.
        int evalDoAfterBody = _jspx_th_c_005fwhen_005f0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_005fwhen_005f0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest.reuse(_jspx_th_c_005fwhen_005f0);
    return false;
  }

  /**
   * Writes the name request parameter through a JSTL out tag under the given parent; JSTL out
   * escapes XML characters by default, and the helper returns true only when the tag skips the
   * page.
   */
  private boolean _jspx_meth_c_005fout_005f0(JspTag _jspx_th_c_005fwhen_005f0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:out
    org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_c_005fout_005f0 = (org.apache.taglibs.standard.tag.el.core.OutTag) _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.get(org.apache.taglibs.standard.tag.el.core.OutTag.class);
    _jspx_th_c_005fout_005f0.setPageContext(_jspx_page_context);
    _jspx_th_c_005fout_005f0.setParent((Tag) _jspx_th_c_005fwhen_005f0);
    _jspx_th_c_005fout_005f0.setValue("${param.name}");
    _jspx_th_c_005fout_005f0.doStartTag();
    if (_jspx_th_c_005fout_005f0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.reuse(_jspx_th_c_005fout_005f0);
    return false;
  }

  /**
   * Writes the message for opstor.inventory.fcfa.switch.selectport as the third argument of the
   * manage link's checkedBoxes call.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f1(JspTag _jspx_th_c_005fwhen_005f0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_005fmessage_005f1 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_005fmessage_005f1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f1.setParent((Tag) _jspx_th_c_005fwhen_005f0);
    _jspx_th_fmt_005fmessage_005f1.setKey("opstor.inventory.fcfa.switch.selectport");
    _jspx_th_fmt_005fmessage_005f1.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f1.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f1);
    return false;
  }

  /**
   * Writes the localized manage label used as the text of the manage link.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f2(JspTag _jspx_th_c_005fwhen_005f0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_005fmessage_005f2 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_005fmessage_005f2.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f2.setParent((Tag) _jspx_th_c_005fwhen_005f0);
    _jspx_th_fmt_005fmessage_005f2.setKey("opstor.inventory.rhs.manage");
    _jspx_th_fmt_005fmessage_005f2.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f2.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f2);
    return false;
  }

  /**
   * Same as the first out helper, with its own handler taken from the shared out pool.
   */
  private boolean _jspx_meth_c_005fout_005f1(JspTag _jspx_th_c_005fwhen_005f0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:out
    org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_c_005fout_005f1 = (org.apache.taglibs.standard.tag.el.core.OutTag) _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.get(org.apache.taglibs.standard.tag.el.core.OutTag.class);
    _jspx_th_c_005fout_005f1.setPageContext(_jspx_page_context);
    _jspx_th_c_005fout_005f1.setParent((Tag) _jspx_th_c_005fwhen_005f0);
    _jspx_th_c_005fout_005f1.setValue("${param.name}");
    _jspx_th_c_005fout_005f1.doStartTag();
    if (_jspx_th_c_005fout_005f1.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.reuse(_jspx_th_c_005fout_005f1);
    return false;
  }

  /**
   * Same key as the manage link's message, used as the third checkedBoxes argument of the unmanage
   * link; each use takes its own handler from the shared message pool.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f3(JspTag _jspx_th_c_005fwhen_005f0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_005fmessage_005f3 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_005fmessage_005f3.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f3.setParent((Tag) _jspx_th_c_005fwhen_005f0);
    _jspx_th_fmt_005fmessage_005f3.setKey("opstor.inventory.fcfa.switch.selectport");
    _jspx_th_fmt_005fmessage_005f3.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f3.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f3);
    return false;
  }

  /**
   * Writes the localized unmanage label used as the text of the unmanage link.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f4(JspTag _jspx_th_c_005fwhen_005f0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_005fmessage_005f4 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_005fmessage_005f4.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f4.setParent((Tag) _jspx_th_c_005fwhen_005f0);
    _jspx_th_fmt_005fmessage_005f4.setKey("opstor.inventory.rhs.unmanage");
    _jspx_th_fmt_005fmessage_005f4.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f4.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f4);
    return false;
  }

  /**
   * Second header branch: the same icons and labels, but both links only call alertForDemo, so no
   * manage request is sent.
   */
  private boolean _jspx_meth_c_005fwhen_005f1(JspTag _jspx_th_c_005fchoose_005f0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    org.apache.taglibs.standard.tag.el.core.WhenTag _jspx_th_c_005fwhen_005f1 = (org.apache.taglibs.standard.tag.el.core.WhenTag) _005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest.get(org.apache.taglibs.standard.tag.el.core.WhenTag.class);
    _jspx_th_c_005fwhen_005f1.setPageContext(_jspx_page_context);
    _jspx_th_c_005fwhen_005f1.setParent((Tag) _jspx_th_c_005fchoose_005f0);
    // initParam reads a context init parameter as a string, and EL coerces it for the comparison,
    // so a demo value of "true" in any letter case passes the test.
    _jspx_th_c_005fwhen_005f1.setTest("${initParam.demo == true}");
    int _jspx_eval_c_005fwhen_005f1 = _jspx_th_c_005fwhen_005f1.doStartTag();
    if (_jspx_eval_c_005fwhen_005f1 != Tag.SKIP_BODY) {
      do {
        // No checkbox group or URL is passed here, unlike the userAuth branch.
        out.write("\n\t\t\t<img src='/webclient/admin/images/enabled.png' border=\"0\"/>&nbsp;<a href=\"javascript:alertForDemo();\">");
        if (_jspx_meth_fmt_005fmessage_005f5(_jspx_th_c_005fwhen_005f1, _jspx_page_context))
          return true;
        out.write("</a>&nbsp;&nbsp;\n\t\t\t<img src='/webclient/admin/images/disabled.png' border=\"0\"/><a href=\"javascript:alertForDemo();\">");
        if (_jspx_meth_fmt_005fmessage_005f6(_jspx_th_c_005fwhen_005f1, _jspx_page_context))
          return true;
        out.write("</a>\n\t\t\t");
        int evalDoAfterBody = _jspx_th_c_005fwhen_005f1.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_005fwhen_005f1.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest.reuse(_jspx_th_c_005fwhen_005f1);
    return false;
  }

  /**
   * Writes the manage label for the demo link, same key as the userAuth branch.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f5(JspTag _jspx_th_c_005fwhen_005f1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_005fmessage_005f5 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_005fmessage_005f5.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f5.setParent((Tag) _jspx_th_c_005fwhen_005f1);
    _jspx_th_fmt_005fmessage_005f5.setKey("opstor.inventory.rhs.manage");
    _jspx_th_fmt_005fmessage_005f5.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f5.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f5);
    return false;
  }

  /**
   * Writes the unmanage label for the demo link.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f6(JspTag _jspx_th_c_005fwhen_005f1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_005fmessage_005f6 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_005fmessage_005f6.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f6.setParent((Tag) _jspx_th_c_005fwhen_005f1);
    _jspx_th_fmt_005fmessage_005f6.setKey("opstor.inventory.rhs.unmanage");
    _jspx_th_fmt_005fmessage_005f6.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f6.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f6);
    return false;
  }

  /**
   * Sets the table's paging.banner.item_name; with no value attribute, the buffered body (a
   * newline, a tab and the localized port word) supplies the value, which is why the body is
   * pushed into a BodyContent the tag can read.
   */
  private boolean _jspx_meth_display_005fsetProperty_005f0(JspTag _jspx_th_display_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_005fsetProperty_005f0 = (org.displaytag.tags.SetPropertyTag) _005fjspx_005ftagPool_005fdisplay_005fsetProperty_0026_005fname.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_005fsetProperty_005f0.setPageContext(_jspx_page_context);
    _jspx_th_display_005fsetProperty_005f0.setParent((Tag) _jspx_th_display_005ftable_005f0);
    // Singular item name shown in the paging banner, for example when a single port is listed.
    _jspx_th_display_005fsetProperty_005f0.setName("paging.banner.item_name");
    int _jspx_eval_display_005fsetProperty_005f0 = _jspx_th_display_005fsetProperty_005f0.doStartTag();
    if (_jspx_eval_display_005fsetProperty_005f0 != Tag.SKIP_BODY) {
      if (_jspx_eval_display_005fsetProperty_005f0 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_005fsetProperty_005f0.setBodyContent((BodyContent) out);
        _jspx_th_display_005fsetProperty_005f0.doInitBody();
      }
      do {
        // The newline and tab written around the message are part of the body and so part of the
        // property text.
        out.write('\n');
        out.write('\t');
        if (_jspx_meth_fmt_005fmessage_005f7(_jspx_th_display_005fsetProperty_005f0, _jspx_page_context))
          return true;
        out.write('\n');
        int evalDoAfterBody = _jspx_th_display_005fsetProperty_005f0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_005fsetProperty_005f0 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_display_005fsetProperty_005f0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _005fjspx_005ftagPool_005fdisplay_005fsetProperty_0026_005fname.reuse(_jspx_th_display_005fsetProperty_005f0);
    return false;
  }

  /**
   * Writes the localized word for port into the body of the singular banner property.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f7(JspTag _jspx_th_display_005fsetProperty_005f0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_005fmessage_005f7 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_005fmessage_005f7.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f7.setParent((Tag) _jspx_th_display_005fsetProperty_005f0);
    _jspx_th_fmt_005fmessage_005f7.setKey("opstor.inventory.port");
    _jspx_th_fmt_005fmessage_005f7.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f7.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f7);
    return false;
  }

  /**
   * Same as the singular helper, but sets paging.banner.items_name, the plural used when the
   * banner counts several ports.
   */
  private boolean _jspx_meth_display_005fsetProperty_005f1(JspTag _jspx_th_display_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_005fsetProperty_005f1 = (org.displaytag.tags.SetPropertyTag) _005fjspx_005ftagPool_005fdisplay_005fsetProperty_0026_005fname.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_005fsetProperty_005f1.setPageContext(_jspx_page_context);
    _jspx_th_display_005fsetProperty_005f1.setParent((Tag) _jspx_th_display_005ftable_005f0);
    _jspx_th_display_005fsetProperty_005f1.setName("paging.banner.items_name");
    int _jspx_eval_display_005fsetProperty_005f1 = _jspx_th_display_005fsetProperty_005f1.doStartTag();
    if (_jspx_eval_display_005fsetProperty_005f1 != Tag.SKIP_BODY) {
      if (_jspx_eval_display_005fsetProperty_005f1 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_005fsetProperty_005f1.setBodyContent((BodyContent) out);
        _jspx_th_display_005fsetProperty_005f1.doInitBody();
      }
      do {
        out.write('\n');
        out.write('\t');
        if (_jspx_meth_fmt_005fmessage_005f8(_jspx_th_display_005fsetProperty_005f1, _jspx_page_context))
          return true;
        out.write('\n');
        int evalDoAfterBody = _jspx_th_display_005fsetProperty_005f1.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_005fsetProperty_005f1 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_display_005fsetProperty_005f1.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _005fjspx_005ftagPool_005fdisplay_005fsetProperty_0026_005fname.reuse(_jspx_th_display_005fsetProperty_005f1);
    return false;
  }

  /**
   * Writes the same opstor.inventory.port text into the plural banner property, so singular and
   * plural use one message.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f8(JspTag _jspx_th_display_005fsetProperty_005f1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_005fmessage_005f8 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_005fmessage_005f8.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f8.setParent((Tag) _jspx_th_display_005fsetProperty_005f1);
    _jspx_th_fmt_005fmessage_005f8.setKey("opstor.inventory.port");
    _jspx_th_fmt_005fmessage_005f8.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f8.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f8);
    return false;
  }

  /**
   * Bodyless setProperty giving basic.empty.showtable the value true, so the table and its headers
   * still render when the list has no rows.
   */
  private boolean _jspx_meth_display_005fsetProperty_005f2(JspTag _jspx_th_display_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_005fsetProperty_005f2 = (org.displaytag.tags.SetPropertyTag) _005fjspx_005ftagPool_005fdisplay_005fsetProperty_0026_005fvalue_005fname_005fnobody.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_005fsetProperty_005f2.setPageContext(_jspx_page_context);
    _jspx_th_display_005fsetProperty_005f2.setParent((Tag) _jspx_th_display_005ftable_005f0);
    _jspx_th_display_005fsetProperty_005f2.setName("basic.empty.showtable");
    _jspx_th_display_005fsetProperty_005f2.setValue("true");
    _jspx_th_display_005fsetProperty_005f2.doStartTag();
    if (_jspx_th_display_005fsetProperty_005f2.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _005fjspx_005ftagPool_005fdisplay_005fsetProperty_0026_005fvalue_005fname_005fnobody.reuse(_jspx_th_display_005fsetProperty_005f2);
    return false;
  }

  /**
   * Sets basic.msg.empty_list_row from its body: a full table row holding an error icon and the
   * localized empty-list message, shown when the list has no rows.
   */
  private boolean _jspx_meth_display_005fsetProperty_005f3(JspTag _jspx_th_display_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_005fsetProperty_005f3 = (org.displaytag.tags.SetPropertyTag) _005fjspx_005ftagPool_005fdisplay_005fsetProperty_0026_005fname.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_005fsetProperty_005f3.setPageContext(_jspx_page_context);
    _jspx_th_display_005fsetProperty_005f3.setParent((Tag) _jspx_th_display_005ftable_005f0);
    _jspx_th_display_005fsetProperty_005f3.setName("basic.msg.empty_list_row");
    int _jspx_eval_display_005fsetProperty_005f3 = _jspx_th_display_005fsetProperty_005f3.doStartTag();
    if (_jspx_eval_display_005fsetProperty_005f3 != Tag.SKIP_BODY) {
      if (_jspx_eval_display_005fsetProperty_005f3 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_005fsetProperty_005f3.setBodyContent((BodyContent) out);
        _jspx_th_display_005fsetProperty_005f3.doInitBody();
      }
      do {
        // The {0} in colspan is written literally; displaytag fills it with the number of columns
        // when it formats the empty-row message, so the message spans the whole table.
        out.write("\n<tr class=\"empty\">\n\t<td colspan=\"{0}\">\n\t\t<table width=\"100%\" class=\"messagebox\">\n\t\t\t<tr>\n\t\t\t\t<td width=\"5%\"><img src=\"/webclient/common/images/error.gif\"></td>\n\t\t\t\t<td>");
        if (_jspx_meth_fmt_005fmessage_005f9(_jspx_th_display_005fsetProperty_005f3, _jspx_page_context))
          return true;
        out.write("</td>\n\t\t\t</tr>\n\t\t</table>\n\t</td>\n</tr>\n");
        int evalDoAfterBody = _jspx_th_display_005fsetProperty_005f3.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_005fsetProperty_005f3 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_display_005fsetProperty_005f3.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _005fjspx_005ftagPool_005fdisplay_005fsetProperty_0026_005fname.reuse(_jspx_th_display_005fsetProperty_005f3);
    return false;
  }

  /**
   * Writes the localized empty-list text into the message row built above.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f9(JspTag _jspx_th_display_005fsetProperty_005f3, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_005fmessage_005f9 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_005fmessage_005f9.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f9.setParent((Tag) _jspx_th_display_005fsetProperty_005f3);
    _jspx_th_fmt_005fmessage_005f9.setKey("opstor.inventory.fcfa.portlist.emptymessage");
    _jspx_th_fmt_005fmessage_005f9.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f9.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f9);
    return false;
  }

  /**
   * Bodyless setProperty giving css.table the value displaytable_th, the CSS class written on the
   * table element.
   */
  private boolean _jspx_meth_display_005fsetProperty_005f4(JspTag _jspx_th_display_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_005fsetProperty_005f4 = (org.displaytag.tags.SetPropertyTag) _005fjspx_005ftagPool_005fdisplay_005fsetProperty_0026_005fvalue_005fname_005fnobody.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_005fsetProperty_005f4.setPageContext(_jspx_page_context);
    _jspx_th_display_005fsetProperty_005f4.setParent((Tag) _jspx_th_display_005ftable_005f0);
    _jspx_th_display_005fsetProperty_005f4.setName("css.table");
    _jspx_th_display_005fsetProperty_005f4.setValue("displaytable_th");
    _jspx_th_display_005fsetProperty_005f4.doStartTag();
    if (_jspx_th_display_005fsetProperty_005f4.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _005fjspx_005ftagPool_005fdisplay_005fsetProperty_0026_005fvalue_005fname_005fnobody.reuse(_jspx_th_display_005fsetProperty_005f4);
    return false;
  }

  /**
   * Bodyless column showing each row's speed_unit entry; sorting is off even though the header
   * gets the sortable CSS class, so the header only looks like the sortable ones.
   */
  private boolean _jspx_meth_display_005fcolumn_005f2(JspTag _jspx_th_display_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_005fcolumn_005f2 = (org.displaytag.tags.ColumnTag) _005fjspx_005ftagPool_005fdisplay_005fcolumn_0026_005ftitleKey_005fsortable_005fproperty_005fheaderClass_005fnobody.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_005fcolumn_005f2.setPageContext(_jspx_page_context);
    _jspx_th_display_005fcolumn_005f2.setParent((Tag) _jspx_th_display_005ftable_005f0);
    _jspx_th_display_005fcolumn_005f2.setTitleKey("opstor.inventory.switchport.speed");
    _jspx_th_display_005fcolumn_005f2.setProperty("speed_unit");
    _jspx_th_display_005fcolumn_005f2.setSortable(false);
    _jspx_th_display_005fcolumn_005f2.setHeaderClass("sortable");
    _jspx_th_display_005fcolumn_005f2.doStartTag();
    if (_jspx_th_display_005fcolumn_005f2.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _005fjspx_005ftagPool_005fdisplay_005fcolumn_0026_005ftitleKey_005fsortable_005fproperty_005fheaderClass_005fnobody.reuse(_jspx_th_display_005fcolumn_005f2);
    return false;
  }

  /**
   * Bodyless column showing fc_type; sortable, so displaytag builds sort links from the url
   * request URI set on the table.
   */
  private boolean _jspx_meth_display_005fcolumn_005f3(JspTag _jspx_th_display_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_005fcolumn_005f3 = (org.displaytag.tags.ColumnTag) _005fjspx_005ftagPool_005fdisplay_005fcolumn_0026_005ftitleKey_005fsortable_005fproperty_005fheaderClass_005fnobody.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_005fcolumn_005f3.setPageContext(_jspx_page_context);
    _jspx_th_display_005fcolumn_005f3.setParent((Tag) _jspx_th_display_005ftable_005f0);
    _jspx_th_display_005fcolumn_005f3.setTitleKey("opstor.inventory.switchport.type");
    _jspx_th_display_005fcolumn_005f3.setProperty("fc_type");
    _jspx_th_display_005fcolumn_005f3.setSortable(true);
    _jspx_th_display_005fcolumn_005f3.setHeaderClass("sortable");
    _jspx_th_display_005fcolumn_005f3.doStartTag();
    if (_jspx_th_display_005fcolumn_005f3.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _005fjspx_005ftagPool_005fdisplay_005fcolumn_0026_005ftitleKey_005fsortable_005fproperty_005fheaderClass_005fnobody.reuse(_jspx_th_display_005fcolumn_005f3);
    return false;
  }

  /**
   * Bodyless column showing oper_status, sortable like the type column.
   */
  private boolean _jspx_meth_display_005fcolumn_005f4(JspTag _jspx_th_display_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_005fcolumn_005f4 = (org.displaytag.tags.ColumnTag) _005fjspx_005ftagPool_005fdisplay_005fcolumn_0026_005ftitleKey_005fsortable_005fproperty_005fheaderClass_005fnobody.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_005fcolumn_005f4.setPageContext(_jspx_page_context);
    _jspx_th_display_005fcolumn_005f4.setParent((Tag) _jspx_th_display_005ftable_005f0);
    _jspx_th_display_005fcolumn_005f4.setTitleKey("opstor.inventory.switchport.operstatus");
    _jspx_th_display_005fcolumn_005f4.setProperty("oper_status");
    _jspx_th_display_005fcolumn_005f4.setSortable(true);
    _jspx_th_display_005fcolumn_005f4.setHeaderClass("sortable");
    _jspx_th_display_005fcolumn_005f4.doStartTag();
    if (_jspx_th_display_005fcolumn_005f4.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _005fjspx_005ftagPool_005fdisplay_005fcolumn_0026_005ftitleKey_005fsortable_005fproperty_005fheaderClass_005fnobody.reuse(_jspx_th_display_005fcolumn_005f4);
    return false;
  }

  /**
   * Managed column with a body that is evaluated per row, so the icon tracks the current row
   * exposed as list.
   */
  private boolean _jspx_meth_display_005fcolumn_005f6(JspTag _jspx_th_display_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_005fcolumn_005f6 = (org.displaytag.tags.ColumnTag) _005fjspx_005ftagPool_005fdisplay_005fcolumn_0026_005ftitleKey.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_005fcolumn_005f6.setPageContext(_jspx_page_context);
    _jspx_th_display_005fcolumn_005f6.setParent((Tag) _jspx_th_display_005ftable_005f0);
    _jspx_th_display_005fcolumn_005f6.setTitleKey("opstor.inventory.fcfa.switch.managed");
    int _jspx_eval_display_005fcolumn_005f6 = _jspx_th_display_005fcolumn_005f6.doStartTag();
    if (_jspx_eval_display_005fcolumn_005f6 != Tag.SKIP_BODY) {
      if (_jspx_eval_display_005fcolumn_005f6 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_005fcolumn_005f6.setBodyContent((BodyContent) out);
        _jspx_th_display_005fcolumn_005f6.doInitBody();
      }
      do {
        out.write('\n');
        if (_jspx_meth_c_005fchoose_005f1(_jspx_th_display_005fcolumn_005f6, _jspx_page_context))
          return true;
        out.write('\n');
        int evalDoAfterBody = _jspx_th_display_005fcolumn_005f6.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_005fcolumn_005f6 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_display_005fcolumn_005f6.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _005fjspx_005ftagPool_005fdisplay_005fcolumn_0026_005ftitleKey.reuse(_jspx_th_display_005fcolumn_005f6);
    return false;
  }

  /**
   * Chooses between the enabled and disabled icon; exactly one renders, because the otherwise
   * branch covers every row where the when test fails.
   */
  private boolean _jspx_meth_c_005fchoose_005f1(JspTag _jspx_th_display_005fcolumn_005f6, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:choose
    org.apache.taglibs.standard.tag.common.core.ChooseTag _jspx_th_c_005fchoose_005f1 = (org.apache.taglibs.standard.tag.common.core.ChooseTag) _005fjspx_005ftagPool_005fc_005fchoose.get(org.apache.taglibs.standard.tag.common.core.ChooseTag.class);
    _jspx_th_c_005fchoose_005f1.setPageContext(_jspx_page_context);
    _jspx_th_c_005fchoose_005f1.setParent((Tag) _jspx_th_display_005fcolumn_005f6);
    int _jspx_eval_c_005fchoose_005f1 = _jspx_th_c_005fchoose_005f1.doStartTag();
    if (_jspx_eval_c_005fchoose_005f1 != Tag.SKIP_BODY) {
      do {
        out.write("\n\t");
        if (_jspx_meth_c_005fwhen_005f2(_jspx_th_c_005fchoose_005f1, _jspx_page_context))
          return true;
        out.write("\n\t");
        if (_jspx_meth_c_005fotherwise_005f0(_jspx_th_c_005fchoose_005f1, _jspx_page_context))
          return true;
        out.write('\n');
        int evalDoAfterBody = _jspx_th_c_005fchoose_005f1.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_005fchoose_005f1.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _005fjspx_005ftagPool_005fc_005fchoose.reuse(_jspx_th_c_005fchoose_005f1);
    return false;
  }

  /**
   * Enabled-icon branch, parented to the choose so the choose can stop the otherwise branch once
   * this one renders.
   */
  private boolean _jspx_meth_c_005fwhen_005f2(JspTag _jspx_th_c_005fchoose_005f1, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    org.apache.taglibs.standard.tag.el.core.WhenTag _jspx_th_c_005fwhen_005f2 = (org.apache.taglibs.standard.tag.el.core.WhenTag) _005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest.get(org.apache.taglibs.standard.tag.el.core.WhenTag.class);
    _jspx_th_c_005fwhen_005f2.setPageContext(_jspx_page_context);
    _jspx_th_c_005fwhen_005f2.setParent((Tag) _jspx_th_c_005fchoose_005f1);
    // list is a Properties map, so list.IS_MANAGED is a key lookup; the string "true" shows the
    // enabled icon, while "false", any other text or a missing key falls through to the otherwise
    // branch.
    _jspx_th_c_005fwhen_005f2.setTest("${list.IS_MANAGED == 'true'}");
    int _jspx_eval_c_005fwhen_005f2 = _jspx_th_c_005fwhen_005f2.doStartTag();
    if (_jspx_eval_c_005fwhen_005f2 != Tag.SKIP_BODY) {
      do {
        out.write("\n\t\t<img src='/webclient/admin/images/enabled.png' border=\"0\"/>\n\t");
        int evalDoAfterBody = _jspx_th_c_005fwhen_005f2.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_005fwhen_005f2.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest.reuse(_jspx_th_c_005fwhen_005f2);
    return false;
  }

  /**
   * Fallback branch: writes the disabled icon whenever the preceding when test did not hold for
   * the row.
   */
  private boolean _jspx_meth_c_005fotherwise_005f0(JspTag _jspx_th_c_005fchoose_005f1, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:otherwise
    org.apache.taglibs.standard.tag.common.core.OtherwiseTag _jspx_th_c_005fotherwise_005f0 = (org.apache.taglibs.standard.tag.common.core.OtherwiseTag) _005fjspx_005ftagPool_005fc_005fotherwise.get(org.apache.taglibs.standard.tag.common.core.OtherwiseTag.class);
    _jspx_th_c_005fotherwise_005f0.setPageContext(_jspx_page_context);
    _jspx_th_c_005fotherwise_005f0.setParent((Tag) _jspx_th_c_005fchoose_005f1);
    int _jspx_eval_c_005fotherwise_005f0 = _jspx_th_c_005fotherwise_005f0.doStartTag();
    if (_jspx_eval_c_005fotherwise_005f0 != Tag.SKIP_BODY) {
      do {
        out.write("\n\t\t<img src='/webclient/admin/images/disabled.png' border=\"0\"/>\n\t");
        int evalDoAfterBody = _jspx_th_c_005fotherwise_005f0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_005fotherwise_005f0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _005fjspx_005ftagPool_005fc_005fotherwise.reuse(_jspx_th_c_005fotherwise_005f0);
    return false;
  }
}
