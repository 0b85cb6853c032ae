/*
 * Renders a trouble-ticket summary page: a title, a selector for open, closed or all tickets, and
 * a paged, sortable ticket table. _jspInit creates one tag-handler pool per tag and attribute
 * combination, _jspService writes the header scripts and styles, and _jspx_meth_bundle_0 renders
 * everything inside the fmt:bundle tag. Each _jspx_meth_* helper takes a handler from its pool,
 * sets its attributes, runs the start, body and end calls, and returns the handler to the pool. A
 * helper returns true only when the tag's doEndTag answers SKIP_PAGE, and every caller then
 * returns at once. The request parameter "type" picks which option is selected and which columns
 * appear, and _jspDestroy releases the pools.
 */
package org.apache.jsp.webclient.reports.jsp.troubleticketing;

import com.adventnet.san.webclient.utils.ListObject;

import java.net.URLEncoder;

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
 * Servlet for the page. The container calls _jspInit once, then _jspService for each request, then
 * _jspDestroy at shutdown. The handler pools are instance fields, so every request served by this
 * instance shares them.
 */
public final class trouble_005fticket_005fsummary_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Nothing in this class assigns this field, so getDependants returns null.
   */
  private static java.util.Vector _jspx_dependants;

  /**
   * Each pool holds handlers for one tag with one exact set of attributes. A reused handler gets
   * all of those setters called again, so it never carries an attribute value over from its last
   * use.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bundle;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_choose;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_when_test;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_set_var_value;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_message_key;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_displayTag_table;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_displayTag_setProperty;
  /**
   * Used only by the problem column, which sets a title key and sortable and renders its cell from
   * its body.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_displayTag_column_title_sortable;
  /**
   * Used only by the device column, which adds a header class and the href, paramId and
   * paramProperty attributes that turn each cell into a link.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_displayTag_column_title_sortable_headerClass_href_paramId_paramProperty;
  /**
   * Used only by the status column, which appears when type is "all".
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_displayTag_column_title_sortable_headerClass;
  /**
   * Shared by the four property-bound columns: problem id, filed time, resolved time and owner.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_displayTag_column_title_property_sortable_headerClass;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Each pool is built from the servlet config. This must run before any request, because every
   * helper below calls get on these fields.
   */
  public void _jspInit() {
    _jspx_tagPool_bundle = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_choose = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_when_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_set_var_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_message_key = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_displayTag_table = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_displayTag_setProperty = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_displayTag_column_title_sortable = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_displayTag_column_title_sortable_headerClass_href_paramId_paramProperty = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_displayTag_column_title_sortable_headerClass = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_displayTag_column_title_property_sortable_headerClass = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Returns every pooled handler to the container at shutdown. No helper may be called after this.
   */
  public void _jspDestroy() {
    _jspx_tagPool_bundle.release();
    _jspx_tagPool_c_choose.release();
    _jspx_tagPool_c_when_test.release();
    _jspx_tagPool_c_set_var_value.release();
    _jspx_tagPool_message_key.release();
    _jspx_tagPool_displayTag_table.release();
    _jspx_tagPool_displayTag_setProperty.release();
    _jspx_tagPool_displayTag_column_title_sortable.release();
    _jspx_tagPool_displayTag_column_title_sortable_headerClass_href_paramId_paramProperty.release();
    _jspx_tagPool_displayTag_column_title_sortable_headerClass.release();
    _jspx_tagPool_displayTag_column_title_property_sortable_headerClass.release();
  }

  /**
   * Serves one request. It sets up the page context and writer, writes the static head, then hands
   * the body to the bundle helper; the finally block releases the context whatever happens.
   */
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
      response.setContentType("text/html");
      // The arguments ask for no error page URL, a session, an 8192-character output buffer and
      // automatic flushing when that buffer fills.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // Static markup up to the bundle tag is written directly to the page writer, before any tag
      // handler runs.
      out.write("<!-- $Id$ -->\n\n");
      out.write("\n\n\n");
	out.write("<script language=\"JavaScript\" src=\"webclient/common/js/calendar.js\"></script>\n<script language=\"JavaScript\" src=\"webclient/common/js/wcalendar.js\"></script>\n");
	out.write("<script language=\"JavaScript\" src=\"webclient/common/js/calendar-en.js\"></script>\n");
	out.write("<script language=\"JavaScript\" type=\"text/JavaScript\">\n");
	out.write("<!--\n");
	// The script function navigates the window named by targ to the chosen option's value. The
	// select below passes 'parent' with restore 0, so choosing an option loads that relative query
	// string in the parent frame and keeps the choice shown.
	out.write("function MM_jumpMenu(targ,selObj,restore){ //v3.0\n");
	out.write("  eval(targ+\".location='\"+selObj.options[selObj.selectedIndex].value+\"'\");\n");
	out.write("  if (restore) selObj.selectedIndex=0;\n");
	out.write("}\n");
	out.write("//-->\n");
	out.write("</script>\n");
	out.write("<link rel=\"stylesheet\" type=\"text/css\" media=\"all\" href=\"webclient/common/js/calendar-win2k-2.css\" title=\"win2k-2\"/>\n");
	out.write("<!-- start of  Trouble Ticket Summary Reports  -->\n");
	// A true result means a tag asked to skip the rest of the page. The method then returns
	// without writing the closing marker, and the finally block still releases the context.
	if (_jspx_meth_bundle_0(request, _jspx_page_context))
		return;
	out.write("\n");
	out.write("<!-- end of  Trouble Ticket Summary Reports   -->\n");
    } catch (Throwable t) {
      // SkipPageException is an intentional stop, so nothing is reported for it. For any other
      // throwable, output buffered so far is discarded, so the error page does not follow half a
      // report, and the page context handles the exception.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on success, skip and error alike, so the page context goes back to the factory on
      // every path.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  // URL-encodes a request value for use in a query string; null stays null
  private static String encodeParam(String value) throws java.io.UnsupportedEncodingException {
    // A null value comes back as null. JspWriter.print and string concatenation both then write
    // the text "null". With no view parameter, for example, the form action ends in "&view=null".
    if (value == null) {
      return null;
    }
    // Encodes with UTF-8. A space becomes "+" and reserved characters become percent escapes, so
    // "a b&c" is written as "a+b%26c" and cannot add a query parameter of its own.
    return URLEncoder.encode(value, "UTF-8");
  }

  // Escapes a value for output as HTML text
  private static String escapeHtml(Object value) {
    // A null value becomes the text "null" through String.valueOf. Example: a<b & "c" becomes
    // a&lt;b &amp; &quot;c&quot;. Each character is handled once, so an existing "&lt;" becomes
    // "&amp;lt;".
    String s = String.valueOf(value);
    StringBuilder sb = new StringBuilder(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '&': sb.append("&amp;"); break;
        case '"': sb.append("&quot;"); break;
        // Both quote kinds are replaced, so the result can go in a double-quoted attribute, a
        // single-quoted attribute or element text.
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Renders the whole page body inside fmt:bundle with basename "Common". Every nested fmt:message
   * looks its key up in that bundle, and column title keys read through the same localization
   * context. The body runs once and repeats only if doAfterBody answers EVAL_BODY_AGAIN.
   */
  private boolean _jspx_meth_bundle_0(HttpServletRequest request, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:bundle
    org.apache.taglibs.standard.tag.el.fmt.BundleTag _jspx_th_bundle_0 = (org.apache.taglibs.standard.tag.el.fmt.BundleTag) _jspx_tagPool_bundle.get(org.apache.taglibs.standard.tag.el.fmt.BundleTag.class);
    _jspx_th_bundle_0.setPageContext(_jspx_page_context);
    _jspx_th_bundle_0.setParent(null);
    _jspx_th_bundle_0.setBasename("Common");
    int _jspx_eval_bundle_0 = _jspx_th_bundle_0.doStartTag();
    // Unless the tag wants its body included directly, a BodyContent is pushed so body output goes
    // to the tag. The matching popBody after the loop restores the outer writer. Every push in
    // this method is paired with a pop in the same way.
    if (_jspx_eval_bundle_0 != Tag.SKIP_BODY) {
      if (_jspx_eval_bundle_0 != BodyTag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_bundle_0.setBodyContent((BodyContent) out);
        _jspx_th_bundle_0.doInitBody();
      }
      do {
        out.write("\n");
        out.write("<table cellpadding=\"3\" cellspacing=\"0\" border=\"0\" height=\"100%\" width=\"100%\">\n");
        out.write("    <tr> \n");
        out.write("      <td colspan=\"2\" class=\"bottomborder\">\n");
        out.write("\t  ");

		// With no "type" parameter the page behaves as the open view: the open option is selected
		// and no resolved-time column appears. The default also keeps type non-null for the equals
		// calls further down.
		String type = request.getParameter("type");
		if (type == null) {
			type = "open";
		}
	  
        out.write("\n");
        out.write("\t  \n");
        out.write("\t  ");
        // The choose must run before the first message tag, because one of its branches stores the
        // "message" key that the message tag reads.
        if (_jspx_meth_c_choose_0(_jspx_th_bundle_0, _jspx_page_context))
          return true;
        out.write('\n');
        out.write('\t');
        out.write('\t');
        // Prints the localized title for whichever key the choose branch stored in "message".
        if (_jspx_meth_message_with_key_0(_jspx_th_bundle_0, _jspx_page_context))
          return true;
        out.write("\n");
        out.write("       </td>\n");
        out.write("    </tr>\n");
        out.write("\t<tr><td height=\"20\"></td></tr>\n");
        out.write("\t");

		String ticketStatus = "";
		// view is only passed on in the form action; nothing else on this page uses it.
		String view = request.getParameter("view");
		String selTab = request.getParameter("selTab");
		// A missing or empty selTab parameter falls back to a request attribute of the same name.
		// For example, ?selTab= with nothing after it uses the attribute, while ?selTab=3 keeps
		// "3". If neither is set, selTab is null and is later written as "null".
		if((selTab == null) || (selTab.equals(""))) {
			selTab = (String)request.getAttribute("selTab");
		}
	   
        out.write("\n");
        // The form posts back to the summary action with the current type, view and selTab. Each
        // is URL-encoded, so for type=closed, no view and selTab=2 the action becomes
        // ...&type=closed&view=null&selTab=2.
        out.write(" <form name=\"history\" method=\"post\" action=\"/problemticketssummary.do?page=TroubleTicketingSummary&type=");
        out.print(encodeParam(type));
        out.write("&view=");
        out.print(encodeParam(view));
        out.write("&selTab=");
        out.print(encodeParam(selTab));
        out.write("\">\t\n");
        out.write("<tr>\n");
        out.write("<td><span class=\"rowcontent\">");
        // Label before the view chooser, from a fixed key in the "Common" bundle.
        if (_jspx_meth_message_with_key_1(_jspx_th_bundle_0, _jspx_page_context))
          return true;
        out.write(':');
        out.write('\n');

	  	String printerFriendly = request.getParameter("PRINTER_FRIENDLY");
		// Only the exact, case-sensitive value "true" switches to printer-friendly output, which
		// prints ticketStatus in place of the select. "TRUE", for example, still shows the select.
		if (printerFriendly!=null && printerFriendly.equals("true")) {
			
        out.write('\n');
        out.write('\t');
        out.print(ticketStatus);
        out.write('\n');
        out.write(' ');
        out.write(' ');

		} else {
		
        out.write("\n");
        // Each option's value is a relative query string with method=viewProblems and the encoded
        // selTab. MM_jumpMenu loads it in the parent frame, so picking a view reloads the page
        // with a new type.
        out.write("  <select name=\"menu1\" onChange=\"MM_jumpMenu('parent',this,0)\" class=\"list\">\n");
        out.write("    <option value=\"?type=open&selTab=");
        out.print(encodeParam(selTab));
        out.write("&method=viewProblems\"  ");

	// Marks the option that matches the current type. Because type defaults to "open", "open" is
	// selected when no parameter is given. For a value such as "pending", no option is marked and
	// the browser shows the first one.
	if((type!=null) && (type.equals("open")))   
	{
	 
        out.write(" selected ");

	}
	
        out.write('>');
        if (_jspx_meth_message_with_key_2(_jspx_th_bundle_0, _jspx_page_context))
          return true;
        out.write("</option>\n");
        out.write("    <option value=\"?type=closed&selTab=");
        out.print(encodeParam(selTab));
        out.write("&method=viewProblems\" ");

	// Same selection check for the closed view.
	if((type!=null) && (type.equals("closed")))   
	{
	 
        out.write(" selected ");

	}
	
        out.write('>');
        if (_jspx_meth_message_with_key_3(_jspx_th_bundle_0, _jspx_page_context))
          return true;
        out.write("</option>\n");
        out.write("    <option value=\"?type=all&selTab=");
        out.print(encodeParam(selTab));
        out.write("&method=viewProblems\" ");

	// Same selection check for the all view.
	if((type!=null) && (type.equals("all")))  
	{
	 
        out.write(" selected ");

	}
		
        out.write('>');
        if (_jspx_meth_message_with_key_4(_jspx_th_bundle_0, _jspx_page_context))
          return true;
        out.write("</option>\n");
        out.write("  </select>\n");
        out.write(" ");
			     
				}  
	   	    
        out.write("\n");
        out.write("  </span>\n");
        out.write(" </td>\n");
        out.write("</form>\n");
        out.write("</tr>\n");
        out.write("<tr>\n");
        out.write("\t<td colspan=\"2\" valign=\"top\" height=\"90%\">\n");
        out.write("\t");
        //  display:table
        org.displaytag.tags.TableTag _jspx_th_displayTag_table_0 = (org.displaytag.tags.TableTag) _jspx_tagPool_displayTag_table.get(org.displaytag.tags.TableTag.class);
        _jspx_th_displayTag_table_0.setPageContext(_jspx_page_context);
        _jspx_th_displayTag_table_0.setParent(_jspx_th_bundle_0);
        _jspx_th_displayTag_table_0.setName(new String("tableList"));
        _jspx_th_displayTag_table_0.setRequestURI("problemticketssummary.do");
        _jspx_th_displayTag_table_0.setDecorator("com.adventnet.san.webclient.common.ClientTableDecorator");
        _jspx_th_displayTag_table_0.setStyle("width:100%");
        _jspx_th_displayTag_table_0.setUid("rowObject");
        _jspx_th_displayTag_table_0.setPagesize(25);
        int _jspx_eval_displayTag_table_0 = _jspx_th_displayTag_table_0.doStartTag();
        // Display tag evaluates this body once for each row on the current page. Column tags
        // inside it collect cell content for that row.
        if (_jspx_eval_displayTag_table_0 != Tag.SKIP_BODY) {
          Object rowObject = null;
          Integer rowObject_rowNum = null;
          if (_jspx_eval_displayTag_table_0 != BodyTag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.pushBody();
            _jspx_th_displayTag_table_0.setBodyContent((BodyContent) out);
            _jspx_th_displayTag_table_0.doInitBody();
          }
          // The locals are read from page attributes before the first pass and again after each
          // doAfterBody, so scriptlet code in the columns always sees the current row.
          rowObject = (Object) _jspx_page_context.findAttribute("rowObject");
          rowObject_rowNum = (Integer) _jspx_page_context.findAttribute("rowObject_rowNum");
          do {
            out.write(' ');
            out.write('\n');
            out.write('\t');
            // The five setProperty helpers override table properties before any column tag runs.
            if (_jspx_meth_setProperty_0(_jspx_th_displayTag_table_0, _jspx_page_context))
              return true;
            out.write(" \n");
            out.write("        ");
            if (_jspx_meth_setProperty_1(_jspx_th_displayTag_table_0, _jspx_page_context))
              return true;
            out.write(" \n");
            out.write("        ");
            if (_jspx_meth_setProperty_2(_jspx_th_displayTag_table_0, _jspx_page_context))
              return true;
            out.write("\t   \n");
            out.write("        ");
            if (_jspx_meth_setProperty_3(_jspx_th_displayTag_table_0, _jspx_page_context))
              return true;
            out.write('\n');
            out.write('\t');
            out.write('\t');
            if (_jspx_meth_setProperty_4(_jspx_th_displayTag_table_0, _jspx_page_context))
              return true;
            out.write(" \n");
            out.write("\t\n");
            out.write("        ");
            // Problem id column, bound to the row's column1 property.
            if (_jspx_meth_displayTag_column_0(_jspx_th_displayTag_table_0, _jspx_page_context))
              return true;
            out.write(" \n");
            out.write("        ");
            //  display:column
            org.displaytag.tags.ColumnTag _jspx_th_displayTag_column_1 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_displayTag_column_title_sortable.get(org.displaytag.tags.ColumnTag.class);
            _jspx_th_displayTag_column_1.setPageContext(_jspx_page_context);
            _jspx_th_displayTag_column_1.setParent(_jspx_th_displayTag_table_0);
            _jspx_th_displayTag_column_1.setTitleKey("opstor.common.left.problemsummary.problem");
            _jspx_th_displayTag_column_1.setSortable(true);
            int _jspx_eval_displayTag_column_1 = _jspx_th_displayTag_column_1.doStartTag();
            if (_jspx_eval_displayTag_column_1 != Tag.SKIP_BODY) {
              if (_jspx_eval_displayTag_column_1 != BodyTag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_displayTag_column_1.setBodyContent((BodyContent) out);
                _jspx_th_displayTag_column_1.doInitBody();
              }
              do {
                out.write("\n");
                out.write("        ");

					// Each row must be a ListObject, or this cast fails. The link carries selTab
					// and type so the details page can return to the same view. For column1 17 and
					// column2 "Disk <full>", it writes problemId=17 and the link text "Disk
					// &lt;full&gt;".
					ListObject lo = (ListObject)rowObject;
					out.println("<a href=\"/viewproblemticket.do?selTab="+encodeParam(selTab)+"&type="+encodeParam(type)+"&"+"problemId="+escapeHtml(lo.getColumn1())+"&method=viewProblemDetails\">"+escapeHtml(lo.getColumn2())+"</a>");
				
                out.write("\n");
                out.write("        ");
                int evalDoAfterBody = _jspx_th_displayTag_column_1.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                  break;
              } while (true);
              if (_jspx_eval_displayTag_column_1 != BodyTag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
            }
            // The handler goes back to its pool only after a normal end. On SKIP_PAGE the method
            // returns first.
            if (_jspx_th_displayTag_column_1.doEndTag() == Tag.SKIP_PAGE)
              return true;
            _jspx_tagPool_displayTag_column_title_sortable.reuse(_jspx_th_displayTag_column_1);
            out.write(" \n");
            out.write("        ");
            //  display:column
            org.displaytag.tags.ColumnTag _jspx_th_displayTag_column_2 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_displayTag_column_title_sortable_headerClass_href_paramId_paramProperty.get(org.displaytag.tags.ColumnTag.class);
            _jspx_th_displayTag_column_2.setPageContext(_jspx_page_context);
            _jspx_th_displayTag_column_2.setParent(_jspx_th_displayTag_table_0);
            _jspx_th_displayTag_column_2.setTitleKey("opstor.common.left.problemsummary.device");
            _jspx_th_displayTag_column_2.setSortable(true);
            _jspx_th_displayTag_column_2.setHeaderClass("sortable");
            _jspx_th_displayTag_column_2.setHref("/Properties.do");
            _jspx_th_displayTag_column_2.setParamId("name");
            _jspx_th_displayTag_column_2.setParamProperty("column3");
            int _jspx_eval_displayTag_column_2 = _jspx_th_displayTag_column_2.doStartTag();
            if (_jspx_eval_displayTag_column_2 != Tag.SKIP_BODY) {
              if (_jspx_eval_displayTag_column_2 != BodyTag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_displayTag_column_2.setBodyContent((BodyContent) out);
                _jspx_th_displayTag_column_2.doInitBody();
              }
              do {
                out.write('\n');
                out.write('\t');

					// The shown name defaults to column3. Only the exact device type "FCSwitch"
					// switches it to the display name, while null, empty and the literal "null"
					// keep column3. The link parameter is always column3, so the text and the link
					// target can differ for switches.
					ListObject ls = (ListObject)rowObject;
					String devType = ls.getDeviceType();
					String devName = (String)ls.getColumn3();
					if(devType!=null && !devType.equals("") && !devType.equals("null")){
						if(devType.equals("FCSwitch")){
							devName = ls.getDisplayName();
						}
					}
				
                out.write('\n');
                out.write('\t');
                out.write('\t');
                // The chosen name is HTML-escaped, so a null name prints as the text "null".
                out.print(escapeHtml(devName));
                out.write('\n');
                out.write('\t');
                int evalDoAfterBody = _jspx_th_displayTag_column_2.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                  break;
              } while (true);
              if (_jspx_eval_displayTag_column_2 != BodyTag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
            }
            if (_jspx_th_displayTag_column_2.doEndTag() == Tag.SKIP_PAGE)
              return true;
            _jspx_tagPool_displayTag_column_title_sortable_headerClass_href_paramId_paramProperty.reuse(_jspx_th_displayTag_column_2);
            out.write(" \n");
            out.write("        ");
            // Filed-time column, bound to the row's datetime property.
            if (_jspx_meth_displayTag_column_3(_jspx_th_displayTag_table_0, _jspx_page_context))
              return true;
            out.write(" \n");
            out.write("        ");

         // The resolved-time column is added for every type except "open", so "closed", "all" and
         // any other value show it. type cannot be null here because of the earlier default.
         if(!type.equals("open")) {
        
            out.write("\n");
            out.write("        ");
            if (_jspx_meth_displayTag_column_4(_jspx_th_displayTag_table_0, _jspx_page_context))
              return true;
            out.write(" \n");
            out.write("        ");

            }     
        
            out.write("\n");
            out.write("        ");
            // Owner column, shown in every view.
            if (_jspx_meth_displayTag_column_5(_jspx_th_displayTag_table_0, _jspx_page_context))
              return true;
            out.write(" \n");
            out.write("        ");

         // The status column appears only in the "all" view, where open and closed tickets are
         // mixed.
         if(type.equals("all")) {
        
            out.write("\t\t\n");
            out.write("        ");
            //  display:column
            org.displaytag.tags.ColumnTag _jspx_th_displayTag_column_6 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_displayTag_column_title_sortable_headerClass.get(org.displaytag.tags.ColumnTag.class);
            _jspx_th_displayTag_column_6.setPageContext(_jspx_page_context);
            _jspx_th_displayTag_column_6.setParent(_jspx_th_displayTag_table_0);
            _jspx_th_displayTag_column_6.setTitleKey("opstor.common.left.problemsummary.status");
            _jspx_th_displayTag_column_6.setSortable(true);
            _jspx_th_displayTag_column_6.setHeaderClass("sortable");
            int _jspx_eval_displayTag_column_6 = _jspx_th_displayTag_column_6.doStartTag();
            if (_jspx_eval_displayTag_column_6 != Tag.SKIP_BODY) {
              if (_jspx_eval_displayTag_column_6 != BodyTag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_displayTag_column_6.setBodyContent((BodyContent) out);
                _jspx_th_displayTag_column_6.doInitBody();
              }
              do {
                out.write(" \t\t\n");
                out.write("\t\t\t");

					ListObject lo = (ListObject)rowObject;
					// column7 is cast to Integer and unboxed. Only 1 prints "Closed"; any other
					// number, such as 0 or 2, prints "Open".
					int status = (Integer)lo.getColumn7();
					if(status==1){
						out.println("Closed");
					}else{
						out.println("Open");
					}
				
                out.write('\n');
                out.write('\t');
                out.write('\t');
                int evalDoAfterBody = _jspx_th_displayTag_column_6.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                  break;
              } while (true);
              if (_jspx_eval_displayTag_column_6 != BodyTag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
            }
            if (_jspx_th_displayTag_column_6.doEndTag() == Tag.SKIP_PAGE)
              return true;
            _jspx_tagPool_displayTag_column_title_sortable_headerClass.reuse(_jspx_th_displayTag_column_6);
            out.write("\n");
            out.write("        ");

            }
        
            out.write("\t\t\n");
            out.write("    ");
            // doAfterBody moves the table to the next row and answers EVAL_BODY_AGAIN while rows
            // remain. The row attributes are re-read before the loop test so the next pass sees
            // the new row.
            int evalDoAfterBody = _jspx_th_displayTag_table_0.doAfterBody();
            rowObject = (Object) _jspx_page_context.findAttribute("rowObject");
            rowObject_rowNum = (Integer) _jspx_page_context.findAttribute("rowObject_rowNum");
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_displayTag_table_0 != BodyTag.EVAL_BODY_INCLUDE)
            out = _jspx_page_context.popBody();
        }
        // The table is rendered at doEndTag, from the rows and cells collected above. Its handler
        // is reused only if that call does not ask to skip the page.
        if (_jspx_th_displayTag_table_0.doEndTag() == Tag.SKIP_PAGE)
          return true;
        _jspx_tagPool_displayTag_table.reuse(_jspx_th_displayTag_table_0);
        out.write("\n");
        out.write("\t</td>\n");
        out.write("</tr>\n");
        out.write("</table>\n");
        // The bundle body is expected to run once. A repeat would write the whole table markup
        // again.
        int evalDoAfterBody = _jspx_th_bundle_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_bundle_0 != BodyTag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_bundle_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_bundle.reuse(_jspx_th_bundle_0);
    return false;
  }

  /**
   * Runs the c:choose whose three c:when branches each may set the "message" key. The choose tag
   * lets at most the first matching branch run its body.
   */
  private boolean _jspx_meth_c_choose_0(JspTag _jspx_th_bundle_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:choose
    org.apache.taglibs.standard.tag.common.core.ChooseTag _jspx_th_c_choose_0 = (org.apache.taglibs.standard.tag.common.core.ChooseTag) _jspx_tagPool_c_choose.get(org.apache.taglibs.standard.tag.common.core.ChooseTag.class);
    _jspx_th_c_choose_0.setPageContext(_jspx_page_context);
    _jspx_th_c_choose_0.setParent((Tag) _jspx_th_bundle_0);
    int _jspx_eval_c_choose_0 = _jspx_th_c_choose_0.doStartTag();
    if (_jspx_eval_c_choose_0 != Tag.SKIP_BODY) {
      do {
        out.write("\n");
        out.write("\t  \t");
        if (_jspx_meth_c_when_0(_jspx_th_c_choose_0, _jspx_page_context))
          return true;
        out.write('\n');
        out.write('\t');
        out.write('\t');
        if (_jspx_meth_c_when_1(_jspx_th_c_choose_0, _jspx_page_context))
          return true;
        out.write('\n');
        out.write('\t');
        out.write('\t');
        if (_jspx_meth_c_when_2(_jspx_th_c_choose_0, _jspx_page_context))
          return true;
        out.write('\n');
        out.write('\t');
        int evalDoAfterBody = _jspx_th_c_choose_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_choose_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_0);
    return false;
  }

  /**
   * First branch: when the EL variable type equals 'open', it stores the pending-problems title
   * key.
   */
  private boolean _jspx_meth_c_when_0(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    org.apache.taglibs.standard.tag.el.core.WhenTag _jspx_th_c_when_0 = (org.apache.taglibs.standard.tag.el.core.WhenTag) _jspx_tagPool_c_when_test.get(org.apache.taglibs.standard.tag.el.core.WhenTag.class);
    _jspx_th_c_when_0.setPageContext(_jspx_page_context);
    _jspx_th_c_when_0.setParent((Tag) _jspx_th_c_choose_0);
    _jspx_th_c_when_0.setTest("${type == 'open'}");
    int _jspx_eval_c_when_0 = _jspx_th_c_when_0.doStartTag();
    if (_jspx_eval_c_when_0 != Tag.SKIP_BODY) {
      do {
        out.write("\n");
        out.write("\t\t\t");
        if (_jspx_meth_c_set_1(_jspx_th_c_when_0, _jspx_page_context))
          return true;
        out.write('\n');
        out.write('\t');
        out.write('\t');
        int evalDoAfterBody = _jspx_th_c_when_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_when_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_0);
    return false;
  }

  /**
   * Stores the key string itself in the page-scoped variable "message", not the translated text.
   * _jspx_meth_message_with_key_0 later looks that key up. No body is evaluated, so only the start
   * and end calls are made.
   */
  private boolean _jspx_meth_c_set_1(JspTag _jspx_th_c_when_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:set
    org.apache.taglibs.standard.tag.el.core.SetTag _jspx_th_c_set_1 = (org.apache.taglibs.standard.tag.el.core.SetTag) _jspx_tagPool_c_set_var_value.get(org.apache.taglibs.standard.tag.el.core.SetTag.class);
    _jspx_th_c_set_1.setPageContext(_jspx_page_context);
    _jspx_th_c_set_1.setParent((Tag) _jspx_th_c_when_0);
    _jspx_th_c_set_1.setVar("message");
    _jspx_th_c_set_1.setValue("opstor.common.left.problemsummary.pendingproblem.title");
    int _jspx_eval_c_set_1 = _jspx_th_c_set_1.doStartTag();
    if (_jspx_th_c_set_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_c_set_var_value.reuse(_jspx_th_c_set_1);
    return false;
  }

  /**
   * Second branch: for type 'closed', it stores the closed-problems title key.
   */
  private boolean _jspx_meth_c_when_1(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    org.apache.taglibs.standard.tag.el.core.WhenTag _jspx_th_c_when_1 = (org.apache.taglibs.standard.tag.el.core.WhenTag) _jspx_tagPool_c_when_test.get(org.apache.taglibs.standard.tag.el.core.WhenTag.class);
    _jspx_th_c_when_1.setPageContext(_jspx_page_context);
    _jspx_th_c_when_1.setParent((Tag) _jspx_th_c_choose_0);
    _jspx_th_c_when_1.setTest("${type == 'closed'}");
    int _jspx_eval_c_when_1 = _jspx_th_c_when_1.doStartTag();
    if (_jspx_eval_c_when_1 != Tag.SKIP_BODY) {
      do {
        out.write("\n");
        out.write("\t\t\t");
        if (_jspx_meth_c_set_2(_jspx_th_c_when_1, _jspx_page_context))
          return true;
        out.write('\n');
        out.write('\t');
        out.write('\t');
        int evalDoAfterBody = _jspx_th_c_when_1.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_when_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_1);
    return false;
  }

  /**
   * Stores the closed title key in "message" in the same way as the first branch.
   */
  private boolean _jspx_meth_c_set_2(JspTag _jspx_th_c_when_1, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:set
    org.apache.taglibs.standard.tag.el.core.SetTag _jspx_th_c_set_2 = (org.apache.taglibs.standard.tag.el.core.SetTag) _jspx_tagPool_c_set_var_value.get(org.apache.taglibs.standard.tag.el.core.SetTag.class);
    _jspx_th_c_set_2.setPageContext(_jspx_page_context);
    _jspx_th_c_set_2.setParent((Tag) _jspx_th_c_when_1);
    _jspx_th_c_set_2.setVar("message");
    _jspx_th_c_set_2.setValue("opstor.common.left.problemsummary.closedproblem.title");
    int _jspx_eval_c_set_2 = _jspx_th_c_set_2.doStartTag();
    if (_jspx_th_c_set_2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_c_set_var_value.reuse(_jspx_th_c_set_2);
    return false;
  }

  /**
   * Third branch: for type 'all', it stores the complete-problems title key.
   */
  private boolean _jspx_meth_c_when_2(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    org.apache.taglibs.standard.tag.el.core.WhenTag _jspx_th_c_when_2 = (org.apache.taglibs.standard.tag.el.core.WhenTag) _jspx_tagPool_c_when_test.get(org.apache.taglibs.standard.tag.el.core.WhenTag.class);
    _jspx_th_c_when_2.setPageContext(_jspx_page_context);
    _jspx_th_c_when_2.setParent((Tag) _jspx_th_c_choose_0);
    _jspx_th_c_when_2.setTest("${type == 'all'}");
    int _jspx_eval_c_when_2 = _jspx_th_c_when_2.doStartTag();
    if (_jspx_eval_c_when_2 != Tag.SKIP_BODY) {
      do {
        out.write("\n");
        out.write("\t\t\t");
        if (_jspx_meth_c_set_3(_jspx_th_c_when_2, _jspx_page_context))
          return true;
        out.write('\n');
        out.write('\t');
        out.write('\t');
        int evalDoAfterBody = _jspx_th_c_when_2.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_when_2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_2);
    return false;
  }

  /**
   * Stores the complete title key in "message" in the same way as the other branches.
   */
  private boolean _jspx_meth_c_set_3(JspTag _jspx_th_c_when_2, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:set
    org.apache.taglibs.standard.tag.el.core.SetTag _jspx_th_c_set_3 = (org.apache.taglibs.standard.tag.el.core.SetTag) _jspx_tagPool_c_set_var_value.get(org.apache.taglibs.standard.tag.el.core.SetTag.class);
    _jspx_th_c_set_3.setPageContext(_jspx_page_context);
    _jspx_th_c_set_3.setParent((Tag) _jspx_th_c_when_2);
    _jspx_th_c_set_3.setVar("message");
    _jspx_th_c_set_3.setValue("opstor.common.left.problemsummary.completeproblem.title");
    int _jspx_eval_c_set_3 = _jspx_th_c_set_3.doStartTag();
    if (_jspx_th_c_set_3.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_c_set_var_value.reuse(_jspx_th_c_set_3);
    return false;
  }

  /**
   * The key is the EL expression ${message}, so this prints whichever title key the choose stored
   * earlier in the same request.
   */
  private boolean _jspx_meth_message_with_key_0(JspTag _jspx_th_bundle_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_with_key_0 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_message_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_message_with_key_0.setPageContext(_jspx_page_context);
    _jspx_th_message_with_key_0.setParent((Tag) _jspx_th_bundle_0);
    _jspx_th_message_with_key_0.setKey("${message}");
    int _jspx_eval_message_with_key_0 = _jspx_th_message_with_key_0.doStartTag();
    if (_jspx_th_message_with_key_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_message_key.reuse(_jspx_th_message_with_key_0);
    return false;
  }

  /**
   * Prints the label shown before the view chooser.
   */
  private boolean _jspx_meth_message_with_key_1(JspTag _jspx_th_bundle_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_with_key_1 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_message_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_message_with_key_1.setPageContext(_jspx_page_context);
    _jspx_th_message_with_key_1.setParent((Tag) _jspx_th_bundle_0);
    _jspx_th_message_with_key_1.setKey("opstor.common.left.problemsummary.view");
    int _jspx_eval_message_with_key_1 = _jspx_th_message_with_key_1.doStartTag();
    if (_jspx_th_message_with_key_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_message_key.reuse(_jspx_th_message_with_key_1);
    return false;
  }

  /**
   * Text of the open option. Its key is "pending", so the open view is labelled as pending
   * tickets.
   */
  private boolean _jspx_meth_message_with_key_2(JspTag _jspx_th_bundle_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_with_key_2 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_message_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_message_with_key_2.setPageContext(_jspx_page_context);
    _jspx_th_message_with_key_2.setParent((Tag) _jspx_th_bundle_0);
    _jspx_th_message_with_key_2.setKey("opstor.common.left.problemsummary.pending");
    int _jspx_eval_message_with_key_2 = _jspx_th_message_with_key_2.doStartTag();
    if (_jspx_th_message_with_key_2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_message_key.reuse(_jspx_th_message_with_key_2);
    return false;
  }

  /**
   * Text of the closed option.
   */
  private boolean _jspx_meth_message_with_key_3(JspTag _jspx_th_bundle_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_with_key_3 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_message_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_message_with_key_3.setPageContext(_jspx_page_context);
    _jspx_th_message_with_key_3.setParent((Tag) _jspx_th_bundle_0);
    _jspx_th_message_with_key_3.setKey("opstor.common.left.problemsummary.closed");
    int _jspx_eval_message_with_key_3 = _jspx_th_message_with_key_3.doStartTag();
    if (_jspx_th_message_with_key_3.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_message_key.reuse(_jspx_th_message_with_key_3);
    return false;
  }

  /**
   * Text of the all option.
   */
  private boolean _jspx_meth_message_with_key_4(JspTag _jspx_th_bundle_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_with_key_4 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_message_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_message_with_key_4.setPageContext(_jspx_page_context);
    _jspx_th_message_with_key_4.setParent((Tag) _jspx_th_bundle_0);
    _jspx_th_message_with_key_4.setKey("opstor.common.left.problemsummary.all");
    int _jspx_eval_message_with_key_4 = _jspx_th_message_with_key_4.doStartTag();
    if (_jspx_th_message_with_key_4.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_message_key.reuse(_jspx_th_message_with_key_4);
    return false;
  }

  /**
   * Sets the singular item name in display tag's paging banner to "ticket".
   */
  private boolean _jspx_meth_setProperty_0(JspTag _jspx_th_displayTag_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_displayTag_setProperty_0 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_displayTag_setProperty.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_displayTag_setProperty_0.setPageContext(_jspx_page_context);
    _jspx_th_displayTag_setProperty_0.setParent((Tag) _jspx_th_displayTag_table_0);
    _jspx_th_displayTag_setProperty_0.setName("paging.banner.item_name");
    _jspx_th_displayTag_setProperty_0.setValue("ticket");
    int _jspx_eval_displayTag_setProperty_0 = _jspx_th_displayTag_setProperty_0.doStartTag();
    if (_jspx_th_displayTag_setProperty_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_displayTag_setProperty.reuse(_jspx_th_displayTag_setProperty_0);
    return false;
  }

  /**
   * Sets the plural item name in the paging banner to "tickets".
   */
  private boolean _jspx_meth_setProperty_1(JspTag _jspx_th_displayTag_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_displayTag_setProperty_1 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_displayTag_setProperty.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_displayTag_setProperty_1.setPageContext(_jspx_page_context);
    _jspx_th_displayTag_setProperty_1.setParent((Tag) _jspx_th_displayTag_table_0);
    _jspx_th_displayTag_setProperty_1.setName("paging.banner.items_name");
    _jspx_th_displayTag_setProperty_1.setValue("tickets");
    int _jspx_eval_displayTag_setProperty_1 = _jspx_th_displayTag_setProperty_1.doStartTag();
    if (_jspx_th_displayTag_setProperty_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_displayTag_setProperty.reuse(_jspx_th_displayTag_setProperty_1);
    return false;
  }

  /**
   * Sets the CSS class placed on the table element.
   */
  private boolean _jspx_meth_setProperty_2(JspTag _jspx_th_displayTag_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_displayTag_setProperty_2 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_displayTag_setProperty.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_displayTag_setProperty_2.setPageContext(_jspx_page_context);
    _jspx_th_displayTag_setProperty_2.setParent((Tag) _jspx_th_displayTag_table_0);
    _jspx_th_displayTag_setProperty_2.setName("css.table");
    _jspx_th_displayTag_setProperty_2.setValue("displaytable_th");
    int _jspx_eval_displayTag_setProperty_2 = _jspx_th_displayTag_setProperty_2.doStartTag();
    if (_jspx_th_displayTag_setProperty_2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_displayTag_setProperty.reuse(_jspx_th_displayTag_setProperty_2);
    return false;
  }

  /**
   * Renders the table with its headers even when there are no rows.
   */
  private boolean _jspx_meth_setProperty_3(JspTag _jspx_th_displayTag_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_displayTag_setProperty_3 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_displayTag_setProperty.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_displayTag_setProperty_3.setPageContext(_jspx_page_context);
    _jspx_th_displayTag_setProperty_3.setParent((Tag) _jspx_th_displayTag_table_0);
    _jspx_th_displayTag_setProperty_3.setName("basic.empty.showtable");
    _jspx_th_displayTag_setProperty_3.setValue("true");
    int _jspx_eval_displayTag_setProperty_3 = _jspx_th_displayTag_setProperty_3.doStartTag();
    if (_jspx_th_displayTag_setProperty_3.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_displayTag_setProperty.reuse(_jspx_th_displayTag_setProperty_3);
    return false;
  }

  /**
   * Row shown when the list is empty. Display tag fills {0} with the number of columns, so the
   * message cell spans the whole table.
   */
  private boolean _jspx_meth_setProperty_4(JspTag _jspx_th_displayTag_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_displayTag_setProperty_4 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_displayTag_setProperty.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_displayTag_setProperty_4.setPageContext(_jspx_page_context);
    _jspx_th_displayTag_setProperty_4.setParent((Tag) _jspx_th_displayTag_table_0);
    _jspx_th_displayTag_setProperty_4.setName("basic.msg.empty_list_row");
    _jspx_th_displayTag_setProperty_4.setValue("<tr class=\"empty\"><td colspan=\"{0}\">No problem tickets</td></tr>");
    int _jspx_eval_displayTag_setProperty_4 = _jspx_th_displayTag_setProperty_4.doStartTag();
    if (_jspx_th_displayTag_setProperty_4.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_displayTag_setProperty.reuse(_jspx_th_displayTag_setProperty_4);
    return false;
  }

  /**
   * Problem id column. The value comes from the row's column1 property, with no body.
   */
  private boolean _jspx_meth_displayTag_column_0(JspTag _jspx_th_displayTag_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_displayTag_column_0 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_displayTag_column_title_property_sortable_headerClass.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_displayTag_column_0.setPageContext(_jspx_page_context);
    _jspx_th_displayTag_column_0.setParent((Tag) _jspx_th_displayTag_table_0);
    _jspx_th_displayTag_column_0.setProperty("column1");
    _jspx_th_displayTag_column_0.setTitleKey("opstor.common.left.problemsummary.problemid");
    _jspx_th_displayTag_column_0.setSortable(true);
    _jspx_th_displayTag_column_0.setHeaderClass("sortable");
    int _jspx_eval_displayTag_column_0 = _jspx_th_displayTag_column_0.doStartTag();
    if (_jspx_th_displayTag_column_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_displayTag_column_title_property_sortable_headerClass.reuse(_jspx_th_displayTag_column_0);
    return false;
  }

  /**
   * Filed-time column, read from the row's datetime property.
   */
  private boolean _jspx_meth_displayTag_column_3(JspTag _jspx_th_displayTag_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_displayTag_column_3 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_displayTag_column_title_property_sortable_headerClass.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_displayTag_column_3.setPageContext(_jspx_page_context);
    _jspx_th_displayTag_column_3.setParent((Tag) _jspx_th_displayTag_table_0);
    _jspx_th_displayTag_column_3.setProperty("datetime");
    _jspx_th_displayTag_column_3.setTitleKey("opstor.common.left.problemsummary.filedtime");
    _jspx_th_displayTag_column_3.setSortable(true);
    _jspx_th_displayTag_column_3.setHeaderClass("sortable");
    int _jspx_eval_displayTag_column_3 = _jspx_th_displayTag_column_3.doStartTag();
    if (_jspx_th_displayTag_column_3.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_displayTag_column_title_property_sortable_headerClass.reuse(_jspx_th_displayTag_column_3);
    return false;
  }

  /**
   * Resolved-time column, read from the row's column5 property. Only called when type is not
   * "open".
   */
  private boolean _jspx_meth_displayTag_column_4(JspTag _jspx_th_displayTag_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_displayTag_column_4 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_displayTag_column_title_property_sortable_headerClass.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_displayTag_column_4.setPageContext(_jspx_page_context);
    _jspx_th_displayTag_column_4.setParent((Tag) _jspx_th_displayTag_table_0);
    _jspx_th_displayTag_column_4.setProperty("column5");
    _jspx_th_displayTag_column_4.setTitleKey("opstor.common.left.problemsummary.resolvedtime");
    _jspx_th_displayTag_column_4.setSortable(true);
    _jspx_th_displayTag_column_4.setHeaderClass("sortable");
    int _jspx_eval_displayTag_column_4 = _jspx_th_displayTag_column_4.doStartTag();
    if (_jspx_th_displayTag_column_4.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_displayTag_column_title_property_sortable_headerClass.reuse(_jspx_th_displayTag_column_4);
    return false;
  }

  /**
   * Owner column, read from the row's ownername property.
   */
  private boolean _jspx_meth_displayTag_column_5(JspTag _jspx_th_displayTag_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_displayTag_column_5 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_displayTag_column_title_property_sortable_headerClass.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_displayTag_column_5.setPageContext(_jspx_page_context);
    _jspx_th_displayTag_column_5.setParent((Tag) _jspx_th_displayTag_table_0);
    _jspx_th_displayTag_column_5.setProperty("ownername");
    _jspx_th_displayTag_column_5.setTitleKey("opstor.common.left.problemsummary.owner");
    _jspx_th_displayTag_column_5.setSortable(true);
    _jspx_th_displayTag_column_5.setHeaderClass("sortable");
    int _jspx_eval_displayTag_column_5 = _jspx_th_displayTag_column_5.doStartTag();
    if (_jspx_th_displayTag_column_5.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_displayTag_column_title_property_sortable_headerClass.reuse(_jspx_th_displayTag_column_5);
    return false;
  }
}
