/*
 * Renders an HTML page that lists the ports of one switch as a table, with a header that holds
 * either manage and unmanage links or demo-mode placeholders. _jspService writes the fixed markup
 * and reads the url, vendor and name inputs. It then drives a displaytag table over the rows named
 * "switchPortsList", and for each row writes a checkbox, a name link, four property columns, a
 * live-graph link and a managed-state icon. Tag handlers come from pools created in _jspInit and
 * released in _jspDestroy. Each helper method takes a handler from its pool, runs its
 * start/body/end cycle, returns it to the pool, and returns true only when the page must stop. Row
 * values are escaped with htmlAttr, urlParam or scriptUrlParam, depending on where in the markup
 * they land.
 */
package org.apache.jsp.webclient.inventory.jsp.brocade.fcswitch;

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

/**
 * A class to represent the Brocade switch ports page used to display the switch ports.
 */
public final class brocadeswitch_005fports_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Reports this page's dependent files through JspSourceDependent by handing back the static
   * _jspx_dependants field as it stands.
   */
  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Builds one pool for each combination of tag class and attribute set used on the page. The
   * handlers in any one pool are therefore always configured through the same setters, and a
   * reused handler is never left with an attribute that its next use does not overwrite. This must
   * run before any request is served, because every helper calls get on these fields and would
   * throw NullPointerException on a null pool.
   */
  public void _jspInit() {
    _005fjspx_005ftagPool_005fmessage_005fkey = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fc_005fchoose = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fdisplaytag_005ftable = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fdisplaytag_005fsetProperty_0026_005fname = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fdisplaytag_005fsetProperty_0026_005fvalue_005fname = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fdisplaytag_005fcolumn_005ftitleStyle = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fdisplaytag_005fcolumn_005ftitleKey_005fsortable = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fdisplaytag_005fcolumn_005fsortableHeader = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fdisplaytag_005fcolumn_005ftitleKey_005falign = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fdisplaytag_005fcolumn_005ftitleKey = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fc_005fotherwise = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases each of the thirteen pools that _jspInit created, one call per pool field. After this
   * the page must not serve further requests, since every tag use draws its handler from one of
   * these pools.
   */
  public void _jspDestroy() {
    _005fjspx_005ftagPool_005fmessage_005fkey.release();
    _005fjspx_005ftagPool_005fc_005fchoose.release();
    _005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest.release();
    _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.release();
    _005fjspx_005ftagPool_005fdisplaytag_005ftable.release();
    _005fjspx_005ftagPool_005fdisplaytag_005fsetProperty_0026_005fname.release();
    _005fjspx_005ftagPool_005fdisplaytag_005fsetProperty_0026_005fvalue_005fname.release();
    _005fjspx_005ftagPool_005fdisplaytag_005fcolumn_005ftitleStyle.release();
    _005fjspx_005ftagPool_005fdisplaytag_005fcolumn_005ftitleKey_005fsortable.release();
    _005fjspx_005ftagPool_005fdisplaytag_005fcolumn_005fsortableHeader.release();
    _005fjspx_005ftagPool_005fdisplaytag_005fcolumn_005ftitleKey_005falign.release();
    _005fjspx_005ftagPool_005fdisplaytag_005fcolumn_005ftitleKey.release();
    _005fjspx_005ftagPool_005fc_005fotherwise.release();
  }

  /**
   * Handles one request. It sets up the page context, writes the header and the table, and turns
   * any failure other than SkipPageException into page-exception handling. The finally block
   * releases the page context on every exit path, including the early returns taken when a tag
   * ends with SKIP_PAGE.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    // Every local starts as null so that the catch and finally blocks can tell how far setup got
    // before a failure; for example, the catch skips handlePageException when the page context was
    // never obtained.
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
      // The content type is set before anything is written through the page writer.
      response.setContentType("text/html");
      // The arguments mean: no error page URL, a session is required, an 8192-byte output buffer,
      // and autoflush on. Because of the buffer, the catch block can still discard up to that much
      // unflushed output when rendering fails part way.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      // application, config and session are taken from the page context in the fixed order the
      // page context exposes them; out is the writer that every later write goes through until a
      // body is pushed.
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("<!--$Id$-->\n\n\n\n\n\n\n\n\n\n");
      out.write("<script language=\"javascript\" type=\"text/javascript\" src=\"/webclient/inventory/js/showurl.js\"></script>\n");
      // url and vendor are request attributes set earlier in the request by server-side code. url
      // becomes the table's request URI for the links the table builds, and vendor is placed in
      // the live-graph link. Both casts throw ClassCastException if the attribute holds something
      // other than a String.
      String url = (String) request.getAttribute("url");
      String vendor = (String) request.getAttribute("vendor");
      // name is the switch name from the query string and is null when the parameter is absent. In
      // the graph link below it then prints as the text "null", because scriptUrlParam passes null
      // through.
      String name=request.getParameter("name");
      out.write("\n\n<!-- start of brocade switch ports page -->\n<table border=\"0\" width=\"100%\" class=\"table\" cellpadding=\"0\" cellspacing=\"0\">\n<tr>\n    <td class=\"bottomborder\" colspan=\"3\">\n    <div style=\"float:left\">\n        ");
      // The title message is written into the left-floated header div. Every helper returns true
      // only when its tag's doEndTag returned SKIP_PAGE, and the page then stops writing at once.
      if (_jspx_meth_message_005fmessage_005f0(_jspx_page_context))
        return;
      out.write("\n    </div>\n    <div style=\"float:right;\">\n        ");
      // The right-floated header div holds the manage/unmanage controls chosen by the first
      // c:choose.
      if (_jspx_meth_c_005fchoose_005f0(_jspx_page_context))
        return;
      // The form is named listView because the header links pass document.listView.rowSelection to
      // checkedBoxes. Renaming the form or the row checkboxes would break those links.
      out.write("\n    </div>\n    </td>\n</tr>\n<tr><td colspan=\"3\" height=\"5\"></td></tr>\n<tr>\n<td valign=\"top\" colspan=\"3\">\n<form name=\"listView\">\n");
      //  display:table
      org.displaytag.tags.TableTag _jspx_th_displaytag_005ftable_005f0 = (org.displaytag.tags.TableTag) _005fjspx_005ftagPool_005fdisplaytag_005ftable.get(org.displaytag.tags.TableTag.class);
      // The table is top-level, so it has no parent tag. It reads its rows from the attribute
      // named switchPortsList, uses url for the links it generates, applies a decorator class
      // named by string, and exposes the current row as the page attribute "list" through setUid.
      _jspx_th_displaytag_005ftable_005f0.setPageContext(_jspx_page_context);
      _jspx_th_displaytag_005ftable_005f0.setParent(null);
      _jspx_th_displaytag_005ftable_005f0.setName(new String("switchPortsList"));
      _jspx_th_displaytag_005ftable_005f0.setRequestURI(url);
      _jspx_th_displaytag_005ftable_005f0.setDecorator("com.adventnet.san.webclient.common.ClientTableDecorator");
      _jspx_th_displaytag_005ftable_005f0.setUid("list");
      // doStartTag decides how the body runs. SKIP_BODY skips the whole loop, EVAL_BODY_INCLUDE
      // writes the body straight to the current writer, and any other value buffers the body in a
      // pushed BodyContent.
      int _jspx_eval_displaytag_005ftable_005f0 = _jspx_th_displaytag_005ftable_005f0.doStartTag();
      if (_jspx_eval_displaytag_005ftable_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        java.lang.Object list = null;
        java.lang.Integer list_rowNum = null;
        if (_jspx_eval_displaytag_005ftable_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // pushBody swaps out for the tag's body buffer, so all row output up to the matching
          // popBody after the loop goes into that buffer and not to the response.
          out = _jspx_page_context.pushBody();
          _jspx_th_displaytag_005ftable_005f0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_displaytag_005ftable_005f0.doInitBody();
        }
        // The current row is read before the first pass and again after each doAfterBody, because
        // the table replaces the "list" attribute as it moves from row to row. Each row must be a
        // java.util.Properties for the casts below; any other type throws ClassCastException and
        // ends in the catch block.
        list = (java.lang.Object) _jspx_page_context.findAttribute("list");
        list_rowNum = (java.lang.Integer) _jspx_page_context.findAttribute("list_rowNum");
        // One pass of this loop runs for each table iteration. It ends as soon as the table's
        // doAfterBody returns anything other than EVAL_BODY_AGAIN.
        do {
          out.write('\n');
          out.write('\n');
          // The five setProperty tags sit inside the table body, so they run on every pass and
          // configure the banner, the empty-table behaviour and the CSS class for the table.
          if (_jspx_meth_displaytag_005fsetProperty_005f0(_jspx_th_displaytag_005ftable_005f0, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_displaytag_005fsetProperty_005f1(_jspx_th_displaytag_005ftable_005f0, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_displaytag_005fsetProperty_005f2(_jspx_th_displaytag_005ftable_005f0, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_displaytag_005fsetProperty_005f3(_jspx_th_displaytag_005ftable_005f0, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_displaytag_005fsetProperty_005f4(_jspx_th_displaytag_005ftable_005f0, _jspx_page_context))
            return;
          out.write('\n');
          out.write('\n');
          //  display:column
          org.displaytag.tags.ColumnTag _jspx_th_displaytag_005fcolumn_005f0 = (org.displaytag.tags.ColumnTag) _005fjspx_005ftagPool_005fdisplaytag_005fcolumn_005ftitleStyle.get(org.displaytag.tags.ColumnTag.class);
          // Column 0 has no title key. Its header is a raw checkbox whose onclick calls ToggleAll,
          // and the column is held to 2% of the width through the style attribute.
          _jspx_th_displaytag_005fcolumn_005f0.setPageContext(_jspx_page_context);
          _jspx_th_displaytag_005fcolumn_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_displaytag_005ftable_005f0);
          _jspx_th_displaytag_005fcolumn_005f0.setTitle("<input name=\"toggleAll\" type=\"checkbox\" onclick=\"javascript:ToggleAll(this)\">");
          _jspx_th_displaytag_005fcolumn_005f0.setStyle("width:2%");
          int _jspx_eval_displaytag_005fcolumn_005f0 = _jspx_th_displaytag_005fcolumn_005f0.doStartTag();
          // The column body follows the same three-way protocol as the table: skip, include
          // directly, or buffer through pushBody and popBody.
          if (_jspx_eval_displaytag_005fcolumn_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_displaytag_005fcolumn_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_displaytag_005fcolumn_005f0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
              _jspx_th_displaytag_005fcolumn_005f0.doInitBody();
            }
            do {
              // The row checkbox is named rowSelection, which is the name the header links hand to
              // checkedBoxes. Its value is device_name passed through htmlAttr because it sits
              // inside a double-quoted attribute; a row without device_name gets the value "null".
              out.write("\n<input type=\"checkbox\" name=\"rowSelection\" value=\"");
              out.print( htmlAttr(((Properties)list).get("device_name")) );
              out.write("\" onclick=\"javascript:Toggle(this)\">\n");
              // The loop repeats only if the column asks for its body again.
              int evalDoAfterBody = _jspx_th_displaytag_005fcolumn_005f0.doAfterBody();
              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            // popBody runs only when a buffer was pushed, which keeps the writer stack balanced so
            // that out again points at the table's body.
            if (_jspx_eval_displaytag_005fcolumn_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
              out = _jspx_page_context.popBody();
          }
          // A SKIP_PAGE result stops the page before the handler is handed back to its pool.
          if (_jspx_th_displaytag_005fcolumn_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return;
          // The handler goes back to its pool only after doEndTag, so it must not be touched after
          // this call.
          _005fjspx_005ftagPool_005fdisplaytag_005fcolumn_005ftitleStyle.reuse(_jspx_th_displaytag_005fcolumn_005f0);
          out.write('\n');
          out.write('\n');
          out.write('\n');
          //  display:column
          org.displaytag.tags.ColumnTag _jspx_th_displaytag_005fcolumn_005f1 = (org.displaytag.tags.ColumnTag) _005fjspx_005ftagPool_005fdisplaytag_005fcolumn_005ftitleKey_005fsortable.get(org.displaytag.tags.ColumnTag.class);
          // Column 1 shows the port name under a localized title and is not sortable.
          _jspx_th_displaytag_005fcolumn_005f1.setPageContext(_jspx_page_context);
          _jspx_th_displaytag_005fcolumn_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_displaytag_005ftable_005f0);
          _jspx_th_displaytag_005fcolumn_005f1.setTitleKey( "opstor.inventory.switchport.name");
          _jspx_th_displaytag_005fcolumn_005f1.setSortable( false);
          int _jspx_eval_displaytag_005fcolumn_005f1 = _jspx_th_displaytag_005fcolumn_005f1.doStartTag();
          if (_jspx_eval_displaytag_005fcolumn_005f1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_displaytag_005fcolumn_005f1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_displaytag_005fcolumn_005f1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
              _jspx_th_displaytag_005fcolumn_005f1.doInitBody();
            }
            do {
              // device_name and displayName go into the query through urlParam. URLEncoder output
              // holds only letters, digits, '.', '-', '*', '_', '+' and '%', so neither value can
              // end the single-quoted href; for example "port 1/2" becomes "port+1%2F2".
              out.write("\n<a href='/brocadeswitchports.do?method=deviceInfoPage&name=");
              out.print( urlParam(((Properties)list).get("device_name")) );
              out.write("&displayName=");
              out.print( urlParam(((Properties)list).get("displayName")) );
              out.write("' />\n");
              out.print( ((Properties)list).get("dis_name_status") );
              out.write('\n');
              // The same single-pass body loop applies to this column as to column 0.
              int evalDoAfterBody = _jspx_th_displaytag_005fcolumn_005f1.doAfterBody();
              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_displaytag_005fcolumn_005f1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
              out = _jspx_page_context.popBody();
          }
          // As for column 0, a SKIP_PAGE result returns before the handler is reused.
          if (_jspx_th_displaytag_005fcolumn_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return;
          _005fjspx_005ftagPool_005fdisplaytag_005fcolumn_005ftitleKey_005fsortable.reuse(_jspx_th_displaytag_005fcolumn_005f1);
          out.write('\n');
          out.write('\n');
          // Columns 2 to 5 show one row property each and have no body, so their handlers are set
          // up and run in helper methods.
          if (_jspx_meth_displaytag_005fcolumn_005f2(_jspx_th_displaytag_005ftable_005f0, _jspx_page_context))
            return;
          out.write('\n');
          out.write('\n');
          if (_jspx_meth_displaytag_005fcolumn_005f3(_jspx_th_displaytag_005ftable_005f0, _jspx_page_context))
            return;
          out.write('\n');
          out.write('\n');
          if (_jspx_meth_displaytag_005fcolumn_005f4(_jspx_th_displaytag_005ftable_005f0, _jspx_page_context))
            return;
          out.write('\n');
          out.write('\n');
          if (_jspx_meth_displaytag_005fcolumn_005f5(_jspx_th_displaytag_005ftable_005f0, _jspx_page_context))
            return;
          out.write('\n');
          out.write('\n');
          //  display:column
          org.displaytag.tags.ColumnTag _jspx_th_displaytag_005fcolumn_005f6 = (org.displaytag.tags.ColumnTag) _005fjspx_005ftagPool_005fdisplaytag_005fcolumn_005ftitleKey_005falign.get(org.displaytag.tags.ColumnTag.class);
          // Column 6 holds a centered live-graph icon for each row.
          _jspx_th_displaytag_005fcolumn_005f6.setPageContext(_jspx_page_context);
          _jspx_th_displaytag_005fcolumn_005f6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_displaytag_005ftable_005f0);
          _jspx_th_displaytag_005fcolumn_005f6.setTitleKey( "opstor.inventory.switchport.livemonitor");
          _jspx_th_displaytag_005fcolumn_005f6.setAlign( "center");
          int _jspx_eval_displaytag_005fcolumn_005f6 = _jspx_th_displaytag_005fcolumn_005f6.doStartTag();
          if (_jspx_eval_displaytag_005fcolumn_005f6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_displaytag_005fcolumn_005f6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_displaytag_005fcolumn_005f6.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
              _jspx_th_displaytag_005fcolumn_005f6.doInitBody();
            }
            do {
              // The href is a javascript: URL that opens a pop-up window. Each row value in its
              // query goes through scriptUrlParam; for example "a b&c" becomes "a+b%2526c", which
              // gives back "a+b%26c" after one percent-decoding pass.
              out.write("\n<a href=\"javascript:var newwindow=window.open('/rtgraphs.do?name=");
              out.print( scriptUrlParam(((Properties)list).get("device_name")));
              out.write("&vendor=");
              out.print(vendor);
              out.write("&parentDevice=");
              // the request parameter is URL-encoded so it cannot break out of the script URL
              out.print(scriptUrlParam(name));
              out.write("&portDisplayName=");
              // displayName is encoded the same way as device_name, so one percent-decoding pass
              // leaves its URL-encoded form.
              out.print( scriptUrlParam(((Properties)list).get("displayName")) );
              // The window name is fixed, so clicks on the icons of different rows open in the
              // same named window and do not each create a new one; PRINTER_FRIENDLY=true is
              // always appended to the graph URL.
              out.write("&PRINTER_FRIENDLY=true','RTLiveGraph','menubar=1,resizable=1,scrollbars=1,left=100,top=50,width=850,height=600');\"><img src=\"/webclient/reports/images/linegraph.gif\" width=\"16\" height=\"16\" border=\"0\"/></a>\n");
              int evalDoAfterBody = _jspx_th_displaytag_005fcolumn_005f6.doAfterBody();
              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_displaytag_005fcolumn_005f6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
              out = _jspx_page_context.popBody();
          }
          // As in the other columns, the handler returns to its pool only if the page continues.
          if (_jspx_th_displaytag_005fcolumn_005f6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return;
          _005fjspx_005ftagPool_005fdisplaytag_005fcolumn_005ftitleKey_005falign.reuse(_jspx_th_displaytag_005fcolumn_005f6);
          out.write('\n');
          out.write('\n');
          // Column 7 shows a managed or unmanaged icon worked out from the row.
          if (_jspx_meth_displaytag_005fcolumn_005f7(_jspx_th_displaytag_005ftable_005f0, _jspx_page_context))
            return;
          out.write("\n\n");
          // doAfterBody advances the table to its next row, and the row is read again only after
          // that call. Reading it before the call would render the previous row a second time.
          int evalDoAfterBody = _jspx_th_displaytag_005ftable_005f0.doAfterBody();
          list = (java.lang.Object) _jspx_page_context.findAttribute("list");
          list_rowNum = (java.lang.Integer) _jspx_page_context.findAttribute("list_rowNum");
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // This popBody pairs with the pushBody taken before the loop, putting out back to the page
        // writer before the closing markup is written.
        if (_jspx_eval_displaytag_005ftable_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      // The table's end tag runs after all passes. A SKIP_PAGE result there skips the closing
      // markup.
      if (_jspx_th_displaytag_005ftable_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return;
      _005fjspx_005ftagPool_005fdisplaytag_005ftable.reuse(_jspx_th_displaytag_005ftable_005f0);
      // The closing markup is written only when no tag stopped the page.
      out.write("\n</form>\n</td>\n</tr>\n</table>\n<!-- end of brocade switch ports page -->\n");
    } catch (Throwable t) {
      // SkipPageException marks a deliberate stop and is dropped without any handling.
      if (!(t instanceof SkipPageException)){
        // out may still point at a pushed body buffer when the failure happened, so it is reset to
        // the page writer before its buffer is cleared.
        out = _jspx_out;
        // Clearing the buffer discards whatever partial page output has not yet been flushed.
        // Output already flushed under autoflush has already been sent and cannot be taken back.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        // The throwable is handed to the page context's error handling only if the page context
        // was obtained before the failure.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on normal completion, on early SKIP_PAGE returns and after exceptions, so the page
      // context always goes back to the factory once obtained.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Static, so any value it holds is shared by every instance of this page.
   */
  private static java.util.Vector _jspx_dependants;

  /**
   * Returns null for null input, so out.print writes "null". Otherwise it form-encodes toString()
   * as UTF-8: a space becomes '+', reserved characters become %XX, and a character outside ASCII
   * becomes one %XX per UTF-8 byte, for example "é" becomes "%C3%A9". UTF-8 is supported on every
   * Java platform, so the declared exception cannot be raised by this call.
   */
  private static String urlParam(Object value) throws java.io.UnsupportedEncodingException {
    return value == null ? null : java.net.URLEncoder.encode(value.toString(), "UTF-8");
  }

  /**
   * Encodes the value twice over for use inside a javascript: URL. Each '%' produced by urlParam
   * becomes "%25", so "x/y" becomes "x%2Fy" and then "x%252Fy", and one percent-decoding pass
   * gives back "x%2Fy". Null stays null.
   */
  private static String scriptUrlParam(Object value) throws java.io.UnsupportedEncodingException {
    String encoded = urlParam(value);
    return encoded == null ? null : encoded.replace("%", "%25");
  }

  /**
   * Escapes the five characters that could end or alter a quoted HTML attribute value. The string
   * is scanned once, character by character, so an ampersand added by an earlier replacement is
   * never escaped again. For example, a"b<c becomes a&quot;b&lt;c, and the text &lt; becomes
   * &amp;lt;. A null value gives null, which prints as "null". The builder starts at the input
   * length and grows when escapes make the output longer.
   */
  private static String htmlAttr(Object value) {
    if (value == null) {
      return null;
    }
    String s = value.toString();
    StringBuilder sb = new StringBuilder(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Serves all ten fmt:message tags, each of which is configured with a key only.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fmessage_005fkey;
  /**
   * Serves both c:choose tags, which take no attributes.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fc_005fchoose;
  /**
   * Serves all three c:when tags, each of which is given only a test expression.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest;
  /**
   * Serves both c:out tags, each of which is given only a value.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue;
  /**
   * Serves the single display:table, which is configured with name, request URI, decorator and
   * uid.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fdisplaytag_005ftable;
  /**
   * Serves the three display:setProperty tags that take their value from their body and are given
   * only a name.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fdisplaytag_005fsetProperty_0026_005fname;
  /**
   * Serves the two display:setProperty tags that are given both a name and a value attribute.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fdisplaytag_005fsetProperty_0026_005fvalue_005fname;
  /**
   * Serves column 0, the checkbox column with a raw HTML title and a style.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fdisplaytag_005fcolumn_005ftitleStyle;
  /**
   * Serves column 1, which is given a title key and sortable.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fdisplaytag_005fcolumn_005ftitleKey_005fsortable;
  /**
   * Serves columns 2 to 5, which are each given a property, a title key, sortable and a header
   * class.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fdisplaytag_005fcolumn_005fsortableHeader;
  /**
   * Serves column 6, which is given a title key and an alignment.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fdisplaytag_005fcolumn_005ftitleKey_005falign;
  /**
   * Serves column 7, which is given only a title key.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fdisplaytag_005fcolumn_005ftitleKey;
  /**
   * Serves the single c:otherwise tag.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fc_005fotherwise;

  /**
   * Writes the localized page title in the header. The tag has no parent and no body, so the
   * result of doStartTag is not needed, and the method returns true only if doEndTag asks to skip
   * the rest of the page.
   */
  private boolean _jspx_meth_message_005fmessage_005f0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_005fmessage_005f0 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005fmessage_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_message_005fmessage_005f0.setPageContext(_jspx_page_context);
    _jspx_th_message_005fmessage_005f0.setParent(null);
    _jspx_th_message_005fmessage_005f0.setKey("opstor.inventory.switchport.title");
    _jspx_th_message_005fmessage_005f0.doStartTag();
    if (_jspx_th_message_005fmessage_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fmessage_005fkey.reuse(_jspx_th_message_005fmessage_005f0);
    return false;
  }

  /**
   * Chooses the header controls. Both c:when children are called on each pass, but under JSTL
   * choose rules only the first whose test is true writes its body. When both userAuth and the
   * demo flag are true, only the working manage and unmanage links appear, and when neither is
   * true the div stays empty.
   */
  private boolean _jspx_meth_c_005fchoose_005f0(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:choose
    org.apache.taglibs.standard.tag.common.core.ChooseTag _jspx_th_c_005fchoose_005f0 = (org.apache.taglibs.standard.tag.common.core.ChooseTag) _005fjspx_005ftagPool_005fc_005fchoose.get(org.apache.taglibs.standard.tag.common.core.ChooseTag.class);
    _jspx_th_c_005fchoose_005f0.setPageContext(_jspx_page_context);
    _jspx_th_c_005fchoose_005f0.setParent(null);
    // A SKIP_BODY result skips both branches, so nothing is written into the header div.
    int _jspx_eval_c_005fchoose_005f0 = _jspx_th_c_005fchoose_005f0.doStartTag();
    if (_jspx_eval_c_005fchoose_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write("\n        ");
        if (_jspx_meth_c_005fwhen_005f0(_jspx_th_c_005fchoose_005f0, _jspx_page_context))
          return true;
        out.write("\n        ");
        if (_jspx_meth_c_005fwhen_005f1(_jspx_th_c_005fchoose_005f0, _jspx_page_context))
          return true;
        out.write("\n        ");
        int evalDoAfterBody = _jspx_th_c_005fchoose_005f0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_005fchoose_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fc_005fchoose.reuse(_jspx_th_c_005fchoose_005f0);
    return false;
  }

  /**
   * The first branch applies when the EL variable userAuth equals true. It writes a manage link
   * and an unmanage link, and each calls checkedBoxes with a URL prefix that carries the switch
   * name, the rowSelection checkboxes, a localized prompt and an empty string. The string literals
   * must keep their quotes and commas exactly, because the c:out and fmt:message output is placed
   * between them to make one JavaScript call.
   */
  private boolean _jspx_meth_c_005fwhen_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_c_005fchoose_005f0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    org.apache.taglibs.standard.tag.el.core.WhenTag _jspx_th_c_005fwhen_005f0 = (org.apache.taglibs.standard.tag.el.core.WhenTag) _005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest.get(org.apache.taglibs.standard.tag.el.core.WhenTag.class);
    _jspx_th_c_005fwhen_005f0.setPageContext(_jspx_page_context);
    _jspx_th_c_005fwhen_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_005fchoose_005f0);
    _jspx_th_c_005fwhen_005f0.setTest("${userAuth == true}");
    int _jspx_eval_c_005fwhen_005f0 = _jspx_th_c_005fwhen_005f0.doStartTag();
    if (_jspx_eval_c_005fwhen_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        // The URL prefix ends with '&' so that checkedBoxes can append the selected rows after it.
        out.write("\n            <img src='/webclient/admin/images/enabled.png' border=\"0\"/>&nbsp;<a href=\"javascript:checkedBoxes('/brocadeswitch.do?action=manage&name=");
        if (_jspx_meth_c_005fout_005f0(_jspx_th_c_005fwhen_005f0, _jspx_page_context))
          return true;
        out.write("&method=manageDevices&',document.listView.rowSelection,'");
        if (_jspx_meth_message_005fmessage_005f1(_jspx_th_c_005fwhen_005f0, _jspx_page_context))
          return true;
        out.write("','')\">");
        if (_jspx_meth_message_005fmessage_005f2(_jspx_th_c_005fwhen_005f0, _jspx_page_context))
          return true;
        // The unmanage link repeats the manage link with action=unmanage, the disabled icon and
        // the unmanage label, so any change to one link's argument layout must be made to the
        // other too.
        out.write("</a>&nbsp;&nbsp; <img src='/webclient/admin/images/disabled.png' border=\"0\"/><a href=\"javascript:checkedBoxes('/brocadeswitch.do?action=unmanage&name=");
        if (_jspx_meth_c_005fout_005f1(_jspx_th_c_005fwhen_005f0, _jspx_page_context))
          return true;
        out.write("&method=manageDevices&',document.listView.rowSelection,'");
        if (_jspx_meth_message_005fmessage_005f3(_jspx_th_c_005fwhen_005f0, _jspx_page_context))
          return true;
        out.write("','')\">");
        if (_jspx_meth_message_005fmessage_005f4(_jspx_th_c_005fwhen_005f0, _jspx_page_context))
          return true;
        out.write("</a>\n        ");
        int evalDoAfterBody = _jspx_th_c_005fwhen_005f0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_005fwhen_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest.reuse(_jspx_th_c_005fwhen_005f0);
    return false;
  }

  /**
   * Writes the switch name into the manage link's URL prefix.
   */
  private boolean _jspx_meth_c_005fout_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_c_005fwhen_005f0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:out
    org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_c_005fout_005f0 = (org.apache.taglibs.standard.tag.el.core.OutTag) _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.get(org.apache.taglibs.standard.tag.el.core.OutTag.class);
    _jspx_th_c_005fout_005f0.setPageContext(_jspx_page_context);
    _jspx_th_c_005fout_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_005fwhen_005f0);
    // This writes the name request parameter, encoded with scriptUrlParam for the javascript: URL,
    // through c:out. The manage action is therefore sent for the same switch whose ports are listed.
    String encodedName = scriptUrlParam(_jspx_page_context.getRequest().getParameter("name"));
    // Unlike the graph link in the table, an absent name parameter gives an empty string here, so
    // the link then carries "name=" with no value and not the text "null".
    _jspx_th_c_005fout_005f0.setValue(encodedName == null ? "" : encodedName);
    _jspx_th_c_005fout_005f0.doStartTag();
    if (_jspx_th_c_005fout_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.reuse(_jspx_th_c_005fout_005f0);
    return false;
  }

  /**
   * Writes the localized prompt passed as the third argument of the manage link's checkedBoxes
   * call, inside single quotes in the JavaScript.
   */
  private boolean _jspx_meth_message_005fmessage_005f1(javax.servlet.jsp.tagext.JspTag _jspx_th_c_005fwhen_005f0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_005fmessage_005f1 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005fmessage_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_message_005fmessage_005f1.setPageContext(_jspx_page_context);
    _jspx_th_message_005fmessage_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_005fwhen_005f0);
    _jspx_th_message_005fmessage_005f1.setKey("opstor.inventory.fcfa.switch.selectport");
    _jspx_th_message_005fmessage_005f1.doStartTag();
    if (_jspx_th_message_005fmessage_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fmessage_005fkey.reuse(_jspx_th_message_005fmessage_005f1);
    return false;
  }

  /**
   * Writes the visible label of the manage link.
   */
  private boolean _jspx_meth_message_005fmessage_005f2(javax.servlet.jsp.tagext.JspTag _jspx_th_c_005fwhen_005f0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_005fmessage_005f2 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005fmessage_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_message_005fmessage_005f2.setPageContext(_jspx_page_context);
    _jspx_th_message_005fmessage_005f2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_005fwhen_005f0);
    _jspx_th_message_005fmessage_005f2.setKey("opstor.inventory.rhs.manage");
    _jspx_th_message_005fmessage_005f2.doStartTag();
    if (_jspx_th_message_005fmessage_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fmessage_005fkey.reuse(_jspx_th_message_005fmessage_005f2);
    return false;
  }

  /**
   * Writes the switch name into the unmanage link's URL prefix, with the same encoding and the
   * same empty-string fallback as the manage link.
   */
  private boolean _jspx_meth_c_005fout_005f1(javax.servlet.jsp.tagext.JspTag _jspx_th_c_005fwhen_005f0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:out
    org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_c_005fout_005f1 = (org.apache.taglibs.standard.tag.el.core.OutTag) _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.get(org.apache.taglibs.standard.tag.el.core.OutTag.class);
    _jspx_th_c_005fout_005f1.setPageContext(_jspx_page_context);
    _jspx_th_c_005fout_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_005fwhen_005f0);
    String encodedName = scriptUrlParam(_jspx_page_context.getRequest().getParameter("name"));
    _jspx_th_c_005fout_005f1.setValue(encodedName == null ? "" : encodedName);
    _jspx_th_c_005fout_005f1.doStartTag();
    if (_jspx_th_c_005fout_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.reuse(_jspx_th_c_005fout_005f1);
    return false;
  }

  /**
   * Writes the same prompt key as the manage link, here as the third argument of the unmanage
   * link's checkedBoxes call.
   */
  private boolean _jspx_meth_message_005fmessage_005f3(javax.servlet.jsp.tagext.JspTag _jspx_th_c_005fwhen_005f0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_005fmessage_005f3 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005fmessage_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_message_005fmessage_005f3.setPageContext(_jspx_page_context);
    _jspx_th_message_005fmessage_005f3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_005fwhen_005f0);
    _jspx_th_message_005fmessage_005f3.setKey("opstor.inventory.fcfa.switch.selectport");
    _jspx_th_message_005fmessage_005f3.doStartTag();
    if (_jspx_th_message_005fmessage_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fmessage_005fkey.reuse(_jspx_th_message_005fmessage_005f3);
    return false;
  }

  /**
   * Writes the visible label of the unmanage link.
   */
  private boolean _jspx_meth_message_005fmessage_005f4(javax.servlet.jsp.tagext.JspTag _jspx_th_c_005fwhen_005f0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_005fmessage_005f4 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005fmessage_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_message_005fmessage_005f4.setPageContext(_jspx_page_context);
    _jspx_th_message_005fmessage_005f4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_005fwhen_005f0);
    _jspx_th_message_005fmessage_005f4.setKey("opstor.inventory.rhs.unmanage");
    _jspx_th_message_005fmessage_005f4.doStartTag();
    if (_jspx_th_message_005fmessage_005f4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fmessage_005fkey.reuse(_jspx_th_message_005fmessage_005f4);
    return false;
  }

  /**
   * The second branch applies when the context init parameter demo equals true. It keeps the same
   * icons and labels, but both links call alertForDemo, so no switch name and no row selection are
   * sent.
   */
  private boolean _jspx_meth_c_005fwhen_005f1(javax.servlet.jsp.tagext.JspTag _jspx_th_c_005fchoose_005f0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    org.apache.taglibs.standard.tag.el.core.WhenTag _jspx_th_c_005fwhen_005f1 = (org.apache.taglibs.standard.tag.el.core.WhenTag) _005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest.get(org.apache.taglibs.standard.tag.el.core.WhenTag.class);
    _jspx_th_c_005fwhen_005f1.setPageContext(_jspx_page_context);
    _jspx_th_c_005fwhen_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_005fchoose_005f0);
    // initParam reads servlet-context init parameters, so this branch depends on deployment
    // configuration and not on the request.
    _jspx_th_c_005fwhen_005f1.setTest("${initParam.demo == true}");
    int _jspx_eval_c_005fwhen_005f1 = _jspx_th_c_005fwhen_005f1.doStartTag();
    if (_jspx_eval_c_005fwhen_005f1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write("\n            <img src='/webclient/admin/images/enabled.png' border=\"0\"/>&nbsp;<a href=\"javascript:alertForDemo();\">");
        if (_jspx_meth_message_005fmessage_005f5(_jspx_th_c_005fwhen_005f1, _jspx_page_context))
          return true;
        out.write("</a>&nbsp;&nbsp; <img src='/webclient/admin/images/disabled.png' border=\"0\"/><a href=\"javascript:alertForDemo();\">");
        if (_jspx_meth_message_005fmessage_005f6(_jspx_th_c_005fwhen_005f1, _jspx_page_context))
          return true;
        out.write("</a>\n        ");
        int evalDoAfterBody = _jspx_th_c_005fwhen_005f1.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_005fwhen_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest.reuse(_jspx_th_c_005fwhen_005f1);
    return false;
  }

  /**
   * Writes the manage label for the demo-mode link.
   */
  private boolean _jspx_meth_message_005fmessage_005f5(javax.servlet.jsp.tagext.JspTag _jspx_th_c_005fwhen_005f1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_005fmessage_005f5 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005fmessage_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_message_005fmessage_005f5.setPageContext(_jspx_page_context);
    _jspx_th_message_005fmessage_005f5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_005fwhen_005f1);
    _jspx_th_message_005fmessage_005f5.setKey("opstor.inventory.rhs.manage");
    _jspx_th_message_005fmessage_005f5.doStartTag();
    if (_jspx_th_message_005fmessage_005f5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fmessage_005fkey.reuse(_jspx_th_message_005fmessage_005f5);
    return false;
  }

  /**
   * Writes the unmanage label for the demo-mode link.
   */
  private boolean _jspx_meth_message_005fmessage_005f6(javax.servlet.jsp.tagext.JspTag _jspx_th_c_005fwhen_005f1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_005fmessage_005f6 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005fmessage_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_message_005fmessage_005f6.setPageContext(_jspx_page_context);
    _jspx_th_message_005fmessage_005f6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_005fwhen_005f1);
    _jspx_th_message_005fmessage_005f6.setKey("opstor.inventory.rhs.unmanage");
    _jspx_th_message_005fmessage_005f6.doStartTag();
    if (_jspx_th_message_005fmessage_005f6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fmessage_005fkey.reuse(_jspx_th_message_005fmessage_005f6);
    return false;
  }

  /**
   * Sets the table's singular item name used in its paging banner. No value attribute is given, so
   * the value comes from the tag body, which is the localized "port" message.
   */
  private boolean _jspx_meth_displaytag_005fsetProperty_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_displaytag_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_displaytag_005fsetProperty_005f0 = (org.displaytag.tags.SetPropertyTag) _005fjspx_005ftagPool_005fdisplaytag_005fsetProperty_0026_005fname.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_displaytag_005fsetProperty_005f0.setPageContext(_jspx_page_context);
    _jspx_th_displaytag_005fsetProperty_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_displaytag_005ftable_005f0);
    _jspx_th_displaytag_005fsetProperty_005f0.setName( "paging.banner.item_name");
    int _jspx_eval_displaytag_005fsetProperty_005f0 = _jspx_th_displaytag_005fsetProperty_005f0.doStartTag();
    if (_jspx_eval_displaytag_005fsetProperty_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      // The body is buffered when the tag asks for it, and the buffered text is what the tag uses
      // as the property value.
      if (_jspx_eval_displaytag_005fsetProperty_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_displaytag_005fsetProperty_005f0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_displaytag_005fsetProperty_005f0.doInitBody();
      }
      do {
        out.write("\n    ");
        if (_jspx_meth_message_005fmessage_005f7(_jspx_th_displaytag_005fsetProperty_005f0, _jspx_page_context))
          return true;
        out.write('\n');
        int evalDoAfterBody = _jspx_th_displaytag_005fsetProperty_005f0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_displaytag_005fsetProperty_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_displaytag_005fsetProperty_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fdisplaytag_005fsetProperty_0026_005fname.reuse(_jspx_th_displaytag_005fsetProperty_005f0);
    return false;
  }

  /**
   * Produces the body text for the singular item name.
   */
  private boolean _jspx_meth_message_005fmessage_005f7(javax.servlet.jsp.tagext.JspTag _jspx_th_displaytag_005fsetProperty_005f0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_005fmessage_005f7 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005fmessage_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_message_005fmessage_005f7.setPageContext(_jspx_page_context);
    _jspx_th_message_005fmessage_005f7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_displaytag_005fsetProperty_005f0);
    _jspx_th_message_005fmessage_005f7.setKey("opstor.inventory.port");
    _jspx_th_message_005fmessage_005f7.doStartTag();
    if (_jspx_th_message_005fmessage_005f7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fmessage_005fkey.reuse(_jspx_th_message_005fmessage_005f7);
    return false;
  }

  /**
   * Sets the plural item name for the paging banner from its body, which uses the same message key
   * as the singular name, so both forms read the same.
   */
  private boolean _jspx_meth_displaytag_005fsetProperty_005f1(javax.servlet.jsp.tagext.JspTag _jspx_th_displaytag_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_displaytag_005fsetProperty_005f1 = (org.displaytag.tags.SetPropertyTag) _005fjspx_005ftagPool_005fdisplaytag_005fsetProperty_0026_005fname.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_displaytag_005fsetProperty_005f1.setPageContext(_jspx_page_context);
    _jspx_th_displaytag_005fsetProperty_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_displaytag_005ftable_005f0);
    _jspx_th_displaytag_005fsetProperty_005f1.setName( "paging.banner.items_name");
    int _jspx_eval_displaytag_005fsetProperty_005f1 = _jspx_th_displaytag_005fsetProperty_005f1.doStartTag();
    if (_jspx_eval_displaytag_005fsetProperty_005f1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_displaytag_005fsetProperty_005f1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_displaytag_005fsetProperty_005f1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_displaytag_005fsetProperty_005f1.doInitBody();
      }
      do {
        out.write("\n    ");
        if (_jspx_meth_message_005fmessage_005f8(_jspx_th_displaytag_005fsetProperty_005f1, _jspx_page_context))
          return true;
        out.write('\n');
        int evalDoAfterBody = _jspx_th_displaytag_005fsetProperty_005f1.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_displaytag_005fsetProperty_005f1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_displaytag_005fsetProperty_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fdisplaytag_005fsetProperty_0026_005fname.reuse(_jspx_th_displaytag_005fsetProperty_005f1);
    return false;
  }

  /**
   * Produces the body text for the plural item name from the same key as the singular one.
   */
  private boolean _jspx_meth_message_005fmessage_005f8(javax.servlet.jsp.tagext.JspTag _jspx_th_displaytag_005fsetProperty_005f1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_005fmessage_005f8 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005fmessage_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_message_005fmessage_005f8.setPageContext(_jspx_page_context);
    _jspx_th_message_005fmessage_005f8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_displaytag_005fsetProperty_005f1);
    _jspx_th_message_005fmessage_005f8.setKey("opstor.inventory.port");
    _jspx_th_message_005fmessage_005f8.doStartTag();
    if (_jspx_th_message_005fmessage_005f8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fmessage_005fkey.reuse(_jspx_th_message_005fmessage_005f8);
    return false;
  }

  /**
   * Makes the table render its header even when the row list is empty, so the empty-list row below
   * has a table to appear in.
   */
  private boolean _jspx_meth_displaytag_005fsetProperty_005f2(javax.servlet.jsp.tagext.JspTag _jspx_th_displaytag_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_displaytag_005fsetProperty_005f2 = (org.displaytag.tags.SetPropertyTag) _005fjspx_005ftagPool_005fdisplaytag_005fsetProperty_0026_005fvalue_005fname.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_displaytag_005fsetProperty_005f2.setPageContext(_jspx_page_context);
    _jspx_th_displaytag_005fsetProperty_005f2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_displaytag_005ftable_005f0);
    _jspx_th_displaytag_005fsetProperty_005f2.setName( "basic.empty.showtable");
    _jspx_th_displaytag_005fsetProperty_005f2.setValue( "true");
    _jspx_th_displaytag_005fsetProperty_005f2.doStartTag();
    if (_jspx_th_displaytag_005fsetProperty_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fdisplaytag_005fsetProperty_0026_005fvalue_005fname.reuse(_jspx_th_displaytag_005fsetProperty_005f2);
    return false;
  }

  /**
   * Sets the row shown when the list is empty from its body. The body is an HTML row holding an
   * error icon and a localized message, and the {0} in colspan is a placeholder filled in by the
   * table when it formats this message, so the row can span all columns.
   */
  private boolean _jspx_meth_displaytag_005fsetProperty_005f3(javax.servlet.jsp.tagext.JspTag _jspx_th_displaytag_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_displaytag_005fsetProperty_005f3 = (org.displaytag.tags.SetPropertyTag) _005fjspx_005ftagPool_005fdisplaytag_005fsetProperty_0026_005fname.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_displaytag_005fsetProperty_005f3.setPageContext(_jspx_page_context);
    _jspx_th_displaytag_005fsetProperty_005f3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_displaytag_005ftable_005f0);
    _jspx_th_displaytag_005fsetProperty_005f3.setName( "basic.msg.empty_list_row");
    int _jspx_eval_displaytag_005fsetProperty_005f3 = _jspx_th_displaytag_005fsetProperty_005f3.doStartTag();
    if (_jspx_eval_displaytag_005fsetProperty_005f3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_displaytag_005fsetProperty_005f3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_displaytag_005fsetProperty_005f3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_displaytag_005fsetProperty_005f3.doInitBody();
      }
      do {
        // The markup written here becomes part of the property value and is not sent to the
        // response, because out is the pushed body buffer at this point.
        out.write("\n<tr class=\"empty\">\n    <td colspan=\"{0}\">\n        <table width=\"100%\" class=\"messagebox\">\n        <tr>\n            <td width=\"5%\"><img src=\"/webclient/common/images/error.gif\"></td>\n            <td>");
        if (_jspx_meth_message_005fmessage_005f9(_jspx_th_displaytag_005fsetProperty_005f3, _jspx_page_context))
          return true;
        out.write("</td>\n        </tr>\n        </table>\n    </td>\n</tr>\n");
        int evalDoAfterBody = _jspx_th_displaytag_005fsetProperty_005f3.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_displaytag_005fsetProperty_005f3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_displaytag_005fsetProperty_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fdisplaytag_005fsetProperty_0026_005fname.reuse(_jspx_th_displaytag_005fsetProperty_005f3);
    return false;
  }

  /**
   * Produces the localized empty-list text inside the message box of the empty row.
   */
  private boolean _jspx_meth_message_005fmessage_005f9(javax.servlet.jsp.tagext.JspTag _jspx_th_displaytag_005fsetProperty_005f3, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_005fmessage_005f9 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005fmessage_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_message_005fmessage_005f9.setPageContext(_jspx_page_context);
    _jspx_th_message_005fmessage_005f9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_displaytag_005fsetProperty_005f3);
    _jspx_th_message_005fmessage_005f9.setKey("opstor.inventory.fcfa.portlist.emptymessage");
    _jspx_th_message_005fmessage_005f9.doStartTag();
    if (_jspx_th_message_005fmessage_005f9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fmessage_005fkey.reuse(_jspx_th_message_005fmessage_005f9);
    return false;
  }

  /**
   * Applies the CSS class displaytable_th to the table.
   */
  private boolean _jspx_meth_displaytag_005fsetProperty_005f4(javax.servlet.jsp.tagext.JspTag _jspx_th_displaytag_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_displaytag_005fsetProperty_005f4 = (org.displaytag.tags.SetPropertyTag) _005fjspx_005ftagPool_005fdisplaytag_005fsetProperty_0026_005fvalue_005fname.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_displaytag_005fsetProperty_005f4.setPageContext(_jspx_page_context);
    _jspx_th_displaytag_005fsetProperty_005f4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_displaytag_005ftable_005f0);
    _jspx_th_displaytag_005fsetProperty_005f4.setName( "css.table");
    _jspx_th_displaytag_005fsetProperty_005f4.setValue( "displaytable_th");
    _jspx_th_displaytag_005fsetProperty_005f4.doStartTag();
    if (_jspx_th_displaytag_005fsetProperty_005f4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fdisplaytag_005fsetProperty_0026_005fvalue_005fname.reuse(_jspx_th_displaytag_005fsetProperty_005f4);
    return false;
  }

  /**
   * Column 2 shows each row's speed_unit value. Sorting is off, but the header still gets the
   * sortable class, so it is styled like the sortable headers.
   */
  private boolean _jspx_meth_displaytag_005fcolumn_005f2(javax.servlet.jsp.tagext.JspTag _jspx_th_displaytag_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_displaytag_005fcolumn_005f2 = (org.displaytag.tags.ColumnTag) _005fjspx_005ftagPool_005fdisplaytag_005fcolumn_005fsortableHeader.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_displaytag_005fcolumn_005f2.setPageContext(_jspx_page_context);
    _jspx_th_displaytag_005fcolumn_005f2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_displaytag_005ftable_005f0);
    _jspx_th_displaytag_005fcolumn_005f2.setProperty( "speed_unit");
    _jspx_th_displaytag_005fcolumn_005f2.setTitleKey( "opstor.inventory.switchport.speed");
    _jspx_th_displaytag_005fcolumn_005f2.setSortable( false);
    _jspx_th_displaytag_005fcolumn_005f2.setHeaderClass( "sortable");
    _jspx_th_displaytag_005fcolumn_005f2.doStartTag();
    if (_jspx_th_displaytag_005fcolumn_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fdisplaytag_005fcolumn_005fsortableHeader.reuse(_jspx_th_displaytag_005fcolumn_005f2);
    return false;
  }

  /**
   * Column 3 shows each row's fc_type value and can be sorted.
   */
  private boolean _jspx_meth_displaytag_005fcolumn_005f3(javax.servlet.jsp.tagext.JspTag _jspx_th_displaytag_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_displaytag_005fcolumn_005f3 = (org.displaytag.tags.ColumnTag) _005fjspx_005ftagPool_005fdisplaytag_005fcolumn_005fsortableHeader.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_displaytag_005fcolumn_005f3.setPageContext(_jspx_page_context);
    _jspx_th_displaytag_005fcolumn_005f3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_displaytag_005ftable_005f0);
    _jspx_th_displaytag_005fcolumn_005f3.setProperty( "fc_type");
    _jspx_th_displaytag_005fcolumn_005f3.setTitleKey( "opstor.inventory.switchport.type");
    _jspx_th_displaytag_005fcolumn_005f3.setSortable( true);
    _jspx_th_displaytag_005fcolumn_005f3.setHeaderClass( "sortable");
    _jspx_th_displaytag_005fcolumn_005f3.doStartTag();
    if (_jspx_th_displaytag_005fcolumn_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fdisplaytag_005fcolumn_005fsortableHeader.reuse(_jspx_th_displaytag_005fcolumn_005f3);
    return false;
  }

  /**
   * Column 4 shows each row's fc_id value and can be sorted.
   */
  private boolean _jspx_meth_displaytag_005fcolumn_005f4(javax.servlet.jsp.tagext.JspTag _jspx_th_displaytag_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_displaytag_005fcolumn_005f4 = (org.displaytag.tags.ColumnTag) _005fjspx_005ftagPool_005fdisplaytag_005fcolumn_005fsortableHeader.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_displaytag_005fcolumn_005f4.setPageContext(_jspx_page_context);
    _jspx_th_displaytag_005fcolumn_005f4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_displaytag_005ftable_005f0);
    _jspx_th_displaytag_005fcolumn_005f4.setProperty( "fc_id");
    _jspx_th_displaytag_005fcolumn_005f4.setTitleKey( "opstor.inventory.switchport.fcid");
    _jspx_th_displaytag_005fcolumn_005f4.setSortable( true);
    _jspx_th_displaytag_005fcolumn_005f4.setHeaderClass( "sortable");
    _jspx_th_displaytag_005fcolumn_005f4.doStartTag();
    if (_jspx_th_displaytag_005fcolumn_005f4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fdisplaytag_005fcolumn_005fsortableHeader.reuse(_jspx_th_displaytag_005fcolumn_005f4);
    return false;
  }

  /**
   * Column 5 shows each row's oper_status value and can be sorted.
   */
  private boolean _jspx_meth_displaytag_005fcolumn_005f5(javax.servlet.jsp.tagext.JspTag _jspx_th_displaytag_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_displaytag_005fcolumn_005f5 = (org.displaytag.tags.ColumnTag) _005fjspx_005ftagPool_005fdisplaytag_005fcolumn_005fsortableHeader.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_displaytag_005fcolumn_005f5.setPageContext(_jspx_page_context);
    _jspx_th_displaytag_005fcolumn_005f5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_displaytag_005ftable_005f0);
    _jspx_th_displaytag_005fcolumn_005f5.setProperty( "oper_status");
    _jspx_th_displaytag_005fcolumn_005f5.setTitleKey( "opstor.inventory.switchport.operstatus");
    _jspx_th_displaytag_005fcolumn_005f5.setSortable( true);
    _jspx_th_displaytag_005fcolumn_005f5.setHeaderClass( "sortable");
    _jspx_th_displaytag_005fcolumn_005f5.doStartTag();
    if (_jspx_th_displaytag_005fcolumn_005f5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fdisplaytag_005fcolumn_005fsortableHeader.reuse(_jspx_th_displaytag_005fcolumn_005f5);
    return false;
  }

  /**
   * Column 7 has a localized title and a body that picks the managed-state icon for the current
   * row.
   */
  private boolean _jspx_meth_displaytag_005fcolumn_005f7(javax.servlet.jsp.tagext.JspTag _jspx_th_displaytag_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_displaytag_005fcolumn_005f7 = (org.displaytag.tags.ColumnTag) _005fjspx_005ftagPool_005fdisplaytag_005fcolumn_005ftitleKey.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_displaytag_005fcolumn_005f7.setPageContext(_jspx_page_context);
    _jspx_th_displaytag_005fcolumn_005f7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_displaytag_005ftable_005f0);
    _jspx_th_displaytag_005fcolumn_005f7.setTitleKey( "opstor.inventory.fcfa.switch.managed");
    int _jspx_eval_displaytag_005fcolumn_005f7 = _jspx_th_displaytag_005fcolumn_005f7.doStartTag();
    if (_jspx_eval_displaytag_005fcolumn_005f7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_displaytag_005fcolumn_005f7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_displaytag_005fcolumn_005f7.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_displaytag_005fcolumn_005f7.doInitBody();
      }
      do {
        out.write('\n');
        if (_jspx_meth_c_005fchoose_005f1(_jspx_th_displaytag_005fcolumn_005f7, _jspx_page_context))
          return true;
        out.write('\n');
        int evalDoAfterBody = _jspx_th_displaytag_005fcolumn_005f7.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_displaytag_005fcolumn_005f7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_displaytag_005fcolumn_005f7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fdisplaytag_005fcolumn_005ftitleKey.reuse(_jspx_th_displaytag_005fcolumn_005f7);
    return false;
  }

  /**
   * Picks the icon for the current row. The c:when branch applies when the row is managed, and
   * c:otherwise writes the disabled icon in every other case, so each row gets exactly one icon.
   */
  private boolean _jspx_meth_c_005fchoose_005f1(javax.servlet.jsp.tagext.JspTag _jspx_th_displaytag_005fcolumn_005f7, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:choose
    org.apache.taglibs.standard.tag.common.core.ChooseTag _jspx_th_c_005fchoose_005f1 = (org.apache.taglibs.standard.tag.common.core.ChooseTag) _005fjspx_005ftagPool_005fc_005fchoose.get(org.apache.taglibs.standard.tag.common.core.ChooseTag.class);
    _jspx_th_c_005fchoose_005f1.setPageContext(_jspx_page_context);
    _jspx_th_c_005fchoose_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_displaytag_005fcolumn_005f7);
    int _jspx_eval_c_005fchoose_005f1 = _jspx_th_c_005fchoose_005f1.doStartTag();
    if (_jspx_eval_c_005fchoose_005f1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write("\n    ");
        if (_jspx_meth_c_005fwhen_005f2(_jspx_th_c_005fchoose_005f1, _jspx_page_context))
          return true;
        out.write("\n    ");
        if (_jspx_meth_c_005fotherwise_005f0(_jspx_th_c_005fchoose_005f1, _jspx_page_context))
          return true;
        out.write('\n');
        int evalDoAfterBody = _jspx_th_c_005fchoose_005f1.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_005fchoose_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fc_005fchoose.reuse(_jspx_th_c_005fchoose_005f1);
    return false;
  }

  /**
   * The test reads the IS_MANAGED key from the current row through the "list" attribute and
   * compares it as text. For example, "true" shows the enabled icon, while "false", "TRUE" or a
   * missing key fall through to the otherwise branch.
   */
  private boolean _jspx_meth_c_005fwhen_005f2(javax.servlet.jsp.tagext.JspTag _jspx_th_c_005fchoose_005f1, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    org.apache.taglibs.standard.tag.el.core.WhenTag _jspx_th_c_005fwhen_005f2 = (org.apache.taglibs.standard.tag.el.core.WhenTag) _005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest.get(org.apache.taglibs.standard.tag.el.core.WhenTag.class);
    _jspx_th_c_005fwhen_005f2.setPageContext(_jspx_page_context);
    _jspx_th_c_005fwhen_005f2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_005fchoose_005f1);
    _jspx_th_c_005fwhen_005f2.setTest("${list.IS_MANAGED == 'true'}");
    int _jspx_eval_c_005fwhen_005f2 = _jspx_th_c_005fwhen_005f2.doStartTag();
    if (_jspx_eval_c_005fwhen_005f2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write("\n        <img src='/webclient/admin/images/enabled.png' border=\"0\"/>\n    ");
        int evalDoAfterBody = _jspx_th_c_005fwhen_005f2.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_005fwhen_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest.reuse(_jspx_th_c_005fwhen_005f2);
    return false;
  }

  /**
   * The fallback branch writes the disabled icon when the c:when test failed.
   */
  private boolean _jspx_meth_c_005fotherwise_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_c_005fchoose_005f1, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:otherwise
    org.apache.taglibs.standard.tag.common.core.OtherwiseTag _jspx_th_c_005fotherwise_005f0 = (org.apache.taglibs.standard.tag.common.core.OtherwiseTag) _005fjspx_005ftagPool_005fc_005fotherwise.get(org.apache.taglibs.standard.tag.common.core.OtherwiseTag.class);
    _jspx_th_c_005fotherwise_005f0.setPageContext(_jspx_page_context);
    _jspx_th_c_005fotherwise_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_005fchoose_005f1);
    int _jspx_eval_c_005fotherwise_005f0 = _jspx_th_c_005fotherwise_005f0.doStartTag();
    if (_jspx_eval_c_005fotherwise_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write("\n        <img src='/webclient/admin/images/disabled.png' border=\"0\"/>\n    ");
        int evalDoAfterBody = _jspx_th_c_005fotherwise_005f0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_005fotherwise_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005fc_005fotherwise.reuse(_jspx_th_c_005fotherwise_005f0);
    return false;
  }
}
