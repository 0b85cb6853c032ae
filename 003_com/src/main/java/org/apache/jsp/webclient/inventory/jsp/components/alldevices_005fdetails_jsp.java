/*
 * Renders a paged, sortable HTML table of devices for a home page view, using the displaytag table
 * and column tags and JSTL fmt tags for localized labels. The page size comes from a request or
 * session attribute, and the row list is taken from whichever of seven request attributes is
 * present. If the list named by the request's "type" attribute is empty, an empty placeholder
 * table with the same three column headers is drawn instead. For each row, a Properties object
 * supplies a name link, a type icon and an alarm-cause cell; banner and label settings depend on
 * the list type. Every tag handler is borrowed from a pool kept on the instance, set up, run
 * through its start, body and end calls, and handed back only when the page has not been told to
 * stop.
 */
package org.apache.jsp.webclient.inventory.jsp.components;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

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

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.taglibs.standard.tag.el.fmt.BundleTag;
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;
import org.displaytag.tags.ColumnTag;
import org.displaytag.tags.SetPropertyTag;
import org.displaytag.tags.TableTag;

/**
 * JSP page servlet: the container calls _jspInit once, _jspService for every request and
 * _jspDestroy at shutdown. The seven pools are filled in _jspInit and emptied in _jspDestroy, so
 * they must not be touched outside that window. All helper methods share the convention of
 * returning true when a tag's doEndTag returns SKIP_PAGE; each caller then returns at once, so the
 * rest of the page is not written.
 */
