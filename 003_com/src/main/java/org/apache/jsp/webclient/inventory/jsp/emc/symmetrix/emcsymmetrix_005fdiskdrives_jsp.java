/*
 * Renders a paged, sortable HTML table of disk drives from a list that the display table tag looks
 * up under the name "ddList". Each row is a Properties object, which the table exposes as "index".
 * The first column builds a link to the drive-detail action from DISK_IDENTIFIER and the "name"
 * request parameter. The capacity and status columns are read straight from row keys. Tag handlers
 * are borrowed from pools that _jspInit creates and _jspDestroy releases, and every helper method
 * returns true when a tag ends with SKIP_PAGE, so _jspService then stops rendering at once.
 */
package org.apache.jsp.webclient.inventory.jsp.emc.symmetrix;

import java.io.IOException;
import java.net.URLEncoder;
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
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.taglibs.standard.tag.el.core.OutTag;
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;
import org.displaytag.tags.ColumnTag;
import org.displaytag.tags.SetPropertyTag;
import org.displaytag.tags.TableTag;

public final class emcsymmetrix_005fdiskdrives_jsp extends HttpJspBase
    implements JspSourceDependent {

  private static Vector _jspx_dependants;

  public List getDependants() {
    return _jspx_dependants;
  }

  /**
   * One pool per distinct tag-and-attribute combination; handlers are taken with get and handed
   * back with reuse only after their end tag completes normally, so a pooled handler is never
   * shared by two live tags.
   */
  private TagHandlerPool _jspx_tagPool_display_table_requestURI_pagesize_name_id;
  private TagHandlerPool _jspx_tagPool_display_setProperty_name;
  private TagHandlerPool _jspx_tagPool_fmt_message_key;
  private TagHandlerPool _jspx_tagPool_display_setProperty_value_name;
  private TagHandlerPool _jspx_tagPool_display_column_titleKey;
  private TagHandlerPool _jspx_tagPool_c_out_value;
  private TagHandlerPool _jspx_tagPool_display_column_titleKey_sortable_property;

  /**
   * Must run before _jspService, which dereferences every pool without a null check; each pool is
   * built from this servlet's config.
   */
  public void _jspInit() {
    _jspx_tagPool_display_table_requestURI_pagesize_name_id = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_setProperty_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_message_key = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_setProperty_value_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_column_titleKey = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_out_value = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_column_titleKey_sortable_property = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the pooled handlers; nothing may borrow from these pools afterwards.
   */
  public void _jspDestroy() {
    _jspx_tagPool_display_table_requestURI_pagesize_name_id.release();
    _jspx_tagPool_display_setProperty_name.release();
    _jspx_tagPool_fmt_message_key.release();
    _jspx_tagPool_display_setProperty_value_name.release();
    _jspx_tagPool_display_column_titleKey.release();
    _jspx_tagPool_c_out_value.release();
    _jspx_tagPool_display_column_titleKey_sortable_property.release();
  }

  /**
   * Writes the table markup, drives the display table through one body pass per row, and renders
   * each row's link column inline while delegating the other tags to the helper methods below.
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
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      // Arguments: no error page URL, a session is required, an 8192-character output buffer, and
      // auto-flush on; the buffer is what lets the catch block discard partial output.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("<!--$Id$-->\n\n\n\n\n\n");
 
	// Request attribute set before this page is reached; it becomes the table's requestURI so
	// paging and sort links point back to it, and may be null if the attribute is absent.
	String url = (String)request.getAttribute("url");

      out.write("\n<table width=\"100%\" cellpadding=\"0\" cellspacing=\"0\">\n");
      out.write("\t<tr>\n");
      out.write("\t\t<td>\n");
      out.write("\t\t\t");
      //  display:table
      TableTag _jspx_th_display_table_0 = (TableTag) _jspx_tagPool_display_table_requestURI_pagesize_name_id.get(TableTag.class);
      _jspx_th_display_table_0.setPageContext(_jspx_page_context);
      _jspx_th_display_table_0.setParent(null);
      // Ten rows per page; for example, 25 drives give three pages of 10, 10 and 5 rows.
      _jspx_th_display_table_0.setPagesize(10);
      _jspx_th_display_table_0.setName(new String("ddList"));
      _jspx_th_display_table_0.setRequestURI( url );
      // The table publishes the current row as the page attribute "index" and its row number as
      // "index_rowNum", which is why both are re-read after each body pass below.
      _jspx_th_display_table_0.setUid("index");
      int _jspx_eval_display_table_0 = _jspx_th_display_table_0.doStartTag();
      if (_jspx_eval_display_table_0 != Tag.SKIP_BODY) {
        Object index = null;
        Integer index_rowNum = null;
        // EVAL_BODY_INCLUDE writes the body straight to the page; any other non-skip result means
        // the tag wants the body buffered, so a BodyContent is pushed and handed to it.
        if (_jspx_eval_display_table_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_display_table_0.setBodyContent((BodyContent) out);
          _jspx_th_display_table_0.doInitBody();
        }
        index = _jspx_page_context.findAttribute("index");
        index_rowNum = (Integer) _jspx_page_context.findAttribute("index_rowNum");
        // One iteration per body evaluation; it continues only while the table's doAfterBody
        // returns EVAL_BODY_AGAIN.
        do {
          out.write("\n");
          out.write("\t\t\t");
          // A true result means a nested tag ended with SKIP_PAGE, so the page returns immediately
          // and this table handler is not put back in its pool.
          if (_jspx_meth_display_setProperty_0(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n");
          out.write("\t\t\t");
          if (_jspx_meth_display_setProperty_1(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n");
          out.write("\t\t\t");
          if (_jspx_meth_display_setProperty_2(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n");
          out.write("\t\t\t");
          if (_jspx_meth_display_setProperty_3(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n");
          out.write("\t\t\t");
          if (_jspx_meth_display_setProperty_4(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n");
          out.write("\t\t\t");
          //  display:column
          ColumnTag _jspx_th_display_column_0 = (ColumnTag) _jspx_tagPool_display_column_titleKey.get(ColumnTag.class);
          _jspx_th_display_column_0.setPageContext(_jspx_page_context);
          _jspx_th_display_column_0.setParent(_jspx_th_display_table_0);
          _jspx_th_display_column_0.setTitleKey("opstor.inventory.name");
          int _jspx_eval_display_column_0 = _jspx_th_display_column_0.doStartTag();
          if (_jspx_eval_display_column_0 != Tag.SKIP_BODY) {
            if (_jspx_eval_display_column_0 != Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_display_column_0.setBodyContent((BodyContent) out);
              _jspx_th_display_column_0.doInitBody();
            }
            do {
              out.write("\n");
              out.write("\t\t\t");

        // Each row object must be a Properties; any other type throws ClassCastException, which
        // the outer catch passes to the page context's error handling.
        Properties prop = (Properties) index;
        String diskId = (String)prop.get("DISK_IDENTIFIER");
      
              out.write("\n");
              // The link carries the row's disk identifier and the page's own "name" request
              // parameter so the detail action can locate the drive.
              out.write("\t\t\t<a href=\"/emcsymmetrixraid_diskdrivedetails.do?");
              out.write("&name=");
              if (_jspx_meth_c_out_0(_jspx_th_display_column_0, _jspx_page_context))
                return;
              out.write("&diskId=");
              // The single-argument URLEncoder.encode uses the platform default charset; for
              // example "1A:C" becomes "1A%3AC" and a space becomes "+".
              out.print(URLEncoder.encode(diskId));
              out.write("&method=fetchDiskDriveDetail\">");
              out.print (diskId);
              out.write("</a>\n");
              out.write("\t\t\t");
              int evalDoAfterBody = _jspx_th_display_column_0.doAfterBody();
              if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            // Pop only when a body was pushed above, so the writer stack stays balanced.
            if (_jspx_eval_display_column_0 != Tag.EVAL_BODY_INCLUDE)
              out = _jspx_page_context.popBody();
          }
          // Ending the column with SKIP_PAGE aborts the page before the handler is reused.
          if (_jspx_th_display_column_0.doEndTag() == Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_display_column_titleKey.reuse(_jspx_th_display_column_0);
          out.write("\n");
          out.write("\t\t\t");
          if (_jspx_meth_display_column_1(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n");
          out.write("\t\t\t");
          if (_jspx_meth_display_column_2(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n");
          out.write("\t\t\t");
          // Asks the table whether another body pass is needed; the row attributes are refreshed
          // right after, because the table may have moved to the next row.
          int evalDoAfterBody = _jspx_th_display_table_0.doAfterBody();
          index = _jspx_page_context.findAttribute("index");
          index_rowNum = (Integer) _jspx_page_context.findAttribute("index_rowNum");
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Restores the page writer if the table's body was buffered, so the closing markup below
        // goes to the response.
        if (_jspx_eval_display_table_0 != Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      // The table emits its rendered output at its end tag; the handler is reused only if
      // rendering continues.
      if (_jspx_th_display_table_0.doEndTag() == Tag.SKIP_PAGE)
        return;
      _jspx_tagPool_display_table_requestURI_pagesize_name_id.reuse(_jspx_th_display_table_0);
      out.write("\n");
      out.write("\t\t</td>\n");
      out.write("\t</tr>\n");
      out.write("</table>\n");
      out.write("\n");
    } catch (Throwable t) {
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early returns, so the page context obtained above is
      // always released.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

/**
 * Sets the table's paging.banner.item_name property to the localized singular item label; when the
 * tag asks for buffering, the message is written into a pushed BodyContent that becomes the
 * property value. Returns true only if a tag requested SKIP_PAGE.
 */
private boolean _jspx_meth_display_setProperty_0(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
        throws Throwable {
  JspWriter out = _jspx_page_context.getOut();
  //  display:setProperty
  SetPropertyTag _jspx_th_display_setProperty_0 = (SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(SetPropertyTag.class);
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
      out.write("\n");
      out.write("\t\t\t        ");
      if (_jspx_meth_fmt_message_0(_jspx_th_display_setProperty_0, _jspx_page_context))
        return true;
      out.write("\n");
      out.write("\t\t\t");
      int evalDoAfterBody = _jspx_th_display_setProperty_0.doAfterBody();
      if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
        break;
    } while (true);
    // The helper's local writer is not needed after popping, so the popped writer is discarded
    // here.
    if (_jspx_eval_display_setProperty_0 != Tag.EVAL_BODY_INCLUDE)
      _jspx_page_context.popBody();
  }
  if (_jspx_th_display_setProperty_0.doEndTag() == Tag.SKIP_PAGE)
    return true;
  _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_0);
  return false;
}

/**
 * Writes the message for the given key into the current writer, which is the enclosing
 * setProperty's body when that body is buffered; the getOut result is unused because output goes
 * through the page context.
 */
private boolean _jspx_meth_fmt_message_0(JspTag _jspx_th_display_setProperty_0, PageContext _jspx_page_context)
        throws Throwable {
  _jspx_page_context.getOut();
  //  fmt:message
  MessageTag _jspx_th_fmt_message_0 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
  _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
  _jspx_th_fmt_message_0.setParent((Tag) _jspx_th_display_setProperty_0);
  _jspx_th_fmt_message_0.setKey("opstor.inventory.rhs.diskdrive");
  _jspx_th_fmt_message_0.doStartTag();
  if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE)
    return true;
  _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_0);
  return false;
}

