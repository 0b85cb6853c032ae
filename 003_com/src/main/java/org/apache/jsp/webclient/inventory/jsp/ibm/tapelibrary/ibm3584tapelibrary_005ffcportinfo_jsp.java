/*
 * Renders an HTML section listing ports: a heading message, then a paged display-tag table over
 * the request's port list, with an ID column that links to a port details action and an
 * operational-status column. _jspService drives the whole page. Each private helper sets up one
 * nested tag, runs it, and returns true when that tag asks to skip the rest of the page, which
 * makes its caller return at once. Tag handlers are borrowed from the pools built in _jspInit and
 * handed back with reuse only after a normal end. _jspDestroy releases those pools.
 */
package org.apache.jsp.webclient.inventory.jsp.ibm.tapelibrary;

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
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;
import org.displaytag.tags.ColumnTag;
import org.displaytag.tags.SetPropertyTag;
import org.displaytag.tags.TableTag;

public final class ibm3584tapelibrary_005ffcportinfo_jsp extends HttpJspBase
  implements JspSourceDependent {

    private static Vector _jspx_dependants;

    public List getDependants() {
	return _jspx_dependants;
    }

    /**
     * One pool per distinct tag and attribute set, so a handler taken from a pool is always
     * configured with the same attribute names; the fmt message pool serves all four message
     * lookups.
     */
    private TagHandlerPool _jspx_tagPool_fmt_message_key;
    private TagHandlerPool _jspx_tagPool_display_table_requestURI_pagesize_name_id;
    private TagHandlerPool _jspx_tagPool_display_setProperty_name;
    private TagHandlerPool _jspx_tagPool_display_setProperty_value_name;
    private TagHandlerPool _jspx_tagPool_display_column_titleKey_sortable;
    private TagHandlerPool _jspx_tagPool_display_column_titleKey_sortable_property;

    /**
     * Builds every pool from this servlet's config; it must run before _jspService, because each
     * render pulls handlers from these fields.
     */
    public void _jspInit() {
        _jspx_tagPool_fmt_message_key = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_display_table_requestURI_pagesize_name_id = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_display_setProperty_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_display_setProperty_value_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_display_column_titleKey_sortable = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_display_column_titleKey_sortable_property = TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    /**
     * Releases the handlers still held by each pool when the page is taken out of service.
     */
    public void _jspDestroy() {
        _jspx_tagPool_fmt_message_key.release();
        _jspx_tagPool_display_table_requestURI_pagesize_name_id.release();
        _jspx_tagPool_display_setProperty_name.release();
        _jspx_tagPool_display_setProperty_value_name.release();
        _jspx_tagPool_display_column_titleKey_sortable.release();
        _jspx_tagPool_display_column_titleKey_sortable_property.release();
    }

    /**
     * Writes the heading, then drives the table tag's row loop by hand: it configures the table,
     * loops while doAfterBody asks for another pass, and inside each pass runs the property
     * helpers and both columns. A return from any helper that reports SKIP_PAGE ends output at
     * once.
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
            // Asks for a session and an 8192-character autoflushing buffer; the nonzero buffer is
            // what lets the catch block below discard partial output on error.
            pageContext = _jspxFactory.getPageContext(this, request, response,
            			null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

            out.write("<!--$Id$-->\n\n\n\n");

  // Request attribute set before this page runs; it becomes the table's requestURI, so paging
  // links point back to it, and it may be null if nothing set it.
  String url = (String)request.getAttribute("url");

            out.write("\n\t<table width=\"100%\" border=\"0\" cellspacing=\"0\">\n\t\t<tr class=\"bottomborder\">\n\t\t\t<td>");
            // A true result means the heading's message tag returned SKIP_PAGE, so nothing more is
            // written.
            if (_jspx_meth_fmt_message_0(_jspx_page_context))
              return;
            out.write("</td>\n\t\t</tr>\n\t\t<tr>\n\t\t\t<td>\n\t\t\t\t");

            // display:table over the "fcPortList" attribute, one row per port
            TableTag _jspx_th_display_table_0 = (TableTag) _jspx_tagPool_display_table_requestURI_pagesize_name_id.get(TableTag.class);
            _jspx_th_display_table_0.setPageContext(_jspx_page_context);
            _jspx_th_display_table_0.setParent(null);
            // The table finds its rows through the attribute stored under fcPortList in one of the
            // page scopes.
            _jspx_th_display_table_0.setName(new String("fcPortList"));
            _jspx_th_display_table_0.setRequestURI(url);
            // Ten rows per page, so 23 ports would show as pages of 10, 10 and 3.
            _jspx_th_display_table_0.setPagesize(10);
            // The table exposes the current row as the attribute fcPortProp and its row number as
            // fcPortProp_rowNum, which the loop below reads.
            _jspx_th_display_table_0.setUid("fcPortProp");
            int _jspx_eval_display_table_0 = _jspx_th_display_table_0.doStartTag();
            // In the Tag API, 0 is SKIP_BODY, so the body and row loop are skipped entirely; 1 is
            // EVAL_BODY_INCLUDE, which writes straight to the page.
            if (_jspx_eval_display_table_0 != 0) {
              Object fcPortProp = null;
              Integer fcPortProp_rowNum = null;
              // Any other start result (2, EVAL_BODY_BUFFERED) redirects out into a BodyContent
              // that the table collects; the matching popBody after the loop restores the page
              // writer.
              if (_jspx_eval_display_table_0 != 1) {
                out = _jspx_page_context.pushBody();
                _jspx_th_display_table_0.setBodyContent((BodyContent) out);
                _jspx_th_display_table_0.doInitBody();
              }
              // The first row must be fetched after doStartTag, since the table sets these
              // attributes only once it starts iterating.
              fcPortProp = _jspx_page_context.findAttribute("fcPortProp");
              fcPortProp_rowNum = (Integer) _jspx_page_context.findAttribute("fcPortProp_rowNum");
              int evalDoAfterBody;
              // Each pass is one row: the property tags and both columns run again for every row,
              // and the loop repeats while doAfterBody returns 2 (EVAL_BODY_AGAIN).
              do {
                out.write("\n\t\t\t\t");
                // The property helpers configure paging banner labels, empty-list behaviour and
                // the table's CSS class on the enclosing table tag.
                if (_jspx_meth_display_setProperty_0(_jspx_th_display_table_0, _jspx_page_context))
                  return;
                out.write("\n\t\t\t\t");
                if (_jspx_meth_display_setProperty_1(_jspx_th_display_table_0, _jspx_page_context))
                  return;
                out.write("\n\t\t\t\t");
                if (_jspx_meth_display_setProperty_2(_jspx_th_display_table_0, _jspx_page_context))
                  return;
                out.write("\n\t\t\t\t");
                if (_jspx_meth_display_setProperty_3(_jspx_th_display_table_0, _jspx_page_context))
                  return;
                out.write("\n\t\t\t\t");
                if (_jspx_meth_display_setProperty_4(_jspx_th_display_table_0, _jspx_page_context))
                  return;
                out.write("\n\t\t\t\t\t");

                // ID column: link to the port details page
                ColumnTag _jspx_th_display_column_0 = (ColumnTag) _jspx_tagPool_display_column_titleKey_sortable.get(ColumnTag.class);
                // The ID column has a body instead of a property, so its cell content is the link
                // written below; sorting is off for this column.
                _jspx_th_display_column_0.setPageContext(_jspx_page_context);
                _jspx_th_display_column_0.setParent(_jspx_th_display_table_0);
                _jspx_th_display_column_0.setTitleKey("opstor.inventory.ibm3584.tapelibrary.fcport.id");
                _jspx_th_display_column_0.setSortable(false);
                int _jspx_eval_display_column_0 = _jspx_th_display_column_0.doStartTag();
                if (_jspx_eval_display_column_0 != 0) {
                  // As with the table, a buffered start sends the column body into its own
                  // BodyContent, which the column tag uses as the cell value.
                  if (_jspx_eval_display_column_0 != 1) {
                    out = _jspx_page_context.pushBody();
                    _jspx_th_display_column_0.setBodyContent((BodyContent) out);
                    _jspx_th_display_column_0.doInitBody();
                  }
                  int evalDoAfterBodyColumn;
                  do {
                    out.write("\n\t\t\t\t\t\t");

        // The row object must be a Properties, otherwise the cast throws ClassCastException; that
        // exception, like any other, reaches the outer catch.
        Properties prop = (Properties) fcPortProp;
        String fcPortId = (String)prop.get("FCPORT_DEVICEID");
        // FCPORT_INDEX must hold a decimal integer string; a missing or non-numeric value makes
        // parseInt throw, which ends the render through the outer catch.
        int fcPortIndex = Integer.parseInt((String)prop.get("FCPORT_INDEX"));
        // The request's name parameter is carried into every row's link so the details action
        // receives the same name.
        String moName = request.getParameter("name");

                    out.write("\n\t\t\t\t\t\t<a href=\"/ibm3584tapelibrary_fcportdetails.do?&name=");
                    // The name is URL-encoded as UTF-8, so a value such as "a b" is written as
                    // "a+b" in the query string.
                    out.print(moName == null ? null : URLEncoder.encode(moName, "UTF-8"));
                    out.write("&fcPortId=");
                    // The link's fcPortId parameter carries the numeric index, while the visible
                    // link text below is the FCPORT_DEVICEID value; for an index string "3" the
                    // URL ends in fcPortId=3&method=fcPortDetailsPage.
                    out.print(fcPortIndex);
                    out.write("&method=fcPortDetailsPage\">");
                    out.print(fcPortId);
                    out.write("</a>\n\t\t\t\t\t");
                    // A column body normally runs once; the loop repeats only if the column tag
                    // returns 2.
                    evalDoAfterBodyColumn = _jspx_th_display_column_0.doAfterBody();
                  } while (evalDoAfterBodyColumn == 2);
                  if (_jspx_eval_display_column_0 != 1) {
                    out = _jspx_page_context.popBody();
                  }
                }
                // 5 is SKIP_PAGE; returning here leaves the handler out of its pool, and the
                // finally block still releases the page context.
                if (_jspx_th_display_column_0.doEndTag() == 5)
                  return;
                _jspx_tagPool_display_column_titleKey_sortable.reuse(_jspx_th_display_column_0);
                out.write("\n\t\t\t\t\t");
                // The second column is plain: its value is taken from each row by property name,
                // so it needs no body code here.
                if (_jspx_meth_display_column_1(_jspx_th_display_table_0, _jspx_page_context))
                  return;
                out.write("\n\t\t\t\t");
                evalDoAfterBody = _jspx_th_display_table_0.doAfterBody();
                // After doAfterBody the table has advanced to the next row, so both attributes are
                // read again before the next pass.
                fcPortProp = _jspx_page_context.findAttribute("fcPortProp");
                fcPortProp_rowNum = (Integer) _jspx_page_context.findAttribute("fcPortProp_rowNum");
              } while (evalDoAfterBody == 2);
              if (_jspx_eval_display_table_0 != 1) {
                out = _jspx_page_context.popBody();
              }
            }
            // The table's end tag writes the assembled table and paging links; SKIP_PAGE from it
            // stops the page.
            if (_jspx_th_display_table_0.doEndTag() == 5)
              return;
            _jspx_tagPool_display_table_requestURI_pagesize_name_id.reuse(_jspx_th_display_table_0);
            out.write("\n\t\t\t</td>\n\t\t</tr>\n\t</table>\n\n");
          } catch (Throwable t) {
            // SkipPageException means a tag chose to stop output, so it is swallowed without error
            // handling.
            if (!(t instanceof SkipPageException)) {
              out = _jspx_out;
              // Clears whatever buffered output has not been flushed so the error page does not
              // follow a half-written table.
              if (out != null && out.getBufferSize() != 0)
                out.clearBuffer();
              if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
            }
          } finally {
            // Runs on every path, including the early returns above, so the page context is always
            // given back to the factory.
            if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
          }
        }

    /**
     * Writes the section heading by resolving the message key through the fmt message tag; it has
     * no body, so only start and end are called.
     */
    private boolean _jspx_meth_fmt_message_0(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        MessageTag _jspx_th_fmt_message_0 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
        _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_0.setParent(null);
        _jspx_th_fmt_message_0.setKey("opstor.inventory.ibm3584.fcport");
        _jspx_th_fmt_message_0.doStartTag();
        if (_jspx_th_fmt_message_0.doEndTag() == 5)
          return true;
        _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_0);
        return false;
    }

    /**
     * Sets the paging banner's singular item name; the tag's body, here the localized message,
     * becomes the property value.
     */
    private boolean _jspx_meth_display_setProperty_0(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        SetPropertyTag _jspx_th_display_setProperty_0 = (SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(SetPropertyTag.class);
        _jspx_th_display_setProperty_0.setPageContext(_jspx_page_context);
        _jspx_th_display_setProperty_0.setParent((Tag) _jspx_th_display_table_0);
        _jspx_th_display_setProperty_0.setName("paging.banner.item_name");
        int _jspx_eval_display_setProperty_0 = _jspx_th_display_setProperty_0.doStartTag();
        if (_jspx_eval_display_setProperty_0 != 0) {
          // A buffered body captures the nested message text in a BodyContent for the property tag
          // to read as its value.
          if (_jspx_eval_display_setProperty_0 != 1) {
            out = _jspx_page_context.pushBody();
            _jspx_th_display_setProperty_0.setBodyContent((BodyContent) out);
            _jspx_th_display_setProperty_0.doInitBody();
          }
          int evalDoAfterBody;
          do {
            out.write("\n\t\t\t\t\t");
            // A true result from the nested message passes SKIP_PAGE up through this helper to
            // _jspService.
            if (_jspx_meth_fmt_message_1(_jspx_th_display_setProperty_0, _jspx_page_context))
              return true;
            out.write("\n\t\t\t\t");
            evalDoAfterBody = _jspx_th_display_setProperty_0.doAfterBody();
          } while (evalDoAfterBody == 2);
          if (_jspx_eval_display_setProperty_0 != 1) {
            _jspx_page_context.popBody();
          }
        }
        // The handler returns to its pool only when the tag ends normally; on SKIP_PAGE this
        // helper returns true without reuse.
        if (_jspx_th_display_setProperty_0.doEndTag() == 5)
          return true;
        _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_0);
        return false;
    }

    /**
     * Message for the singular banner label, nested inside the first property tag so its output
     * becomes that tag's body.
     */
    private boolean _jspx_meth_fmt_message_1(JspTag _jspx_th_display_setProperty_0, PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        MessageTag _jspx_th_fmt_message_1 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
        _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_1.setParent((Tag) _jspx_th_display_setProperty_0);
        _jspx_th_fmt_message_1.setKey("opstor.inventory.port");
        _jspx_th_fmt_message_1.doStartTag();
        if (_jspx_th_fmt_message_1.doEndTag() == 5)
          return true;
        _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_1);
        return false;
    }

    /**
     * Same pattern as the singular label, but sets the plural banner name; both labels resolve the
     * same message key.
     */
    private boolean _jspx_meth_display_setProperty_1(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        SetPropertyTag _jspx_th_display_setProperty_1 = (SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(SetPropertyTag.class);
        _jspx_th_display_setProperty_1.setPageContext(_jspx_page_context);
        _jspx_th_display_setProperty_1.setParent((Tag) _jspx_th_display_table_0);
        _jspx_th_display_setProperty_1.setName("paging.banner.items_name");
        int _jspx_eval_display_setProperty_1 = _jspx_th_display_setProperty_1.doStartTag();
        if (_jspx_eval_display_setProperty_1 != 0) {
          if (_jspx_eval_display_setProperty_1 != 1) {
            out = _jspx_page_context.pushBody();
            _jspx_th_display_setProperty_1.setBodyContent((BodyContent) out);
            _jspx_th_display_setProperty_1.doInitBody();
          }
          int evalDoAfterBody;
          do {
            out.write("\n\t\t\t\t\t");
            if (_jspx_meth_fmt_message_2(_jspx_th_display_setProperty_1, _jspx_page_context))
              return true;
            out.write("\n\t\t\t\t");
            evalDoAfterBody = _jspx_th_display_setProperty_1.doAfterBody();
          } while (evalDoAfterBody == 2);
          if (_jspx_eval_display_setProperty_1 != 1) {
            _jspx_page_context.popBody();
          }
        }
        if (_jspx_th_display_setProperty_1.doEndTag() == 5)
          return true;
        _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_1);
        return false;
    }

    /**
     * Supplies the plural banner label from the same key as the singular one.
     */
    private boolean _jspx_meth_fmt_message_2(JspTag _jspx_th_display_setProperty_1, PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        MessageTag _jspx_th_fmt_message_2 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
        _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_2.setParent((Tag) _jspx_th_display_setProperty_1);
        _jspx_th_fmt_message_2.setKey("opstor.inventory.port");
        _jspx_th_fmt_message_2.doStartTag();
        if (_jspx_th_fmt_message_2.doEndTag() == 5)
          return true;
        _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_2);
        return false;
    }

    /**
     * Sets basic.empty.showtable to true through the value attribute, so the table and its headers
     * still render when the list is empty.
     */
    private boolean _jspx_meth_display_setProperty_2(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        SetPropertyTag _jspx_th_display_setProperty_2 = (SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(SetPropertyTag.class);
        _jspx_th_display_setProperty_2.setPageContext(_jspx_page_context);
        _jspx_th_display_setProperty_2.setParent((Tag) _jspx_th_display_table_0);
        _jspx_th_display_setProperty_2.setName("basic.empty.showtable");
        _jspx_th_display_setProperty_2.setValue("true");
        _jspx_th_display_setProperty_2.doStartTag();
        if (_jspx_th_display_setProperty_2.doEndTag() == 5)
          return true;
        _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_2);
        return false;
    }

    /**
     * Sets the row shown when the list is empty; the body is HTML, and the display-tag library
     * fills {0} with the column count, which is 2 here, so the message cell spans both columns.
     */
    private boolean _jspx_meth_display_setProperty_3(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        SetPropertyTag _jspx_th_display_setProperty_3 = (SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(SetPropertyTag.class);
        _jspx_th_display_setProperty_3.setPageContext(_jspx_page_context);
        _jspx_th_display_setProperty_3.setParent((Tag) _jspx_th_display_table_0);
        _jspx_th_display_setProperty_3.setName("basic.msg.empty_list_row");
        int _jspx_eval_display_setProperty_3 = _jspx_th_display_setProperty_3.doStartTag();
        if (_jspx_eval_display_setProperty_3 != 0) {
          if (_jspx_eval_display_setProperty_3 != 1) {
            out = _jspx_page_context.pushBody();
            _jspx_th_display_setProperty_3.setBodyContent((BodyContent) out);
            _jspx_th_display_setProperty_3.doInitBody();
          }
          int evalDoAfterBody;
          do {
            // The message box row is written into the property tag's body, with the localized
            // empty-list text inserted between the two fixed HTML fragments.
            out.write("\n\t\t\t\t<tr class=\"empty\">\n\t\t\t\t\t<td colspan=\"{0}\">\n\t\t\t\t\t\t<table width=\"100%\" class=\"messagebox\">\n\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t<td width=\"5%\"><img src=\"/webclient/common/images/error.gif\"></td>\n\t\t\t\t\t\t\t\t<td>");
            if (_jspx_meth_fmt_message_3(_jspx_th_display_setProperty_3, _jspx_page_context))
              return true;
            out.write("</td>\n\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t</table>\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t");
            evalDoAfterBody = _jspx_th_display_setProperty_3.doAfterBody();
          } while (evalDoAfterBody == 2);
          if (_jspx_eval_display_setProperty_3 != 1) {
            _jspx_page_context.popBody();
          }
        }
        if (_jspx_th_display_setProperty_3.doEndTag() == 5)
          return true;
        _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_3);
        return false;
    }

    /**
     * Looks up the empty-list message text shown inside the message box row.
     */
    private boolean _jspx_meth_fmt_message_3(JspTag _jspx_th_display_setProperty_3, PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        MessageTag _jspx_th_fmt_message_3 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
        _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_3.setParent((Tag) _jspx_th_display_setProperty_3);
        _jspx_th_fmt_message_3.setKey("opstor.inventory.tapelibrary.fcportinfo.emptymessage");
        _jspx_th_fmt_message_3.doStartTag();
        if (_jspx_th_fmt_message_3.doEndTag() == 5)
          return true;
        _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_3);
        return false;
    }

    /**
     * Sets the CSS class applied to the table element through the css.table property.
     */
    private boolean _jspx_meth_display_setProperty_4(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        SetPropertyTag _jspx_th_display_setProperty_4 = (SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(SetPropertyTag.class);
        _jspx_th_display_setProperty_4.setPageContext(_jspx_page_context);
        _jspx_th_display_setProperty_4.setParent((Tag) _jspx_th_display_table_0);
        _jspx_th_display_setProperty_4.setName("css.table");
        _jspx_th_display_setProperty_4.setValue("displaytable_th");
        _jspx_th_display_setProperty_4.doStartTag();
        if (_jspx_th_display_setProperty_4.doEndTag() == 5)
          return true;
        _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_4);
        return false;
    }

    /**
     * Status column: the display-tag library reads FCPORT_OPERSTATUS from each row object and
     * prints it as the cell, so the value is shown as stored, without the body code the ID column
     * uses.
     */
    private boolean _jspx_meth_display_column_1(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        ColumnTag _jspx_th_display_column_1 = (ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property.get(ColumnTag.class);
        _jspx_th_display_column_1.setPageContext(_jspx_page_context);
        _jspx_th_display_column_1.setParent((Tag) _jspx_th_display_table_0);
        _jspx_th_display_column_1.setTitleKey("opstor.inventory.ibm3584.tapelibrary.fcport.operstatus");
        _jspx_th_display_column_1.setProperty("FCPORT_OPERSTATUS");
        _jspx_th_display_column_1.setSortable(false);
        _jspx_th_display_column_1.doStartTag();
        if (_jspx_th_display_column_1.doEndTag() == 5)
          return true;
        _jspx_tagPool_display_column_titleKey_sortable_property.reuse(_jspx_th_display_column_1);
        return false;
    }

  }
