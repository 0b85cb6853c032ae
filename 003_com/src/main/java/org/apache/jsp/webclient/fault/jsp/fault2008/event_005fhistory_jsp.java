/*
 * Renders an HTML fragment: a paged, sortable table of event records that is read from a scoped
 * attribute named sel_alert_events. It first settles the page size, taking a request attribute
 * before a stored session value and falling back to 10, and marks that size as chosen in a small
 * page-size select control. Then, inside one table tag, nested property tags supply the CSS class,
 * the item names, the paging banner templates and the empty-table row, and three column tags
 * define severity, message and date columns. Tag handlers come from pools that _jspInit creates
 * and _jspDestroy releases, so _jspInit must run before any request is served.
 */
package org.apache.jsp.webclient.fault.jsp.fault2008;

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

public final class event_005fhistory_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Private and never assigned in this class, so it stays null and getDependants hands back null
   * to the JspSourceDependent caller.
   */
  private static java.util.Vector _jspx_dependants;

  /**
   * Each pool supplies one kind of handler to _jspService, which borrows it with get and returns
   * it with reuse. The two setProperty pools are split by attribute set: the value_name pool
   * serves only setProperty tags that call setValue, and the name pool serves only tags that take
   * their value from a body.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_table_6_defaultsort_defaultorder_cellspacing_cellpadding;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_setProperty_value_name_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_setProperty_name_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_message_key_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_bundle_basename;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_column_title_style_sortable_property_headerClass_nobody;

  /**
   * Returns the select markup with the option whose value equals val marked as selected. It cuts
   * the markup at the opening of that option tag and inserts the selected attribute at the cut.
   * The text must contain that option tag, because the result always reads the second piece of the
   * split.
   */
  public String setOptionSelected(String option, int val){
      // String.split takes a regex, but the marker holds only letters, digits, spaces, '=' and
      // quotes, so it matches literally. The closing quote in the marker keeps the matches apart:
      // for val 10 the marker "option value='10'" does not match inside "option value='100'", so
      // the split yields exactly two pieces.
      String[] array = option.split("option value='"+val+"'");
       // The second piece starts just after the matched marker, so the result keeps the rest of
       // that tag. For val 25, "<option value='25'>25</option>" becomes "<option value='25'
       // selected='selected'>25</option>", and every other option is unchanged.
       return array[0] + "option value='"+val+"' selected='selected'"+array[1];
  }

  /**
   * Implements JspSourceDependent. It hands back the shared static list as it is, which is null
   * here, and builds nothing.
   */
  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Runs once before requests are served. It creates one handler pool per field from the servlet
   * config, and _jspService relies on every pool being non-null when it calls get and reuse.
   */
  public void _jspInit() {
    _jspx_tagPool_display_table_6_defaultsort_defaultorder_cellspacing_cellpadding = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_setProperty_value_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_setProperty_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_message_key_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_bundle_basename = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_column_title_style_sortable_property_headerClass_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases all six pools created in _jspInit. Once it has run, no further request can use the
   * pools.
   */
  public void _jspDestroy() {
    _jspx_tagPool_display_table_6_defaultsort_defaultorder_cellspacing_cellpadding.release();
    _jspx_tagPool_c_setProperty_value_name_nobody.release();
    _jspx_tagPool_c_setProperty_name_nobody.release();
    _jspx_tagPool_fmt_message_key_nobody.release();
    _jspx_tagPool_fmt_bundle_basename.release();
    _jspx_tagPool_display_column_title_style_sortable_property_headerClass_nobody.release();
  }

  /**
   * Handles one request by writing the event-history fragment. Every tag follows the same
   * sequence: take a handler from a pool, set the page context and parent, set its attributes,
   * call doStartTag, optionally run the body, call doEndTag, and then return the handler with
   * reuse. A SKIP_PAGE result from any doEndTag ends the method at once, and in that case the
   * handler is not returned to its pool.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    // These are declared null outside the try so that the catch and finally blocks can tell how
    // far setup got before a failure.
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
      // The factory is kept in a local so that the finally block releases the page context only
      // when it actually came from this factory.
      _jspxFactory = JspFactory.getDefaultFactory();
      // The content type is set before the page context and its writer exist, so it is in place
      // before any output is written.
      response.setContentType("text/html");
      // Arguments, in order: no error page URL, the page takes part in a session, an
      // 8192-character output buffer, and auto-flush is on. Because of the session flag,
      // getSession below returns a session, and the page-size code can store its value in it.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      // Keeps the top-level writer. Later, out may point to a pushed body buffer, and the catch
      // block needs the original writer to clear its buffer.
      _jspx_out = out;

      // Static markup comes first: an HTML comment and blank lines, all written before any tag
      // runs.
      out.write("<!--$Id$-->\n");
      out.write("<!-- This the page used to show the event history page -->\n");
      out.write("\n\n");
      out.write("\n\n");
      out.write("\n\n");

// Page size used when neither the request nor the session gives one.
int alarmpageCount = 10;
// The request attribute takes priority. toString is applied to whatever object is stored, so any
// type whose string form is an integer is accepted.
if(request.getAttribute("almHistoryPageSize") != null){
    String p=request.getAttribute("almHistoryPageSize").toString();
    // A value that is not an integer makes parseInt throw NumberFormatException. That exception
    // ends up in the catch block below, which clears the buffer and passes it on to
    // handlePageException.
    alarmpageCount = Integer.parseInt(p);
	// Stores the size as a string, for example "25", so that a later request without the request
	// attribute falls back to the same size through the branch below.
	session.setAttribute("almHistoryPageSize", alarmpageCount+"");
}else if(session.getAttribute("almHistoryPageSize") !=  null ){
   String p1=session.getAttribute("almHistoryPageSize").toString();		
	alarmpageCount=Integer.parseInt(p1);   
}
	// Markup for the page-size selector, with the six sizes 10, 25, 50, 75, 100 and 125 and none
	// of them selected yet. The finished string is printed inside several paging banners further
	// down.
	String option = "<select id='selectAlmHisPage' onchange='getEventHistory()' class=\"list text\" style=\"width:50px;font-size:12;\"><option value='10'>10</option><option value='25'>25</option><option value='50'>50</option><option value='75'>75</option><option value='100'>100</option><option value='125'>125</option></select>";
	
	// Only the six listed sizes lead to setOptionSelected, so its marker is always present in the
	// markup. Any other size, for example 20, leaves the markup unchanged, so the browser shows
	// the first option (10) while the table still pages by 20 rows.
	switch(alarmpageCount){
		case 10:
		option = setOptionSelected(option,alarmpageCount);
		break;
		case 25:
		option = setOptionSelected(option,alarmpageCount);
		break;
		case 50:
		option = setOptionSelected(option,alarmpageCount);
		break;
		case 75:
		option = setOptionSelected(option,alarmpageCount);
		break;
		case 100:
		option = setOptionSelected(option,alarmpageCount);
		break;
		case 125:
		option = setOptionSelected(option,alarmpageCount);
		break;
	}


      out.write('\n');
      //  display:table
      org.displaytag.tags.TableTag _jspx_th_display_table_0 = (org.displaytag.tags.TableTag) _jspx_tagPool_display_table_6_defaultsort_defaultorder_cellspacing_cellpadding.get(org.displaytag.tags.TableTag.class);
      _jspx_th_display_table_0.setPageContext(_jspx_page_context);
      // A null parent marks this as a top-level tag. The nested tags name this handler as their
      // parent, which is how they find the table they configure.
      _jspx_th_display_table_0.setParent(null);
      _jspx_th_display_table_0.setCellspacing("0");
      _jspx_th_display_table_0.setCellpadding("5");
      // The rows come from an attribute with this name, which the table tag looks up in the page,
      // request, session and application scopes.
      _jspx_th_display_table_0.setName("sel_alert_events");
      // With the value "list", sorting is applied to the whole list before it is split into pages,
      // not just to the rows of the current page.
      _jspx_th_display_table_0.setSort("list");
      _jspx_th_display_table_0.setDefaultorder("descending");
      // The default sort column is 1-based, so 3 refers to the third column declared below,
      // datetime. Combined with the descending order above, the first page shows the highest
      // datetime values.
      _jspx_th_display_table_0.setDefaultsort(3);
      _jspx_th_display_table_0.setDecorator("com.adventnet.san.webclient.common.ClientTableDecorator");
      // Rows per page, taken from the size settled earlier. It is the same number that the
      // selector marks as selected, whenever that size is one of the six listed.
      _jspx_th_display_table_0.setPagesize(alarmpageCount);
      // Base URI that the table uses when building its paging and sorting links, so each link
      // requests the event history again.
      _jspx_th_display_table_0.setRequestURI("/alarmoperations.do?method=getEventHistory");
      // The returned code decides what happens to the body: SKIP_BODY skips it, EVAL_BODY_INCLUDE
      // writes it straight to the current writer, and any other value makes the output go to a
      // pushed body buffer.
      int _jspx_eval_display_table_0 = _jspx_th_display_table_0.doStartTag();
      if (_jspx_eval_display_table_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_display_table_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // Sends the body's output to a new BodyContent that the tag can read. Each push must be
          // matched by the popBody after the loop, or later output would go to the wrong writer.
          out = _jspx_page_context.pushBody();
          _jspx_th_display_table_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_display_table_0.doInitBody();
        }
        // Runs the body once, then again for as long as the table's doAfterBody returns
        // EVAL_BODY_AGAIN. On each pass the property and column tags below are run again.
        do {
          out.write("\n\n");
          //  display:setProperty
          org.displaytag.tags.SetPropertyTag _jspx_th_c_setProperty_0 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_c_setProperty_value_name_nobody.get(org.displaytag.tags.SetPropertyTag.class);
          _jspx_th_c_setProperty_0.setPageContext(_jspx_page_context);
          _jspx_th_c_setProperty_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
          _jspx_th_c_setProperty_0.setName("css.table");
          _jspx_th_c_setProperty_0.setValue("alarmdisplaytable");
          int _jspx_eval_c_setProperty_0 = _jspx_th_c_setProperty_0.doStartTag();
          // A SKIP_PAGE result ends the whole response here. The finally block still releases the
          // page context.
          if (_jspx_th_c_setProperty_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return;
          // Returns the handler to the pool it came from, so a later get can hand it out again.
          _jspx_tagPool_c_setProperty_value_name_nobody.reuse(_jspx_th_c_setProperty_0);
          out.write("\n\n");
          //  display:setProperty
          org.displaytag.tags.SetPropertyTag _jspx_th_c_setProperty_1 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_c_setProperty_name_nobody.get(org.displaytag.tags.SetPropertyTag.class);
          _jspx_th_c_setProperty_1.setPageContext(_jspx_page_context);
          _jspx_th_c_setProperty_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
          // The singular name used for one row, filled from the message key below.
          _jspx_th_c_setProperty_1.setName("paging.banner.item_name");
          int _jspx_eval_c_setProperty_1 = _jspx_th_c_setProperty_1.doStartTag();
          if (_jspx_eval_c_setProperty_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_c_setProperty_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              // The message output goes into this BodyContent, which the property tag reads as its
              // value when its end tag runs.
              out = _jspx_page_context.pushBody();
              _jspx_th_c_setProperty_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
              _jspx_th_c_setProperty_1.doInitBody();
            }
            do {
              out.write("\n\t");
              //  fmt:message
              org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_0 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
              _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
              _jspx_th_fmt_message_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_setProperty_1);
              _jspx_th_fmt_message_0.setKey("opstor.fault.detail.event");
              int _jspx_eval_fmt_message_0 = _jspx_th_fmt_message_0.doStartTag();
              if (_jspx_th_fmt_message_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return;
              _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_0);
              out.write("\n");
              // Stops as soon as the property tag stops asking for another pass. A property tag
              // normally asks for one pass only.
              int evalDoAfterBody = _jspx_th_c_setProperty_1.doAfterBody();
              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            // Pops only if a push happened above, which is only when the start code was neither
            // SKIP_BODY nor EVAL_BODY_INCLUDE. This restores the table's body writer as out.
            if (_jspx_eval_c_setProperty_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
              out = _jspx_page_context.popBody();
          }
          if (_jspx_th_c_setProperty_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_c_setProperty_name_nobody.reuse(_jspx_th_c_setProperty_1);
          out.write("\n\n");
          //  display:setProperty
          org.displaytag.tags.SetPropertyTag _jspx_th_c_setProperty_2 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_c_setProperty_name_nobody.get(org.displaytag.tags.SetPropertyTag.class);
          _jspx_th_c_setProperty_2.setPageContext(_jspx_page_context);
          _jspx_th_c_setProperty_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
          _jspx_th_c_setProperty_2.setName("paging.banner.items_name");
          int _jspx_eval_c_setProperty_2 = _jspx_th_c_setProperty_2.doStartTag();
          if (_jspx_eval_c_setProperty_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_c_setProperty_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_c_setProperty_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
              _jspx_th_c_setProperty_2.doInitBody();
            }
            do {
              out.write("\n\t");
              //  fmt:message
              org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_1 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
              _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
              _jspx_th_fmt_message_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_setProperty_2);
              _jspx_th_fmt_message_1.setKey("opstor.fault.detail.events");
              int _jspx_eval_fmt_message_1 = _jspx_th_fmt_message_1.doStartTag();
              if (_jspx_th_fmt_message_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return;
              _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_1);
              out.write("\n");
              int evalDoAfterBody = _jspx_th_c_setProperty_2.doAfterBody();
              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_c_setProperty_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
              out = _jspx_page_context.popBody();
          }
          if (_jspx_th_c_setProperty_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_c_setProperty_name_nobody.reuse(_jspx_th_c_setProperty_2);
          out.write("\n\n");
          //  fmt:bundle
          org.apache.taglibs.standard.tag.el.fmt.BundleTag _jspx_th_fmt_bundle_0 = (org.apache.taglibs.standard.tag.el.fmt.BundleTag) _jspx_tagPool_fmt_bundle_basename.get(org.apache.taglibs.standard.tag.el.fmt.BundleTag.class);
          _jspx_th_fmt_bundle_0.setPageContext(_jspx_page_context);
          _jspx_th_fmt_bundle_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
          _jspx_th_fmt_bundle_0.setBasename("Common");
          int _jspx_eval_fmt_bundle_0 = _jspx_th_fmt_bundle_0.doStartTag();
          if (_jspx_eval_fmt_bundle_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_fmt_bundle_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_fmt_bundle_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
              _jspx_th_fmt_bundle_0.doInitBody();
            }
            do {
              out.write('\n');
              //  display:setProperty
              org.displaytag.tags.SetPropertyTag _jspx_th_c_setProperty_3 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_c_setProperty_name_nobody.get(org.displaytag.tags.SetPropertyTag.class);
              _jspx_th_c_setProperty_3.setPageContext(_jspx_page_context);
              _jspx_th_c_setProperty_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_fmt_bundle_0);
              // Banner shown when the list has no rows. The body wraps a localized message in
              // header div markup.
              _jspx_th_c_setProperty_3.setName("paging.banner.no_items_found");
              int _jspx_eval_c_setProperty_3 = _jspx_th_c_setProperty_3.doStartTag();
              if (_jspx_eval_c_setProperty_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_c_setProperty_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.pushBody();
                  _jspx_th_c_setProperty_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                  _jspx_th_c_setProperty_3.doInitBody();
                }
                do {
                  // Markup written into this property's body. It is not sent to the client
                  // directly; the property tag takes it as its value.
                  out.write("\n<div class=\"alarmtblhdr\"><div style=\"width:305px;height:30px;\" class=\"tblhdrinnrdiv\"><div class=\"innrsmalltxt\">\n\t\t\t");
                  //  fmt:message
                  org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_2 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
                  _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
                  _jspx_th_fmt_message_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_setProperty_3);
                  _jspx_th_fmt_message_2.setKey("opstor.common.displaytable.nothingfound");
                  int _jspx_eval_fmt_message_2 = _jspx_th_fmt_message_2.doStartTag();
                  if (_jspx_th_fmt_message_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                    return;
                  _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_2);
                  out.write("\n</div></div>\n");
                  int evalDoAfterBody = _jspx_th_c_setProperty_3.doAfterBody();
                  if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
                if (_jspx_eval_c_setProperty_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                  out = _jspx_page_context.popBody();
              }
              // The end tag is where the property tag takes the buffered text as its value, which
              // is why the popBody above has to come first.
              if (_jspx_th_c_setProperty_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return;
              _jspx_tagPool_c_setProperty_name_nobody.reuse(_jspx_th_c_setProperty_3);
              out.write('\n');
              out.write('\n');
              //  display:setProperty
              org.displaytag.tags.SetPropertyTag _jspx_th_c_setProperty_4 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_c_setProperty_name_nobody.get(org.displaytag.tags.SetPropertyTag.class);
              _jspx_th_c_setProperty_4.setPageContext(_jspx_page_context);
              _jspx_th_c_setProperty_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_fmt_bundle_0);
              // Banner text for exactly one row, with the same header markup around a different
              // message key.
              _jspx_th_c_setProperty_4.setName("paging.banner.one_item_found");
              int _jspx_eval_c_setProperty_4 = _jspx_th_c_setProperty_4.doStartTag();
              if (_jspx_eval_c_setProperty_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_c_setProperty_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.pushBody();
                  _jspx_th_c_setProperty_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                  _jspx_th_c_setProperty_4.doInitBody();
                }
                do {
                  out.write("\n<div class=\"alarmtblhdr\"><div style=\"width:305px;height:30px;\" class=\"tblhdrinnrdiv\"><div class=\"innrsmalltxt\">\n\t");
                  //  fmt:message
                  org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_3 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
                  _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
                  _jspx_th_fmt_message_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_setProperty_4);
                  _jspx_th_fmt_message_3.setKey("opstor.common.displaytable.oneitemfound");
                  int _jspx_eval_fmt_message_3 = _jspx_th_fmt_message_3.doStartTag();
                  if (_jspx_th_fmt_message_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                    return;
                  _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_3);
                  out.write("\n</div></div>\n");
                  int evalDoAfterBody = _jspx_th_c_setProperty_4.doAfterBody();
                  if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
                if (_jspx_eval_c_setProperty_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                  out = _jspx_page_context.popBody();
              }
              if (_jspx_th_c_setProperty_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return;
              _jspx_tagPool_c_setProperty_name_nobody.reuse(_jspx_th_c_setProperty_4);
              out.write('\n');
              out.write('\n');
              //  display:setProperty
              org.displaytag.tags.SetPropertyTag _jspx_th_c_setProperty_5 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_c_setProperty_name_nobody.get(org.displaytag.tags.SetPropertyTag.class);
              _jspx_th_c_setProperty_5.setPageContext(_jspx_page_context);
              _jspx_th_c_setProperty_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_fmt_bundle_0);
              // Banner text for the case where all rows fit on a single page.
              _jspx_th_c_setProperty_5.setName("paging.banner.all_items_found");
              int _jspx_eval_c_setProperty_5 = _jspx_th_c_setProperty_5.doStartTag();
              if (_jspx_eval_c_setProperty_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_c_setProperty_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.pushBody();
                  _jspx_th_c_setProperty_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                  _jspx_th_c_setProperty_5.doInitBody();
                }
                do {
                  out.write("\n<div class=\"alarmtblhdr\"><div style=\"width:305px;height:30px;\" class=\"tblhdrinnrdiv\"><div class=\"innrsmalltxt\">\n\t");
                  //  fmt:message
                  org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_4 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
                  _jspx_th_fmt_message_4.setPageContext(_jspx_page_context);
                  _jspx_th_fmt_message_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_setProperty_5);
                  _jspx_th_fmt_message_4.setKey("opstor.common.displaytable.allitemsfound");
                  int _jspx_eval_fmt_message_4 = _jspx_th_fmt_message_4.doStartTag();
                  if (_jspx_th_fmt_message_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                    return;
                  _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_4);
                  out.write("\n</div></div>\n");
                  int evalDoAfterBody = _jspx_th_c_setProperty_5.doAfterBody();
                  if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
                if (_jspx_eval_c_setProperty_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                  out = _jspx_page_context.popBody();
              }
              if (_jspx_th_c_setProperty_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return;
              _jspx_tagPool_c_setProperty_name_nobody.reuse(_jspx_th_c_setProperty_5);
              out.write('\n');
              out.write('\n');
              //  display:setProperty
              org.displaytag.tags.SetPropertyTag _jspx_th_c_setProperty_6 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_c_setProperty_name_nobody.get(org.displaytag.tags.SetPropertyTag.class);
              _jspx_th_c_setProperty_6.setPageContext(_jspx_page_context);
              _jspx_th_c_setProperty_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_fmt_bundle_0);
              // Banner text for the case where rows are split across pages.
              _jspx_th_c_setProperty_6.setName("paging.banner.some_items_found");
              int _jspx_eval_c_setProperty_6 = _jspx_th_c_setProperty_6.doStartTag();
              if (_jspx_eval_c_setProperty_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_c_setProperty_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.pushBody();
                  _jspx_th_c_setProperty_6.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                  _jspx_th_c_setProperty_6.doInitBody();
                }
                do {
                  out.write("\n<div class=\"alarmtblhdr\"><div style=\"width:305px;height:30px;\" class=\"tblhdrinnrdiv\"><div class=\"innrsmalltxt\">\n\t");
                  //  fmt:message
                  org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_5 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
                  _jspx_th_fmt_message_5.setPageContext(_jspx_page_context);
                  _jspx_th_fmt_message_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_setProperty_6);
                  _jspx_th_fmt_message_5.setKey("opstor.common.displaytable.someitemsfound");
                  int _jspx_eval_fmt_message_5 = _jspx_th_fmt_message_5.doStartTag();
                  if (_jspx_th_fmt_message_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                    return;
                  _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_5);
                  out.write("\n</div></div>\n");
                  int evalDoAfterBody = _jspx_th_c_setProperty_6.doAfterBody();
                  if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
                if (_jspx_eval_c_setProperty_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                  out = _jspx_page_context.popBody();
              }
              if (_jspx_th_c_setProperty_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return;
              _jspx_tagPool_c_setProperty_name_nobody.reuse(_jspx_th_c_setProperty_6);
              out.write('\n');
              out.write('\n');
              //  display:setProperty
              org.displaytag.tags.SetPropertyTag _jspx_th_c_setProperty_7 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_c_setProperty_name_nobody.get(org.displaytag.tags.SetPropertyTag.class);
              _jspx_th_c_setProperty_7.setPageContext(_jspx_page_context);
              _jspx_th_c_setProperty_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_fmt_bundle_0);
              // Banner for a single page of results. Unlike the three banners above, this one also
              // contains the page-size selector.
              _jspx_th_c_setProperty_7.setName("paging.banner.onepage");
              int _jspx_eval_c_setProperty_7 = _jspx_th_c_setProperty_7.doStartTag();
              if (_jspx_eval_c_setProperty_7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_c_setProperty_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.pushBody();
                  _jspx_th_c_setProperty_7.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                  _jspx_th_c_setProperty_7.doInitBody();
                }
                do {
                  // This wrapper has the id eventPagination, which the full, first and last
                  // banners below also use.
                  out.write("\n<div class=\"tblhdrinnrdiv\" style=\"width:405px;height:30px;\" id=\"eventPagination\"><div class=\"innrsmalltxt\">\n\t");
                  //  fmt:message
                  org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_6 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
                  _jspx_th_fmt_message_6.setPageContext(_jspx_page_context);
                  _jspx_th_fmt_message_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_setProperty_7);
                  _jspx_th_fmt_message_6.setKey("opstor.common.displaytable.onepage");
                  int _jspx_eval_fmt_message_6 = _jspx_th_fmt_message_6.doStartTag();
                  if (_jspx_th_fmt_message_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                    return;
                  _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_6);
                  out.write("\n</div></div>");
                  // Opening markup for the selector area. A localized "show" label and the select
                  // control are written next.
                  out.write("<div class='selectDiv' style='margin-top:4px'><span class=\"floatLeft\" style='margin:4px 5px;'>");
                  //  fmt:bundle
                  org.apache.taglibs.standard.tag.el.fmt.BundleTag _jspx_th_fmt_bundle_1 = (org.apache.taglibs.standard.tag.el.fmt.BundleTag) _jspx_tagPool_fmt_bundle_basename.get(org.apache.taglibs.standard.tag.el.fmt.BundleTag.class);
                  _jspx_th_fmt_bundle_1.setPageContext(_jspx_page_context);
                  _jspx_th_fmt_bundle_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_setProperty_7);
                  _jspx_th_fmt_bundle_1.setBasename("Common");
                  int _jspx_eval_fmt_bundle_1 = _jspx_th_fmt_bundle_1.doStartTag();
                  if (_jspx_eval_fmt_bundle_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    if (_jspx_eval_fmt_bundle_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                      out = _jspx_page_context.pushBody();
                      _jspx_th_fmt_bundle_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                      _jspx_th_fmt_bundle_1.doInitBody();
                    }
                    do {
                      //  fmt:message
                      org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_7 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
                      _jspx_th_fmt_message_7.setPageContext(_jspx_page_context);
                      _jspx_th_fmt_message_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_fmt_bundle_1);
                      _jspx_th_fmt_message_7.setKey("opstor.common.show");
                      int _jspx_eval_fmt_message_7 = _jspx_th_fmt_message_7.doStartTag();
                      if (_jspx_th_fmt_message_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                        return;
                      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_7);
                      // A non-breaking space separates the label from the select control.
                      out.write("&nbsp;");
                      int evalDoAfterBody = _jspx_th_fmt_bundle_1.doAfterBody();
                      if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                    } while (true);
                    if (_jspx_eval_fmt_bundle_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                      out = _jspx_page_context.popBody();
                  }
                  if (_jspx_th_fmt_bundle_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                    return;
                  _jspx_tagPool_fmt_bundle_basename.reuse(_jspx_th_fmt_bundle_1);
                  out.write("</span>");
                  // Writes the select markup, with its selected option, into the banner body. The
                  // same string is printed into the full, first and last banners too.
                  out.print(option);
                  out.write("</div></div>\n");
                  int evalDoAfterBody = _jspx_th_c_setProperty_7.doAfterBody();
                  if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
                if (_jspx_eval_c_setProperty_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                  out = _jspx_page_context.popBody();
              }
              if (_jspx_th_c_setProperty_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return;
              _jspx_tagPool_c_setProperty_name_nobody.reuse(_jspx_th_c_setProperty_7);
              out.write('\n');
              // Closes the pass over the outer bundle body. After the popBody below, out is once
              // again the table's body writer.
              int evalDoAfterBody = _jspx_th_fmt_bundle_0.doAfterBody();
              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_fmt_bundle_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
              out = _jspx_page_context.popBody();
          }
          if (_jspx_th_fmt_bundle_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_fmt_bundle_basename.reuse(_jspx_th_fmt_bundle_0);
          out.write("\n\n");
          //  display:setProperty
          org.displaytag.tags.SetPropertyTag _jspx_th_c_setProperty_8 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_c_setProperty_name_nobody.get(org.displaytag.tags.SetPropertyTag.class);
          _jspx_th_c_setProperty_8.setPageContext(_jspx_page_context);
          _jspx_th_c_setProperty_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
          // Banner used when the current page has pages both before and after it. Its body is a
          // template whose placeholders the table fills in.
          _jspx_th_c_setProperty_8.setName("paging.banner.full");
          int _jspx_eval_c_setProperty_8 = _jspx_th_c_setProperty_8.doStartTag();
          if (_jspx_eval_c_setProperty_8 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_c_setProperty_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_c_setProperty_8.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
              _jspx_th_c_setProperty_8.doInitBody();
            }
            do {
              // In this template, {0} is the list of page numbers and {1} to {4} are the URLs for
              // first, previous, next and last. Each of the four arrow divs is wrapped in a link.
              out.write("\n<div class=\"tblhdrinnrdiv\" style=\"width:405px;height:30px;\" id=\"eventPagination\"><a href={1}><div class=\"first\"></div></a><a href=\"{2}\"><div class=\"prev\"></div></a><div class=\"navitext\">&nbsp;&nbsp;&nbsp;{0}&nbsp;&nbsp;&nbsp;</div><a href=\"{3}\"><div class=\"next\"></div></a><a href=\"{4}\"><div class=\"last\"></div></a></div>");
              out.write("<div class='selectDiv' style='margin-top:4px'><span class=\"floatLeft\" style='margin:4px 5px;'>");
              //  fmt:bundle
              org.apache.taglibs.standard.tag.el.fmt.BundleTag _jspx_th_fmt_bundle_2 = (org.apache.taglibs.standard.tag.el.fmt.BundleTag) _jspx_tagPool_fmt_bundle_basename.get(org.apache.taglibs.standard.tag.el.fmt.BundleTag.class);
              _jspx_th_fmt_bundle_2.setPageContext(_jspx_page_context);
              _jspx_th_fmt_bundle_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_setProperty_8);
              _jspx_th_fmt_bundle_2.setBasename("Common");
              int _jspx_eval_fmt_bundle_2 = _jspx_th_fmt_bundle_2.doStartTag();
              if (_jspx_eval_fmt_bundle_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_fmt_bundle_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.pushBody();
                  _jspx_th_fmt_bundle_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                  _jspx_th_fmt_bundle_2.doInitBody();
                }
                do {
                  //  fmt:message
                  org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_8 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
                  _jspx_th_fmt_message_8.setPageContext(_jspx_page_context);
                  _jspx_th_fmt_message_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_fmt_bundle_2);
                  _jspx_th_fmt_message_8.setKey("opstor.common.show");
                  int _jspx_eval_fmt_message_8 = _jspx_th_fmt_message_8.doStartTag();
                  if (_jspx_th_fmt_message_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                    return;
                  _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_8);
                  out.write("&nbsp;");
                  int evalDoAfterBody = _jspx_th_fmt_bundle_2.doAfterBody();
                  if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
                if (_jspx_eval_fmt_bundle_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                  out = _jspx_page_context.popBody();
              }
              if (_jspx_th_fmt_bundle_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return;
              _jspx_tagPool_fmt_bundle_basename.reuse(_jspx_th_fmt_bundle_2);
              out.write("</span>");
              // The same selector markup, placed after the navigation so that every paginated
              // banner offers the size choice.
              out.print(option);
              out.write("</div>\n</div>\n");
              int evalDoAfterBody = _jspx_th_c_setProperty_8.doAfterBody();
              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_c_setProperty_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
              out = _jspx_page_context.popBody();
          }
          if (_jspx_th_c_setProperty_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_c_setProperty_name_nobody.reuse(_jspx_th_c_setProperty_8);
          out.write("\n\n");
          //  display:setProperty
          org.displaytag.tags.SetPropertyTag _jspx_th_c_setProperty_9 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_c_setProperty_name_nobody.get(org.displaytag.tags.SetPropertyTag.class);
          _jspx_th_c_setProperty_9.setPageContext(_jspx_page_context);
          _jspx_th_c_setProperty_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
          // Banner for the first page. The first and previous arrows are plain divs without links,
          // and only {3} and {4} are linked.
          _jspx_th_c_setProperty_9.setName("paging.banner.first");
          int _jspx_eval_c_setProperty_9 = _jspx_th_c_setProperty_9.doStartTag();
          if (_jspx_eval_c_setProperty_9 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_c_setProperty_9 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_c_setProperty_9.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
              _jspx_th_c_setProperty_9.doInitBody();
            }
            do {
              // The first and previous arrows are left without links here, because there is no
              // earlier page to go to.
              out.write("<div class=\"tblhdrinnrdiv\" style=\"width:405px;height:30px;\" id=\"eventPagination\"><div class=\"first\"></div><div class=\"prev\"></div><div class=\"navitext\">&nbsp;&nbsp;&nbsp;{0}&nbsp;&nbsp;&nbsp;</div><a href=\"{3}\"><div class=\"next\"></div></a><a href={4}><div class=\"last\"></div></a></div>");
              out.write("<div class='selectDiv' style='margin-top:4px'><span class=\"floatLeft\" style='margin:4px 5px;'>");
              //  fmt:bundle
              org.apache.taglibs.standard.tag.el.fmt.BundleTag _jspx_th_fmt_bundle_3 = (org.apache.taglibs.standard.tag.el.fmt.BundleTag) _jspx_tagPool_fmt_bundle_basename.get(org.apache.taglibs.standard.tag.el.fmt.BundleTag.class);
              _jspx_th_fmt_bundle_3.setPageContext(_jspx_page_context);
              _jspx_th_fmt_bundle_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_setProperty_9);
              _jspx_th_fmt_bundle_3.setBasename("Common");
              int _jspx_eval_fmt_bundle_3 = _jspx_th_fmt_bundle_3.doStartTag();
              if (_jspx_eval_fmt_bundle_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_fmt_bundle_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.pushBody();
                  _jspx_th_fmt_bundle_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                  _jspx_th_fmt_bundle_3.doInitBody();
                }
                do {
                  //  fmt:message
                  org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_9 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
                  _jspx_th_fmt_message_9.setPageContext(_jspx_page_context);
                  _jspx_th_fmt_message_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_fmt_bundle_3);
                  _jspx_th_fmt_message_9.setKey("opstor.common.show");
                  int _jspx_eval_fmt_message_9 = _jspx_th_fmt_message_9.doStartTag();
                  if (_jspx_th_fmt_message_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                    return;
                  _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_9);
                  out.write("&nbsp;");
                  int evalDoAfterBody = _jspx_th_fmt_bundle_3.doAfterBody();
                  if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
                if (_jspx_eval_fmt_bundle_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                  out = _jspx_page_context.popBody();
              }
              if (_jspx_th_fmt_bundle_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return;
              _jspx_tagPool_fmt_bundle_basename.reuse(_jspx_th_fmt_bundle_3);
              out.write("</span>");
              out.print(option);
              out.write("</div></div>\n");
              int evalDoAfterBody = _jspx_th_c_setProperty_9.doAfterBody();
              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_c_setProperty_9 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
              out = _jspx_page_context.popBody();
          }
          if (_jspx_th_c_setProperty_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_c_setProperty_name_nobody.reuse(_jspx_th_c_setProperty_9);
          out.write("\n\n");
          //  display:setProperty
          org.displaytag.tags.SetPropertyTag _jspx_th_c_setProperty_10 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_c_setProperty_name_nobody.get(org.displaytag.tags.SetPropertyTag.class);
          _jspx_th_c_setProperty_10.setPageContext(_jspx_page_context);
          _jspx_th_c_setProperty_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
          // Banner for the last page, the mirror of the first-page banner: first and previous are
          // linked, while next and last are not.
          _jspx_th_c_setProperty_10.setName("paging.banner.last");
          int _jspx_eval_c_setProperty_10 = _jspx_th_c_setProperty_10.doStartTag();
          if (_jspx_eval_c_setProperty_10 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_c_setProperty_10 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_c_setProperty_10.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
              _jspx_th_c_setProperty_10.doInitBody();
            }
            do {
              // Only {1} and {2} have links here, so on the last page the next and last arrows
              // cannot be clicked.
              out.write("<div class=\"tblhdrinnrdiv\" style=\"width:405px;height:30px;\" id=\"eventPagination\"><a href=\"{1}\"><div class=\"first\"></div></a><a href=\"{2}\"><div class=\"prev\"></div></a><div class=\"navitext\">&nbsp;&nbsp;&nbsp;{0}&nbsp;&nbsp;&nbsp;</div><div class=\"next\"></div><div class=\"last\"></div></div>");
              out.write("<div class='selectDiv' style='margin-top:4px'><span class=\"floatLeft\" style='margin:4px 5px;'>");
              //  fmt:bundle
              org.apache.taglibs.standard.tag.el.fmt.BundleTag _jspx_th_fmt_bundle_4 = (org.apache.taglibs.standard.tag.el.fmt.BundleTag) _jspx_tagPool_fmt_bundle_basename.get(org.apache.taglibs.standard.tag.el.fmt.BundleTag.class);
              _jspx_th_fmt_bundle_4.setPageContext(_jspx_page_context);
              _jspx_th_fmt_bundle_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_setProperty_10);
              _jspx_th_fmt_bundle_4.setBasename("Common");
              int _jspx_eval_fmt_bundle_4 = _jspx_th_fmt_bundle_4.doStartTag();
              if (_jspx_eval_fmt_bundle_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_fmt_bundle_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.pushBody();
                  _jspx_th_fmt_bundle_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                  _jspx_th_fmt_bundle_4.doInitBody();
                }
                do {
                  //  fmt:message
                  org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_10 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
                  _jspx_th_fmt_message_10.setPageContext(_jspx_page_context);
                  _jspx_th_fmt_message_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_fmt_bundle_4);
                  _jspx_th_fmt_message_10.setKey("opstor.common.show");
                  int _jspx_eval_fmt_message_10 = _jspx_th_fmt_message_10.doStartTag();
                  if (_jspx_th_fmt_message_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                    return;
                  _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_10);
                  out.write("&nbsp;");
                  int evalDoAfterBody = _jspx_th_fmt_bundle_4.doAfterBody();
                  if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
                if (_jspx_eval_fmt_bundle_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                  out = _jspx_page_context.popBody();
              }
              if (_jspx_th_fmt_bundle_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return;
              _jspx_tagPool_fmt_bundle_basename.reuse(_jspx_th_fmt_bundle_4);
              out.write("</span>");
              out.print(option);
              out.write("</div></div>\n");
              int evalDoAfterBody = _jspx_th_c_setProperty_10.doAfterBody();
              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_c_setProperty_10 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
              out = _jspx_page_context.popBody();
          }
          if (_jspx_th_c_setProperty_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_c_setProperty_name_nobody.reuse(_jspx_th_c_setProperty_10);
          // This text is written into the table's body writer, not into any property body.
          out.write("\n</div>\n\n");
          //  display:setProperty
          org.displaytag.tags.SetPropertyTag _jspx_th_c_setProperty_11 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_c_setProperty_value_name_nobody.get(org.displaytag.tags.SetPropertyTag.class);
          _jspx_th_c_setProperty_11.setPageContext(_jspx_page_context);
          _jspx_th_c_setProperty_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
          // Asks for the table, with its header, to be drawn even when the list has no rows.
          _jspx_th_c_setProperty_11.setName("basic.empty.showtable");
          _jspx_th_c_setProperty_11.setValue("true");
          int _jspx_eval_c_setProperty_11 = _jspx_th_c_setProperty_11.doStartTag();
          if (_jspx_th_c_setProperty_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_c_setProperty_value_name_nobody.reuse(_jspx_th_c_setProperty_11);
          out.write("\n\n");
          //  display:setProperty
          org.displaytag.tags.SetPropertyTag _jspx_th_c_setProperty_12 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_c_setProperty_value_name_nobody.get(org.displaytag.tags.SetPropertyTag.class);
          _jspx_th_c_setProperty_12.setPageContext(_jspx_page_context);
          _jspx_th_c_setProperty_12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
          // At most 5 page numbers are listed in the {0} slot of the navigation banners at a time.
          _jspx_th_c_setProperty_12.setName("paging.banner.group_size");
          _jspx_th_c_setProperty_12.setValue("5");
          int _jspx_eval_c_setProperty_12 = _jspx_th_c_setProperty_12.doStartTag();
          if (_jspx_th_c_setProperty_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_c_setProperty_value_name_nobody.reuse(_jspx_th_c_setProperty_12);
          out.write("\n\n");
          //  display:setProperty
          org.displaytag.tags.SetPropertyTag _jspx_th_c_setProperty_13 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_c_setProperty_value_name_nobody.get(org.displaytag.tags.SetPropertyTag.class);
          _jspx_th_c_setProperty_13.setPageContext(_jspx_page_context);
          _jspx_th_c_setProperty_13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
          _jspx_th_c_setProperty_13.setName("paging.banner.page.selected");
          // The table formats the current page number with this pattern, so the current page is
          // shown in bold among the numbers in {0}.
          _jspx_th_c_setProperty_13.setValue("<b>{0}</b>");
          int _jspx_eval_c_setProperty_13 = _jspx_th_c_setProperty_13.doStartTag();
          if (_jspx_th_c_setProperty_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_c_setProperty_value_name_nobody.reuse(_jspx_th_c_setProperty_13);
          out.write("\n\n");
          //  display:setProperty
          org.displaytag.tags.SetPropertyTag _jspx_th_c_setProperty_14 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_c_setProperty_value_name_nobody.get(org.displaytag.tags.SetPropertyTag.class);
          _jspx_th_c_setProperty_14.setPageContext(_jspx_page_context);
          _jspx_th_c_setProperty_14.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
          _jspx_th_c_setProperty_14.setName("paging.banner.page.separator");
          // Three non-breaking spaces separate the page numbers in {0}.
          _jspx_th_c_setProperty_14.setValue("&nbsp;&nbsp;&nbsp;");
          int _jspx_eval_c_setProperty_14 = _jspx_th_c_setProperty_14.doStartTag();
          if (_jspx_th_c_setProperty_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_c_setProperty_value_name_nobody.reuse(_jspx_th_c_setProperty_14);
          out.write("\n\n");
          //  display:setProperty
          org.displaytag.tags.SetPropertyTag _jspx_th_c_setProperty_15 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_c_setProperty_value_name_nobody.get(org.displaytag.tags.SetPropertyTag.class);
          _jspx_th_c_setProperty_15.setPageContext(_jspx_page_context);
          _jspx_th_c_setProperty_15.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
          // Sets basic.empty.showtable to "true" again, the same value it was given earlier.
          _jspx_th_c_setProperty_15.setName("basic.empty.showtable");
          _jspx_th_c_setProperty_15.setValue("true");
          int _jspx_eval_c_setProperty_15 = _jspx_th_c_setProperty_15.doStartTag();
          if (_jspx_th_c_setProperty_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_c_setProperty_value_name_nobody.reuse(_jspx_th_c_setProperty_15);
          out.write("\n\n");
          //  display:setProperty
          org.displaytag.tags.SetPropertyTag _jspx_th_c_setProperty_16 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_c_setProperty_name_nobody.get(org.displaytag.tags.SetPropertyTag.class);
          _jspx_th_c_setProperty_16.setPageContext(_jspx_page_context);
          _jspx_th_c_setProperty_16.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
          // Content of the row shown when the list is empty. It is taken from the body, a table
          // cell holding a localized message.
          _jspx_th_c_setProperty_16.setName("basic.msg.empty_list_row");
          int _jspx_eval_c_setProperty_16 = _jspx_th_c_setProperty_16.doStartTag();
          if (_jspx_eval_c_setProperty_16 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_c_setProperty_16 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_c_setProperty_16.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
              _jspx_th_c_setProperty_16.doInitBody();
            }
            do {
              // The body has to include the td tags itself, because the table places this text
              // inside the empty-list row.
              out.write("\n\t<td>");
              //  fmt:message
              org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_11 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
              _jspx_th_fmt_message_11.setPageContext(_jspx_page_context);
              _jspx_th_fmt_message_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_setProperty_16);
              _jspx_th_fmt_message_11.setKey("opstor.fault.detail.events.emptytable");
              int _jspx_eval_fmt_message_11 = _jspx_th_fmt_message_11.doStartTag();
              if (_jspx_th_fmt_message_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return;
              _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_11);
              // Closes the cell opened before the message, so the empty row holds a single cell.
              out.write("</td>\n");
              int evalDoAfterBody = _jspx_th_c_setProperty_16.doAfterBody();
              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_c_setProperty_16 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
              out = _jspx_page_context.popBody();
          }
          if (_jspx_th_c_setProperty_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_c_setProperty_name_nobody.reuse(_jspx_th_c_setProperty_16);
          out.write("\n\n\n");
          //  display:column
          org.displaytag.tags.ColumnTag _jspx_th_display_column_0 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_title_style_sortable_property_headerClass_nobody.get(org.displaytag.tags.ColumnTag.class);
          _jspx_th_display_column_0.setPageContext(_jspx_page_context);
          _jspx_th_display_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
          // Each row's severity property fills this cell. The header text comes from the titleKey
          // through the message bundle, and the header can be clicked to sort.
          _jspx_th_display_column_0.setProperty("severity");
          _jspx_th_display_column_0.setStyle("width:100px;");
          _jspx_th_display_column_0.setTitleKey("opstor.fault.table.column.severity");
          _jspx_th_display_column_0.setSortable(true);
          _jspx_th_display_column_0.setHeaderClass("sortable");
          int _jspx_eval_display_column_0 = _jspx_th_display_column_0.doStartTag();
          if (_jspx_th_display_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_display_column_title_style_sortable_property_headerClass_nobody.reuse(_jspx_th_display_column_0);
          out.write("\n\n");
          //  display:column
          org.displaytag.tags.ColumnTag _jspx_th_display_column_1 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_title_style_sortable_property_headerClass_nobody.get(org.displaytag.tags.ColumnTag.class);
          _jspx_th_display_column_1.setPageContext(_jspx_page_context);
          _jspx_th_display_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
          // Column 2 reads the row property messg and is the widest column, at 600px.
          _jspx_th_display_column_1.setProperty("messg");
          _jspx_th_display_column_1.setStyle("width:600px;");
          _jspx_th_display_column_1.setTitleKey("opstor.fault.table.column.message");
          _jspx_th_display_column_1.setSortable(true);
          _jspx_th_display_column_1.setHeaderClass("sortable");
          int _jspx_eval_display_column_1 = _jspx_th_display_column_1.doStartTag();
          if (_jspx_th_display_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_display_column_title_style_sortable_property_headerClass_nobody.reuse(_jspx_th_display_column_1);
          out.write("\n\n");
          //  display:column
          org.displaytag.tags.ColumnTag _jspx_th_display_column_2 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_title_style_sortable_property_headerClass_nobody.get(org.displaytag.tags.ColumnTag.class);
          _jspx_th_display_column_2.setPageContext(_jspx_page_context);
          _jspx_th_display_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
          // Column 3, the datetime column. This is the column the table sorts by, in descending
          // order, when no sort is requested.
          _jspx_th_display_column_2.setProperty("datetime");
          _jspx_th_display_column_2.setStyle("width:150px;");
          _jspx_th_display_column_2.setTitleKey("opstor.fault.table.column.datetime");
          _jspx_th_display_column_2.setSortable(true);
          _jspx_th_display_column_2.setHeaderClass("sortable");
          int _jspx_eval_display_column_2 = _jspx_th_display_column_2.doStartTag();
          if (_jspx_th_display_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_display_column_title_style_sortable_property_headerClass_nobody.reuse(_jspx_th_display_column_2);
          out.write("\n\n");
          // The table decides whether to run its body again. Each extra pass reconfigures the same
          // properties and columns from the start.
          int evalDoAfterBody = _jspx_th_display_table_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Matches the push made before the loop, and only when that push took place, so out goes
        // back to the page writer before the table's end tag writes its output.
        if (_jspx_eval_display_table_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      // The table writes its finished markup at the end tag. A SKIP_PAGE result ends the response
      // here, before the handler goes back to its pool.
      if (_jspx_th_display_table_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return;
      // Returns the table handler only after a normal end. The final newline then goes to the page
      // writer.
      _jspx_tagPool_display_table_6_defaultsort_defaultorder_cellspacing_cellpadding.reuse(_jspx_th_display_table_0);
      out.write('\n');
    } catch (Throwable t) {
      // SkipPageException is a request to stop quietly, so it is swallowed. Any other throwable,
      // including a bad page-size number, goes to the page context's handler.
      if (!(t instanceof SkipPageException)){
        // Goes back to the top-level writer, because out may still point to a nested body buffer
        // when the throwable escaped.
        out = _jspx_out;
        // Discards any buffered output that has not been sent, so partial table markup is not
        // mixed with the error output. Nothing is cleared when the writer has no buffer.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        // Passes the throwable on only if the page context was created. A failure before that
        // point is not passed on at all.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit path, including the SKIP_PAGE returns and exceptions, so the page
      // context goes back to the factory that created it.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