/**
 * Same pattern as setProperty_0 but for paging.banner.items_name, using the plural drive label.
 */
private boolean _jspx_meth_display_setProperty_1(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
        throws Throwable {
  JspWriter out = _jspx_page_context.getOut();
  //  display:setProperty
  SetPropertyTag _jspx_th_display_setProperty_1 = (SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(SetPropertyTag.class);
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
      out.write("\n");
      out.write("\t\t\t        ");
      if (_jspx_meth_fmt_message_1(_jspx_th_display_setProperty_1, _jspx_page_context))
        return true;
      out.write("\n");
      out.write("\t\t\t");
      int evalDoAfterBody = _jspx_th_display_setProperty_1.doAfterBody();
      if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
        break;
    } while (true);
    if (_jspx_eval_display_setProperty_1 != Tag.EVAL_BODY_INCLUDE)
      _jspx_page_context.popBody();
  }
  if (_jspx_th_display_setProperty_1.doEndTag() == Tag.SKIP_PAGE)
    return true;
  _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_1);
  return false;
}

/**
 * Supplies the plural label as the body of setProperty_1; returns true on SKIP_PAGE.
 */
private boolean _jspx_meth_fmt_message_1(JspTag _jspx_th_display_setProperty_1, PageContext _jspx_page_context)
        throws Throwable {
  _jspx_page_context.getOut();
  //  fmt:message
  MessageTag _jspx_th_fmt_message_1 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
  _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
  _jspx_th_fmt_message_1.setParent((Tag) _jspx_th_display_setProperty_1);
  _jspx_th_fmt_message_1.setKey("opstor.inventory.rhs.diskdrives");
  _jspx_th_fmt_message_1.doStartTag();
  if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE)
    return true;
  _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_1);
  return false;
}

