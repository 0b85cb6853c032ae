/*
 * Renders a titled HTML section listing the power supplies of one storage cage as a paged,
 * sortable table built with displaytag. _jspService writes the fixed markup and drives the table
 * tag. For each row it runs three setProperty tags, one hand-written link column and six property
 * columns, each via its own helper method. Every helper takes a tag handler from a TagHandlerPool
 * field created in _jspInit and returns it after doEndTag. A true return from any helper means
 * SKIP_PAGE and makes _jspService stop writing at once.
 */
package org.apache.jsp.webclient.inventory.jsp.hp.raid._3PAR;

import java.net.URLEncoder;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

/*
 * Table of power supplies connected to RAID 3PAR cage 
 */
public final class threepar_005fcagepowersupply_005fsummary_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Never assigned in the shown code, so getDependants returns null.
   */
  private static java.util.Vector _jspx_dependants;

  /**
   * One pool per tag class and attribute set: a handler is reused only by tags that set the same
   * attributes. SetPropertyTag has two pools (name+value, and name with a body), and ColumnTag has
   * two (sortable with a body, and property+sortable).
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fmessage_005fkey;
  private org.apache.jasper.runtime.TagHandlerPool _005ftable;
  private org.apache.jasper.runtime.TagHandlerPool _005fsetProperty_005fvalue;
  private org.apache.jasper.runtime.TagHandlerPool _005fsetProperty_005fname;
  private org.apache.jasper.runtime.TagHandlerPool _005fcolumn_005fsortable;
  private org.apache.jasper.runtime.TagHandlerPool _005fcolumn_005fproperty;

  /**
   * Lists resources this page depends on; here it is the static field, which stays null.
   */
  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Runs once before any request; every pool field must be set here because each helper calls get
   * on its pool without a null check.
   */
  public void _jspInit() {
    _005fmessage_005fkey = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005ftable = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fsetProperty_005fvalue = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fsetProperty_005fname = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fcolumn_005fsortable = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fcolumn_005fproperty = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pooled handler when the page is taken out of service; after this no request may
   * use the pools.
   */
  public void _jspDestroy() {
    _005fmessage_005fkey.release();
    _005ftable.release();
    _005fsetProperty_005fvalue.release();
    _005fsetProperty_005fname.release();
    _005fcolumn_005fsortable.release();
    _005fcolumn_005fproperty.release();
  }

  // Escapes HTML special characters; null stays null so it still prints as "null".
  private static String escapeHtml(String value) {
    if (value == null)
      return null;
    // Output is at least as long as the input, so the input length is the starting capacity. Each
    // escaped character adds 3 to 5 chars; "a&b" becomes "a&amp;b" (3 to 7 chars).
    StringBuilder sb = new StringBuilder(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      // Only these five characters change; all others, non-ASCII included, are copied unchanged,
      // so "Fan é" stays "Fan é".
      switch (c) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Writes the whole response for one request. The page context it opens is always released in the
   * finally block, even on the early returns taken when a tag asks to skip the page.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext _jspx_page_context = null;
    javax.servlet.http.HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context_local = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      // No error page URL, a session is required, an 8192-byte buffer, and autoflush on, so output
      // past 8192 bytes is sent instead of raising an overflow error.
      _jspx_page_context = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context_local = _jspx_page_context;
      application = _jspx_page_context.getServletContext();
      config = _jspx_page_context.getServletConfig();
      session = _jspx_page_context.getSession();
      out = _jspx_page_context.getOut();
      _jspx_out = out;

      // Fixed markup; the $Id$ marker is written to the client as an HTML comment.
      out.write("<!--$Id$-->\n\n\n\n\n\n");



	  // Read as a request attribute, not a parameter, so it is set by server-side code earlier in
	  // the same request; it becomes the base of the table's paging and sort links.
	  String url = (String) request.getAttribute("url");
      // For example, a name of "a b&c" is encoded as "a+b%26c", so its '&' cannot start a new
      // query parameter in the detail link.
      String name = request.getParameter("name");
      // A request without a name parameter gives an empty name. The one-argument encode uses the
      // platform default charset. Its output contains only letters, digits, ".-*_", '+' and %xx
      // escapes, so it is printed into the href at 165 without HTML escaping.
      name = (name == null) ? "" : URLEncoder.encode(name);
	

      out.write("\n\n<table width=\"100%\" class=\"table\" cellpadding=\"0\" cellspacing=\"0\">\n\t<tr>\n\t\t<td class=\"bottomborder\">");
      // Writes the localized heading; a true result means SKIP_PAGE was requested, so nothing more
      // is written.
      if (_jspx_meth_message_005fmessage_005f0(_jspx_page_context))
        return;
      out.write("</td>\n\t</tr>\n\t<tr>\n\t\t<td>\n\t\t\t");
      // The table handler comes from its pool and must get its page context and parent before any
      // attribute or doStartTag call.
      org.displaytag.tags.TableTag _jspx_th_display_005ftable_005f0 = (org.displaytag.tags.TableTag) _005ftable.get(org.displaytag.tags.TableTag.class);
      _jspx_th_display_005ftable_005f0.setPageContext(_jspx_page_context);
      _jspx_th_display_005ftable_005f0.setParent(null);
      // Ten rows per page: a list of 23 rows is shown as pages of 10, 10 and 3.
      _jspx_th_display_005ftable_005f0.setPagesize(10);
      // displaytag finds the row list by this attribute name in the page, request, session or
      // application scope; the list itself is set outside this page.
      _jspx_th_display_005ftable_005f0.setName(new String("CAGE_PS_LIST"));
      _jspx_th_display_005ftable_005f0.setRequestURI(url);
      // Each row object is exposed as the scoped attribute "diskDriveProps" and its row number as
      // "diskDriveProps_rowNum", which is why the loop reads both names.
      _jspx_th_display_005ftable_005f0.setUid("diskDriveProps");
      int _jspx_eval_display_005ftable_005f0 = _jspx_th_display_005ftable_005f0.doStartTag();
      // The body runs only if the table tag did not return SKIP_BODY.
      if (_jspx_eval_display_005ftable_005f0 != Tag.SKIP_BODY) {
        java.lang.Object diskDriveProps = null;
        java.lang.Integer diskDriveProps_rowNum = null;
        // For a buffered body, out is switched to a BodyContent so the text of the row goes to the
        // table tag rather than the response; helper methods call getOut and so write into the
        // same buffer.
        if (_jspx_eval_display_005ftable_005f0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_display_005ftable_005f0.setBodyContent((BodyContent) out);
          _jspx_th_display_005ftable_005f0.doInitBody();
        }
          // Picks up the first row the table tag set during doStartTag or doInitBody.
          diskDriveProps = (java.lang.Object) _jspx_page_context.findAttribute("diskDriveProps");
          diskDriveProps_rowNum = (java.lang.Integer) _jspx_page_context.findAttribute("diskDriveProps_rowNum");
        // One pass per row; the table tag decides in doAfterBody whether another row follows.
        do {
          out.write("\n\t\t\t");
          // The three setProperty tags run on every pass and configure the enclosing table.
          if (_jspx_meth_display_005fsetProperty_005f0(_jspx_th_display_005ftable_005f0, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          if (_jspx_meth_display_005fsetProperty_005f1(_jspx_th_display_005ftable_005f0, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          if (_jspx_meth_display_005fsetProperty_005f2(_jspx_th_display_005ftable_005f0, _jspx_page_context))
            return;
          out.write("\n\n\t\t\t");
          // This column has no property attribute; its cell is the body written below, so it uses
          // the sortable pool rather than the property pool.
          org.displaytag.tags.ColumnTag _jspx_th_display_005fcolumn_005f0 = (org.displaytag.tags.ColumnTag) _005fcolumn_005fsortable.get(org.displaytag.tags.ColumnTag.class);
          _jspx_th_display_005fcolumn_005f0.setPageContext(_jspx_page_context);
          _jspx_th_display_005fcolumn_005f0.setParent(_jspx_th_display_005ftable_005f0);
          _jspx_th_display_005fcolumn_005f0.setTitleKey("opstor.inventory.diskid");
          _jspx_th_display_005fcolumn_005f0.setSortable(true);
          int _jspx_eval_display_005fcolumn_005f0 = _jspx_th_display_005fcolumn_005f0.doStartTag();
          // Same body protocol as the table: skip, include directly, or buffer into a BodyContent.
          if (_jspx_eval_display_005fcolumn_005f0 != Tag.SKIP_BODY) {
            if (_jspx_eval_display_005fcolumn_005f0 != Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_display_005fcolumn_005f0.setBodyContent((BodyContent) out);
              _jspx_th_display_005fcolumn_005f0.doInitBody();
            }
            do {
              out.write("\n\t\t\t");
               
				//get the property value
				java.util.Properties driveProps = (java.util.Properties)diskDriveProps;
				// The cast above needs every row to be a java.util.Properties; any other type
				// throws, and the catch block hands the error to handlePageException. A missing
				// PS_ID or PS_NAME gives null, which prints as "null".
				String psId = driveProps.getProperty("PS_ID");		
				String psName = driveProps.getProperty("PS_NAME");
			
              // The link calls the detail action with the already URL-encoded cage name and this
              // power supply's id; the fixed "&" separators stay unescaped in the href.
              out.write("\n\t\t\t<a href=\"threeparraid_cagepowersupply_detail.do?method=cagePowerSupplyDetailPage&name=");
              out.print(name);
              out.write("&psId=");
              // The id goes inside a double-quoted href, so it is HTML-escaped. A value such as
              // a"b becomes a&quot;b and cannot close the attribute early.
              out.print(escapeHtml(psId));
              // Closes the href attribute and the opening a tag.
              out.write('"');
              out.write('>');
              // The name is link text, so '<' and '&' are escaped. For example, "PS <0>" is
              // written as "PS &lt;0&gt;".
              out.print(escapeHtml(psName));
              out.write("</a>\n\t\t\t");
              // The column body is written once unless the tag asks for it again.
              int evalDoAfterBody = _jspx_th_display_005fcolumn_005f0.doAfterBody();
              if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            // Restores the outer writer; the buffered text stays with the column tag as its cell
            // content.
            if (_jspx_eval_display_005fcolumn_005f0 != Tag.EVAL_BODY_INCLUDE)
              out = _jspx_page_context.popBody();
          }
          // A SKIP_PAGE result ends the request without returning the handler to its pool.
          if (_jspx_th_display_005fcolumn_005f0.doEndTag() == Tag.SKIP_PAGE)
            return;
          // The handler goes back to the pool only after doEndTag, so the next row can get it
          // again.
          _005fcolumn_005fsortable.reuse(_jspx_th_display_005fcolumn_005f0);
          out.write("\n\t\t\t");
          // The call order of these helpers sets the column order: manufacturer, model, serial
          // number, position, AC status and status.
          if (_jspx_meth_display_005fcolumn_005f1(_jspx_th_display_005ftable_005f0, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          if (_jspx_meth_display_005fcolumn_005f2(_jspx_th_display_005ftable_005f0, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          if (_jspx_meth_display_005fcolumn_005f3(_jspx_th_display_005ftable_005f0, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          if (_jspx_meth_display_005fcolumn_005f4(_jspx_th_display_005ftable_005f0, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          if (_jspx_meth_display_005fcolumn_005f5(_jspx_th_display_005ftable_005f0, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          if (_jspx_meth_display_005fcolumn_005f6(_jspx_th_display_005ftable_005f0, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          // doAfterBody moves the table to the next row, so both attributes are read again before
          // the next pass; the loop ends once the result is not EVAL_BODY_AGAIN.
          int evalDoAfterBody = _jspx_th_display_005ftable_005f0.doAfterBody();
          diskDriveProps = (java.lang.Object) _jspx_page_context.findAttribute("diskDriveProps");
          diskDriveProps_rowNum = (java.lang.Integer) _jspx_page_context.findAttribute("diskDriveProps_rowNum");
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Restores the writer that was current before the table body was buffered.
        if (_jspx_eval_display_005ftable_005f0 != Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      // The table tag renders the table from the collected rows and column settings at this point.
      if (_jspx_th_display_005ftable_005f0.doEndTag() == Tag.SKIP_PAGE)
        return;
      // Reached only when doEndTag did not request SKIP_PAGE.
      _005ftable.reuse(_jspx_th_display_005ftable_005f0);
      out.write("\n\t\t</td>\n\t</tr>\n</table>\n");
    } catch (Throwable t) {
      // A SkipPageException is ignored. Other errors reset out to the base writer, since it may
      // still point to a pushed body, and drop any buffered partial HTML before
      // handlePageException forwards to an error page or rethrows.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on normal end, early return and exception alike.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the heading text for the resource key; returns true only when doEndTag asks to skip the
   * rest of the page.
   */
  private boolean _jspx_meth_message_005fmessage_005f0(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_005fmessage_005f0 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fmessage_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_message_005fmessage_005f0.setPageContext(_jspx_page_context);
    _jspx_th_message_005fmessage_005f0.setParent(null);
    _jspx_th_message_005fmessage_005f0.setKey("opstor.inventory.3par.cage.powersupply");
    int _jspx_eval_message_005fmessage_005f0 = _jspx_th_message_005fmessage_005f0.doStartTag();
    // The result of doStartTag is not used; the message text is written during doEndTag.
    if (_jspx_th_message_005fmessage_005f0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _005fmessage_005fkey.reuse(_jspx_th_message_005fmessage_005f0);
    return false;
  }

  /**
   * Makes the table render its header even when the row list is empty.
   */
  private boolean _jspx_meth_display_005fsetProperty_005f0(JspTag _jspx_th_display_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_005fsetProperty_005f0 = (org.displaytag.tags.SetPropertyTag) _005fsetProperty_005fvalue.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_005fsetProperty_005f0.setPageContext(_jspx_page_context);
    _jspx_th_display_005fsetProperty_005f0.setParent((Tag) _jspx_th_display_005ftable_005f0);
    _jspx_th_display_005fsetProperty_005f0.setName("basic.empty.showtable");
    _jspx_th_display_005fsetProperty_005f0.setValue("true");
    int _jspx_eval_display_005fsetProperty_005f0 = _jspx_th_display_005fsetProperty_005f0.doStartTag();
    if (_jspx_th_display_005fsetProperty_005f0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _005fsetProperty_005fvalue.reuse(_jspx_th_display_005fsetProperty_005f0);
    return false;
  }

  /**
   * Sets the CSS class used for the table element to "displaytable_th".
   */
  private boolean _jspx_meth_display_005fsetProperty_005f1(JspTag _jspx_th_display_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_005fsetProperty_005f1 = (org.displaytag.tags.SetPropertyTag) _005fsetProperty_005fvalue.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_005fsetProperty_005f1.setPageContext(_jspx_page_context);
    _jspx_th_display_005fsetProperty_005f1.setParent((Tag) _jspx_th_display_005ftable_005f0);
    _jspx_th_display_005fsetProperty_005f1.setName("css.table");
    _jspx_th_display_005fsetProperty_005f1.setValue("displaytable_th");
    int _jspx_eval_display_005fsetProperty_005f1 = _jspx_th_display_005fsetProperty_005f1.doStartTag();
    if (_jspx_th_display_005fsetProperty_005f1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _005fsetProperty_005fvalue.reuse(_jspx_th_display_005fsetProperty_005f1);
    return false;
  }

  /**
   * Sets the message row shown for an empty list from the tag body rather than a value attribute,
   * which is why this tag uses the name-only pool.
   */
  private boolean _jspx_meth_display_005fsetProperty_005f2(JspTag _jspx_th_display_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_005fsetProperty_005f2 = (org.displaytag.tags.SetPropertyTag) _005fsetProperty_005fname.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_005fsetProperty_005f2.setPageContext(_jspx_page_context);
    _jspx_th_display_005fsetProperty_005f2.setParent((Tag) _jspx_th_display_005ftable_005f0);
    _jspx_th_display_005fsetProperty_005f2.setName("basic.msg.empty_list_row");
    int _jspx_eval_display_005fsetProperty_005f2 = _jspx_th_display_005fsetProperty_005f2.doStartTag();
    if (_jspx_eval_display_005fsetProperty_005f2 != Tag.SKIP_BODY) {
      if (_jspx_eval_display_005fsetProperty_005f2 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_005fsetProperty_005f2.setBodyContent((BodyContent) out);
        _jspx_th_display_005fsetProperty_005f2.doInitBody();
      }
      do {
        // The "{0}" in colspan is filled by the table with its column count, so the message row
        // spans all seven columns.
        out.write("\n\t\t\t<tr class=\"empty\">\n\t\t\t\t<td colspan=\"{0}\">\n\t\t\t\t\t<table width=\"100%\" class=\"messagebox\">\n\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t<td width=\"5%\"><img src=\"/webclient/common/images/error.gif\"></td>\n\t\t\t\t\t\t\t<td>");
        // A true result from the nested message propagates up so _jspService also stops.
        if (_jspx_meth_message_005fmessage_005f1(_jspx_th_display_005fsetProperty_005f2, _jspx_page_context))
          return true;
        out.write("</td>\n\t\t\t\t\t\t</tr>\n\t\t\t\t\t</table>\n\t\t\t\t</td>\n\t\t\t</tr>\n\t\t\t");
        int evalDoAfterBody = _jspx_th_display_005fsetProperty_005f2.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_005fsetProperty_005f2 != Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_display_005fsetProperty_005f2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _005fsetProperty_005fname.reuse(_jspx_th_display_005fsetProperty_005f2);
    return false;
  }

  /**
   * Writes the empty-list message for its key into the buffered setProperty body, because getOut
   * returns the pushed body at this point.
   */
  private boolean _jspx_meth_message_005fmessage_005f1(JspTag _jspx_th_display_005fsetProperty_005f2, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_005fmessage_005f1 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fmessage_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_message_005fmessage_005f1.setPageContext(_jspx_page_context);
    _jspx_th_message_005fmessage_005f1.setParent((Tag) _jspx_th_display_005fsetProperty_005f2);
    _jspx_th_message_005fmessage_005f1.setKey("opstor.inventory.3par.cage.powersupply.list.emptymessage");
    int _jspx_eval_message_005fmessage_005f1 = _jspx_th_message_005fmessage_005f1.doStartTag();
    if (_jspx_th_message_005fmessage_005f1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _005fmessage_005fkey.reuse(_jspx_th_message_005fmessage_005f1);
    return false;
  }

  /**
   * Property columns read the named key from each row object and write it as the cell value; the
   * sortable flag lets a user sort the rows by that value.
   */
  private boolean _jspx_meth_display_005fcolumn_005f1(JspTag _jspx_th_display_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_005fcolumn_005f1 = (org.displaytag.tags.ColumnTag) _005fcolumn_005fproperty.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_005fcolumn_005f1.setPageContext(_jspx_page_context);
    _jspx_th_display_005fcolumn_005f1.setParent((Tag) _jspx_th_display_005ftable_005f0);
    _jspx_th_display_005fcolumn_005f1.setTitleKey("opstor.inventory.manufacturer");
    _jspx_th_display_005fcolumn_005f1.setProperty("PS_MANUFACTURER");
    _jspx_th_display_005fcolumn_005f1.setSortable(true);
    int _jspx_eval_display_005fcolumn_005f1 = _jspx_th_display_005fcolumn_005f1.doStartTag();
    if (_jspx_th_display_005fcolumn_005f1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _005fcolumn_005fproperty.reuse(_jspx_th_display_005fcolumn_005f1);
    return false;
  }

  /**
   * Model column, read from the PS_MODEL key of each row.
   */
  private boolean _jspx_meth_display_005fcolumn_005f2(JspTag _jspx_th_display_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_005fcolumn_005f2 = (org.displaytag.tags.ColumnTag) _005fcolumn_005fproperty.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_005fcolumn_005f2.setPageContext(_jspx_page_context);
    _jspx_th_display_005fcolumn_005f2.setParent((Tag) _jspx_th_display_005ftable_005f0);
    _jspx_th_display_005fcolumn_005f2.setTitleKey("opstor.inventory.model");
    _jspx_th_display_005fcolumn_005f2.setProperty("PS_MODEL");
    _jspx_th_display_005fcolumn_005f2.setSortable(true);
    int _jspx_eval_display_005fcolumn_005f2 = _jspx_th_display_005fcolumn_005f2.doStartTag();
    if (_jspx_th_display_005fcolumn_005f2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _005fcolumn_005fproperty.reuse(_jspx_th_display_005fcolumn_005f2);
    return false;
  }

  /**
   * Serial number column, read from the PS_SERIAL_NUMBER key of each row.
   */
  private boolean _jspx_meth_display_005fcolumn_005f3(JspTag _jspx_th_display_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_005fcolumn_005f3 = (org.displaytag.tags.ColumnTag) _005fcolumn_005fproperty.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_005fcolumn_005f3.setPageContext(_jspx_page_context);
    _jspx_th_display_005fcolumn_005f3.setParent((Tag) _jspx_th_display_005ftable_005f0);
    _jspx_th_display_005fcolumn_005f3.setTitleKey("opstor.inventory.serialnumber");
    _jspx_th_display_005fcolumn_005f3.setProperty("PS_SERIAL_NUMBER");
    _jspx_th_display_005fcolumn_005f3.setSortable(true);
    int _jspx_eval_display_005fcolumn_005f3 = _jspx_th_display_005fcolumn_005f3.doStartTag();
    if (_jspx_th_display_005fcolumn_005f3.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _005fcolumn_005fproperty.reuse(_jspx_th_display_005fcolumn_005f3);
    return false;
  }

  /**
   * Position column, read from the PS_POSITION key of each row.
   */
  private boolean _jspx_meth_display_005fcolumn_005f4(JspTag _jspx_th_display_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_005fcolumn_005f4 = (org.displaytag.tags.ColumnTag) _005fcolumn_005fproperty.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_005fcolumn_005f4.setPageContext(_jspx_page_context);
    _jspx_th_display_005fcolumn_005f4.setParent((Tag) _jspx_th_display_005ftable_005f0);
    _jspx_th_display_005fcolumn_005f4.setTitleKey("opstor.inventory.position");
    _jspx_th_display_005fcolumn_005f4.setProperty("PS_POSITION");
    _jspx_th_display_005fcolumn_005f4.setSortable(true);
    int _jspx_eval_display_005fcolumn_005f4 = _jspx_th_display_005fcolumn_005f4.doStartTag();
    if (_jspx_th_display_005fcolumn_005f4.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _005fcolumn_005fproperty.reuse(_jspx_th_display_005fcolumn_005f4);
    return false;
  }

  /**
   * AC status column, read from the PS_AC_STATUS key of each row.
   */
  private boolean _jspx_meth_display_005fcolumn_005f5(JspTag _jspx_th_display_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_005fcolumn_005f5 = (org.displaytag.tags.ColumnTag) _005fcolumn_005fproperty.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_005fcolumn_005f5.setPageContext(_jspx_page_context);
    _jspx_th_display_005fcolumn_005f5.setParent((Tag) _jspx_th_display_005ftable_005f0);
    _jspx_th_display_005fcolumn_005f5.setTitleKey("opstor.inventory.3par.cage.powersupply.ac.status");
    _jspx_th_display_005fcolumn_005f5.setProperty("PS_AC_STATUS");
    _jspx_th_display_005fcolumn_005f5.setSortable(true);
    int _jspx_eval_display_005fcolumn_005f5 = _jspx_th_display_005fcolumn_005f5.doStartTag();
    if (_jspx_th_display_005fcolumn_005f5.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _005fcolumn_005fproperty.reuse(_jspx_th_display_005fcolumn_005f5);
    return false;
  }

  /**
   * Overall status column, read from the PS_STATUS key of each row; it is the last column of the
   * table.
   */
  private boolean _jspx_meth_display_005fcolumn_005f6(JspTag _jspx_th_display_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_005fcolumn_005f6 = (org.displaytag.tags.ColumnTag) _005fcolumn_005fproperty.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_005fcolumn_005f6.setPageContext(_jspx_page_context);
    _jspx_th_display_005fcolumn_005f6.setParent((Tag) _jspx_th_display_005ftable_005f0);
    _jspx_th_display_005fcolumn_005f6.setTitleKey("opstor.inventory.status");
    _jspx_th_display_005fcolumn_005f6.setProperty("PS_STATUS");
    _jspx_th_display_005fcolumn_005f6.setSortable(true);
    int _jspx_eval_display_005fcolumn_005f6 = _jspx_th_display_005fcolumn_005f6.doStartTag();
    if (_jspx_th_display_005fcolumn_005f6.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _005fcolumn_005fproperty.reuse(_jspx_th_display_005fcolumn_005f6);
    return false;
  }
}
