/*
 * Renders an HTML fragment with a localized heading and a paged, sortable table of disk drives,
 * built with the displaytag and JSTL fmt tag libraries. _jspService writes the markup, reads the
 * request attribute url and parameter name, then drives a table tag over the collection named
 * diskDriveSum. The table has one inline link column for DISK_IDENTIFIER and four property columns
 * in helper methods. Tag handlers come from six pools that _jspInit creates and _jspDestroy
 * releases; each helper borrows a handler with get and hands it back with reuse. Each helper
 * returns true when a tag's doEndTag asks to skip the rest of the page, and the caller then
 * returns at once.
 */
package org.apache.jsp.webclient.inventory.jsp.hp.raid.hpmsa2312;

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

public final class hpmsa2312raid_005fdiskdrive_005fsummary_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  private static java.util.Vector _jspx_dependants;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Each pool serves one tag class set up with one fixed attribute combination, so a handler taken
   * from one pool is always handed back to the same pool.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_message_key;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_displayTag_table_uid_requestURI_pagesize_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_displayTag_setProperty_value_name_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_displayTag_setProperty_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_displayTag_column_titleKey_sortable;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_displayTag_column_titleKey_property_sortable_nobody;

  /**
   * Creates every pool from the servlet config; this has to run before any request, since
   * _jspService and the helpers call get on these fields.
   */
  public void _jspInit() {
    _jspx_tagPool_fmt_message_key = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_displayTag_table_uid_requestURI_pagesize_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_displayTag_setProperty_value_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_displayTag_setProperty_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_displayTag_column_titleKey_sortable = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_displayTag_column_titleKey_property_sortable_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Frees the handlers held by each pool; the pools must not be used by any request after this.
   */
  public void _jspDestroy() {
    _jspx_tagPool_fmt_message_key.release();
    _jspx_tagPool_displayTag_table_uid_requestURI_pagesize_name.release();
    _jspx_tagPool_displayTag_setProperty_value_name_nobody.release();
    _jspx_tagPool_displayTag_setProperty_name.release();
    _jspx_tagPool_displayTag_column_titleKey_sortable.release();
    _jspx_tagPool_displayTag_column_titleKey_property_sortable_nobody.release();
  }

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
      // By the JspFactory signature this means no error page URL, a session is joined or created,
      // an 8192 byte output buffer and autoflush on, so output past 8192 bytes is flushed and can
      // no longer be cleared in the catch block.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("<!--$Id$-->\n\n\n\n\n\n");

	// url is read as a request attribute, not a parameter, so whatever forwards to this page must
	// set it; it becomes the table's requestURI.
	String url = (String)request.getAttribute("url");
        String name = request.getParameter("name");
        // The one-argument encode uses the platform default charset, so a name such as disk 1
        // becomes disk+1. If the name parameter is absent, encode receives null and throws
        // NullPointerException, which the catch block passes to handlePageException.
        name = java.net.URLEncoder.encode(name);
	
      out.write("\n\n<table width=\"100%\" class=\"table\" cellpadding=\"0\" cellspacing=\"0\">\n\t<tr>\n\t\t<td class=\"bottomborder\">");
      // Writes the heading text for key opstor.inventory.rhs.diskdriveinfo; a true result means
      // SKIP_PAGE and ends the request here.
      if (_jspx_meth_fmt_message_0(_jspx_page_context))
        return;
      out.write("</td>\n\t</tr>\n\t<tr>\n\t\t<td>\n\t\t\t");
      // With pagesize 10, a list of 23 drives shows as three pages, the last holding 3 rows. The
      // uid diskDriveProps is the name under which displaytag exposes the current row, and
      // diskDriveProps_rowNum its row number, which is why those two names are read back below.
      org.displaytag.tags.TableTag _jspx_th_displayTag_table_0 = (org.displaytag.tags.TableTag) _jspx_tagPool_displayTag_table_uid_requestURI_pagesize_name.get(org.displaytag.tags.TableTag.class);
      _jspx_th_displayTag_table_0.setPageContext(_jspx_page_context);
      _jspx_th_displayTag_table_0.setParent(null);
      _jspx_th_displayTag_table_0.setPagesize(10);
      _jspx_th_displayTag_table_0.setName(new String("diskDriveSum"));
      _jspx_th_displayTag_table_0.setRequestURI( url );
      _jspx_th_displayTag_table_0.setUid("diskDriveProps");
      int _jspx_eval_displayTag_table_0 = _jspx_th_displayTag_table_0.doStartTag();
      // Tag body protocol: SKIP_BODY skips the body entirely; any other result other than
      // EVAL_BODY_INCLUDE means buffered evaluation, so out is switched to a pushed BodyContent
      // that the tag then owns.
      if (_jspx_eval_displayTag_table_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        Object diskDriveProps = null;
        Integer diskDriveProps_rowNum = null;
        if (_jspx_eval_displayTag_table_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_displayTag_table_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_displayTag_table_0.doInitBody();
        }
        // The row attributes are looked up through all scopes before the first pass, and again
        // after each doAfterBody at the end of the loop, because the table tag moves them on to
        // the next row.
        diskDriveProps = (Object) _jspx_page_context.findAttribute("diskDriveProps");
        diskDriveProps_rowNum = (Integer) _jspx_page_context.findAttribute("diskDriveProps_rowNum");
        // The body repeats for as long as the table's doAfterBody returns EVAL_BODY_AGAIN.
        do {
          out.write("\n\t\t\t");
          // The three setProperty calls configure the table from inside its body, so each takes
          // the table handler as its parent.
          if (_jspx_meth_displayTag_setProperty_0(_jspx_th_displayTag_table_0, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          if (_jspx_meth_displayTag_setProperty_1(_jspx_th_displayTag_table_0, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          if (_jspx_meth_displayTag_setProperty_2(_jspx_th_displayTag_table_0, _jspx_page_context))
            return;
          out.write("\n\n\t\t\t");
          // This column has a body, unlike the other four, so it is set up inline and drawn from
          // the titleKey_sortable pool rather than the nobody pool.
          org.displaytag.tags.ColumnTag _jspx_th_displayTag_column_0 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_displayTag_column_titleKey_sortable.get(org.displaytag.tags.ColumnTag.class);
          _jspx_th_displayTag_column_0.setPageContext(_jspx_page_context);
          _jspx_th_displayTag_column_0.setParent(_jspx_th_displayTag_table_0);
          _jspx_th_displayTag_column_0.setTitleKey("opstor.inventory.diskid");
          _jspx_th_displayTag_column_0.setSortable(true);
          int _jspx_eval_displayTag_column_0 = _jspx_th_displayTag_column_0.doStartTag();
          if (_jspx_eval_displayTag_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            // Same buffering rule as the table: unless the column asks for EVAL_BODY_INCLUDE, its
            // output goes into its own BodyContent.
            if (_jspx_eval_displayTag_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_displayTag_column_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
              _jspx_th_displayTag_column_0.doInitBody();
            }
            do {
              out.write("\n\t\t\t");
              // The current row must be a java.util.Properties, or the cast throws
              // ClassCastException; getProperty returns null when the key is missing.
              Properties properties = (Properties)diskDriveProps;
	      String driveName = properties.getProperty("DISK_IDENTIFIER");
              // escape markup in the drive identifier before writing it into the page
              String safeDriveName = driveName == null ? null : driveName.replace("&", "&amp;").replace("<", "&lt;")
                  .replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
            
              // safeDriveName replaces & before the other characters, so the entities it adds are
              // not escaped a second time. For example, a<b&c becomes a&lt;b&amp;c, not
              // a&amp;lt;b&amp;amp;c. With no DISK_IDENTIFIER, print writes the text "null" into
              // both the link and its label.
              out.write("\n\t\t\t<a href=\"hpmsa2312raid_diskdrive_detail.do?method=diskDriveDetailPage&name=");
              // name was URL-encoded once at the top of the request, so it is printed here as is.
              out.print(name);
              out.write("&driveName=");
              // The query value is URL-encoded separately from the HTML escaping of the label, so
              // a drive 0.1 A goes into the href as 0.1+A while its label stays 0.1 A. URLEncoder
              // output holds only letters, digits, . - * _ + and %, so it cannot close the quoted
              // attribute.
              out.print(driveName == null ? null : java.net.URLEncoder.encode(driveName));
              // These two characters close the href attribute and the opening a tag before the
              // escaped label is written.
              out.write('"');
              out.write('>');
              out.print(safeDriveName);
              out.write("</a>\n\t\t\t");
              // A column that asks for EVAL_BODY_AGAIN would run this same link body again.
              int evalDoAfterBody = _jspx_th_displayTag_column_0.doAfterBody();
              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            // popBody must mirror the earlier pushBody so that out points at the enclosing writer
            // again before more table markup is written.
            if (_jspx_eval_displayTag_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          // On SKIP_PAGE the handler is not returned to its pool, and the finally block still
          // releases the page context.
          if (_jspx_th_displayTag_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_displayTag_column_titleKey_sortable.reuse(_jspx_th_displayTag_column_0);
          out.write("\n\t\t\t");
          // The four remaining columns share one pool and differ only in title key and row
          // property, in the order state, capacity, free capacity, used capacity.
          if (_jspx_meth_displayTag_column_1(_jspx_th_displayTag_table_0, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          if (_jspx_meth_displayTag_column_2(_jspx_th_displayTag_table_0, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          if (_jspx_meth_displayTag_column_3(_jspx_th_displayTag_table_0, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          if (_jspx_meth_displayTag_column_4(_jspx_th_displayTag_table_0, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          // doAfterBody is called before the row attributes are refreshed, so the next pass sees
          // the row the table has just moved to.
          int evalDoAfterBody = _jspx_th_displayTag_table_0.doAfterBody();
          diskDriveProps = (Object) _jspx_page_context.findAttribute("diskDriveProps");
          diskDriveProps_rowNum = (Integer) _jspx_page_context.findAttribute("diskDriveProps_rowNum");
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Restores the writer that was current before the table body was buffered.
        if (_jspx_eval_displayTag_table_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // doEndTag ends the table; the pool only gets the handler back if the page was not stopped.
      if (_jspx_th_displayTag_table_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return;
      _jspx_tagPool_displayTag_table_uid_requestURI_pagesize_name.reuse(_jspx_th_displayTag_table_0);
      out.write("\n\t\t</td>\n\t</tr>\n</table>\n");
    } catch (Throwable t) {
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit path, including the early returns after SKIP_PAGE, so the page context
      // is always released once it has been obtained.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * The message tag has no body, so the doStartTag result is stored but never checked; only
   * doEndTag decides whether the page goes on.
   */
  private boolean _jspx_meth_fmt_message_0(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_0 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_0.setParent(null);
    _jspx_th_fmt_message_0.setKey("opstor.inventory.rhs.diskdriveinfo");
    int _jspx_eval_fmt_message_0 = _jspx_th_fmt_message_0.doStartTag();
    if (_jspx_th_fmt_message_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_0);
    return false;
  }

  /**
   * Sets basic.empty.showtable to true, so the table is drawn with headers even when diskDriveSum
   * holds no rows, and the empty-row message from setProperty_2 appears inside it.
   */
  private boolean _jspx_meth_displayTag_setProperty_0(javax.servlet.jsp.tagext.JspTag _jspx_th_displayTag_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  displayTag:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_displayTag_setProperty_0 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_displayTag_setProperty_value_name_nobody.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_displayTag_setProperty_0.setPageContext(_jspx_page_context);
    _jspx_th_displayTag_setProperty_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_displayTag_table_0);
    _jspx_th_displayTag_setProperty_0.setName("basic.empty.showtable");
    _jspx_th_displayTag_setProperty_0.setValue("true");
    int _jspx_eval_displayTag_setProperty_0 = _jspx_th_displayTag_setProperty_0.doStartTag();
    if (_jspx_th_displayTag_setProperty_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_displayTag_setProperty_value_name_nobody.reuse(_jspx_th_displayTag_setProperty_0);
    return false;
  }

  /**
   * Sets css.table so the rendered table element carries the displaytable_th class.
   */
  private boolean _jspx_meth_displayTag_setProperty_1(javax.servlet.jsp.tagext.JspTag _jspx_th_displayTag_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  displayTag:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_displayTag_setProperty_1 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_displayTag_setProperty_value_name_nobody.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_displayTag_setProperty_1.setPageContext(_jspx_page_context);
    _jspx_th_displayTag_setProperty_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_displayTag_table_0);
    _jspx_th_displayTag_setProperty_1.setName("css.table");
    _jspx_th_displayTag_setProperty_1.setValue("displaytable_th");
    int _jspx_eval_displayTag_setProperty_1 = _jspx_th_displayTag_setProperty_1.doStartTag();
    if (_jspx_th_displayTag_setProperty_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_displayTag_setProperty_value_name_nobody.reuse(_jspx_th_displayTag_setProperty_1);
    return false;
  }

  /**
   * The body of this tag, not an attribute, supplies the value of basic.msg.empty_list_row, which
   * is why it uses the bodied pool and the push and pop steps. displaytag replaces {0} with the
   * number of columns, so with the five columns here the empty row spans colspan 5.
   */
  private boolean _jspx_meth_displayTag_setProperty_2(javax.servlet.jsp.tagext.JspTag _jspx_th_displayTag_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  displayTag:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_displayTag_setProperty_2 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_displayTag_setProperty_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_displayTag_setProperty_2.setPageContext(_jspx_page_context);
    _jspx_th_displayTag_setProperty_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_displayTag_table_0);
    _jspx_th_displayTag_setProperty_2.setName("basic.msg.empty_list_row");
    int _jspx_eval_displayTag_setProperty_2 = _jspx_th_displayTag_setProperty_2.doStartTag();
    if (_jspx_eval_displayTag_setProperty_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_displayTag_setProperty_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_displayTag_setProperty_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_displayTag_setProperty_2.doInitBody();
      }
      do {
        out.write("\n\t\t\t<tr class=\"empty\">\n\t\t\t\t<td colspan=\"{0}\">\n\t\t\t\t\t<table width=\"100%\" class=\"messagebox\">\n\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t<td width=\"5%\"><img src=\"/webclient/common/images/error.gif\"></td>\n\t\t\t\t\t\t\t<td>");
        // The message is written into this tag's pushed BodyContent when buffering is in use, so
        // the localized text becomes part of the empty-row markup.
        if (_jspx_meth_fmt_message_1(_jspx_th_displayTag_setProperty_2, _jspx_page_context))
          return true;
        out.write("</td>\n\t\t\t\t\t\t</tr>\n\t\t\t\t\t</table>\n\t\t\t\t</td>\n\t\t\t</tr>\n\t\t\t");
        int evalDoAfterBody = _jspx_th_displayTag_setProperty_2.doAfterBody();
        // The empty-row body is normally evaluated once; it repeats only if the setProperty tag
        // returns EVAL_BODY_AGAIN.
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_displayTag_setProperty_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_displayTag_setProperty_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_displayTag_setProperty_name.reuse(_jspx_th_displayTag_setProperty_2);
    return false;
  }

  /**
   * The parent is the setProperty handler rather than the table, which keeps the tag nesting that
   * the message sits in.
   */
  private boolean _jspx_meth_fmt_message_1(javax.servlet.jsp.tagext.JspTag _jspx_th_displayTag_setProperty_2, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_1 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_displayTag_setProperty_2);
    // The key opstor.inventory.diskdrivelist.emptymessage is resolved through the fmt localization
    // context in effect for this request.
    _jspx_th_fmt_message_1.setKey("opstor.inventory.diskdrivelist.emptymessage");
    int _jspx_eval_fmt_message_1 = _jspx_th_fmt_message_1.doStartTag();
    if (_jspx_th_fmt_message_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_1);
    return false;
  }

  /**
   * A bodyless column: the cell value is looked up on each row under DISK_STATE, and sortable
   * makes the header a sort link that reuses the table's requestURI.
   */
  private boolean _jspx_meth_displayTag_column_1(javax.servlet.jsp.tagext.JspTag _jspx_th_displayTag_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  displayTag:column
    org.displaytag.tags.ColumnTag _jspx_th_displayTag_column_1 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_displayTag_column_titleKey_property_sortable_nobody.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_displayTag_column_1.setPageContext(_jspx_page_context);
    _jspx_th_displayTag_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_displayTag_table_0);
    _jspx_th_displayTag_column_1.setTitleKey("opstor.inventory.state");
    _jspx_th_displayTag_column_1.setProperty("DISK_STATE");
    _jspx_th_displayTag_column_1.setSortable(true);
    int _jspx_eval_displayTag_column_1 = _jspx_th_displayTag_column_1.doStartTag();
    if (_jspx_th_displayTag_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_displayTag_column_titleKey_property_sortable_nobody.reuse(_jspx_th_displayTag_column_1);
    return false;
  }

  private boolean _jspx_meth_displayTag_column_2(javax.servlet.jsp.tagext.JspTag _jspx_th_displayTag_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  displayTag:column
    org.displaytag.tags.ColumnTag _jspx_th_displayTag_column_2 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_displayTag_column_titleKey_property_sortable_nobody.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_displayTag_column_2.setPageContext(_jspx_page_context);
    _jspx_th_displayTag_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_displayTag_table_0);
    // Same bodyless pattern with DISK_CAPACITY; sorting compares the values as displaytag reads
    // them from the row, so the sort order depends on what type those values have.
    _jspx_th_displayTag_column_2.setTitleKey("opstor.inventory.capacity");
    _jspx_th_displayTag_column_2.setProperty("DISK_CAPACITY");
    _jspx_th_displayTag_column_2.setSortable(true);
    int _jspx_eval_displayTag_column_2 = _jspx_th_displayTag_column_2.doStartTag();
    if (_jspx_th_displayTag_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_displayTag_column_titleKey_property_sortable_nobody.reuse(_jspx_th_displayTag_column_2);
    return false;
  }

  private boolean _jspx_meth_displayTag_column_3(javax.servlet.jsp.tagext.JspTag _jspx_th_displayTag_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  displayTag:column
    org.displaytag.tags.ColumnTag _jspx_th_displayTag_column_3 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_displayTag_column_titleKey_property_sortable_nobody.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_displayTag_column_3.setPageContext(_jspx_page_context);
    _jspx_th_displayTag_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_displayTag_table_0);
    // Free capacity column, read from DISK_FREECAPACITY on each row and titled by
    // opstor.inventory.freecapacity.
    _jspx_th_displayTag_column_3.setTitleKey("opstor.inventory.freecapacity");
    _jspx_th_displayTag_column_3.setProperty("DISK_FREECAPACITY");
    _jspx_th_displayTag_column_3.setSortable(true);
    int _jspx_eval_displayTag_column_3 = _jspx_th_displayTag_column_3.doStartTag();
    if (_jspx_th_displayTag_column_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_displayTag_column_titleKey_property_sortable_nobody.reuse(_jspx_th_displayTag_column_3);
    return false;
  }

  private boolean _jspx_meth_displayTag_column_4(javax.servlet.jsp.tagext.JspTag _jspx_th_displayTag_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  displayTag:column
    org.displaytag.tags.ColumnTag _jspx_th_displayTag_column_4 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_displayTag_column_titleKey_property_sortable_nobody.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_displayTag_column_4.setPageContext(_jspx_page_context);
    _jspx_th_displayTag_column_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_displayTag_table_0);
    // Used capacity column, the last cell of each row; its handler goes back to the shared nobody
    // pool unless doEndTag returns SKIP_PAGE.
    _jspx_th_displayTag_column_4.setTitleKey("opstor.inventory.usedcapacity");
    _jspx_th_displayTag_column_4.setProperty("DISK_USEDCAPACITY");
    _jspx_th_displayTag_column_4.setSortable(true);
    int _jspx_eval_displayTag_column_4 = _jspx_th_displayTag_column_4.doStartTag();
    if (_jspx_th_displayTag_column_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_displayTag_column_titleKey_property_sortable_nobody.reuse(_jspx_th_displayTag_column_4);
    return false;
  }
}