/**
 * Attribute-only property: basic.empty.showtable set to "true" keeps the table and its headers
 * visible when the list has no rows.
 */
private boolean _jspx_meth_display_setProperty_2(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
        throws Throwable {
  _jspx_page_context.getOut();
  //  display:setProperty
  SetPropertyTag _jspx_th_display_setProperty_2 = (SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(SetPropertyTag.class);
  _jspx_th_display_setProperty_2.setPageContext(_jspx_page_context);
  _jspx_th_display_setProperty_2.setParent((Tag) _jspx_th_display_table_0);
  _jspx_th_display_setProperty_2.setName("basic.empty.showtable");
  _jspx_th_display_setProperty_2.setValue("true");
  _jspx_th_display_setProperty_2.doStartTag();
  if (_jspx_th_display_setProperty_2.doEndTag() == Tag.SKIP_PAGE)
    return true;
  _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_2);
  return false;
}

/**
 * Sets basic.msg.empty_list_row, the row shown when the list is empty; its body is an HTML row
 * with an error icon and a localized message.
 */
private boolean _jspx_meth_display_setProperty_3(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
        throws Throwable {
  JspWriter out = _jspx_page_context.getOut();
  //  display:setProperty
  SetPropertyTag _jspx_th_display_setProperty_3 = (SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(SetPropertyTag.class);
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
      // displaytag replaces {0} with the number of columns, three here, so the message cell spans
      // the whole row.
      out.write("\n\t\t\t<tr class=\"empty\">\n\t\t\t\t<td colspan=\"{0}\">\n\t\t\t\t\t<table width=\"100%\" class=\"messagebox\">\n\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t<td width=\"5%\"><img src=\"/webclient/common/images/error.gif\"></td>\n\t\t\t\t\t\t\t<td>");
      if (_jspx_meth_fmt_message_2(_jspx_th_display_setProperty_3, _jspx_page_context))
        return true;
      out.write("</td>\n\t\t\t\t\t\t</tr>\n\t\t\t\t\t</table>\n\t\t\t\t</td>\n\t\t\t</tr>\n\t\t\t");
      int evalDoAfterBody = _jspx_th_display_setProperty_3.doAfterBody();
      if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
        break;
    } while (true);
    if (_jspx_eval_display_setProperty_3 != Tag.EVAL_BODY_INCLUDE)
      _jspx_page_context.popBody();
  }
  if (_jspx_th_display_setProperty_3.doEndTag() == Tag.SKIP_PAGE)
    return true;
  _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_3);
  return false;
}

