/*
 * Renders an HTML fragment that shows domains in a displaytag table: a localized heading, then a
 * table over the data named "dspDomainsList", with three unsortable columns for domain name,
 * element name and operational status. _jspService writes the fixed markup and drives the table
 * tag through its lifecycle. Each nested tag is handled by a private helper that returns true when
 * its tag asks to skip the rest of the page, and every caller then returns at once. Tag handlers
 * are borrowed from five pools that _jspInit creates and _jspDestroy releases. The request
 * attribute "url" becomes the table's request URI.
 */
package org.apache.jsp.webclient.inventory.jsp.storedge6920.raid;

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

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;

public final class storedgedsp_005fdomaininfo_jsp extends HttpJspBase
    implements JspSourceDependent {
	/**
	 * Private and never assigned in this class, so getDependants returns null.
	 */
	private static java.util.Vector _jspx_dependants;

    public java.util.List getDependants() {
        return _jspx_dependants;
    }

    /**
     * Each pool holds handlers for one tag shape. The message pool serves both fmt:message tags.
     * The two setProperty pools are split by whether a value attribute is given, and the column
     * pool serves all three columns.
     */
    private org.apache.jasper.runtime.TagHandlerPool _jspx_fmt_message_key;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_table_requestURI_name_id;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_setProperty_value_name;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_setProperty_name;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_column_title_key_sortable_property;

    /**
     * Runs once before any request; _jspService and the helpers assume every pool is already
     * non-null.
     */
    public void _jspInit() {
        _jspx_fmt_message_key = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_table_requestURI_name_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_setProperty_value_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_setProperty_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_column_title_key_sortable_property = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    /**
     * Frees the pooled handlers; nothing may borrow from these pools afterwards.
     */
    public void _jspDestroy() {
        _jspx_fmt_message_key.release();
        _jspx_table_requestURI_name_id.release();
        _jspx_setProperty_value_name.release();
        _jspx_setProperty_name.release();
        _jspx_column_title_key_sortable_property.release();
    }

    /**
     * Streams the page in document order: the heading, then the table tag and its body, then the
     * closing markup. An early return happens only when some tag's doEndTag yields SKIP_PAGE.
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
        // Keeps the writer from before any pushBody, because out may point at a body buffer when
        // an exception is caught.
        JspWriter _jspx_out = null;
        PageContext _jspx_page_context = null;


        try {
            _jspxFactory = JspFactory.getDefaultFactory();
            response.setContentType("text/html");
            // The arguments are no error page URL, a session is needed, an 8192-byte buffer and
            // autoflush on. The nonzero buffer is what lets the catch block discard partial
            // output.
            pageContext = _jspxFactory.getPageContext(this, request, response,
            			null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

            out.write("<!--$Id$-->\n\n\n\n\n\n\n\n\n\n");
 // May be null when the attribute is absent; it is passed to setRequestURI unchecked.
 String url = (String)request.getAttribute("url");
            out.write("\n<table width=\"100%\">\n\t<tr>\n\t\t\t<td class=\"bottomborder\">");
            // A true result means the heading tag returned SKIP_PAGE, so nothing after it is
            // written.
            if (_jspx_meth_fmt_message_0(_jspx_page_context))
                return;
            out.write("</td>\n\t</tr>\n\t<tr>\n        \t<td>\n            \t");
 // The uid "domainProps" is the name under which the table exposes the current row, and
 // "domainProps_rowNum" is read for the row number below.
 org.displaytag.tags.TableTag _jspx_th_table_0 = (org.displaytag.tags.TableTag) _jspx_table_requestURI_name_id.get(org.displaytag.tags.TableTag.class);
            _jspx_th_table_0.setPageContext(_jspx_page_context);
            _jspx_th_table_0.setParent(null);
            _jspx_th_table_0.setName(new String("dspDomainsList"));
            _jspx_th_table_0.setRequestURI( url);
            _jspx_th_table_0.setUid("domainProps");
            int _jspx_eval_table_0 = _jspx_th_table_0.doStartTag();
            // On SKIP_BODY the body never runs, so no setProperty or column tag is registered with
            // the table.
            if (_jspx_eval_table_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                Object domainProps = null;
                Integer domainProps_rowNum = null;
                // A start result other than EVAL_BODY_INCLUDE means the body is buffered: out is
                // replaced by a BodyContent until the matching popBody.
                if (_jspx_eval_table_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.pushBody();
                    _jspx_th_table_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                    _jspx_th_table_0.doInitBody();
                }
                // Re-read after start and after each doAfterBody so these locals follow the row
                // the table currently exposes.
                domainProps = (Object) _jspx_page_context.findAttribute("domainProps");
                domainProps_rowNum = (Integer) _jspx_page_context.findAttribute("domainProps_rowNum");
                // Each pass re-runs the three property tags and the three column tags, and it
                // repeats only while doAfterBody returns EVAL_BODY_AGAIN.
                do {
                    out.write("\n              \t\t");
                    if (_jspx_meth_setProperty_0(_jspx_th_table_0, _jspx_page_context))
                        return;
                    out.write("\n               \t\t");
                    if (_jspx_meth_setProperty_1(_jspx_th_table_0, _jspx_page_context))
                        return;
                    out.write("\n               \t\t");
                    if (_jspx_meth_setProperty_2(_jspx_th_table_0, _jspx_page_context))
                        return;
                    out.write("\n               \t\t\t");
                    if (_jspx_meth_column_0(_jspx_th_table_0, _jspx_page_context))
                        return;
                    out.write("\n               \t\t\t");
                    if (_jspx_meth_column_1(_jspx_th_table_0, _jspx_page_context))
                        return;
                    out.write("\n               \t\t\t");
                    if (_jspx_meth_column_2(_jspx_th_table_0, _jspx_page_context))
                      return;
                    out.write("\n            \t\t");
                    int evalDoAfterBody = _jspx_th_table_0.doAfterBody();
                    domainProps = (Object) _jspx_page_context.findAttribute("domainProps");
                    domainProps_rowNum = (Integer) _jspx_page_context.findAttribute("domainProps_rowNum");
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                // Pops only under the same condition that pushed, so out is back to the enclosing
                // writer before doEndTag writes the table.
                if (_jspx_eval_table_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                    out = _jspx_page_context.popBody();
            }
            // When SKIP_PAGE is returned, the handler is not put back in the pool; the finally
            // block still releases the page context.
            if (_jspx_th_table_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
              return;
            _jspx_table_requestURI_name_id.reuse(_jspx_th_table_0);
            out.write("\n\t\t\t</td>\n\t</tr>\n</table>\n");
        } catch (Throwable t) {
            // A SkipPageException ends the page quietly. Any other throwable first restores the
            // outer writer, then drops the buffered partial output, and finally hands the error to
            // the page context.
            if (!(t instanceof SkipPageException)){
                out = _jspx_out;
                if (out != null && out.getBufferSize() != 0)
                    out.clearBuffer();
                if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
            }
        } finally {
            // Runs on every exit, including the early returns inside the try.
            if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
        }
    }

  /**
   * Writes the localized heading for key "opstor.inventory.rhs.dsp.domain". It returns true only
   * on SKIP_PAGE, and otherwise puts the handler back in the pool and returns false.
   */
  private boolean _jspx_meth_fmt_message_0(PageContext _jspx_page_context)
          throws Throwable {
      // The writer is fetched but not used, because this tag has no body.
      _jspx_page_context.getOut();
      //  fmt:message
      org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_0 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_fmt_message_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
      _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_0.setParent(null);
      _jspx_th_fmt_message_0.setKey("opstor.inventory.rhs.dsp.domain");
      _jspx_th_fmt_message_0.doStartTag();
      if (_jspx_th_fmt_message_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_fmt_message_key.reuse(_jspx_th_fmt_message_0);
      return false;
    }

  /**
   * Sets the displaytag property basic.empty.showtable to "true" on the enclosing table, so the
   * table is drawn even when the list is empty.
   */
  private boolean _jspx_meth_setProperty_0(javax.servlet.jsp.tagext.JspTag _jspx_th_table_0, PageContext _jspx_page_context)
          throws Throwable {
      _jspx_page_context.getOut();
      //  display:setProperty
      org.displaytag.tags.SetPropertyTag _jspx_th_setProperty_0 = (org.displaytag.tags.SetPropertyTag) _jspx_setProperty_value_name.get(org.displaytag.tags.SetPropertyTag.class);
      _jspx_th_setProperty_0.setPageContext(_jspx_page_context);
      _jspx_th_setProperty_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_table_0);
      _jspx_th_setProperty_0.setName("basic.empty.showtable");
      _jspx_th_setProperty_0.setValue("true");
      _jspx_th_setProperty_0.doStartTag();
      if (_jspx_th_setProperty_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_setProperty_value_name.reuse(_jspx_th_setProperty_0);
      return false;
    }

  /**
   * Sets basic.msg.empty_list_row with no value attribute. The value is instead taken from the tag
   * body, a table row holding the localized no-domains message, which is why it draws from the
   * pool without value.
   */
  private boolean _jspx_meth_setProperty_1(javax.servlet.jsp.tagext.JspTag _jspx_th_table_0, PageContext _jspx_page_context)
          throws Throwable {
      JspWriter out = _jspx_page_context.getOut();
      //  display:setProperty
      org.displaytag.tags.SetPropertyTag _jspx_th_setProperty_1 = (org.displaytag.tags.SetPropertyTag) _jspx_setProperty_name.get(org.displaytag.tags.SetPropertyTag.class);
      _jspx_th_setProperty_1.setPageContext(_jspx_page_context);
      _jspx_th_setProperty_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_table_0);
      _jspx_th_setProperty_1.setName("basic.msg.empty_list_row");
      int _jspx_eval_setProperty_1 = _jspx_th_setProperty_1.doStartTag();
      // Uses the same body protocol as the table: it is skipped on SKIP_BODY, and anything other
      // than EVAL_BODY_INCLUDE is buffered through pushBody and popBody.
      if (_jspx_eval_setProperty_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_setProperty_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_setProperty_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_setProperty_1.doInitBody();
        }
        do {
          out.write("\n\t\t\t<tr><td>");
          // A nested SKIP_PAGE makes this helper return true straight away, which in turn stops
          // the table loop and the page.
          if (_jspx_meth_fmt_message_1(_jspx_th_setProperty_1, _jspx_page_context))
            return true;
          out.write("</td></tr>\n\t\t\t");
          int evalDoAfterBody = _jspx_th_setProperty_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_setProperty_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_setProperty_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_setProperty_name.reuse(_jspx_th_setProperty_1);
      return false;
    }

  /**
   * Writes the no-domains message for key "opstor.inventory.storedge.dsp.message.nodomains". Its
   * parent is the setProperty_1 handler, so the text ends up in that tag's body rather than
   * directly in the page.
   */
  private boolean _jspx_meth_fmt_message_1(javax.servlet.jsp.tagext.JspTag _jspx_th_setProperty_1, PageContext _jspx_page_context)
          throws Throwable {
      _jspx_page_context.getOut();
      //  fmt:message
      org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_1 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_fmt_message_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
      _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_setProperty_1);
      _jspx_th_fmt_message_1.setKey("opstor.inventory.storedge.dsp.message.nodomains");
      _jspx_th_fmt_message_1.doStartTag();
      if (_jspx_th_fmt_message_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_fmt_message_key.reuse(_jspx_th_fmt_message_1);
      return false;
    }

  /**
   * Sets css.table to "displaytable_th", the class displaytag applies to the table element.
   */
  private boolean _jspx_meth_setProperty_2(javax.servlet.jsp.tagext.JspTag _jspx_th_table_0, PageContext _jspx_page_context)
          throws Throwable {
      _jspx_page_context.getOut();
      //  display:setProperty
      org.displaytag.tags.SetPropertyTag _jspx_th_setProperty_2 = (org.displaytag.tags.SetPropertyTag) _jspx_setProperty_value_name.get(org.displaytag.tags.SetPropertyTag.class);
      _jspx_th_setProperty_2.setPageContext(_jspx_page_context);
      _jspx_th_setProperty_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_table_0);
      _jspx_th_setProperty_2.setName("css.table");
      _jspx_th_setProperty_2.setValue("displaytable_th");
      _jspx_th_setProperty_2.doStartTag();
      if (_jspx_th_setProperty_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_setProperty_value_name.reuse(_jspx_th_setProperty_2);
      return false;
    }

  /**
   * Declares the first column: the header comes from a message key, and cells come from the row
   * property "DOMAIN_NAME", with sorting turned off.
   */
  private boolean _jspx_meth_column_0(javax.servlet.jsp.tagext.JspTag _jspx_th_table_0, PageContext _jspx_page_context)
          throws Throwable {
      _jspx_page_context.getOut();
      //  display:column
      org.displaytag.tags.ColumnTag _jspx_th_column_0 = (org.displaytag.tags.ColumnTag) _jspx_column_title_key_sortable_property.get(org.displaytag.tags.ColumnTag.class);
      _jspx_th_column_0.setPageContext(_jspx_page_context);
      _jspx_th_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_table_0);
      _jspx_th_column_0.setTitleKey("opstor.inventory.storedge.dsp.domainname");
      _jspx_th_column_0.setProperty("DOMAIN_NAME");
      _jspx_th_column_0.setSortable(false);
      _jspx_th_column_0.doStartTag();
      if (_jspx_th_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_column_title_key_sortable_property.reuse(_jspx_th_column_0);
      return false;
    }

  /**
   * Second column: the row property "ELEMENTNAME" under a localized element-name header, not
   * sortable.
   */
  private boolean _jspx_meth_column_1(javax.servlet.jsp.tagext.JspTag _jspx_th_table_0, PageContext _jspx_page_context)
          throws Throwable {
      _jspx_page_context.getOut();
      //  display:column
      org.displaytag.tags.ColumnTag _jspx_th_column_1 = (org.displaytag.tags.ColumnTag) _jspx_column_title_key_sortable_property.get(org.displaytag.tags.ColumnTag.class);
      _jspx_th_column_1.setPageContext(_jspx_page_context);
      _jspx_th_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_table_0);
      _jspx_th_column_1.setTitleKey("opstor.inventory.storedge.dsp.domaineltname");
      _jspx_th_column_1.setProperty("ELEMENTNAME");
      _jspx_th_column_1.setSortable(false);
      _jspx_th_column_1.doStartTag();
      if (_jspx_th_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_column_title_key_sortable_property.reuse(_jspx_th_column_1);
      return false;
    }

  /**
   * Third column: the row property "OPER_STATUS" under a localized status header, not sortable.
   * Its handler returns to the same shared column pool as the other two.
   */
  private boolean _jspx_meth_column_2(javax.servlet.jsp.tagext.JspTag _jspx_th_table_0, PageContext _jspx_page_context)
          throws Throwable {
      _jspx_page_context.getOut();
      //  display:column
      org.displaytag.tags.ColumnTag _jspx_th_column_2 = (org.displaytag.tags.ColumnTag) _jspx_column_title_key_sortable_property.get(org.displaytag.tags.ColumnTag.class);
      _jspx_th_column_2.setPageContext(_jspx_page_context);
      _jspx_th_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_table_0);
      _jspx_th_column_2.setTitleKey("opstor.inventory.storedge.dsp.status");
      _jspx_th_column_2.setProperty("OPER_STATUS");
      _jspx_th_column_2.setSortable(false);
      _jspx_th_column_2.doStartTag();
      if (_jspx_th_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_column_title_key_sortable_property.reuse(_jspx_th_column_2);
      return false;
    }
}
