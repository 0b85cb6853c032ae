/*
 * Renders an HTML fragment with a localized heading and a sortable displaytag table of fans, built
 * from the FAN_LIST attribute, where each row is a Properties object. _jspService reads the url
 * request attribute and the name parameter, then drives the tag handlers through the start, body,
 * after-body and end protocol. Each _jspx_meth helper runs one nested tag and returns true when
 * that tag asks to skip the rest of the page; the caller then returns at once. Handlers come from
 * pools that _jspInit creates and _jspDestroy releases, and a handler goes back to its pool only
 * after a normal end. Any Throwable other than SkipPageException discards buffered output and is
 * handed to the page context's error handling.
 */
package org.apache.jsp.webclient.inventory.jsp.hp.raid._3PAR;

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
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

public final class threeparcontroller_005ffan_005fsummary_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  private static java.util.Vector _jspx_dependants;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Each pool serves one tag with one exact set of attributes, so setProperty with and without
   * value, and column with and without property, need separate pools; the fmt message pool serves
   * both message tags.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_message_key;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ct_table_requestURI_name_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ct_setProperty_value_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ct_setProperty_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ct_column_titleKey_sortable;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ct_column_titleKey_sortable_property;

  /**
   * Runs before any request is served; _jspService and the helpers use these pools without null
   * checks, so each one must be created here.
   */
  public void _jspInit() {
    _jspx_tagPool_fmt_message_key = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ct_table_requestURI_name_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ct_setProperty_value_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ct_setProperty_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ct_column_titleKey_sortable = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ct_column_titleKey_sortable_property = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Runs when the servlet leaves service; after this the pools must not be used again.
   */
  public void _jspDestroy() {
    _jspx_tagPool_fmt_message_key.release();
    _jspx_tagPool_ct_table_requestURI_name_id.release();
    _jspx_tagPool_ct_setProperty_value_name.release();
    _jspx_tagPool_ct_setProperty_name.release();
    _jspx_tagPool_ct_column_titleKey_sortable.release();
    _jspx_tagPool_ct_column_titleKey_sortable_property.release();
  }

  /**
   * Escapes the five HTML-special characters so row text can sit in element content or a
   * double-quoted attribute. Null comes back as null, not as an empty string. For example, R&D
   * <'1'> becomes R&amp;D &lt;&#39;1&#39;&gt;. The buffer starts at the input length and grows as
   * entities lengthen the text.
   */
  private static String escapeHtml(String s) {
    if (s == null) return null;
    StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        // Any other character, non-ASCII included, is copied unchanged.
        default: sb.append(c);
      }
    }
    return sb.toString();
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
      // The arguments are: no error page URL, a session is needed (one is created if absent), an
      // 8192-character buffer, and autoflush when that buffer fills.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("<!--$Id$-->\n\n\n\n\n\n");

	// url is read as a request attribute, not a parameter, so the code that forwards here must set
	// it; it becomes the table's request URI for sort and paging links.
	String url = (String)request.getAttribute("url");
	String name = (String)request.getParameter("name");
	// A missing name becomes empty. Otherwise it is URL-encoded with the platform default charset
	// so it can go into the link's query string, e.g. a b&c becomes a+b%26c.
	name = (name == null) ? "" : URLEncoder.encode(name);

      out.write("\n\n<table width=\"100%\" class=\"table\" cellpadding=\"0\" cellspacing=\"0\">\n\t<tr>\n\t\t<td class=\"bottomborder\">");
      // Heading text comes from key opstor.inventory.fan; on a skip-page result the method returns
      // before the table markup is written.
      if (_jspx_meth_fmt_message_0(_jspx_page_context))
        return;
      out.write("</td>\n\t</tr>\n\t<tr>\n\t\t<td>\n\t\t\t");
      //  display:table
      org.displaytag.tags.TableTag _jspx_th_ct_table_0 = (org.displaytag.tags.TableTag) _jspx_tagPool_ct_table_requestURI_name_id.get(org.displaytag.tags.TableTag.class);
      _jspx_th_ct_table_0.setPageContext(_jspx_page_context);
      _jspx_th_ct_table_0.setParent(null);
      // The row list is found by the attribute name FAN_LIST rather than passed as an object.
      _jspx_th_ct_table_0.setName(new String("FAN_LIST"));
      _jspx_th_ct_table_0.setRequestURI(url);
      // uid makes the table publish the current row as page attribute fanProps and its index as
      // fanProps_rowNum.
      _jspx_th_ct_table_0.setUid("fanProps");
      int _jspx_eval_ct_table_0 = _jspx_th_ct_table_0.doStartTag();
      // With SKIP_BODY the body never runs and control goes straight to doEndTag.
      if (_jspx_eval_ct_table_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        Object fanProps = null;
        java.lang.Integer fanProps_rowNum = null;
        // For a buffered body, pushBody swaps out for a BodyContent that the tag collects; the
        // matching popBody below must run before doEndTag or later output lands in the wrong
        // writer.
        if (_jspx_eval_ct_table_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ct_table_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ct_table_0.doInitBody();
        }
        // The first row must be read before the first pass of the loop, because the column body
        // casts it.
        fanProps = (Object) _jspx_page_context.findAttribute("fanProps");
        fanProps_rowNum = (java.lang.Integer) _jspx_page_context.findAttribute("fanProps_rowNum");
        // One pass per row. The three setProperty tags run again on every pass, not just once.
        do {
          out.write("\n\t\t\t");
          if (_jspx_meth_ct_setProperty_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_ct_table_0, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          if (_jspx_meth_ct_setProperty_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_ct_table_0, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          if (_jspx_meth_ct_setProperty_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_ct_table_0, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          //  display:column
          org.displaytag.tags.ColumnTag _jspx_th_ct_column_0 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_ct_column_titleKey_sortable.get(org.displaytag.tags.ColumnTag.class);
          _jspx_th_ct_column_0.setPageContext(_jspx_page_context);
          _jspx_th_ct_column_0.setParent(_jspx_th_ct_table_0);
          _jspx_th_ct_column_0.setTitleKey("opstor.inventory.name");
          _jspx_th_ct_column_0.setSortable(true);
          int _jspx_eval_ct_column_0 = _jspx_th_ct_column_0.doStartTag();
          if (_jspx_eval_ct_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_ct_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_ct_column_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
              _jspx_th_ct_column_0.doInitBody();
            }
            do {
              out.write("\n\t\t\t");

				// The row must be a Properties: another type throws ClassCastException and a null
				// row throws NullPointerException, and both end in the catch below. A missing key
				// yields null.
				Properties fanPropMap = (Properties)fanProps;
				String fanId = fanPropMap.getProperty("FAN_ID");
				String fanName = fanPropMap.getProperty("FAN_DISPLAY_NAME");
				
              // For name a b and FAN_ID 7 the link becomes
              // threeparraidcontroller_fandetail.do?method=nodeFanDetail&name=a+b&fanId=7; name is
              // already URL-encoded, while fanId and the link text are HTML-escaped.
              out.write("\n\t\t\t<a href=\"threeparraidcontroller_fandetail.do?method=nodeFanDetail&name=");
              out.print( name );
              out.write("&fanId=");
              out.print( escapeHtml(fanId) );
              out.write('"');
              out.write('>');
              out.print( escapeHtml(fanName) );
              out.write("</a>\n\t\t\t");
              // EVAL_BODY_BUFFERED has the same value as EVAL_BODY_AGAIN, so this test also keeps
              // looping when the tag asks to repeat its body.
              int evalDoAfterBody = _jspx_th_ct_column_0.doAfterBody();
              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                break;
			} while (true);
            if (_jspx_eval_ct_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
              out = _jspx_page_context.popBody();
          }
          // On SKIP_PAGE it returns before reuse, so this handler is not put back in the pool; the
          // finally block still releases the page context.
          if (_jspx_th_ct_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return;
          // Only now, after doEndTag has finished with it, can the handler be put back for the
          // next use.
          _jspx_tagPool_ct_column_titleKey_sortable.reuse(_jspx_th_ct_column_0);
          out.write("\n\t\t\t");
          if (_jspx_meth_ct_column_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_ct_table_0, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          if (_jspx_meth_ct_column_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_ct_table_0, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          // doAfterBody moves the table to the next row, so both attributes are read again right
          // after it; the loop goes on while the tag asks for another pass.
          int evalDoAfterBody = _jspx_th_ct_table_0.doAfterBody();
          fanProps = (Object) _jspx_page_context.findAttribute("fanProps");
          fanProps_rowNum = (java.lang.Integer) _jspx_page_context.findAttribute("fanProps_rowNum");
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
            break;
        } while (true);
        // Pops only when a body was pushed, so that doEndTag sees the enclosing writer.
        if (_jspx_eval_ct_table_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_ct_table_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return;
      _jspx_tagPool_ct_table_requestURI_name_id.reuse(_jspx_th_ct_table_0);
      out.write("\n\t\t</td>\n\t</tr>\n</table>\n");
    } catch (Throwable t) {
      // SkipPageException is ignored here, because it already means the page chose to stop.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // Clears any partial table markup still in the buffer, so the error output is not mixed
        // with it; an unbuffered writer has nothing to clear.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        // Forwards to the configured error page, or rethrows the exception wrapped as a
        // ServletException.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Also runs after every early return above, so the page context is released on skip-page
      // paths too.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

/**
 * Writes the localized text for key opstor.inventory.fan. The tag has no body, so doStartTag's
 * result is not used. Returns true only when doEndTag asks to skip the page.
 */
private boolean _jspx_meth_fmt_message_0(PageContext _jspx_page_context)
        throws Throwable {
      JspWriter out = _jspx_page_context.getOut();
      //  fmt:message
      org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_0 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
      _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_0.setParent(null);
      _jspx_th_fmt_message_0.setKey("opstor.inventory.fan");
      int _jspx_eval_fmt_message_0 = _jspx_th_fmt_message_0.doStartTag();
      if (_jspx_th_fmt_message_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_0);
      return false;
    }

/**
 * Setting basic.empty.showtable to true makes the table and its header render even when FAN_LIST
 * has no rows, so the empty-list row below can appear.
 */
private boolean _jspx_meth_ct_setProperty_0(JspTag _jspx_th_ct_table_0, PageContext _jspx_page_context)
        throws Throwable {
      JspWriter out = _jspx_page_context.getOut();
      //  display:setProperty
      org.displaytag.tags.SetPropertyTag _jspx_th_ct_setProperty_0 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_ct_setProperty_value_name.get(org.displaytag.tags.SetPropertyTag.class);
      _jspx_th_ct_setProperty_0.setPageContext(_jspx_page_context);
      _jspx_th_ct_setProperty_0.setParent((Tag) _jspx_th_ct_table_0);
      _jspx_th_ct_setProperty_0.setName("basic.empty.showtable");
      _jspx_th_ct_setProperty_0.setValue("true");
      int _jspx_eval_ct_setProperty_0 = _jspx_th_ct_setProperty_0.doStartTag();
      if (_jspx_th_ct_setProperty_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ct_setProperty_value_name.reuse(_jspx_th_ct_setProperty_0);
      return false;
    }

/**
 * Sets the table's css.table property, the class of the rendered table element, to displaytable_th
 * for this table only.
 */
private boolean _jspx_meth_ct_setProperty_1(JspTag _jspx_th_ct_table_0, PageContext _jspx_page_context)
        throws Throwable {
      JspWriter out = _jspx_page_context.getOut();
      //  display:setProperty
      org.displaytag.tags.SetPropertyTag _jspx_th_ct_setProperty_1 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_ct_setProperty_value_name.get(org.displaytag.tags.SetPropertyTag.class);
      _jspx_th_ct_setProperty_1.setPageContext(_jspx_page_context);
      _jspx_th_ct_setProperty_1.setParent((Tag) _jspx_th_ct_table_0);
      _jspx_th_ct_setProperty_1.setName("css.table");
      _jspx_th_ct_setProperty_1.setValue("displaytable_th");
      int _jspx_eval_ct_setProperty_1 = _jspx_th_ct_setProperty_1.doStartTag();
      if (_jspx_th_ct_setProperty_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ct_setProperty_value_name.reuse(_jspx_th_ct_setProperty_1);
      return false;
    }

/**
 * This setProperty has no value attribute, so its body becomes the value of
 * basic.msg.empty_list_row. Displaytag replaces the {0} in colspan with the column count, so the
 * message cell spans the whole table. A true result from the nested message tag is passed up
 * unchanged.
 */
private boolean _jspx_meth_ct_setProperty_2(JspTag _jspx_th_ct_table_0, PageContext _jspx_page_context)
        throws Throwable {
      JspWriter out = _jspx_page_context.getOut();
      //  display:setProperty
      org.displaytag.tags.SetPropertyTag _jspx_th_ct_setProperty_2 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_ct_setProperty_name.get(org.displaytag.tags.SetPropertyTag.class);
      _jspx_th_ct_setProperty_2.setPageContext(_jspx_page_context);
      _jspx_th_ct_setProperty_2.setParent((Tag) _jspx_th_ct_table_0);
      _jspx_th_ct_setProperty_2.setName("basic.msg.empty_list_row");
      int _jspx_eval_ct_setProperty_2 = _jspx_th_ct_setProperty_2.doStartTag();
      if (_jspx_eval_ct_setProperty_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ct_setProperty_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ct_setProperty_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ct_setProperty_2.doInitBody();
        }
        do {
          // When buffered, this markup goes into the tag's BodyContent rather than the page, and
          // becomes the property value.
          out.write("\n\t\t\t<tr class=\"empty\">\n\t\t\t\t<td colspan=\"{0}\">\n\t\t\t\t\t<table width=\"100%\" class=\"messagebox\">\n\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t<td width=\"5%\"><img src=\"/webclient/common/images/error.gif\"></td>\n\t\t\t\t\t\t\t<td>");
          // The localized text sits inside the markup, so the message tag must run between the two
          // writes.
          if (_jspx_meth_fmt_message_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_ct_setProperty_2, _jspx_page_context))
            return true;
          out.write("</td>\n\t\t\t\t\t\t</tr>\n\t\t\t\t\t</table>\n\t\t\t\t</td>\n\t\t\t</tr>\n\t\t\t");
          int evalDoAfterBody = _jspx_th_ct_setProperty_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
            break;
        } while (true);
        if (_jspx_eval_ct_setProperty_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_ct_setProperty_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ct_setProperty_name.reuse(_jspx_th_ct_setProperty_2);
      return false;
    }

/**
 * Supplies the empty-list text from key opstor.inventory.fanlist.emptymessage. Its parent is the
 * setProperty tag, so its output lands in that tag's body.
 */
private boolean _jspx_meth_fmt_message_1(JspTag _jspx_th_ct_setProperty_2, PageContext _jspx_page_context)
        throws Throwable {
      JspWriter out = _jspx_page_context.getOut();
      //  fmt:message
      org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_1 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
      _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_1.setParent((Tag) _jspx_th_ct_setProperty_2);
      _jspx_th_fmt_message_1.setKey("opstor.inventory.fanlist.emptymessage");
      int _jspx_eval_fmt_message_1 = _jspx_th_fmt_message_1.doStartTag();
      if (_jspx_th_fmt_message_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_1);
      return false;
    }

/**
 * A column with no body: its cell is read from each row's FAN_STATUS entry through the property
 * attribute. It is titled by key opstor.inventory.status and is sortable.
 */
private boolean _jspx_meth_ct_column_1(JspTag _jspx_th_ct_table_0, PageContext _jspx_page_context)
        throws Throwable {
      JspWriter out = _jspx_page_context.getOut();
      //  display:column
      org.displaytag.tags.ColumnTag _jspx_th_ct_column_1 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_ct_column_titleKey_sortable_property.get(org.displaytag.tags.ColumnTag.class);
      _jspx_th_ct_column_1.setPageContext(_jspx_page_context);
      _jspx_th_ct_column_1.setParent((Tag) _jspx_th_ct_table_0);
      _jspx_th_ct_column_1.setTitleKey("opstor.inventory.status");
      _jspx_th_ct_column_1.setProperty("FAN_STATUS");
      _jspx_th_ct_column_1.setSortable(true);
      int _jspx_eval_ct_column_1 = _jspx_th_ct_column_1.doStartTag();
      if (_jspx_th_ct_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ct_column_titleKey_sortable_property.reuse(_jspx_th_ct_column_1);
      return false;
    }

/**
 * Same pattern as the status column, filled from each row's FAN_LED_STATUS entry and titled by key
 * opstor.inventory.3par.fan.led.status. It is the last of the three columns, after name and
 * status.
 */
private boolean _jspx_meth_ct_column_2(JspTag _jspx_th_ct_table_0, PageContext _jspx_page_context)
        throws Throwable {
      JspWriter out = _jspx_page_context.getOut();
      //  display:column
      org.displaytag.tags.ColumnTag _jspx_th_ct_column_2 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_ct_column_titleKey_sortable_property.get(org.displaytag.tags.ColumnTag.class);
      _jspx_th_ct_column_2.setPageContext(_jspx_page_context);
      _jspx_th_ct_column_2.setParent((Tag) _jspx_th_ct_table_0);
      _jspx_th_ct_column_2.setTitleKey("opstor.inventory.3par.fan.led.status");
      _jspx_th_ct_column_2.setProperty("FAN_LED_STATUS");
      _jspx_th_ct_column_2.setSortable(true);
      int _jspx_eval_ct_column_2 = _jspx_th_ct_column_2.doStartTag();
      if (_jspx_th_ct_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ct_column_titleKey_sortable_property.reuse(_jspx_th_ct_column_2);
      return false;
    }
}