/**
 * Fills the empty-list row with the localized "no disk drives" text; returns true on SKIP_PAGE.
 */
private boolean _jspx_meth_fmt_message_2(JspTag _jspx_th_display_setProperty_3, PageContext _jspx_page_context)
        throws Throwable {
  _jspx_page_context.getOut();
  //  fmt:message
  MessageTag _jspx_th_fmt_message_2 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
  _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
  _jspx_th_fmt_message_2.setParent((Tag) _jspx_th_display_setProperty_3);
  _jspx_th_fmt_message_2.setKey("opstor.inventory.diskdrivelist.emptymessage");
  _jspx_th_fmt_message_2.doStartTag();
  if (_jspx_th_fmt_message_2.doEndTag() == Tag.SKIP_PAGE)
    return true;
  _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_2);
  return false;
}

/**
 * Gives the rendered table the CSS class displaytable_th.
 */
private boolean _jspx_meth_display_setProperty_4(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
        throws Throwable {
  _jspx_page_context.getOut();
  //  display:setProperty
  SetPropertyTag _jspx_th_display_setProperty_4 = (SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(SetPropertyTag.class);
  _jspx_th_display_setProperty_4.setPageContext(_jspx_page_context);
  _jspx_th_display_setProperty_4.setParent((Tag) _jspx_th_display_table_0);
  _jspx_th_display_setProperty_4.setName("css.table");
  _jspx_th_display_setProperty_4.setValue("displaytable_th");
  _jspx_th_display_setProperty_4.doStartTag();
  if (_jspx_th_display_setProperty_4.doEndTag() == Tag.SKIP_PAGE)
    return true;
  _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_4);
  return false;
}

/**
 * Outputs ${param.name}, the "name" request parameter; c:out escapes XML characters by default and
 * prints nothing when the parameter is absent.
 */
private boolean _jspx_meth_c_out_0(JspTag _jspx_th_display_column_0, PageContext _jspx_page_context)
        throws Throwable {
  _jspx_page_context.getOut();
  //  c:out
  OutTag _jspx_th_c_out_0 = (OutTag) _jspx_tagPool_c_out_value.get(OutTag.class);
  _jspx_th_c_out_0.setPageContext(_jspx_page_context);
  _jspx_th_c_out_0.setParent((Tag) _jspx_th_display_column_0);
  _jspx_th_c_out_0.setValue("${param.name}");
  _jspx_th_c_out_0.doStartTag();
  if (_jspx_th_c_out_0.doEndTag() == Tag.SKIP_PAGE)
    return true;
  _jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_0);
  return false;
}

