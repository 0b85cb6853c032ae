/*
 * Renders an HTML detail page for one RAID disk drive: a table of localized labels, each paired
 * with a property read from the NetappSDKRaidDiskDriveInfoBean attribute, followed by a paged
 * display:table of the aggregates linked to that drive. _jspService writes the fixed markup in
 * page order and calls one private helper per custom tag. Each helper takes a handler from a pool
 * field, sets its attributes, runs it, returns it to the pool, and returns true only when the tag
 * asked to skip the rest of the page; the caller then returns at once. The pools are built in
 * _jspInit and freed in _jspDestroy, so requests may run only between those two calls.
 */
package org.apache.jsp.webclient.inventory.jsp.netapp.raid.sdk;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Properties;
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
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;
import org.displaytag.tags.ColumnTag;
import org.displaytag.tags.SetPropertyTag;
import org.displaytag.tags.TableTag;

/**
 * One instance serves every request for this page, so the pool fields below are shared across
 * requests; each request keeps its own writer and page context as locals in _jspService.
 */
public final class netappraid_005fdiskdrive_005fdetail_jsp extends 
  HttpJspBase
	implements
		JspSourceDependent
{

  /**
   * No code in this class assigns this field, so it keeps the default null that getDependants
   * hands back.
   */
  private static Vector _jspx_dependants;

	/**
	 * Reports the files this page depends on by returning the static field as is, without copying
	 * it.
	 */
	public List getDependants() {
	    return _jspx_dependants;
	}

  /**
   * Shared by all twenty fmt:message uses (fmt_message_0 through fmt_message_19), each of which
   * sets only the key attribute, so a reused handler never carries another attribute.
   */
  private TagHandlerPool _jspx_tagPool_fmt_message_key;
  /**
   * Serves the fifteen bean:write helpers, bean_write_0 through bean_write_14, each of which sets
   * just name and property.
   */
  private TagHandlerPool _jspx_tagPool_bean_write_property_name;
  /**
   * Holds handlers for the single display:table, which sets requestURI, pagesize, name, uid and
   * decorator; the pool name lists the attribute set.
   */
  private TagHandlerPool _jspx_tagPool_display_table_requestURI_pagesize_name_id_decorator;
  /**
   * Used by setProperty_0, _1 and _3, whose values come from their bodies rather than from a value
   * attribute.
   */
  private TagHandlerPool _jspx_tagPool_display_setProperty_name;
  /**
   * Used by setProperty_2 and _4, which pass their value as an attribute and have no body.
   */
  private TagHandlerPool _jspx_tagPool_display_setProperty_value_name;
  /**
   * Holds the handler for column_0, the one column whose cell comes from its body (the link) and
   * which therefore has no property attribute.
   */
  private TagHandlerPool _jspx_tagPool_display_column_titleKey;
  /**
   * Holds handlers for columns 1 to 7, each of which names a row property and a title key.
   */
  private TagHandlerPool _jspx_tagPool_display_column_titleKey_property;

  /**
   * Builds the seven pools from the servlet configuration. Every helper calls get on one of these
   * fields, so this must run before the first request or the helpers would dereference null.
   */
  public void _jspInit()
  {
    _jspx_tagPool_fmt_message_key = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bean_write_property_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_table_requestURI_pagesize_name_id_decorator = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_setProperty_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_setProperty_value_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_column_titleKey = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_column_titleKey_property = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pool and the handlers it holds; all seven fields are released, matching the
   * seven created in _jspInit, and no request may run after this.
   */
  public void _jspDestroy()
  {
    _jspx_tagPool_fmt_message_key.release();
    _jspx_tagPool_bean_write_property_name.release();
    _jspx_tagPool_display_table_requestURI_pagesize_name_id_decorator.release();
    _jspx_tagPool_display_setProperty_name.release();
    _jspx_tagPool_display_setProperty_value_name.release();
    _jspx_tagPool_display_column_titleKey.release();
    _jspx_tagPool_display_column_titleKey_property.release();
  }

  /**
   * Writes the page top to bottom. Any failure, including a missing request attribute, lands in
   * the catch block, and the finally block always hands the page context back to the factory.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    // The locals start as null so the catch and finally blocks can tell how far setup got before a
    // failure.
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
      // Arguments: no error page URL, a session is needed, an 8192-character output buffer, and
      // auto flush on, so output beyond 8192 characters is sent out before the page ends.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      // Because the page asked for a session when the context was built, this is the user's
      // session, created if the request had none.
      session = pageContext.getSession();
      out = pageContext.getOut();
      // Keeps the outermost writer, because out is later replaced by body buffers; the catch block
      // restores it from here to clear the real page buffer.
      _jspx_out = out;


      out.write("<!--$Id$-->\n\n\n\n\n\n\n\n\n");

	// The request must carry a Boolean attribute named userAuth: if it is absent the unboxing of
	// null throws NullPointerException, and any other type throws ClassCastException; either way
	// the catch block takes over before any drive data is written.
	boolean userAuth = ((Boolean)request.getAttribute("userAuth")).booleanValue();

      out.write('\n');

	// The cast needs the url attribute to be a String or null; any other type throws
	// ClassCastException.
	String url = (String)request.getAttribute("url");
	String name = request.getParameter("name");
	// The drive name is URL-encoded once here and later printed raw inside every aggregate link,
	// so it must not be encoded again. A missing parameter becomes an empty string, giving links
	// with an empty name value. Example: disk 0a.16 becomes disk+0a.16.
	name = (name == null) ? "" : URLEncoder.encode(name);

      // Loads three client scripts and opens the bordered outer table whose header row holds the
      // icon and the page title.
      out.write("\n<script language=\"javascript\" src=\"/webclient/common/js/swipe.js\" type=\"text/javascript\"></script>\n<script language=\"javascript\" src=\"/webclient/common/js/dynamicInput.js\" type=\"text/javascript\"></script>\n\n<script language=\"javascript\" src=\"/webclient/inventory/js/showurl.js\" type='text/javascript'></script>\n<table border=\"0\" cellspacing=\"0\" width=\"100%\" >\n\t\n</table>\n<table border=\"0\" cellspacing=\"0\" width=\"100%\" class=\"steel_border\">\n");
      out.write("\t<tr class=\"tableheader1\">\n\t\t<td width=\"2%\"><img src=\"/webclient/common/images/RAID_icon.png\"></td>\n\t\t<td width=\"98%\">");
      // Every helper call follows this pattern: a true result means a tag's doEndTag returned
      // SKIP_PAGE, so the method returns without writing the rest; output already buffered stays,
      // and the finally block still releases the page context.
      if (_jspx_meth_fmt_message_0(_jspx_page_context))
        return;
      // The detail rows alternate the odd and even CSS classes; each row is a localized label, a
      // colon cell, and a value cell filled by the matching bean_write helper, so each label
      // helper is paired with the next value helper.
      out.write("</td>\n\t</tr>\n      <tr>\n            <td colspan=\"4\">\n                  <table border=\"0\" class=\"table\" width=\"100%\" cellpadding=\"3\" cellspacing=\"0\">\n                        <tr class=\"odd\">\n                              <td width=\"36%\">");
      if (_jspx_meth_fmt_message_1(_jspx_page_context))
        return;
      out.write("</td>\n                              <td width=\"4%\">:</td>\n                              <td width=\"60%\">");
      // First value cell: the drive's NAME property. The width percentages on this and the next
      // row (36, 4, 60) size the columns for all later rows, which set no widths.
      if (_jspx_meth_bean_write_0(_jspx_page_context))
        return;
      out.write("</td>\n                        </tr>\n                        <tr class=\"even\">\n                              <td width=\"36%\">");
      if (_jspx_meth_fmt_message_2(_jspx_page_context))
        return;
      out.write("</td>\n                              <td width=\"4%\">:</td>\n                              <td width=\"60%\">");
      if (_jspx_meth_bean_write_1(_jspx_page_context))
        return;
      out.write("</td>\n                        </tr>\n                        <tr class=\"odd\">\n                              <td>");
      if (_jspx_meth_fmt_message_3(_jspx_page_context))
        return;
      out.write("</td>\n                              <td>:</td>\n                              <td>");
      if (_jspx_meth_bean_write_2(_jspx_page_context))
        return;
      out.write("</td>\n                        </tr>\n                        <tr class=\"even\">\n                              <td>");
      if (_jspx_meth_fmt_message_4(_jspx_page_context))
        return;
      out.write("</td>\n                              <td>:</td>\n                              <td>");
      if (_jspx_meth_bean_write_3(_jspx_page_context))
        return;
      out.write("</td>\n                        </tr>\n                        <tr class=\"odd\">\n                              <td>");
      if (_jspx_meth_fmt_message_5(_jspx_page_context))
        return;
      out.write("</td>\n                              <td>:</td>\n                              <td>");
      if (_jspx_meth_bean_write_4(_jspx_page_context))
        return;
      out.write("</td>\n                        </tr>\n                        <tr class=\"even\">\n                              <td>");
      if (_jspx_meth_fmt_message_6(_jspx_page_context))
        return;
      out.write("</td>\n                              <td>:</td>\n                              <td>");
      if (_jspx_meth_bean_write_5(_jspx_page_context))
        return;
      out.write("</td>\n                        </tr>\n                        <tr class=\"odd\">\n                              <td>");
      if (_jspx_meth_fmt_message_7(_jspx_page_context))
        return;
      out.write("</td>\n                              <td>:</td>\n                              <td>");
      if (_jspx_meth_bean_write_6(_jspx_page_context))
        return;
      out.write("</td>\n                        </tr>\n                        <tr class=\"even\">\n                              <td>");
      if (_jspx_meth_fmt_message_8(_jspx_page_context))
        return;
      out.write("</td>\n                              <td>:</td>\n                              <td>");
      if (_jspx_meth_bean_write_7(_jspx_page_context))
        return;
      out.write("</td>\n                        </tr>\n                        <tr class=\"odd\">\n                              <td>");
      if (_jspx_meth_fmt_message_9(_jspx_page_context))
        return;
      out.write("</td>\n                              <td>:</td>\n                              <td>");
      if (_jspx_meth_bean_write_8(_jspx_page_context))
        return;
      out.write("</td>\n                        </tr>\n                        <tr class=\"even\">\n                              <td>");
      if (_jspx_meth_fmt_message_10(_jspx_page_context))
        return;
      out.write("</td>\n                              <td>:</td>\n                              <td>");
      if (_jspx_meth_bean_write_9(_jspx_page_context))
        return;
      out.write("</td>\n                        </tr>\n                        <tr class=\"odd\">\n                              <td>");
      if (_jspx_meth_fmt_message_11(_jspx_page_context))
        return;
      out.write("</td>\n                              <td>:</td>\n                              <td>");
      if (_jspx_meth_bean_write_10(_jspx_page_context))
        return;
      out.write("</td>\n                        </tr>\n                        <tr class=\"even\">\n                              <td>");
      if (_jspx_meth_fmt_message_12(_jspx_page_context))
        return;
      out.write("</td>\n                              <td>:</td>\n                              <td>");
      if (_jspx_meth_bean_write_11(_jspx_page_context))
        return;
      // From here on, the label keys and bean properties differ in wording, so the helper pairing,
      // not the key name, decides which label sits beside which value.
      out.write("</td>\n                        </tr>                                        \n                        <tr class=\"odd\">\n                              <td>");
      if (_jspx_meth_fmt_message_13(_jspx_page_context))
        return;
      out.write("</td>\n                              <td>:</td>\n                              <td>");
      if (_jspx_meth_bean_write_12(_jspx_page_context))
        return;
      out.write("</td>\n                        </tr>\n                        <tr class=\"even\">\n                              <td>");
      if (_jspx_meth_fmt_message_14(_jspx_page_context))
        return;
      out.write("</td>\n                              <td>:</td>\n                              <td>");
      if (_jspx_meth_bean_write_13(_jspx_page_context))
        return;
      out.write("</td>\n                        </tr> \n                        <tr class=\"odd\">\n                              <td>");
      if (_jspx_meth_fmt_message_15(_jspx_page_context))
        return;
      out.write("</td>\n                              <td>:</td>\n                              <td>");
      if (_jspx_meth_bean_write_14(_jspx_page_context))
        return;
      // Closes the detail table and opens a second table, 15 pixels lower, whose heading row is
      // filled by fmt_message_16.
      out.write("</td>\n                        </tr>\n                  </table>\n\t\t</td>\n      </tr>\n</table>\n\n<table border=\"0\" class=\"table\" width=\"100%\" cellpadding=\"3\" cellspacing=\"0\" style=\"margin-top:15px;\">\n      <tr class=\"even\">\n            <td class=\"bottomborder\">");
      if (_jspx_meth_fmt_message_16(_jspx_page_context))
        return;
      // The next cell holds the display:table, which builds its own HTML from the body tags run on
      // each pass.
      out.write("</td>\n      </tr>\n      <tr>\n            <td valign=\"top\">\n                  ");

      // display:table listing the aggregates associated with this disk drive
      TableTag _jspx_th_display_table_0 = (TableTag) _jspx_tagPool_display_table_requestURI_pagesize_name_id_decorator.get(TableTag.class);
      // The table is a top-level tag, so its parent is null; the setProperty and column tags
      // inside it get this handler as parent.
      _jspx_th_display_table_0.setPageContext(_jspx_page_context);
      _jspx_th_display_table_0.setParent(null);
      // At most 10 rows per page: 25 aggregates give pages of 10, 10 and 5. Paging and sort links
      // point at the requestURI set next.
      _jspx_th_display_table_0.setPagesize(10);
      // The table looks up its list under the name assAggrSum in the page's scopes.
      _jspx_th_display_table_0.setName(new String("assAggrSum"));
      _jspx_th_display_table_0.setRequestURI("/netappsdkraid_diskdrive_detail.do");
      // The decorator is named by class name and loaded by the table tag to format rows.
      _jspx_th_display_table_0.setDecorator("com.adventnet.san.webclient.common.ClientTableDecorator");
      // The uid makes the table publish the current row under aggrSumProps and its index under
      // aggrSumProps_rowNum, which the loop below reads back.
      _jspx_th_display_table_0.setUid("aggrSumProps");
      int _jspx_eval_display_table_0 = _jspx_th_display_table_0.doStartTag();
      // SKIP_BODY jumps straight to doEndTag, so no setProperty or column tags are registered.
      if (_jspx_eval_display_table_0 != Tag.SKIP_BODY) {
        Object aggrSumProps = null;
        Integer aggrSumProps_rowNum = null;
        // Any result other than EVAL_BODY_INCLUDE means the tag wants its body buffered: out is
        // swapped for a BodyContent the tag owns, and doInitBody runs before the first pass.
        if (_jspx_eval_display_table_0 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_display_table_0.setBodyContent((BodyContent) out);
          _jspx_th_display_table_0.doInitBody();
        }
        // Reads the first row before the first pass, because the column_0 body casts this value.
        aggrSumProps = _jspx_page_context.findAttribute("aggrSumProps");
        aggrSumProps_rowNum = (Integer) _jspx_page_context.findAttribute("aggrSumProps_rowNum");
        // One pass per row: the body runs setProperty and column tags in order, and the column
        // order here is the column order on the page.
        do {
          out.write("\n                  ");
          // Paging banner text for a single item; this and setProperty_1 set both banner names.
          if (_jspx_meth_display_setProperty_0(
                  _jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n                  ");
          if (_jspx_meth_display_setProperty_1(
                  _jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n                  ");
          // Makes the table keep its headers when the list is empty.
          if (_jspx_meth_display_setProperty_2(
                  _jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n                  ");
          // Supplies the row shown when the list is empty.
          if (_jspx_meth_display_setProperty_3(
                  _jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n                  ");
          // Sets the CSS class of the table element.
          if (_jspx_meth_display_setProperty_4(
                  _jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n                  ");

          // display:column with a link to the aggregate's detail page
          ColumnTag _jspx_th_display_column_0 = (ColumnTag) _jspx_tagPool_display_column_titleKey.get(ColumnTag.class);
          // Column_0 has no property attribute; its cell content is whatever its body writes on
          // each pass.
          _jspx_th_display_column_0.setPageContext(_jspx_page_context);
          _jspx_th_display_column_0.setParent(_jspx_th_display_table_0);
          // Same header key as the detail row that shows the drive name.
          _jspx_th_display_column_0.setTitleKey("opstor.inventory.name");
          int _jspx_eval_display_column_0 = _jspx_th_display_column_0.doStartTag();
          if (_jspx_eval_display_column_0 != Tag.SKIP_BODY) {
            // Same buffering rule as for the table: the column tag reads its cell content from the
            // BodyContent pushed here.
            if (_jspx_eval_display_column_0 != BodyTag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_display_column_0.setBodyContent((BodyContent) out);
              _jspx_th_display_column_0.doInitBody();
            }
            do {
              out.write("\n                  ");
              // The current row must be a Properties object, or the cast throws
              // ClassCastException; the aggregate name is read under the key NAME.
              Properties aggrProps = (Properties) aggrSumProps;
              String aggrName=(String)aggrProps.get("NAME");

              // The link passes the already-encoded drive name and the aggregate name to the
              // aggregate detail action.
              out.write("\n                  <a href=\"netappsdkraid_aggr_detail.do?method=aggregateDetailPage&name=");
              out.print(name);
              out.write("&aggrName=");
              // Only a non-null name is URL-encoded; null goes to print as is. Example: aggr&0
              // becomes aggr%260, so the ampersand cannot start a new query parameter.
              out.print(aggrName == null ? aggrName : URLEncoder.encode(aggrName));
              out.write('"');
              out.write('>');
              // The link text is HTML-escaped: aggr&0 is shown as aggr&amp;0, which the browser
              // displays as aggr&0.
              out.print(escapeHtml(aggrName));
              out.write("</a>\n                  ");
              // The body repeats only when doAfterBody returns EVAL_BODY_AGAIN; a column body
              // normally runs once per table pass.
              int evalDoAfterBody = _jspx_th_display_column_0.doAfterBody();
              if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            // Restores the table's body writer as out, so the remaining columns write into the
            // table's buffer and not the column's.
            if (_jspx_eval_display_column_0 != BodyTag.EVAL_BODY_INCLUDE)
              out = _jspx_page_context.popBody();
          }
          // On SKIP_PAGE the method returns without putting the handler back into its pool.
          if (_jspx_th_display_column_0.doEndTag() == Tag.SKIP_PAGE)
            return;
          // The handler goes back to its pool only after doEndTag completes normally.
          _jspx_tagPool_display_column_titleKey.reuse(_jspx_th_display_column_0);
          out.write("\n                  ");
          // Columns 1 to 7 each show one row property under a localized header: type, state, total
          // space, used space, disk count, plex count and used percentage.
          if (_jspx_meth_display_column_1(
                  _jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n                  ");
          if (_jspx_meth_display_column_2(
                  _jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n                  ");
          if (_jspx_meth_display_column_3(
                  _jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n                  ");
          if (_jspx_meth_display_column_4(
                  _jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n                  ");
          if (_jspx_meth_display_column_5(
                  _jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n                  ");
          if (_jspx_meth_display_column_6(
                  _jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n                  ");
          if (_jspx_meth_display_column_7(
                  _jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n                  ");
          // doAfterBody lets the table move to the next row; the two attributes are read again
          // right after, so the next pass sees the new row rather than the previous one.
          int evalDoAfterBody = _jspx_th_display_table_0.doAfterBody();
          aggrSumProps = _jspx_page_context.findAttribute("aggrSumProps");
          aggrSumProps_rowNum = (Integer) _jspx_page_context.findAttribute("aggrSumProps_rowNum");
          // Any result other than EVAL_BODY_AGAIN ends the row loop, including when the last row
          // of the page has been processed.
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Pops the table's buffer and restores the page writer before doEndTag, which writes the
        // finished table.
        if (_jspx_eval_display_table_0 != BodyTag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_display_table_0.doEndTag() == Tag.SKIP_PAGE)
        return;
      // Returned to the pool only after doEndTag completes without SKIP_PAGE.
      _jspx_tagPool_display_table_requestURI_pagesize_name_id_decorator.reuse(_jspx_th_display_table_0);
      // Closes the cell, row and section table opened before the display:table.
      out.write("\n            </td>\n      </tr>\n</table>\n");
    } catch (Throwable t) {
      // SkipPageException is how a tag stops the page on purpose, so it is swallowed and only the
      // finally block runs.
      if (!(t instanceof SkipPageException)){
        // Restores the outermost writer, because the failure may have happened while out pointed
        // at a tag's body buffer.
        out = _jspx_out;
        // Discards buffered output that has not yet been sent, so the error handling does not
        // follow a half-written page; output already flushed cannot be taken back.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        // handlePageException forwards to the configured error page or passes the throwable on to
        // the container; a null page context means the failure came before setup finished.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Always runs, even after an early return on SKIP_PAGE, so the page context and its writers
      // are returned to the factory on every path.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Escapes the five characters that can end an HTML text run or a quoted attribute. Single quotes
   * are escaped too, so the result can sit inside either quote style. A null input returns null
   * unchanged. Every other character is copied as is. Example: a<b & 'c' becomes a&lt;b &amp;
   * &#39;c&#39;, which is 24 characters from 11. The buffer size is only an initial capacity and
   * grows as entities are added.
   */
  private static String escapeHtml(String value) {
    // Null short-circuits before the loop, so callers such as the link text need no null check of
    // their own.
    if (value == null) {
      return value;
    }
    // The capacity matches an input with nothing to escape; each entity adds 3 to 5 characters and
    // the buffer grows as needed.
    StringBuffer sb = new StringBuffer(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      // Example: x"y, three characters, becomes x&quot;y, eight characters; an empty string skips
      // the loop and returns an empty string.
      switch (c) {
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '&': sb.append("&amp;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Writes the page title. Every fmt:message helper works like this one: get a handler, set page
   * context, parent and key, run start and end, and reuse only if the page goes on.
   */
  private boolean _jspx_meth_fmt_message_0(PageContext _jspx_page_context)
          throws Throwable {
    //  fmt:message
    MessageTag _jspx_th_fmt_message_0 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_0.setParent(null);
    // If the key is missing from the resource bundle, the message tag writes the key wrapped in
    // ??? markers rather than failing.
    _jspx_th_fmt_message_0.setKey("opstor.inventory.rhs.diskdriveinfo");
    // The start result is ignored because the tag is used without a body; the text is written in
    // doEndTag.
    _jspx_th_fmt_message_0.doStartTag();
    // True tells _jspService to return at once; the handler is then not reused.
    if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_0);
    return false;
  }

  private boolean _jspx_meth_fmt_message_1(PageContext _jspx_page_context)
          throws Throwable {
    //  fmt:message
    MessageTag _jspx_th_fmt_message_1 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_1.setParent(null);
    // Label for the first detail row, paired with the NAME value written by bean_write_0.
    _jspx_th_fmt_message_1.setKey("opstor.inventory.name");
    _jspx_th_fmt_message_1.doStartTag();
    if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_1);
    return false;
  }

  /**
   * Writes one drive property. All fifteen bean:write helpers differ only in the property name;
   * each reads the same bean.
   */
  private boolean _jspx_meth_bean_write_0(PageContext _jspx_page_context)
          throws Throwable {
    //  bean:write
    WriteTag _jspx_th_bean_write_0 = (WriteTag) _jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_0.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_0.setParent(null);
    // With no scope given, the write tag searches every scope for this attribute, and by default
    // HTML-escapes the value it writes.
    _jspx_th_bean_write_0.setName("NetappSDKRaidDiskDriveInfoBean");
    // The property named here is read from the bean and written into the value cell beside the
    // label from fmt_message_1.
    _jspx_th_bean_write_0.setProperty("NAME");
    _jspx_th_bean_write_0.doStartTag();
    if (_jspx_th_bean_write_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_0);
    return false;
  }

  private boolean _jspx_meth_fmt_message_2(PageContext _jspx_page_context)
          throws Throwable {
    //  fmt:message
    MessageTag _jspx_th_fmt_message_2 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_2.setParent(null);
    _jspx_th_fmt_message_2.setKey("opstor.inventory.diskid");
    _jspx_th_fmt_message_2.doStartTag();
    if (_jspx_th_fmt_message_2.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_2);
    return false;
  }

  private boolean _jspx_meth_bean_write_1(PageContext _jspx_page_context)
          throws Throwable {
    //  bean:write
    WriteTag _jspx_th_bean_write_1 = (WriteTag) _jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_1.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_1.setParent(null);
    _jspx_th_bean_write_1.setName("NetappSDKRaidDiskDriveInfoBean");
    // ID value, shown beside the diskid label of fmt_message_2.
    _jspx_th_bean_write_1.setProperty("ID");
    _jspx_th_bean_write_1.doStartTag();
    if (_jspx_th_bean_write_1.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_1);
    return false;
  }

  private boolean _jspx_meth_fmt_message_3(PageContext _jspx_page_context)
          throws Throwable {
    //  fmt:message
    MessageTag _jspx_th_fmt_message_3 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_3.setParent(null);
    _jspx_th_fmt_message_3.setKey("opstor.inventory.netappsdk.raid.uid");
    _jspx_th_fmt_message_3.doStartTag();
    if (_jspx_th_fmt_message_3.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_3);
    return false;
  }

  private boolean _jspx_meth_bean_write_2(PageContext _jspx_page_context)
          throws Throwable {
    //  bean:write
    WriteTag _jspx_th_bean_write_2 = (WriteTag) _jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_2.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_2.setParent(null);
    _jspx_th_bean_write_2.setName("NetappSDKRaidDiskDriveInfoBean");
    // UID value, paired with the uid label of fmt_message_3.
    _jspx_th_bean_write_2.setProperty("UID");
    _jspx_th_bean_write_2.doStartTag();
    if (_jspx_th_bean_write_2.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_2);
    return false;
  }

  private boolean _jspx_meth_fmt_message_4(PageContext _jspx_page_context)
          throws Throwable {
    //  fmt:message
    MessageTag _jspx_th_fmt_message_4 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_4.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_4.setParent(null);
    _jspx_th_fmt_message_4.setKey("opstor.inventory.type");
    _jspx_th_fmt_message_4.doStartTag();
    if (_jspx_th_fmt_message_4.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_4);
    return false;
  }

  private boolean _jspx_meth_bean_write_3(PageContext _jspx_page_context)
          throws Throwable {
    //  bean:write
    WriteTag _jspx_th_bean_write_3 = (WriteTag) _jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_3.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_3.setParent(null);
    _jspx_th_bean_write_3.setName("NetappSDKRaidDiskDriveInfoBean");
    // TYPE value, beside the label from fmt_message_4; the aggregate table's type column uses the
    // same key.
    _jspx_th_bean_write_3.setProperty("TYPE");
    _jspx_th_bean_write_3.doStartTag();
    if (_jspx_th_bean_write_3.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_3);
    return false;
  }

  private boolean _jspx_meth_fmt_message_5(PageContext _jspx_page_context)
          throws Throwable {
    //  fmt:message
    MessageTag _jspx_th_fmt_message_5 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_5.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_5.setParent(null);
    _jspx_th_fmt_message_5.setKey("opstor.inventory.model");
    _jspx_th_fmt_message_5.doStartTag();
    if (_jspx_th_fmt_message_5.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_5);
    return false;
  }

  private boolean _jspx_meth_bean_write_4(PageContext _jspx_page_context)
          throws Throwable {
    //  bean:write
    WriteTag _jspx_th_bean_write_4 = (WriteTag) _jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_4.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_4.setParent(null);
    _jspx_th_bean_write_4.setName("NetappSDKRaidDiskDriveInfoBean");
    _jspx_th_bean_write_4.setProperty("MODEL");
    _jspx_th_bean_write_4.doStartTag();
    if (_jspx_th_bean_write_4.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_4);
    return false;
  }

  private boolean _jspx_meth_fmt_message_6(PageContext _jspx_page_context)
          throws Throwable {
    //  fmt:message
    MessageTag _jspx_th_fmt_message_6 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_6.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_6.setParent(null);
    _jspx_th_fmt_message_6.setKey("opstor.inventory.serialnumber");
    _jspx_th_fmt_message_6.doStartTag();
    if (_jspx_th_fmt_message_6.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_6);
    return false;
  }

  private boolean _jspx_meth_bean_write_5(PageContext _jspx_page_context)
          throws Throwable {
    //  bean:write
    WriteTag _jspx_th_bean_write_5 = (WriteTag) _jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_5.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_5.setParent(null);
    _jspx_th_bean_write_5.setName("NetappSDKRaidDiskDriveInfoBean");
    // SERIAL_NO value, paired with the serialnumber label of fmt_message_6.
    _jspx_th_bean_write_5.setProperty("SERIAL_NO");
    _jspx_th_bean_write_5.doStartTag();
    if (_jspx_th_bean_write_5.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_5);
    return false;
  }

  private boolean _jspx_meth_fmt_message_7(PageContext _jspx_page_context)
          throws Throwable {
    //  fmt:message
    MessageTag _jspx_th_fmt_message_7 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_7.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_7.setParent(null);
    _jspx_th_fmt_message_7.setKey("opstor.inventory.firmwareversion");
    _jspx_th_fmt_message_7.doStartTag();
    if (_jspx_th_fmt_message_7.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_7);
    return false;
  }

  private boolean _jspx_meth_bean_write_6(PageContext _jspx_page_context)
          throws Throwable {
    //  bean:write
    WriteTag _jspx_th_bean_write_6 = (WriteTag) _jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_6.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_6.setParent(null);
    _jspx_th_bean_write_6.setName("NetappSDKRaidDiskDriveInfoBean");
    // FIRMWARE value, paired with the firmwareversion label of fmt_message_7.
    _jspx_th_bean_write_6.setProperty("FIRMWARE");
    _jspx_th_bean_write_6.doStartTag();
    if (_jspx_th_bean_write_6.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_6);
    return false;
  }

  private boolean _jspx_meth_fmt_message_8(PageContext _jspx_page_context)
          throws Throwable {
    //  fmt:message
    MessageTag _jspx_th_fmt_message_8 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_8.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_8.setParent(null);
    _jspx_th_fmt_message_8.setKey("opstor.inventory.netappsdk.raid.shelf");
    _jspx_th_fmt_message_8.doStartTag();
    if (_jspx_th_fmt_message_8.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_8);
    return false;
  }

  private boolean _jspx_meth_bean_write_7(PageContext _jspx_page_context)
          throws Throwable {
    //  bean:write
    WriteTag _jspx_th_bean_write_7 = (WriteTag) _jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_7.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_7.setParent(null);
    _jspx_th_bean_write_7.setName("NetappSDKRaidDiskDriveInfoBean");
    _jspx_th_bean_write_7.setProperty("SHELF");
    _jspx_th_bean_write_7.doStartTag();
    if (_jspx_th_bean_write_7.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_7);
    return false;
  }

  private boolean _jspx_meth_fmt_message_9(PageContext _jspx_page_context)
          throws Throwable {
    //  fmt:message
    MessageTag _jspx_th_fmt_message_9 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_9.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_9.setParent(null);
    _jspx_th_fmt_message_9.setKey("opstor.inventory.netappsdk.raid.bay");
    _jspx_th_fmt_message_9.doStartTag();
    if (_jspx_th_fmt_message_9.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_9);
    return false;
  }

  private boolean _jspx_meth_bean_write_8(PageContext _jspx_page_context)
          throws Throwable {
    //  bean:write
    WriteTag _jspx_th_bean_write_8 = (WriteTag) _jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_8.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_8.setParent(null);
    _jspx_th_bean_write_8.setName("NetappSDKRaidDiskDriveInfoBean");
    // BAY value, paired with the bay label of fmt_message_9.
    _jspx_th_bean_write_8.setProperty("BAY");
    _jspx_th_bean_write_8.doStartTag();
    if (_jspx_th_bean_write_8.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_8);
    return false;
  }

  private boolean _jspx_meth_fmt_message_10(PageContext _jspx_page_context)
          throws Throwable {
    //  fmt:message
    MessageTag _jspx_th_fmt_message_10 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_10.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_10.setParent(null);
    _jspx_th_fmt_message_10.setKey("opstor.inventory.netappsdk.raid.physicalblocks");
    _jspx_th_fmt_message_10.doStartTag();
    if (_jspx_th_fmt_message_10.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_10);
    return false;
  }

  private boolean _jspx_meth_bean_write_9(PageContext _jspx_page_context)
          throws Throwable {
    //  bean:write
    WriteTag _jspx_th_bean_write_9 = (WriteTag) _jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_9.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_9.setParent(null);
    _jspx_th_bean_write_9.setName("NetappSDKRaidDiskDriveInfoBean");
    _jspx_th_bean_write_9.setProperty("PHY_BLOCKS");
    _jspx_th_bean_write_9.doStartTag();
    if (_jspx_th_bean_write_9.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_9);
    return false;
  }

  private boolean _jspx_meth_fmt_message_11(PageContext _jspx_page_context)
          throws Throwable {
    //  fmt:message
    MessageTag _jspx_th_fmt_message_11 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_11.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_11.setParent(null);
    // This label reads as total space, while its value comes from PHY_SPACE in bean_write_10; the
    // aggregate table's TOTAL_SPACE column reuses the same key.
    _jspx_th_fmt_message_11.setKey("opstor.inventory.totalspace");
    _jspx_th_fmt_message_11.doStartTag();
    if (_jspx_th_fmt_message_11.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_11);
    return false;
  }

  private boolean _jspx_meth_bean_write_10(PageContext _jspx_page_context)
          throws Throwable {
    //  bean:write
    WriteTag _jspx_th_bean_write_10 = (WriteTag) _jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_10.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_10.setParent(null);
    _jspx_th_bean_write_10.setName("NetappSDKRaidDiskDriveInfoBean");
    _jspx_th_bean_write_10.setProperty("PHY_SPACE");
    _jspx_th_bean_write_10.doStartTag();
    if (_jspx_th_bean_write_10.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_10);
    return false;
  }

  private boolean _jspx_meth_fmt_message_12(PageContext _jspx_page_context)
          throws Throwable {
    //  fmt:message
    MessageTag _jspx_th_fmt_message_12 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_12.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_12.setParent(null);
    _jspx_th_fmt_message_12.setKey("opstor.inventory.netappsdk.raid.assopool");
    _jspx_th_fmt_message_12.doStartTag();
    if (_jspx_th_fmt_message_12.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_12);
    return false;
  }

  private boolean _jspx_meth_bean_write_11(PageContext _jspx_page_context)
          throws Throwable {
    //  bean:write
    WriteTag _jspx_th_bean_write_11 = (WriteTag) _jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_11.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_11.setParent(null);
    _jspx_th_bean_write_11.setName("NetappSDKRaidDiskDriveInfoBean");
    // ASSOCIATED_POOL value, paired with the assopool label of fmt_message_12.
    _jspx_th_bean_write_11.setProperty("ASSOCIATED_POOL");
    _jspx_th_bean_write_11.doStartTag();
    if (_jspx_th_bean_write_11.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_11);
    return false;
  }

  private boolean _jspx_meth_fmt_message_13(PageContext _jspx_page_context)
          throws Throwable {
    //  fmt:message
    MessageTag _jspx_th_fmt_message_13 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_13.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_13.setParent(null);
    _jspx_th_fmt_message_13.setKey("opstor.inventory.netappsdk.raid.usedblocks");
    _jspx_th_fmt_message_13.doStartTag();
    if (_jspx_th_fmt_message_13.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_13);
    return false;
  }

  private boolean _jspx_meth_bean_write_12(PageContext _jspx_page_context)
          throws Throwable {
    //  bean:write
    WriteTag _jspx_th_bean_write_12 = (WriteTag) _jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_12.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_12.setParent(null);
    _jspx_th_bean_write_12.setName("NetappSDKRaidDiskDriveInfoBean");
    _jspx_th_bean_write_12.setProperty("USED_BLOCKS");
    _jspx_th_bean_write_12.doStartTag();
    if (_jspx_th_bean_write_12.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_12);
    return false;
  }

  private boolean _jspx_meth_fmt_message_14(PageContext _jspx_page_context)
          throws Throwable {
    //  fmt:message
    MessageTag _jspx_th_fmt_message_14 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_14.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_14.setParent(null);
    _jspx_th_fmt_message_14.setKey("opstor.inventory.netappsdk.raid.usedspace");
    _jspx_th_fmt_message_14.doStartTag();
    if (_jspx_th_fmt_message_14.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_14);
    return false;
  }

  private boolean _jspx_meth_bean_write_13(PageContext _jspx_page_context)
          throws Throwable {
    //  bean:write
    WriteTag _jspx_th_bean_write_13 = (WriteTag) _jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_13.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_13.setParent(null);
    _jspx_th_bean_write_13.setName("NetappSDKRaidDiskDriveInfoBean");
    _jspx_th_bean_write_13.setProperty("USED_SPACE");
    _jspx_th_bean_write_13.doStartTag();
    if (_jspx_th_bean_write_13.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_13);
    return false;
  }

  private boolean _jspx_meth_fmt_message_15(PageContext _jspx_page_context)
          throws Throwable {
    //  fmt:message
    MessageTag _jspx_th_fmt_message_15 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_15.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_15.setParent(null);
    // Label for USED_PERCENTAGE in bean_write_14; the last aggregate column uses the same key for
    // its header.
    _jspx_th_fmt_message_15.setKey("opstor.inventory.diskcpu.usedpercent");
    _jspx_th_fmt_message_15.doStartTag();
    if (_jspx_th_fmt_message_15.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_15);
    return false;
  }

  private boolean _jspx_meth_bean_write_14(PageContext _jspx_page_context)
          throws Throwable {
    //  bean:write
    WriteTag _jspx_th_bean_write_14 = (WriteTag) _jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_14.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_14.setParent(null);
    _jspx_th_bean_write_14.setName("NetappSDKRaidDiskDriveInfoBean");
    _jspx_th_bean_write_14.setProperty("USED_PERCENTAGE");
    _jspx_th_bean_write_14.doStartTag();
    if (_jspx_th_bean_write_14.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_14);
    return false;
  }

  private boolean _jspx_meth_fmt_message_16(PageContext _jspx_page_context)
          throws Throwable {
    //  fmt:message
    MessageTag _jspx_th_fmt_message_16 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_16.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_16.setParent(null);
    // Heading for the aggregate section, written in the even-class header row above the
    // display:table.
    _jspx_th_fmt_message_16.setKey("opstor.inventory.netappsdk.raid.assoaggr");
    _jspx_th_fmt_message_16.doStartTag();
    if (_jspx_th_fmt_message_16.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_16);
    return false;
  }

  /**
   * Sets a table property whose value is this tag's body text, which is why the body is buffered;
   * the parent arrives as JspTag and is cast to Tag for setParent.
   */
  private boolean _jspx_meth_display_setProperty_0(
          JspTag _jspx_th_display_table_0,
          PageContext _jspx_page_context)
          throws Throwable {
    // Takes the current writer, which is the table's body buffer when the table buffered its body.
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_0 = (SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_0.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_0.setParent(
            (Tag) _jspx_th_display_table_0);
    // The property set here is the singular item name in the paging banner; its text comes from
    // fmt_message_17.
    _jspx_th_display_setProperty_0.setName("paging.banner.item_name");
    int _jspx_eval_display_setProperty_0 = _jspx_th_display_setProperty_0.doStartTag();
    if (_jspx_eval_display_setProperty_0 != Tag.SKIP_BODY) {
      // Buffers the body so the setProperty tag can read the message text from its BodyContent and
      // store it as the property value.
      if (_jspx_eval_display_setProperty_0 != BodyTag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_setProperty_0.setBodyContent((BodyContent) out);
        _jspx_th_display_setProperty_0.doInitBody();
      }
      do {
        out.write("\n                  ");
        // The message is written into the buffer pushed above; its parent is this setProperty
        // handler, passed in as a JspTag.
        if (_jspx_meth_fmt_message_17(
                _jspx_th_display_setProperty_0, _jspx_page_context))
          return true;
        out.write("\n                  ");
        int evalDoAfterBody = _jspx_th_display_setProperty_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      // The popped writer is not kept, because this method writes nothing more; the caller still
      // holds its own writer.
      if (_jspx_eval_display_setProperty_0 != BodyTag.EVAL_BODY_INCLUDE)
        _jspx_page_context.popBody();
    }
    // The property is stored when doEndTag runs; SKIP_PAGE here ends the whole page through the
    // caller.
    if (_jspx_th_display_setProperty_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_0);
    return false;
  }

  private boolean _jspx_meth_fmt_message_17(
          JspTag _jspx_th_display_setProperty_0,
          PageContext _jspx_page_context)
          throws Throwable {
    //  fmt:message
    MessageTag _jspx_th_fmt_message_17 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_17.setPageContext(_jspx_page_context);
    // Parent is the enclosing setProperty, so the message output lands in that tag's body buffer.
    _jspx_th_fmt_message_17.setParent((Tag) _jspx_th_display_setProperty_0);
    // Singular banner name; fmt_message_18 uses the same key for the plural, so both banner forms
    // read the same word.
    _jspx_th_fmt_message_17.setKey("opstor.inventory.netappsdk.raid.aggr");
    _jspx_th_fmt_message_17.doStartTag();
    if (_jspx_th_fmt_message_17.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_17);
    return false;
  }

  private boolean _jspx_meth_display_setProperty_1(
          JspTag _jspx_th_display_table_0,
          PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_1 = (SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_1.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_1.setParent(
            (Tag) _jspx_th_display_table_0);
    // Plural form of the banner item name, set the same way from a buffered body.
    _jspx_th_display_setProperty_1.setName("paging.banner.items_name");
    int _jspx_eval_display_setProperty_1 = _jspx_th_display_setProperty_1.doStartTag();
    if (_jspx_eval_display_setProperty_1 != Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_1 != BodyTag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_setProperty_1.setBodyContent((BodyContent) out);
        _jspx_th_display_setProperty_1.doInitBody();
      }
      do {
        out.write("\n                  ");
        if (_jspx_meth_fmt_message_18(
                _jspx_th_display_setProperty_1, _jspx_page_context))
          return true;
        out.write("\n                  ");
        int evalDoAfterBody = _jspx_th_display_setProperty_1.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_1 != BodyTag.EVAL_BODY_INCLUDE)
        _jspx_page_context.popBody();
    }
    if (_jspx_th_display_setProperty_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_1);
    return false;
  }

  private boolean _jspx_meth_fmt_message_18(
          JspTag _jspx_th_display_setProperty_1,
          PageContext _jspx_page_context)
          throws Throwable {
    //  fmt:message
    MessageTag _jspx_th_fmt_message_18 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_18.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_18.setParent((Tag) _jspx_th_display_setProperty_1);
    // Same key as fmt_message_17, so the singular and plural names match.
    _jspx_th_fmt_message_18.setKey("opstor.inventory.netappsdk.raid.aggr");
    _jspx_th_fmt_message_18.doStartTag();
    if (_jspx_th_fmt_message_18.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_18);
    return false;
  }

  /**
   * Sets a property from its value attribute, so there is no body to buffer and the start result
   * is ignored.
   */
  private boolean _jspx_meth_display_setProperty_2(
          JspTag _jspx_th_display_table_0,
          PageContext _jspx_page_context)
          throws Throwable {
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_2 = (SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_2.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_2.setParent(
            (Tag) _jspx_th_display_table_0);
    // The value true keeps the table and its headers on the page when assAggrSum holds no rows.
    _jspx_th_display_setProperty_2.setValue("true");
    _jspx_th_display_setProperty_2.setName("basic.empty.showtable");
    _jspx_th_display_setProperty_2.doStartTag();
    if (_jspx_th_display_setProperty_2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_2);
    return false;
  }

  private boolean _jspx_meth_display_setProperty_3(
          JspTag _jspx_th_display_table_0,
          PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_3 = (SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_3.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_3.setParent(
            (Tag) _jspx_th_display_table_0);
    // The body below becomes the row template shown when the list is empty.
    _jspx_th_display_setProperty_3.setName("basic.msg.empty_list_row");
    int _jspx_eval_display_setProperty_3 = _jspx_th_display_setProperty_3.doStartTag();
    if (_jspx_eval_display_setProperty_3 != Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_3 != BodyTag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_setProperty_3.setBodyContent((BodyContent) out);
        _jspx_th_display_setProperty_3.doInitBody();
      }
      do {
        // The table replaces {0} with its column count, here 8 (column_0 through column_7), so the
        // error box spans the whole row.
        out.write("\n                  <tr class=\"empty\">\n                        <td colspan=\"{0}\">\n                              <table width=\"100%\" class=\"messagebox\">\n                                    <tr>\n                                          <td width=\"5%\"><img src=\"/webclient/common/images/error.gif\"></td>\n                                          <td>");
        // The localized empty-list message goes inside the message box cell written above.
        if (_jspx_meth_fmt_message_19(
                _jspx_th_display_setProperty_3, _jspx_page_context))
          return true;
        out.write("</td>\n                                    </tr>\n                              </table>\n                        </td>\n                  </tr>\n                  ");
        int evalDoAfterBody = _jspx_th_display_setProperty_3.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_3 != BodyTag.EVAL_BODY_INCLUDE)
        _jspx_page_context.popBody();
    }
    if (_jspx_th_display_setProperty_3.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_3);
    return false;
  }

  private boolean _jspx_meth_fmt_message_19(
          JspTag _jspx_th_display_setProperty_3,
          PageContext _jspx_page_context)
          throws Throwable {
    //  fmt:message
    MessageTag _jspx_th_fmt_message_19 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_19.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_19.setParent((Tag) _jspx_th_display_setProperty_3);
    // Text shown in the empty row when the drive has no aggregates.
    _jspx_th_fmt_message_19.setKey("opstor.inventory.netappsdk.raid.assoaggrempty.emptymessage");
    _jspx_th_fmt_message_19.doStartTag();
    if (_jspx_th_fmt_message_19.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_19);
    return false;
  }

  private boolean _jspx_meth_display_setProperty_4(
          JspTag _jspx_th_display_table_0,
          PageContext _jspx_page_context)
          throws Throwable {
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_4 = (SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_4.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_4.setParent(
            (Tag) _jspx_th_display_table_0);
    // displaytable_th becomes the class attribute of the generated table element.
    _jspx_th_display_setProperty_4.setValue("displaytable_th");
    _jspx_th_display_setProperty_4.setName("css.table");
    _jspx_th_display_setProperty_4.doStartTag();
    if (_jspx_th_display_setProperty_4.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_4);
    return false;
  }

  /**
   * Adds one column to the enclosing table; the cell value is the named property of each row, and
   * the header comes from the title key.
   */
  private boolean _jspx_meth_display_column_1(
          JspTag _jspx_th_display_table_0,
          PageContext _jspx_page_context)
          throws Throwable {
    //  display:column
    ColumnTag _jspx_th_display_column_1 = (ColumnTag) _jspx_tagPool_display_column_titleKey_property.get(ColumnTag.class);
    _jspx_th_display_column_1.setPageContext(_jspx_page_context);
    _jspx_th_display_column_1.setParent((Tag) _jspx_th_display_table_0);
    // Reads TYPE from each row, like the detail row that shows the drive's TYPE.
    _jspx_th_display_column_1.setProperty("TYPE");
    _jspx_th_display_column_1.setTitleKey("opstor.inventory.type");
    // The start result is ignored because this column has no body; the property attribute supplies
    // the cell.
    _jspx_th_display_column_1.doStartTag();
    if (_jspx_th_display_column_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_property.reuse(_jspx_th_display_column_1);
    return false;
  }

  private boolean _jspx_meth_display_column_2(
          JspTag _jspx_th_display_table_0,
          PageContext _jspx_page_context)
          throws Throwable {
    //  display:column
    ColumnTag _jspx_th_display_column_2 = (ColumnTag) _jspx_tagPool_display_column_titleKey_property.get(ColumnTag.class);
    _jspx_th_display_column_2.setPageContext(_jspx_page_context);
    _jspx_th_display_column_2.setParent((Tag) _jspx_th_display_table_0);
    // Reads each aggregate's STATE; no detail row shows a state.
    _jspx_th_display_column_2.setProperty("STATE");
    _jspx_th_display_column_2.setTitleKey("opstor.inventory.state");
    _jspx_th_display_column_2.doStartTag();
    if (_jspx_th_display_column_2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_property.reuse(_jspx_th_display_column_2);
    return false;
  }

  private boolean _jspx_meth_display_column_3(
          JspTag _jspx_th_display_table_0,
          PageContext _jspx_page_context)
          throws Throwable {
    //  display:column
    ColumnTag _jspx_th_display_column_3 = (ColumnTag) _jspx_tagPool_display_column_titleKey_property.get(ColumnTag.class);
    _jspx_th_display_column_3.setPageContext(_jspx_page_context);
    _jspx_th_display_column_3.setParent((Tag) _jspx_th_display_table_0);
    // TOTAL_SPACE column under the totalspace key, the same key as the PHY_SPACE detail row.
    _jspx_th_display_column_3.setProperty("TOTAL_SPACE");
    _jspx_th_display_column_3.setTitleKey("opstor.inventory.totalspace");
    _jspx_th_display_column_3.doStartTag();
    if (_jspx_th_display_column_3.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_property.reuse(_jspx_th_display_column_3);
    return false;
  }

  private boolean _jspx_meth_display_column_4(
          JspTag _jspx_th_display_table_0,
          PageContext _jspx_page_context)
          throws Throwable {
    //  display:column
    ColumnTag _jspx_th_display_column_4 = (ColumnTag) _jspx_tagPool_display_column_titleKey_property.get(ColumnTag.class);
    _jspx_th_display_column_4.setPageContext(_jspx_page_context);
    _jspx_th_display_column_4.setParent((Tag) _jspx_th_display_table_0);
    // USED_SPACE column, under the same header key as the detail row for the drive's used space.
    _jspx_th_display_column_4.setProperty("USED_SPACE");
    _jspx_th_display_column_4.setTitleKey("opstor.inventory.netappsdk.raid.usedspace");
    _jspx_th_display_column_4.doStartTag();
    if (_jspx_th_display_column_4.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_property.reuse(_jspx_th_display_column_4);
    return false;
  }

  private boolean _jspx_meth_display_column_5(
          JspTag _jspx_th_display_table_0,
          PageContext _jspx_page_context)
          throws Throwable {
    //  display:column
    ColumnTag _jspx_th_display_column_5 = (ColumnTag) _jspx_tagPool_display_column_titleKey_property.get(ColumnTag.class);
    _jspx_th_display_column_5.setPageContext(_jspx_page_context);
    _jspx_th_display_column_5.setParent((Tag) _jspx_th_display_table_0);
    // DISK_COUNT column, showing each aggregate's number of disks.
    _jspx_th_display_column_5.setProperty("DISK_COUNT");
    _jspx_th_display_column_5.setTitleKey("opstor.inventory.netappsdk.raid.diskcount");
    _jspx_th_display_column_5.doStartTag();
    if (_jspx_th_display_column_5.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_property.reuse(_jspx_th_display_column_5);
    return false;
  }

  private boolean _jspx_meth_display_column_6(
          JspTag _jspx_th_display_table_0,
          PageContext _jspx_page_context)
          throws Throwable {
    //  display:column
    ColumnTag _jspx_th_display_column_6 = (ColumnTag) _jspx_tagPool_display_column_titleKey_property.get(ColumnTag.class);
    _jspx_th_display_column_6.setPageContext(_jspx_page_context);
    _jspx_th_display_column_6.setParent((Tag) _jspx_th_display_table_0);
    // PLEX_COUNT column, showing each aggregate's number of plexes.
    _jspx_th_display_column_6.setProperty("PLEX_COUNT");
    _jspx_th_display_column_6.setTitleKey("opstor.inventory.netappsdk.raid.plexcount");
    _jspx_th_display_column_6.doStartTag();
    if (_jspx_th_display_column_6.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_property.reuse(_jspx_th_display_column_6);
    return false;
  }

  private boolean _jspx_meth_display_column_7(
          JspTag _jspx_th_display_table_0,
          PageContext _jspx_page_context)
          throws Throwable {
    //  display:column
    ColumnTag _jspx_th_display_column_7 = (ColumnTag) _jspx_tagPool_display_column_titleKey_property.get(ColumnTag.class);
    _jspx_th_display_column_7.setPageContext(_jspx_page_context);
    _jspx_th_display_column_7.setParent((Tag) _jspx_th_display_table_0);
    // Last column: USED_PERCENTAGE under the usedpercent key, matching the final detail row.
    _jspx_th_display_column_7.setProperty("USED_PERCENTAGE");
    _jspx_th_display_column_7.setTitleKey("opstor.inventory.diskcpu.usedpercent");
    _jspx_th_display_column_7.doStartTag();
    // Returning true here makes _jspService return from inside the table loop, before the table's
    // doEndTag runs.
    if (_jspx_th_display_column_7.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_property.reuse(_jspx_th_display_column_7);
    return false;
  }
}
