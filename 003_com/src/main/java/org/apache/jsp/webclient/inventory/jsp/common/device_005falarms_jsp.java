/*
 * Renders a device's alarms as a paged HTML table through the displaytag table tag. The rows come
 * from a scoped attribute named alarms, and the base address for paging and sorting links comes
 * from the request attribute url. _jspInit creates one tag handler pool for each distinct set of
 * tag attributes. _jspService borrows handlers from those pools and returns each one after its end
 * tag, and _jspDestroy releases the pools, so init must run before any request and destroy after
 * the last one. On each body pass the current row is read as a ListObject and fills a source link
 * column, two property columns and a message link column.
 */
package org.apache.jsp.webclient.inventory.jsp.common;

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
import javax.servlet.jsp.SkipPageException;

public final class device_005falarms_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Holds the list of files this page depends on; nothing in this class assigns it, so it stays at
   * whatever the class is loaded with.
   */
  private static java.util.Vector _jspx_dependants;

  /**
   * Lets the container ask which files this page depends on, returning the static field as it
   * stands.
   */
  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Escapes the five characters that matter in HTML text and quoted attributes, one input
   * character at a time, so nothing is escaped twice. For example, a<b & 'c' becomes a&lt;b &amp;
   * &#39;c&#39;. A null input returns null, which the page writer then prints as the text "null".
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
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Each pool hands out reusable handlers for one tag with one exact set of attributes, which is
   * why two column shapes and two setProperty shapes need separate pools; all seven are filled in
   * _jspInit and released in _jspDestroy.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_displayTag_table_uid_requestURI_pagesize_name_decorator_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_displayTag_setProperty_value_name_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_displayTag_setProperty_name_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_message_key_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_displayTag_column_title_href_paramProperty_paramId_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_displayTag_column_property_title_sortable_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_displayTag_column_title_sortable_class_nobody;

  /**
   * Creates every pool from the servlet config before any request is served; _jspService would
   * fail on a null pool if this had not run.
   */
  public void _jspInit() {
    _jspx_tagPool_displayTag_table_uid_requestURI_pagesize_name_decorator_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_displayTag_setProperty_value_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_displayTag_setProperty_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_message_key_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_displayTag_column_title_href_paramProperty_paramId_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_displayTag_column_property_title_sortable_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_displayTag_column_title_sortable_class_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the handlers held by each pool once the page is taken out of service; no request may
   * run after this.
   */
  public void _jspDestroy() {
    _jspx_tagPool_displayTag_table_uid_requestURI_pagesize_name_decorator_nobody.release();
    _jspx_tagPool_displayTag_setProperty_value_name_nobody.release();
    _jspx_tagPool_displayTag_setProperty_name_nobody.release();
    _jspx_tagPool_fmt_message_key_nobody.release();
    _jspx_tagPool_displayTag_column_title_href_paramProperty_paramId_nobody.release();
    _jspx_tagPool_displayTag_column_property_title_sortable_nobody.release();
    _jspx_tagPool_displayTag_column_title_sortable_class_nobody.release();
  }

  /**
   * Writes the alarm table for one request, driving each tag through setPageContext, setParent,
   * its attribute setters, doStartTag, any body loop and doEndTag in that order, then handing it
   * back to its pool.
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
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      // Asks for a page context that joins the session, with an 8192-character buffer that flushes
      // itself when full, so the catch block can still clear unflushed output if an error comes
      // early.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("<!--$Id$-->\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n");

        // Carries the address the table uses for its paging and sorting links; if the attribute is
        // absent this is null and the table tag gets a null request URI.
        String url = (String) request.getAttribute("url"); 
        
      out.write("\n\n");

    // The outer table handler is the parent of every setProperty and column tag below, so it must
    // stay borrowed until its own doEndTag.
    org.displaytag.tags.TableTag _jspx_th_displayTag_table_0 = (org.displaytag.tags.TableTag) _jspx_tagPool_displayTag_table_uid_requestURI_pagesize_name_decorator_nobody.get(org.displaytag.tags.TableTag.class);
    _jspx_th_displayTag_table_0.setPageContext(_jspx_page_context);
    _jspx_th_displayTag_table_0.setParent(null);
    // Shows at most 20 rows per page; for example 45 alarms give pages of 20, 20 and 5.
    _jspx_th_displayTag_table_0.setPagesize(20);
    // The table looks up its row collection under this attribute name rather than taking the
    // collection itself.
    _jspx_th_displayTag_table_0.setName(new String("alarms"));
    // With uid list, the table exposes the current row as the attribute list and its row number as
    // list_rowNum, which the body reads back below.
    _jspx_th_displayTag_table_0.setUid("list");
    _jspx_th_displayTag_table_0.setDecorator("com.adventnet.san.webclient.common.ClientTableDecorator");
    // The url value read above is passed through unchanged, so a null attribute becomes a null
    // request URI.
    _jspx_th_displayTag_table_0.setRequestURI(url);
    int _jspx_eval_displayTag_table_0 = _jspx_th_displayTag_table_0.doStartTag();
    // SKIP_BODY means the body, and with it every column definition, is not run at all.
    if (_jspx_eval_displayTag_table_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      Object obj_displayTag_table_0 = null;
      Integer int_displayTag_table_0 = null;
      // For any start result other than EVAL_BODY_INCLUDE the body is buffered: out now points at
      // a BodyContent that the table reads, and it must be popped after the loop to restore the
      // page writer.
      if (_jspx_eval_displayTag_table_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_displayTag_table_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_displayTag_table_0.doInitBody();
      }
      // Reads the first row before the loop, because the body below works on whatever list holds
      // at this moment.
      obj_displayTag_table_0 = (java.lang.Object)_jspx_page_context.findAttribute("list");
      int_displayTag_table_0= (java.lang.Integer)_jspx_page_context.findAttribute("list_rowNum");
      // Runs the body once, then repeats for as long as the table's doAfterBody returns
      // EVAL_BODY_AGAIN, reading the next row before each repeat.
      do {
        out.write("\n");
        // The current row is cast to ListObject; every column body below reads from this local
        // rather than from the attribute.
        ListObject listObject = (ListObject)obj_displayTag_table_0;
        out.write("\n        ");
        //  displayTag:setProperty
        org.displaytag.tags.SetPropertyTag _jspx_th_displayTag_setProperty_0 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_displayTag_setProperty_value_name_nobody.get(org.displaytag.tags.SetPropertyTag.class);
        _jspx_th_displayTag_setProperty_0.setPageContext(_jspx_page_context);
        _jspx_th_displayTag_setProperty_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_displayTag_table_0);
        // Sets the CSS class that the table element uses.
        _jspx_th_displayTag_setProperty_0.setName("css.table");
        _jspx_th_displayTag_setProperty_0.setValue("displaytable_th");
        _jspx_th_displayTag_setProperty_0.doStartTag();
        // An end result of SKIP_PAGE stops the page at once, and the handler is then not returned
        // to its pool; the same holds for every doEndTag check below.
        if (_jspx_th_displayTag_setProperty_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return;
        // Returning the handler only after doEndTag lets the pool hand it out again, here to
        // setProperty_1 on the very next step.
        _jspx_tagPool_displayTag_setProperty_value_name_nobody.reuse(_jspx_th_displayTag_setProperty_0);
        out.write("\n\t");
        //  displayTag:setProperty
        org.displaytag.tags.SetPropertyTag _jspx_th_displayTag_setProperty_1 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_displayTag_setProperty_value_name_nobody.get(org.displaytag.tags.SetPropertyTag.class);
        _jspx_th_displayTag_setProperty_1.setPageContext(_jspx_page_context);
        _jspx_th_displayTag_setProperty_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_displayTag_table_0);
        _jspx_th_displayTag_setProperty_1.setName("basic.empty.showtable");
        // Keeps the table and its headers on the page even when there are no alarms, so the empty
        // row message below can appear.
        _jspx_th_displayTag_setProperty_1.setValue("true");
        _jspx_th_displayTag_setProperty_1.doStartTag();
        if (_jspx_th_displayTag_setProperty_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return;
        _jspx_tagPool_displayTag_setProperty_value_name_nobody.reuse(_jspx_th_displayTag_setProperty_1);
        out.write("\n\t");
        //  displayTag:setProperty
        org.displaytag.tags.SetPropertyTag _jspx_th_displayTag_setProperty_2 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_displayTag_setProperty_name_nobody.get(org.displaytag.tags.SetPropertyTag.class);
        _jspx_th_displayTag_setProperty_2.setPageContext(_jspx_page_context);
        _jspx_th_displayTag_setProperty_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_displayTag_table_0);
        // This property gets its value from the tag body, the localized message below, rather than
        // from a value attribute; that is why it uses the pool without value.
        _jspx_th_displayTag_setProperty_2.setName("paging.banner.item_name");
        int _jspx_eval_displayTag_setProperty_2 = _jspx_th_displayTag_setProperty_2.doStartTag();
        if (_jspx_eval_displayTag_setProperty_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          // The body is buffered so the message text goes into the property value rather than onto
          // the page.
          if (_jspx_eval_displayTag_setProperty_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.pushBody();
            _jspx_th_displayTag_setProperty_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
            _jspx_th_displayTag_setProperty_2.doInitBody();
          }
          do {
            out.write("\n\t\t");
            //  fmt:message
            org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_0 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
            _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_displayTag_setProperty_2);
            // The message is looked up by key in the active resource bundle and written into the
            // buffered body of the enclosing setProperty.
            _jspx_th_fmt_message_0.setKey("opstor.inventory.alarm");
            _jspx_th_fmt_message_0.doStartTag();
            if (_jspx_th_fmt_message_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
              return;
            _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_0);
            out.write("\n\t");
            // The enclosing property tag decides whether its body runs again; any result other
            // than EVAL_BODY_AGAIN ends the loop after one pass.
            int evalDoAfterBody = _jspx_th_displayTag_setProperty_2.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          // Undoes the pushBody above so that out once more points at the writer the table tag
          // buffers into.
          if (_jspx_eval_displayTag_setProperty_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
            out = _jspx_page_context.popBody();
        }
        if (_jspx_th_displayTag_setProperty_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return;
        _jspx_tagPool_displayTag_setProperty_name_nobody.reuse(_jspx_th_displayTag_setProperty_2);
        out.write("\n\t");
        //  displayTag:setProperty
        org.displaytag.tags.SetPropertyTag _jspx_th_displayTag_setProperty_3 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_displayTag_setProperty_name_nobody.get(org.displaytag.tags.SetPropertyTag.class);
        _jspx_th_displayTag_setProperty_3.setPageContext(_jspx_page_context);
        _jspx_th_displayTag_setProperty_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_displayTag_table_0);
        // The plural banner name uses the same message key as the singular one, so the paging
        // banner shows the same word for one item and for many.
        _jspx_th_displayTag_setProperty_3.setName("paging.banner.items_name");
        int _jspx_eval_displayTag_setProperty_3 = _jspx_th_displayTag_setProperty_3.doStartTag();
        if (_jspx_eval_displayTag_setProperty_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          if (_jspx_eval_displayTag_setProperty_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.pushBody();
            _jspx_th_displayTag_setProperty_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
            _jspx_th_displayTag_setProperty_3.doInitBody();
          }
          do {
            out.write("\n\t\t");
            //  fmt:message
            org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_1 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
            _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_displayTag_setProperty_3);
            _jspx_th_fmt_message_1.setKey("opstor.inventory.alarm");
            _jspx_th_fmt_message_1.doStartTag();
            if (_jspx_th_fmt_message_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
              return;
            _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_1);
            out.write("\n\t");
            int evalDoAfterBody = _jspx_th_displayTag_setProperty_3.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_displayTag_setProperty_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
            out = _jspx_page_context.popBody();
        }
        if (_jspx_th_displayTag_setProperty_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return;
        _jspx_tagPool_displayTag_setProperty_name_nobody.reuse(_jspx_th_displayTag_setProperty_3);
        out.write("\n\t");
        //  displayTag:setProperty
        org.displaytag.tags.SetPropertyTag _jspx_th_displayTag_setProperty_4 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_displayTag_setProperty_name_nobody.get(org.displaytag.tags.SetPropertyTag.class);
        _jspx_th_displayTag_setProperty_4.setPageContext(_jspx_page_context);
        _jspx_th_displayTag_setProperty_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_displayTag_table_0);
        // The body becomes the row markup shown when the list is empty; the table tag fills the
        // {0} placeholder in colspan so the cell spans every column.
        _jspx_th_displayTag_setProperty_4.setName("basic.msg.empty_list_row");
        int _jspx_eval_displayTag_setProperty_4 = _jspx_th_displayTag_setProperty_4.doStartTag();
        if (_jspx_eval_displayTag_setProperty_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          if (_jspx_eval_displayTag_setProperty_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.pushBody();
            _jspx_th_displayTag_setProperty_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
            _jspx_th_displayTag_setProperty_4.doInitBody();
          }
          do {
            // Only the opening of the empty row is written here; the localized text follows and
            // the closing cell and row tags come after it.
            out.write("\n\t<tr class=\"empty\"><td colspan=\"{0}\">");
            //  fmt:message
            org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_2 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
            _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_displayTag_setProperty_4);
            _jspx_th_fmt_message_2.setKey("opstor.inventory.devicealarms.noalarms");
            _jspx_th_fmt_message_2.doStartTag();
            if (_jspx_th_fmt_message_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
              return;
            _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_2);
            out.write("</td></tr>\n\t");
            int evalDoAfterBody = _jspx_th_displayTag_setProperty_4.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_displayTag_setProperty_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
            out = _jspx_page_context.popBody();
        }
        if (_jspx_th_displayTag_setProperty_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return;
        _jspx_tagPool_displayTag_setProperty_name_nobody.reuse(_jspx_th_displayTag_setProperty_4);
        out.write("\n        \t");
        //  displayTag:column
        org.displaytag.tags.ColumnTag _jspx_th_displayTag_column_0 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_displayTag_column_title_href_paramProperty_paramId_nobody.get(org.displaytag.tags.ColumnTag.class);
        _jspx_th_displayTag_column_0.setPageContext(_jspx_page_context);
        _jspx_th_displayTag_column_0.setParent((org.displaytag.tags.TableTag) _jspx_th_displayTag_table_0);
        // The header text comes from the message key, and the link points at /Properties.do.
        _jspx_th_displayTag_column_0.setTitleKey("opstor.inventory.devicealarms.source");
        _jspx_th_displayTag_column_0.setHref("/Properties.do");
        // The table links each cell with the row's source property passed as parameter name. For
        // example, a source of sw1 gives /Properties.do?name=sw1, whatever label the body prints.
        _jspx_th_displayTag_column_0.setParamId("name");
        _jspx_th_displayTag_column_0.setParamProperty("source");
        // Not sortable, because the cell text is computed in the body rather than read from a
        // single property.
        _jspx_th_displayTag_column_0.setSortable(false);
        int _jspx_eval_displayTag_column_0 = _jspx_th_displayTag_column_0.doStartTag();
        if (_jspx_eval_displayTag_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          if (_jspx_eval_displayTag_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.pushBody();
            _jspx_th_displayTag_column_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
            _jspx_th_displayTag_column_0.doInitBody();
          }
          do {
            out.write("\n");
// Both values are read on every pass, so each row uses its own device type and source.
String dev_type =listObject.getDeviceType();
            out.write("\n");
String src =listObject.getSource();
            out.write("\n");
 // A device type that is null, empty or the literal text null keeps the source as the label.
 if (dev_type != null && !(dev_type.equals("")) && !(dev_type.equals("null"))) {
            out.write("\n");
 // Only the two switch types swap the label. For example, type FCSwitchPort with source p1 and
 // display name Port 1 prints Port 1, while type Host prints p1.
 if (dev_type.equals("FCSwitch") || dev_type.equals("FCSwitchPort")) {
            out.write("\n");
src =listObject.getDisplayName();
            out.write("\n");
}
            out.write("\n");
}
            out.write("\n\t\t\t");
            // The label is escaped because it is row data placed in HTML text; the helper prints
            // "null" as text if the value is null.
            out.print(escapeHtml(src));
            out.write("\n\t\t\t");
            int evalDoAfterBody = _jspx_th_displayTag_column_0.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_displayTag_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
            out = _jspx_page_context.popBody();
        }
        if (_jspx_th_displayTag_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return;
        _jspx_tagPool_displayTag_column_title_href_paramProperty_paramId_nobody.reuse(_jspx_th_displayTag_column_0);
        out.write("\n \t        ");
        //  displayTag:column
        org.displaytag.tags.ColumnTag _jspx_th_displayTag_column_2 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_displayTag_column_property_title_sortable_nobody.get(org.displaytag.tags.ColumnTag.class);
        _jspx_th_displayTag_column_2.setPageContext(_jspx_page_context);
        _jspx_th_displayTag_column_2.setParent((org.displaytag.tags.TableTag) _jspx_th_displayTag_table_0);
        // Reads severity straight from the row through the table and decorator, and can be sorted
        // by clicking the header.
        _jspx_th_displayTag_column_2.setProperty("severity");
        _jspx_th_displayTag_column_2.setTitleKey("opstor.inventory.devicealarms.status");
        _jspx_th_displayTag_column_2.setSortable(true);
        _jspx_th_displayTag_column_2.doStartTag();
        if (_jspx_th_displayTag_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return;
        _jspx_tagPool_displayTag_column_property_title_sortable_nobody.reuse(_jspx_th_displayTag_column_2);
        out.write("\n        \t");
        //  displayTag:column
        org.displaytag.tags.ColumnTag _jspx_th_displayTag_column_3 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_displayTag_column_property_title_sortable_nobody.get(org.displaytag.tags.ColumnTag.class);
        _jspx_th_displayTag_column_3.setPageContext(_jspx_page_context);
        _jspx_th_displayTag_column_3.setParent((org.displaytag.tags.TableTag) _jspx_th_displayTag_table_0);
        // Same pattern as the status column, but for the alarm date and time.
        _jspx_th_displayTag_column_3.setProperty("datetime");
        _jspx_th_displayTag_column_3.setTitleKey("opstor.inventory.devicealarms.datetime");
        _jspx_th_displayTag_column_3.setSortable(true);
        _jspx_th_displayTag_column_3.doStartTag();
        if (_jspx_th_displayTag_column_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return;
        _jspx_tagPool_displayTag_column_property_title_sortable_nobody.reuse(_jspx_th_displayTag_column_3);
        out.write("\n\t        ");
        //  displayTag:column
        org.displaytag.tags.ColumnTag _jspx_th_displayTag_column_4 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_displayTag_column_title_sortable_class_nobody.get(org.displaytag.tags.ColumnTag.class);
        _jspx_th_displayTag_column_4.setPageContext(_jspx_page_context);
        _jspx_th_displayTag_column_4.setParent((org.displaytag.tags.TableTag) _jspx_th_displayTag_table_0);
        // No property is set, so the cell content comes entirely from the body below, and the cell
        // gets the tablenavilink class.
        _jspx_th_displayTag_column_4.setTitleKey("opstor.inventory.devicealarms.message");
        _jspx_th_displayTag_column_4.setClass("tablenavilink");
        _jspx_th_displayTag_column_4.setSortable(false);
        int _jspx_eval_displayTag_column_4 = _jspx_th_displayTag_column_4.doStartTag();
        if (_jspx_eval_displayTag_column_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          if (_jspx_eval_displayTag_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.pushBody();
            _jspx_th_displayTag_column_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
            _jspx_th_displayTag_column_4.doInitBody();
          }
          do {
            // The href is single-quoted. Both values in the query are URL-encoded, which
            // percent-encodes quotes, ampersands and spaces, so neither value can end the
            // attribute or add a parameter.
            out.write("\n\t\t<a href='/alarmoperations.do?method=alarmDetails&rowSelection=");
            // Passes the row's entity as rowSelection and its source as source, encoded with the
            // platform default charset through the one-argument encode.
            out.print(URLEncoder.encode(listObject.getEntity()));
            out.write("&source=");
            out.print(URLEncoder.encode(listObject.getSource()));
            out.write('\'');
            out.write('>');
            // The link text is the alarm message, HTML-escaped because it is placed between the
            // anchor tags.
            out.print(escapeHtml(listObject.getMessg()));
            out.write("</a>\n\t\t");
            int evalDoAfterBody = _jspx_th_displayTag_column_4.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_displayTag_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
            out = _jspx_page_context.popBody();
        }
        if (_jspx_th_displayTag_column_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return;
        _jspx_tagPool_displayTag_column_title_sortable_class_nobody.reuse(_jspx_th_displayTag_column_4);
        out.write("\n\t        ");
        // Asks the table whether to run the body for another row, then reads the row and row
        // number it now exposes; the loop only repeats on EVAL_BODY_AGAIN.
        int evalDoAfterBody = _jspx_th_displayTag_table_0.doAfterBody();
        obj_displayTag_table_0 = (java.lang.Object)_jspx_page_context.findAttribute("list");
        int_displayTag_table_0= (java.lang.Integer)_jspx_page_context.findAttribute("list_rowNum");
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      // Restores the page writer after the buffered table body, so that the table's end tag writes
      // to the page.
      if (_jspx_eval_displayTag_table_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    // The table writes its finished markup in doEndTag, after all rows have passed through the
    // body.
    if (_jspx_th_displayTag_table_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return;
    // The table handler goes back to its pool only after its end tag has finished.
    _jspx_tagPool_displayTag_table_uid_requestURI_pagesize_name_decorator_nobody.reuse(_jspx_th_displayTag_table_0);
    out.write("\n");
  } catch (Throwable t) {
    // A SkipPageException only ends the page; any other throwable discards the buffered output and
    // is handed to the page context's error handling.
    if (!(t instanceof SkipPageException)){
      out = _jspx_out;
      // Clearing works only while output is still buffered; text already flushed has reached the
      // client and stays there.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
    }
  } finally {
    // Runs on every path, including early returns, so the page context is always given back to the
    // factory that created it.
    if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
  }
}
}