/**
 * Capacity column: its value is read from each row under DISK_CAPACITY and it can be sorted by
 * clicking its header.
 */
private boolean _jspx_meth_display_column_1(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
        throws Throwable {
  _jspx_page_context.getOut();
  //  display:column
  ColumnTag _jspx_th_display_column_1 = (ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property.get(ColumnTag.class);
  _jspx_th_display_column_1.setPageContext(_jspx_page_context);
  _jspx_th_display_column_1.setParent((Tag) _jspx_th_display_table_0);
  _jspx_th_display_column_1.setTitleKey("opstor.inventory.capacityingb");
  _jspx_th_display_column_1.setProperty( "DISK_CAPACITY" );
  _jspx_th_display_column_1.setSortable( true );
  _jspx_th_display_column_1.doStartTag();
  if (_jspx_th_display_column_1.doEndTag() == Tag.SKIP_PAGE)
    return true;
  _jspx_tagPool_display_column_titleKey_sortable_property.reuse(_jspx_th_display_column_1);
  return false;
}

/**
 * Status column: its value is read from each row under DISK_STATE and it is sortable; it reuses
 * the same pool as the capacity column because both set the same attributes.
 */
private boolean _jspx_meth_display_column_2(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
        throws Throwable {
  _jspx_page_context.getOut();
  //  display:column
  ColumnTag _jspx_th_display_column_2 = (ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property.get(ColumnTag.class);
  _jspx_th_display_column_2.setPageContext(_jspx_page_context);
  _jspx_th_display_column_2.setParent((Tag) _jspx_th_display_table_0);
  _jspx_th_display_column_2.setTitleKey("opstor.inventory.status");
  _jspx_th_display_column_2.setProperty( "DISK_STATE" );
  _jspx_th_display_column_2.setSortable( true );
  _jspx_th_display_column_2.doStartTag();
  if (_jspx_th_display_column_2.doEndTag() == Tag.SKIP_PAGE)
    return true;
  _jspx_tagPool_display_column_titleKey_sortable_property.reuse(_jspx_th_display_column_2);
  return false;
}

}
