/*
 * Renders an HTML summary of storage volumes as a paged, sortable display tag table, and answers
 * each request through _jspService. The request attribute "url" becomes the table's request URI,
 * and the "name" parameter is URL-encoded once and reused in every row's detail link. The table
 * tag is named "stVolSum" and exposes each row as the page attribute "stVolProps". The first
 * column reads that row as a Properties object to build a link, and the other four columns each
 * read one fixed property. Six tag handler pools are built in _jspInit and released in
 * _jspDestroy; each tag use borrows a handler, runs it, and returns it to its pool unless the page
 * is being skipped.
 */
package org.apache.jsp.webclient.inventory.jsp.ibm.volumecontroller.ibmtssvc;

import java.util.Properties;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.JspTag;

public final class ibmtssvc_005fstoragevolume_005fsummary_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  private static java.util.Vector _jspx_dependants;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Replaces the five characters that can open a tag, an entity or end a quoted attribute, so a
   * value stays text in both element content and either quote style. Example: a<b"c becomes
   * a&lt;b&#034;c. A null input returns null.
   */
  private static String escapeHtml(String s) {
    if (s == null) return null;
    // The buffer starts at the input length; every escape adds characters, so the buffer grows
    // past that size when needed.
    StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      // Any character other than these five is copied unchanged, including non-ASCII text, so the
      // output is only safe inside HTML, not in a URL.
      switch (c) {
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '&': sb.append("&amp;"); break;
        case '"': sb.append("&#034;"); break;
        case '\'': sb.append("&#039;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Each pool holds reusable handlers for one tag with one attribute combination, and each handler
   * borrowed below is returned only to the pool it came from.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_message_key;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_table_requestUri;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_d_setProperty_value_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_d_setProperty_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_table_column_titleKey_sortable;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_table_column_titleKey_property_sortable;

  /**
   * This must run before _jspService, because every tag use there calls get on these fields and
   * would fail with a NullPointerException if they were still unset.
   */
  public void _jspInit() {
    _jspx_tagPool_fmt_message_key = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_table_requestUri = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_d_setProperty_value_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_d_setProperty_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_table_column_titleKey_sortable = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_table_column_titleKey_property_sortable = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * After release the pools hold no handlers, so no request may be served once this has run.
   */
  public void _jspDestroy() {
    _jspx_tagPool_fmt_message_key.release();
    _jspx_tagPool_table_requestUri.release();
    _jspx_tagPool_d_setProperty_value_name.release();
    _jspx_tagPool_d_setProperty_name.release();
    _jspx_tagPool_table_column_titleKey_sortable.release();
    _jspx_tagPool_table_column_titleKey_property_sortable.release();
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    javax.servlet.http.HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      // All page state comes from the factory, and the finally block hands the same page context
      // back even when the request ends early.
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      // Arguments: no error page URL, a session is needed, an 8192-character buffer, and
      // autoflush. Output is held in that buffer until it fills, so the catch block can discard
      // only what has not been flushed yet.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("<!--$Id$-->\n\n\n\n\n\n");
   // This may be null, and it is passed as-is to setRequestURI, which the table uses to build its
   // paging and sorting links.
   String url=(String)request.getAttribute("url");
    String name=request.getParameter("name");
     // Encoding happens once, before the table, so every row's link carries the same value.
     // Example: "vol 1&x" becomes "vol+1%26x". When the parameter is absent, name stays null and
     // the links print the text "null".
     name=name == null ? null : java.net.URLEncoder.encode(name);
	
      out.write("\n\n<table width=\"100%\" class=\"table\" cellpadding=\"0\" cellspacing=\"0\">\n\t<tr>\n\t\t<td class=\"bottomborder\">");
      // Each helper returns true only when its tag's doEndTag asked to skip the rest of the page;
      // returning here stops all further output, and the finally block still releases the context.
      if (_jspx_meth_fmt_message_0(_jspx_page_context))
        return;
      out.write("</td>\n\t</tr>\n\t<tr>\n\t\t<td>\n\t\t\t");
      //  display:table
      org.displaytag.tags.TableTag _jspx_th_table_table_0 = (org.displaytag.tags.TableTag) _jspx_tagPool_table_requestUri.get(org.displaytag.tags.TableTag.class);
      _jspx_th_table_table_0.setPageContext(_jspx_page_context);
      _jspx_th_table_table_0.setParent(null);
      // Rows are shown ten per page; for example, 25 rows give pages of 10, 10 and 5.
      _jspx_th_table_table_0.setPagesize(10);
      _jspx_th_table_table_0.setName(new String("stVolSum"));
      _jspx_th_table_table_0.setRequestURI(url);
      // The table stores the current row under "stVolProps" and its number under
      // "stVolProps_rowNum", which the loop below reads back.
      _jspx_th_table_table_0.setUid("stVolProps");
      int _jspx_eval_table_table_0 = _jspx_th_table_table_0.doStartTag();
      // With SKIP_BODY no body runs. Otherwise, unless the tag asked for EVAL_BODY_INCLUDE, body
      // output goes into a pushed BodyContent that the tag consumes, and the popBody after the
      // loop restores the page writer.
      if (_jspx_eval_table_table_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        Object stVolProps = null;
        Integer stVolProps_rowNum = null;
        if (_jspx_eval_table_table_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // pushBody must come before setBodyContent and doInitBody, so the tag is given the same
          // buffer that the body writes into.
          out = _jspx_page_context.pushBody();
          _jspx_th_table_table_0.setBodyContent((BodyContent) out);
          _jspx_th_table_table_0.doInitBody();
        }
        // These are read after doInitBody because the table sets the first row's attributes during
        // the start of the tag.
        stVolProps = (Object) _jspx_page_context.findAttribute("stVolProps");
        stVolProps_rowNum = (Integer) _jspx_page_context.findAttribute("stVolProps_rowNum");
        // The body runs once per pass, and another pass follows only while doAfterBody returns
        // EVAL_BODY_AGAIN.
        do {
          out.write("\n\t\t\t");
          // The three setProperty tags are inside the body, so they run again on every pass and
          // configure the enclosing table.
          if (_jspx_meth_d_setProperty_0(_jspx_th_table_table_0, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          if (_jspx_meth_d_setProperty_1(_jspx_th_table_table_0, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          if (_jspx_meth_d_setProperty_2(_jspx_th_table_table_0, _jspx_page_context))
            return;
          out.write("\n\n\t\t\t");
          //  display:column
          org.displaytag.tags.ColumnTag _jspx_th_table_column_0 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_table_column_titleKey_sortable.get(org.displaytag.tags.ColumnTag.class);
          _jspx_th_table_column_0.setPageContext(_jspx_page_context);
          _jspx_th_table_column_0.setParent(_jspx_th_table_table_0);
          _jspx_th_table_column_0.setTitleKey("opstor.inventory.name");
          _jspx_th_table_column_0.setSortable(true);
          int _jspx_eval_table_column_0 = _jspx_th_table_column_0.doStartTag();
          // The same body protocol as the table applies here: the column captures its body through
          // a pushed BodyContent unless it asked for EVAL_BODY_INCLUDE.
          if (_jspx_eval_table_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_table_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_table_column_0.setBodyContent((BodyContent) out);
              _jspx_th_table_column_0.doInitBody();
            }
            do {
              out.write("\n\t\t\t");

		// A row that is not a Properties object raises ClassCastException, and a null row raises
		// NullPointerException at getProperty; the catch block below handles both. Missing keys
		// just give null values.
		Properties storageVolProps=(Properties)stVolProps;
	String stVolName=storageVolProps.getProperty("VOLUME_NAME");
	String stPoolId=storageVolProps.getProperty("POOL_ID");
	
              // Each query value is URL-encoded separately, so characters such as & or spaces in a
              // volume name cannot split or end the parameter. Example: stVolName "v 1" is written
              // as "v+1".
              out.write("\n                  <a href=\"ibmtssanvolumecontroller_storagevolume_detail.do?method=storageVolumeDetailPage&name=");
              out.print(name);
              out.write("&stVolName=");
              out.print(stVolName == null ? null : java.net.URLEncoder.encode(stVolName));
              out.write("&poolId=");
              out.print(stPoolId == null ? null : java.net.URLEncoder.encode(stPoolId));
              out.write('"');
              out.write('>');
              // The visible text is HTML-escaped rather than URL-encoded because here it is
              // element content; a null name prints as "null".
              out.print(escapeHtml(stVolName));
              out.write("</a>\n\t\t\t");
              int evalDoAfterBody = _jspx_th_table_column_0.doAfterBody();
              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_table_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          // On SKIP_PAGE the method returns without reusing the handler, so that handler is not
          // put back into the pool.
          if (_jspx_th_table_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          // The handler goes back to the pool only after doEndTag, so a later request cannot get a
          // handler that is still in use.
          _jspx_tagPool_table_column_titleKey_sortable.reuse(_jspx_th_table_column_0);
          out.write("\n\t\t\t");
          // Columns two to five have no body, so each is set up in its own helper, all under the
          // same parent table.
          if (_jspx_meth_table_column_1(_jspx_th_table_table_0, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          if (_jspx_meth_table_column_2(_jspx_th_table_table_0, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          if (_jspx_meth_table_column_3(_jspx_th_table_table_0, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          if (_jspx_meth_table_column_4(_jspx_th_table_table_0, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          // doAfterBody moves the table to the next row and decides whether another pass follows.
          int evalDoAfterBody = _jspx_th_table_table_0.doAfterBody();

		// The row attributes are read again after doAfterBody, so the next pass sees the new row
		// instead of the one just written.
		stVolProps =
		(Object) _jspx_page_context.findAttribute("stVolProps");
		stVolProps_rowNum =
		(Integer) _jspx_page_context.findAttribute("stVolProps_rowNum");

          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // This restores the page writer saved by pushBody, so the closing markup below goes to the
        // response and not into the table's buffer.
        if (_jspx_eval_table_table_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_table_table_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      _jspx_tagPool_table_requestUri.reuse(_jspx_th_table_table_0);
      out.write("\n\t\t</td>\n\t</tr>\n</table>\n");
    } catch (Throwable t) {
      // A SkipPageException is a normal early stop and is dropped silently. Any other Throwable
      // clears the unflushed buffer so partial markup is not sent, and is then passed to the page
      // context's error handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // This runs on every path, including the early returns for SKIP_PAGE, so the page context is
      // always handed back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the localized heading for the summary; it returns true only when the tag asks to skip
   * the rest of the page, and false after returning the handler to its pool.
   */
  private boolean _jspx_meth_fmt_message_0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_0 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_0.setParent(null);
    _jspx_th_fmt_message_0.setKey("opstor.inventory.rhs.storagevolumeinfo");
    _jspx_th_fmt_message_0.doStartTag();
    if (_jspx_th_fmt_message_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_0);
    return false;
  }

  /**
   * Sets basic.empty.showtable to true on the enclosing table, so its header is still drawn when
   * there are no rows; it returns true only on SKIP_PAGE.
   */
  private boolean _jspx_meth_d_setProperty_0(JspTag _jspx_th_table_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_d_setProperty_0 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_d_setProperty_value_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_d_setProperty_0.setPageContext(_jspx_page_context);
    _jspx_th_d_setProperty_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_table_table_0);
    _jspx_th_d_setProperty_0.setName("basic.empty.showtable");
    _jspx_th_d_setProperty_0.setValue("true");
    _jspx_th_d_setProperty_0.doStartTag();
    if (_jspx_th_d_setProperty_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_d_setProperty_value_name.reuse(_jspx_th_d_setProperty_0);
    return false;
  }

  /**
   * Sets css.table on the enclosing table to the class displaytable_th; it returns true only on
   * SKIP_PAGE.
   */
  private boolean _jspx_meth_d_setProperty_1(JspTag _jspx_th_table_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_d_setProperty_1 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_d_setProperty_value_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_d_setProperty_1.setPageContext(_jspx_page_context);
    _jspx_th_d_setProperty_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_table_table_0);
    _jspx_th_d_setProperty_1.setName("css.table");
    _jspx_th_d_setProperty_1.setValue("displaytable_th");
    _jspx_th_d_setProperty_1.doStartTag();
    if (_jspx_th_d_setProperty_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_d_setProperty_value_name.reuse(_jspx_th_d_setProperty_1);
    return false;
  }

  /**
   * Sets basic.msg.empty_list_row from its own body instead of a value attribute, which is why it
   * uses a separate pool. The captured markup becomes the row shown for an empty list, and the
   * table fills {0} with its column count so the cell spans the whole table.
   */
  private boolean _jspx_meth_d_setProperty_2(JspTag _jspx_th_table_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_d_setProperty_2 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_d_setProperty_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_d_setProperty_2.setPageContext(_jspx_page_context);
    _jspx_th_d_setProperty_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_table_table_0);
    _jspx_th_d_setProperty_2.setName("basic.msg.empty_list_row");
    // The body must go into a pushed BodyContent for the tag to read it as the property value, so
    // the same push and pop protocol as the table applies.
    int _jspx_eval_d_setProperty_2 = _jspx_th_d_setProperty_2.doStartTag();
    if (_jspx_eval_d_setProperty_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_d_setProperty_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_d_setProperty_2.setBodyContent((BodyContent) out);
        _jspx_th_d_setProperty_2.doInitBody();
      }
      do {
        // This markup is the value being set, not direct page output, because out here is the
        // pushed BodyContent.
        out.write("\n\t\t\t<tr class=\"empty\">\n\t\t\t\t<td colspan=\"{0}\">\n\t\t\t\t\t<table width=\"100%\" class=\"messagebox\">\n\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t<td width=\"5%\"><img src=\"/webclient/common/images/error.gif\"></td>\n\t\t\t\t\t\t\t<td>");
        // A skip request from the nested message ends this helper with true, which makes
        // _jspService stop the page as well.
        if (_jspx_meth_fmt_message_1(_jspx_th_d_setProperty_2, _jspx_page_context))
          return true;
        out.write("</td>\n\t\t\t\t\t\t</tr>\n\t\t\t\t\t</table>\n\t\t\t\t</td>\n\t\t\t</tr>\n\t\t\t");
        int evalDoAfterBody = _jspx_th_d_setProperty_2.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_d_setProperty_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_d_setProperty_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_d_setProperty_name.reuse(_jspx_th_d_setProperty_2);
    return false;
  }

  /**
   * Writes the localized empty-list message inside the empty-row markup, with the setProperty tag
   * as its parent; it returns true only on SKIP_PAGE.
   */
  private boolean _jspx_meth_fmt_message_1(JspTag _jspx_th_d_setProperty_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_1 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_d_setProperty_2);
    _jspx_th_fmt_message_1.setKey("opstor.inventory.ibmtssvc.storagevolumelist.emptymessage");
    _jspx_th_fmt_message_1.doStartTag();
    if (_jspx_th_fmt_message_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_1);
    return false;
  }

  /**
   * Adds a sortable column that shows each row's IOGROUP_NAME value under a localized title; it
   * returns true only on SKIP_PAGE.
   */
  private boolean _jspx_meth_table_column_1(JspTag _jspx_th_table_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_table_column_1 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_table_column_titleKey_property_sortable.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_table_column_1.setPageContext(_jspx_page_context);
    _jspx_th_table_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_table_table_0);
    _jspx_th_table_column_1.setTitleKey("opstor.inventory.ibmtssvc.iogroupname");
    _jspx_th_table_column_1.setProperty("IOGROUP_NAME");
    _jspx_th_table_column_1.setSortable(true);
    _jspx_th_table_column_1.doStartTag();
    if (_jspx_th_table_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_table_column_titleKey_property_sortable.reuse(_jspx_th_table_column_1);
    return false;
  }

  /**
   * Adds a sortable column for each row's TOTAL_CAPACITY value. Sorting uses the property values
   * as the table reads them, so capacity strings sort as text unless the rows hold numbers.
   */
  private boolean _jspx_meth_table_column_2(JspTag _jspx_th_table_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_table_column_2 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_table_column_titleKey_property_sortable.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_table_column_2.setPageContext(_jspx_page_context);
    _jspx_th_table_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_table_table_0);
    _jspx_th_table_column_2.setTitleKey("opstor.inventory.totalcapacity");
    _jspx_th_table_column_2.setProperty("TOTAL_CAPACITY");
    _jspx_th_table_column_2.setSortable(true);
    _jspx_th_table_column_2.doStartTag();
    if (_jspx_th_table_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_table_column_titleKey_property_sortable.reuse(_jspx_th_table_column_2);
    return false;
  }

  /**
   * Adds a sortable column for each row's CONFIG_CAPACITY value under a localized title, and
   * returns the handler to the shared column pool unless the page is skipped.
   */
  private boolean _jspx_meth_table_column_3(JspTag _jspx_th_table_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_table_column_3 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_table_column_titleKey_property_sortable.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_table_column_3.setPageContext(_jspx_page_context);
    _jspx_th_table_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_table_table_0);
    _jspx_th_table_column_3.setTitleKey("opstor.inventory.configuredcapacity");
    _jspx_th_table_column_3.setProperty("CONFIG_CAPACITY");
    _jspx_th_table_column_3.setSortable(true);
    _jspx_th_table_column_3.doStartTag();
    if (_jspx_th_table_column_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_table_column_titleKey_property_sortable.reuse(_jspx_th_table_column_3);
    return false;
  }

  /**
   * Adds the last sortable column, showing each row's OPERATIONALSTATUS value under a localized
   * title; it returns true only on SKIP_PAGE.
   */
  private boolean _jspx_meth_table_column_4(JspTag _jspx_th_table_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_table_column_4 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_table_column_titleKey_property_sortable.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_table_column_4.setPageContext(_jspx_page_context);
    _jspx_th_table_column_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_table_table_0);
    _jspx_th_table_column_4.setTitleKey("opstor.inventory.status");
    _jspx_th_table_column_4.setProperty("OPERATIONALSTATUS");
    _jspx_th_table_column_4.setSortable(true);
    _jspx_th_table_column_4.doStartTag();
    if (_jspx_th_table_column_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_table_column_titleKey_property_sortable.reuse(_jspx_th_table_column_4);
    return false;
  }
}
