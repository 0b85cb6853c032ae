/*
 * Renders a summary page of storage extents: a form that posts back to the summary action, an
 * optional result message, and a sortable table paged at ten rows. _jspService writes the static
 * markup and drives each tag through doStartTag, an optional body loop, and doEndTag. The private
 * helper methods each run one nested tag and return true only when a doEndTag asks to skip the
 * page, in which case the caller returns at once. Tag handlers are borrowed from pools that
 * _jspInit creates and _jspDestroy releases. Each is taken with get and handed back with reuse
 * once its doEndTag has run. The table exposes each row object as storagePoolProps, and the page
 * reads that row as java.util.Properties.
 */
package org.apache.jsp.webclient.inventory.jsp.hp.raid.hpmsa2312;

import java.net.URLEncoder;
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
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.JspTag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;

public final class hpmsa2312raid_005fstorageextent_005fsummary_jsp extends HttpJspBase
        implements JspSourceDependent {

    /**
     * Nothing in this class assigns this vector, so getDependants returns null.
     */
    private static java.util.Vector<String> _jspx_dependants;

    /**
     * Each pool serves one tag used with one set of attributes. The message pool serves both
     * fmt:message tags, and the setProperty name/value pool serves the two setProperty tags that
     * carry a value. The titleKey/property pool serves the two columns that are bound to a row
     * property.
     */
    private org.apache.jasper.runtime.TagHandlerPool _jstl_message_key_nobody;
    private org.apache.jasper.runtime.TagHandlerPool _displaytag_table_uid_requestURI_pagesize_name;
    private org.apache.jasper.runtime.TagHandlerPool _displaytag_setProperty_name_value;
    private org.apache.jasper.runtime.TagHandlerPool _displaytag_setProperty_name_nobody;
    private org.apache.jasper.runtime.TagHandlerPool _displaytag_column_titleKey_sortable;
    private org.apache.jasper.runtime.TagHandlerPool _displaytag_column_titleKey_property_sortable;

    public List<String> getDependants() {
        return _jspx_dependants;
    }

    /**
     * Replaces the five characters that can end element text or a quoted attribute value, e.g.
     * a<b&"c" becomes a&lt;b&amp;&#34;c&#34;. A null input returns null, and printing that null
     * writes the text null.
     */
    private static String escapeHtml(String s) {
        if (s == null) {
            return null;
        }
        // The length is only a starting capacity; the builder grows when a character expands into
        // an entity.
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '&': sb.append("&amp;"); break;
                case '"': sb.append("&#34;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Every tag lookup in _jspService and the helpers calls get on one of these pools, so they
     * must exist before the first request is served.
     */
    public void _jspInit() {
        _jstl_message_key_nobody           = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _displaytag_table_uid_requestURI_pagesize_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _displaytag_setProperty_name_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _displaytag_setProperty_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _displaytag_column_titleKey_sortable = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _displaytag_column_titleKey_property_sortable = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    /**
     * Frees the handlers each pool still holds; no pool may be used after this.
     */
    public void _jspDestroy() {
        _jstl_message_key_nobody.release();
        _displaytag_table_uid_requestURI_pagesize_name.release();
        _displaytag_setProperty_name_value.release();
        _displaytag_setProperty_name_nobody.release();
        _displaytag_column_titleKey_sortable.release();
        _displaytag_column_titleKey_property_sortable.release();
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
        // Asks for a session, an 8192-byte buffer and auto-flush. The page context obtained here
        // must go back through releasePageContext, which the finally block does on every path.
        pageContext = _jspxFactory.getPageContext(this, request, response,
                    null, true, 8192, true);
        _jspx_page_context = pageContext;
        application = pageContext.getServletContext();
        config = pageContext.getServletConfig();
        session = pageContext.getSession();
        out = pageContext.getOut();
        _jspx_out = out;

        out.write("<!--$Id$-->\n\n\n\n\n\n");

		// The url attribute becomes the table's requestURI, on which its paging and sorting links
		// are built. When the result attribute is present, it is the text shown in the message
		// box.
		String storageExtentRequestPageName = (String) request.getAttribute("url");
		String display_name =null;

		display_name = request.getParameter("name");
		String result = (String) request.getAttribute("result");

		// A missing name parameter gives an empty name. The encoded value holds only letters, digits,
		// '.', '-', '*', '_', '+' and '%'. That is why it is printed into the form action and
		// every row link without HTML escaping.
		display_name = (display_name == null) ? "" : URLEncoder.encode(display_name);

      out.write("\n<form action=\"hpmsa2312raid_storageextent_summary.do?method=storageExtentSummaryPage&name=");
      out.print( display_name );
      out.write("&update=storageextent\" method=\"post\">\n\t<table width=\"100%\" class=\"table\" cellpadding=\"0\" cellspacing=\"0\">\n\t\t<tr>\n\t\t\t");
 // The message box appears only when a result attribute exists; with no result the first row holds
 // no cell.
 if (result != null) {	
      out.write("\n\t\t\t<td align=\"right\" colspan=\"1\" class=\"messageBox\">\n\t\t\t\t<table width=\"100%\" class=\"table\"><tr>\n\t\t\t\t\t\t");
 // The match ignores case, so "Update Unsuccessful" and "UNSUCCESSFUL" both show the error icon.
 // Any other text, the empty string included, shows the success icon.
 if (result.toLowerCase().indexOf("unsuccessful") != -1) {
      out.write("\n\t\t\t\t\t\t<td width=\"10\"><img src=\"/webclient/common/images/error.gif\"></td>\n\t\t\t\t\t\t");
 } else {
      out.write("\n\t\t\t\t\t\t<td width=\"10\"><img src=\"/webclient/common/images/success.gif\"></td>\n\t\t\t\t\t\t");
 }
      out.write("\n\t\t\t\t\t\t<td colspan=\"10\">");
      // Escaping makes markup inside the result text appear as plain characters instead of being
      // rendered.
      out.print( escapeHtml(result) );
      out.write("</td>\n\t\t\t\t</tr></table>\n\t\t\t</td>\n\t\t\t");
} 
      out.write("\n\t\t</tr>\n\t\t<tr>\n\t\t\t<td height=\"20\"></td>\n\t\t\t<td align=\"right\">\n\t\t\t\t<input name=\"update\" type=\"submit\" class=\"button\" value=\"Update\" title=\"Fetch Latest Information from StorageExtent\" />\n\t\t\t</td>\n\t\t</tr>\n\n\t\t<tr>\n\t\t\t<td class=\"bottomborder\">");
      // A true return means the heading's doEndTag asked to skip the page, so nothing further is
      // written; the finally block still releases the page context.
      if (_jspx_meth_jstl_message_0(_jspx_page_context))
        return;
      out.write(" </td>\n\t\t</tr>\n\t\t<tr>\n\t\t\t<td>\n\t\t\t\t");
      // With a page size of 10, a list of 25 entries shows as pages of 10, 10 and 5. The table
      // finds its data under the name storageExtentSum. The uid exposes the current row as
      // storagePoolProps and its number as storagePoolProps_rowNum.
      org.displaytag.tags.TableTag _jspx_th_displaytag_table_0 = (org.displaytag.tags.TableTag) _displaytag_table_uid_requestURI_pagesize_name.get(org.displaytag.tags.TableTag.class);
      _jspx_th_displaytag_table_0.setPageContext(_jspx_page_context);
      _jspx_th_displaytag_table_0.setParent(null);
      _jspx_th_displaytag_table_0.setPagesize(10);
      _jspx_th_displaytag_table_0.setName(new String("storageExtentSum"));
      _jspx_th_displaytag_table_0.setRequestURI(storageExtentRequestPageName);
      _jspx_th_displaytag_table_0.setUid("storagePoolProps");
      int _jspx_eval_displaytag_table_0 = _jspx_th_displaytag_table_0.doStartTag();
      // SKIP_BODY skips the body entirely. EVAL_BODY_INCLUDE writes the body straight to the
      // current writer. Any other value buffers it through pushBody, which must be matched by the
      // popBody after the loop.
      if (_jspx_eval_displaytag_table_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        Object storagePoolProps = null;
        Integer storagePoolProps_rowNum = null;
        if (_jspx_eval_displaytag_table_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_displaytag_table_0.setBodyContent((BodyContent) out);
          _jspx_th_displaytag_table_0.doInitBody();
        }
        // The row variables are read before the first pass and re-read after each doAfterBody,
        // because the table tag changes the current row between passes.
        storagePoolProps = _jspx_page_context.findAttribute("storagePoolProps");
        storagePoolProps_rowNum = (Integer) _jspx_page_context.findAttribute("storagePoolProps_rowNum");
        // One pass runs for each EVAL_BODY_AGAIN that the table's doAfterBody returns. On every
        // pass the setProperty and column tags register themselves with the parent table.
        do {
          out.write("\n\t\t\t\t");
          if (_jspx_meth_displaytag_setProperty_0(_jspx_th_displaytag_table_0, _jspx_page_context))
            return;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_displaytag_setProperty_1(_jspx_th_displaytag_table_0, _jspx_page_context))
            return;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_displaytag_setProperty_2(_jspx_th_displaytag_table_0, _jspx_page_context))
            return;
          out.write("\n\n\t\t\t\t");
          // This column has a body rather than a property, so its cell content is the link written
          // below.
          org.displaytag.tags.ColumnTag _jspx_th_displaytag_column_0 = (org.displaytag.tags.ColumnTag) _displaytag_column_titleKey_sortable.get(org.displaytag.tags.ColumnTag.class);
          _jspx_th_displaytag_column_0.setPageContext(_jspx_page_context);
          _jspx_th_displaytag_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_displaytag_table_0);
          _jspx_th_displaytag_column_0.setTitleKey("opstor.inventory.id");
          _jspx_th_displaytag_column_0.setSortable(true);
          int _jspx_eval_displaytag_column_0 = _jspx_th_displaytag_column_0.doStartTag();
          if (_jspx_eval_displaytag_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_displaytag_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_displaytag_column_0.setBodyContent((BodyContent) out);
              _jspx_th_displaytag_column_0.doInitBody();
            }
            do {
              out.write("\n\t\t\t\t");

				// The row must be a non-null Properties object. A different type or a null row
				// throws here, and the exception reaches the catch block and handlePageException.
				java.util.Properties temp_prop = (java.util.Properties) storagePoolProps;
				String name = temp_prop.getProperty("NAME");

              out.write("\n\t\t\t\t<a href=\"hpmsa2312raid_storageextent_detail.do?method=storageExtentDetailPage&name=");
              out.print( display_name );
              out.write("&storageName=");
              // The storage name is URL-encoded and then escaped for the attribute. For example,
              // "a b&c" encodes to a+b%26c, which escaping leaves unchanged. A row without NAME
              // prints the text null.
              out.print( name == null ? null : escapeHtml(URLEncoder.encode(name)) );
              out.write('"');
              out.write('>');
              // The link text is the escaped raw name, so a name such as x<y shows as written
              // instead of opening a tag.
              out.print( escapeHtml(name) );
              out.write("</a>\n\t\t\t\t");
              // Any value other than EVAL_BODY_AGAIN ends the body loop for this column.
              int evalDoAfterBody = _jspx_th_displaytag_column_0.doAfterBody();
              if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            // popBody restores the enclosing writer; without it, later output would keep going
            // into this column's buffer.
            if (_jspx_eval_displaytag_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
              out = _jspx_page_context.popBody();
          }
          // On SKIP_PAGE the method returns before reuse, so the handler is not handed back to its
          // pool.
          if (_jspx_th_displaytag_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return;
          _displaytag_column_titleKey_sortable.reuse(_jspx_th_displaytag_column_0);
          out.write("\n\t\t\t\t");
          // The last two columns carry no body; their cells come from row properties that the
          // column tags name themselves.
          if (_jspx_meth_displaytag_column_2(_jspx_th_displaytag_table_0, _jspx_page_context))
            return;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_displaytag_column_3(_jspx_th_displaytag_table_0, _jspx_page_context))
            return;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_displaytag_table_0.doAfterBody();
          // The row is re-read after doAfterBody, because that call moves the table to its next
          // row.
          storagePoolProps = _jspx_page_context.findAttribute("storagePoolProps");
          storagePoolProps_rowNum = (Integer) _jspx_page_context.findAttribute("storagePoolProps_rowNum");
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_displaytag_table_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      // displaytag writes the finished table when the table's doEndTag runs, after all columns and
      // properties have been registered.
      if (_jspx_th_displaytag_table_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return;
      _displaytag_table_uid_requestURI_pagesize_name.reuse(_jspx_th_displaytag_table_0);
      out.write("\n\t\t\t</td>\n\t\t</tr>\n\t</table>\n</form>\n");
    } catch (Throwable t) {
      // A SkipPageException ends the page silently. Any other throwable discards buffered output,
      // if there is a buffer, and is passed to handlePageException.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // This runs after early returns as well as after exceptions, so the page context is released
      // exactly once per request.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the localized text for key opstor.inventory.storageextent as the section heading. It
   * returns true only if doEndTag answers SKIP_PAGE, and on that path the handler is not reused.
   */
  private boolean _jspx_meth_jstl_message_0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  <fmt:message>
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_0 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jstl_message_key_nobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_0.setParent(null);
    _jspx_th_fmt_message_0.setKey("opstor.inventory.storageextent");
    _jspx_th_fmt_message_0.doStartTag();
    if (_jspx_th_fmt_message_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jstl_message_key_nobody.reuse(_jspx_th_fmt_message_0);
    return false;
  }

  /**
   * Setting basic.empty.showtable to true makes displaytag draw the table, headers included, even
   * when the list has no rows.
   */
  private boolean _jspx_meth_displaytag_setProperty_0(JspTag _jspx_th_displaytag_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  <displaytag:setProperty>
    org.displaytag.tags.SetPropertyTag _jspx_th_displaytag_setProperty_0 = (org.displaytag.tags.SetPropertyTag) _displaytag_setProperty_name_value.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_displaytag_setProperty_0.setPageContext(_jspx_page_context);
    _jspx_th_displaytag_setProperty_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_displaytag_table_0);
    _jspx_th_displaytag_setProperty_0.setName("basic.empty.showtable");
    _jspx_th_displaytag_setProperty_0.setValue("true");
    _jspx_th_displaytag_setProperty_0.doStartTag();
    if (_jspx_th_displaytag_setProperty_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _displaytag_setProperty_name_value.reuse(_jspx_th_displaytag_setProperty_0);
    return false;
  }

  /**
   * Sets the css.table property of the parent table to displaytable_th, the class displaytag puts
   * on the table element.
   */
  private boolean _jspx_meth_displaytag_setProperty_1(JspTag _jspx_th_displaytag_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  <displaytag:setProperty>
    org.displaytag.tags.SetPropertyTag _jspx_th_displaytag_setProperty_1 = (org.displaytag.tags.SetPropertyTag) _displaytag_setProperty_name_value.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_displaytag_setProperty_1.setPageContext(_jspx_page_context);
    _jspx_th_displaytag_setProperty_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_displaytag_table_0);
    _jspx_th_displaytag_setProperty_1.setName("css.table");
    _jspx_th_displaytag_setProperty_1.setValue("displaytable_th");
    _jspx_th_displaytag_setProperty_1.doStartTag();
    if (_jspx_th_displaytag_setProperty_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _displaytag_setProperty_name_value.reuse(_jspx_th_displaytag_setProperty_1);
    return false;
  }

  /**
   * The buffered body becomes the value of basic.msg.empty_list_row, the row displaytag shows when
   * the list is empty. The {0} in colspan is filled with the column count, which is 3 here: ID,
   * availability and status.
   */
  private boolean _jspx_meth_displaytag_setProperty_2(JspTag _jspx_th_displaytag_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out  = _jspx_page_context.getOut();
    //  <displaytag:setProperty>
    org.displaytag.tags.SetPropertyTag _jspx_th_displaytag_setProperty_2 = (org.displaytag.tags.SetPropertyTag) _displaytag_setProperty_name_nobody.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_displaytag_setProperty_2.setPageContext(_jspx_page_context);
    _jspx_th_displaytag_setProperty_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_displaytag_table_0);
    _jspx_th_displaytag_setProperty_2.setName("basic.msg.empty_list_row");
    int _jspx_eval_displaytag_setProperty_2 = _jspx_th_displaytag_setProperty_2.doStartTag();
    if (_jspx_eval_displaytag_setProperty_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_displaytag_setProperty_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_displaytag_setProperty_2.setBodyContent((BodyContent) out);
        _jspx_th_displaytag_setProperty_2.doInitBody();
      }
      do {
        out.write("\n\t\t\t\t<tr class=\"empty\">\n\t\t\t\t\t<td colspan=\"{0}\">\n\t\t\t\t\t\t<table width=\"100%\" class=\"messagebox\">\n\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t<td width=\"5%\"><img src=\"/webclient/common/images/error.gif\"></td>\n\t\t\t\t\t\t\t\t<td>");
        // The nested message is written into this tag's buffered body, so it lands inside the
        // empty-list row. A true return skips the rest of the page.
        if (_jspx_meth_jstl_message_1(_jspx_th_displaytag_setProperty_2, _jspx_page_context))
          return true;
        out.write("</td>\n\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t</table>\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t");
        int evalDoAfterBody = _jspx_th_displaytag_setProperty_2.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_displaytag_setProperty_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_displaytag_setProperty_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _displaytag_setProperty_name_nobody.reuse(_jspx_th_displaytag_setProperty_2);
    return false;
  }

  /**
   * Writes the localized empty-list text. Its parent is the setProperty tag, so the text becomes
   * part of that property's value.
   */
  private boolean _jspx_meth_jstl_message_1(JspTag _jspx_th_displaytag_setProperty_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  <fmt:message>
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_1 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jstl_message_key_nobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_displaytag_setProperty_2);
    _jspx_th_fmt_message_1.setKey("opstor.inventory.raid.storageextentlist.emptymessage");
    _jspx_th_fmt_message_1.doStartTag();
    if (_jspx_th_fmt_message_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jstl_message_key_nobody.reuse(_jspx_th_fmt_message_1);
    return false;
  }

  /**
   * A sortable column that takes the AVAILABILITY value from each row object, headed by the
   * localized text for opstor.inventory.hpmsa2312.availability.
   */
  private boolean _jspx_meth_displaytag_column_2(JspTag _jspx_th_displaytag_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  <displaytag:column>
    org.displaytag.tags.ColumnTag _jspx_th_displaytag_column_2 = (org.displaytag.tags.ColumnTag) _displaytag_column_titleKey_property_sortable.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_displaytag_column_2.setPageContext(_jspx_page_context);
    _jspx_th_displaytag_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_displaytag_table_0);
    _jspx_th_displaytag_column_2.setTitleKey("opstor.inventory.hpmsa2312.availability");
    _jspx_th_displaytag_column_2.setProperty("AVAILABILITY");
    _jspx_th_displaytag_column_2.setSortable(true);
    _jspx_th_displaytag_column_2.doStartTag();
    if (_jspx_th_displaytag_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _displaytag_column_titleKey_property_sortable.reuse(_jspx_th_displaytag_column_2);
    return false;
  }

  /**
   * A sortable column that takes the OPERATIONAL_STATUS value from each row object, headed by the
   * localized text for opstor.inventory.status.
   */
  private boolean _jspx_meth_displaytag_column_3(JspTag _jspx_th_displaytag_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  <displaytag:column>
    org.displaytag.tags.ColumnTag _jspx_th_displaytag_column_3 = (org.displaytag.tags.ColumnTag) _displaytag_column_titleKey_property_sortable.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_displaytag_column_3.setPageContext(_jspx_page_context);
    _jspx_th_displaytag_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_displaytag_table_0);
    _jspx_th_displaytag_column_3.setTitleKey("opstor.inventory.status");
    _jspx_th_displaytag_column_3.setProperty("OPERATIONAL_STATUS");
    _jspx_th_displaytag_column_3.setSortable(true);
    _jspx_th_displaytag_column_3.doStartTag();
    if (_jspx_th_displaytag_column_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _displaytag_column_titleKey_property_sortable.reuse(_jspx_th_displaytag_column_3);
    return false;
  }
}
