/*
 * Renders a heading and a paged, sortable displaytag table of LDEV rows, with a link per row to a
 * details page. The request attribute "url" becomes the table's request URI. The table finds its
 * rows under the attribute name ldevInfoList and exposes each row as a Properties object named
 * ldevProps. _jspService writes the markup and calls the private _jspx_meth_* helpers in page
 * order. Each helper runs one tag through its lifecycle and returns true when that tag ends with
 * SKIP_PAGE, which makes every caller return at once. Tag handlers come from pools, one per tag
 * and attribute set, created in _jspInit and released in _jspDestroy.
 */
package org.apache.jsp.webclient.inventory.jsp.lightning.raid;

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

import org.apache.taglibs.standard.tag.el.fmt.MessageTag;
import org.displaytag.tags.ColumnTag;
import org.displaytag.tags.SetPropertyTag;
import org.displaytag.tags.TableTag;

public final class hitachilightning_005fldevinfo_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Returned by getDependants; nothing in this class assigns it, so it stays null.
   */
  private static java.util.Vector _jspx_dependants;

  /**
   * Each pool hands out handlers for one tag with one fixed attribute set; a handler taken with
   * get goes back through reuse only after its doEndTag returns something other than SKIP_PAGE.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_message_key;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_table_requestURI_pagesize_name_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_setProperty_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_setProperty_value_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_column_titleKey_sortable;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_column_titleKey_sortable_property;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Runs before any request is served, so every pool exists before _jspService or a helper calls
   * get on it.
   */
  public void _jspInit() {
    _jspx_tagPool_fmt_message_key = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_table_requestURI_pagesize_name_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_setProperty_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_setProperty_value_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_column_titleKey_sortable = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_column_titleKey_sortable_property = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pooled handler; no request may take a handler from these pools afterwards.
   */
  public void _jspDestroy() {
    _jspx_tagPool_fmt_message_key.release();
    _jspx_tagPool_display_table_requestURI_pagesize_name_id.release();
    _jspx_tagPool_display_setProperty_name.release();
    _jspx_tagPool_display_setProperty_value_name.release();
    _jspx_tagPool_display_column_titleKey_sortable.release();
    _jspx_tagPool_display_column_titleKey_sortable_property.release();
  }

  // Escapes HTML special characters; null stays null so it prints as before.
  private static String escapeHtml(String value) {
    if (value == null)
      return null;
    // The buffer starts at the input length and grows as entities are added. For example, "a<b" (3
    // chars) becomes "a&lt;b" (6 chars).
    StringBuffer escaped = new StringBuffer(value.length());
    // Each character becomes at most one entity, so the output grows by 3 for each '<' or '>', by
    // 4 for each '&' or single quote, and by 5 for each double quote.
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      switch (c) {
        case '<': escaped.append("&lt;"); break;
        case '>': escaped.append("&gt;"); break;
        case '&': escaped.append("&amp;"); break;
        case '"': escaped.append("&quot;"); break;
        case '\'': escaped.append("&#39;"); break;
        default: escaped.append(c);
      }
    }
    return escaped.toString();
  }

  // URL-encodes a query parameter value; null stays null so it prints as before.
  private static String encodeUrl(String value) throws java.io.UnsupportedEncodingException {
    if (value == null)
      return null;
    // Uses form encoding, so "a b&c" becomes "a+b%26c". UTF-8 is a charset every Java platform
    // must support, so the declared exception is not expected here.
    return java.net.URLEncoder.encode(value, "UTF-8");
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
      // The content type is set before the writer is obtained through the page context, so it
      // applies to this response.
      response.setContentType("text/html");
      // The arguments pass no error page URL, ask for a session, set an 8192-byte output buffer
      // and turn on auto-flush; the buffer is what lets the catch block discard partial output.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("<!--$Id$-->\n\n\n\n\n\n\n\n\n\n");

	// This is null when no such request attribute was set. The cast throws if the attribute is not
	// a String. The value is passed unchanged to setRequestURI.
	String url=(String)request.getAttribute("url");

      out.write("\n<table width=\"100%\">\n\t<tr>\n\t\t\t<td class=\"bottomborder\">");
      // Writes the localized heading. A true result means the message tag asked to skip the page,
      // so nothing after it, including the table, is written.
      if (_jspx_meth_fmt_message_0(_jspx_page_context))
        return;
      out.write("</td>\n\t</tr>\n\t<tr>\n        \t<td>\n\t\t\t");
      //  display:table
      TableTag _jspx_th_display_table_0 = (TableTag) _jspx_tagPool_display_table_requestURI_pagesize_name_id.get(TableTag.class);
      _jspx_th_display_table_0.setPageContext(_jspx_page_context);
      _jspx_th_display_table_0.setParent(null);
      // With 25 rows, the table shows pages of 10, 10 and 5 rows.
      _jspx_th_display_table_0.setPagesize(10);
      // The table looks up its row collection under this attribute name.
      _jspx_th_display_table_0.setName(new String("ldevInfoList"));
      _jspx_th_display_table_0.setRequestURI(url);
      // Each row is exposed as page attribute ldevProps, and its number as ldevProps_rowNum; the
      // lookups below read both.
      _jspx_th_display_table_0.setUid("ldevProps");
      int _jspx_eval_display_table_0 = _jspx_th_display_table_0.doStartTag();
      // SKIP_BODY means the body, and so every row, is not evaluated. Otherwise the do-while loop
      // runs once for each body pass the table asks for.
      if (_jspx_eval_display_table_0 != Tag.SKIP_BODY) {
        Object ldevProps = null;
        Integer ldevProps_rowNum = null;
        // Any result other than EVAL_BODY_INCLUDE buffers the body: out is swapped for a
        // BodyContent the tag reads, and the matching popBody below must restore out before the
        // page writes anything else.
        if (_jspx_eval_display_table_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_display_table_0.setBodyContent((BodyContent) out);
          _jspx_th_display_table_0.doInitBody();
        }
        // Reads the row exposed for this pass. The same lookups are repeated after each
        // doAfterBody so the next pass sees the next row.
        ldevProps = (Object) _jspx_page_context.findAttribute("ldevProps");
        ldevProps_rowNum = (Integer) _jspx_page_context.findAttribute("ldevProps_rowNum");
        do {
          out.write("\n\t\t\t");
          // The five setProperty helpers run on every body pass and configure the parent table
          // before the columns render: the singular and plural item names, showing an empty table,
          // the empty-list row and the table CSS class.
          if (_jspx_meth_display_setProperty_0(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          if (_jspx_meth_display_setProperty_1(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          if (_jspx_meth_display_setProperty_2(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          if (_jspx_meth_display_setProperty_3(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n               \t\t");
          if (_jspx_meth_display_setProperty_4(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n               \t\t\t");
          //  display:column
          ColumnTag _jspx_th_display_column_0 = (ColumnTag) _jspx_tagPool_display_column_titleKey_sortable.get(ColumnTag.class);
          _jspx_th_display_column_0.setPageContext(_jspx_page_context);
          _jspx_th_display_column_0.setParent(_jspx_th_display_table_0);
          _jspx_th_display_column_0.setTitleKey("opstor.inventory.lightning.ldev.no");
          _jspx_th_display_column_0.setSortable(true);
          int _jspx_eval_display_column_0 = _jspx_th_display_column_0.doStartTag();
          if (_jspx_eval_display_column_0 != Tag.SKIP_BODY) {
            if (_jspx_eval_display_column_0 != Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_display_column_0.setBodyContent((BodyContent) out);
              _jspx_th_display_column_0.doInitBody();
            }
            do {
              out.write("\n\t\t\t ");

      			// The cast throws if a row is not a Properties object. The three values read here
      			// feed both the link's query string and its visible text.
      			Properties ldevProp=(Properties)ldevProps;
			String name=ldevProp.getProperty("moName");
                        String cuNo=ldevProp.getProperty("CU_NO");
                        String ldevNo=ldevProp.getProperty("LDEV_NO");
		
              // The link text is cuNo:ldevNo. For example, CU_NO "00" and LDEV_NO "1A" show as
              // 00:1A. The same values go URL-encoded into the query string.
              out.write("\n\t\t\t\t\t<a href=\"/hitachilightning_ldevdetails.do?method=lightningLDEVDetailsPage&name=");
              // Each value is form-encoded first and then HTML-escaped for the attribute, so a
              // name "a&b" lands in the href as "a%26b".
              out.print(escapeHtml(encodeUrl(name)));
              out.write("&cuNo=");
              out.print(escapeHtml(encodeUrl(cuNo)));
              out.write("&ldevNo=");
              out.print(escapeHtml(encodeUrl(ldevNo)));
              out.write('"');
              out.write('>');
              // The visible text is only HTML-escaped, not URL-encoded, so a CU_NO of "0<1" is
              // written as "0&lt;1" and shows as 0<1.
              out.print(escapeHtml(cuNo));
              out.write(':');
              out.print(escapeHtml(ldevNo));
              out.write("</a>\n\t\t\t\t");
              // Any result other than EVAL_BODY_AGAIN ends the column's body loop after one pass.
              int evalDoAfterBody = _jspx_th_display_column_0.doAfterBody();
              if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            // This restores the page writer that the column's pushBody replaced; without it, later
            // output would go into the column's buffer.
            if (_jspx_eval_display_column_0 != Tag.EVAL_BODY_INCLUDE)
              out = _jspx_page_context.popBody();
          }
          // On SKIP_PAGE the handler is not put back in the pool. The finally block still releases
          // the page context.
          if (_jspx_th_display_column_0.doEndTag() == Tag.SKIP_PAGE) {
            return;
          }
          // Returns the column handler to its pool so the next body pass, or a later request, can
          // take it again.
          _jspx_tagPool_display_column_titleKey_sortable.reuse(_jspx_th_display_column_0);
          out.write("\n               \t\t\t");
          // These two columns read a named property from each row and have no body, so no row code
          // runs for them here.
          if (_jspx_meth_display_column_1(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n               \t\t\t");
          if (_jspx_meth_display_column_2(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n            \t\t");
          // EVAL_BODY_AGAIN repeats the body for the next row; any other result leaves the loop.
          int evalDoAfterBody = _jspx_th_display_table_0.doAfterBody();
          ldevProps = (Object) _jspx_page_context.findAttribute("ldevProps");
          ldevProps_rowNum = (Integer) _jspx_page_context.findAttribute("ldevProps_rowNum");
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Pairs with the pushBody above, so the closing markup goes to the page writer and not
        // into the table's buffer.
        if (_jspx_eval_display_table_0 != Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      // A SKIP_PAGE result returns before the closing table markup below is written.
      if (_jspx_th_display_table_0.doEndTag() == Tag.SKIP_PAGE) {
        return;
      }
      _jspx_tagPool_display_table_requestURI_pagesize_name_id.reuse(_jspx_th_display_table_0);
      out.write("\n\t\t\t</td>\n\t</tr>\n</table>\n");
    } catch (Throwable t) {
      // A SkipPageException ends the page without further handling. Any other throwable clears
      // buffered output when there is a buffer and passes the throwable to the page context's
      // error handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit once the factory was obtained, including the early returns, so the page
      // context is always handed back.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the heading's localized text. It returns true only when the message tag ends with
   * SKIP_PAGE.
   */
  private boolean _jspx_meth_fmt_message_0(PageContext _jspx_page_context)
          throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_0 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
        _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_0.setParent(null);
        _jspx_th_fmt_message_0.setKey("opstor.inventory.rhs.ldevinfo");
        int _jspx_eval_fmt_message_0 = _jspx_th_fmt_message_0.doStartTag();
        // The message tag has no body, so only the result of doEndTag is checked.
        if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE) {
          return true;
        }
        _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_0);
        return false;
      }

  /**
   * The body of this tag becomes the value of the table property paging.banner.item_name. The body
   * is the localized text that fmt_message_1 writes into the buffer pushed here.
   */
  private boolean _jspx_meth_display_setProperty_0(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  display:setProperty
        SetPropertyTag _jspx_th_display_setProperty_0 = (SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(SetPropertyTag.class);
        _jspx_th_display_setProperty_0.setPageContext(_jspx_page_context);
        _jspx_th_display_setProperty_0.setParent((Tag) _jspx_th_display_table_0);
        _jspx_th_display_setProperty_0.setName("paging.banner.item_name");
        int _jspx_eval_display_setProperty_0 = _jspx_th_display_setProperty_0.doStartTag();
        if (_jspx_eval_display_setProperty_0 != Tag.SKIP_BODY) {
          if (_jspx_eval_display_setProperty_0 != Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.pushBody();
            _jspx_th_display_setProperty_0.setBodyContent((BodyContent) out);
            _jspx_th_display_setProperty_0.doInitBody();
          }
          do {
            out.write("\n\t\t\t");
            if (_jspx_meth_fmt_message_1(_jspx_th_display_setProperty_0, _jspx_page_context))
              return true;
            out.write("\n\t\t\t");
            int evalDoAfterBody = _jspx_th_display_setProperty_0.doAfterBody();
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_display_setProperty_0 != Tag.EVAL_BODY_INCLUDE)
            out = _jspx_page_context.popBody();
        }
        if (_jspx_th_display_setProperty_0.doEndTag() == Tag.SKIP_PAGE) {
          return true;
        }
        _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_0);
        return false;
      }

  /**
   * Writes its text into the buffer of the enclosing setProperty tag, because at this point getOut
   * returns the BodyContent pushed there.
   */
  private boolean _jspx_meth_fmt_message_1(JspTag _jspx_th_display_setProperty_0, PageContext _jspx_page_context)
          throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_1 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
        _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_1.setParent((Tag) _jspx_th_display_setProperty_0);
        _jspx_th_fmt_message_1.setKey("opstor.inventory.smi.raid.LDEV");
        int _jspx_eval_fmt_message_1 = _jspx_th_fmt_message_1.doStartTag();
        if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE) {
          return true;
        }
        _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_1);
        return false;
      }

  /**
   * Sets the plural item name. It uses the same message key as the singular name, so the banner
   * uses one word for both counts.
   */
  private boolean _jspx_meth_display_setProperty_1(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  display:setProperty
        SetPropertyTag _jspx_th_display_setProperty_1 = (SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(SetPropertyTag.class);
        _jspx_th_display_setProperty_1.setPageContext(_jspx_page_context);
        _jspx_th_display_setProperty_1.setParent((Tag) _jspx_th_display_table_0);
        _jspx_th_display_setProperty_1.setName("paging.banner.items_name");
        int _jspx_eval_display_setProperty_1 = _jspx_th_display_setProperty_1.doStartTag();
        if (_jspx_eval_display_setProperty_1 != Tag.SKIP_BODY) {
          if (_jspx_eval_display_setProperty_1 != Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.pushBody();
            _jspx_th_display_setProperty_1.setBodyContent((BodyContent) out);
            _jspx_th_display_setProperty_1.doInitBody();
          }
          do {
            out.write("\n\t\t\t");
            if (_jspx_meth_fmt_message_2(_jspx_th_display_setProperty_1, _jspx_page_context))
              return true;
            out.write("\n\t\t\t");
            int evalDoAfterBody = _jspx_th_display_setProperty_1.doAfterBody();
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_display_setProperty_1 != Tag.EVAL_BODY_INCLUDE)
            out = _jspx_page_context.popBody();
        }
        if (_jspx_th_display_setProperty_1.doEndTag() == Tag.SKIP_PAGE) {
          return true;
        }
        _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_1);
        return false;
      }

  /**
   * Writes into the buffer of setProperty_1, supplying the plural item name.
   */
  private boolean _jspx_meth_fmt_message_2(JspTag _jspx_th_display_setProperty_1, PageContext _jspx_page_context)
          throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_2 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
        _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_2.setParent((Tag) _jspx_th_display_setProperty_1);
        _jspx_th_fmt_message_2.setKey("opstor.inventory.smi.raid.LDEV");
        int _jspx_eval_fmt_message_2 = _jspx_th_fmt_message_2.doStartTag();
        if (_jspx_th_fmt_message_2.doEndTag() == Tag.SKIP_PAGE) {
          return true;
        }
        _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_2);
        return false;
      }

  /**
   * Makes the table draw its header even when the list has no rows, so the empty-list row set next
   * has a table to appear in.
   */
  private boolean _jspx_meth_display_setProperty_2(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  display:setProperty
        SetPropertyTag _jspx_th_display_setProperty_2 = (SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(SetPropertyTag.class);
        _jspx_th_display_setProperty_2.setPageContext(_jspx_page_context);
        _jspx_th_display_setProperty_2.setParent((Tag) _jspx_th_display_table_0);
        _jspx_th_display_setProperty_2.setName("basic.empty.showtable");
        _jspx_th_display_setProperty_2.setValue("true");
        int _jspx_eval_display_setProperty_2 = _jspx_th_display_setProperty_2.doStartTag();
        if (_jspx_th_display_setProperty_2.doEndTag() == Tag.SKIP_PAGE) {
          return true;
        }
        _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_2);
        return false;
      }

  /**
   * The body markup becomes the row shown when the list is empty. The table fills {0} with the
   * column count, which is 3 here.
   */
  private boolean _jspx_meth_display_setProperty_3(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  display:setProperty
        SetPropertyTag _jspx_th_display_setProperty_3 = (SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(SetPropertyTag.class);
        _jspx_th_display_setProperty_3.setPageContext(_jspx_page_context);
        _jspx_th_display_setProperty_3.setParent((Tag) _jspx_th_display_table_0);
        _jspx_th_display_setProperty_3.setName("basic.msg.empty_list_row");
        int _jspx_eval_display_setProperty_3 = _jspx_th_display_setProperty_3.doStartTag();
        if (_jspx_eval_display_setProperty_3 != Tag.SKIP_BODY) {
          if (_jspx_eval_display_setProperty_3 != Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.pushBody();
            _jspx_th_display_setProperty_3.setBodyContent((BodyContent) out);
            _jspx_th_display_setProperty_3.doInitBody();
          }
          do {
            out.write("\n\t\t\t<tr class=\"empty\">\n\t\t\t\t<td colspan=\"{0}\">\n\t\t\t\t\t<table width=\"100%\" class=\"messagebox\">\n\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t<td width=\"5%\"><img src=\"/webclient/common/images/error.gif\"></td>\n\t\t\t\t\t\t\t<td>");
            if (_jspx_meth_fmt_message_3(_jspx_th_display_setProperty_3, _jspx_page_context))
              return true;
            out.write("</td>\n\t\t\t\t\t\t</tr>\n\t\t\t\t\t</table>\n\t\t\t\t</td>\n\t\t\t</tr>\n\t\t\t");
            int evalDoAfterBody = _jspx_th_display_setProperty_3.doAfterBody();
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_display_setProperty_3 != Tag.EVAL_BODY_INCLUDE)
            out = _jspx_page_context.popBody();
        }
        if (_jspx_th_display_setProperty_3.doEndTag() == Tag.SKIP_PAGE) {
          return true;
        }
        _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_3);
        return false;
      }

  /**
   * Supplies the localized text inside the empty-row message box.
   */
  private boolean _jspx_meth_fmt_message_3(JspTag _jspx_th_display_setProperty_3, PageContext _jspx_page_context)
          throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_3 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
        _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_3.setParent((Tag) _jspx_th_display_setProperty_3);
        _jspx_th_fmt_message_3.setKey("opstor.inventory.lightning.raid.message.noldev");
        int _jspx_eval_fmt_message_3 = _jspx_th_fmt_message_3.doStartTag();
        if (_jspx_th_fmt_message_3.doEndTag() == Tag.SKIP_PAGE) {
          return true;
        }
        _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_3);
        return false;
      }

  /**
   * The value becomes the CSS class of the rendered table element.
   */
  private boolean _jspx_meth_display_setProperty_4(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  display:setProperty
        SetPropertyTag _jspx_th_display_setProperty_4 = (SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(SetPropertyTag.class);
        _jspx_th_display_setProperty_4.setPageContext(_jspx_page_context);
        _jspx_th_display_setProperty_4.setParent((Tag) _jspx_th_display_table_0);
        _jspx_th_display_setProperty_4.setName("css.table");
        _jspx_th_display_setProperty_4.setValue("displaytable_th");
        int _jspx_eval_display_setProperty_4 = _jspx_th_display_setProperty_4.doStartTag();
        if (_jspx_th_display_setProperty_4.doEndTag() == Tag.SKIP_PAGE) {
          return true;
        }
        _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_4);
        return false;
      }

  /**
   * The size cell comes from the row's DEVICE_SIZE entry. Because the column is sortable, the
   * table can reorder rows by that value.
   */
  private boolean _jspx_meth_display_column_1(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  display:column
        ColumnTag _jspx_th_display_column_1 = (ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property.get(ColumnTag.class);
        _jspx_th_display_column_1.setPageContext(_jspx_page_context);
        _jspx_th_display_column_1.setParent((Tag) _jspx_th_display_table_0);
        _jspx_th_display_column_1.setTitleKey("opstor.inventory.lightning.ldev.size");
        _jspx_th_display_column_1.setProperty("DEVICE_SIZE");
        _jspx_th_display_column_1.setSortable(true);
        int _jspx_eval_display_column_1 = _jspx_th_display_column_1.doStartTag();
        if (_jspx_th_display_column_1.doEndTag() == Tag.SKIP_PAGE) {
          return true;
        }
        _jspx_tagPool_display_column_titleKey_sortable_property.reuse(_jspx_th_display_column_1);
        return false;
      }

  /**
   * The RAID level cell comes from the row's RAID_LEVEL entry. It is sortable like the size
   * column.
   */
  private boolean _jspx_meth_display_column_2(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  display:column
        ColumnTag _jspx_th_display_column_2 = (ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property.get(ColumnTag.class);
        _jspx_th_display_column_2.setPageContext(_jspx_page_context);
        _jspx_th_display_column_2.setParent((Tag) _jspx_th_display_table_0);
        _jspx_th_display_column_2.setTitleKey("opstor.inventory.lightning.ldev.raidlevel");
        _jspx_th_display_column_2.setProperty("RAID_LEVEL");
        _jspx_th_display_column_2.setSortable(true);
        int _jspx_eval_display_column_2 = _jspx_th_display_column_2.doStartTag();
        if (_jspx_th_display_column_2.doEndTag() == Tag.SKIP_PAGE) {
          return true;
        }
        _jspx_tagPool_display_column_titleKey_sortable_property.reuse(_jspx_th_display_column_2);
        return false;
      }
}
