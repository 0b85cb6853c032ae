/*
 * Renders a page with a localized heading and a paged, sortable table of volume sets. The table
 * reads the collection it finds under the name volumeSetList and shows two columns: a linked name
 * and a capacity. _jspInit builds one tag handler pool per tag and attribute combination.
 * _jspService takes handlers from those pools, sets their attributes, drives each through
 * doStartTag, doAfterBody and doEndTag, and hands them back with reuse. Each helper method renders
 * a single tag and returns true when its doEndTag answers SKIP_PAGE, and the caller then returns
 * at once.
 */
package org.apache.jsp.webclient.inventory.jsp.areca.raid;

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
 * Servlet for the page; one instance serves many requests, so its only instance state is the tag
 * pools, which _jspInit sets once and every request then shares.
 */
public final class arecaraid_005fvolumeset_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {


  private static java.util.Vector _jspx_dependants;

  /**
   * Pooled handlers are reused only for tags with the same attribute set, so each tag class plus
   * attribute combination has its own pool; this one serves all four fmt:message tags, which set
   * only key.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_message_key;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_table_requestURI_pagesize_name_id;
  /**
   * Serves the setProperty tags that set only name and take their value from the body; those with
   * a value attribute use the next pool.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_setProperty_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_setProperty_value_name;
  /**
   * Used by the name column, whose cell content is its body; the capacity column sets a property
   * attribute as well, so it draws from the next pool.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_column_titleKey_sortable;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_column_titleKey_sortable_property;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Must run before _jspService, which calls get on every one of these pools; each pool is built
   * from this servlet's config.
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
   * Runs when the servlet is taken out of service; the pools are not used after release.
   */
  public void _jspDestroy() {
    _jspx_tagPool_fmt_message_key.release();
    _jspx_tagPool_display_table_requestURI_pagesize_name_id.release();
    _jspx_tagPool_display_setProperty_name.release();
    _jspx_tagPool_display_setProperty_value_name.release();
    _jspx_tagPool_display_column_titleKey_sortable.release();
    _jspx_tagPool_display_column_titleKey_sortable_property.release();
  }

