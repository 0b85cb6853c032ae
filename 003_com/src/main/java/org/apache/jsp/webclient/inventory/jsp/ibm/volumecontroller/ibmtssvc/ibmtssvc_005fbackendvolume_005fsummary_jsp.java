/*
 * Renders a titled, paged and sortable HTML table of backend volumes. The service method writes
 * the outer table markup and then drives a displaytag table over the collection found under the
 * name backendVolSum, which exposes each row as backendVolProps. Each row is read as a Properties
 * object. The first column links to a detail page built from the row's LUN_ID and
 * ASSOCIATED_POOL_ID plus the encoded name request parameter; the other three columns show row
 * properties directly. Each helper method runs one tag and returns true when that tag answers
 * SKIP_PAGE, and every caller then returns at once.
 */
package org.apache.jsp.webclient.inventory.jsp.ibm.volumecontroller.ibmtssvc;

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
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;

public final class ibmtssvc_005fbackendvolume_005fsummary_jsp extends HttpJspBase
    implements JspSourceDependent {

  private static Vector _jspx_dependants;

  public List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Handler pools are grouped by tag and attribute set, not by use site: the message pool serves
   * two helpers, the setProperty value/name pool serves two, and the column titleKey/property pool
   * serves three. A handler is taken with get and handed back with reuse only after its doEndTag.
   */
  private TagHandlerPool _jspx_pool_bea_message_key;
  private TagHandlerPool _jspx_pool_display_table_tableTag_requestURI_uid_pagesize_name;
  private TagHandlerPool _jspx_pool_display_table_setProperty_value_name_nobody;
  private TagHandlerPool _jspx_pool_display_table_setProperty_name_nobody_noempty;
  private TagHandlerPool _jspx_pool_display_table_column_titleKey_sortable_nobody;
  private TagHandlerPool _jspx_pool_display_table_column_titleKey_property_sortable_nobody;

  /**
   * Runs once per servlet instance, before any request reaches _jspService. Every pool used there
   * must already exist, or the first get call would fail on a null field.
   */
  public void _jspInit() {
    _jspx_pool_bea_message_key = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_pool_display_table_tableTag_requestURI_uid_pagesize_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_pool_display_table_setProperty_value_name_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_pool_display_table_setProperty_name_nobody_noempty = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_pool_display_table_column_titleKey_sortable_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_pool_display_table_column_titleKey_property_sortable_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the handlers held by every pool; the pools are not used again after this.
   */
  public void _jspDestroy() {
    _jspx_pool_bea_message_key.release();
    _jspx_pool_display_table_tableTag_requestURI_uid_pagesize_name.release();
    _jspx_pool_display_table_setProperty_value_name_nobody.release();
    _jspx_pool_display_table_setProperty_name_nobody_noempty.release();
    _jspx_pool_display_table_column_titleKey_sortable_nobody.release();
    _jspx_pool_display_table_column_titleKey_property_sortable_nobody.release();
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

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
      // Requests a session, an 8192-character output buffer and autoflush. Because output is
      // buffered, the catch block can still discard a partly written page.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("<!--$Id$-->\n\n\n\n\n\n");
 

	// Becomes the table's requestURI, so paging and sorting links point back to this address. It
	// is null when the attribute is absent.
	String url = (String) request.getAttribute("url"); 
	String name = request.getParameter("name");
	// A missing name becomes "", so the link carries an empty "name=" pair. Encoding keeps
	// reserved characters from splitting the query; for example "vol a&b" becomes "vol+a%26b". The
	// one-argument encode uses the platform default charset.
	name = (name == null) ? "" : URLEncoder.encode(name);

      out.write("\n\n<table width=\"100%\" class=\"table\" cellpadding=\"0\" cellspacing=\"0\">\n\t<tr>\n\t\t<td class=\"bottomborder\">");
      // A true result means a tag asked to skip the page. The finally block still releases the
      // page context after this return.
      if (writeTitleMessage(_jspx_page_context)) return;
      out.write("</td>\n\t</tr>\n\t<tr>\n\t\t<td>\n\t\t\t");
      // display:table
      org.displaytag.tags.TableTag _jspx_th_display_table_tableTag_0 = (org.displaytag.tags.TableTag) _jspx_pool_display_table_tableTag_requestURI_uid_pagesize_name.get(org.displaytag.tags.TableTag.class);
      _jspx_th_display_table_tableTag_0.setPageContext(_jspx_page_context);
      _jspx_th_display_table_tableTag_0.setParent(null);
      // With ten rows per page, a list of 25 volumes is split across three pages.
      _jspx_th_display_table_tableTag_0.setPagesize(10);
      _jspx_th_display_table_tableTag_0.setName(new String("backendVolSum"));
      _jspx_th_display_table_tableTag_0.setRequestURI(url);
      // The current row is exposed under this name and its row number under
      // backendVolProps_rowNum. The reads just before the loop and at its end pick both values up.
      _jspx_th_display_table_tableTag_0.setUid("backendVolProps");
      int _jspx_eval_display_table_tableTag_0 = _jspx_th_display_table_tableTag_0.doStartTag();
      if (_jspx_eval_display_table_tableTag_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        Object backendVolProps = null;
        java.lang.Integer backendVolProps_rowNum = null;
        // For a buffered body, out now writes into the tag's BodyContent. The matching popBody
        // after the loop must run, or later page text would land in the tag's buffer.
        if (_jspx_eval_display_table_tableTag_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_display_table_tableTag_0.setBodyContent((BodyContent) out);
          _jspx_th_display_table_tableTag_0.doInitBody();
        }
        backendVolProps = (Object) _jspx_page_context.findAttribute("backendVolProps");
        backendVolProps_rowNum = (java.lang.Integer) _jspx_page_context.findAttribute("backendVolProps_rowNum");
        // One pass per body evaluation: the table tag keeps returning EVAL_BODY_AGAIN from
        // doAfterBody while it wants the body run again, and the loop stops on any other answer.
        do {
          out.write("\n\t\t\t");
          // These three setProperty tags configure the enclosing table: show it even when it is
          // empty, set its CSS class, and supply the markup for the empty-list row.
          if (writeShowTableProperty(_jspx_th_display_table_tableTag_0, _jspx_page_context)) return;
          out.write("\n\t\t\t");
          if (writeCssProperty(_jspx_th_display_table_tableTag_0, _jspx_page_context)) return;
          out.write("\n\t\t\t");
          if (writeEmptyListRow(_jspx_th_display_table_tableTag_0, _jspx_page_context)) return;
          out.write("\n\n\t\t\t");
          // display:column
          org.displaytag.tags.ColumnTag _jspx_th_display_column_1 = (org.displaytag.tags.ColumnTag) _jspx_pool_display_table_column_titleKey_sortable_nobody.get(org.displaytag.tags.ColumnTag.class);
          _jspx_th_display_column_1.setPageContext(_jspx_page_context);
          _jspx_th_display_column_1.setParent(_jspx_th_display_table_tableTag_0);
          _jspx_th_display_column_1.setTitleKey("opstor.inventory.id");
          _jspx_th_display_column_1.setSortable(true);
          int _jspx_eval_display_column_1 = _jspx_th_display_column_1.doStartTag();
          if (_jspx_eval_display_column_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_display_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_display_column_1.setBodyContent((BodyContent) out);
              _jspx_th_display_column_1.doInitBody();
            }
            do {
              out.write("\n\t\t\t");
 
                  // Each row must be a Properties object; any other type throws
                  // ClassCastException, which the outer catch hands to handlePageException.
                  // getProperty returns null for a missing key, and print writes a null String as
                  // the text "null".
                  Properties backendVolumeProps = (Properties) backendVolProps;
                  String lunId = backendVolumeProps.getProperty("LUN_ID");
                  String stPoolId = backendVolumeProps.getProperty("ASSOCIATED_POOL_ID");
            
              // The name, LUN id and pool id become query parameters of the detail link. Only name
              // was encoded above; the two ids are written as they come from the row.
              out.write("\n                  <a href=\"ibmtssanvolumecontroller_backendvolume_detail.do?method=backendVolumeDetailPage&name=");
              out.print(name);
              out.write("&lunId=");
              out.print(lunId);
              out.write("&poolId=");
              out.print(stPoolId);
              // Closes the href attribute and the opening tag; the LUN id then becomes the visible
              // link text.
              out.write('"');
              out.write('>');
              out.print(lunId);
              out.write("</a>\n\t\t\t");
              // The column body is repeated only while the column tag answers EVAL_BODY_AGAIN.
              int evalDoAfterBody = _jspx_th_display_column_1.doAfterBody();
              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            // Restores out to the table's writer, so later columns write into the table body
            // rather than the column's buffer.
            if (_jspx_eval_display_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          // reuse is reached only when doEndTag did not ask to skip the page; on SKIP_PAGE the
          // handler is not put back into its pool.
          if (_jspx_th_display_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return;
          _jspx_pool_display_table_column_titleKey_sortable_nobody.reuse(_jspx_th_display_column_1);
          out.write("\n\t\t\t");
          // The remaining three columns read their value from the row by property key and need no
          // body.
          if (writeLunNameColumn(_jspx_th_display_table_tableTag_0, _jspx_page_context)) return;
          out.write("\n\t\t\t");
          if (writeCapacityColumn(_jspx_th_display_table_tableTag_0, _jspx_page_context)) return;
          out.write("\n\t\t\t");
          if (writeStatusColumn(_jspx_th_display_table_tableTag_0, _jspx_page_context)) return;
          out.write("\n\t\t\t");
          int evalDoAfterBody = _jspx_th_display_table_tableTag_0.doAfterBody();
          // Re-reads the row after doAfterBody, which is where the table tag advances to the next
          // row. Without this, the next pass would print the previous row's LUN and pool ids.
          backendVolProps = (Object) _jspx_page_context.findAttribute("backendVolProps");
          backendVolProps_rowNum = (java.lang.Integer) _jspx_page_context.findAttribute("backendVolProps_rowNum");
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Balances the pushBody above, so the closing markup after the table is written to the
        // page writer.
        if (_jspx_eval_display_table_tableTag_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // SKIP_PAGE here stops the page before the closing cell, row and table markup is written.
      if (_jspx_th_display_table_tableTag_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return;
      _jspx_pool_display_table_tableTag_requestURI_uid_pagesize_name.reuse(_jspx_th_display_table_tableTag_0);
      out.write("\n\t\t</td>\n\t</tr>\n</table>\n");
    } catch (Throwable t) {
      // SkipPageException ends the page without error handling. For any other failure, out is
      // first reset to the page writer, because it may still point at a pushed BodyContent.
      // Buffered text is then cleared and the page context handles the error.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on normal exit, on each early return and after error handling, so the page context is
      // released on every path.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the localized title for the backend volume section. The tag has no body, so the
   * doStartTag result is not needed; only the doEndTag answer decides whether the page continues.
   */
  private boolean writeTitleMessage(PageContext _jspx_page_context) throws Throwable {

    JspWriter out = _jspx_page_context.getOut();
    // fmt:message
    MessageTag _jspx_th_bea_message_0 = (MessageTag) _jspx_pool_bea_message_key.get(MessageTag.class);
    _jspx_th_bea_message_0.setPageContext(_jspx_page_context);
    _jspx_th_bea_message_0.setParent(null);
    _jspx_th_bea_message_0.setKey("opstor.inventory.ibmtssvc.backendvolumeinfo");
    int _jspx_eval_bea_message_0 = _jspx_th_bea_message_0.doStartTag();
    if (_jspx_th_bea_message_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
    _jspx_pool_bea_message_key.reuse(_jspx_th_bea_message_0);
    return false;
  }

  /**
   * Sets basic.empty.showtable to true on the parent table, so the table frame is still drawn when
   * the list has no rows.
   */
  private boolean writeShowTableProperty(JspTag _jspx_th_display_table_tableTag_0, PageContext _jspx_page_context) throws Throwable {

    JspWriter out = _jspx_page_context.getOut();
    // display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_2 = (org.displaytag.tags.SetPropertyTag) _jspx_pool_display_table_setProperty_value_name_nobody.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_setProperty_2.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_2.setParent((Tag) _jspx_th_display_table_tableTag_0);
    _jspx_th_display_setProperty_2.setName("basic.empty.showtable");
    _jspx_th_display_setProperty_2.setValue("true");
    int _jspx_eval_display_setProperty_2 = _jspx_th_display_setProperty_2.doStartTag();
    if (_jspx_th_display_setProperty_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
    _jspx_pool_display_table_setProperty_value_name_nobody.reuse(_jspx_th_display_setProperty_2);
    return false;
  }

  /**
   * Sets the table's css.table property to the displaytable_th class.
   */
  private boolean writeCssProperty(JspTag _jspx_th_display_table_tableTag_0, PageContext _jspx_page_context) throws Throwable {

    JspWriter out = _jspx_page_context.getOut();
    // display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_3 = (org.displaytag.tags.SetPropertyTag) _jspx_pool_display_table_setProperty_value_name_nobody.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_setProperty_3.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_3.setParent((Tag) _jspx_th_display_table_tableTag_0);
    _jspx_th_display_setProperty_3.setName("css.table");
    _jspx_th_display_setProperty_3.setValue("displaytable_th");
    int _jspx_eval_display_setProperty_3 = _jspx_th_display_setProperty_3.doStartTag();
    if (_jspx_th_display_setProperty_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
    _jspx_pool_display_table_setProperty_value_name_nobody.reuse(_jspx_th_display_setProperty_3);
    return false;
  }

  /**
   * The body of this setProperty tag becomes the value of basic.msg.empty_list_row, the markup
   * used when the list is empty. The colspan placeholder {0} is written literally here; this page
   * does not substitute it. A true result on SKIP_PAGE is passed back to the service method, which
   * then returns.
   */
  private boolean writeEmptyListRow(JspTag _jspx_th_display_table_tableTag_0, PageContext _jspx_page_context) throws Throwable {

    JspWriter out = _jspx_page_context.getOut();
    // display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_4 = (org.displaytag.tags.SetPropertyTag) _jspx_pool_display_table_setProperty_name_nobody_noempty.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_setProperty_4.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_4.setParent((Tag) _jspx_th_display_table_tableTag_0);
    _jspx_th_display_setProperty_4.setName("basic.msg.empty_list_row");
    int _jspx_eval_display_setProperty_4 = _jspx_th_display_setProperty_4.doStartTag();
    if (_jspx_eval_display_setProperty_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_setProperty_4.setBodyContent((BodyContent) out);
        _jspx_th_display_setProperty_4.doInitBody();
      }
      do {
        // A row with the error image and a message cell; the message itself comes from the nested
        // tag below.
        out.write("\n\t\t\t<tr class=\"empty\">\n\t\t\t\t<td colspan=\"{0}\">\n\t\t\t\t\t<table width=\"100%\" class=\"messagebox\">\n\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t<td width=\"5%\"><img src=\"/webclient/common/images/error.gif\"></td>\n\t\t\t\t\t\t\t<td>");
        // The message tag writes into the current out, which is the setProperty body buffer when
        // one was pushed, so the text becomes part of the property value.
        if (writeEmptyMessage(_jspx_th_display_setProperty_4, _jspx_page_context)) return true;
        out.write("</td>\n\t\t\t\t\t\t</tr>\n\t\t\t\t\t</table>\n\t\t\t\t</td>\n\t\t\t</tr>\n\t\t\t");
        int evalDoAfterBody = _jspx_th_display_setProperty_4.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_display_setProperty_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
    _jspx_pool_display_table_setProperty_name_nobody_noempty.reuse(_jspx_th_display_setProperty_4);
    return false;
  }

  /**
   * Writes the localized empty-list text. Its parent is the setProperty tag rather than the table,
   * since it is nested in that tag's body.
   */
  private boolean writeEmptyMessage(JspTag _jspx_th_display_setProperty_4, PageContext _jspx_page_context) throws Throwable {

    JspWriter out = _jspx_page_context.getOut();
    // fmt:message
    MessageTag _jspx_th_bea_message_1 = (MessageTag) _jspx_pool_bea_message_key.get(MessageTag.class);
    _jspx_th_bea_message_1.setPageContext(_jspx_page_context);
    _jspx_th_bea_message_1.setParent((Tag) _jspx_th_display_setProperty_4);
    _jspx_th_bea_message_1.setKey("opstor.inventory.ibmtssvc.backendvolumelist.emptymessage");
    int _jspx_eval_bea_message_1 = _jspx_th_bea_message_1.doStartTag();
    if (_jspx_th_bea_message_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
    _jspx_pool_bea_message_key.reuse(_jspx_th_bea_message_1);
    return false;
  }

  /**
   * Adds a sortable Name column whose cells show each row's LUN_NAME value. Sort links use the
   * table's requestURI.
   */
  private boolean writeLunNameColumn(JspTag _jspx_th_display_table_tableTag_0, PageContext _jspx_page_context) throws Throwable {

    JspWriter out = _jspx_page_context.getOut();
    // display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_column_3 = (org.displaytag.tags.ColumnTag) _jspx_pool_display_table_column_titleKey_property_sortable_nobody.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_column_3.setPageContext(_jspx_page_context);
    _jspx_th_display_column_3.setParent((Tag) _jspx_th_display_table_tableTag_0);
    _jspx_th_display_column_3.setTitleKey("opstor.inventory.name");
    _jspx_th_display_column_3.setProperty("LUN_NAME");
    _jspx_th_display_column_3.setSortable(true);
    int _jspx_eval_display_column_3 = _jspx_th_display_column_3.doStartTag();
    if (_jspx_th_display_column_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
    _jspx_pool_display_table_column_titleKey_property_sortable_nobody.reuse(_jspx_th_display_column_3);
    return false;
  }

  /**
   * Adds a sortable Capacity column showing each row's LUN_CAPACITY value as stored in the row.
   */
  private boolean writeCapacityColumn(JspTag _jspx_th_display_table_tableTag_0, PageContext _jspx_page_context) throws Throwable {

    JspWriter out = _jspx_page_context.getOut();
    // display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_column_4 = (org.displaytag.tags.ColumnTag) _jspx_pool_display_table_column_titleKey_property_sortable_nobody.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_column_4.setPageContext(_jspx_page_context);
    _jspx_th_display_column_4.setParent((Tag) _jspx_th_display_table_tableTag_0);
    _jspx_th_display_column_4.setTitleKey("opstor.inventory.capacity");
    _jspx_th_display_column_4.setProperty("LUN_CAPACITY");
    _jspx_th_display_column_4.setSortable(true);
    int _jspx_eval_display_column_4 = _jspx_th_display_column_4.doStartTag();
    if (_jspx_th_display_column_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
    _jspx_pool_display_table_column_titleKey_property_sortable_nobody.reuse(_jspx_th_display_column_4);
    return false;
  }

  /**
   * Adds a sortable Status column showing each row's OPERATIONALSTATUS value. It uses the same
   * pool as the other two property columns.
   */
  private boolean writeStatusColumn(JspTag _jspx_th_display_table_tableTag_0, PageContext _jspx_page_context) throws Throwable {

    JspWriter out = _jspx_page_context.getOut();
    // display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_column_6 = (org.displaytag.tags.ColumnTag) _jspx_pool_display_table_column_titleKey_property_sortable_nobody.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_column_6.setPageContext(_jspx_page_context);
    _jspx_th_display_column_6.setParent((Tag) _jspx_th_display_table_tableTag_0);
    _jspx_th_display_column_6.setTitleKey("opstor.inventory.status");
    _jspx_th_display_column_6.setProperty("OPERATIONALSTATUS");
    _jspx_th_display_column_6.setSortable(true);
    int _jspx_eval_display_column_6 = _jspx_th_display_column_6.doStartTag();
    if (_jspx_th_display_column_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
    _jspx_pool_display_table_column_titleKey_property_sortable_nobody.reuse(_jspx_th_display_column_6);
    return false;
  }
}
