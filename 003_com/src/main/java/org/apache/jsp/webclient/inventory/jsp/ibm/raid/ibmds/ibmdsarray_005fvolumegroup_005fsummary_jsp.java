/*
 * Renders an HTML page holding up to two paginated, sortable tables built with the displaytag
 * library. The first table always draws the request-scoped list named "volumeGroupSum". The second
 * table draws "volumeSum", but only when a request attribute by that name exists. _jspInit builds
 * the tag-handler pools. _jspService then takes each tag through setPageContext, setParent, its
 * attribute setters, doStartTag, its body loop and doEndTag, and finally hands the handler back to
 * its pool; the private _jspx_meth helpers do the same for tags whose bodies hold no scriptlet.
 * Each row is read as java.util.Properties, and the first column of each table links to another
 * action, passing along the encoded "name" request parameter.
 */
package org.apache.jsp.webclient.inventory.jsp.ibm.raid.ibmds;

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
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

public final class ibmdsarray_005fvolumegroup_005fsummary_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Nothing in this class assigns this field, so it stays null and getDependants returns null to
   * the Jasper runtime.
   */
  private static java.util.Vector _jspx_dependants;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Handlers are pooled by tag type plus the exact set of attributes the page gives them. A reused
   * handler only has those attributes overwritten, so a column with a property must never come
   * from the same pool as a column without one.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_message_key;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_table_requestURI_pagesize_name_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_setProperty_value_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_setProperty_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_column_titleKey_sortable;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_column_titleKey_sortable_property;

  /**
   * Must run before _jspService, which calls get on every pool; a pool left null would throw
   * NullPointerException on the first tag of that kind.
   */
  public void _jspInit() {
    _jspx_tagPool_fmt_message_key = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_table_requestURI_pagesize_name_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_setProperty_value_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_setProperty_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_column_titleKey_sortable = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_column_titleKey_sortable_property = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pool created in _jspInit so their pooled handlers are released; no pool may be
   * used after this call.
   */
  public void _jspDestroy() {
    _jspx_tagPool_fmt_message_key.release();
    _jspx_tagPool_display_table_requestURI_pagesize_name_id.release();
    _jspx_tagPool_display_setProperty_value_name.release();
    _jspx_tagPool_display_setProperty_name.release();
    _jspx_tagPool_display_column_titleKey_sortable.release();
    _jspx_tagPool_display_column_titleKey_sortable_property.release();
  }

  /**
   * Writes the heading and the group table, then optionally the heading and the volume table, all
   * into one outer HTML table. Every helper returns true when a tag's doEndTag returns SKIP_PAGE,
   * and the method then returns at once; the finally block still releases the page context.
   */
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
      // The arguments ask for no error page URL, a session, an 8192-character buffer and
      // auto-flush, so output is held until 8192 characters build up or the page ends.
      pageContext = _jspxFactory.getPageContext(this, request, response,
			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;


      out.write("<!--$Id$-->\n\n\n\n\n\n");

// May be null; both tables use it as their request URI, which displaytag uses when it builds its
// paging and sorting links.
String url = (String )request.getAttribute("url");

String name = request.getParameter("name");
// A missing parameter becomes an empty string. Any other value is form-encoded with the platform
// default charset so it can sit inside a query string; for example "a b&c" becomes "a+b%26c".
name = (name == null) ? "" : URLEncoder.encode(name);

      out.write("\n\n<table width=\"100%\" class=\"table\" cellpadding=\"0\" cellspacing=\"0\">\n\t<tr>\n\t\t<td class=\"bottomborder\">");
      // The heading text comes from a localized message written by the helper straight into the
      // current cell.
      if (_jspx_meth_fmt_message_0(_jspx_page_context))
        return;
      out.write("</td>\n\t</tr>\n\t<tr>\n\t\t<td>\n\t\t\t");
      //  display:table
      org.displaytag.tags.TableTag _jspx_th_display_table_0 = (org.displaytag.tags.TableTag) _jspx_tagPool_display_table_requestURI_pagesize_name_id.get(org.displaytag.tags.TableTag.class);
      _jspx_th_display_table_0.setPageContext(_jspx_page_context);
      _jspx_th_display_table_0.setParent(null);
      // Ten rows per page, so a list of 25 rows is shown on three pages of 10, 10 and 5.
      _jspx_th_display_table_0.setPagesize(10);
      // The tag finds the list to draw by this attribute name.
      _jspx_th_display_table_0.setName(new String("volumeGroupSum"));
      _jspx_th_display_table_0.setRequestURI(url);
      // With this uid the table exposes the current row as the attribute "volumeGrpProps" and its
      // index as "volumeGrpProps_rowNum". The loop below reads both attributes.
      _jspx_th_display_table_0.setUid("volumeGrpProps");
      int _jspx_eval_display_table_0 = _jspx_th_display_table_0.doStartTag();
      // On SKIP_BODY no row is ever evaluated and the code goes straight to doEndTag.
      if (_jspx_eval_display_table_0 != Tag.SKIP_BODY) {
        Object volumeGrpProps = null;
        java.lang.Integer volumeGrpProps_rowNum = null;
        // On a buffered result, output is redirected into a BodyContent that the table owns. The
        // popBody after the loop must match this push, or later writes would go to the wrong
        // writer.
        if (_jspx_eval_display_table_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_display_table_0.setBodyContent((BodyContent) out);
          _jspx_th_display_table_0.doInitBody();
        }
        // Picks up the first row before the first pass through the body, since the body reads
        // volumeGrpProps.
        volumeGrpProps = (Object) _jspx_page_context.findAttribute("volumeGrpProps");
        volumeGrpProps_rowNum = (java.lang.Integer) _jspx_page_context.findAttribute("volumeGrpProps_rowNum");
        // One pass per row; the loop ends as soon as the table's doAfterBody returns anything but
        // EVAL_BODY_AGAIN.
        do {
          out.write("\n\t\t\t");
          // The three property tags run inside every pass, so they configure the parent table
          // again for each row.
          if (_jspx_meth_display_setProperty_0(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          if (_jspx_meth_display_setProperty_1(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          if (_jspx_meth_display_setProperty_2(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n\n\t\t\t");
          //  display:column
          org.displaytag.tags.ColumnTag _jspx_th_display_column_0 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable.get(org.displaytag.tags.ColumnTag.class);
          _jspx_th_display_column_0.setPageContext(_jspx_page_context);
          _jspx_th_display_column_0.setParent(_jspx_th_display_table_0);
          _jspx_th_display_column_0.setTitleKey("opstor.inventory.ibmds8000.groupname");
          _jspx_th_display_column_0.setSortable(true);
          int _jspx_eval_display_column_0 = _jspx_th_display_column_0.doStartTag();
          if (_jspx_eval_display_column_0 != Tag.SKIP_BODY) {
            if (_jspx_eval_display_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_display_column_0.setBodyContent((BodyContent) out);
              _jspx_th_display_column_0.doInitBody();
            }
            do {
              out.write("\n\t\t\t");

		// The row must be a java.util.Properties. Any other type throws ClassCastException, and a
		// null row throws NullPointerException; both end in the catch block of this method.
		Properties grpProps = (Properties)volumeGrpProps;
		String grpName = grpProps.getProperty("VGROUP_NAME");
		String grpId = grpProps.getProperty("VGROUP_NO");

              // Builds a link to the group page from the encoded name and the row's VGROUP_NO,
              // with VGROUP_NAME as the text. For example, name "a b", number "3" and group name
              // "vg1" give "...&name=a+b&grpName=3" and show "vg1". A missing key prints as
              // "null".
              out.write("\n\t\t\t<a href=\"ibmds8000raid_volumegroup_associate.do?method=volumeGroupAssociatePage&name=");
              out.print(name);
              out.write("&grpName=");
              out.print(grpId);
              out.write('"');
              out.write('>');
              out.print(grpName);
              out.write("</a>\n\t\t\t");
              // The column's body runs again only if its doAfterBody returns EVAL_BODY_AGAIN.
              int evalDoAfterBody = _jspx_th_display_column_0.doAfterBody();
              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            // Restores the table's body writer that was pushed for this column; without it, later
            // cells would be written into the column's buffer.
            if (_jspx_eval_display_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          // On SKIP_PAGE the method returns before the handler goes back to its pool.
          if (_jspx_th_display_column_0.doEndTag() == Tag.SKIP_PAGE)
            return;
          // Returning the handler here lets the same pool serve the next row and the matching
          // column in the second table.
          _jspx_tagPool_display_column_titleKey_sortable.reuse(_jspx_th_display_column_0);
          out.write("\n\t\t\t");
          // The group-number and group-type columns take their values from the row by property
          // name, without a custom body.
          if (_jspx_meth_display_column_1(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          if (_jspx_meth_display_column_2(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          // The table moves to its next row inside doAfterBody. The two attributes are read again
          // right after, so the next pass sees the new row.
          int evalDoAfterBody = _jspx_th_display_table_0.doAfterBody();
          volumeGrpProps = (Object) _jspx_page_context.findAttribute("volumeGrpProps");
          volumeGrpProps_rowNum = (java.lang.Integer) _jspx_page_context.findAttribute("volumeGrpProps_rowNum");
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Matches the pushBody before the loop, which gives the page writer back before the end
        // tag runs.
        if (_jspx_eval_display_table_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // The table tag's end call is where it finishes its output from what it has gathered.
      if (_jspx_th_display_table_0.doEndTag() == Tag.SKIP_PAGE)
        return;
      _jspx_tagPool_display_table_requestURI_pagesize_name_id.reuse(_jspx_th_display_table_0);
      out.write("\n\t\t</td>\n\t</tr>\n\n\t");
 // When "volumeSum" is absent, the whole second heading and table are left out of the page, and
 // the page goes straight to the closing markup.
 if(request.getAttribute("volumeSum") != null) {
      out.write("\n\t<tr>\n\t\t<td class=\"bottomborder\">");
      // Writes the localized heading of the second table.
      if (_jspx_meth_fmt_message_2(_jspx_page_context))
        return;
      out.write("</td>\n\t</tr>\n\t<tr>\n\t\t<td>\n\t\t\t");
      //  display:table
      org.displaytag.tags.TableTag _jspx_th_display_table_1 = (org.displaytag.tags.TableTag) _jspx_tagPool_display_table_requestURI_pagesize_name_id.get(org.displaytag.tags.TableTag.class);
      _jspx_th_display_table_1.setPageContext(_jspx_page_context);
      _jspx_th_display_table_1.setParent(null);
      _jspx_th_display_table_1.setPagesize(10);
      // The volume table reads the list named "volumeSum", the same attribute tested just above.
      _jspx_th_display_table_1.setName(new String("volumeSum"));
      _jspx_th_display_table_1.setRequestURI(url);
      // Rows are exposed as "volumeProps" and "volumeProps_rowNum", which the body reads in the
      // same way as in the first table.
      _jspx_th_display_table_1.setUid("volumeProps");
      int _jspx_eval_display_table_1 = _jspx_th_display_table_1.doStartTag();
      if (_jspx_eval_display_table_1 != Tag.SKIP_BODY) {
        Object volumeProps = null;
        java.lang.Integer volumeProps_rowNum = null;
        if (_jspx_eval_display_table_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_display_table_1.setBodyContent((BodyContent) out);
          _jspx_th_display_table_1.doInitBody();
        }
        // Fetches the first row before the body's first pass.
        volumeProps = (Object) _jspx_page_context.findAttribute("volumeProps");
        volumeProps_rowNum = (java.lang.Integer) _jspx_page_context.findAttribute("volumeProps_rowNum");
        do {
          out.write("\n\t\t\t");
          // The empty-list and style settings are applied again on each pass, as in the first
          // table.
          if (_jspx_meth_display_setProperty_3(_jspx_th_display_table_1, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          if (_jspx_meth_display_setProperty_4(_jspx_th_display_table_1, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          if (_jspx_meth_display_setProperty_5(_jspx_th_display_table_1, _jspx_page_context))
            return;
          out.write("\n\n\t\t\t");
          //  display:column
          org.displaytag.tags.ColumnTag _jspx_th_display_column_3 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable.get(org.displaytag.tags.ColumnTag.class);
          _jspx_th_display_column_3.setPageContext(_jspx_page_context);
          _jspx_th_display_column_3.setParent(_jspx_th_display_table_1);
          _jspx_th_display_column_3.setTitleKey("opstor.inventory.volumeid");
          _jspx_th_display_column_3.setSortable(true);
          int _jspx_eval_display_column_3 = _jspx_th_display_column_3.doStartTag();
          if (_jspx_eval_display_column_3 != Tag.SKIP_BODY) {
            if (_jspx_eval_display_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_display_column_3.setBodyContent((BodyContent) out);
              _jspx_th_display_column_3.doInitBody();
            }
            do {
              out.write("\n\t\t\t");

		// The same cast rule as in the first table holds: a row that is not Properties, or is
		// null, throws and ends in the catch block.
		Properties volProps = (Properties)volumeProps;
		String volumeName = volProps.getProperty("VOLUME_ID");

              // Both the query value and the link text are the row's VOLUME_ID. For example, name
              // "a+b" and id "V1" give "...&name=a+b&volumeName=V1" with the text "V1".
              out.write("\n\t\t\t<a href=\"ibmds8000raid_volume_detail.do?method=volumeDetailPage&name=");
              out.print(name );
              out.write("&volumeName=");
              out.print( volumeName);
              out.write('"');
              out.write('>');
              out.print(volumeName);
              out.write("</a>\n\t\t\t");
              int evalDoAfterBody = _jspx_th_display_column_3.doAfterBody();
              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_display_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          if (_jspx_th_display_column_3.doEndTag() == Tag.SKIP_PAGE)
            return;
          // Back to the pool so the next row can take the same handler.
          _jspx_tagPool_display_column_titleKey_sortable.reuse(_jspx_th_display_column_3);
          out.write("\n\t\t\t");
          // The state, total capacity, consumable capacity and group-number columns each read one
          // key of the row by property name.
          if (_jspx_meth_display_column_4(_jspx_th_display_table_1, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          if (_jspx_meth_display_column_5(_jspx_th_display_table_1, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          if (_jspx_meth_display_column_6(_jspx_th_display_table_1, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          if (_jspx_meth_display_column_7(_jspx_th_display_table_1, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          // Advances to the next row, then refreshes the row attributes before the loop test.
          int evalDoAfterBody = _jspx_th_display_table_1.doAfterBody();
          volumeProps = (Object) _jspx_page_context.findAttribute("volumeProps");
          volumeProps_rowNum = (java.lang.Integer) _jspx_page_context.findAttribute("volumeProps_rowNum");
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_display_table_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_display_table_1.doEndTag() == Tag.SKIP_PAGE)
        return;
      _jspx_tagPool_display_table_requestURI_pagesize_name_id.reuse(_jspx_th_display_table_1);
      out.write("\n\t\t</td>\n\t</tr>\n\t");
 }
      // Closes the outer table whether or not the second section was written.
      out.write("\n\t</tr>\n</table>\n");
    } catch (Throwable t) {
      // A SkipPageException is ignored, since it only means processing stopped on purpose.
      // Anything else clears the unflushed buffer and goes to the page context's exception
      // handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // A buffer size of zero means the output is unbuffered, so there is nothing to clear.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit path, including the early returns on SKIP_PAGE, so the page context is
      // always given back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Looks up a localized message by key, writes it to the page, and returns true only when the tag
   * asks to skip the rest of the page.
   */
  private boolean _jspx_meth_fmt_message_0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_0 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_0.setParent(null);
    _jspx_th_fmt_message_0.setKey("opstor.inventory.rhs.volumegroupinfo");
    _jspx_th_fmt_message_0.doStartTag();
    if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_0);
    return false;
  }

  /**
   * Sets a display property on the parent table so the table is drawn even when its list is empty.
   */
  private boolean _jspx_meth_display_setProperty_0(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_0 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_setProperty_0.setPageContext(_jspx_page_context);
    // The property tag finds the table it configures through this parent, so the parent must be
    // the table handler passed in.
    _jspx_th_display_setProperty_0.setParent((Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_0.setName("basic.empty.showtable");
    _jspx_th_display_setProperty_0.setValue("true");
    _jspx_th_display_setProperty_0.doStartTag();
    if (_jspx_th_display_setProperty_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_0);
    return false;
  }

  /**
   * Sets the CSS class the parent table gives its HTML table element.
   */
  private boolean _jspx_meth_display_setProperty_1(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_1 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_setProperty_1.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_1.setParent((Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_1.setName("css.table");
    _jspx_th_display_setProperty_1.setValue("displaytable_th");
    _jspx_th_display_setProperty_1.doStartTag();
    if (_jspx_th_display_setProperty_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_1);
    return false;
  }

  /**
   * Sets the text of the row shown for an empty list, taken from this tag's body rather than a
   * value attribute; that is why it uses the pool without a value attribute.
   */
  private boolean _jspx_meth_display_setProperty_2(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_2 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_setProperty_2.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_2.setParent((Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_2.setName("basic.msg.empty_list_row");
    int _jspx_eval_display_setProperty_2 = _jspx_th_display_setProperty_2.doStartTag();
    // Unlike the value-only property tags, this one has a body that can be buffered, so it gets
    // the same push, loop and pop steps as the table.
    if (_jspx_eval_display_setProperty_2 != Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_setProperty_2.setBodyContent((BodyContent) out);
        _jspx_th_display_setProperty_2.doInitBody();
      }
      do {
        // The "{0}" in colspan is left as a placeholder in the text handed to the table.
        out.write("\n\t\t\t<tr class=\"empty\">\n\t\t\t\t<td colspan=\"{0}\">\n\t\t\t\t\t<table width=\"100%\" class=\"messagebox\">\n\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t<td width=\"5%\"><img src=\"/webclient/common/images/error.gif\"></td>\n\t\t\t\t\t\t\t<td>");
        // A true result from the nested message means skip the page, and it is passed straight up
        // to _jspService.
        if (_jspx_meth_fmt_message_1((JspTag) _jspx_th_display_setProperty_2, _jspx_page_context))
          return true;
        out.write("</td>\n\t\t\t\t\t\t</tr>\n\t\t\t\t\t</table>\n\t\t\t\t</td>\n\t\t\t</tr>\n\t\t\t");
        int evalDoAfterBody = _jspx_th_display_setProperty_2.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        // Gives the caller's writer back before the end tag runs.
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_display_setProperty_2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_2);
    return false;
  }

  /**
   * Writes the localized empty-list message inside the empty-row markup; its parent is the
   * property tag, not the table.
   */
  private boolean _jspx_meth_fmt_message_1(JspTag _jspx_th_display_setProperty_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_1 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_1.setParent((Tag) _jspx_th_display_setProperty_2);
    _jspx_th_fmt_message_1.setKey("opstor.inventory.diskdrivelist.emptymessage");
    _jspx_th_fmt_message_1.doStartTag();
    if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_1);
    return false;
  }

  /**
   * A column whose cell value is taken from each row by the key VGROUP_NO, with sorting enabled.
   */
  private boolean _jspx_meth_display_column_1(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_column_1 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_column_1.setPageContext(_jspx_page_context);
    _jspx_th_display_column_1.setParent((Tag) _jspx_th_display_table_0);
    _jspx_th_display_column_1.setTitleKey("opstor.inventory.ibmds8000.groupno");
    _jspx_th_display_column_1.setProperty("VGROUP_NO");
    _jspx_th_display_column_1.setSortable(true);
    _jspx_th_display_column_1.doStartTag();
    if (_jspx_th_display_column_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property.reuse(_jspx_th_display_column_1);
    return false;
  }

  /**
   * A sortable column filled from each row's VGROUP_TYPE key.
   */
  private boolean _jspx_meth_display_column_2(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_column_2 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_column_2.setPageContext(_jspx_page_context);
    _jspx_th_display_column_2.setParent((Tag) _jspx_th_display_table_0);
    _jspx_th_display_column_2.setTitleKey("opstor.inventory.ibmds8000.grouptype");
    _jspx_th_display_column_2.setProperty("VGROUP_TYPE");
    _jspx_th_display_column_2.setSortable(true);
    _jspx_th_display_column_2.doStartTag();
    if (_jspx_th_display_column_2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property.reuse(_jspx_th_display_column_2);
    return false;
  }

  /**
   * Writes the localized heading shown above the second table. It has no parent tag, because it
   * sits directly in the page.
   */
  private boolean _jspx_meth_fmt_message_2(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_2 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_2.setParent(null);
    _jspx_th_fmt_message_2.setKey("opstor.inventory.ibmds8000.associatevolumesinfo");
    _jspx_th_fmt_message_2.doStartTag();
    if (_jspx_th_fmt_message_2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_2);
    return false;
  }

  /**
   * For the second table, makes it drawn even when the volume list is empty.
   */
  private boolean _jspx_meth_display_setProperty_3(JspTag _jspx_th_display_table_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_3 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_setProperty_3.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_3.setParent((Tag) _jspx_th_display_table_1);
    _jspx_th_display_setProperty_3.setName("basic.empty.showtable");
    _jspx_th_display_setProperty_3.setValue("true");
    _jspx_th_display_setProperty_3.doStartTag();
    if (_jspx_th_display_setProperty_3.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_3);
    return false;
  }

  /**
   * Gives the second table the same CSS class as the first.
   */
  private boolean _jspx_meth_display_setProperty_4(JspTag _jspx_th_display_table_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_4 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_setProperty_4.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_4.setParent((Tag) _jspx_th_display_table_1);
    _jspx_th_display_setProperty_4.setName("css.table");
    _jspx_th_display_setProperty_4.setValue("displaytable_th");
    _jspx_th_display_setProperty_4.doStartTag();
    if (_jspx_th_display_setProperty_4.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_4);
    return false;
  }

  /**
   * The empty-row text for the second table, built from a tag body in the same way as for the
   * first table.
   */
  private boolean _jspx_meth_display_setProperty_5(JspTag _jspx_th_display_table_1, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_5 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_setProperty_5.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_5.setParent((Tag) _jspx_th_display_table_1);
    _jspx_th_display_setProperty_5.setName("basic.msg.empty_list_row");
    int _jspx_eval_display_setProperty_5 = _jspx_th_display_setProperty_5.doStartTag();
    if (_jspx_eval_display_setProperty_5 != Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_setProperty_5.setBodyContent((BodyContent) out);
        _jspx_th_display_setProperty_5.doInitBody();
      }
      do {
        out.write("\n\t\t\t<tr class=\"empty\">\n\t\t\t\t<td colspan=\"{0}\">\n\t\t\t\t\t<table width=\"100%\" class=\"messagebox\">\n\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t<td width=\"5%\"><img src=\"/webclient/common/images/error.gif\"></td>\n\t\t\t\t\t\t\t<td>");
        // Returns true at once if the nested message asks to skip the page.
        if (_jspx_meth_fmt_message_3((JspTag) _jspx_th_display_setProperty_5, _jspx_page_context))
          return true;
        out.write("</td>\n\t\t\t\t\t\t</tr>\n\t\t\t\t\t</table>\n\t\t\t\t</td>\n\t\t\t</tr>\n\t\t\t");
        int evalDoAfterBody = _jspx_th_display_setProperty_5.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_display_setProperty_5.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_5);
    return false;
  }

  /**
   * Writes the empty-list message for the second table, with the second table's property tag as
   * its parent.
   */
  private boolean _jspx_meth_fmt_message_3(JspTag _jspx_th_display_setProperty_5, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_3 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_3.setParent((Tag) _jspx_th_display_setProperty_5);
    _jspx_th_fmt_message_3.setKey("opstor.inventory.diskdrivelist.emptymessage");
    _jspx_th_fmt_message_3.doStartTag();
    if (_jspx_th_fmt_message_3.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_3);
    return false;
  }

  /**
   * A sortable column filled from each volume row's OPERATIONAL_STATUS key.
   */
  private boolean _jspx_meth_display_column_4(JspTag _jspx_th_display_table_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_column_4 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_column_4.setPageContext(_jspx_page_context);
    _jspx_th_display_column_4.setParent((Tag) _jspx_th_display_table_1);
    _jspx_th_display_column_4.setTitleKey("opstor.inventory.state");
    _jspx_th_display_column_4.setProperty("OPERATIONAL_STATUS");
    _jspx_th_display_column_4.setSortable(true);
    _jspx_th_display_column_4.doStartTag();
    if (_jspx_th_display_column_4.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property.reuse(_jspx_th_display_column_4);
    return false;
  }

  /**
   * A sortable column filled from each row's TOTAL_CAPACITY key.
   */
  private boolean _jspx_meth_display_column_5(JspTag _jspx_th_display_table_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_column_5 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_column_5.setPageContext(_jspx_page_context);
    _jspx_th_display_column_5.setParent((Tag) _jspx_th_display_table_1);
    _jspx_th_display_column_5.setTitleKey("opstor.inventory.totalcapacity");
    _jspx_th_display_column_5.setProperty("TOTAL_CAPACITY");
    _jspx_th_display_column_5.setSortable(true);
    _jspx_th_display_column_5.doStartTag();
    if (_jspx_th_display_column_5.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property.reuse(_jspx_th_display_column_5);
    return false;
  }

  /**
   * A sortable column filled from each row's CONSUMABLE_CAPACITY key.
   */
  private boolean _jspx_meth_display_column_6(JspTag _jspx_th_display_table_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_column_6 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_column_6.setPageContext(_jspx_page_context);
    _jspx_th_display_column_6.setParent((Tag) _jspx_th_display_table_1);
    _jspx_th_display_column_6.setTitleKey("opstor.inventory.ibmds8000.consumablecapacity");
    _jspx_th_display_column_6.setProperty("CONSUMABLE_CAPACITY");
    _jspx_th_display_column_6.setSortable(true);
    _jspx_th_display_column_6.doStartTag();
    if (_jspx_th_display_column_6.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property.reuse(_jspx_th_display_column_6);
    return false;
  }

  /**
   * A sortable column filled from each row's VOLUME_GROUP_NO key; it is the last column of the
   * volume table.
   */
  private boolean _jspx_meth_display_column_7(JspTag _jspx_th_display_table_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_column_7 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_column_7.setPageContext(_jspx_page_context);
    _jspx_th_display_column_7.setParent((Tag) _jspx_th_display_table_1);
    _jspx_th_display_column_7.setTitleKey("opstor.inventory.raid.volumegroupid");
    _jspx_th_display_column_7.setProperty("VOLUME_GROUP_NO");
    _jspx_th_display_column_7.setSortable(true);
    _jspx_th_display_column_7.doStartTag();
    if (_jspx_th_display_column_7.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property.reuse(_jspx_th_display_column_7);
    return false;
  }
}
