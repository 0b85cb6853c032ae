/*
 * Renders an HTML panel that lists FC ports. It shows a localized heading, then a displaytag table
 * over the collection the tag finds under the name fcPortList. Each row has a link to that port's
 * details page, followed by its speed and its operational status. _jspService writes the page and
 * calls one small helper per bodiless tag; each helper takes a handler from a pool, configures it,
 * runs it and returns true when the rest of the page must be skipped. The five pools are created
 * in _jspInit and released in _jspDestroy, so handlers are shared across requests.
 */
package org.apache.jsp.webclient.inventory.jsp.hp.tapelibrary;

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
 * The servlet base class calls _jspInit once, then _jspService for each request, and _jspDestroy
 * when the servlet is taken out of service.
 */
public final class hptapelibrary_005ffcportinfo_jsp extends org.apache.jasper.runtime.HttpJspBase
  implements org.apache.jasper.runtime.JspSourceDependent {

  private static java.util.Vector _jspx_dependants;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Each pool hands out handlers for one tag with one fixed set of attributes. Column 0 sets no
   * property and columns 1 and 2 do, so they need separate column pools.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_message_key;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_table_requestURI_name_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_setProperty_value_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_column_titleKey_sortable;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_column_titleKey_sortable_property;

  /**
   * Runs before any request, so every pool exists by the time _jspService or a helper calls get on
   * it.
   */
  public void _jspInit() {
    _jspx_tagPool_fmt_message_key = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_table_requestURI_name_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_setProperty_value_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_column_titleKey_sortable = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_column_titleKey_sortable_property = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Frees the handlers each pool still holds; no request may use the pools after this.
   */
  public void _jspDestroy() {
    _jspx_tagPool_fmt_message_key.release();
    _jspx_tagPool_display_table_requestURI_name_id.release();
    _jspx_tagPool_display_setProperty_value_name.release();
    _jspx_tagPool_display_column_titleKey_sortable.release();
    _jspx_tagPool_display_column_titleKey_sortable_property.release();
  }

  /**
   * Writes the heading and then the table, one body pass per row. Any helper returning true ends
   * the method early, and the closing markup is not written.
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
    PageContext _jspx_page_context = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      // Sets no error page, joins or creates a session, and uses an 8192-byte buffer that flushes
      // automatically when full.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("<!--$Id$-->\n\n\n\n");

  // Base URL for the table's own links; if the attribute is absent it is null and is still passed
  // to the table.
  String url = (String)request.getAttribute("url");

      out.write("\n	<table width=\"100%\" border=\"0\" cellspacing=\"0\">\n		<tr class=\"bottomborder\">\n			<td>");
      // True means the message tag asked to skip the rest of the page.
      if (_jspx_meth_fmt_message_0(_jspx_page_context))
        return;
      out.write("</td>\n		</tr>\n		<tr>\n			<td>\n				");
      //  display:table
      org.displaytag.tags.TableTag _jspx_th_display_table_0 = (org.displaytag.tags.TableTag) _jspx_tagPool_display_table_requestURI_name_id.get(org.displaytag.tags.TableTag.class);
      _jspx_th_display_table_0.setPageContext(_jspx_page_context);
      _jspx_th_display_table_0.setParent(null);
      _jspx_th_display_table_0.setRequestURI(url);
      // The uid makes the table publish the current row as fcPortProp and its number as
      // fcPortProp_rowNum, which are read back below.
      _jspx_th_display_table_0.setUid("fcPortProp");
      _jspx_th_display_table_0.setName("fcPortList");
      int _jspx_eval_display_table_0 = _jspx_th_display_table_0.doStartTag();
      // Unless the table skips its body, the loop below runs the body once per row the table
      // offers.
      if (_jspx_eval_display_table_0 != Tag.SKIP_BODY) {
        Object fcPortProp = null;
        java.lang.Integer fcPortPropRowNum = null;
        // For buffered evaluation, writes go into a pushed BodyContent that the tag reads. With
        // EVAL_BODY_INCLUDE they go straight to the page writer and no push happens.
        if (_jspx_eval_display_table_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_display_table_0.setBodyContent((BodyContent) out);
          _jspx_th_display_table_0.doInitBody();
        }
        // Picks up the first row before the first pass; the same lookups are repeated after each
        // doAfterBody, because the table moves to the next row there.
        fcPortProp = (Object) _jspx_page_context.findAttribute("fcPortProp");
        fcPortPropRowNum = (java.lang.Integer) _jspx_page_context.findAttribute("fcPortProp_rowNum");
        // Each pass emits one row: the three setProperty tags run again on every pass, then the
        // three columns are written in order.
        do {
          out.write("\n				");
          if (_jspx_meth_display_setProperty_0(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n				");
          if (_jspx_meth_display_setProperty_1(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n				");
          if (_jspx_meth_display_setProperty_2(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n					");
          //  display:column
          org.displaytag.tags.ColumnTag _jspx_th_display_column_0 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable.get(org.displaytag.tags.ColumnTag.class);
          _jspx_th_display_column_0.setPageContext(_jspx_page_context);
          _jspx_th_display_column_0.setParent(_jspx_th_display_table_0);
          // Column title comes from the message key; sorting is off, so the header is not a sort
          // link.
          _jspx_th_display_column_0.setSortable(false);
          _jspx_th_display_column_0.setTitleKey("opstor.inventory.hp.tapelibrary.fcport.name");
          int _jspx_eval_display_column_0 = _jspx_th_display_column_0.doStartTag();
          if (_jspx_eval_display_column_0 != Tag.SKIP_BODY) {
            // Same push and pop rule as the table, applied to this column's own body.
            if (_jspx_eval_display_column_0 != Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_display_column_0.setBodyContent((BodyContent) out);
              _jspx_th_display_column_0.doInitBody();
            }
            do {
              out.write("\n						");

						// Each row must be a Properties whose FCPORT_IDX is a decimal string. A
						// non-numeric or missing index makes parseInt throw, and the page ends in
						// the catch block below. For example, FCPORT_IDX "3" gives fcPortId 3.
						Properties prop = (Properties)fcPortProp;
						String fcPortEltName = (String) prop.get("FCPORT_ELMTNAME");
						int fcPortId = Integer.parseInt((String)prop.get("FCPORT_IDX"));
						// If the request has no name parameter, moName stays null and print writes
						// the text "null" into the link.
						String moName = request.getParameter("name");
						// encoded because it is written into the link's query string
						if (moName != null) moName = URLEncoder.encode(moName, "UTF-8");
					
              // The link carries name, fcPortId and method=fcPortDetailsPage. For example, name
              // "lib A" with index 3 becomes name=lib+A&fcPortId=3&method=fcPortDetailsPage, since
              // URLEncoder turns a space into a plus sign.
              out.write("\n						<img src=\"/webclient/common/images/RAIDControllerPort_icon.png\" border=\"0\"><a href=\"/hptapelibrary_fcportdetails.do?&name=");
              out.print(moName);
              out.write("&fcPortId=");
              out.print(fcPortId);
              out.write("&method=fcPortDetailsPage\">");
              out.print(fcPortEltName);
              out.write("</a>\n					");
              // EVAL_BODY_AGAIN would repeat the cell body; any other answer leaves the loop.
              int evalDoAfterBody = _jspx_th_display_column_0.doAfterBody();
              if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            // Restores the enclosing writer; it must pair with the pushBody above, or later rows
            // would write into this column's buffer.
            if (_jspx_eval_display_column_0 != Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          // SKIP_PAGE from the column ends the whole request at once.
          if (_jspx_th_display_column_0.doEndTag() == Tag.SKIP_PAGE)
            return;
          // Returned to the pool only after doEndTag, so the next row can take a handler from the
          // pool again.
          _jspx_tagPool_display_column_titleKey_sortable.reuse(_jspx_th_display_column_0);
          out.write("\n					");
          if (_jspx_meth_display_column_1(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n					");
          if (_jspx_meth_display_column_2(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n				");
          // Asks the table whether another row follows. The row attributes are refreshed before
          // the check, so the next pass sees the new row.
          int evalDoAfterBody = _jspx_th_display_table_0.doAfterBody();
          fcPortProp = (Object) _jspx_page_context.findAttribute("fcPortProp");
          fcPortPropRowNum = (java.lang.Integer) _jspx_page_context.findAttribute("fcPortProp_rowNum");
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Pops the table's body only when it was pushed, leaving out as the page writer again for
        // the closing markup.
        if (_jspx_eval_display_table_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // The table writes its output in doEndTag; SKIP_PAGE there ends the request.
      if (_jspx_th_display_table_0.doEndTag() == Tag.SKIP_PAGE)
        return;
      _jspx_tagPool_display_table_requestURI_name_id.reuse(_jspx_th_display_table_0);
      out.write("\n			</td>\n		</tr>\n	</table>\n\n");
    } catch (Throwable t) {
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early returns, so the page context obtained for this
      // request is always given back.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the localized text for the heading key. Like the other helpers, it returns true only
   * when doEndTag answers SKIP_PAGE, and false after returning the handler to its pool.
   */
  private boolean _jspx_meth_fmt_message_0(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_0 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_0.setParent(null);
    _jspx_th_fmt_message_0.setKey("opstor.inventory.hp.fcport");
    int _jspx_eval_fmt_message_0 = _jspx_th_fmt_message_0.doStartTag();
    if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_0);
    return false;
  }

  /**
   * Sets the table property basic.empty.showtable to true, so the table is still drawn when
   * fcPortList holds no rows.
   */
  private boolean _jspx_meth_display_setProperty_0(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_0 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_setProperty_0.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_0.setParent((Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_0.setName("basic.empty.showtable");
    _jspx_th_display_setProperty_0.setValue("true");
    int _jspx_eval_display_setProperty_0 = _jspx_th_display_setProperty_0.doStartTag();
    if (_jspx_th_display_setProperty_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_0);
    return false;
  }

  /**
   * Sets the text the table shows in place of rows when the list is empty.
   */
  private boolean _jspx_meth_display_setProperty_1(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_1 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_setProperty_1.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_1.setParent((Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_1.setName("basic.msg.empty_list");
    _jspx_th_display_setProperty_1.setValue("No Fabric Port ");
    int _jspx_eval_display_setProperty_1 = _jspx_th_display_setProperty_1.doStartTag();
    if (_jspx_th_display_setProperty_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_1);
    return false;
  }

  /**
   * Gives the table element the CSS class displaytable_th.
   */
  private boolean _jspx_meth_display_setProperty_2(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_2 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_setProperty_2.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_2.setParent((Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_2.setName("css.table");
    _jspx_th_display_setProperty_2.setValue("displaytable_th");
    int _jspx_eval_display_setProperty_2 = _jspx_th_display_setProperty_2.doStartTag();
    if (_jspx_th_display_setProperty_2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_2);
    return false;
  }

  /**
   * A bodiless column whose cell value the table reads under the name FCPORT_SPEED from each row;
   * it is not sortable.
   */
  private boolean _jspx_meth_display_column_1(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_column_1 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_column_1.setPageContext(_jspx_page_context);
    _jspx_th_display_column_1.setParent((Tag) _jspx_th_display_table_0);
    _jspx_th_display_column_1.setProperty("FCPORT_SPEED");
    _jspx_th_display_column_1.setSortable(false);
    _jspx_th_display_column_1.setTitleKey("opstor.inventory.hp.raidcontrollerport.speed");
    int _jspx_eval_display_column_1 = _jspx_th_display_column_1.doStartTag();
    if (_jspx_th_display_column_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property.reuse(_jspx_th_display_column_1);
    return false;
  }

  /**
   * A bodiless column reading FCPORT_OPERSTATUS from each row in the same way, titled from its own
   * message key.
   */
  private boolean _jspx_meth_display_column_2(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_column_2 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_column_2.setPageContext(_jspx_page_context);
    _jspx_th_display_column_2.setParent((Tag) _jspx_th_display_table_0);
    _jspx_th_display_column_2.setProperty("FCPORT_OPERSTATUS");
    _jspx_th_display_column_2.setSortable(false);
    _jspx_th_display_column_2.setTitleKey("opstor.inventory.hp.tapelibrary.fcport.operstatus");
    int _jspx_eval_display_column_2 = _jspx_th_display_column_2.doStartTag();
    if (_jspx_th_display_column_2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property.reuse(_jspx_th_display_column_2);
    return false;
  }
}