public final class alldevices_005fdetails_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * Source dependencies reported through getDependants; nothing in this class assigns it.
   */
  private static Vector _jspx_dependants;

  /**
   * Pool for the populated table tag, which is configured with name, pagesize, requestURI, uid,
   * decorator and sort. Handlers are pooled by the set of attributes they receive, so this pool is
   * kept apart from the one for the empty table.
   */
  private TagHandlerPool _jspx_tagPool_display_table_sort_requestURI_pagesize_name_id_decorator;
  /**
   * Pool for setProperty tags that get both a name and a value attribute; these tags take their
   * value from the attribute, not from body text.
   */
  private TagHandlerPool _jspx_tagPool_display_setProperty_value_name;
  /**
   * Pool for setProperty tags that only get a name; their property value is the text written into
   * the tag body, often a localized message.
   */
  private TagHandlerPool _jspx_tagPool_display_setProperty_name;
  /**
   * Pool for fmt:bundle tags, all of which use the "Common" base name in this page.
   */
  private TagHandlerPool _jspx_tagPool_fmt_bundle_basename;
  /**
   * Pool for fmt:message tags, which look up a key in the bundle of the enclosing fmt:bundle tag.
   */
  private TagHandlerPool _jspx_tagPool_fmt_message_key;
  /**
   * Pool shared by every column tag on the page, both in the populated table and in the empty
   * placeholder, because they all receive the same six attributes.
   */
  private TagHandlerPool _jspx_tagPool_display_column_width_titleKey_sortable_maxLength_headerClass_align;
  /**
   * Pool for the empty placeholder table, which only gets a decorator and sort mode and no list,
   * page size or URI.
   */
  private TagHandlerPool _jspx_tagPool_display_table_sort_decorator;

  /**
   * Lets the container learn which source files this page depends on; the result is whatever the
   * static field holds.
   */
  public List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Runs once before the first request; each pool is created from the servlet config so its size
   * can follow container settings.
   */
  public void _jspInit() {
    _jspx_tagPool_display_table_sort_requestURI_pagesize_name_id_decorator = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_setProperty_value_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_setProperty_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_bundle_basename = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_message_key = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_column_width_titleKey_sortable_maxLength_headerClass_align = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_table_sort_decorator = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases all pooled handlers when the servlet is taken out of service; after this call no pool
   * may be used again.
   */
  public void _jspDestroy() {
    _jspx_tagPool_display_table_sort_requestURI_pagesize_name_id_decorator.release();
    _jspx_tagPool_display_setProperty_value_name.release();
    _jspx_tagPool_display_setProperty_name.release();
    _jspx_tagPool_fmt_bundle_basename.release();
    _jspx_tagPool_fmt_message_key.release();
    _jspx_tagPool_display_column_width_titleKey_sortable_maxLength_headerClass_align.release();
    _jspx_tagPool_display_table_sort_decorator.release();
  }

  /**
   * Handles a single request: sets up the page context, works out page size and list, writes
   * either the populated or the empty table, and always gives the page context back in the finally
   * block.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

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
      // The default factory supplies the page context; it stays null only if this call fails,
      // which the finally block checks before releasing.
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      // Arguments: no error page URL, a session is required, an 8192-character output buffer, and
      // autoflush on. Because the session is required, the session variable below is non-null for
      // the attribute reads that follow.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      // Kept separately from pageContext so the error handler and helper methods always see the
      // same context object.
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      // Saves the top-level writer; out itself is swapped for body buffers while tags run, and the
      // error path needs the original to clear it.
      _jspx_out = out;
      out.write("<!--$Id$-->\n\n\n\n   \n");


    // Defaults used when no list attribute is found: the type stays "devicesList" and the list
    // stays the empty ArrayList made below.
    String type = "devicesList";
    // Default rows per page when neither the request nor the session gives a value.
    int pagesize = 10;
    // A request value takes priority and is remembered in the session; otherwise the last
    // remembered value is reused. Example: a request with homepagesize "25" gives 25 and stores
    // it; a later request without it reads 25 back from the session.
    if (request.getAttribute("homepagesize") == null) {
        if (session.getAttribute("homepagesize") != null) {
            // The session holds the value as an Integer (boxed when it was stored below), so it is
            // turned back into text with toString before parsing.
            pagesize = Integer.parseInt(session.getAttribute("homepagesize").toString());
        }
    } else {
        // The request attribute is cast to String here, so whoever sets it must store text, such
        // as "25", not a number object.
        pagesize = Integer.parseInt((String) request.getAttribute("homepagesize"));
        // Autoboxing stores an Integer, which the session branch above reads on later requests.
        session.setAttribute("homepagesize", pagesize);
    }
    List devicesList = new ArrayList();
    // Request attribute names that may hold the row list; the list and type are taken from each
    // one that is set.
    String[] typestring = {"devicesList", "switchesList", "raidsList", "tapelibrariesList", "hostsList", "hbasList", "svcsList"};
    // Every match overwrites the previous one, so when several are set the one latest in this
    // array wins. Example: if both switchesList and hostsList are present, type becomes
    // "hostsList".
    for (int i = 0; i < typestring.length; i++) {
        if (request.getAttribute(typestring[i]) != null) {
            devicesList = (List) request.getAttribute(typestring[i]);
            type = typestring[i];
        }
    }
      out.write("\n<div id=\"homepagediv\">\t\n\t");
      try {
    // Picks the populated table only when the list stored under the attribute named by the
    // request's "type" attribute is present, non-empty as text and not an empty List. This check
    // reads the "type" attribute, while the table below shows devicesList found by the loop, so
    // callers are expected to keep the two in step.
    if (request.getAttribute(request.getAttribute("type").toString()) != null && request.getAttribute(request.getAttribute("type").toString()).toString() != "" && !((List) request.getAttribute(request.getAttribute("type").toString())).isEmpty()) {
      out.write('\t');
      out.write('\n');
      //  display:table
      TableTag _jspx_th_display_table_0 = (TableTag) _jspx_tagPool_display_table_sort_requestURI_pagesize_name_id_decorator.get(TableTag.class);
      _jspx_th_display_table_0.setPageContext(_jspx_page_context);
      _jspx_th_display_table_0.setParent(null);
      // The list found by the loop is the table's data source; displaytag pages and sorts this
      // list itself.
      _jspx_th_display_table_0.setName((java.lang.Object) devicesList);
      // Rows per page worked out above. Example: 23 rows with pagesize 10 give pages of 10, 10 and
      // 3.
      _jspx_th_display_table_0.setPagesize(pagesize);
      // Paging and sorting links are built against home.do, so clicking them sends a new request
      // to that action rather than to this page.
      _jspx_th_display_table_0.setRequestURI("home.do");
      // Each row is exposed as the page attribute "list" and its row number as "list_rowNum"; the
      // body code reads the current row under that name.
      _jspx_th_display_table_0.setUid("list");
      // The decorator is named by class and loaded by displaytag; it may change how rows or cells
      // are formatted.
      _jspx_th_display_table_0.setDecorator("com.adventnet.san.webclient.common.ClientTableDecorator");
      // Sorting with "list" orders the whole list before paging, not just the rows on the current
      // page.
      _jspx_th_display_table_0.setSort("list");
      int _jspx_eval_display_table_0 = _jspx_th_display_table_0.doStartTag();
      // SKIP_BODY means the tag has no rows to show, so neither columns nor properties are
      // evaluated.
      if (_jspx_eval_display_table_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        java.lang.Object list = null;
        java.lang.Integer list_rowNum = null;
        if (_jspx_eval_display_table_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_display_table_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_display_table_0.doInitBody();
        }
        // Reads the first row the table placed in page scope before the body runs; it is refreshed
        // after each doAfterBody.
        list = (java.lang.Object) _jspx_page_context.findAttribute("list");
        list_rowNum = (java.lang.Integer) _jspx_page_context.findAttribute("list_rowNum");
        // The body runs once per row: doAfterBody moves the table to the next row and returns
        // EVAL_BODY_AGAIN until rows run out. So the property and column tags below are evaluated
        // on every row, and their settings apply to the whole table.
        do {
          out.write(' ');
          out.write('\n');
          // Each helper returns true only when a tag asked to skip the rest of the page, so the
          // service method stops writing at once.
          if (_jspx_meth_display_setProperty_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_table_0, _jspx_page_context))
            return;
          // Settings common to all list types come first: show the table when empty, and the
          // empty-row message.
          out.write(' ');
          out.write('\n');
          if (_jspx_meth_display_setProperty_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write('\n');

                           // Chooses labels by list type: each branch sets the table CSS class and
                           // the singular and plural item names used in the paging banner,
                           // localized through the Common bundle.
                           if (type.equals("devicesList")) {
                           
          out.write('\n');
          // Only the devicesList branch also sets the page-number separator; the other types leave
          // displaytag's default separator.
          if (_jspx_meth_display_setProperty_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_setProperty_3((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_setProperty_4((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_setProperty_5((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write('\n');

		                    } else if (type.equals("switchesList")) {
		               	    
          out.write('\n');
          // Switch labels: the same CSS class as the other branches, with fcswitch wording for the
          // item names.
          if (_jspx_meth_display_setProperty_6((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_setProperty_7((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_setProperty_8((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write('\n');
          out.write('\n');

			           			} else if (type.equals("raidsList")) {
			           			
          out.write('\n');
          // RAID labels use the raid message key for both item-name properties.
          if (_jspx_meth_display_setProperty_9((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_setProperty_10((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_setProperty_11((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write('\n');
          out.write('\n');

					       		} else if (type.equals("tapelibrariesList")) {
					       		
          out.write('\n');
          // Tape library labels use the tapelibrary key for both item-name properties.
          if (_jspx_meth_display_setProperty_12((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_setProperty_13((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_setProperty_14((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write('\n');
          out.write('\n');

						} else if (type.equals("hostsList")) {
					
          out.write('\n');
          // Host labels use the host key.
          if (_jspx_meth_display_setProperty_15((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_setProperty_16((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_setProperty_17((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write('\n');
          out.write('\n');

						} else if (type.equals("svcsList")) {
					
          out.write('\n');
          // The svcsList branch uses the volumecontroller key for the singular name and the svc
          // key for the plural.
          if (_jspx_meth_display_setProperty_18((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_setProperty_19((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_setProperty_20((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write('\n');
          out.write('\n');

						} else if (type.equals("hbasList")) {
					
          out.write('\n');
          // HBA labels use the hba key for both item-name properties.
          if (_jspx_meth_display_setProperty_21((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_setProperty_22((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_setProperty_23((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write('\n');

						}

			   
          out.write("\n\n");
          // Item-count banners, localized inside a Common bundle, are set on every row whatever
          // the type.
          if (_jspx_meth_fmt_bundle_14((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n\n");
          // Paging banners for middle, first and last pages; together with the item-count banner
          // they decide how the navigation bar is drawn.
          if (_jspx_meth_display_setProperty_28((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n\n");
          if (_jspx_meth_display_setProperty_29((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n\n");
          if (_jspx_meth_display_setProperty_30((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write('\n');

                                // Every row must be a Properties object; the keys read below are
                                // the row's fields.
                                Properties prop = ((Properties) list);
                                String msg = (String) prop.get("alarm_msg");
                                String uptime = (String) prop.get("uptime");
                                String perfrep = (String) prop.get("performance_report");
                                String alertlink = (String) prop.get("paramname");
                                String modelId = (String) prop.get("modelId");
                                System.out.println("Device Type :" + prop.get("device_type"));
                                // deviceId must be stored as a Long, because it is unboxed
                                // directly for the link below.
                                long deviceId = ((Long) prop.get("deviceId")).longValue();
                                String monitorType = "";

                                // The device type read here decides the branch for the name link;
                                // the type column reads the same key again from the row.
                                monitorType = (String) prop.get("device_type");
                           
          out.write("     \n");

                                // Only a row whose modelId is the text "46" and whose device type
                                // is "raid" in any case gets the detail link; all others get the
                                // plain properties link. Both branches use the same title, width
                                // and sort settings, so the column header stays the same whichever
                                // branch a row takes.
                                if (modelId.equals("46") && monitorType.equalsIgnoreCase("raid")) {

          out.write('\n');
//          display:column
          ColumnTag _jspx_th_display_column_0 = (ColumnTag) _jspx_tagPool_display_column_width_titleKey_sortable_maxLength_headerClass_align.get(ColumnTag.class);
          _jspx_th_display_column_0.setPageContext(_jspx_page_context);
          _jspx_th_display_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
          _jspx_th_display_column_0.setWidth("25%");
          _jspx_th_display_column_0.setSortable(true);
          // Cell text longer than the maxLength limit is shortened by displaytag.
          _jspx_th_display_column_0.setMaxLength(250);
          _jspx_th_display_column_0.setHeaderClass("sortable");
          // The header title is a resource key resolved by displaytag rather than literal text.
          _jspx_th_display_column_0.setTitleKey("opstor.home.devicedetails.name");
          _jspx_th_display_column_0.setAlign("left");
          int _jspx_eval_display_column_0 = _jspx_th_display_column_0.doStartTag();
          if (_jspx_eval_display_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_display_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_display_column_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
              _jspx_th_display_column_0.doInitBody();
            }
            do {
              // Builds the detail link with the numeric deviceId and the URL-encoded device name.
              // Example: a device_name of "Array 1" becomes "Array+1" in the query.
              out.write("\n    <a href=\"/CommonProperties.do?method=loadDetails&modelName=46&componentName=1&baseTableName=null&param1=DEVICE_ID&value1=");
              out.print(deviceId);
              out.write("&viewType=list&name=");
              // String.valueOf turns a missing name into the text "null" before encoding, so the
              // link is still built.
              out.print(URLEncoder.encode(String.valueOf(((Properties) list).get("device_name")), "UTF-8"));
              out.write('"');
              out.write('>');
              // The displayed text comes from dis_name_status and is written as stored, without
              // escaping.
              out.print(((Properties) list).get("dis_name_status"));
              out.write("</a>\n");
              int evalDoAfterBody = _jspx_th_display_column_0.doAfterBody();
              // A column body normally runs once; it loops again only if doAfterBody returns
              // EVAL_BODY_AGAIN.
              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_display_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          // SKIP_PAGE from the column end tag stops the page; the handler is then not returned to
          // its pool.
          if (_jspx_th_display_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_display_column_width_titleKey_sortable_maxLength_headerClass_align.reuse(_jspx_th_display_column_0);
          out.write('\n');

                                } else {

          out.write(' ');
          out.write(' ');
          out.write('\n');
//          display:column
          ColumnTag _jspx_th_display_column_1 = (ColumnTag) _jspx_tagPool_display_column_width_titleKey_sortable_maxLength_headerClass_align.get(ColumnTag.class);
          _jspx_th_display_column_1.setPageContext(_jspx_page_context);
          _jspx_th_display_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
          _jspx_th_display_column_1.setWidth("25%");
          _jspx_th_display_column_1.setSortable(true);
          _jspx_th_display_column_1.setMaxLength(250);
          _jspx_th_display_column_1.setHeaderClass("sortable");
          _jspx_th_display_column_1.setTitleKey("opstor.home.devicedetails.name");
          _jspx_th_display_column_1.setAlign("left");
          int _jspx_eval_display_column_1 = _jspx_th_display_column_1.doStartTag();
          if (_jspx_eval_display_column_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_display_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_display_column_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
              _jspx_th_display_column_1.doInitBody();
            }
            do {
              // The default link passes only the URL-encoded device name to the properties page,
              // with single quotes around the href.
              out.write("\n   <a href='/Properties.do?name=");
              out.print(URLEncoder.encode(String.valueOf(((Properties) list).get("device_name")), "UTF-8"));
              out.write('\'');
              out.write('>');
              out.print(((Properties) list).get("dis_name_status"));
              out.write("</a>\n");
              int evalDoAfterBody = _jspx_th_display_column_1.doAfterBody();
              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_display_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          if (_jspx_th_display_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_display_column_width_titleKey_sortable_maxLength_headerClass_align.reuse(_jspx_th_display_column_1);
          out.write('\n');

                                }

          out.write("\n   ");

      			  // A VolumeController row shows a fixed RAID icon; other types show an icon file
      			  // named after the type. Both branches keep the same type-column header settings.
      			  if (((String) ((Properties) list).get("device_type")).equals("VolumeController")){
      			  
          out.write("\n   ");
//          display:column
          ColumnTag _jspx_th_display_column_2 = (ColumnTag) _jspx_tagPool_display_column_width_titleKey_sortable_maxLength_headerClass_align.get(ColumnTag.class);
          _jspx_th_display_column_2.setPageContext(_jspx_page_context);
          _jspx_th_display_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
          _jspx_th_display_column_2.setWidth("15%");
          _jspx_th_display_column_2.setSortable(true);
          // The type column truncates at 100 characters, shorter than the name column's 250.
          _jspx_th_display_column_2.setMaxLength(100);
          _jspx_th_display_column_2.setHeaderClass("sortable");
          _jspx_th_display_column_2.setTitleKey("opstor.home.devicedetails.type");
          _jspx_th_display_column_2.setAlign("left");
          int _jspx_eval_display_column_2 = _jspx_th_display_column_2.doStartTag();
          if (_jspx_eval_display_column_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_display_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_display_column_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
              _jspx_th_display_column_2.doInitBody();
            }
            do {
              // The icon path here is fixed; the type text after it is escaped.
              out.write("<img src=\"/webclient/common/images/RAID_icon.png\"/>&nbsp;");
              out.print(escapeHtml(((Properties) list).get("device_type")));
              int evalDoAfterBody = _jspx_th_display_column_2.doAfterBody();
              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_display_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          if (_jspx_th_display_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_display_column_width_titleKey_sortable_maxLength_headerClass_align.reuse(_jspx_th_display_column_2);
          out.write("\n   ");
      			  } else {
      			  
          out.write("\n   ");
//          display:column
          ColumnTag _jspx_th_display_column_3 = (ColumnTag) _jspx_tagPool_display_column_width_titleKey_sortable_maxLength_headerClass_align.get(ColumnTag.class);
          _jspx_th_display_column_3.setPageContext(_jspx_page_context);
          _jspx_th_display_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
          _jspx_th_display_column_3.setWidth("15%");
          _jspx_th_display_column_3.setSortable(true);
          _jspx_th_display_column_3.setMaxLength(100);
          _jspx_th_display_column_3.setHeaderClass("sortable");
          _jspx_th_display_column_3.setTitleKey("opstor.home.devicedetails.type");
          _jspx_th_display_column_3.setAlign("left");
          int _jspx_eval_display_column_3 = _jspx_th_display_column_3.doStartTag();
          if (_jspx_eval_display_column_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_display_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_display_column_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
              _jspx_th_display_column_3.doInitBody();
            }
            do {
              // Icon file names are built from the escaped device type. Example: device_type
              // "Switch" gives /webclient/common/images/Switch_icon.png.
              out.write("<img src=\"/webclient/common/images/");
              out.print(escapeHtml(((Properties) list).get("device_type")));
              out.write("_icon.png\"/>&nbsp;");
              out.print(escapeHtml(((Properties) list).get("device_type")));
              int evalDoAfterBody = _jspx_th_display_column_3.doAfterBody();
              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_display_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          if (_jspx_th_display_column_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_display_column_width_titleKey_sortable_maxLength_headerClass_align.reuse(_jspx_th_display_column_3);
          out.write("\n   ");
      			  }
      			   
          out.write('\n');
//          display:column
          ColumnTag _jspx_th_display_column_4 = (ColumnTag) _jspx_tagPool_display_column_width_titleKey_sortable_maxLength_headerClass_align.get(ColumnTag.class);
          // Alarm-cause column, the widest of the three at 35 percent.
          _jspx_th_display_column_4.setPageContext(_jspx_page_context);
          _jspx_th_display_column_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
          _jspx_th_display_column_4.setWidth("35%");
          _jspx_th_display_column_4.setSortable(true);
          _jspx_th_display_column_4.setMaxLength(150);
          _jspx_th_display_column_4.setHeaderClass("sortable");
          _jspx_th_display_column_4.setTitleKey("opstor.home.devicedetails.alarmcause");
          _jspx_th_display_column_4.setAlign("left");
          int _jspx_eval_display_column_4 = _jspx_th_display_column_4.doStartTag();
          if (_jspx_eval_display_column_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_display_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_display_column_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
              _jspx_th_display_column_4.doInitBody();
            }
            do {
              out.write("\n   ");
              // A row whose message matches the no-alarm text, in any case, shows that text only;
              // any other message links to the row's alerturl. The row must carry alarm_msg, since
              // equalsIgnoreCase is called on it.
              if (msg.equalsIgnoreCase("No alarm reported since discovery")) {
                          
              out.write("\n   \t");
              out.print(escapeHtml(msg));
              out.write("\n   ");
              } else {
              
              out.write("\n   \t<a href=\"");
              // Both the URL and the message are escaped, so quotes or angle brackets in them
              // cannot end the attribute or the element.
              out.print(escapeHtml(((Properties) list).get("alerturl")));
              out.write('"');
              out.write('>');
              out.print(escapeHtml(msg));
              out.write("</a>\n   ");
              }
              out.write('\n');
              int evalDoAfterBody = _jspx_th_display_column_4.doAfterBody();
              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_display_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          if (_jspx_th_display_column_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_display_column_width_titleKey_sortable_maxLength_headerClass_align.reuse(_jspx_th_display_column_4);
          out.write('\n');
          // doAfterBody moves the table to the next row; the "list" and "list_rowNum" attributes
          // are read again so they match that row.
          int evalDoAfterBody = _jspx_th_display_table_0.doAfterBody();
          list = (java.lang.Object) _jspx_page_context.findAttribute("list");
          list_rowNum = (java.lang.Integer) _jspx_page_context.findAttribute("list_rowNum");
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Restores the writer that was in place before pushBody, so later output goes to the page
        // again.
        if (_jspx_eval_display_table_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // The table handler goes back to its pool only after a normal end; SKIP_PAGE stops the page.
      if (_jspx_th_display_table_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return;
      _jspx_tagPool_display_table_sort_requestURI_pagesize_name_id_decorator.reuse(_jspx_th_display_table_0);
      out.write(' ');
      out.write('\n');
    } else {
      out.write('\n');
      // Empty case: draws the placeholder table with headers and a no-devices row instead of data.
      if (_jspx_meth_display_table_1(_jspx_page_context))
        return;
      out.write('\n');
    }
  } catch (java.lang.Exception e) {
    // Exceptions are rethrown unchanged, so the outer Throwable handler below deals with them.
    throw e;
  }
      out.write("\n</div>\n");
    } catch (Throwable t) {
      // SkipPageException just means a tag chose to stop the page, so it is not treated as an
      // error.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // Clears partial output still in the buffer so the error page is not mixed with half a
        // table; a zero-size buffer has nothing to clear.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on success and failure alike, so every page context obtained above is given back to
      // the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Escapes the five HTML-special characters so a value can go inside element text or a quoted
   * attribute. String.valueOf turns null into "null". Example: a<b & "c" becomes a&lt;b &amp;
   * &quot;c&quot;.
   */
  private static String escapeHtml(Object value) {
    String s = String.valueOf(value);
    // Sized to the input length; escaped characters make the result longer, and the builder grows
    // as needed.
    StringBuilder sb = new StringBuilder(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        // The ampersand is escaped only for characters read from the input, so entities added by
        // earlier cases are not escaped a second time.
        case '&': sb.append("&amp;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Sets basic.empty.showtable to true from its value attribute, so displaytag keeps drawing the
   * table frame even when there are no rows. It has no body, so only start and end are called.
   */
  private boolean _jspx_meth_display_setProperty_0(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    // The writer is fetched but not needed, because this tag writes no body text.
    _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_0 = (SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_0.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_0.setValue("true");
    _jspx_th_display_setProperty_0.setName("basic.empty.showtable");
    _jspx_th_display_setProperty_0.doStartTag();
    if (_jspx_th_display_setProperty_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_0);
    return false;
  }

  /**
   * Sets basic.msg.empty_list_row from its body; the body here is only a newline, so the empty-row
   * message becomes that whitespace.
   */
  private boolean _jspx_meth_display_setProperty_1(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_1 = (SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_1.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_1.setName("basic.msg.empty_list_row");
    int _jspx_eval_display_setProperty_1 = _jspx_th_display_setProperty_1.doStartTag();
    // The body of a name-only setProperty is buffered through pushBody so the tag can read it as
    // the property value.
    if (_jspx_eval_display_setProperty_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_setProperty_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_display_setProperty_1.doInitBody();
      }
      do {
        out.write('\n');
        int evalDoAfterBody = _jspx_th_display_setProperty_1.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_display_setProperty_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_1);
    return false;
  }

  /**
   * Sets the table CSS class to "hometblhdr" for the devicesList branch.
   */
  private boolean _jspx_meth_display_setProperty_2(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_2 = (SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_2.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_2.setValue("hometblhdr");
    _jspx_th_display_setProperty_2.setName("css.table");
    _jspx_th_display_setProperty_2.doStartTag();
    if (_jspx_th_display_setProperty_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_2);
    return false;
  }

  /**
   * Puts three non-breaking spaces between page numbers in the paging banner; only the devicesList
   * branch sets this.
   */
  private boolean _jspx_meth_display_setProperty_3(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_3 = (SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_3.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_3.setValue("&nbsp;&nbsp;&nbsp;");
    _jspx_th_display_setProperty_3.setName("paging.banner.page.separator");
    _jspx_th_display_setProperty_3.doStartTag();
    if (_jspx_th_display_setProperty_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_3);
    return false;
  }

  /**
   * Sets the singular item name from the localized text that the nested bundle and message write
   * into this tag's body.
   */
  private boolean _jspx_meth_display_setProperty_4(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_4 = (SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_4.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_4.setName("paging.banner.item_name");
    int _jspx_eval_display_setProperty_4 = _jspx_th_display_setProperty_4.doStartTag();
    if (_jspx_eval_display_setProperty_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_setProperty_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_display_setProperty_4.doInitBody();
      }
      do {
        out.write('\n');
        // The bundle's output, written into this tag's buffer, becomes the property value.
        if (_jspx_meth_fmt_bundle_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_setProperty_4, _jspx_page_context))
          return true;
        out.write('\n');
        int evalDoAfterBody = _jspx_th_display_setProperty_4.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_display_setProperty_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_4);
    return false;
  }

  /**
   * Opens the Common bundle so the nested message resolves its key there; its parent is the
   * setProperty tag that collects the text.
   */
  private boolean _jspx_meth_fmt_bundle_0(javax.servlet.jsp.tagext.JspTag _jspx_th_display_setProperty_4, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:bundle
    BundleTag _jspx_th_fmt_bundle_0 = (BundleTag) _jspx_tagPool_fmt_bundle_basename.get(BundleTag.class);
    _jspx_th_fmt_bundle_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_bundle_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_setProperty_4);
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
        // The message writes into the same body buffer chain, ending up in the enclosing
        // setProperty.
        if (_jspx_meth_fmt_message_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_fmt_bundle_0, _jspx_page_context))
          return true;
        out.write('\n');
        int evalDoAfterBody = _jspx_th_fmt_bundle_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_fmt_bundle_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_bundle_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_bundle_basename.reuse(_jspx_th_fmt_bundle_0);
    return false;
  }

  /**
   * Writes the localized text for opstor.common.devicetype.devices, the singular item name for the
   * device list.
   */
  private boolean _jspx_meth_fmt_message_0(javax.servlet.jsp.tagext.JspTag _jspx_th_fmt_bundle_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_0 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_fmt_bundle_0);
    _jspx_th_fmt_message_0.setKey("opstor.common.devicetype.devices");
    _jspx_th_fmt_message_0.doStartTag();
    if (_jspx_th_fmt_message_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_0);
    return false;
  }

  /**
   * Plural item name for the device list; it uses the same devices key as the singular, so both
   * read the same.
   */
  private boolean _jspx_meth_display_setProperty_5(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_5 = (SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_5.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_5.setName("paging.banner.items_name");
    int _jspx_eval_display_setProperty_5 = _jspx_th_display_setProperty_5.doStartTag();
    if (_jspx_eval_display_setProperty_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_setProperty_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_display_setProperty_5.doInitBody();
      }
      do {
        out.write('\n');
        if (_jspx_meth_fmt_bundle_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_setProperty_5, _jspx_page_context))
          return true;
        out.write('\n');
        int evalDoAfterBody = _jspx_th_display_setProperty_5.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_display_setProperty_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_5);
    return false;
  }

  /**
   * Bundle wrapper for the plural devices label; same Common base name as the others.
   */
  private boolean _jspx_meth_fmt_bundle_1(javax.servlet.jsp.tagext.JspTag _jspx_th_display_setProperty_5, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:bundle
    BundleTag _jspx_th_fmt_bundle_1 = (BundleTag) _jspx_tagPool_fmt_bundle_basename.get(BundleTag.class);
    _jspx_th_fmt_bundle_1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_bundle_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_setProperty_5);
    _jspx_th_fmt_bundle_1.setBasename("Common");
    int _jspx_eval_fmt_bundle_1 = _jspx_th_fmt_bundle_1.doStartTag();
    if (_jspx_eval_fmt_bundle_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_bundle_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_fmt_bundle_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_fmt_bundle_1.doInitBody();
      }
      do {
        out.write('\n');
        if (_jspx_meth_fmt_message_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_fmt_bundle_1, _jspx_page_context))
          return true;
        out.write('\n');
        int evalDoAfterBody = _jspx_th_fmt_bundle_1.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_fmt_bundle_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_bundle_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_bundle_basename.reuse(_jspx_th_fmt_bundle_1);
    return false;
  }

  /**
   * Writes the devices key a second time, for the plural property.
   */
  private boolean _jspx_meth_fmt_message_1(javax.servlet.jsp.tagext.JspTag _jspx_th_fmt_bundle_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_1 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_fmt_bundle_1);
    _jspx_th_fmt_message_1.setKey("opstor.common.devicetype.devices");
    _jspx_th_fmt_message_1.doStartTag();
    if (_jspx_th_fmt_message_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_1);
    return false;
  }

  /**
   * Table CSS class for the switches branch; the value matches the other branches.
   */
  private boolean _jspx_meth_display_setProperty_6(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_6 = (SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_6.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_6.setValue("hometblhdr");
    _jspx_th_display_setProperty_6.setName("css.table");
    _jspx_th_display_setProperty_6.doStartTag();
    if (_jspx_th_display_setProperty_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_6);
    return false;
  }

  /**
   * Singular switch label, built from the fcswitch message through its own bundle and message
   * pair.
   */
  private boolean _jspx_meth_display_setProperty_7(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_7 = (SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_7.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_7.setName("paging.banner.item_name");
    int _jspx_eval_display_setProperty_7 = _jspx_th_display_setProperty_7.doStartTag();
    if (_jspx_eval_display_setProperty_7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_setProperty_7.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_display_setProperty_7.doInitBody();
      }
      do {
        out.write('\n');
        if (_jspx_meth_fmt_bundle_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_setProperty_7, _jspx_page_context))
          return true;
        out.write('\n');
        int evalDoAfterBody = _jspx_th_display_setProperty_7.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_display_setProperty_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_7);
    return false;
  }

  /**
   * Opens the Common bundle for the singular switch label.
   */
  private boolean _jspx_meth_fmt_bundle_2(javax.servlet.jsp.tagext.JspTag _jspx_th_display_setProperty_7, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:bundle
    BundleTag _jspx_th_fmt_bundle_2 = (BundleTag) _jspx_tagPool_fmt_bundle_basename.get(BundleTag.class);
    _jspx_th_fmt_bundle_2.setPageContext(_jspx_page_context);
    _jspx_th_fmt_bundle_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_setProperty_7);
    _jspx_th_fmt_bundle_2.setBasename("Common");
    int _jspx_eval_fmt_bundle_2 = _jspx_th_fmt_bundle_2.doStartTag();
    if (_jspx_eval_fmt_bundle_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_bundle_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_fmt_bundle_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_fmt_bundle_2.doInitBody();
      }
      do {
        out.write('\n');
        if (_jspx_meth_fmt_message_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_fmt_bundle_2, _jspx_page_context))
          return true;
        out.write('\n');
        int evalDoAfterBody = _jspx_th_fmt_bundle_2.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_fmt_bundle_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_bundle_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_bundle_basename.reuse(_jspx_th_fmt_bundle_2);
    return false;
  }

  /**
   * Looks up opstor.common.devicetype.fcswitch for the singular switch name.
   */
  private boolean _jspx_meth_fmt_message_2(javax.servlet.jsp.tagext.JspTag _jspx_th_fmt_bundle_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_2 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_fmt_bundle_2);
    _jspx_th_fmt_message_2.setKey("opstor.common.devicetype.fcswitch");
    _jspx_th_fmt_message_2.doStartTag();
    if (_jspx_th_fmt_message_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_2);
    return false;
  }

  /**
   * Plural switch label; same key as the singular.
   */
  private boolean _jspx_meth_display_setProperty_8(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_8 = (SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_8.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_8.setName("paging.banner.items_name");
    int _jspx_eval_display_setProperty_8 = _jspx_th_display_setProperty_8.doStartTag();
    if (_jspx_eval_display_setProperty_8 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_setProperty_8.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_display_setProperty_8.doInitBody();
      }
      do {
        out.write('\n');
        if (_jspx_meth_fmt_bundle_3((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_setProperty_8, _jspx_page_context))
          return true;
        out.write('\n');
        int evalDoAfterBody = _jspx_th_display_setProperty_8.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_display_setProperty_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_8);
    return false;
  }

  /**
   * Bundle for the plural switch label.
   */
  private boolean _jspx_meth_fmt_bundle_3(javax.servlet.jsp.tagext.JspTag _jspx_th_display_setProperty_8, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:bundle
    BundleTag _jspx_th_fmt_bundle_3 = (BundleTag) _jspx_tagPool_fmt_bundle_basename.get(BundleTag.class);
    _jspx_th_fmt_bundle_3.setPageContext(_jspx_page_context);
    _jspx_th_fmt_bundle_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_setProperty_8);
    _jspx_th_fmt_bundle_3.setBasename("Common");
    int _jspx_eval_fmt_bundle_3 = _jspx_th_fmt_bundle_3.doStartTag();
    if (_jspx_eval_fmt_bundle_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_bundle_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_fmt_bundle_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_fmt_bundle_3.doInitBody();
      }
      do {
        out.write('\n');
        if (_jspx_meth_fmt_message_3((javax.servlet.jsp.tagext.JspTag) _jspx_th_fmt_bundle_3, _jspx_page_context))
          return true;
        out.write('\n');
        int evalDoAfterBody = _jspx_th_fmt_bundle_3.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_fmt_bundle_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_bundle_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_bundle_basename.reuse(_jspx_th_fmt_bundle_3);
    return false;
  }

  /**
   * Looks up the fcswitch key again for the plural property.
   */
  private boolean _jspx_meth_fmt_message_3(javax.servlet.jsp.tagext.JspTag _jspx_th_fmt_bundle_3, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_3 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_fmt_bundle_3);
    _jspx_th_fmt_message_3.setKey("opstor.common.devicetype.fcswitch");
    _jspx_th_fmt_message_3.doStartTag();
    if (_jspx_th_fmt_message_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_3);
    return false;
  }

  /**
   * Table CSS class for the RAID branch.
   */
  private boolean _jspx_meth_display_setProperty_9(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_9 = (SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_9.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_9.setValue("hometblhdr");
    _jspx_th_display_setProperty_9.setName("css.table");
    _jspx_th_display_setProperty_9.doStartTag();
    if (_jspx_th_display_setProperty_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_9);
    return false;
  }

  /**
   * Singular RAID label filled from the raid message.
   */
  private boolean _jspx_meth_display_setProperty_10(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_10 = (SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_10.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_10.setName("paging.banner.item_name");
    int _jspx_eval_display_setProperty_10 = _jspx_th_display_setProperty_10.doStartTag();
    if (_jspx_eval_display_setProperty_10 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_10 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_setProperty_10.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_display_setProperty_10.doInitBody();
      }
      do {
        out.write('\n');
        if (_jspx_meth_fmt_bundle_4((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_setProperty_10, _jspx_page_context))
          return true;
        out.write('\n');
        int evalDoAfterBody = _jspx_th_display_setProperty_10.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_10 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_display_setProperty_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_10);
    return false;
  }

  /**
   * Bundle for the singular RAID label.
   */
  private boolean _jspx_meth_fmt_bundle_4(javax.servlet.jsp.tagext.JspTag _jspx_th_display_setProperty_10, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:bundle
    BundleTag _jspx_th_fmt_bundle_4 = (BundleTag) _jspx_tagPool_fmt_bundle_basename.get(BundleTag.class);
    _jspx_th_fmt_bundle_4.setPageContext(_jspx_page_context);
    _jspx_th_fmt_bundle_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_setProperty_10);
    _jspx_th_fmt_bundle_4.setBasename("Common");
    int _jspx_eval_fmt_bundle_4 = _jspx_th_fmt_bundle_4.doStartTag();
    if (_jspx_eval_fmt_bundle_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_bundle_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_fmt_bundle_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_fmt_bundle_4.doInitBody();
      }
      do {
        out.write('\n');
        if (_jspx_meth_fmt_message_4((javax.servlet.jsp.tagext.JspTag) _jspx_th_fmt_bundle_4, _jspx_page_context))
          return true;
        out.write('\n');
        int evalDoAfterBody = _jspx_th_fmt_bundle_4.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_fmt_bundle_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_bundle_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_bundle_basename.reuse(_jspx_th_fmt_bundle_4);
    return false;
  }

  /**
   * Looks up opstor.common.devicetype.raid.
   */
  private boolean _jspx_meth_fmt_message_4(javax.servlet.jsp.tagext.JspTag _jspx_th_fmt_bundle_4, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_4 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_4.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_fmt_bundle_4);
    _jspx_th_fmt_message_4.setKey("opstor.common.devicetype.raid");
    _jspx_th_fmt_message_4.doStartTag();
    if (_jspx_th_fmt_message_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_4);
    return false;
  }

  /**
   * Plural RAID label; uses the same raid key.
   */
  private boolean _jspx_meth_display_setProperty_11(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_11 = (SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_11.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_11.setName("paging.banner.items_name");
    int _jspx_eval_display_setProperty_11 = _jspx_th_display_setProperty_11.doStartTag();
    if (_jspx_eval_display_setProperty_11 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_11 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_setProperty_11.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_display_setProperty_11.doInitBody();
      }
      do {
        out.write('\n');
        if (_jspx_meth_fmt_bundle_5((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_setProperty_11, _jspx_page_context))
          return true;
        out.write('\n');
        int evalDoAfterBody = _jspx_th_display_setProperty_11.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_11 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_display_setProperty_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_11);
    return false;
  }

  /**
   * Bundle for the plural RAID label.
   */
  private boolean _jspx_meth_fmt_bundle_5(javax.servlet.jsp.tagext.JspTag _jspx_th_display_setProperty_11, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:bundle
    BundleTag _jspx_th_fmt_bundle_5 = (BundleTag) _jspx_tagPool_fmt_bundle_basename.get(BundleTag.class);
    _jspx_th_fmt_bundle_5.setPageContext(_jspx_page_context);
    _jspx_th_fmt_bundle_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_setProperty_11);
    _jspx_th_fmt_bundle_5.setBasename("Common");
    int _jspx_eval_fmt_bundle_5 = _jspx_th_fmt_bundle_5.doStartTag();
    if (_jspx_eval_fmt_bundle_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_bundle_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_fmt_bundle_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_fmt_bundle_5.doInitBody();
      }
      do {
        out.write('\n');
        if (_jspx_meth_fmt_message_5((javax.servlet.jsp.tagext.JspTag) _jspx_th_fmt_bundle_5, _jspx_page_context))
          return true;
        out.write('\n');
        int evalDoAfterBody = _jspx_th_fmt_bundle_5.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_fmt_bundle_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_bundle_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_bundle_basename.reuse(_jspx_th_fmt_bundle_5);
    return false;
  }

  /**
   * Raid key once more, for the plural property.
   */
  private boolean _jspx_meth_fmt_message_5(javax.servlet.jsp.tagext.JspTag _jspx_th_fmt_bundle_5, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_5 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_5.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_fmt_bundle_5);
    _jspx_th_fmt_message_5.setKey("opstor.common.devicetype.raid");
    _jspx_th_fmt_message_5.doStartTag();
    if (_jspx_th_fmt_message_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_5);
    return false;
  }

  /**
   * Table CSS class for the tape library branch.
   */
  private boolean _jspx_meth_display_setProperty_12(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_12 = (SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_12.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_12.setValue("hometblhdr");
    _jspx_th_display_setProperty_12.setName("css.table");
    _jspx_th_display_setProperty_12.doStartTag();
    if (_jspx_th_display_setProperty_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_12);
    return false;
  }

  /**
   * Singular tape library label built from the tapelibrary message.
   */
  private boolean _jspx_meth_display_setProperty_13(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_13 = (SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_13.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_13.setName("paging.banner.item_name");
    int _jspx_eval_display_setProperty_13 = _jspx_th_display_setProperty_13.doStartTag();
    if (_jspx_eval_display_setProperty_13 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_13 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_setProperty_13.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_display_setProperty_13.doInitBody();
      }
      do {
        out.write('\n');
        if (_jspx_meth_fmt_bundle_6((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_setProperty_13, _jspx_page_context))
          return true;
        out.write('\n');
        int evalDoAfterBody = _jspx_th_display_setProperty_13.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_13 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_display_setProperty_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_13);
    return false;
  }

  /**
   * Bundle for the singular tape library label.
   */
  private boolean _jspx_meth_fmt_bundle_6(javax.servlet.jsp.tagext.JspTag _jspx_th_display_setProperty_13, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:bundle
    BundleTag _jspx_th_fmt_bundle_6 = (BundleTag) _jspx_tagPool_fmt_bundle_basename.get(BundleTag.class);
    _jspx_th_fmt_bundle_6.setPageContext(_jspx_page_context);
    _jspx_th_fmt_bundle_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_setProperty_13);
    _jspx_th_fmt_bundle_6.setBasename("Common");
    int _jspx_eval_fmt_bundle_6 = _jspx_th_fmt_bundle_6.doStartTag();
    if (_jspx_eval_fmt_bundle_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_bundle_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_fmt_bundle_6.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_fmt_bundle_6.doInitBody();
      }
      do {
        out.write('\n');
        if (_jspx_meth_fmt_message_6((javax.servlet.jsp.tagext.JspTag) _jspx_th_fmt_bundle_6, _jspx_page_context))
          return true;
        out.write('\n');
        int evalDoAfterBody = _jspx_th_fmt_bundle_6.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_fmt_bundle_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_bundle_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_bundle_basename.reuse(_jspx_th_fmt_bundle_6);
    return false;
  }

  /**
   * Looks up opstor.common.devicetype.tapelibrary.
   */
  private boolean _jspx_meth_fmt_message_6(javax.servlet.jsp.tagext.JspTag _jspx_th_fmt_bundle_6, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_6 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_6.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_fmt_bundle_6);
    _jspx_th_fmt_message_6.setKey("opstor.common.devicetype.tapelibrary");
    _jspx_th_fmt_message_6.doStartTag();
    if (_jspx_th_fmt_message_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_6);
    return false;
  }

  /**
   * Plural tape library label; same key as the singular.
   */
  private boolean _jspx_meth_display_setProperty_14(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_14 = (SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_14.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_14.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_14.setName("paging.banner.items_name");
    int _jspx_eval_display_setProperty_14 = _jspx_th_display_setProperty_14.doStartTag();
    if (_jspx_eval_display_setProperty_14 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_14 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_setProperty_14.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_display_setProperty_14.doInitBody();
      }
      do {
        out.write('\n');
        if (_jspx_meth_fmt_bundle_7((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_setProperty_14, _jspx_page_context))
          return true;
        out.write('\n');
        int evalDoAfterBody = _jspx_th_display_setProperty_14.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_14 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_display_setProperty_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_14);
    return false;
  }

  /**
   * Bundle for the plural tape library label.
   */
  private boolean _jspx_meth_fmt_bundle_7(javax.servlet.jsp.tagext.JspTag _jspx_th_display_setProperty_14, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:bundle
    BundleTag _jspx_th_fmt_bundle_7 = (BundleTag) _jspx_tagPool_fmt_bundle_basename.get(BundleTag.class);
    _jspx_th_fmt_bundle_7.setPageContext(_jspx_page_context);
    _jspx_th_fmt_bundle_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_setProperty_14);
    _jspx_th_fmt_bundle_7.setBasename("Common");
    int _jspx_eval_fmt_bundle_7 = _jspx_th_fmt_bundle_7.doStartTag();
    if (_jspx_eval_fmt_bundle_7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_bundle_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_fmt_bundle_7.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_fmt_bundle_7.doInitBody();
      }
      do {
        out.write('\n');
        if (_jspx_meth_fmt_message_7((javax.servlet.jsp.tagext.JspTag) _jspx_th_fmt_bundle_7, _jspx_page_context))
          return true;
        out.write('\n');
        int evalDoAfterBody = _jspx_th_fmt_bundle_7.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_fmt_bundle_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_bundle_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_bundle_basename.reuse(_jspx_th_fmt_bundle_7);
    return false;
  }

  /**
   * Tapelibrary key again, for the plural property.
   */
  private boolean _jspx_meth_fmt_message_7(javax.servlet.jsp.tagext.JspTag _jspx_th_fmt_bundle_7, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_7 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_7.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_fmt_bundle_7);
    _jspx_th_fmt_message_7.setKey("opstor.common.devicetype.tapelibrary");
    _jspx_th_fmt_message_7.doStartTag();
    if (_jspx_th_fmt_message_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_7);
    return false;
  }

  /**
   * Table CSS class for the hosts branch.
   */
  private boolean _jspx_meth_display_setProperty_15(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_15 = (SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_15.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_15.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_15.setValue("hometblhdr");
    _jspx_th_display_setProperty_15.setName("css.table");
    _jspx_th_display_setProperty_15.doStartTag();
    if (_jspx_th_display_setProperty_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_15);
    return false;
  }

  /**
   * Singular host label built from the host message.
   */
  private boolean _jspx_meth_display_setProperty_16(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_16 = (SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_16.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_16.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_16.setName("paging.banner.item_name");
    int _jspx_eval_display_setProperty_16 = _jspx_th_display_setProperty_16.doStartTag();
    if (_jspx_eval_display_setProperty_16 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_16 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_setProperty_16.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_display_setProperty_16.doInitBody();
      }
      do {
        out.write('\n');
        if (_jspx_meth_fmt_bundle_8((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_setProperty_16, _jspx_page_context))
          return true;
        out.write('\n');
        int evalDoAfterBody = _jspx_th_display_setProperty_16.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_16 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_display_setProperty_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_16);
    return false;
  }

  /**
   * Bundle for the singular host label.
   */
  private boolean _jspx_meth_fmt_bundle_8(javax.servlet.jsp.tagext.JspTag _jspx_th_display_setProperty_16, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:bundle
    BundleTag _jspx_th_fmt_bundle_8 = (BundleTag) _jspx_tagPool_fmt_bundle_basename.get(BundleTag.class);
    _jspx_th_fmt_bundle_8.setPageContext(_jspx_page_context);
    _jspx_th_fmt_bundle_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_setProperty_16);
    _jspx_th_fmt_bundle_8.setBasename("Common");
    int _jspx_eval_fmt_bundle_8 = _jspx_th_fmt_bundle_8.doStartTag();
    if (_jspx_eval_fmt_bundle_8 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_bundle_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_fmt_bundle_8.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_fmt_bundle_8.doInitBody();
      }
      do {
        out.write('\n');
        if (_jspx_meth_fmt_message_8((javax.servlet.jsp.tagext.JspTag) _jspx_th_fmt_bundle_8, _jspx_page_context))
          return true;
        out.write('\n');
        int evalDoAfterBody = _jspx_th_fmt_bundle_8.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_fmt_bundle_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_bundle_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_bundle_basename.reuse(_jspx_th_fmt_bundle_8);
    return false;
  }

  /**
   * Looks up opstor.common.devicetype.host.
   */
  private boolean _jspx_meth_fmt_message_8(javax.servlet.jsp.tagext.JspTag _jspx_th_fmt_bundle_8, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_8 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_8.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_fmt_bundle_8);
    _jspx_th_fmt_message_8.setKey("opstor.common.devicetype.host");
    _jspx_th_fmt_message_8.doStartTag();
    if (_jspx_th_fmt_message_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_8);
    return false;
  }

  /**
   * Plural host label; same host key.
   */
  private boolean _jspx_meth_display_setProperty_17(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_17 = (SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_17.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_17.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_17.setName("paging.banner.items_name");
    int _jspx_eval_display_setProperty_17 = _jspx_th_display_setProperty_17.doStartTag();
    if (_jspx_eval_display_setProperty_17 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_17 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_setProperty_17.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_display_setProperty_17.doInitBody();
      }
      do {
        out.write('\n');
        if (_jspx_meth_fmt_bundle_9((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_setProperty_17, _jspx_page_context))
          return true;
        out.write('\n');
        int evalDoAfterBody = _jspx_th_display_setProperty_17.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_17 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_display_setProperty_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_17);
    return false;
  }

  /**
   * Bundle for the plural host label.
   */
  private boolean _jspx_meth_fmt_bundle_9(javax.servlet.jsp.tagext.JspTag _jspx_th_display_setProperty_17, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:bundle
    BundleTag _jspx_th_fmt_bundle_9 = (BundleTag) _jspx_tagPool_fmt_bundle_basename.get(BundleTag.class);
    _jspx_th_fmt_bundle_9.setPageContext(_jspx_page_context);
    _jspx_th_fmt_bundle_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_setProperty_17);
    _jspx_th_fmt_bundle_9.setBasename("Common");
    int _jspx_eval_fmt_bundle_9 = _jspx_th_fmt_bundle_9.doStartTag();
    if (_jspx_eval_fmt_bundle_9 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_bundle_9 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_fmt_bundle_9.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_fmt_bundle_9.doInitBody();
      }
      do {
        out.write('\n');
        if (_jspx_meth_fmt_message_9((javax.servlet.jsp.tagext.JspTag) _jspx_th_fmt_bundle_9, _jspx_page_context))
          return true;
        out.write('\n');
        int evalDoAfterBody = _jspx_th_fmt_bundle_9.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_fmt_bundle_9 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_bundle_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_bundle_basename.reuse(_jspx_th_fmt_bundle_9);
    return false;
  }

  /**
   * Host key again, for the plural property.
   */
  private boolean _jspx_meth_fmt_message_9(javax.servlet.jsp.tagext.JspTag _jspx_th_fmt_bundle_9, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_9 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_9.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_fmt_bundle_9);
    _jspx_th_fmt_message_9.setKey("opstor.common.devicetype.host");
    _jspx_th_fmt_message_9.doStartTag();
    if (_jspx_th_fmt_message_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_9);
    return false;
  }

  /**
   * Table CSS class for the svcsList branch.
   */
  private boolean _jspx_meth_display_setProperty_18(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_18 = (SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_18.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_18.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_18.setValue("hometblhdr");
    _jspx_th_display_setProperty_18.setName("css.table");
    _jspx_th_display_setProperty_18.doStartTag();
    if (_jspx_th_display_setProperty_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_18);
    return false;
  }

  /**
   * Singular label for svcsList, taken from the volumecontroller message rather than the svc key
   * used for the plural.
   */
  private boolean _jspx_meth_display_setProperty_19(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_19 = (SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_19.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_19.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_19.setName("paging.banner.item_name");
    int _jspx_eval_display_setProperty_19 = _jspx_th_display_setProperty_19.doStartTag();
    if (_jspx_eval_display_setProperty_19 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_19 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_setProperty_19.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_display_setProperty_19.doInitBody();
      }
      do {
        out.write('\n');
        if (_jspx_meth_fmt_bundle_10((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_setProperty_19, _jspx_page_context))
          return true;
        out.write('\n');
        int evalDoAfterBody = _jspx_th_display_setProperty_19.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_19 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_display_setProperty_19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_19);
    return false;
  }

  /**
   * Bundle for the svcsList singular label.
   */
  private boolean _jspx_meth_fmt_bundle_10(javax.servlet.jsp.tagext.JspTag _jspx_th_display_setProperty_19, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:bundle
    BundleTag _jspx_th_fmt_bundle_10 = (BundleTag) _jspx_tagPool_fmt_bundle_basename.get(BundleTag.class);
    _jspx_th_fmt_bundle_10.setPageContext(_jspx_page_context);
    _jspx_th_fmt_bundle_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_setProperty_19);
    _jspx_th_fmt_bundle_10.setBasename("Common");
    int _jspx_eval_fmt_bundle_10 = _jspx_th_fmt_bundle_10.doStartTag();
    if (_jspx_eval_fmt_bundle_10 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_bundle_10 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_fmt_bundle_10.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_fmt_bundle_10.doInitBody();
      }
      do {
        out.write('\n');
        if (_jspx_meth_fmt_message_10((javax.servlet.jsp.tagext.JspTag) _jspx_th_fmt_bundle_10, _jspx_page_context))
          return true;
        out.write('\n');
        int evalDoAfterBody = _jspx_th_fmt_bundle_10.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_fmt_bundle_10 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_bundle_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_bundle_basename.reuse(_jspx_th_fmt_bundle_10);
    return false;
  }

  /**
   * Looks up opstor.common.devicetype.volumecontroller.
   */
  private boolean _jspx_meth_fmt_message_10(javax.servlet.jsp.tagext.JspTag _jspx_th_fmt_bundle_10, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_10 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_10.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_fmt_bundle_10);
    _jspx_th_fmt_message_10.setKey("opstor.common.devicetype.volumecontroller");
    _jspx_th_fmt_message_10.doStartTag();
    if (_jspx_th_fmt_message_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_10);
    return false;
  }

  /**
   * Plural label for svcsList, filled from the svc key, so the singular and plural wording can
   * differ.
   */
  private boolean _jspx_meth_display_setProperty_20(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_20 = (SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_20.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_20.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_20.setName("paging.banner.items_name");
    int _jspx_eval_display_setProperty_20 = _jspx_th_display_setProperty_20.doStartTag();
    if (_jspx_eval_display_setProperty_20 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_20 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_setProperty_20.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_display_setProperty_20.doInitBody();
      }
      do {
        out.write('\n');
        if (_jspx_meth_fmt_bundle_11((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_setProperty_20, _jspx_page_context))
          return true;
        out.write('\n');
        int evalDoAfterBody = _jspx_th_display_setProperty_20.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_20 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_display_setProperty_20.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_20);
    return false;
  }

  /**
   * Bundle for the svcsList plural label.
   */
  private boolean _jspx_meth_fmt_bundle_11(javax.servlet.jsp.tagext.JspTag _jspx_th_display_setProperty_20, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:bundle
    BundleTag _jspx_th_fmt_bundle_11 = (BundleTag) _jspx_tagPool_fmt_bundle_basename.get(BundleTag.class);
    _jspx_th_fmt_bundle_11.setPageContext(_jspx_page_context);
    _jspx_th_fmt_bundle_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_setProperty_20);
    _jspx_th_fmt_bundle_11.setBasename("Common");
    int _jspx_eval_fmt_bundle_11 = _jspx_th_fmt_bundle_11.doStartTag();
    if (_jspx_eval_fmt_bundle_11 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_bundle_11 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_fmt_bundle_11.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_fmt_bundle_11.doInitBody();
      }
      do {
        out.write('\n');
        if (_jspx_meth_fmt_message_11((javax.servlet.jsp.tagext.JspTag) _jspx_th_fmt_bundle_11, _jspx_page_context))
          return true;
        out.write('\n');
        int evalDoAfterBody = _jspx_th_fmt_bundle_11.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_fmt_bundle_11 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_bundle_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_bundle_basename.reuse(_jspx_th_fmt_bundle_11);
    return false;
  }

  /**
   * Looks up opstor.common.devicetype.svc.
   */
  private boolean _jspx_meth_fmt_message_11(javax.servlet.jsp.tagext.JspTag _jspx_th_fmt_bundle_11, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_11 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_11.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_fmt_bundle_11);
    _jspx_th_fmt_message_11.setKey("opstor.common.devicetype.svc");
    _jspx_th_fmt_message_11.doStartTag();
    if (_jspx_th_fmt_message_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_11);
    return false;
  }

  /**
   * Table CSS class for the HBA branch.
   */
  private boolean _jspx_meth_display_setProperty_21(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_21 = (SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_21.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_21.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_21.setValue("hometblhdr");
    _jspx_th_display_setProperty_21.setName("css.table");
    _jspx_th_display_setProperty_21.doStartTag();
    if (_jspx_th_display_setProperty_21.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_21);
    return false;
  }

  /**
   * Singular HBA label built from the hba message.
   */
  private boolean _jspx_meth_display_setProperty_22(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_22 = (SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_22.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_22.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_22.setName("paging.banner.item_name");
    int _jspx_eval_display_setProperty_22 = _jspx_th_display_setProperty_22.doStartTag();
    if (_jspx_eval_display_setProperty_22 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_22 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_setProperty_22.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_display_setProperty_22.doInitBody();
      }
      do {
        out.write('\n');
        if (_jspx_meth_fmt_bundle_12((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_setProperty_22, _jspx_page_context))
          return true;
        out.write('\n');
        int evalDoAfterBody = _jspx_th_display_setProperty_22.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_22 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_display_setProperty_22.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_22);
    return false;
  }

  /**
   * Bundle for the singular HBA label.
   */
  private boolean _jspx_meth_fmt_bundle_12(javax.servlet.jsp.tagext.JspTag _jspx_th_display_setProperty_22, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:bundle
    BundleTag _jspx_th_fmt_bundle_12 = (BundleTag) _jspx_tagPool_fmt_bundle_basename.get(BundleTag.class);
    _jspx_th_fmt_bundle_12.setPageContext(_jspx_page_context);
    _jspx_th_fmt_bundle_12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_setProperty_22);
    _jspx_th_fmt_bundle_12.setBasename("Common");
    int _jspx_eval_fmt_bundle_12 = _jspx_th_fmt_bundle_12.doStartTag();
    if (_jspx_eval_fmt_bundle_12 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_bundle_12 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_fmt_bundle_12.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_fmt_bundle_12.doInitBody();
      }
      do {
        out.write('\n');
        if (_jspx_meth_fmt_message_12((javax.servlet.jsp.tagext.JspTag) _jspx_th_fmt_bundle_12, _jspx_page_context))
          return true;
        out.write('\n');
        int evalDoAfterBody = _jspx_th_fmt_bundle_12.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_fmt_bundle_12 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_bundle_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_bundle_basename.reuse(_jspx_th_fmt_bundle_12);
    return false;
  }

  /**
   * Looks up opstor.common.devicetype.hba.
   */
  private boolean _jspx_meth_fmt_message_12(javax.servlet.jsp.tagext.JspTag _jspx_th_fmt_bundle_12, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_12 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_12.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_fmt_bundle_12);
    _jspx_th_fmt_message_12.setKey("opstor.common.devicetype.hba");
    _jspx_th_fmt_message_12.doStartTag();
    if (_jspx_th_fmt_message_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_12);
    return false;
  }

  /**
   * Plural HBA label; same hba key.
   */
  private boolean _jspx_meth_display_setProperty_23(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_23 = (SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_23.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_23.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_23.setName("paging.banner.items_name");
    int _jspx_eval_display_setProperty_23 = _jspx_th_display_setProperty_23.doStartTag();
    if (_jspx_eval_display_setProperty_23 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_23 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_setProperty_23.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_display_setProperty_23.doInitBody();
      }
      do {
        out.write('\n');
        if (_jspx_meth_fmt_bundle_13((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_setProperty_23, _jspx_page_context))
          return true;
        out.write('\n');
        int evalDoAfterBody = _jspx_th_display_setProperty_23.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_23 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_display_setProperty_23.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_23);
    return false;
  }

  /**
   * Bundle for the plural HBA label.
   */
  private boolean _jspx_meth_fmt_bundle_13(javax.servlet.jsp.tagext.JspTag _jspx_th_display_setProperty_23, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:bundle
    BundleTag _jspx_th_fmt_bundle_13 = (BundleTag) _jspx_tagPool_fmt_bundle_basename.get(BundleTag.class);
    _jspx_th_fmt_bundle_13.setPageContext(_jspx_page_context);
    _jspx_th_fmt_bundle_13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_setProperty_23);
    _jspx_th_fmt_bundle_13.setBasename("Common");
    int _jspx_eval_fmt_bundle_13 = _jspx_th_fmt_bundle_13.doStartTag();
    if (_jspx_eval_fmt_bundle_13 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_bundle_13 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_fmt_bundle_13.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_fmt_bundle_13.doInitBody();
      }
      do {
        out.write('\n');
        if (_jspx_meth_fmt_message_13((javax.servlet.jsp.tagext.JspTag) _jspx_th_fmt_bundle_13, _jspx_page_context))
          return true;
        out.write('\n');
        int evalDoAfterBody = _jspx_th_fmt_bundle_13.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_fmt_bundle_13 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_bundle_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_bundle_basename.reuse(_jspx_th_fmt_bundle_13);
    return false;
  }

  /**
   * Hba key again, for the plural property.
   */
  private boolean _jspx_meth_fmt_message_13(javax.servlet.jsp.tagext.JspTag _jspx_th_fmt_bundle_13, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_13 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_13.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_fmt_bundle_13);
    _jspx_th_fmt_message_13.setKey("opstor.common.devicetype.hba");
    _jspx_th_fmt_message_13.doStartTag();
    if (_jspx_th_fmt_message_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_13);
    return false;
  }

  /**
   * One Common bundle encloses all four item-count and single-page banners, so each nested message
   * resolves against it; the setProperty tags inside have this bundle as their parent.
   */
  private boolean _jspx_meth_fmt_bundle_14(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:bundle
    BundleTag _jspx_th_fmt_bundle_14 = (BundleTag) _jspx_tagPool_fmt_bundle_basename.get(BundleTag.class);
    _jspx_th_fmt_bundle_14.setPageContext(_jspx_page_context);
    _jspx_th_fmt_bundle_14.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_fmt_bundle_14.setBasename("Common");
    int _jspx_eval_fmt_bundle_14 = _jspx_th_fmt_bundle_14.doStartTag();
    if (_jspx_eval_fmt_bundle_14 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_bundle_14 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_fmt_bundle_14.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_fmt_bundle_14.doInitBody();
      }
      do {
        out.write('\n');
        // Order of the four banners inside the bundle: one item, all items, some items, then the
        // single-page navigation.
        if (_jspx_meth_display_setProperty_24((javax.servlet.jsp.tagext.JspTag) _jspx_th_fmt_bundle_14, _jspx_page_context))
          return true;
        out.write("\n\n");
        if (_jspx_meth_display_setProperty_25((javax.servlet.jsp.tagext.JspTag) _jspx_th_fmt_bundle_14, _jspx_page_context))
          return true;
        out.write("\n\t");
        out.write('\n');
        if (_jspx_meth_display_setProperty_26((javax.servlet.jsp.tagext.JspTag) _jspx_th_fmt_bundle_14, _jspx_page_context))
          return true;
        out.write("\n\n");
        if (_jspx_meth_display_setProperty_27((javax.servlet.jsp.tagext.JspTag) _jspx_th_fmt_bundle_14, _jspx_page_context))
          return true;
        out.write('\n');
        int evalDoAfterBody = _jspx_th_fmt_bundle_14.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_fmt_bundle_14 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_bundle_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_bundle_basename.reuse(_jspx_th_fmt_bundle_14);
    return false;
  }

  /**
   * Banner shown when the list holds exactly one row. Its markup opens three divs and closes two,
   * leaving the outer homediv open for the paging banner's extra closing tag.
   */
  private boolean _jspx_meth_display_setProperty_24(javax.servlet.jsp.tagext.JspTag _jspx_th_fmt_bundle_14, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_24 = (SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_24.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_24.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_fmt_bundle_14);
    _jspx_th_display_setProperty_24.setName("paging.banner.one_item_found");
    int _jspx_eval_display_setProperty_24 = _jspx_th_display_setProperty_24.doStartTag();
    if (_jspx_eval_display_setProperty_24 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_24 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_setProperty_24.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_display_setProperty_24.doInitBody();
      }
      do {
        out.write("\n<div class=\"homediv\"><div style=\"width:40%;height:30px;\" class=\"hometblhdrinnrdiv\"><div class=\"innrsmalltxt\">\n\t");
        // The localized one-item text is written inside the innermost div of the banner body.
        if (_jspx_meth_fmt_message_14((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_setProperty_24, _jspx_page_context))
          return true;
        out.write("\n</div></div>\n");
        int evalDoAfterBody = _jspx_th_display_setProperty_24.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_24 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_display_setProperty_24.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_24);
    return false;
  }

  /**
   * Looks up opstor.common.displaytable.oneitemfound.
   */
  private boolean _jspx_meth_fmt_message_14(javax.servlet.jsp.tagext.JspTag _jspx_th_display_setProperty_24, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_14 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_14.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_14.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_setProperty_24);
    _jspx_th_fmt_message_14.setKey("opstor.common.displaytable.oneitemfound");
    _jspx_th_fmt_message_14.doStartTag();
    if (_jspx_th_fmt_message_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_14);
    return false;
  }

  /**
   * Banner shown when every row fits on one page. Example: 7 rows with pagesize 10. Like the
   * others, it leaves the homediv open.
   */
  private boolean _jspx_meth_display_setProperty_25(javax.servlet.jsp.tagext.JspTag _jspx_th_fmt_bundle_14, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_25 = (SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_25.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_25.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_fmt_bundle_14);
    _jspx_th_display_setProperty_25.setName("paging.banner.all_items_found");
    int _jspx_eval_display_setProperty_25 = _jspx_th_display_setProperty_25.doStartTag();
    if (_jspx_eval_display_setProperty_25 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_25 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_setProperty_25.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_display_setProperty_25.doInitBody();
      }
      do {
        out.write("\n<div class=\"homediv\" ><div style=\"width:40%;height:30px;\" class=\"hometblhdrinnrdiv\"><div class=\"innrsmalltxt\">\n\t");
        if (_jspx_meth_fmt_message_15((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_setProperty_25, _jspx_page_context))
          return true;
        out.write("\t\n</div></div>\n");
        int evalDoAfterBody = _jspx_th_display_setProperty_25.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_25 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_display_setProperty_25.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_25);
    return false;
  }

  /**
   * Looks up opstor.common.displaytable.allitemsfound.
   */
  private boolean _jspx_meth_fmt_message_15(javax.servlet.jsp.tagext.JspTag _jspx_th_display_setProperty_25, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_15 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_15.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_15.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_setProperty_25);
    _jspx_th_fmt_message_15.setKey("opstor.common.displaytable.allitemsfound");
    _jspx_th_fmt_message_15.doStartTag();
    if (_jspx_th_fmt_message_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_15);
    return false;
  }

  /**
   * Banner shown when the rows span several pages. Example: 23 rows with pagesize 10 gives three
   * pages. It also leaves homediv open.
   */
  private boolean _jspx_meth_display_setProperty_26(javax.servlet.jsp.tagext.JspTag _jspx_th_fmt_bundle_14, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_26 = (SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_26.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_26.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_fmt_bundle_14);
    _jspx_th_display_setProperty_26.setName("paging.banner.some_items_found");
    int _jspx_eval_display_setProperty_26 = _jspx_th_display_setProperty_26.doStartTag();
    if (_jspx_eval_display_setProperty_26 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_26 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_setProperty_26.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_display_setProperty_26.doInitBody();
      }
      do {
        out.write("\n<div class=\"homediv\"><div style=\"width:40%;height:30px;\" class=\"hometblhdrinnrdiv\"><div class=\"innrsmalltxt\">\n\t");
        if (_jspx_meth_fmt_message_16((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_setProperty_26, _jspx_page_context))
          return true;
        out.write("\t\n</div></div>\n");
        int evalDoAfterBody = _jspx_th_display_setProperty_26.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_26 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_display_setProperty_26.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_26);
    return false;
  }

  /**
   * Looks up opstor.common.displaytable.someitemsfound.
   */
  private boolean _jspx_meth_fmt_message_16(javax.servlet.jsp.tagext.JspTag _jspx_th_display_setProperty_26, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_16 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_16.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_16.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_setProperty_26);
    _jspx_th_fmt_message_16.setKey("opstor.common.displaytable.someitemsfound");
    _jspx_th_fmt_message_16.doStartTag();
    if (_jspx_th_fmt_message_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_16);
    return false;
  }

  /**
   * Navigation shown when there is only one page. It opens two divs and closes three, and the
   * extra close ends the homediv left open by the item-count banner.
   */
  private boolean _jspx_meth_display_setProperty_27(javax.servlet.jsp.tagext.JspTag _jspx_th_fmt_bundle_14, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_27 = (SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_27.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_27.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_fmt_bundle_14);
    _jspx_th_display_setProperty_27.setName("paging.banner.onepage");
    int _jspx_eval_display_setProperty_27 = _jspx_th_display_setProperty_27.doStartTag();
    if (_jspx_eval_display_setProperty_27 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_27 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_setProperty_27.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_display_setProperty_27.doInitBody();
      }
      do {
        out.write("\n<div class=\"hometblhdrinnrdiv\" style=\"width:40%;height:30px;\" id=\"alarmPagination\"><div class=\"innrsmalltxt\">\n\t\t");
        if (_jspx_meth_fmt_message_17((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_setProperty_27, _jspx_page_context))
          return true;
        out.write("\n</div></div></div>\n");
        int evalDoAfterBody = _jspx_th_display_setProperty_27.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_27 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_display_setProperty_27.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_27);
    return false;
  }

  /**
   * Looks up opstor.common.displaytable.onepage.
   */
  private boolean _jspx_meth_fmt_message_17(javax.servlet.jsp.tagext.JspTag _jspx_th_display_setProperty_27, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_17 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_17.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_17.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_setProperty_27);
    _jspx_th_fmt_message_17.setKey("opstor.common.displaytable.onepage");
    _jspx_th_fmt_message_17.doStartTag();
    if (_jspx_th_fmt_message_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_17);
    return false;
  }

  /**
   * Navigation for a middle page. displaytag fills {0} with the page numbers and {1} to {4} with
   * the first, previous, next and last URLs. The extra closing div ends the homediv opened by the
   * item-count banner.
   */
  private boolean _jspx_meth_display_setProperty_28(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_28 = (SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_28.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_28.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_28.setName("paging.banner.full");
    int _jspx_eval_display_setProperty_28 = _jspx_th_display_setProperty_28.doStartTag();
    if (_jspx_eval_display_setProperty_28 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_28 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_setProperty_28.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_display_setProperty_28.doInitBody();
      }
      do {
        out.write("\n<div class=\"hometblhdrinnrdiv\" style=\"width:40%;height:30px;\" id=\"alarmPagination\"><a href={1}><div class=\"first\"></div></a><a href=\"{2}\"><div class=\"prev\"></div></a><div class=\"navitext\">&nbsp;&nbsp;&nbsp;{0}&nbsp;&nbsp;&nbsp;</div><a href=\"{3}\"><div class=\"next\"></div></a><a href=\"{4}\"><div class=\"last\"></div></a></div></div>\n");
        int evalDoAfterBody = _jspx_th_display_setProperty_28.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_28 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_display_setProperty_28.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_28);
    return false;
  }

  /**
   * Navigation for the first page: first and previous are plain divs without links, while next and
   * last link to {3} and {4}.
   */
  private boolean _jspx_meth_display_setProperty_29(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_29 = (SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_29.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_29.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_29.setValue("<div class=\"hometblhdrinnrdiv\" style=\"width:40%;height:30px;\" id=\"alarmPagination\"><div class=\"first\"></div><div class=\"prev\"></div><div class=\"navitext\">&nbsp;&nbsp;&nbsp;{0}&nbsp;&nbsp;&nbsp;</div><a href=\"{3}\"><div class=\"next\"></div></a><a href={4}><div class=\"last\"></div></a></div></div>");
    _jspx_th_display_setProperty_29.setName("paging.banner.first");
    _jspx_th_display_setProperty_29.doStartTag();
    if (_jspx_th_display_setProperty_29.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_29);
    return false;
  }

  /**
   * Navigation for the last page: first and previous link to {1} and {2}, while next and last are
   * shown without links.
   */
  private boolean _jspx_meth_display_setProperty_30(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_30 = (SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_30.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_30.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_30.setValue("<div class=\"hometblhdrinnrdiv\" style=\"width:40%;height:30px;\" id=\"alarmPagination\"><a href=\"{1}\"><div class=\"first\"></div></a><a href=\"{2}\"><div class=\"prev\"></div></a><div class=\"navitext\">&nbsp;&nbsp;&nbsp;{0}&nbsp;&nbsp;&nbsp;</div><div class=\"next\"></div><div class=\"last\"></div></div></div>");
    _jspx_th_display_setProperty_30.setName("paging.banner.last");
    _jspx_th_display_setProperty_30.doStartTag();
    if (_jspx_th_display_setProperty_30.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_30);
    return false;
  }

  /**
   * Draws the placeholder table used when the chosen list is empty. No name is set, so it has no
   * rows; its three column tags still produce headers. Returns true only when a tag asked to skip
   * the page.
   */
  private boolean _jspx_meth_display_table_1(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:table
    TableTag _jspx_th_display_table_1 = (TableTag) _jspx_tagPool_display_table_sort_decorator.get(TableTag.class);
    _jspx_th_display_table_1.setPageContext(_jspx_page_context);
    _jspx_th_display_table_1.setParent(null);
    // Uses the same decorator and sort mode as the populated table.
    _jspx_th_display_table_1.setDecorator("com.adventnet.san.webclient.common.ClientTableDecorator");
    _jspx_th_display_table_1.setSort("list");
    int _jspx_eval_display_table_1 = _jspx_th_display_table_1.doStartTag();
    if (_jspx_eval_display_table_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_display_table_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_table_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_display_table_1.doInitBody();
      }
      do {
        out.write('\n');
        // Property setup first, then the three header columns, matching the colspan of 3 in the
        // empty-row cell.
        if (_jspx_meth_display_setProperty_31((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_table_1, _jspx_page_context))
          return true;
        out.write('\n');
        if (_jspx_meth_display_setProperty_32((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_table_1, _jspx_page_context))
          return true;
        out.write('\n');
        if (_jspx_meth_display_setProperty_33((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_table_1, _jspx_page_context))
          return true;
        out.write('\n');
        if (_jspx_meth_display_column_5((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_table_1, _jspx_page_context))
          return true;
        out.write('\n');
        if (_jspx_meth_display_column_6((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_table_1, _jspx_page_context))
          return true;
        out.write('\n');
        if (_jspx_meth_display_column_7((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_table_1, _jspx_page_context))
          return true;
        out.write('\n');
        int evalDoAfterBody = _jspx_th_display_table_1.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_table_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_display_table_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_table_sort_decorator.reuse(_jspx_th_display_table_1);
    return false;
  }

  /**
   * Table CSS class for the placeholder; it has a value attribute and also runs a body, which is
   * only a newline.
   */
  private boolean _jspx_meth_display_setProperty_31(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_1, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_31 = (SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_31.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_31.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_1);
    _jspx_th_display_setProperty_31.setValue("hometblhdr");
    _jspx_th_display_setProperty_31.setName("css.table");
    int _jspx_eval_display_setProperty_31 = _jspx_th_display_setProperty_31.doStartTag();
    if (_jspx_eval_display_setProperty_31 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_31 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_setProperty_31.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_display_setProperty_31.doInitBody();
      }
      do {
        out.write('\n');
        int evalDoAfterBody = _jspx_th_display_setProperty_31.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_31 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_display_setProperty_31.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_31);
    return false;
  }

  /**
   * Keeps the placeholder table frame visible even though it has no rows.
   */
  private boolean _jspx_meth_display_setProperty_32(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_32 = (SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_32.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_32.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_1);
    _jspx_th_display_setProperty_32.setValue("true");
    _jspx_th_display_setProperty_32.setName("basic.empty.showtable");
    _jspx_th_display_setProperty_32.doStartTag();
    if (_jspx_th_display_setProperty_32.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_32);
    return false;
  }

  /**
   * Sets the empty-list row to one cell spanning all three columns, holding the localized
   * no-devices message.
   */
  private boolean _jspx_meth_display_setProperty_33(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_1, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_33 = (SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_33.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_33.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_1);
    _jspx_th_display_setProperty_33.setName("basic.msg.empty_list_row");
    int _jspx_eval_display_setProperty_33 = _jspx_th_display_setProperty_33.doStartTag();
    if (_jspx_eval_display_setProperty_33 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_33 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_setProperty_33.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_display_setProperty_33.doInitBody();
      }
      do {
        // The cell spans the three columns declared by columns 5 to 7, so the message fills the
        // full table width.
        out.write("\n<td colspan=\"3\" width=\"100%\">");
        if (_jspx_meth_fmt_bundle_15((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_setProperty_33, _jspx_page_context))
          return true;
        out.write("</td>\n");
        int evalDoAfterBody = _jspx_th_display_setProperty_33.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_33 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_display_setProperty_33.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_33);
    return false;
  }

  /**
   * Bundle wrapper for the no-devices text; unlike the banner bundles, its body writes no
   * surrounding newlines.
   */
  private boolean _jspx_meth_fmt_bundle_15(javax.servlet.jsp.tagext.JspTag _jspx_th_display_setProperty_33, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:bundle
    BundleTag _jspx_th_fmt_bundle_15 = (BundleTag) _jspx_tagPool_fmt_bundle_basename.get(BundleTag.class);
    _jspx_th_fmt_bundle_15.setPageContext(_jspx_page_context);
    _jspx_th_fmt_bundle_15.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_setProperty_33);
    _jspx_th_fmt_bundle_15.setBasename("Common");
    int _jspx_eval_fmt_bundle_15 = _jspx_th_fmt_bundle_15.doStartTag();
    if (_jspx_eval_fmt_bundle_15 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_bundle_15 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_fmt_bundle_15.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_fmt_bundle_15.doInitBody();
      }
      do {
        if (_jspx_meth_fmt_message_18((javax.servlet.jsp.tagext.JspTag) _jspx_th_fmt_bundle_15, _jspx_page_context))
          return true;
        int evalDoAfterBody = _jspx_th_fmt_bundle_15.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_fmt_bundle_15 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_bundle_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_bundle_basename.reuse(_jspx_th_fmt_bundle_15);
    return false;
  }

  /**
   * Looks up opstor.common.top.searchresult.devices.nodevices.
   */
  private boolean _jspx_meth_fmt_message_18(javax.servlet.jsp.tagext.JspTag _jspx_th_fmt_bundle_15, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_18 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_18.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_18.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_fmt_bundle_15);
    _jspx_th_fmt_message_18.setKey("opstor.common.top.searchresult.devices.nodevices");
    _jspx_th_fmt_message_18.doStartTag();
    if (_jspx_th_fmt_message_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_18);
    return false;
  }

  /**
   * Name header for the placeholder; it has no body because there are no rows to render.
   */
  private boolean _jspx_meth_display_column_5(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    ColumnTag _jspx_th_display_column_5 = (ColumnTag) _jspx_tagPool_display_column_width_titleKey_sortable_maxLength_headerClass_align.get(ColumnTag.class);
    _jspx_th_display_column_5.setPageContext(_jspx_page_context);
    _jspx_th_display_column_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_1);
    _jspx_th_display_column_5.setWidth("25%");
    _jspx_th_display_column_5.setSortable(true);
    _jspx_th_display_column_5.setMaxLength(250);
    _jspx_th_display_column_5.setHeaderClass("sortable");
    _jspx_th_display_column_5.setTitleKey("opstor.home.devicedetails.name");
    _jspx_th_display_column_5.setAlign("left");
    _jspx_th_display_column_5.doStartTag();
    if (_jspx_th_display_column_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_width_titleKey_sortable_maxLength_headerClass_align.reuse(_jspx_th_display_column_5);
    return false;
  }

  /**
   * Type header for the placeholder, with the same 15 percent width as the populated type column.
   */
  private boolean _jspx_meth_display_column_6(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    ColumnTag _jspx_th_display_column_6 = (ColumnTag) _jspx_tagPool_display_column_width_titleKey_sortable_maxLength_headerClass_align.get(ColumnTag.class);
    _jspx_th_display_column_6.setPageContext(_jspx_page_context);
    _jspx_th_display_column_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_1);
    _jspx_th_display_column_6.setWidth("15%");
    _jspx_th_display_column_6.setSortable(true);
    _jspx_th_display_column_6.setMaxLength(250);
    _jspx_th_display_column_6.setHeaderClass("sortable");
    _jspx_th_display_column_6.setTitleKey("opstor.home.devicedetails.type");
    _jspx_th_display_column_6.setAlign("left");
    _jspx_th_display_column_6.doStartTag();
    if (_jspx_th_display_column_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_width_titleKey_sortable_maxLength_headerClass_align.reuse(_jspx_th_display_column_6);
    return false;
  }

  /**
   * Alarm-cause header for the placeholder, 35 percent wide like the populated column.
   */
  private boolean _jspx_meth_display_column_7(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    ColumnTag _jspx_th_display_column_7 = (ColumnTag) _jspx_tagPool_display_column_width_titleKey_sortable_maxLength_headerClass_align.get(ColumnTag.class);
    _jspx_th_display_column_7.setPageContext(_jspx_page_context);
    _jspx_th_display_column_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_1);
    _jspx_th_display_column_7.setWidth("35%");
    _jspx_th_display_column_7.setSortable(true);
    _jspx_th_display_column_7.setMaxLength(250);
    _jspx_th_display_column_7.setHeaderClass("sortable");
    _jspx_th_display_column_7.setTitleKey("opstor.home.devicedetails.alarmcause");
    _jspx_th_display_column_7.setAlign("left");
    _jspx_th_display_column_7.doStartTag();
    if (_jspx_th_display_column_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_width_titleKey_sortable_maxLength_headerClass_align.reuse(_jspx_th_display_column_7);
    return false;
  }
}
