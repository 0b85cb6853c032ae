/*
 * Renders an HTML fragment that lists a switch's ports in a table built with the display tag
 * library. A title row holds a localized heading. Below it, one table tag walks the rows of the
 * collection named switchPortsList and exposes each row as the page attribute "list", which the
 * column bodies cast to java.util.Properties. _jspInit must run before any request, because
 * _jspService and its private helpers take tag handlers from the six pools it creates and return
 * them there, and _jspDestroy releases those pools. Each helper configures one tag, runs its start
 * and end phases, and returns true when the tag asks to skip the rest of the page, which makes
 * _jspService return at once.
 */
package org.apache.jsp.webclient.inventory.jsp.mcdata.fcswitch;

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

public final class mcdataswitch_005fports_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

    private static java.util.Vector dependants;
	
    /**
     * Holds fmt:message handlers; only titleMessage draws from it.
     */
    private org.apache.jasper.runtime.TagHandlerPool messagePool;
    /**
     * Holds the display:table handler used once per request in _jspService.
     */
    private org.apache.jasper.runtime.TagHandlerPool tableTagPool;
    /**
     * Shared by the five setProperty helpers, which each take one handler and give it back only
     * when the tag did not end the page.
     */
    private org.apache.jasper.runtime.TagHandlerPool setPropertyPool;
    /**
     * Serves only the inline name column. The other column handlers come from columnHeaderPool or
     * alignColumnPool, so each pool only sees handlers given the same setter calls.
     */
    private org.apache.jasper.runtime.TagHandlerPool columnPool;
    /**
     * Serves the four body-less columns (speed, type, fcid, operstatus), all configured with a
     * property and a header class.
     */
    private org.apache.jasper.runtime.TagHandlerPool columnHeaderPool;
    /**
     * Serves only the centered live monitor column.
     */
    private org.apache.jasper.runtime.TagHandlerPool alignColumnPool;

    public java.util.List getDependants() {
    	return dependants;
    }
 
    /**
     * Builds every pool from the servlet config. The pools are used later without null checks, so
     * requests depend on this having run first.
     */
    public void _jspInit() {
      messagePool= org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
      tableTagPool= org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
      setPropertyPool= org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
      columnPool= org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
      columnHeaderPool= org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
      alignColumnPool= org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    /**
     * Releases the handlers held by each pool. No pool may be used after this, so it must follow
     * the last request.
     */
    public void _jspDestroy() {
      messagePool.release();
      tableTagPool.release();
      setPropertyPool.release();
      columnPool.release();
      columnHeaderPool.release();
      alignColumnPool.release();
    }

    /**
     * Writes the whole fragment for one request. Any helper or end tag that reports SKIP_PAGE
     * makes it return early, and the finally block still releases the page context.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response) throws java.io.IOException, ServletException {
        PageContext pageContext = null;
        HttpSession session = null;
        ServletContext application = null;
        ServletConfig config = null;
        JspWriter out = null;
        Object page = this;
        // Keeps the outermost writer, because out is swapped by pushBody and popBody while tag
        // bodies are buffered. The catch block needs this original writer to clear its buffer.
        JspWriter _jspx_out = null;
        PageContext _jspx_page_context = null;
        JspFactory _jspFactory = null;


        try {

        // The page context is requested with no error page, a session, an 8192-byte buffer and
        // autoflush on.
        _jspFactory = JspFactory.getDefaultFactory();
        response.setContentType("text/html");
        pageContext = _jspFactory.getPageContext(this, request, response, null, true, 8192, true);
        _jspx_page_context = pageContext;
        application = pageContext.getServletContext();
        config = pageContext.getServletConfig();
        session = pageContext.getSession();
        out = pageContext.getOut();
        _jspx_out = out;

        
        out.write("<!--$Id$-->\n\n\n\n\n\n\n\n\n\n");

// baseURL comes from a request attribute set by whoever forwarded here, and is handed to the table
// as its request URI for the links it builds. switchName comes from the query string and is null
// when no name parameter was sent.
String baseURL = (String)request.getAttribute("url");
String vendor = (String)request.getAttribute("vendor");
String switchName = request.getParameter("name");

        
        out.write("\n<!-- start of mcdata fcswitch ports page -->\n<table border=\"0\" width=\"100%\" class=\"table\" cellpadding=\"0\" cellspacing=\"0\">\n<tr><td class=\"bottomborder\" colspan=\"3\">");
        // The title is written before the table starts; a true result means the message tag ended
        // the page.
        if (titleMessage(_jspx_page_context))
                return;
        out.write("</td></tr>\n<tr><td colspan=\"3\" height=\"5\"></td></tr>\n<tr>\n<td valign=\"top\" colspan=\"3\">\n\n");
              // The table is a top-level tag, hence the null parent. Its uid "list" is the
              // attribute name under which each row (and list_rowNum, its row number) is published
              // for the body to read.
              org.displaytag.tags.TableTag _jspx_th_display_005ftable_005f0 = (org.displaytag.tags.TableTag) tableTagPool.get(org.displaytag.tags.TableTag.class);
        _jspx_th_display_005ftable_005f0.setPageContext(_jspx_page_context);
        _jspx_th_display_005ftable_005f0.setParent(null);
        _jspx_th_display_005ftable_005f0.setName(new String("switchPortsList"));
        _jspx_th_display_005ftable_005f0.setRequestURI(baseURL);
        _jspx_th_display_005ftable_005f0.setDecorator("com.adventnet.san.webclient.common.ClientTableDecorator");
        _jspx_th_display_005ftable_005f0.setUid("list");
        // SKIP_BODY jumps straight to doEndTag. EVAL_BODY_INCLUDE writes the body to the page
        // writer. Any other result pushes a BodyContent, so the body output goes into the tag's
        // buffer instead.
        int _jspx_eval_display_005ftable_005f0 = _jspx_th_display_005ftable_005f0.doStartTag();
        if (_jspx_eval_display_005ftable_005f0 != Tag.SKIP_BODY) {
          Object list = null;
          Integer list_rowNum = null;
          if (_jspx_eval_display_005ftable_005f0 != Tag.EVAL_BODY_INCLUDE) {
            out = pageContext.pushBody();
            _jspx_th_display_005ftable_005f0.setBodyContent((BodyContent) out);
            _jspx_th_display_005ftable_005f0.doInitBody();
          }
          // The current row is read only after doStartTag and doInitBody, because the tag
          // publishes it there. It is read again after every doAfterBody.
          list = _jspx_page_context.findAttribute("list");
          list_rowNum = (Integer) _jspx_page_context.findAttribute("list_rowNum");
          // One pass per row. For example, if doAfterBody returns EVAL_BODY_AGAIN twice and then
          // something else, the body runs three times.
          do {
            
            out.write('\n');
            // The five setProperty helpers run on every pass and set the same fixed values on the
            // parent table each time.
            if (itemNameProperty(_jspx_th_display_005ftable_005f0, _jspx_page_context))
                return;
            out.write('\n');
            if (itemsNameProperty(_jspx_th_display_005ftable_005f0, _jspx_page_context))
                return;
            out.write('\n');
            if (showTableProperty(_jspx_th_display_005ftable_005f0, _jspx_page_context))
                return;
            out.write('\n');
            if (emptyRowProperty(_jspx_th_display_005ftable_005f0, _jspx_page_context))
                return;
            out.write('\n');
            if (cssProperty(_jspx_th_display_005ftable_005f0, _jspx_page_context))
                return;
            out.write('\n');
            // The name column is written inline because its body builds a link from the current
            // row, so it cannot be a body-less property column.
            org.displaytag.tags.ColumnTag _jspx_th_display_005fcolumn_005f0 = (org.displaytag.tags.ColumnTag) columnPool.get(org.displaytag.tags.ColumnTag.class);
        _jspx_th_display_005fcolumn_005f0.setPageContext(_jspx_page_context);
        _jspx_th_display_005fcolumn_005f0.setParent(_jspx_th_display_005ftable_005f0);
        _jspx_th_display_005fcolumn_005f0.setTitleKey("opstor.inventory.switchport.name");
        _jspx_th_display_005fcolumn_005f0.setSortable(false);
        int _jspx_eval_display_005fcolumn_005f0 = _jspx_th_display_005fcolumn_005f0.doStartTag();
        if (_jspx_eval_display_005fcolumn_005f0 != Tag.SKIP_BODY) {
          if (_jspx_eval_display_005fcolumn_005f0 != Tag.EVAL_BODY_INCLUDE) {
            out = pageContext.pushBody();
            _jspx_th_display_005fcolumn_005f0.setBodyContent((BodyContent) out);
            _jspx_th_display_005fcolumn_005f0.doInitBody();
          }
          do {
            // The link targets the device info page. device_name and displayName pass through
            // urlEncode; a missing key gives null, and JspWriter.print then writes the text null
            // into the URL.
            out.write("\n<a href='/mcdataswitchports.do?method=deviceInfoPage&name=");
            out.print(urlEncode(((java.util.Properties)list).get("device_name")));
            out.write("&displayNa\nme=");
            out.print(urlEncode(((java.util.Properties)list).get("displayName")));
            out.write("' />\n");
            out.print(((java.util.Properties)list).get("dis_name_status"));
            out.write('\n');
            int evalDoAfterBody = _jspx_th_display_005fcolumn_005f0.doAfterBody();
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          // Each pushBody must be matched by popBody here. Otherwise later writes would keep going
          // into this column's buffer instead of the table body.
          if (_jspx_eval_display_005fcolumn_005f0 != Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.popBody();
          }
        }
        // On SKIP_PAGE the method returns before the handler is returned to columnPool. The pool
        // only gets handlers back after a normal end.
        if (_jspx_th_display_005fcolumn_005f0.doEndTag() == Tag.SKIP_PAGE)
          return;
        columnPool.reuse(_jspx_th_display_005fcolumn_005f0);
        out.write('\n');
        // These four columns have no body. The table fills their cells from the row property each
        // helper names.
        if (speedColumn(_jspx_th_display_005ftable_005f0, _jspx_page_context))
                return;
        out.write('\n');
        if (fcTypeColumn(_jspx_th_display_005ftable_005f0, _jspx_page_context))
                return;
        out.write('\n');
        if (fcIdColumn(_jspx_th_display_005ftable_005f0, _jspx_page_context))
                return;
        out.write('\n');
        if (operStatusColumn(_jspx_th_display_005ftable_005f0, _jspx_page_context))
                return;
        out.write('\n');
        // Centered column whose body is a graph icon that opens a live graph for this port.
        org.displaytag.tags.ColumnTag _jspx_th_display_005fcolumn_005f5 = (org.displaytag.tags.ColumnTag) alignColumnPool.get(org.displaytag.tags.ColumnTag.class);
        _jspx_th_display_005fcolumn_005f5.setPageContext(_jspx_page_context);
        _jspx_th_display_005fcolumn_005f5.setParent(_jspx_th_display_005ftable_005f0);
        _jspx_th_display_005fcolumn_005f5.setTitleKey("opstor.inventory.switchport.livemonitor");
        _jspx_th_display_005fcolumn_005f5.setAlign("center");
        int _jspx_eval_display_005fcolumn_005f5 = _jspx_th_display_005fcolumn_005f5.doStartTag();
        if (_jspx_eval_display_005fcolumn_005f5 != Tag.SKIP_BODY) {
          if (_jspx_eval_display_005fcolumn_005f5 != Tag.EVAL_BODY_INCLUDE) {
            out = pageContext.pushBody();
            _jspx_th_display_005fcolumn_005f5.setBodyContent((BodyContent) out);
            _jspx_th_display_005fcolumn_005f5.doInitBody();
          }
          do {
            // window.open uses the fixed name RTLiveGraph, so later clicks load into that same 850
            // by 600 window at position 100,50 rather than opening new ones.
            out.write("\n<a href=\"javascript:var newwindow=window.open('/rtgraphs.do?name=");
            out.print(urlEncode(((java.util.Properties)list).get("device_name")));
            out.write("&vendor=");
            out.print(vendor);
            out.write("&parentDevice=");
            // the request parameter is URL-encoded so it cannot break out of the script/attribute
            out.print(switchName == null ? null : java.net.URLEncoder.encode(switchName, "UTF-8"));
            // If switchName was null, the print above writes the text null as the parentDevice
            // value.
            out.write("&portDisplayName=");
            out.print(urlEncode(((java.util.Properties)list).get("displayName")));
            out.write("&PRINTER_FRIENDLY=true','RTLiveGraph','menubar=1,resizable=1,scrollbars=1,left=100,top=50,width=850,height=600');\"><img src=\"/webclient/reports/images/linegraph.gif\" width=\"16\" height=\"16\" border=\"0\"/></a>\n");
            int evalDoAfterBody = _jspx_th_display_005fcolumn_005f5.doAfterBody();
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_display_005fcolumn_005f5 != Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.popBody();
          }
        }
        if (_jspx_th_display_005fcolumn_005f5.doEndTag() == Tag.SKIP_PAGE)
          return;
        alignColumnPool.reuse(_jspx_th_display_005fcolumn_005f5);
        out.write('\n');
        // doAfterBody advances the table to its next row. The row attributes are re-read before
        // the loop test, so the next pass renders the row the tag has just published.
        int evalDoAfterBody = _jspx_th_display_005ftable_005f0.doAfterBody();
          list = _jspx_page_context.findAttribute("list");
          list_rowNum = (Integer) _jspx_page_context.findAttribute("list_rowNum");
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Restores the writer pushed before the loop so the closing markup goes to the page, not
        // the table's buffer.
        if (_jspx_eval_display_005ftable_005f0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // On SKIP_PAGE the response ends without the closing table markup, and the handler does not
      // go back to tableTagPool.
      if (_jspx_th_display_005ftable_005f0.doEndTag() == Tag.SKIP_PAGE)
        return;
      tableTagPool.reuse(_jspx_th_display_005ftable_005f0);
      out.write("\n</td>\n</tr>\n</table>\n<!-- end of mcdata fcswitch ports page -->\n");
    } catch (Throwable t) {
      // SkipPageException is a requested early stop, so it is swallowed. For other errors, any
      // unflushed output is cleared through the original writer before handlePageException passes
      // the error to the container.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on early returns as well, so the page context is always handed back once the factory
      // was obtained.
      if (_jspFactory != null) _jspFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the localized text for the key opstor.inventory.switchport.title into the title cell.
   * It returns true only when the tag asks to skip the rest of the page, in which case the handler
   * stays out of messagePool.
   */
  private boolean titleMessage(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
  //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_005fmessage_005f0 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messagePool.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_005fmessage_005f0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f0.setParent(null);
    _jspx_th_fmt_005fmessage_005f0.setKey("opstor.inventory.switchport.title");
    _jspx_th_fmt_005fmessage_005f0.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    messagePool.reuse(_jspx_th_fmt_005fmessage_005f0);
    return false;
  }

  /**
   * Sets the table's paging banner word for one row to "port". The JspTag argument is cast to Tag,
   * so the caller must pass the enclosing table handler.
   */
  private boolean itemNameProperty(JspTag _jspx_th_display_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
  //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_005fsetProperty_005f3 = (org.displaytag.tags.SetPropertyTag) setPropertyPool.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_005fsetProperty_005f3.setPageContext(_jspx_page_context);
    _jspx_th_display_005fsetProperty_005f3.setParent( (Tag) _jspx_th_display_005ftable_005f0);
    _jspx_th_display_005fsetProperty_005f3.setName("paging.banner.item_name");
    _jspx_th_display_005fsetProperty_005f3.setValue("port");
    _jspx_th_display_005fsetProperty_005f3.doStartTag();
    if (_jspx_th_display_005fsetProperty_005f3.doEndTag() == Tag.SKIP_PAGE)
      return true;
    setPropertyPool.reuse(_jspx_th_display_005fsetProperty_005f3);
    return false;
  }

  /**
   * Sets the paging banner word for several rows to "ports", on the same parent table as
   * itemNameProperty.
   */
  private boolean itemsNameProperty(JspTag _jspx_th_display_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
  //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_005fsetProperty_005f4 = (org.displaytag.tags.SetPropertyTag) setPropertyPool.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_005fsetProperty_005f4.setPageContext(_jspx_page_context);
    _jspx_th_display_005fsetProperty_005f4.setParent( (Tag) _jspx_th_display_005ftable_005f0);
    _jspx_th_display_005fsetProperty_005f4.setName("paging.banner.items_name");
    _jspx_th_display_005fsetProperty_005f4.setValue("ports");
    _jspx_th_display_005fsetProperty_005f4.doStartTag();
    if (_jspx_th_display_005fsetProperty_005f4.doEndTag() == Tag.SKIP_PAGE)
      return true;
    setPropertyPool.reuse(_jspx_th_display_005fsetProperty_005f4);
    return false;
  }

  /**
   * Sets basic.empty.showtable to true so the table and its headers are still drawn when the list
   * has no rows.
   */
  private boolean showTableProperty(JspTag _jspx_th_display_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
  //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_005fsetProperty_005f5 = (org.displaytag.tags.SetPropertyTag) setPropertyPool.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_005fsetProperty_005f5.setPageContext(_jspx_page_context);
    _jspx_th_display_005fsetProperty_005f5.setParent( (Tag) _jspx_th_display_005ftable_005f0);
    _jspx_th_display_005fsetProperty_005f5.setName("basic.empty.showtable");
    _jspx_th_display_005fsetProperty_005f5.setValue("true");
    _jspx_th_display_005fsetProperty_005f5.doStartTag();
    if (_jspx_th_display_005fsetProperty_005f5.doEndTag() == Tag.SKIP_PAGE)
      return true;
    setPropertyPool.reuse(_jspx_th_display_005fsetProperty_005f5);
    return false;
  }

  /**
   * Supplies the row shown for an empty list. The {0} in the colspan is a placeholder the table
   * replaces, so the message cell can span the table's columns.
   */
  private boolean emptyRowProperty(JspTag _jspx_th_display_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
  //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_005fsetProperty_005f6 = (org.displaytag.tags.SetPropertyTag) setPropertyPool.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_005fsetProperty_005f6.setPageContext(_jspx_page_context);
    _jspx_th_display_005fsetProperty_005f6.setParent( (Tag) _jspx_th_display_005ftable_005f0);
    _jspx_th_display_005fsetProperty_005f6.setName("basic.msg.empty_list_row");
    _jspx_th_display_005fsetProperty_005f6.setValue("<tr class=\"empty\"><td colspan=\"{0}\">No switch ports discovered</td></tr>");
    _jspx_th_display_005fsetProperty_005f6.doStartTag();
    if (_jspx_th_display_005fsetProperty_005f6.doEndTag() == Tag.SKIP_PAGE)
      return true;
    setPropertyPool.reuse(_jspx_th_display_005fsetProperty_005f6);
    return false;
  }

  /**
   * Sets css.table to displaytable_th, the style class for the generated table element.
   */
  private boolean cssProperty(JspTag _jspx_th_display_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
  //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_005fsetProperty_005f7 = (org.displaytag.tags.SetPropertyTag) setPropertyPool.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_005fsetProperty_005f7.setPageContext(_jspx_page_context);
    _jspx_th_display_005fsetProperty_005f7.setParent( (Tag) _jspx_th_display_005ftable_005f0);
    _jspx_th_display_005fsetProperty_005f7.setName("css.table");
    _jspx_th_display_005fsetProperty_005f7.setValue("displaytable_th");
    _jspx_th_display_005fsetProperty_005f7.doStartTag();
    if (_jspx_th_display_005fsetProperty_005f7.doEndTag() == Tag.SKIP_PAGE)
      return true;
    setPropertyPool.reuse(_jspx_th_display_005fsetProperty_005f7);
    return false;
  }

  /**
   * Body-less column showing each row's speed_unit value. Sorting is off, yet the header still
   * gets the class "sortable", so it is styled like the other headers.
   */
  private boolean speedColumn(JspTag _jspx_th_display_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
  //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_005fcolumn_005f1 = (org.displaytag.tags.ColumnTag) columnHeaderPool.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_005fcolumn_005f1.setPageContext(_jspx_page_context);
    _jspx_th_display_005fcolumn_005f1.setParent( (Tag) _jspx_th_display_005ftable_005f0);
    _jspx_th_display_005fcolumn_005f1.setProperty("speed_unit");
    _jspx_th_display_005fcolumn_005f1.setTitleKey("opstor.inventory.switchport.speed");
    _jspx_th_display_005fcolumn_005f1.setSortable(false);
    _jspx_th_display_005fcolumn_005f1.setHeaderClass("sortable");
    _jspx_th_display_005fcolumn_005f1.doStartTag();
    if (_jspx_th_display_005fcolumn_005f1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    columnHeaderPool.reuse(_jspx_th_display_005fcolumn_005f1);
    return false;
  }

  /**
   * Body-less column showing fc_type; unlike the speed column, it is sortable.
   */
  private boolean fcTypeColumn(JspTag _jspx_th_display_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
  //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_005fcolumn_005f2 = (org.displaytag.tags.ColumnTag) columnHeaderPool.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_005fcolumn_005f2.setPageContext(_jspx_page_context);
    _jspx_th_display_005fcolumn_005f2.setParent( (Tag) _jspx_th_display_005ftable_005f0);
    _jspx_th_display_005fcolumn_005f2.setProperty("fc_type");
    _jspx_th_display_005fcolumn_005f2.setTitleKey("opstor.inventory.switchport.type");
    _jspx_th_display_005fcolumn_005f2.setSortable(true);
    _jspx_th_display_005fcolumn_005f2.setHeaderClass("sortable");
    _jspx_th_display_005fcolumn_005f2.doStartTag();
    if (_jspx_th_display_005fcolumn_005f2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    columnHeaderPool.reuse(_jspx_th_display_005fcolumn_005f2);
    return false;
  }

  /**
   * Body-less, sortable column showing each row's fc_id value.
   */
  private boolean fcIdColumn(JspTag _jspx_th_display_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
  //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_005fcolumn_005f3 = (org.displaytag.tags.ColumnTag) columnHeaderPool.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_005fcolumn_005f3.setPageContext(_jspx_page_context);
    _jspx_th_display_005fcolumn_005f3.setParent( (Tag) _jspx_th_display_005ftable_005f0);
    _jspx_th_display_005fcolumn_005f3.setProperty("fc_id");
    _jspx_th_display_005fcolumn_005f3.setTitleKey("opstor.inventory.switchport.fcid");
    _jspx_th_display_005fcolumn_005f3.setSortable(true);
    _jspx_th_display_005fcolumn_005f3.setHeaderClass("sortable");
    _jspx_th_display_005fcolumn_005f3.doStartTag();
    if (_jspx_th_display_005fcolumn_005f3.doEndTag() == Tag.SKIP_PAGE)
      return true;
    columnHeaderPool.reuse(_jspx_th_display_005fcolumn_005f3);
    return false;
  }

  /**
   * Body-less, sortable column showing each row's oper_status value.
   */
  private boolean operStatusColumn(JspTag _jspx_th_display_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
  //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_005fcolumn_005f4 = (org.displaytag.tags.ColumnTag) columnHeaderPool.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_005fcolumn_005f4.setPageContext(_jspx_page_context);
    _jspx_th_display_005fcolumn_005f4.setParent( (Tag) _jspx_th_display_005ftable_005f0);
    _jspx_th_display_005fcolumn_005f4.setProperty("oper_status");
    _jspx_th_display_005fcolumn_005f4.setTitleKey("opstor.inventory.switchport.operstatus");
    _jspx_th_display_005fcolumn_005f4.setSortable(true);
    _jspx_th_display_005fcolumn_005f4.setHeaderClass("sortable");
    _jspx_th_display_005fcolumn_005f4.doStartTag();
    if (_jspx_th_display_005fcolumn_005f4.doEndTag() == Tag.SKIP_PAGE)
      return true;
    columnHeaderPool.reuse(_jspx_th_display_005fcolumn_005f4);
    return false;
  }

  /**
   * Null stays null; any other value goes through String.valueOf and then form encoding in UTF-8.
   * For example, "Port 1/2" becomes "Port+1%2F2". UTF-8 is a charset every Java platform must
   * support, so the declared exception does not occur here.
   */
  private static String urlEncode(Object value) throws java.io.UnsupportedEncodingException {
    return value == null ? null : java.net.URLEncoder.encode(String.valueOf(value), "UTF-8");
  }
}
