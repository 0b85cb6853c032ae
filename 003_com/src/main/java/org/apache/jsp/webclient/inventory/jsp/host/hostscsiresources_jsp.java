/*
 * Renders the SCSI part of a host page as up to four HTML tables, for Linux adapters, Windows
 * adapters, Linux SCSI devices and Windows SCSI devices, each drawn only when its request
 * attribute holds a non-empty List. _jspService reads those lists and a link URL, writes each
 * table's frame and title itself, and lets a pooled displaytag TableTag render the rows. In each
 * table body, helpers set paging words, empty-row markup and CSS through SetPropertyTag, declare
 * sortable columns through ColumnTag, and localize text with fmt:message. Pools are built in
 * _jspInit and released in _jspDestroy; a helper's true result stops the page.
 */
package org.apache.jsp.webclient.inventory.jsp.host;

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
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.taglibs.standard.tag.el.fmt.MessageTag;

/**
 * One instance serves all requests, possibly at the same time, so everything tied to a single
 * request lives in locals of _jspService; the fields below hold only the tag pools and the
 * dependency list, which every request shares.
 */
public final class hostscsiresources_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Handed out by getDependants; nothing in this class assigns it, so here it stays null.
   */
  private static java.util.Vector _jspx_dependants;

  /**
   * Pool of fmt:message handlers that get only a key. The four section titles and every nested
   * label lookup borrow from it, one at a time, and give the handler back through reuse once
   * doEndTag has passed.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_message_key;
  /**
   * Pool of TableTag handlers that get requestURI, pagesize, name and decorator. The four tables
   * take from it in turn, and each hands its handler back before the next section starts, so a
   * request normally holds at most one of these at a time.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_table_requestURI_pagesize_name_decorator;
  /**
   * SetPropertyTag handlers that receive only a name and take their value from their buffered
   * body: the singular and plural paging words and the empty-row markup.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_setProperty_name;
  /**
   * SetPropertyTag handlers that receive both name and value as attributes, used for the
   * empty-table switch and the CSS class. Pools are split by attribute set, so a recycled handler
   * is only reused with the same setters called on it.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_setProperty_value_name;
  /**
   * Pool of ColumnTag handlers that get property, titleKey, sortable and headerClass; all sixteen
   * column declarations across the four tables borrow from it.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_column_titleKey_sortable_property_headerClass;

  /**
   * Lets the container learn which other files this page depends on; it returns the shared static
   * field as it is, without copying.
   */
  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Runs once, before the first request. Each pool is built from this servlet's configuration;
   * _jspService and the helpers use the pools with no null check, so they rely on this having run.
   */
  public void _jspInit() {
    _jspx_tagPool_fmt_message_key = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_table_requestURI_pagesize_name_decorator = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_setProperty_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_setProperty_value_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_column_titleKey_sortable_property_headerClass = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Runs when the servlet is taken out of service and releases the handlers held by each of the
   * five pools, matching _jspInit field for field; no request may use the pools afterwards.
   */
  public void _jspDestroy() {
    _jspx_tagPool_fmt_message_key.release();
    _jspx_tagPool_display_table_requestURI_pagesize_name_decorator.release();
    _jspx_tagPool_display_setProperty_name.release();
    _jspx_tagPool_display_setProperty_value_name.release();
    _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.release();
  }

  /**
   * Serves one request: sets up the page context and writer, reads the five request attributes,
   * then writes up to four table sections in a fixed order, Linux adapters, Windows adapters,
   * Linux devices, Windows devices. A true result from a helper, or SKIP_PAGE from a table's
   * doEndTag, makes it return at once, leaving the remaining sections unwritten; the finally block
   * still runs.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    // All page objects are declared before the try and start as null, so the catch and finally
    // blocks can test how far setup got before a failure.
    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    // Keeps the page-level writer. out itself is replaced by body buffers while a tag body runs,
    // so the catch block restores out from this copy before clearing output.
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;

    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      // The content type is fixed before the page context and its writer exist, so it is in place
      // before any byte can be sent.
      response.setContentType("text/html");
      // Asks for no error page, a session, an 8192-character buffer and autoflush. With autoflush
      // on, output past 8192 characters is sent to the client instead of raising an overflow, so
      // after that point a failure can no longer be hidden by clearing the buffer.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      // The same context is kept under a second name, which is the one the helper methods receive
      // as their argument.
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      // Because getPageContext was asked for a session, the request has one after this call,
      // created if the client had none.
      session = pageContext.getSession();
      // out starts as the page-level writer of the context; tag bodies temporarily replace it with
      // buffers.
      out = pageContext.getOut();
      _jspx_out = out;

      // The $Id$ marker goes into every response as an HTML comment, ahead of any table.
      out.write("<!--$Id$-->\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");


  // Base for the sort and paging links of all four tables; a missing url attribute reaches each
  // TableTag as null.
  String url=(String)request.getAttribute("url");
  
      // Single newline characters are written between the attribute reads; they are whitespace in
      // the HTML and do not affect layout.
      out.write('\n');

 // Each list attribute must be a java.util.List or absent; an attribute of any other type makes
 // the cast throw ClassCastException, which lands in the catch block below before any table is
 // written.
 List hostAdapterLinux = (List)request.getAttribute("hostAdapterLinux"); 

      out.write('\n');

 List hostScsiLinux = (List)request.getAttribute("hostScsiLinux"); 

      out.write('\n');

 List hostAdapterWindows = (List)request.getAttribute("hostAdapterWindows"); 

      out.write('\n');

 List hostScsiWindows = (List)request.getAttribute("hostScsiWindows"); 

      out.write('\n');

 


      out.write('\n');

// Null or empty list: the whole section, frame and title included, is left out. The null test
// comes first, so size() is never called on null.
if(hostAdapterLinux != null && hostAdapterLinux.size()>0){

      out.write("\n");
      // Adapter sections sit in a frame 90% wide; the title cell and the cell holding the table
      // both span three columns.
      out.write("<table border=\"0\" width=\"90%\" class=\"table\" cellpadding=\"0\" cellspacing=\"0\">\n");
      out.write("<tr><td class=\"bottomborder\" colspan=\"3\">");
      // Writes the localized adapter title into the title cell. A true result means the message
      // tag answered SKIP_PAGE, so the method returns with the frame left open and no later
      // section written.
      if (_jspx_meth_fmt_message_0(_jspx_page_context))
        return;
      out.write("</td></tr>\n");
      // A 5-pixel empty row separates the title from the table cell.
      out.write("<tr><td colspan=\"3\" height=\"5\"></td></tr>\n");
      out.write("<tr>\n");
      out.write("<td valign=\"top\" colspan=\"3\">\n");
      out.write("\n");
      //  display:table
      org.displaytag.tags.TableTag _jspx_th_display_table_0 = (org.displaytag.tags.TableTag) _jspx_tagPool_display_table_requestURI_pagesize_name_decorator.get(org.displaytag.tags.TableTag.class);
      // Handler just borrowed from the shared table pool; the same instance may serve another
      // section or request once reuse hands it back, which is why every attribute is set afresh
      // here.
      _jspx_th_display_table_0.setPageContext(_jspx_page_context);
      // Outermost tag, so it has no parent; the property and column tags nested in its body get
      // this handler as their parent and reach the table through it.
      _jspx_th_display_table_0.setParent(null);
      // Ten rows per page: a list of 23 entries is shown as pages of 10, 10 and 3, and the links
      // to the other pages are built on url.
      _jspx_th_display_table_0.setPagesize(10);
      // displaytag finds the rows by this name among the scoped attributes, so it must match the
      // request attribute tested above; the list is found in request scope.
      _jspx_th_display_table_0.setName(new String("hostAdapterLinux"));
      // Sort and page links point at this URI with displaytag's own parameters appended; a request
      // to it renders this section again only if hostAdapterLinux is set once more.
      _jspx_th_display_table_0.setRequestURI(url);
      // The decorator is named as a string, so displaytag resolves the class while the page runs;
      // a misspelt name shows up only when a table is rendered.
      _jspx_th_display_table_0.setDecorator("com.adventnet.san.webclient.common.ClientTableDecorator");
      // doStartTag chooses how the body runs: SKIP_BODY drops it, EVAL_BODY_INCLUDE writes it
      // straight to out, and any other value, that is EVAL_BODY_BUFFERED, sends it into a
      // BodyContent buffer the table can read.
      int _jspx_eval_display_table_0 = _jspx_th_display_table_0.doStartTag();
      // On SKIP_BODY none of the property or column helpers run for this table, yet doEndTag below
      // is still called.
      if (_jspx_eval_display_table_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        // Only the buffered mode needs a separate buffer; with EVAL_BODY_INCLUDE the body writes
        // straight into the page writer.
        if (_jspx_eval_display_table_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // pushBody makes a new buffer the page context's current writer and returns it; the
          // helpers below fetch their writer from the page context, so their output lands in this
          // buffer too.
          out = _jspx_page_context.pushBody();
          _jspx_th_display_table_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          // Part of the buffered protocol only: doInitBody runs once, after the buffer is attached
          // and before the first body pass.
          _jspx_th_display_table_0.doInitBody();
        }
        // One pass of the body per iteration; displaytag's table answers EVAL_BODY_AGAIN from
        // doAfterBody while it still has rows to walk, so the property and column helpers run
        // again on each pass.
        do {
          out.write('\n');
          // Each helper returns true only after a nested doEndTag answered SKIP_PAGE; returning
          // here skips popBody and reuse for this table, and only the finally block still runs.
          if (_jspx_meth_display_setProperty_0(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_setProperty_1(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_setProperty_2(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_setProperty_3(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_setProperty_4(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write('\n');
          // Columns are shown left to right in call order: vendor, then model.
          if (_jspx_meth_display_column_0(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_column_1(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write('\n');
          // Any answer other than EVAL_BODY_AGAIN, usually SKIP_BODY, ends the passes.
          int evalDoAfterBody = _jspx_th_display_table_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // popBody pairs with the pushBody above and gives back the enclosing writer; without it
        // the following sections would write into this table's buffer instead of the page.
        if (_jspx_eval_display_table_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      // The table writes its rendered HTML during doEndTag; SKIP_PAGE from it ends the response
      // here, before the frame is closed.
      if (_jspx_th_display_table_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return;
      // Handing the handler back lets the next section or a later request take it; this is reached
      // only when the table ended normally.
      _jspx_tagPool_display_table_requestURI_pagesize_name_decorator.reuse(_jspx_th_display_table_0);
      out.write("\n");
      out.write("</td>\n");
      out.write("</tr>\n");
      out.write("</table>\n");
}

      // Two newlines separate sections whether or not the preceding section was drawn.
      out.write('\n');
      out.write('\n');

// Same frame, spacing and null-or-empty test as the Linux adapter section; only the source list
// differs, and the table gains a TYPE column.
if(hostAdapterWindows != null && hostAdapterWindows.size()>0){

      out.write("\n");
      out.write("<table border=\"0\" width=\"90%\" class=\"table\" cellpadding=\"0\" cellspacing=\"0\">\n");
      out.write("<tr><td class=\"bottomborder\" colspan=\"3\">");
      // Shows the same adapter title key as the Linux section, so the two adapter tables carry
      // identical headings when both are present.
      if (_jspx_meth_fmt_message_4(_jspx_page_context))
        return;
      out.write("</td></tr>\n");
      out.write("<tr><td colspan=\"3\" height=\"5\"></td></tr>\n");
      out.write("<tr>\n");
      out.write("<td valign=\"top\" colspan=\"3\">\n");
      out.write("\n");
      //  display:table
      org.displaytag.tags.TableTag _jspx_th_display_table_1 = (org.displaytag.tags.TableTag) _jspx_tagPool_display_table_requestURI_pagesize_name_decorator.get(org.displaytag.tags.TableTag.class);
      // Same pool as the first table; if the first table ended normally its handler is back in the
      // pool and may be handed out again here.
      _jspx_th_display_table_1.setPageContext(_jspx_page_context);
      _jspx_th_display_table_1.setParent(null);
      // Ten rows per page here too: a Windows adapter list of 10 entries fits one page, 11 entries
      // make two.
      _jspx_th_display_table_1.setPagesize(10);
      // Apart from the list name, pagesize, URI and decorator match the first table, so both
      // adapter tables page and link the same way.
      _jspx_th_display_table_1.setName(new String("hostAdapterWindows"));
      _jspx_th_display_table_1.setRequestURI(url);
      _jspx_th_display_table_1.setDecorator("com.adventnet.san.webclient.common.ClientTableDecorator");
      int _jspx_eval_display_table_1 = _jspx_th_display_table_1.doStartTag();
      if (_jspx_eval_display_table_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_display_table_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_display_table_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_display_table_1.doInitBody();
        }
        do {
          out.write('\n');
          if (_jspx_meth_display_setProperty_5(_jspx_th_display_table_1, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_setProperty_6(_jspx_th_display_table_1, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_setProperty_7(_jspx_th_display_table_1, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_setProperty_8(_jspx_th_display_table_1, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_setProperty_9(_jspx_th_display_table_1, _jspx_page_context))
            return;
          out.write('\n');
          // Three columns, left to right: vendor, model and adapter type.
          if (_jspx_meth_display_column_2(_jspx_th_display_table_1, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_column_3(_jspx_th_display_table_1, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_column_4(_jspx_th_display_table_1, _jspx_page_context))
            return;
          out.write('\n');
          // Ends the passes on any answer other than EVAL_BODY_AGAIN, exactly as in the first
          // table.
          int evalDoAfterBody = _jspx_th_display_table_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_display_table_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      // SKIP_PAGE here ends the response with the Windows adapter frame still open; the device
      // sections are then never written.
      if (_jspx_th_display_table_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return;
      // Returned only after a normal end, ready for the Linux device table that follows.
      _jspx_tagPool_display_table_requestURI_pagesize_name_decorator.reuse(_jspx_th_display_table_1);
      out.write("\n");
      out.write("</td>\n");
      out.write("</tr>\n");
      out.write("</table>\n");
}

      out.write('\n');
      out.write('\n');

// Device sections use a narrower 60% frame and put a 10-pixel spacer row above the title, unlike
// the adapter frames.
if(hostScsiLinux != null && hostScsiLinux.size()>0){

      out.write("\n");
      out.write("<table border=\"0\" width=\"60%\" class=\"table\" cellpadding=\"0\" cellspacing=\"0\">\n");
      out.write("<tr><td colspan=\"3\" height=\"10\"></td></tr>\n");
      out.write("<tr><td class=\"bottomborder\" colspan=\"3\">");
      // Title comes from the SCSI device title key rather than the adapter one.
      if (_jspx_meth_fmt_message_8(_jspx_page_context))
        return;
      out.write("</td></tr>\n");
      out.write("<tr><td colspan=\"2\" height=\"5\"></td></tr>\n");
      out.write("<tr>\n");
      out.write("<td valign=\"top\" colspan=\"3\">\n");
      out.write("\n");
      //  display:table
      org.displaytag.tags.TableTag _jspx_th_display_table_2 = (org.displaytag.tags.TableTag) _jspx_tagPool_display_table_requestURI_pagesize_name_decorator.get(org.displaytag.tags.TableTag.class);
      _jspx_th_display_table_2.setPageContext(_jspx_page_context);
      _jspx_th_display_table_2.setParent(null);
      // All attributes must be set before doStartTag; among themselves the setters here put name
      // before pagesize, the reverse of the adapter tables.
      _jspx_th_display_table_2.setName(new String("hostScsiLinux"));
      // Ten rows per page: 35 devices become four pages, three of 10 and one of 5.
      _jspx_th_display_table_2.setPagesize(10);
      _jspx_th_display_table_2.setRequestURI(url);
      _jspx_th_display_table_2.setDecorator("com.adventnet.san.webclient.common.ClientTableDecorator");
      int _jspx_eval_display_table_2 = _jspx_th_display_table_2.doStartTag();
      if (_jspx_eval_display_table_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_display_table_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_display_table_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_display_table_2.doInitBody();
        }
        // Eight columns, the most of the four tables, left to right: adapter, channel, SCSI id,
        // LUN, vendor, model, firmware revision and type.
        do {
          out.write('\n');
          if (_jspx_meth_display_setProperty_10(_jspx_th_display_table_2, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_setProperty_11(_jspx_th_display_table_2, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_setProperty_12(_jspx_th_display_table_2, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_setProperty_13(_jspx_th_display_table_2, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_setProperty_14(_jspx_th_display_table_2, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_column_5(_jspx_th_display_table_2, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_column_6(_jspx_th_display_table_2, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_column_7(_jspx_th_display_table_2, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_column_8(_jspx_th_display_table_2, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_column_9(_jspx_th_display_table_2, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_column_10(_jspx_th_display_table_2, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_column_11(_jspx_th_display_table_2, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_column_12(_jspx_th_display_table_2, _jspx_page_context))
            return;
          out.write('\n');
          // Passes continue only while the table answers EVAL_BODY_AGAIN, so each pass calls all
          // five property helpers and eight column helpers again.
          int evalDoAfterBody = _jspx_th_display_table_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_display_table_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      // SKIP_PAGE here ends the response before the Windows device section can be written.
      if (_jspx_th_display_table_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return;
      _jspx_tagPool_display_table_requestURI_pagesize_name_decorator.reuse(_jspx_th_display_table_2);
      out.write("\n");
      out.write("</td>\n");
      out.write("</tr>\n");
      out.write("</table>\n");
}

      out.write('\n');
      out.write('\n');

// Last section: same 60% frame as the Linux device table, drawn only for a non-null, non-empty
// list.
if(hostScsiWindows != null && hostScsiWindows.size()>0){

      out.write("\n");
      out.write("<table border=\"0\" width=\"60%\" class=\"table\" cellpadding=\"0\" cellspacing=\"0\">\n");
      out.write("<tr><td colspan=\"3\" height=\"10\"></td></tr>\n");
      out.write("<tr><td class=\"bottomborder\" colspan=\"3\">");
      // Uses the device title key again, so both device tables share a heading.
      if (_jspx_meth_fmt_message_12(_jspx_page_context))
        return;
      out.write("</td></tr>\n");
      out.write("<tr><td colspan=\"3\" height=\"5\"></td></tr>\n");
      out.write("<tr>\n");
      out.write("<td valign=\"top\" colspan=\"3\">\n");
      out.write("\n");
      //  display:table
      org.displaytag.tags.TableTag _jspx_th_display_table_3 = (org.displaytag.tags.TableTag) _jspx_tagPool_display_table_requestURI_pagesize_name_decorator.get(org.displaytag.tags.TableTag.class);
      _jspx_th_display_table_3.setPageContext(_jspx_page_context);
      _jspx_th_display_table_3.setParent(null);
      _jspx_th_display_table_3.setName(new String("hostScsiWindows"));
      // Ten rows per page; a list of exactly 20 gives two full pages and no third.
      _jspx_th_display_table_3.setPagesize(10);
      _jspx_th_display_table_3.setRequestURI(url);
      _jspx_th_display_table_3.setDecorator("com.adventnet.san.webclient.common.ClientTableDecorator");
      int _jspx_eval_display_table_3 = _jspx_th_display_table_3.doStartTag();
      if (_jspx_eval_display_table_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_display_table_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_display_table_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_display_table_3.doInitBody();
        }
        // Windows device rows show three of the eight device columns: vendor, model and type.
        do {
          out.write('\n');
          if (_jspx_meth_display_setProperty_15(_jspx_th_display_table_3, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_setProperty_16(_jspx_th_display_table_3, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_setProperty_17(_jspx_th_display_table_3, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_setProperty_18(_jspx_th_display_table_3, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_setProperty_19(_jspx_th_display_table_3, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_column_13(_jspx_th_display_table_3, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_column_14(_jspx_th_display_table_3, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_column_15(_jspx_th_display_table_3, _jspx_page_context))
            return;
          out.write('\n');
          int evalDoAfterBody = _jspx_th_display_table_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_display_table_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      // SKIP_PAGE here only skips the closing frame markup and trailing newline, since this is the
      // last section.
      if (_jspx_th_display_table_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return;
      // Back to the pool before the closing frame is written; no other table follows in this
      // request.
      _jspx_tagPool_display_table_requestURI_pagesize_name_decorator.reuse(_jspx_th_display_table_3);
      out.write("\n");
      out.write("</td>\n");
      out.write("</tr>\n");
      out.write("</table>\n");
}

      out.write('\n');
    } catch (Throwable t) {
      // Catches every Throwable, errors included. SkipPageException is a request to stop rendering
      // rather than a failure, so it passes through with no further handling; anything else is
      // reported.
      if (!(t instanceof SkipPageException)){
        // A failure inside a tag body leaves out pointing at a pushed buffer, so the page-level
        // writer is put back first.
        out = _jspx_out;
        // Clears output not yet sent so the error report does not follow a half-written table; a
        // zero-size buffer holds nothing to clear, and anything autoflush already sent stays sent.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        // Hands the failure to the page context, which reports it; _jspx_page_context is null only
        // if setup failed before getPageContext returned, and then nothing more happens here.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including the early returns after SKIP_PAGE and a true helper result,
      // so the page context goes back to the factory for every request.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the localized adapter section title at the current writer position, as a top-level tag
   * with no parent. Returns true only when doEndTag answers SKIP_PAGE, which tells _jspService to
   * stop; false lets the caller keep writing.
   */
  private boolean _jspx_meth_fmt_message_0(PageContext _jspx_page_context)
          throws Throwable {
    // The writer is fetched and dropped; the message tag writes through the page context's current
    // writer on its own, which here is the page-level one.
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_0 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_0.setParent(null);
    _jspx_th_fmt_message_0.setKey("opstor.inventory.host.scsiadaptor.title");
    // With no body the start result is not needed; the text is written by doEndTag.
    _jspx_th_fmt_message_0.doStartTag();
    if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    // Reached only after a normal end, so a handler is never handed back after SKIP_PAGE.
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_0);
    return false;
  }

  /**
   * Sets the table's paging.banner.item_name, the singular word in displaytag's paging banner,
   * from the text its body produces. The value comes from the body, so the body is buffered when
   * doStartTag asks for it, and the tag takes that buffer as the value.
   */
  private boolean _jspx_meth_display_setProperty_0(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_0 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_setProperty_0.setPageContext(_jspx_page_context);
    // Nested inside the Linux adapter table, so the table handler is the parent and the property
    // applies to that table.
    _jspx_th_display_setProperty_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_0.setName("paging.banner.item_name");
    // The start answer decides whether the label is collected: SKIP_BODY leaves the body out,
    // EVAL_BODY_INCLUDE writes it to the current writer, that is the table's buffer, and anything
    // else buffers it for this tag alone.
    int _jspx_eval_display_setProperty_0 = _jspx_th_display_setProperty_0.doStartTag();
    if (_jspx_eval_display_setProperty_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        // From here until popBody, the nested message helper writes into this buffer, because it
        // fetches its writer from the page context.
        out = _jspx_page_context.pushBody();
        _jspx_th_display_setProperty_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_display_setProperty_0.doInitBody();
      }
      do {
        // The newline characters on each side of the label become part of the buffered value.
        out.write('\n');
        // true from the message is passed straight up, without popBody or reuse, and _jspService
        // returns in turn.
        if (_jspx_meth_fmt_message_1(_jspx_th_display_setProperty_0, _jspx_page_context))
          return true;
        out.write('\n');
        // Another pass over the label happens only if the property tag answers EVAL_BODY_AGAIN.
        int evalDoAfterBody = _jspx_th_display_setProperty_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      // Restores the writer that was current before pushBody, which inside a buffered table is the
      // table's body buffer, so the next helper writes into the table body again.
      if (_jspx_eval_display_setProperty_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_display_setProperty_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    // Name-only pool: this handler goes back to the pool it came from, not to the value-and-name
    // pool.
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_0);
    return false;
  }

  /**
   * Produces the adapter label used as the item word; its text lands in the enclosing property's
   * buffer, since that buffer is the current writer when this runs.
   */
  private boolean _jspx_meth_fmt_message_1(JspTag _jspx_th_display_setProperty_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_1 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_setProperty_0);
    _jspx_th_fmt_message_1.setKey("opstor.inventory.host.scsidevices.adaptor");
    _jspx_th_fmt_message_1.doStartTag();
    if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_1);
    return false;
  }

  /**
   * Plural counterpart of the item word, paging.banner.items_name; it gets the same adapter label,
   * so the banner uses one word for one item and for many.
   */
  private boolean _jspx_meth_display_setProperty_1(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_1 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_setProperty_1.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_1.setName("paging.banner.items_name");
    int _jspx_eval_display_setProperty_1 = _jspx_th_display_setProperty_1.doStartTag();
    if (_jspx_eval_display_setProperty_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_setProperty_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_display_setProperty_1.doInitBody();
      }
      do {
        out.write('\n');
        if (_jspx_meth_fmt_message_2(_jspx_th_display_setProperty_1, _jspx_page_context))
          return true;
        out.write('\n');
        int evalDoAfterBody = _jspx_th_display_setProperty_1.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_display_setProperty_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_1);
    return false;
  }

  /**
   * Same adapter label key as the singular word, written into the plural property's buffer.
   */
  private boolean _jspx_meth_fmt_message_2(JspTag _jspx_th_display_setProperty_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_2 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_setProperty_1);
    _jspx_th_fmt_message_2.setKey("opstor.inventory.host.scsidevices.adaptor");
    _jspx_th_fmt_message_2.doStartTag();
    if (_jspx_th_fmt_message_2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_2);
    return false;
  }

  /**
   * Sets basic.empty.showtable to true, which tells displaytag to draw the table and its empty-row
   * message rather than nothing when the list has no rows. Name and value are attributes, so there
   * is no body and the start result is unused.
   */
  private boolean _jspx_meth_display_setProperty_2(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_2 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_setProperty_2.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_2.setName("basic.empty.showtable");
    _jspx_th_display_setProperty_2.setValue("true" );
    // The start answer is ignored: with no body, nothing between start and end needs it.
    _jspx_th_display_setProperty_2.doStartTag();
    if (_jspx_th_display_setProperty_2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    // Returned to the value-and-name pool, the same one it was taken from.
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_2);
    return false;
  }

  /**
   * Sets basic.msg.empty_list_row to literal HTML: a row of class empty containing a message box
   * with an error icon and a localized message. displaytag fills {0} with the number of columns so
   * the cell spans the row; for this two-column table it becomes colspan 2.
   */
  private boolean _jspx_meth_display_setProperty_3(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_3 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_setProperty_3.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_3.setName("basic.msg.empty_list_row");
    int _jspx_eval_display_setProperty_3 = _jspx_th_display_setProperty_3.doStartTag();
    // Buffering the body lets the tag receive the row markup as one string rather than sending it
    // to the page.
    if (_jspx_eval_display_setProperty_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_setProperty_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_display_setProperty_3.doInitBody();
      }
      do {
        out.write("\n<tr class=\"empty\">\n");
        out.write("\t<td colspan=\"{0}\">\n");
        out.write("\t\t<table width=\"100%\" class=\"messagebox\">\n");
        out.write("\t\t\t<tr>\n");
        // The icon path starts at the server root, so it resolves the same whatever the request
        // URI is.
        out.write("\t\t\t\t<td width=\"5%\"><img src=\"/webclient/common/images/error.gif\"></td>\n");
        out.write("\t\t\t\t<td>");
        // The localized text fills the cell beside the icon; a true result abandons the property
        // with its buffer still pushed.
        if (_jspx_meth_fmt_message_3(_jspx_th_display_setProperty_3, _jspx_page_context))
          return true;
        out.write("</td>\n");
        out.write("\t\t\t</tr>\n");
        out.write("\t\t</table>\n");
        out.write("\t</td>\n");
        out.write("</tr>\n");
        // One pass unless the property tag asks for another, in which case the whole row would be
        // written into the buffer again.
        int evalDoAfterBody = _jspx_th_display_setProperty_3.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_display_setProperty_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_3);
    return false;
  }

  /**
   * Supplies the empty-list text for the Linux adapter table, written into the empty-row
   * property's buffer between the cell tags.
   */
  private boolean _jspx_meth_fmt_message_3(JspTag _jspx_th_display_setProperty_3, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_3 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_setProperty_3);
    _jspx_th_fmt_message_3.setKey("opstor.inventory.host.scsiadaptorlist.emptymessage");
    _jspx_th_fmt_message_3.doStartTag();
    if (_jspx_th_fmt_message_3.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_3);
    return false;
  }

  /**
   * Sets css.table to displaytable_th, the CSS class displaytag gives the generated table element;
   * each of the four tables receives the same class.
   */
  private boolean _jspx_meth_display_setProperty_4(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_4 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_setProperty_4.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_4.setName("css.table");
    _jspx_th_display_setProperty_4.setValue("displaytable_th");
    _jspx_th_display_setProperty_4.doStartTag();
    if (_jspx_th_display_setProperty_4.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_4);
    return false;
  }

  /**
   * Declares the vendor column of the Linux adapter table: each row's value is read under VENDOR,
   * the header text comes from a resource key, and sortable makes the header a sort link styled
   * with the sortable class. It has no body, so the column does its work in doEndTag on each pass
   * of the table.
   */
  private boolean _jspx_meth_display_column_0(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_column_0 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_column_0.setPageContext(_jspx_page_context);
    _jspx_th_display_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_column_0.setProperty("VENDOR");
    _jspx_th_display_column_0.setTitleKey("opstor.inventory.vendor");
    _jspx_th_display_column_0.setSortable(true);
    _jspx_th_display_column_0.setHeaderClass("sortable");
    // ColumnTag gets no body here, so its start answer is not examined.
    _jspx_th_display_column_0.doStartTag();
    if (_jspx_th_display_column_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    // Back to the column pool; the next column helper may take this same instance.
    _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.reuse(_jspx_th_display_column_0);
    return false;
  }

  /**
   * Model column, read under MODEL; same sort and header settings as the vendor column, and second
   * from the left.
   */
  private boolean _jspx_meth_display_column_1(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_column_1 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_column_1.setPageContext(_jspx_page_context);
    _jspx_th_display_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_column_1.setProperty("MODEL");
    _jspx_th_display_column_1.setTitleKey("opstor.inventory.model");
    _jspx_th_display_column_1.setSortable(true);
    _jspx_th_display_column_1.setHeaderClass("sortable");
    _jspx_th_display_column_1.doStartTag();
    if (_jspx_th_display_column_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.reuse(_jspx_th_display_column_1);
    return false;
  }

  /**
   * Title for the Windows adapter section; same key and lifecycle as the Linux adapter title,
   * called only when hostAdapterWindows holds rows. A true result leaves the Windows adapter frame
   * open and stops both device sections from being written.
   */
  private boolean _jspx_meth_fmt_message_4(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_4 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_4.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_4.setParent(null);
    _jspx_th_fmt_message_4.setKey("opstor.inventory.host.scsiadaptor.title");
    _jspx_th_fmt_message_4.doStartTag();
    if (_jspx_th_fmt_message_4.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_4);
    return false;
  }

  /**
   * Singular paging word for the Windows adapter table, given the adapter label through its
   * buffered body like its Linux counterpart; it runs on every pass of the second table's body,
   * each time setting the same value.
   */
  private boolean _jspx_meth_display_setProperty_5(JspTag _jspx_th_display_table_1, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_5 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_setProperty_5.setPageContext(_jspx_page_context);
    // Parent is the second table handler, so the word is set on the Windows adapter table only.
    _jspx_th_display_setProperty_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_1);
    _jspx_th_display_setProperty_5.setName("paging.banner.item_name");
    int _jspx_eval_display_setProperty_5 = _jspx_th_display_setProperty_5.doStartTag();
    if (_jspx_eval_display_setProperty_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_setProperty_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_display_setProperty_5.doInitBody();
      }
      do {
        out.write('\n');
        if (_jspx_meth_fmt_message_5(_jspx_th_display_setProperty_5, _jspx_page_context))
          return true;
        out.write('\n');
        int evalDoAfterBody = _jspx_th_display_setProperty_5.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_display_setProperty_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_5);
    return false;
  }

  /**
   * Adapter label written into the Windows table's singular-word buffer; nothing from it reaches
   * the page directly.
   */
  private boolean _jspx_meth_fmt_message_5(JspTag _jspx_th_display_setProperty_5, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_5 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_5.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_setProperty_5);
    _jspx_th_fmt_message_5.setKey("opstor.inventory.host.scsidevices.adaptor");
    _jspx_th_fmt_message_5.doStartTag();
    if (_jspx_th_fmt_message_5.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_5);
    return false;
  }

  /**
   * Plural paging word for the Windows adapter table; shares the adapter label with the singular
   * word.
   */
  private boolean _jspx_meth_display_setProperty_6(JspTag _jspx_th_display_table_1, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_6 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_setProperty_6.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_1);
    _jspx_th_display_setProperty_6.setName("paging.banner.items_name");
    int _jspx_eval_display_setProperty_6 = _jspx_th_display_setProperty_6.doStartTag();
    if (_jspx_eval_display_setProperty_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_setProperty_6.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_display_setProperty_6.doInitBody();
      }
      do {
        out.write('\n');
        if (_jspx_meth_fmt_message_6(_jspx_th_display_setProperty_6, _jspx_page_context))
          return true;
        out.write('\n');
        int evalDoAfterBody = _jspx_th_display_setProperty_6.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_display_setProperty_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_6);
    return false;
  }

  /**
   * Adapter label for the plural word; its output stays in the property's buffer until the
   * property ends and reads it.
   */
  private boolean _jspx_meth_fmt_message_6(JspTag _jspx_th_display_setProperty_6, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_6 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_6.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_setProperty_6);
    _jspx_th_fmt_message_6.setKey("opstor.inventory.host.scsidevices.adaptor");
    _jspx_th_fmt_message_6.doStartTag();
    if (_jspx_th_fmt_message_6.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_6);
    return false;
  }

  /**
   * Turns on empty-table drawing for the Windows adapter table, as the Linux adapter table does.
   */
  private boolean _jspx_meth_display_setProperty_7(JspTag _jspx_th_display_table_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_7 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_setProperty_7.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_1);
    _jspx_th_display_setProperty_7.setName("basic.empty.showtable");
    _jspx_th_display_setProperty_7.setValue("true" );
    _jspx_th_display_setProperty_7.doStartTag();
    if (_jspx_th_display_setProperty_7.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_7);
    return false;
  }

  /**
   * Empty-row markup for the Windows adapter table; with its three columns, displaytag turns {0}
   * into 3 here, where the Linux adapter table gave 2 and the Linux device table gives 8.
   */
  private boolean _jspx_meth_display_setProperty_8(JspTag _jspx_th_display_table_1, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_8 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_setProperty_8.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_1);
    _jspx_th_display_setProperty_8.setName("basic.msg.empty_list_row");
    int _jspx_eval_display_setProperty_8 = _jspx_th_display_setProperty_8.doStartTag();
    if (_jspx_eval_display_setProperty_8 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_setProperty_8.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_display_setProperty_8.doInitBody();
      }
      do {
        out.write("\n<tr class=\"empty\">\n");
        out.write("\t<td colspan=\"{0}\">\n");
        out.write("\t\t<table width=\"100%\" class=\"messagebox\">\n");
        out.write("\t\t\t<tr>\n");
        out.write("\t\t\t\t<td width=\"5%\"><img src=\"/webclient/common/images/error.gif\"></td>\n");
        out.write("\t\t\t\t<td>");
        if (_jspx_meth_fmt_message_7(_jspx_th_display_setProperty_8, _jspx_page_context))
          return true;
        out.write("</td>\n");
        out.write("\t\t\t</tr>\n");
        out.write("\t\t</table>\n");
        out.write("\t</td>\n");
        out.write("</tr>\n");
        int evalDoAfterBody = _jspx_th_display_setProperty_8.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_display_setProperty_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_8);
    return false;
  }

  /**
   * Same empty-list message key as the Linux adapter table, so both adapter tables show the same
   * text when empty.
   */
  private boolean _jspx_meth_fmt_message_7(JspTag _jspx_th_display_setProperty_8, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_7 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_7.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_setProperty_8);
    _jspx_th_fmt_message_7.setKey("opstor.inventory.host.scsiadaptorlist.emptymessage");
    _jspx_th_fmt_message_7.doStartTag();
    if (_jspx_th_fmt_message_7.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_7);
    return false;
  }

  /**
   * CSS class for the Windows adapter table, the same displaytable_th class as the others.
   */
  private boolean _jspx_meth_display_setProperty_9(JspTag _jspx_th_display_table_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_9 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_setProperty_9.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_1);
    _jspx_th_display_setProperty_9.setName("css.table");
    _jspx_th_display_setProperty_9.setValue("displaytable_th");
    _jspx_th_display_setProperty_9.doStartTag();
    if (_jspx_th_display_setProperty_9.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_9);
    return false;
  }

  /**
   * Vendor column of the Windows adapter table, identical in settings to the Linux one.
   */
  private boolean _jspx_meth_display_column_2(JspTag _jspx_th_display_table_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_column_2 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_column_2.setPageContext(_jspx_page_context);
    _jspx_th_display_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_1);
    _jspx_th_display_column_2.setProperty("VENDOR");
    _jspx_th_display_column_2.setTitleKey("opstor.inventory.vendor");
    _jspx_th_display_column_2.setSortable(true);
    _jspx_th_display_column_2.setHeaderClass("sortable");
    _jspx_th_display_column_2.doStartTag();
    if (_jspx_th_display_column_2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.reuse(_jspx_th_display_column_2);
    return false;
  }

  /**
   * Model column, second from the left, read under MODEL like the first table's.
   */
  private boolean _jspx_meth_display_column_3(JspTag _jspx_th_display_table_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_column_3 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_column_3.setPageContext(_jspx_page_context);
    _jspx_th_display_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_1);
    _jspx_th_display_column_3.setProperty("MODEL");
    _jspx_th_display_column_3.setTitleKey("opstor.inventory.model");
    _jspx_th_display_column_3.setSortable(true);
    _jspx_th_display_column_3.setHeaderClass("sortable");
    _jspx_th_display_column_3.doStartTag();
    if (_jspx_th_display_column_3.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.reuse(_jspx_th_display_column_3);
    return false;
  }

  /**
   * Type column, only in the Windows adapter table; its header key is the adapter type key, not
   * the device type key used in the device tables.
   */
  private boolean _jspx_meth_display_column_4(JspTag _jspx_th_display_table_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_column_4 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_column_4.setPageContext(_jspx_page_context);
    _jspx_th_display_column_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_1);
    _jspx_th_display_column_4.setProperty("TYPE");
    _jspx_th_display_column_4.setTitleKey("opstor.inventory.host.scsiadaptor.type");
    _jspx_th_display_column_4.setSortable(true);
    _jspx_th_display_column_4.setHeaderClass("sortable");
    _jspx_th_display_column_4.doStartTag();
    if (_jspx_th_display_column_4.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.reuse(_jspx_th_display_column_4);
    return false;
  }

  /**
   * Title for the Linux device section, from the device title key; like the other titles it is a
   * top-level tag with no parent. Returning true here leaves the 60% frame open and skips both
   * device tables.
   */
  private boolean _jspx_meth_fmt_message_8(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_8 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_8.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_8.setParent(null);
    _jspx_th_fmt_message_8.setKey("opstor.inventory.host.scsidevices.title");
    _jspx_th_fmt_message_8.doStartTag();
    if (_jspx_th_fmt_message_8.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_8);
    return false;
  }

  /**
   * Singular paging word for the Linux device table. Its body writes a newline and a tab before
   * the label, so the buffered value here differs in whitespace from the adapter tables' item
   * words.
   */
  private boolean _jspx_meth_display_setProperty_10(JspTag _jspx_th_display_table_2, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_10 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_setProperty_10.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_2);
    _jspx_th_display_setProperty_10.setName("paging.banner.item_name");
    int _jspx_eval_display_setProperty_10 = _jspx_th_display_setProperty_10.doStartTag();
    if (_jspx_eval_display_setProperty_10 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_10 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_setProperty_10.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_display_setProperty_10.doInitBody();
      }
      do {
        out.write('\n');
        // A single tab character, written into the buffer ahead of the label.
        out.write('	');
        if (_jspx_meth_fmt_message_9(_jspx_th_display_setProperty_10, _jspx_page_context))
          return true;
        out.write('\n');
        int evalDoAfterBody = _jspx_th_display_setProperty_10.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_10 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    // SKIP_PAGE from the Linux device table's item word ends the page with that table's buffer
    // still pushed.
    if (_jspx_th_display_setProperty_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_10);
    return false;
  }

  /**
   * Supplies the adapter label as the item word of the Linux device table; its output goes to the
   * property's buffer, not the page.
   */
  private boolean _jspx_meth_fmt_message_9(JspTag _jspx_th_display_setProperty_10, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_9 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_9.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_setProperty_10);
    _jspx_th_fmt_message_9.setKey("opstor.inventory.host.scsidevices.adaptor");
    _jspx_th_fmt_message_9.doStartTag();
    if (_jspx_th_fmt_message_9.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_9);
    return false;
  }

  /**
   * Plural paging word for the Linux device table, with the same newline-and-tab body as the
   * singular one.
   */
  private boolean _jspx_meth_display_setProperty_11(JspTag _jspx_th_display_table_2, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_11 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_setProperty_11.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_2);
    _jspx_th_display_setProperty_11.setName("paging.banner.items_name");
    int _jspx_eval_display_setProperty_11 = _jspx_th_display_setProperty_11.doStartTag();
    if (_jspx_eval_display_setProperty_11 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_11 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_setProperty_11.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_display_setProperty_11.doInitBody();
      }
      do {
        out.write('\n');
        out.write('	');
        if (_jspx_meth_fmt_message_10(_jspx_th_display_setProperty_11, _jspx_page_context))
          return true;
        out.write('\n');
        int evalDoAfterBody = _jspx_th_display_setProperty_11.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_11 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_display_setProperty_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_11);
    return false;
  }

  /**
   * Adapter label for the device table's plural word, written into that property's buffer.
   */
  private boolean _jspx_meth_fmt_message_10(JspTag _jspx_th_display_setProperty_11, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_10 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_10.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_setProperty_11);
    _jspx_th_fmt_message_10.setKey("opstor.inventory.host.scsidevices.adaptor");
    _jspx_th_fmt_message_10.doStartTag();
    if (_jspx_th_fmt_message_10.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_10);
    return false;
  }

  /**
   * Empty-table drawing switched on for the Linux device table, with the same value as in the
   * adapter tables.
   */
  private boolean _jspx_meth_display_setProperty_12(JspTag _jspx_th_display_table_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_12 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_setProperty_12.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_2);
    _jspx_th_display_setProperty_12.setName("basic.empty.showtable");
    _jspx_th_display_setProperty_12.setValue("true" );
    _jspx_th_display_setProperty_12.doStartTag();
    if (_jspx_th_display_setProperty_12.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_12);
    return false;
  }

  /**
   * Empty-row markup for the Linux device table; with eight columns displaytag fills {0} with 8,
   * so the message cell spans the full width.
   */
  private boolean _jspx_meth_display_setProperty_13(JspTag _jspx_th_display_table_2, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_13 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_setProperty_13.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_2);
    _jspx_th_display_setProperty_13.setName("basic.msg.empty_list_row");
    int _jspx_eval_display_setProperty_13 = _jspx_th_display_setProperty_13.doStartTag();
    if (_jspx_eval_display_setProperty_13 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_13 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_setProperty_13.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_display_setProperty_13.doInitBody();
      }
      do {
        out.write("\n<tr class=\"empty\">\n");
        out.write("\t<td colspan=\"{0}\">\n");
        out.write("\t\t<table width=\"100%\" class=\"messagebox\">\n");
        out.write("\t\t\t<tr>\n");
        out.write("\t\t\t\t<td width=\"5%\"><img src=\"/webclient/common/images/error.gif\"></td>\n");
        out.write("\t\t\t\t<td>");
        if (_jspx_meth_fmt_message_11(_jspx_th_display_setProperty_13, _jspx_page_context))
          return true;
        out.write("</td>\n");
        out.write("\t\t\t</tr>\n");
        out.write("\t\t</table>\n");
        out.write("\t</td>\n");
        out.write("</tr>\n");
        int evalDoAfterBody = _jspx_th_display_setProperty_13.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_13 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_display_setProperty_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_13);
    return false;
  }

  /**
   * Empty message for the Linux device table, from the adapter list empty-message key shared by
   * all four tables.
   */
  private boolean _jspx_meth_fmt_message_11(JspTag _jspx_th_display_setProperty_13, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_11 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_11.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_setProperty_13);
    _jspx_th_fmt_message_11.setKey("opstor.inventory.host.scsiadaptorlist.emptymessage");
    _jspx_th_fmt_message_11.doStartTag();
    if (_jspx_th_fmt_message_11.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_11);
    return false;
  }

  /**
   * Gives the Linux device table the shared displaytable_th CSS class.
   */
  private boolean _jspx_meth_display_setProperty_14(JspTag _jspx_th_display_table_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_14 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_setProperty_14.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_14.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_2);
    _jspx_th_display_setProperty_14.setName("css.table");
    _jspx_th_display_setProperty_14.setValue("displaytable_th");
    _jspx_th_display_setProperty_14.doStartTag();
    if (_jspx_th_display_setProperty_14.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_14);
    return false;
  }

  /**
   * First device column, read under SCSI_ADAPTER; its header uses the same adapter label key as
   * the paging words, so header and banner read alike. Clicking it sorts by adapter.
   */
  private boolean _jspx_meth_display_column_5(JspTag _jspx_th_display_table_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_column_5 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_column_5.setPageContext(_jspx_page_context);
    _jspx_th_display_column_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_2);
    _jspx_th_display_column_5.setProperty("SCSI_ADAPTER");
    _jspx_th_display_column_5.setTitleKey("opstor.inventory.host.scsidevices.adaptor");
    _jspx_th_display_column_5.setSortable(true);
    _jspx_th_display_column_5.setHeaderClass("sortable");
    _jspx_th_display_column_5.doStartTag();
    if (_jspx_th_display_column_5.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.reuse(_jspx_th_display_column_5);
    return false;
  }

  /**
   * Channel number column, read under SCSI_CHANNEL_NO, second from the left; sorting on it orders
   * rows by channel.
   */
  private boolean _jspx_meth_display_column_6(JspTag _jspx_th_display_table_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_column_6 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_column_6.setPageContext(_jspx_page_context);
    _jspx_th_display_column_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_2);
    _jspx_th_display_column_6.setProperty("SCSI_CHANNEL_NO");
    _jspx_th_display_column_6.setTitleKey("opstor.inventory.host.scsidevices.channelno");
    _jspx_th_display_column_6.setSortable(true);
    _jspx_th_display_column_6.setHeaderClass("sortable");
    _jspx_th_display_column_6.doStartTag();
    if (_jspx_th_display_column_6.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.reuse(_jspx_th_display_column_6);
    return false;
  }

  /**
   * SCSI id column, read under SCSI_ID, third; sortable like every column on this page.
   */
  private boolean _jspx_meth_display_column_7(JspTag _jspx_th_display_table_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_column_7 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_column_7.setPageContext(_jspx_page_context);
    _jspx_th_display_column_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_2);
    _jspx_th_display_column_7.setProperty("SCSI_ID");
    _jspx_th_display_column_7.setTitleKey("opstor.inventory.host.scsidevices.scsiid");
    _jspx_th_display_column_7.setSortable(true);
    _jspx_th_display_column_7.setHeaderClass("sortable");
    _jspx_th_display_column_7.doStartTag();
    if (_jspx_th_display_column_7.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.reuse(_jspx_th_display_column_7);
    return false;
  }

  /**
   * LUN column, read under LUN_NO, fourth; sortable like every column on this page.
   */
  private boolean _jspx_meth_display_column_8(JspTag _jspx_th_display_table_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_column_8 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_column_8.setPageContext(_jspx_page_context);
    _jspx_th_display_column_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_2);
    _jspx_th_display_column_8.setProperty("LUN_NO");
    _jspx_th_display_column_8.setTitleKey("opstor.inventory.host.scsidevices.lunno");
    _jspx_th_display_column_8.setSortable(true);
    _jspx_th_display_column_8.setHeaderClass("sortable");
    _jspx_th_display_column_8.doStartTag();
    if (_jspx_th_display_column_8.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.reuse(_jspx_th_display_column_8);
    return false;
  }

  /**
   * Vendor column, fifth; the same VENDOR property and header key as in the adapter tables.
   */
  private boolean _jspx_meth_display_column_9(JspTag _jspx_th_display_table_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_column_9 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_column_9.setPageContext(_jspx_page_context);
    _jspx_th_display_column_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_2);
    _jspx_th_display_column_9.setProperty("VENDOR");
    _jspx_th_display_column_9.setTitleKey("opstor.inventory.vendor");
    _jspx_th_display_column_9.setSortable(true);
    _jspx_th_display_column_9.setHeaderClass("sortable");
    _jspx_th_display_column_9.doStartTag();
    if (_jspx_th_display_column_9.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.reuse(_jspx_th_display_column_9);
    return false;
  }

  /**
   * Model column, sixth.
   */
  private boolean _jspx_meth_display_column_10(JspTag _jspx_th_display_table_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_column_10 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_column_10.setPageContext(_jspx_page_context);
    _jspx_th_display_column_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_2);
    _jspx_th_display_column_10.setProperty("MODEL");
    _jspx_th_display_column_10.setTitleKey("opstor.inventory.model");
    _jspx_th_display_column_10.setSortable(true);
    _jspx_th_display_column_10.setHeaderClass("sortable");
    _jspx_th_display_column_10.doStartTag();
    if (_jspx_th_display_column_10.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.reuse(_jspx_th_display_column_10);
    return false;
  }

  /**
   * Firmware revision column: rows are read under REVISION while the header comes from a firmware
   * revision key, seventh from the left.
   */
  private boolean _jspx_meth_display_column_11(JspTag _jspx_th_display_table_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_column_11 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_column_11.setPageContext(_jspx_page_context);
    _jspx_th_display_column_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_2);
    _jspx_th_display_column_11.setProperty("REVISION");
    _jspx_th_display_column_11.setTitleKey("opstor.inventory.host.scsidevices.fwrev");
    _jspx_th_display_column_11.setSortable(true);
    _jspx_th_display_column_11.setHeaderClass("sortable");
    _jspx_th_display_column_11.doStartTag();
    if (_jspx_th_display_column_11.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.reuse(_jspx_th_display_column_11);
    return false;
  }

  /**
   * Device type column, last of eight; rows are read under TYPE, like the adapter type column, but
   * the header comes from the device type key.
   */
  private boolean _jspx_meth_display_column_12(JspTag _jspx_th_display_table_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_column_12 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_column_12.setPageContext(_jspx_page_context);
    _jspx_th_display_column_12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_2);
    _jspx_th_display_column_12.setProperty("TYPE");
    _jspx_th_display_column_12.setTitleKey("opstor.inventory.host.scsidevices.type");
    _jspx_th_display_column_12.setSortable(true);
    _jspx_th_display_column_12.setHeaderClass("sortable");
    _jspx_th_display_column_12.doStartTag();
    if (_jspx_th_display_column_12.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.reuse(_jspx_th_display_column_12);
    return false;
  }

  /**
   * Title for the Windows device section, the same device title key as the Linux device title; a
   * true result skips only this last section, as everything before it is already written.
   */
  private boolean _jspx_meth_fmt_message_12(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_12 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_12.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_12.setParent(null);
    _jspx_th_fmt_message_12.setKey("opstor.inventory.host.scsidevices.title");
    _jspx_th_fmt_message_12.doStartTag();
    if (_jspx_th_fmt_message_12.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_12);
    return false;
  }

  /**
   * Singular paging word for the Windows device table; unlike the Linux device table, its body
   * writes only newlines around the label, no tab.
   */
  private boolean _jspx_meth_display_setProperty_15(JspTag _jspx_th_display_table_3, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_15 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_setProperty_15.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_15.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_3);
    _jspx_th_display_setProperty_15.setName("paging.banner.item_name");
    int _jspx_eval_display_setProperty_15 = _jspx_th_display_setProperty_15.doStartTag();
    if (_jspx_eval_display_setProperty_15 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_15 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_setProperty_15.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_display_setProperty_15.doInitBody();
      }
      do {
        out.write('\n');
        if (_jspx_meth_fmt_message_13(_jspx_th_display_setProperty_15, _jspx_page_context))
          return true;
        out.write('\n');
        int evalDoAfterBody = _jspx_th_display_setProperty_15.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_15 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_display_setProperty_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_15);
    return false;
  }

  /**
   * Adapter label used as the Windows device table's item word; it lands in the property buffer,
   * not the page.
   */
  private boolean _jspx_meth_fmt_message_13(JspTag _jspx_th_display_setProperty_15, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_13 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_13.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_setProperty_15);
    _jspx_th_fmt_message_13.setKey("opstor.inventory.host.scsidevices.adaptor");
    _jspx_th_fmt_message_13.doStartTag();
    if (_jspx_th_fmt_message_13.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_13);
    return false;
  }

  /**
   * Plural paging word for the Windows device table, with the same label as the singular.
   */
  private boolean _jspx_meth_display_setProperty_16(JspTag _jspx_th_display_table_3, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_16 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_setProperty_16.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_16.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_3);
    _jspx_th_display_setProperty_16.setName("paging.banner.items_name");
    int _jspx_eval_display_setProperty_16 = _jspx_th_display_setProperty_16.doStartTag();
    if (_jspx_eval_display_setProperty_16 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_16 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_setProperty_16.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_display_setProperty_16.doInitBody();
      }
      do {
        out.write('\n');
        if (_jspx_meth_fmt_message_14(_jspx_th_display_setProperty_16, _jspx_page_context))
          return true;
        out.write('\n');
        int evalDoAfterBody = _jspx_th_display_setProperty_16.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_16 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_display_setProperty_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_16);
    return false;
  }

  /**
   * Label for the plural word, written into the property's buffer rather than the page.
   */
  private boolean _jspx_meth_fmt_message_14(JspTag _jspx_th_display_setProperty_16, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_14 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_14.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_14.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_setProperty_16);
    _jspx_th_fmt_message_14.setKey("opstor.inventory.host.scsidevices.adaptor");
    _jspx_th_fmt_message_14.doStartTag();
    if (_jspx_th_fmt_message_14.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_14);
    return false;
  }

  /**
   * Empty-table drawing for the Windows device table, set as an attribute so no body is buffered.
   */
  private boolean _jspx_meth_display_setProperty_17(JspTag _jspx_th_display_table_3, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_17 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_setProperty_17.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_17.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_3);
    _jspx_th_display_setProperty_17.setName("basic.empty.showtable");
    _jspx_th_display_setProperty_17.setValue("true" );
    _jspx_th_display_setProperty_17.doStartTag();
    if (_jspx_th_display_setProperty_17.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_17);
    return false;
  }

  /**
   * Empty-row markup for the Windows device table; its three columns make {0} become 3.
   */
  private boolean _jspx_meth_display_setProperty_18(JspTag _jspx_th_display_table_3, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_18 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_setProperty_18.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_18.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_3);
    _jspx_th_display_setProperty_18.setName("basic.msg.empty_list_row");
    int _jspx_eval_display_setProperty_18 = _jspx_th_display_setProperty_18.doStartTag();
    if (_jspx_eval_display_setProperty_18 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_18 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_setProperty_18.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_display_setProperty_18.doInitBody();
      }
      do {
        out.write("\n<tr class=\"empty\">\n");
        out.write("\t<td colspan=\"{0}\">\n");
        out.write("\t\t<table width=\"100%\" class=\"messagebox\">\n");
        out.write("\t\t\t<tr>\n");
        out.write("\t\t\t\t<td width=\"5%\"><img src=\"/webclient/common/images/error.gif\"></td>\n");
        out.write("\t\t\t\t<td>");
        if (_jspx_meth_fmt_message_15(_jspx_th_display_setProperty_18, _jspx_page_context))
          return true;
        out.write("</td>\n");
        out.write("\t\t\t</tr>\n");
        out.write("\t\t</table>\n");
        out.write("\t</td>\n");
        out.write("</tr>\n");
        int evalDoAfterBody = _jspx_th_display_setProperty_18.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_18 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_display_setProperty_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_18);
    return false;
  }

  /**
   * Same empty-list message key as every other table.
   */
  private boolean _jspx_meth_fmt_message_15(JspTag _jspx_th_display_setProperty_18, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_15 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_15.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_15.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_setProperty_18);
    _jspx_th_fmt_message_15.setKey("opstor.inventory.host.scsiadaptorlist.emptymessage");
    _jspx_th_fmt_message_15.doStartTag();
    if (_jspx_th_fmt_message_15.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_15);
    return false;
  }

  /**
   * Last CSS setting of the page: the Windows device table gets displaytable_th too.
   */
  private boolean _jspx_meth_display_setProperty_19(JspTag _jspx_th_display_table_3, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_19 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_setProperty_19.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_19.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_3);
    _jspx_th_display_setProperty_19.setName("css.table");
    _jspx_th_display_setProperty_19.setValue("displaytable_th");
    _jspx_th_display_setProperty_19.doStartTag();
    if (_jspx_th_display_setProperty_19.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_19);
    return false;
  }

  /**
   * Vendor column of the Windows device table, first from the left; sorting by it reorders the
   * rows under the same url-based links as every other sortable column.
   */
  private boolean _jspx_meth_display_column_13(JspTag _jspx_th_display_table_3, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_column_13 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_column_13.setPageContext(_jspx_page_context);
    _jspx_th_display_column_13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_3);
    _jspx_th_display_column_13.setProperty("VENDOR");
    _jspx_th_display_column_13.setTitleKey("opstor.inventory.vendor");
    _jspx_th_display_column_13.setSortable(true);
    _jspx_th_display_column_13.setHeaderClass("sortable");
    _jspx_th_display_column_13.doStartTag();
    if (_jspx_th_display_column_13.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.reuse(_jspx_th_display_column_13);
    return false;
  }

  /**
   * Model column, second; sortable with the same header class.
   */
  private boolean _jspx_meth_display_column_14(JspTag _jspx_th_display_table_3, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_column_14 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_column_14.setPageContext(_jspx_page_context);
    _jspx_th_display_column_14.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_3);
    _jspx_th_display_column_14.setProperty("MODEL");
    _jspx_th_display_column_14.setTitleKey("opstor.inventory.model");
    _jspx_th_display_column_14.setSortable(true);
    _jspx_th_display_column_14.setHeaderClass("sortable");
    _jspx_th_display_column_14.doStartTag();
    if (_jspx_th_display_column_14.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.reuse(_jspx_th_display_column_14);
    return false;
  }

  /**
   * Type column, the last column the page declares; the header comes from the device type key,
   * matching the Linux device table.
   */
  private boolean _jspx_meth_display_column_15(JspTag _jspx_th_display_table_3, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_column_15 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_column_15.setPageContext(_jspx_page_context);
    _jspx_th_display_column_15.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_3);
    _jspx_th_display_column_15.setProperty("TYPE");
    _jspx_th_display_column_15.setTitleKey("opstor.inventory.host.scsidevices.type");
    _jspx_th_display_column_15.setSortable(true);
    _jspx_th_display_column_15.setHeaderClass("sortable");
    _jspx_th_display_column_15.doStartTag();
    if (_jspx_th_display_column_15.doEndTag() == Tag.SKIP_PAGE)
      return true;
    // Returned to the column pool; on each further pass of the Windows device table this helper
    // borrows a handler again.
    _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.reuse(_jspx_th_display_column_15);
    return false;
  }
}
