/*
 * Renders a localized heading and then a paged, sortable HTML table of LUNs, ten rows per page,
 * built from the collection found under the name lunSum. Sort and page links point to
 * /netappraid_luns.do. _jspService writes the markup and drives the display:table tag, whose body
 * runs once per row. Inside that body, the five setProperty helpers configure banner, empty-list
 * and CSS settings on the table. The first column is written inline as a link to the LUN detail
 * page, and the seven column helpers bind the other columns to keys of the row. Tag handlers come
 * from six pools created in _jspInit and released in _jspDestroy; each helper returns true when a
 * tag asks to skip the rest of the page, and its caller then returns at once.
 */
package org.apache.jsp.webclient.inventory.jsp.netapp.raid.sdk;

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
 * HttpJspBase calls _jspInit once, _jspService once per request and _jspDestroy at shutdown. The
 * pool fields are therefore shared by all requests this servlet serves, while all per-request
 * state lives in locals of _jspService.
 */
public final class netappraid_005fluns_005fsummary_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Nothing in this class assigns this static field, so getDependants hands back whatever it
   * holds, which is null here.
   */
  private static java.util.Vector _jspx_dependants;

  /**
   * Each pool caches handlers for one tag used with one fixed set of attributes, and reuse hands a
   * handler back for the next get. A handler is not reused when its end tag returns SKIP_PAGE.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_message_key;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_table_requestURI_pagesize_name_id_decorator;
  /**
   * The name-only setProperty pool serves setProperty_0, _1 and _3. The name-and-value pool below
   * serves _2 and _4.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_setProperty_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_setProperty_value_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_column_titleKey_sortable_headerClass;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_column_titleKey_sortable_property_headerClass;

  /**
   * Gives the container the list of files this page depends on, returning the static field
   * unchanged.
   */
  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Must run before any request. Every helper calls get on its pool with no null check, so an
   * unset pool fails on first use.
   */
  public void _jspInit() {
    _jspx_tagPool_fmt_message_key = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_table_requestURI_pagesize_name_id_decorator = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_setProperty_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_setProperty_value_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_column_titleKey_sortable_headerClass = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_column_titleKey_sortable_property_headerClass = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Calls release on all six pools so the handlers they cached are freed when the servlet is taken
   * out of service.
   */
  public void _jspDestroy() {
    _jspx_tagPool_fmt_message_key.release();
    _jspx_tagPool_display_table_requestURI_pagesize_name_id_decorator.release();
    _jspx_tagPool_display_setProperty_name.release();
    _jspx_tagPool_display_setProperty_value_name.release();
    _jspx_tagPool_display_column_titleKey_sortable_headerClass.release();
    _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.release();
  }

  /**
   * Writes the page for one request. out is swapped to a BodyContent buffer whenever a tag asks
   * for a buffered body, and popped back afterwards. _jspx_out keeps the top-level writer so the
   * error path can reach it whatever out points at.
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
      // Requests a session, an 8192-character buffer with autoflush, and no error page. Failures
      // are therefore left to handlePageException in the catch below.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("<!--$Id$-->\n\n\n\n\n\n\n");
      java.lang.String url = (java.lang.String)request.getAttribute("url");
      
      java.lang.String name= request.getParameter("name");
      request.getParameter("lunPath");
      request.getParameter("lunMap");
      // A missing name becomes the empty string. Any other value is URL-encoded once here with the
      // platform default charset so it can sit inside every row's link; for example "a b&c"
      // becomes "a+b%26c".
      name = (name == null) ? "" : java.net.URLEncoder.encode(name);

      out.write("\n<table border=\"0\" width=\"100%\" class=\"table\" cellpadding=\"0\" cellspacing=\"0\">\n<tr><td class=\"bottomborder\">");
      // Writes the heading text. A true result means the message tag asked to skip the rest of the
      // page, so no more markup is written.
      if (_jspx_meth_fmt_message_0(_jspx_page_context))
        return;
      out.write("</td><td width=\"3\"></td></tr>\n<tr><td colspan=\"3\" height=\"5\"></td></tr>\n<tr>\n<td valign=\"top\">\n");
      //  display:table
      org.displaytag.tags.TableTag _jspx_th_display_table_0 = (org.displaytag.tags.TableTag) _jspx_tagPool_display_table_requestURI_pagesize_name_id_decorator.get(org.displaytag.tags.TableTag.class);
      // Page context and parent must be set before any attribute setter or doStartTag. The parent
      // is null because the table is the outermost tag.
      _jspx_th_display_table_0.setPageContext(_jspx_page_context);
      _jspx_th_display_table_0.setParent(null);
      // At most 10 rows per page are shown. The table reads its data from lunSum, builds sort and
      // paging links against /netappraid_luns.do, and exposes the current row under the uid
      // lunProps.
      _jspx_th_display_table_0.setPagesize(10);
      _jspx_th_display_table_0.setName(new String("lunSum"));
      _jspx_th_display_table_0.setRequestURI("/netappraid_luns.do");
      _jspx_th_display_table_0.setDecorator("com.adventnet.san.webclient.common.ClientTableDecorator");
      _jspx_th_display_table_0.setUid("lunProps");
      int _jspx_eval_display_table_0 = _jspx_th_display_table_0.doStartTag();
      // SKIP_BODY means no body pass happens at all. For any other result the body runs, and
      // unless the tag chose EVAL_BODY_INCLUDE, a BodyContent is pushed first so the body's output
      // is buffered for the tag.
      if (_jspx_eval_display_table_0 != Tag.SKIP_BODY) {
        java.lang.Object lunProps = null;
        java.lang.Integer lunProps_rowNum = null;
        if (_jspx_eval_display_table_0 != Tag.EVAL_BODY_INCLUDE) {
          // The tag contract requires this order: pushBody, then setBodyContent, then doInitBody.
          // The tag must hold its buffer before it initializes, and every write after this lands
          // in that buffer until popBody.
          out = _jspx_page_context.pushBody();
          _jspx_th_display_table_0.setBodyContent((BodyContent) out);
          _jspx_th_display_table_0.doInitBody();
        }
        // The row object and its number are read from page scope after doStartTag, because the
        // table tag places them there under lunProps and lunProps_rowNum.
        lunProps = (java.lang.Object) _jspx_page_context.findAttribute("lunProps");
        lunProps_rowNum = (java.lang.Integer) _jspx_page_context.findAttribute("lunProps_rowNum");
        // Each pass runs all nested tags again. They reach the table through their parent link,
        // and the table decides in doAfterBody whether another pass follows.
        do {
          out.write('\n');
          if (_jspx_meth_display_setProperty_0(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_setProperty_1(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_setProperty_2(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_setProperty_3(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_setProperty_4(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write('\n');
          out.write('\n');
          //  display:column
          org.displaytag.tags.ColumnTag _jspx_th_display_column_0 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_headerClass.get(org.displaytag.tags.ColumnTag.class);
          _jspx_th_display_column_0.setPageContext(_jspx_page_context);
          _jspx_th_display_column_0.setParent(_jspx_th_display_table_0);
          // This column has a body and no property. Its cell is the link written below for the
          // current row, titled by the message key opstor.inventory.path.
          _jspx_th_display_column_0.setTitleKey("opstor.inventory.path");
          _jspx_th_display_column_0.setSortable(true);
          _jspx_th_display_column_0.setHeaderClass("sortable");
          int _jspx_eval_display_column_0 = _jspx_th_display_column_0.doStartTag();
          // Same buffering pattern as the table. A buffered body is pushed here and popped after
          // the loop so that out returns to the table's writer.
          if (_jspx_eval_display_column_0 != Tag.SKIP_BODY) {
            if (_jspx_eval_display_column_0 != Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_display_column_0.setBodyContent((BodyContent) out);
              _jspx_th_display_column_0.doInitBody();
            }
            do {
              out.write('\n');
              
      // Precondition: each row in lunSum must be a java.util.Properties. A row of another type
      // throws ClassCastException here, and a null row throws on the get below; either one ends up
      // in the catch at the end of _jspService.
      java.util.Properties lunProp= (java.util.Properties)lunProps;
      // PATH is looked up by key and may be null when the row has no such entry.
      java.lang.String lunPath1 = (java.lang.String)lunProp.get("PATH");

              // Both values travel as query parameters of the detail link. name was encoded above;
              // the path is encoded here, so /vol/v0/lun1 is sent as %2Fvol%2Fv0%2Flun1 and reads
              // back as a single lunPath value.
              out.write("\n<a href=\"netappsdkraid_lun_detail.do?method=lunDetailPage&name=");
              out.print(name);
              out.write("&lunPath=");
              out.print(lunPath1 == null ? null : java.net.URLEncoder.encode(lunPath1));
              out.write("\">");
              // The link text is element content, so it gets HTML escaping rather than URL
              // encoding. A path containing < or & therefore shows as text and does not open
              // markup.
              out.print(escapeHtml(lunPath1));
              out.write("</a>\n");
              // Any result other than EVAL_BODY_AGAIN ends the column's body loop after a single
              // pass.
              int evalDoAfterBody = _jspx_th_display_column_0.doAfterBody();
              if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_display_column_0 != Tag.EVAL_BODY_INCLUDE)
              out = _jspx_page_context.popBody();
          }
          // On SKIP_PAGE the page stops and this handler does not go back to its pool. Otherwise
          // it is returned, and the next row's pass takes one from the pool again.
          if (_jspx_th_display_column_0.doEndTag() == Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_display_column_titleKey_sortable_headerClass.reuse(_jspx_th_display_column_0);
          out.write('\n');
          // The remaining seven columns take their cell text from the row by key, in this order:
          // SERIAL_NO, STATUS, SIZE, SIZE_USED, BLOCK_SIZE, MAPPED and MULTIPROTOCOL_TYPE.
          if (_jspx_meth_display_column_1(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_column_2(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_column_3(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_column_4(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_column_5(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_column_6(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_column_7(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write('\n');
          // doAfterBody moves the table to its next row. The row attributes are read again before
          // the loop test so that the next pass sees the new row.
          int evalDoAfterBody = _jspx_th_display_table_0.doAfterBody();
          lunProps = (java.lang.Object) _jspx_page_context.findAttribute("lunProps");
          lunProps_rowNum = (java.lang.Integer) _jspx_page_context.findAttribute("lunProps_rowNum");
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_display_table_0 != Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      // SKIP_PAGE from the table's end tag stops the page before the closing markup is written and
      // before the handler goes back to its pool.
      if (_jspx_th_display_table_0.doEndTag() == Tag.SKIP_PAGE)
        return;
      _jspx_tagPool_display_table_requestURI_pagesize_name_id_decorator.reuse(_jspx_th_display_table_0);
      out.write("\n</td>\n</tr>\n</table>\n");
    } catch (Throwable t) {
      // SkipPageException is a requested stop, so it is swallowed. Any other failure first
      // discards output still in the buffer, so partial table markup is not sent ahead of the
      // error, and then goes to handlePageException.
      if (!(t instanceof SkipPageException)){
        // At the moment of failure out may point at a nested BodyContent, so it is reset to the
        // top-level writer before the buffer is cleared.
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // This runs on every exit, including the early returns after SKIP_PAGE, so the page context
      // is handed back whenever a factory was obtained.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the text for key opstor.inventory.rhs.luns. Returns true only when the tag's end asks
   * to skip the page; in that case the handler stays out of the pool.
   */
  private boolean _jspx_meth_fmt_message_0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_0 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_0.setParent(null);
    _jspx_th_fmt_message_0.setKey("opstor.inventory.rhs.luns");
    _jspx_th_fmt_message_0.doStartTag();
    if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_0);
    return false;
  }

  /**
   * Sets paging.banner.item_name on the enclosing table. No value attribute is given, so the
   * property takes its value from the tag's body, which holds the localized message written by
   * _jspx_meth_fmt_message_1.
   */
  private boolean _jspx_meth_display_setProperty_0(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_0 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_setProperty_0.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_0.setName("paging.banner.item_name");
    int _jspx_eval_display_setProperty_0 = _jspx_th_display_setProperty_0.doStartTag();
    if (_jspx_eval_display_setProperty_0 != Tag.SKIP_BODY) {
      // Buffered output here captures the message as the property's value and keeps it out of the
      // page.
      if (_jspx_eval_display_setProperty_0 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_setProperty_0.setBodyContent((BodyContent) out);
        _jspx_th_display_setProperty_0.doInitBody();
      }
      do {
        out.write('\n');
        // A true result is passed straight up, so _jspService returns as well.
        if (_jspx_meth_fmt_message_1(_jspx_th_display_setProperty_0, _jspx_page_context))
          return true;
        out.write('\n');
        int evalDoAfterBody = _jspx_th_display_setProperty_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_0 != Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_display_setProperty_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_0);
    return false;
  }

  /**
   * Writes message opstor.inventory.netappsdk.raid.lun into the body of the setProperty tag that
   * encloses it.
   */
  private boolean _jspx_meth_fmt_message_1(JspTag _jspx_th_display_setProperty_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_1 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_setProperty_0);
    _jspx_th_fmt_message_1.setKey("opstor.inventory.netappsdk.raid.lun");
    _jspx_th_fmt_message_1.doStartTag();
    if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_1);
    return false;
  }

  /**
   * Works like setProperty_0 but sets the plural paging.banner.items_name. Both use the same
   * message key, so the banner shows the same word for one item and for many.
   */
  private boolean _jspx_meth_display_setProperty_1(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_1 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_setProperty_1.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_1.setName("paging.banner.items_name");
    int _jspx_eval_display_setProperty_1 = _jspx_th_display_setProperty_1.doStartTag();
    if (_jspx_eval_display_setProperty_1 != Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_1 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_setProperty_1.setBodyContent((BodyContent) out);
        _jspx_th_display_setProperty_1.doInitBody();
      }
      do {
        out.write('\n');
        if (_jspx_meth_fmt_message_2(_jspx_th_display_setProperty_1, _jspx_page_context))
          return true;
        out.write('\n');
        int evalDoAfterBody = _jspx_th_display_setProperty_1.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_1 != Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_display_setProperty_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_1);
    return false;
  }

  /**
   * Supplies the same message key as _jspx_meth_fmt_message_1, this time inside the plural banner
   * property.
   */
  private boolean _jspx_meth_fmt_message_2(JspTag _jspx_th_display_setProperty_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_2 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_setProperty_1);
    _jspx_th_fmt_message_2.setKey("opstor.inventory.netappsdk.raid.lun");
    _jspx_th_fmt_message_2.doStartTag();
    if (_jspx_th_fmt_message_2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_2);
    return false;
  }

  /**
   * Sets basic.empty.showtable to the literal "true" with no body, so the table and its headers
   * are still drawn when lunSum has no rows.
   */
  private boolean _jspx_meth_display_setProperty_2(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_2 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_setProperty_2.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_2.setName("basic.empty.showtable");
    _jspx_th_display_setProperty_2.setValue("true");
    _jspx_th_display_setProperty_2.doStartTag();
    if (_jspx_th_display_setProperty_2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_2);
    return false;
  }

  /**
   * Sets basic.msg.empty_list_row to the body's markup: a row with an error icon and the message
   * from _jspx_meth_fmt_message_3. The {0} in colspan is written literally into the property value
   * and is not filled in by this method.
   */
  private boolean _jspx_meth_display_setProperty_3(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_3 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_setProperty_3.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_3.setName("basic.msg.empty_list_row");
    int _jspx_eval_display_setProperty_3 = _jspx_th_display_setProperty_3.doStartTag();
    if (_jspx_eval_display_setProperty_3 != Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_3 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_setProperty_3.setBodyContent((BodyContent) out);
        _jspx_th_display_setProperty_3.doInitBody();
      }
      do {
        out.write("\n<tr class=\"empty\">\n\t<td colspan=\"{0}\">\n\t\t<table width=\"100%\" class=\"messagebox\">\n\t\t\t<tr>\n\t\t\t\t<td width=\"5%\"><img src=\"/webclient/common/images/error.gif\"></td>\n\t\t\t\t<td>");
        if (_jspx_meth_fmt_message_3(_jspx_th_display_setProperty_3, _jspx_page_context))
          return true;
        out.write("</td>\n\t\t\t</tr>\n\t\t</table>\n\t</td>\n</tr>\n");
        int evalDoAfterBody = _jspx_th_display_setProperty_3.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_3 != Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_display_setProperty_3.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_3);
    return false;
  }

  /**
   * Writes message opstor.inventory.lunlist.emptymessage inside the empty-list row markup.
   */
  private boolean _jspx_meth_fmt_message_3(JspTag _jspx_th_display_setProperty_3, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_3 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_setProperty_3);
    _jspx_th_fmt_message_3.setKey("opstor.inventory.lunlist.emptymessage");
    _jspx_th_fmt_message_3.doStartTag();
    if (_jspx_th_fmt_message_3.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_3);
    return false;
  }

  /**
   * Passes the literal class name displaytable_th to the table through the css.table property;
   * there is no body.
   */
  private boolean _jspx_meth_display_setProperty_4(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_4 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_setProperty_4.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_4.setName("css.table");
    _jspx_th_display_setProperty_4.setValue("displaytable_th");
    _jspx_th_display_setProperty_4.doStartTag();
    if (_jspx_th_display_setProperty_4.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_4);
    return false;
  }

  /**
   * Binds the SERIAL_NO column. With a property and no body, this method writes nothing itself,
   * and the cell text comes from the current row. The column is sortable and its header gets the
   * class sortable.
   */
  private boolean _jspx_meth_display_column_1(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_column_1 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_column_1.setPageContext(_jspx_page_context);
    _jspx_th_display_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_column_1.setProperty("SERIAL_NO");
    _jspx_th_display_column_1.setTitleKey("opstor.inventory.serialnumber");
    _jspx_th_display_column_1.setSortable(true);
    _jspx_th_display_column_1.setHeaderClass("sortable");
    _jspx_th_display_column_1.doStartTag();
    if (_jspx_th_display_column_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.reuse(_jspx_th_display_column_1);
    return false;
  }

  /**
   * Binds the STATUS column, titled by opstor.inventory.status and sortable like the others.
   */
  private boolean _jspx_meth_display_column_2(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_column_2 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_column_2.setPageContext(_jspx_page_context);
    _jspx_th_display_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_column_2.setProperty("STATUS");
    _jspx_th_display_column_2.setTitleKey("opstor.inventory.status");
    _jspx_th_display_column_2.setSortable(true);
    _jspx_th_display_column_2.setHeaderClass("sortable");
    _jspx_th_display_column_2.doStartTag();
    if (_jspx_th_display_column_2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.reuse(_jspx_th_display_column_2);
    return false;
  }

  /**
   * Binds the SIZE column, titled by opstor.inventory.totalspace.
   */
  private boolean _jspx_meth_display_column_3(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_column_3 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_column_3.setPageContext(_jspx_page_context);
    _jspx_th_display_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_column_3.setProperty("SIZE");
    _jspx_th_display_column_3.setTitleKey("opstor.inventory.totalspace");
    _jspx_th_display_column_3.setSortable(true);
    _jspx_th_display_column_3.setHeaderClass("sortable");
    _jspx_th_display_column_3.doStartTag();
    if (_jspx_th_display_column_3.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.reuse(_jspx_th_display_column_3);
    return false;
  }

  /**
   * Binds the SIZE_USED column, titled by opstor.inventory.netappsdk.raid.usedspace.
   */
  private boolean _jspx_meth_display_column_4(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_column_4 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_column_4.setPageContext(_jspx_page_context);
    _jspx_th_display_column_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_column_4.setProperty("SIZE_USED");
    _jspx_th_display_column_4.setTitleKey("opstor.inventory.netappsdk.raid.usedspace");
    _jspx_th_display_column_4.setSortable(true);
    _jspx_th_display_column_4.setHeaderClass("sortable");
    _jspx_th_display_column_4.doStartTag();
    if (_jspx_th_display_column_4.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.reuse(_jspx_th_display_column_4);
    return false;
  }

  /**
   * Binds the BLOCK_SIZE column, titled by opstor.inventory.netappsdk.raid.blocksize.
   */
  private boolean _jspx_meth_display_column_5(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_column_5 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_column_5.setPageContext(_jspx_page_context);
    _jspx_th_display_column_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_column_5.setProperty("BLOCK_SIZE");
    _jspx_th_display_column_5.setTitleKey("opstor.inventory.netappsdk.raid.blocksize");
    _jspx_th_display_column_5.setSortable(true);
    _jspx_th_display_column_5.setHeaderClass("sortable");
    _jspx_th_display_column_5.doStartTag();
    if (_jspx_th_display_column_5.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.reuse(_jspx_th_display_column_5);
    return false;
  }

  /**
   * Binds the MAPPED column, titled by opstor.inventory.netappsdk.raid.mapped.
   */
  private boolean _jspx_meth_display_column_6(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_column_6 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_column_6.setPageContext(_jspx_page_context);
    _jspx_th_display_column_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_column_6.setProperty("MAPPED");
    _jspx_th_display_column_6.setTitleKey("opstor.inventory.netappsdk.raid.mapped");
    _jspx_th_display_column_6.setSortable(true);
    _jspx_th_display_column_6.setHeaderClass("sortable");
    _jspx_th_display_column_6.doStartTag();
    if (_jspx_th_display_column_6.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.reuse(_jspx_th_display_column_6);
    return false;
  }

  /**
   * Binds the MULTIPROTOCOL_TYPE column, which is the last column of each row.
   */
  private boolean _jspx_meth_display_column_7(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_column_7 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_column_7.setPageContext(_jspx_page_context);
    _jspx_th_display_column_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_column_7.setProperty("MULTIPROTOCOL_TYPE");
    _jspx_th_display_column_7.setTitleKey("opstor.inventory.netappsdk.raid.multiprotocoltype");
    _jspx_th_display_column_7.setSortable(true);
    _jspx_th_display_column_7.setHeaderClass("sortable");
    _jspx_th_display_column_7.doStartTag();
    if (_jspx_th_display_column_7.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.reuse(_jspx_th_display_column_7);
    return false;
  }

  // Escapes the characters that are special in HTML text
  private static java.lang.String escapeHtml(java.lang.String value) {
    // Null passes through unchanged, so the caller prints whatever print does with a null String.
    if (value == null)
      return null;
    // The buffer starts at the input length and grows as five-character or six-character entities
    // replace single characters.
    java.lang.StringBuffer escaped = new java.lang.StringBuffer(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      // Only these five characters change; all others are copied as they are. For example, a<b &
      // 'c' becomes a&lt;b &amp; &#39;c&#39;, which is safe inside element text and inside quoted
      // attributes.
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
}
