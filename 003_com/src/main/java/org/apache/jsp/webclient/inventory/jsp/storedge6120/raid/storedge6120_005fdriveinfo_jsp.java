/*
 * Renders an HTML fragment listing the disk drives of one array as a display:table, with a header
 * cell holding a localized message above it. _jspService writes the static markup, reads the
 * request attribute "url" and drives the table tag through its body loop. On each pass the row
 * object under the page attribute "driveProps" is cast to Properties to build a linked drive-name
 * cell, while the private render helpers set table properties and add the capacity, model and
 * status columns. Each helper takes a tag handler from a pool that _jspInit creates and returns
 * true only when a tag asks to skip the rest of the page, which makes _jspService return at once.
 */
package org.apache.jsp.webclient.inventory.jsp.storedge6120.raid;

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
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;

public final class storedge6120_005fdriveinfo_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  private static java.util.Vector _jspx_dependants;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Tag handler pools, one per tag type and attribute set; handlers of the same tag with the same
   * attributes share a pool, so both fmt:message tags use this one, and the three property columns
   * share the titleKey/property/sortable pool.
   */
  private TagHandlerPool _jspx_fmt_message_key;
  private TagHandlerPool _jspx_displaytable_table_name_requestURI_uid;
  private TagHandlerPool _jspx_displaytable_setProperty_value_name;
  private TagHandlerPool _jspx_displaytable_setProperty_name;
  private TagHandlerPool _jspx_displaytable_column_titleKey_sortable;
  private TagHandlerPool _jspx_displaytable_column_titleKey_property_sortable;

  /**
   * Creates all six pools from the servlet config; it must run before the first request, since
   * every render step calls get on these fields.
   */
  public void _jspInit() {
    _jspx_fmt_message_key = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_displaytable_table_name_requestURI_uid = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_displaytable_setProperty_value_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_displaytable_setProperty_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_displaytable_column_titleKey_sortable = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_displaytable_column_titleKey_property_sortable = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pool when the page is taken out of service; no request may run afterwards, as
   * its handlers would come from released pools.
   */
  public void _jspDestroy() {
    _jspx_fmt_message_key.release();
    _jspx_displaytable_table_name_requestURI_uid.release();
    _jspx_displaytable_setProperty_value_name.release();
    _jspx_displaytable_setProperty_name.release();
    _jspx_displaytable_column_titleKey_sortable.release();
    _jspx_displaytable_column_titleKey_property_sortable.release();
  }

  /**
   * Serves one request: sets up the page context, writes the markup and runs the tags in document
   * order, sending any failure except SkipPageException to the page context's error handling.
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
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      // Asks for a session, an 8192-character output buffer and automatic flushing; the buffer is
      // what lets the catch block discard partial output.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("<!--$Id$-->\n" +
"\n" +
"\n" +
"\n" +
"\n" +
"\n" +
"\n" +
"\n" +
"\n" +
"\n");

	// Request attribute set by whoever forwards here; it becomes the table's request URI, so the
	// sorting and paging links the table builds point back to it.
	String url = (String)request.getAttribute("url");

      out.write("\n" +
"<table width=\"100%\">\n" +
"\t<tr>\n" +
"\t\t\t<td class=\"bottomborder\">");
// The helper returns true only when the message tag's doEndTag yields SKIP_PAGE; returning here
// still runs the finally block, so the page context is released.
if (renderNoDisksMessage(_jspx_page_context)) return;
      out.write("</td>\n" +
"\t</tr>\n" +
"\t<tr>\n" +
"        \t<td>\n" +
"            \t");
      //  display:table
      org.displaytag.tags.TableTag _jspx_th_displaytable_table_0 = (org.displaytag.tags.TableTag) _jspx_displaytable_table_name_requestURI_uid.get(org.displaytag.tags.TableTag.class);
      _jspx_th_displaytable_table_0.setPageContext(_jspx_page_context);
      _jspx_th_displaytable_table_0.setParent(null);
      // The table iterates the list named se6120DrivesList and exposes the current row under the
      // uid driveProps, which the name column body below reads.
      _jspx_th_displaytable_table_0.setName("se6120DrivesList");
      _jspx_th_displaytable_table_0.setRequestURI(url);
      _jspx_th_displaytable_table_0.setUid("driveProps");
      int _jspx_eval_displaytable_table_0 = _jspx_th_displaytable_table_0.doStartTag();
      if (_jspx_eval_displaytable_table_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        Object driveProps = null;
        Integer driveProps_rowNum = null;
        // For a buffered body, out is switched to a BodyContent so the table tag captures what the
        // body writes; popBody below must restore the outer writer under the same condition.
        if (_jspx_eval_displaytable_table_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_displaytable_table_0.setBodyContent((BodyContent) out);
          _jspx_th_displaytable_table_0.doInitBody();
        }
        // Picks up the row object and row number the table published in page scope; they are read
        // again after every doAfterBody because the tag moves them to the next row.
        driveProps = (Object) _jspx_page_context.findAttribute("driveProps");
        driveProps_rowNum = (Integer) _jspx_page_context.findAttribute("driveProps_rowNum");
        do {
          out.write("\n" +
"              \t\t");
          // The three setProperty helpers run on every pass of the body loop with the table as
          // parent, before the columns, so the table has its settings when it renders.
          if (renderEmptyShowTable(_jspx_th_displaytable_table_0, _jspx_page_context)) return;
          out.write("\n" +
"               \t\t");
          if (renderEmptyListRow(_jspx_th_displaytable_table_0, _jspx_page_context)) return;
          out.write("\n" +
"               \t\t");
          if (renderCssTable(_jspx_th_displaytable_table_0, _jspx_page_context)) return;
          out.write("\n" +
"               \t\t\t");
          //  display:column
          org.displaytag.tags.ColumnTag _jspx_th_displaytable_column_0 = (org.displaytag.tags.ColumnTag) _jspx_displaytable_column_titleKey_sortable.get(org.displaytag.tags.ColumnTag.class);
          // The name column is the only one with a body and the only sortable one; its content is
          // built from the row rather than from a property attribute.
          _jspx_th_displaytable_column_0.setPageContext(_jspx_page_context);
          _jspx_th_displaytable_column_0.setParent(_jspx_th_displaytable_table_0);
          _jspx_th_displaytable_column_0.setTitleKey("opstor.inventory.storedge.dsp.diskname");
          _jspx_th_displaytable_column_0.setSortable(true);
          int _jspx_eval_displaytable_column_0 = _jspx_th_displaytable_column_0.doStartTag();
          if (_jspx_eval_displaytable_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_displaytable_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_displaytable_column_0.setBodyContent((BodyContent) out);
              _jspx_th_displaytable_column_0.doInitBody();
            }
            do {
              out.write("\n" +
"\t\t       ");

			// Each row must be a java.util.Properties; any other row type throws
			// ClassCastException, which reaches the catch block and the page's error handling. A
			// row without DRIVE_ID gives a null driveId.
			Properties driveProp = (Properties) driveProps;
			String driveId = driveProp.getProperty("DRIVE_ID");
			String moName = request.getParameter("name");

              out.write("\n" +
"\t\t\t<img src=\"/webclient/inventory/images/diskdrive_green.gif\" border=\"0\"><a href=\"/storedge6120_drivedetails.do?method=se6120DiskDriveDetailsPage&name=");
              // The name request parameter is URL-encoded as UTF-8 before going into the details
              // link, so a name of "array 1" becomes "array+1"; the encode call is skipped when
              // the parameter is absent.
              out.print(moName == null ? null : URLEncoder.encode(moName, "UTF-8"));
              out.write("&diskId=");
              // The drive id goes into both the diskId query value and the link text exactly as
              // stored.
              out.print(driveId);
              out.write('"');
              out.write('>');
              out.print(driveId);
              out.write("</a>\n" +
"\t                        ");
              // Repeats the column body while the tag returns EVAL_BODY_AGAIN; any other result
              // leaves the loop.
              int evalDoAfterBody = _jspx_th_displaytable_column_0.doAfterBody();
              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_displaytable_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
              out = _jspx_page_context.popBody();
          }
          // SKIP_PAGE from a nested tag ends the whole response here, without writing the closing
          // table markup.
          if (_jspx_th_displaytable_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          // Hands the column handler back to its pool only after doEndTag, so the next row's pass
          // can get it again.
          _jspx_displaytable_column_titleKey_sortable.reuse(_jspx_th_displaytable_column_0);
          out.write("\n" +
"               \t\t\t");
          if (renderCapacityColumn(_jspx_th_displaytable_table_0, _jspx_page_context)) return;
          out.write("\n" +
"               \t\t\t");
          if (renderModelColumn(_jspx_th_displaytable_table_0, _jspx_page_context)) return;
          out.write("\n" +
"               \t\t\t");
          if (renderStatusColumn(_jspx_th_displaytable_table_0, _jspx_page_context)) return;
          out.write("\n" +
"            \t\t");
          // The table's doAfterBody decides whether another row follows; the row attributes are
          // refreshed before the test so the loop variables match the row just selected.
          int evalDoAfterBody = _jspx_th_displaytable_table_0.doAfterBody();
          driveProps = (Object) _jspx_page_context.findAttribute("driveProps");
          driveProps_rowNum = (Integer) _jspx_page_context.findAttribute("driveProps_rowNum");
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_displaytable_table_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      // The table renders its collected rows and columns in doEndTag; its handler goes back to the
      // pool only after this call.
      if (_jspx_th_displaytable_table_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      _jspx_displaytable_table_name_requestURI_uid.reuse(_jspx_th_displaytable_table_0);
      out.write("\n" +
"\t\t\t</td>\n" +
"\t</tr>\n" +
"</table>\n");
    } catch (Throwable t) {
      // SkipPageException ends the page quietly; anything else clears whatever is still buffered,
      // then the page context forwards to error handling, provided the context was created.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including the early returns on SKIP_PAGE, so the page context is given
      // back to the factory whenever the factory was obtained.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the localized message for key opstor.inventory.rhs.diskdrives into the header cell; the
   * tag has no body and no parent, and the result is true only on SKIP_PAGE.
   */
  private boolean renderNoDisksMessage(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
          //  fmt:message
          MessageTag _jspx_th_fmt_message_0 = (MessageTag) _jspx_fmt_message_key.get(MessageTag.class);
          _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
          _jspx_th_fmt_message_0.setParent(null);
          _jspx_th_fmt_message_0.setKey("opstor.inventory.rhs.diskdrives");
          int _jspx_eval_fmt_message_0 = _jspx_th_fmt_message_0.doStartTag();
          if (_jspx_th_fmt_message_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return true;
          }
          _jspx_fmt_message_key.reuse(_jspx_th_fmt_message_0);
    return false;
  }

  /**
   * Sets the table property basic.empty.showtable to true on the enclosing table; the parent link
   * is how setProperty finds the table it configures.
   */
  private boolean renderEmptyShowTable(JspTag _jspx_th_displaytable_table_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
          //  display:setProperty
          org.displaytag.tags.SetPropertyTag _jspx_th_displaytable_setProperty_0 = (org.displaytag.tags.SetPropertyTag) _jspx_displaytable_setProperty_value_name.get(org.displaytag.tags.SetPropertyTag.class);
          _jspx_th_displaytable_setProperty_0.setPageContext(_jspx_page_context);
          _jspx_th_displaytable_setProperty_0.setParent((Tag) _jspx_th_displaytable_table_0);
          _jspx_th_displaytable_setProperty_0.setName("basic.empty.showtable");
          _jspx_th_displaytable_setProperty_0.setValue("true");
          int _jspx_eval_displaytable_setProperty_0 = _jspx_th_displaytable_setProperty_0.doStartTag();
          if (_jspx_th_displaytable_setProperty_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return true;
          }
          _jspx_displaytable_setProperty_value_name.reuse(_jspx_th_displaytable_setProperty_0);
    return false;
  }

  /**
   * Sets basic.msg.empty_list_row on the table with no value attribute, so the value comes from
   * the tag body, a table row holding the no-drives message; it draws from the name-only pool
   * because its attribute set differs from the other setProperty tags.
   */
  private boolean renderEmptyListRow(JspTag _jspx_th_displaytable_table_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
          //  display:setProperty
          org.displaytag.tags.SetPropertyTag _jspx_th_displaytable_setProperty_2 = (org.displaytag.tags.SetPropertyTag) _jspx_displaytable_setProperty_name.get(org.displaytag.tags.SetPropertyTag.class);
          _jspx_th_displaytable_setProperty_2.setPageContext(_jspx_page_context);
          _jspx_th_displaytable_setProperty_2.setParent((Tag) _jspx_th_displaytable_table_0);
          _jspx_th_displaytable_setProperty_2.setName("basic.msg.empty_list_row");
          int _jspx_eval_displaytable_setProperty_2 = _jspx_th_displaytable_setProperty_2.doStartTag();
          // With a buffered body, out is redirected to a BodyContent that the setProperty tag
          // receives, and popBody restores the outer writer afterwards.
          if (_jspx_eval_displaytable_setProperty_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_displaytable_setProperty_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_displaytable_setProperty_2.setBodyContent((BodyContent) out);
              _jspx_th_displaytable_setProperty_2.doInitBody();
            }
            do {
              out.write("\n" +
"\t\t\t<tr><td>");
              // A true result from the nested message means SKIP_PAGE and is passed up, which
              // makes _jspService return.
              if (renderNoDrivesMessage(_jspx_th_displaytable_setProperty_2, _jspx_page_context)) return true;
              out.write("</td></tr>\n" +
"\t\t\t");
              int evalDoAfterBody = _jspx_th_displaytable_setProperty_2.doAfterBody();
              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_displaytable_setProperty_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
              out = _jspx_page_context.popBody();
          }
          if (_jspx_th_displaytable_setProperty_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return true;
          }
          _jspx_displaytable_setProperty_name.reuse(_jspx_th_displaytable_setProperty_2);
    return false;
  }

  /**
   * Writes the message for opstor.inventory.storedge.dsp.message.nodrives; its parent is the
   * enclosing setProperty tag, so the text lands in that tag's body.
   */
  private boolean renderNoDrivesMessage(JspTag _jspx_th_displaytable_setProperty_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
          //  fmt:message
          MessageTag _jspx_th_fmt_message_key_1 = (MessageTag) _jspx_fmt_message_key.get(MessageTag.class);
          _jspx_th_fmt_message_key_1.setPageContext(_jspx_page_context);
          _jspx_th_fmt_message_key_1.setParent((Tag) _jspx_th_displaytable_setProperty_2);
          _jspx_th_fmt_message_key_1.setKey("opstor.inventory.storedge.dsp.message.nodrives");
          int _jspx_eval_fmt_message_key_1 = _jspx_th_fmt_message_key_1.doStartTag();
          if (_jspx_th_fmt_message_key_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return true;
          }
          _jspx_fmt_message_key.reuse(_jspx_th_fmt_message_key_1);
    return false;
  }

  /**
   * Sets css.table to displaytable_th on the enclosing table, using the pool for setProperty tags
   * that carry both name and value.
   */
  private boolean renderCssTable(JspTag _jspx_th_displaytable_table_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
          //  display:setProperty
          org.displaytag.tags.SetPropertyTag _jspx_th_displaytable_setProperty_3 = (org.displaytag.tags.SetPropertyTag) _jspx_displaytable_setProperty_value_name.get(org.displaytag.tags.SetPropertyTag.class);
          _jspx_th_displaytable_setProperty_3.setPageContext(_jspx_page_context);
          _jspx_th_displaytable_setProperty_3.setParent((Tag) _jspx_th_displaytable_table_0);
          _jspx_th_displaytable_setProperty_3.setName("css.table");
          _jspx_th_displaytable_setProperty_3.setValue("displaytable_th");
          int _jspx_eval_displaytable_setProperty_3 = _jspx_th_displaytable_setProperty_3.doStartTag();
          if (_jspx_th_displaytable_setProperty_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return true;
          }
          _jspx_displaytable_setProperty_value_name.reuse(_jspx_th_displaytable_setProperty_3);
    return false;
  }

  /**
   * Adds a column titled by opstor.inventory.storedge.dsp.capacity that shows each row's
   * DRIVE_SIZE property; it has no body and is not sortable.
   */
  private boolean renderCapacityColumn(JspTag _jspx_th_displaytable_table_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
          //  display:column
          org.displaytag.tags.ColumnTag _jspx_th_displaytable_column_3 = (org.displaytag.tags.ColumnTag) _jspx_displaytable_column_titleKey_property_sortable.get(org.displaytag.tags.ColumnTag.class);
          _jspx_th_displaytable_column_3.setPageContext(_jspx_page_context);
          _jspx_th_displaytable_column_3.setParent((Tag) _jspx_th_displaytable_table_0);
          _jspx_th_displaytable_column_3.setTitleKey("opstor.inventory.storedge.dsp.capacity");
          _jspx_th_displaytable_column_3.setProperty("DRIVE_SIZE");
          _jspx_th_displaytable_column_3.setSortable(false);
          int _jspx_eval_displaytable_column_3 = _jspx_th_displaytable_column_3.doStartTag();
          if (_jspx_th_displaytable_column_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return true;
          }
          _jspx_displaytable_column_titleKey_property_sortable.reuse(_jspx_th_displaytable_column_3);
    return false;
  }

  /**
   * Same pattern as the capacity column, showing DRIVE_MODEL under the model title key.
   */
  private boolean renderModelColumn(JspTag _jspx_th_displaytable_table_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
          //  display:column
          org.displaytag.tags.ColumnTag _jspx_th_displaytable_column_4 = (org.displaytag.tags.ColumnTag) _jspx_displaytable_column_titleKey_property_sortable.get(org.displaytag.tags.ColumnTag.class);
          _jspx_th_displaytable_column_4.setPageContext(_jspx_page_context);
          _jspx_th_displaytable_column_4.setParent((Tag) _jspx_th_displaytable_table_0);
          _jspx_th_displaytable_column_4.setTitleKey("opstor.inventory.storedge.dsp.model");
          _jspx_th_displaytable_column_4.setProperty("DRIVE_MODEL");
          _jspx_th_displaytable_column_4.setSortable(false);
          int _jspx_eval_displaytable_column_4 = _jspx_th_displaytable_column_4.doStartTag();
          if (_jspx_th_displaytable_column_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return true;
          }
          _jspx_displaytable_column_titleKey_property_sortable.reuse(_jspx_th_displaytable_column_4);
    return false;
  }

  /**
   * Same pattern again for DRIVE_STATUS under the status title key; the three property columns
   * share one handler pool, taking and returning a handler in turn.
   */
  private boolean renderStatusColumn(JspTag _jspx_th_displaytable_table_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
          //  display:column
          org.displaytag.tags.ColumnTag _jspx_th_displaytable_column_5 = (org.displaytag.tags.ColumnTag) _jspx_displaytable_column_titleKey_property_sortable.get(org.displaytag.tags.ColumnTag.class);
          _jspx_th_displaytable_column_5.setPageContext(_jspx_page_context);
          _jspx_th_displaytable_column_5.setParent((Tag) _jspx_th_displaytable_table_0);
          _jspx_th_displaytable_column_5.setTitleKey("opstor.inventory.storedge.dsp.status");
          _jspx_th_displaytable_column_5.setProperty("DRIVE_STATUS");
          _jspx_th_displaytable_column_5.setSortable(false);
          int _jspx_eval_displaytable_column_5 = _jspx_th_displaytable_column_5.doStartTag();
          if (_jspx_th_displaytable_column_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return true;
          }
          _jspx_displaytable_column_titleKey_property_sortable.reuse(_jspx_th_displaytable_column_5);
    return false;
  }

}
