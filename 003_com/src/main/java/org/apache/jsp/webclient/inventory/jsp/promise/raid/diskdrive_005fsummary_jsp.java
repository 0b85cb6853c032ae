/*
 * Renders an HTML summary table of disk drives under a localized heading, reading rows from the
 * "diskDriveSum" attribute through a display:table with one sortable column per drive field. The
 * request parameter "name" is read once and is carried into every row's link to a per-drive detail
 * page, together with that row's DISK_IDENTIFIER. _jspInit creates one tag handler pool per
 * distinct tag and attribute combination. _jspService borrows a handler from a pool for each tag
 * use and hands it back with reuse, and _jspDestroy releases the pools, so init must run before
 * any request and destroy after the last one. Request and row text passes through escapeHtml
 * before it is written.
 */
package org.apache.jsp.webclient.inventory.jsp.promise.raid;

import java.io.IOException;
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
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;
import org.displaytag.tags.ColumnTag;
import org.displaytag.tags.SetPropertyTag;
import org.displaytag.tags.TableTag;

public final class diskdrive_005fsummary_jsp
    extends HttpJspBase
    implements JspSourceDependent {


  private static Vector jspx_includes;

  /**
   * Gives the container the page's dependency list by returning the shared static field as it
   * stands.
   */
  public List getDependants() {
    return jspx_includes;
  }

  /**
   * Each pool serves one tag with one exact set of attributes. That is why SetPropertyTag with and
   * without a value, and ColumnTag with and without a property, each get a separate pool.
   */
  private TagHandlerPool _jspx_fmt_message_key;
  private TagHandlerPool _jspx_display_table_requestURI_name_id_decorator;
  private TagHandlerPool _jspx_display_setProperty_value_name;
  private TagHandlerPool _jspx_display_setProperty_name;
  private TagHandlerPool _jspx_display_column_titleKey_sortableHeaderClass;
  private TagHandlerPool _jspx_display_column_titleKey_sortable_property_headerClass;

  /**
   * Runs once before any request is served. Every pool must be created here, because _jspService
   * calls get on each one without a null check.
   */
  public void _jspInit() {
    _jspx_fmt_message_key = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_display_table_requestURI_name_id_decorator = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_display_setProperty_value_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_display_setProperty_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_display_column_titleKey_sortableHeaderClass = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_display_column_titleKey_sortable_property_headerClass = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Frees the pooled handlers when the servlet is taken out of service; no request may borrow from
   * the pools after this.
   */
  public void _jspDestroy() {
    _jspx_fmt_message_key.release();
    _jspx_display_table_requestURI_name_id_decorator.release();
    _jspx_display_setProperty_value_name.release();
    _jspx_display_setProperty_name.release();
    _jspx_display_column_titleKey_sortableHeaderClass.release();
    _jspx_display_column_titleKey_sortable_property_headerClass.release();
  }

  // Escapes text for safe output inside HTML markup and attributes.
  private static String escapeHtml(String value) {
    // Null comes back as null, and out.print then writes it as the text null.
    if (value == null) {
      return null;
    }
    // The initial capacity is the input length, and the builder grows as entities are added. For
    // example, "a<b" (3 chars) becomes "a&lt;b" (6 chars).
    StringBuilder sb = new StringBuilder(value.length());
    // Each character is checked once. The five markup-significant characters become entities and
    // all others are copied unchanged, so x'y & z becomes x&#39;y &amp; z.
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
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
      // The content type is set before the page context and its writer exist, so it is in place
      // before anything is buffered.
      response.setContentType("text/html");
      // Asks for a session and an 8192-character buffer with autoflush. The catch block relies on
      // that non-zero buffer size when it clears pending output before error handling.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("<!--$Id$-->\n\n\n\n\n\n\n\n\n");
 
    	// Read once per request and reused in every row's link. When the parameter is absent this
    	// is null, and each link then carries the text null.
    	String name = request.getParameter("name");

      out.write("\n<table border=\"0\" width=\"100%\" class=\"table\" cellpadding=\"0\" cellspacing=\"0\">\n<tr><td class=\"bottomborder\" colspan=\"3\">");
      {
    // Each borrowed handler follows the same cycle: set the page context and parent, run start and
    // end, then return it with reuse. If doEndTag answers SKIP_PAGE, the method returns at once
    // and the handler is not given back to the pool.
    MessageTag _jspx_th_fmt_message_0 = (MessageTag) _jspx_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_0.setParent(null);
    _jspx_th_fmt_message_0.setKey("opstor.inventory.promise.raid.diskdrivesummary");
    _jspx_th_fmt_message_0.doStartTag();
    if (_jspx_th_fmt_message_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return;
    _jspx_fmt_message_key.reuse(_jspx_th_fmt_message_0);
      }
      out.write("</td></tr>\n<tr><td colspan=\"3\" height=\"5\"></td></tr>\n<tr>\n<td valign=\"top\" colspan=\"3\">\n\n");
      //  display:table
      TableTag _jspx_th_display_table_4 = (TableTag) _jspx_display_table_requestURI_name_id_decorator.get(TableTag.class);
      _jspx_th_display_table_4.setPageContext(_jspx_page_context);
      _jspx_th_display_table_4.setParent(null);
      // The table reads its rows from the scoped attribute diskDriveSum. setUid exposes the
      // current row as diskDriveProps and its index as diskDriveProps_rowNum.
      _jspx_th_display_table_4.setName(new String("diskDriveSum"));
      _jspx_th_display_table_4.setRequestURI("/promiseraid.do");
      // Row rendering is routed through the decorator class named by this string.
      _jspx_th_display_table_4.setDecorator("com.adventnet.san.webclient.common.ClientTableDecorator");
      _jspx_th_display_table_4.setUid("diskDriveProps");
        // doStartTag decides how the body runs. SKIP_BODY bypasses the whole loop,
        // EVAL_BODY_INCLUDE writes straight to out, and any other value captures the body in a
        // pushed BodyContent.
        int _jspx_eval_display_table_4 = _jspx_th_display_table_4.doStartTag();
        if (_jspx_eval_display_table_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          Object diskDriveProps = null;
          Integer diskDriveProps_rowNum = null;
          if (_jspx_eval_display_table_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.pushBody();
            _jspx_th_display_table_4.setBodyContent((BodyContent) out);
            _jspx_th_display_table_4.doInitBody();
          }
          // The row variables are read from scope before the first pass and again after each
          // doAfterBody, because the table tag publishes each row's values there.
          diskDriveProps = _jspx_page_context.findAttribute("diskDriveProps");
          diskDriveProps_rowNum = (Integer) _jspx_page_context.findAttribute("diskDriveProps_rowNum");
          // Each pass of this loop runs the body once, so every nested property and column tag is
          // configured and run again on each pass.
          do {
            out.write('\n');
              SetPropertyTag _jspx_th_display_setProperty_0 = (SetPropertyTag) _jspx_display_setProperty_value_name.get(SetPropertyTag.class);
              _jspx_th_display_setProperty_0.setPageContext(_jspx_page_context);
              _jspx_th_display_setProperty_0.setParent((Tag) _jspx_th_display_table_4);
              // Both the singular and the plural banner names get the same literal text.
              _jspx_th_display_setProperty_0.setName("paging.banner.item_name");
              _jspx_th_display_setProperty_0.setValue("volume group");
              _jspx_th_display_setProperty_0.doStartTag();
              if (_jspx_th_display_setProperty_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return;
              _jspx_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_0);
            out.write('\n');
              SetPropertyTag _jspx_th_display_setProperty_1 = (SetPropertyTag) _jspx_display_setProperty_value_name.get(SetPropertyTag.class);
              _jspx_th_display_setProperty_1.setPageContext(_jspx_page_context);
              _jspx_th_display_setProperty_1.setParent((Tag) _jspx_th_display_table_4);
              _jspx_th_display_setProperty_1.setName("paging.banner.items_name");
              _jspx_th_display_setProperty_1.setValue("volume group");
              _jspx_th_display_setProperty_1.doStartTag();
              if (_jspx_th_display_setProperty_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return;
              _jspx_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_1);
            out.write('\n');
              SetPropertyTag _jspx_th_display_setProperty_2 = (SetPropertyTag) _jspx_display_setProperty_value_name.get(SetPropertyTag.class);
              _jspx_th_display_setProperty_2.setPageContext(_jspx_page_context);
              _jspx_th_display_setProperty_2.setParent((Tag) _jspx_th_display_table_4);
              // The string value true tells the table to keep rendering when the list has no
              // entries.
              _jspx_th_display_setProperty_2.setName("basic.empty.showtable");
              _jspx_th_display_setProperty_2.setValue("true");
              _jspx_th_display_setProperty_2.doStartTag();
              if (_jspx_th_display_setProperty_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return;
              _jspx_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_2);
            out.write('\n');
              // Row shown when the table has no entries
              SetPropertyTag _jspx_th_display_setProperty_3 = (SetPropertyTag) _jspx_display_setProperty_name.get(SetPropertyTag.class);
              _jspx_th_display_setProperty_3.setPageContext(_jspx_page_context);
              _jspx_th_display_setProperty_3.setParent((Tag) _jspx_th_display_table_4);
              _jspx_th_display_setProperty_3.setName("basic.msg.empty_list_row");
              int _jspx_eval_display_setProperty_3 = _jspx_th_display_setProperty_3.doStartTag();
              // This tag has no value attribute, so its body supplies the property text. The
              // markup below is captured into BodyContent when a body buffer is pushed.
              if (_jspx_eval_display_setProperty_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_display_setProperty_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.pushBody();
                  _jspx_th_display_setProperty_3.setBodyContent((BodyContent) out);
                  _jspx_th_display_setProperty_3.doInitBody();
                }
                do {
                  // The {0} in colspan is written literally; this method never fills it in, and it
                  // is left for the table's own message formatting.
                  out.write("\n\t<tr class=\"empty\"><td colspan=\"{0}\">\n\t\t\t<table width=\"100%\" class=\"messagebox\">\n\t\t\t\t<tr>\n\t\t\t\t\t<td width=\"5%\"><img src=\"/webclient/common/images/error.gif\"></td>\n\t\t\t\t\t<td>");
                  {
    MessageTag _jspx_th_fmt_message_1 = (MessageTag) _jspx_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
    // With the setProperty tag as parent, the message is written into that tag's captured body and
    // ends up inside the empty-row markup.
    _jspx_th_fmt_message_1.setParent((Tag) _jspx_th_display_setProperty_3);
    _jspx_th_fmt_message_1.setKey("opstor.inventory.raid.volumegroups.emptymessage");
    _jspx_th_fmt_message_1.doStartTag();
    if (_jspx_th_fmt_message_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return;
    _jspx_fmt_message_key.reuse(_jspx_th_fmt_message_1);
                  }
                  out.write("</td>\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n\t</tr>\n\t");
                  // The loop exits unless the tag returns EVAL_BODY_AGAIN, so the body normally
                  // renders once.
                  int evalDoAfterBody = _jspx_th_display_setProperty_3.doAfterBody();
                  if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
                // popBody must exactly match the earlier pushBody. Skipping it would leave out
                // pointing at the property's body buffer, and later markup would be captured
                // there.
                if (_jspx_eval_display_setProperty_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.popBody();
                }
              }
              if (_jspx_th_display_setProperty_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return;
              _jspx_display_setProperty_name.reuse(_jspx_th_display_setProperty_3);
            out.write('\n');
              SetPropertyTag _jspx_th_display_setProperty_4 = (SetPropertyTag) _jspx_display_setProperty_value_name.get(SetPropertyTag.class);
              _jspx_th_display_setProperty_4.setPageContext(_jspx_page_context);
              _jspx_th_display_setProperty_4.setParent((Tag) _jspx_th_display_table_4);
              _jspx_th_display_setProperty_4.setName("css.table");
              _jspx_th_display_setProperty_4.setValue("displaytable_th");
              _jspx_th_display_setProperty_4.doStartTag();
              if (_jspx_th_display_setProperty_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return;
              _jspx_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_4);
            out.write('\n');
            //  display:column
            ColumnTag _jspx_th_display_column_0 = (ColumnTag) _jspx_display_column_titleKey_sortableHeaderClass.get(ColumnTag.class);
            _jspx_th_display_column_0.setPageContext(_jspx_page_context);
            _jspx_th_display_column_0.setParent((Tag) _jspx_th_display_table_4);
            _jspx_th_display_column_0.setTitleKey("opstor.inventory.id");
            _jspx_th_display_column_0.setSortable(true);
            _jspx_th_display_column_0.setHeaderClass("sortable");
              // This column has a body and no property, so the cell content is the link written
              // below, not a field looked up by the table.
              int _jspx_eval_display_column_0 = _jspx_th_display_column_0.doStartTag();
              if (_jspx_eval_display_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_display_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.pushBody();
                  _jspx_th_display_column_0.setBodyContent((BodyContent) out);
                  _jspx_th_display_column_0.doInitBody();
                }
                do {
                  out.write("\n\t");
                  
		// The current row must be a Properties. Another type makes the cast throw
		// ClassCastException, and a null row makes pp.get throw NullPointerException; either one
		// reaches the catch block below.
		Properties pp = (Properties)diskDriveProps;
		// DISK_IDENTIFIER is both the link text and the driveName query value. If the key is
		// missing this is null, and null is printed in both places.
		String driveName = (String) pp.get("DISK_IDENTIFIER");
		
                  // Builds the detail link from three query parameters. For example, name R1 and
                  // drive id D0 give
                  // /promiseraid_diskdrive_detail.do?name=R1&method=diskDriveDetailPage&driveName=D0.
                  out.write("\n\t<a href=\"/promiseraid_diskdrive_detail.do?name=");
                  out.print( escapeHtml(name) );
                  out.write("&method=diskDriveDetailPage&driveName=");
                  out.print( escapeHtml(driveName) );
                  // Closes the href attribute and the opening anchor tag as two single-character
                  // writes.
                  out.write('"');
                  out.write('>');
                  out.print( escapeHtml(driveName) );
                  out.write("</a>\n");
                  // Same exit rule as the other bodies: only EVAL_BODY_AGAIN repeats the cell
                  // markup.
                  int evalDoAfterBody = _jspx_th_display_column_0.doAfterBody();
                  if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
                if (_jspx_eval_display_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.popBody();
                }
              }
              if (_jspx_th_display_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return;
              _jspx_display_column_titleKey_sortableHeaderClass.reuse(_jspx_th_display_column_0);
            out.write('\n');
            //  display:column
            ColumnTag _jspx_th_display_column_1 = (ColumnTag) _jspx_display_column_titleKey_sortable_property_headerClass.get(ColumnTag.class);
            _jspx_th_display_column_1.setPageContext(_jspx_page_context);
            _jspx_th_display_column_1.setParent((Tag) _jspx_th_display_table_4);
            // Columns set up with a property have no body; the table itself looks up DISK_STATE in
            // the row.
            _jspx_th_display_column_1.setProperty("DISK_STATE");
            _jspx_th_display_column_1.setTitleKey("opstor.inventory.state");
            _jspx_th_display_column_1.setSortable(true);
            _jspx_th_display_column_1.setHeaderClass("sortable");
              _jspx_th_display_column_1.doStartTag();
              if (_jspx_th_display_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return;
              _jspx_display_column_titleKey_sortable_property_headerClass.reuse(_jspx_th_display_column_1);
            out.write('\n');
            //  display:column
            ColumnTag _jspx_th_display_column_2 = (ColumnTag) _jspx_display_column_titleKey_sortable_property_headerClass.get(ColumnTag.class);
            _jspx_th_display_column_2.setPageContext(_jspx_page_context);
            _jspx_th_display_column_2.setParent((Tag) _jspx_th_display_table_4);
            _jspx_th_display_column_2.setProperty("DISK_MODEL");
            _jspx_th_display_column_2.setTitleKey("opstor.inventory.model");
            _jspx_th_display_column_2.setSortable(true);
            _jspx_th_display_column_2.setHeaderClass("sortable");
              _jspx_th_display_column_2.doStartTag();
              if (_jspx_th_display_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return;
              _jspx_display_column_titleKey_sortable_property_headerClass.reuse(_jspx_th_display_column_2);
            out.write('\n');
            //  display:column
            ColumnTag _jspx_th_display_column_3 = (ColumnTag) _jspx_display_column_titleKey_sortable_property_headerClass.get(ColumnTag.class);
            _jspx_th_display_column_3.setPageContext(_jspx_page_context);
            _jspx_th_display_column_3.setParent((Tag) _jspx_th_display_table_4);
            _jspx_th_display_column_3.setProperty("DISK_CAPACITY");
            _jspx_th_display_column_3.setTitleKey("opstor.inventory.systemcapacity");
            _jspx_th_display_column_3.setSortable(true);
            _jspx_th_display_column_3.setHeaderClass("sortable");
              _jspx_th_display_column_3.doStartTag();
              if (_jspx_th_display_column_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return;
              _jspx_display_column_titleKey_sortable_property_headerClass.reuse(_jspx_th_display_column_3);
            out.write('\n');
            //  display:column
            ColumnTag _jspx_th_display_column_4 = (ColumnTag) _jspx_display_column_titleKey_sortable_property_headerClass.get(ColumnTag.class);
            _jspx_th_display_column_4.setPageContext(_jspx_page_context);
            _jspx_th_display_column_4.setParent((Tag) _jspx_th_display_table_4);
            _jspx_th_display_column_4.setProperty("USED_CAPACITY");
            _jspx_th_display_column_4.setTitleKey("opstor.inventory.usedcapacity");
            _jspx_th_display_column_4.setSortable(true);
            _jspx_th_display_column_4.setHeaderClass("sortable");
              _jspx_th_display_column_4.doStartTag();
              if (_jspx_th_display_column_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return;
              _jspx_display_column_titleKey_sortable_property_headerClass.reuse(_jspx_th_display_column_4);
            out.write('\n');
            //  display:column
            ColumnTag _jspx_th_display_column_5 = (ColumnTag) _jspx_display_column_titleKey_sortable_property_headerClass.get(ColumnTag.class);
            _jspx_th_display_column_5.setPageContext(_jspx_page_context);
            _jspx_th_display_column_5.setParent((Tag) _jspx_th_display_table_4);
            _jspx_th_display_column_5.setProperty("FREE_CAPACITY");
            _jspx_th_display_column_5.setTitleKey("opstor.inventory.freecapacity");
            _jspx_th_display_column_5.setSortable(true);
            _jspx_th_display_column_5.setHeaderClass("sortable");
              _jspx_th_display_column_5.doStartTag();
              if (_jspx_th_display_column_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return;
              _jspx_display_column_titleKey_sortable_property_headerClass.reuse(_jspx_th_display_column_5);
            out.write('\n');
            // doAfterBody comes only after every column of the pass has been declared;
            // EVAL_BODY_AGAIN starts another pass for the next row.
            int evalDoAfterBody = _jspx_th_display_table_4.doAfterBody();
            diskDriveProps = _jspx_page_context.findAttribute("diskDriveProps");
            diskDriveProps_rowNum = (Integer) _jspx_page_context.findAttribute("diskDriveProps_rowNum");
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          // Restores the writer the table's pushBody replaced, so the closing markup goes to the
          // page and not into the table's buffer.
          if (_jspx_eval_display_table_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.popBody();
          }
        }
        // doEndTag completes the table. A SKIP_PAGE result stops the page here, before the closing
        // markup is written.
        if (_jspx_th_display_table_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return;
        _jspx_display_table_requestURI_name_id_decorator.reuse(_jspx_th_display_table_4);
      out.write("\n</td>\n</tr>\n</table>\n");
    } catch (Throwable t) {
      // SkipPageException is a deliberate stop and is dropped without further action. Any other
      // throwable discards buffered output and is passed to the page context's error handling.
      if (!(t instanceof SkipPageException)){
        // Switches back to the top-level writer, because out may still point at a pushed body
        // buffer when the error happened.
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        // The page context is null if the failure came before getPageContext returned, and in that
        // case the throwable goes no further.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including the early SKIP_PAGE returns and the error path, so the page
      // context always goes back to the factory once one was obtained.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