  // Escapes HTML special characters; null stays null so the writer prints it as before.
  private static String escapeHtml(String value) {
    if (value == null)
      return null;
    // The builder starts at the input length and grows past it when entities are appended, e.g. a
    // five-character input holding one ampersand ends up nine characters long.
    StringBuilder escaped = new StringBuilder(value.length());
    // Example: <a title='x'> becomes &lt;a title=&#39;x&#39;&gt;, and a null input never reaches
    // this loop.
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      switch (c) {
        case '&': escaped.append("&amp;"); break;
        case '<': escaped.append("&lt;"); break;
        case '>': escaped.append("&gt;"); break;
        case '"': escaped.append("&quot;"); break;
        case '\'': escaped.append("&#39;"); break;
        // Every other character, including non-ASCII text, is copied through unchanged.
        default: escaped.append(c);
      }
    }
    return escaped.toString();
  }

  /**
   * Handles one request: sets the content type, opens the page context, writes the heading and
   * then the table, and closes the markup. Any Throwable lands in the catch, and the finally block
   * releases the page context on every path, including the early returns on SKIP_PAGE.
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
      // Arguments: no error page URL, a session is required, an 8192-byte output buffer, and
      // auto-flush on, so the buffer is flushed when full rather than overflowing.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("<!--$Id$-->\n\n\n\n\n");

    // The request attribute url becomes the table's requestURI; it is null when no attribute of
    // that name was set.
    String url = (String)request.getAttribute("url");

      out.write("\n\n<table width=\"100%\">\n\t<tr>\n\t\t\t<td class=\"bottomborder\">");
      // A true result means the heading's doEndTag returned SKIP_PAGE, so nothing more is written;
      // the finally block still releases the page context.
      if (_jspx_meth_fmt_message_0(_jspx_page_context))
        return;
      out.write(" </td>\n\t</tr>\n\t<tr>\n        \t<td>\n            \t");
      org.displaytag.tags.TableTag _jspx_th_display_table_0 = (org.displaytag.tags.TableTag) _jspx_tagPool_display_table_requestURI_pagesize_name_id.get(org.displaytag.tags.TableTag.class);
      _jspx_th_display_table_0.setPageContext(_jspx_page_context);
      _jspx_th_display_table_0.setParent(null);
      // Ten rows per page, so a list of 25 volume sets is shown as pages of 10, 10 and 5.
      _jspx_th_display_table_0.setPagesize(10);
      _jspx_th_display_table_0.setName(new String("volumeSetList"));
      _jspx_th_display_table_0.setRequestURI(url);
      // The uid is the name under which each row object and its row number are stored in the page
      // context, read back below as volumeSetProp and volumeSetProp_rowNum.
      _jspx_th_display_table_0.setUid("volumeSetProp");
      int _jspx_eval_display_table_0 = _jspx_th_display_table_0.doStartTag();
      // SKIP_BODY means the body is never run and control goes straight to doEndTag.
      if (_jspx_eval_display_table_0 != Tag.SKIP_BODY) {
        Object volumeSetProp = null;
        Integer volumeSetProp_rowNum = null;
        // Unless the tag wants its body written straight through, output is redirected into a
        // BodyContent pushed on the page context, so out changes here and must be popped after the
        // loop.
        if (_jspx_eval_display_table_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_display_table_0.setBodyContent((BodyContent) out);
          _jspx_th_display_table_0.doInitBody();
        }
        // Reads the current row values before the first pass; they are read again after every
        // doAfterBody so each pass sees the row the table tag has moved to.
        volumeSetProp = _jspx_page_context.findAttribute("volumeSetProp");
        volumeSetProp_rowNum = (Integer) _jspx_page_context.findAttribute("volumeSetProp_rowNum");
        // The body runs once per pass and the table tag decides through doAfterBody whether
        // another pass follows.
        do {
          out.write("\n\t\t");
          // Each setProperty child is evaluated on every pass with the table as its parent; a true
          // result returns from the service method at once.
          if (_jspx_meth_display_setProperty_0((JspTag) _jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n\t\t");
          if (_jspx_meth_display_setProperty_1((JspTag) _jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n\n\t\t");
          if (_jspx_meth_display_setProperty_2((JspTag) _jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n\t\t");
          if (_jspx_meth_display_setProperty_3((JspTag) _jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n               \t\t");
          if (_jspx_meth_display_setProperty_4((JspTag) _jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n               \t\t\t");
          // The name column has a body, so its handler comes from the pool for columns without a
          // property attribute.
          org.displaytag.tags.ColumnTag _jspx_th_display_column_0 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable.get(org.displaytag.tags.ColumnTag.class);
          _jspx_th_display_column_0.setPageContext(_jspx_page_context);
          _jspx_th_display_column_0.setParent((Tag) _jspx_th_display_table_0);
          // The header text is looked up by this message key, and the column can be sorted by the
          // user.
          _jspx_th_display_column_0.setTitleKey("opstor.inventory.areca.volumeset.name");
          _jspx_th_display_column_0.setSortable(true);
          int _jspx_eval_display_column_0 = _jspx_th_display_column_0.doStartTag();
          if (_jspx_eval_display_column_0 != Tag.SKIP_BODY) {
            if (_jspx_eval_display_column_0 != Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_display_column_0.setBodyContent((BodyContent) out);
              _jspx_th_display_column_0.doInitBody();
            }
            do {
              out.write("\n\t\t\t\t\t\t");

						// The row object is cast to Properties; a row of another type throws
						// ClassCastException, which reaches the catch block and
						// handlePageException.
						Properties volumesetProp = (Properties)volumeSetProp;
						String vsId = volumesetProp.getProperty("VOL_INDEX");
						// moName comes from the request's name parameter, so every row's link
						// carries the same value; with no such parameter the writer prints the
						// text null in its place.
						String moName = request.getParameter("name");
						String name = volumesetProp.getProperty("VOL_NAME");

					
              // Example: with name=array1 and a row with VOL_INDEX 3 and VOL_NAME Vol&1, the
              // output is an anchor with href ending name=array1&vsId=3 and link text Vol&amp;1.
              out.write("\n\t\t\t\t\t\t<a href=\"/arecaraid_volumesetdetails.do?method=volumeSetDetailsPage&name=");
              out.print(escapeHtml(moName));
              out.write("&vsId=");
              out.print(escapeHtml(vsId));
              // These single characters close the href attribute's quote and the opening anchor
              // tag.
              out.write('"');
              out.write('>');
              out.print(escapeHtml(name));
              out.write("</a>\n\t\t\t\t\t\t");
              // The column body repeats only while doAfterBody answers EVAL_BODY_AGAIN; any other
              // answer ends the loop.
              int evalDoAfterBody = _jspx_th_display_column_0.doAfterBody();
              if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            // Pops only when a body was pushed, which restores out to the table's own body writer
            // for the rest of the row.
            if (_jspx_eval_display_column_0 != Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          // On SKIP_PAGE the method returns before reuse, so this handler is not handed back to
          // its pool.
          if (_jspx_th_display_column_0.doEndTag() == Tag.SKIP_PAGE) {
            return;
          }
          // Handing the handler back lets the next row's pass take the same one from the pool.
          _jspx_tagPool_display_column_titleKey_sortable.reuse(_jspx_th_display_column_0);
          out.write("\n               \t\t\t");
          // Capacity column, rendered by its own helper after the name column so the columns keep
          // this order.
          if (_jspx_meth_display_column_1((JspTag) _jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n            \t\t");
          // The table tag moves to the next row here; the row values are then read again for the
          // next pass.
          int evalDoAfterBody = _jspx_th_display_table_0.doAfterBody();
          volumeSetProp = _jspx_page_context.findAttribute("volumeSetProp");
          volumeSetProp_rowNum = (Integer) _jspx_page_context.findAttribute("volumeSetProp_rowNum");
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Restores out to the page writer so the closing table markup is written outside the table
        // tag's body.
        if (_jspx_eval_display_table_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_display_table_0.doEndTag() == Tag.SKIP_PAGE) {
        return;
      }
      _jspx_tagPool_display_table_requestURI_pagesize_name_id.reuse(_jspx_th_display_table_0);
      out.write("\n\t\t\t</td>\n\t</tr>\n</table>\n");
    } catch (Throwable t) {
      // A SkipPageException means the page was stopped on purpose, so nothing is cleared or
      // reported.
      if (!(t instanceof SkipPageException)){
        // out may still point at a pushed body, so the page's own writer is restored first;
        // clearing its buffer discards partial HTML that has not been flushed yet.
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        // The page context hands the throwable to the container's page-exception handling; it is
        // null only if getPageContext itself failed.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, early returns included, and hands the page context back to the
      // factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the heading text for the key; this tag has no body, so only doEndTag's answer decides
   * between stopping the page and returning the handler to its pool.
   */
  private boolean _jspx_meth_fmt_message_0(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_0 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_0.setParent(null);
    _jspx_th_fmt_message_0.setKey("opstor.inventory.rhs.volumesetinfo");
    int _jspx_eval_fmt_message_0 = _jspx_th_fmt_message_0.doStartTag();
    if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_0);
    return false;
  }

  /**
   * Sets the table's paging.banner.item_name property; with no value attribute the value is the
   * body, which holds only the localized message.
   */
  private boolean _jspx_meth_display_setProperty_0(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_0 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(org.displaytag.tags.SetPropertyTag.class);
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
        // The nested message writes into whatever writer is current, which is the BodyContent
        // pushed just above when the body is buffered.
        if (_jspx_meth_fmt_message_1(_jspx_th_display_setProperty_0, _jspx_page_context))
          return true;
        out.write("\n\t\t");
        int evalDoAfterBody = _jspx_th_display_setProperty_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_0 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    // The handler goes back to the name-only pool only when the page is to continue.
    if (_jspx_th_display_setProperty_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_0);
    return false;
  }

  /**
   * Writes the message for its key inside the setProperty body named by its parent argument.
   */
  private boolean _jspx_meth_fmt_message_1(JspTag _jspx_th_display_setProperty_0, PageContext _jspx_page_context)
          throws Throwable {
    // getOut returns the writer on top of the page context's stack, so the message text lands in
    // the parent's body rather than the page.
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_1 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_1.setParent((Tag) _jspx_th_display_setProperty_0);
    _jspx_th_fmt_message_1.setKey("opstor.inventory.volumeset");
    int _jspx_eval_fmt_message_1 = _jspx_th_fmt_message_1.doStartTag();
    if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_1);
    return false;
  }

  /**
   * Same shape as the item_name helper, but sets paging.banner.items_name; both read the same
   * message key, so the singular and plural labels show the same text.
   */
  private boolean _jspx_meth_display_setProperty_1(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_1 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(org.displaytag.tags.SetPropertyTag.class);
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
        out.write("\n\t\t");
        int evalDoAfterBody = _jspx_th_display_setProperty_1.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_1 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_display_setProperty_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_1);
    return false;
  }

  private boolean _jspx_meth_fmt_message_2(JspTag _jspx_th_display_setProperty_1, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_2 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_2.setParent((Tag) _jspx_th_display_setProperty_1);
    _jspx_th_fmt_message_2.setKey("opstor.inventory.volumeset");
    int _jspx_eval_fmt_message_2 = _jspx_th_fmt_message_2.doStartTag();
    if (_jspx_th_fmt_message_2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_2);
    return false;
  }

  /**
   * Sets basic.empty.showtable through the value attribute, with no body, so the table is still
   * drawn when the list has no rows.
   */
  private boolean _jspx_meth_display_setProperty_2(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_2 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_setProperty_2.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_2.setParent((Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_2.setName("basic.empty.showtable");
    _jspx_th_display_setProperty_2.setValue("true");
    int _jspx_eval_display_setProperty_2 = _jspx_th_display_setProperty_2.doStartTag();
    if (_jspx_th_display_setProperty_2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_2);
    return false;
  }

  /**
   * Supplies the markup for basic.msg.empty_list_row as its body: a full-width row with an error
   * image and a localized message.
   */
  private boolean _jspx_meth_display_setProperty_3(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_3 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(org.displaytag.tags.SetPropertyTag.class);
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
        // colspan is written as the literal {0}, left as is for the table tag to fill in.
        out.write("\n\t\t<tr class=\"empty\">\n\t\t\t<td colspan=\"{0}\">\n\t\t\t\t<table width=\"100%\" class=\"messagebox\">\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td width=\"5%\"><img src=\"/webclient/common/images/error.gif\"></td>\n\t\t\t\t\t\t<td>");
        // The empty-list message is written between the image cell's markup and the closing tags,
        // inside this tag's body.
        if (_jspx_meth_fmt_message_3(_jspx_th_display_setProperty_3, _jspx_page_context))
          return true;
        out.write("</td>\n\t\t\t\t\t</tr>\n\t\t\t\t</table>\n\t\t\t</td>\n\t\t</tr>\n\t\t");
        int evalDoAfterBody = _jspx_th_display_setProperty_3.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_3 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_display_setProperty_3.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_3);
    return false;
  }

  private boolean _jspx_meth_fmt_message_3(JspTag _jspx_th_display_setProperty_3, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_3 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_3.setParent((Tag) _jspx_th_display_setProperty_3);
    _jspx_th_fmt_message_3.setKey("opstor.inventory.raid.volumesets.emptymessage");
    int _jspx_eval_fmt_message_3 = _jspx_th_fmt_message_3.doStartTag();
    if (_jspx_th_fmt_message_3.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_3);
    return false;
  }

  /**
   * Sets css.table to displaytable_th through the value attribute, so the table element gets that
   * class name.
   */
  private boolean _jspx_meth_display_setProperty_4(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_4 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_setProperty_4.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_4.setParent((Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_4.setName("css.table");
    _jspx_th_display_setProperty_4.setValue("displaytable_th");
    int _jspx_eval_display_setProperty_4 = _jspx_th_display_setProperty_4.doStartTag();
    if (_jspx_th_display_setProperty_4.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_4);
    return false;
  }

  /**
   * Capacity column with no body: the cell shows the row's VOL_CAPACITY value, and the column
   * header comes from the title key.
   */
  private boolean _jspx_meth_display_column_1(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_column_1 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_column_1.setPageContext(_jspx_page_context);
    _jspx_th_display_column_1.setParent((Tag) _jspx_th_display_table_0);
    _jspx_th_display_column_1.setTitleKey("opstor.inventory.areca.volumeset.capacity");
    _jspx_th_display_column_1.setProperty("VOL_CAPACITY");
    _jspx_th_display_column_1.setSortable(true);
    int _jspx_eval_display_column_1 = _jspx_th_display_column_1.doStartTag();
    // A true result makes the table body loop return from the service method; otherwise the
    // handler goes back to the pool that includes the property attribute.
    if (_jspx_th_display_column_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property.reuse(_jspx_th_display_column_1);
    return false;
  }
}
